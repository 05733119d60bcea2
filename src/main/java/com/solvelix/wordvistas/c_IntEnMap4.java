package com.solvelix.wordvistas;

class c_IntEnMap4 extends c_EnMap22 {
    public final c_IntEnMap4 m_IntEnMap_new() {
        super.m_EnMap_new();
        return this;
    }

    /// comparison routine for ordering the keys
    @Override
    public final int p_Compare2(int a, int b) {
        return ((a) - (b));
    }

}
