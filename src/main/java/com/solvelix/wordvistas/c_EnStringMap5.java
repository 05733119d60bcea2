/*
 * Gives c_EnMap20 a p_Compare using String.compareTo; equal strings give 0, "apple" precedes
 * "banana".
 */
package com.solvelix.wordvistas;

class c_EnStringMap5 extends c_EnMap20 {
    public final c_EnStringMap5 m_EnStringMap_new() {
        super.m_EnMap_new();
        return this;
    }

    @Override
    public final int p_Compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
