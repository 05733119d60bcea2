/*
 * Keys sort with String.compareTo, comparing UTF-16 code units, so "Z" comes before "a".
 */
package com.solvelix.wordvistas;

class c_StringMap16 extends c_Map24 {
    public c_StringMap16() {
    }

    public final c_StringMap16 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }

    public final int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
