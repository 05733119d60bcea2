/*
 * Sorts keys by String.compareTo, so "Z" precedes "a" because of case sensitivity.
 */
package com.solvelix.wordvistas;

class c_StringMap21 extends c_Map30 {
    public c_StringMap21() {
    }

    public final c_StringMap21 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }

    public final int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
