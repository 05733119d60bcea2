/*
 * Compares keys with String.compareTo, case-sensitively; m_StringMap_new runs the base map setup
 * first.
 */
package com.solvelix.wordvistas;

class c_StringMap14 extends c_Map22 {
    public c_StringMap14() {
    }

    public final c_StringMap14 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }

    public final int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
