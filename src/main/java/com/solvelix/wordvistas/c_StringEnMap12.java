package com.solvelix.wordvistas;

/**
 * Key order follows String.compareTo, which is case-sensitive, so "B" precedes "a". Here p_Compare
 * is not final and may be overridden.
 */
class c_StringEnMap12 extends c_EnMap24 {
    public c_StringEnMap12() {
    }

    public final c_StringEnMap12 m_StringEnMap_new() {
        super.m_EnMap_new();
        return this;
    }

    public int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
