/*
 * Gives c_EnMap10 a p_Compare using String.compareTo, which returns negative, zero or positive;
 * case-sensitive.
 */
package com.solvelix.wordvistas;

class c_EnStringMap2 extends c_EnMap10 {
    public final c_EnStringMap2 m_EnStringMap_new() {
        super.m_EnMap_new();
        return this;
    }

    @Override
    public final int p_Compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
