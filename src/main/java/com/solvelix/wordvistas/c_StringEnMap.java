package com.solvelix.wordvistas;

/**
 * Orders this map's keys by String.compareTo, which is case-sensitive and compares UTF-16 code
 * units.
 */
class c_StringEnMap extends c_EnMap3 {
    public c_StringEnMap() {
    }

    public final c_StringEnMap m_StringEnMap_new() {
        super.m_EnMap_new();
        return this;
    }

    public final int p_Compare(String left, String right) {
        return left.compareTo(right);
    }
}
