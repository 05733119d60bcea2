package com.solvelix.wordvistas;

class c_IntEnMap3 extends c_EnMap8 {
    public final c_IntEnMap3 m_IntEnMap_new() {
        super.m_EnMap_new();
        return this;
    }

    /// comparison routine for ordering the keys
    @Override
    public final int p_Compare2(int a, int b) {
        return ((a) - (b));
    }

}
