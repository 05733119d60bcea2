/*
 * Key order comes from String.compareTo, comparing UTF-16 code units, so "10" sorts before "9",
 * since '1' < '9'.
 */
package com.solvelix.wordvistas;

class c_StringEnMap3 extends c_EnMap5 {
    public c_StringEnMap3() {
    }

    public final c_StringEnMap3 m_StringEnMap_new() {
        super.m_EnMap_new();
        return this;
    }

    public final int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
