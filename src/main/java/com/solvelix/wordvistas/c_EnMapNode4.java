/*
 * Tree node keyed by a String and holding a c_AnimaticData, with left, right and parent links. It
 * can be filled with m_EnMapNode_new, or reset with p_Init11.
 */
package com.solvelix.wordvistas;

class c_EnMapNode4 {
    String m_key = "";
    c_EnMapNode4 m_right = null;
    c_EnMapNode4 m_left = null;
    c_AnimaticData m_value = null;
    int m_color = 0;
    c_EnMapNode4 m_parent = null;

    c_EnMapNode4() {
    }

    public final c_EnMapNode4 m_EnMapNode_new(String t_key, c_AnimaticData t_value, int t_color, c_EnMapNode4 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode4 m_EnMapNode_new2() {
        return this;
    }

    /**
     * Also drops both child links so a reused node carries no old subtree; always returns 0.
     */
    public final int p_Init11(String t_key, c_AnimaticData t_value, int t_color, c_EnMapNode4 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }
}
