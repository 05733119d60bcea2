/*
 * Stores one node of a parent-linked binary tree with a String key and a c_SpineBoneHandle value;
 * it holds fields and setup only.
 */
package com.solvelix.wordvistas;

class c_EnMapNode26 {
    public final c_EnMapNode26 m_EnMapNode_new(String t_key, c_SpineBoneHandle t_value, int t_color, c_EnMapNode26 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode26 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode26 m_right = null;
    c_EnMapNode26 m_left = null;
    c_SpineBoneHandle m_value = null;
    int m_color = 0;
    c_EnMapNode26 m_parent = null;

    /**
     * Resets key, value, color and parent, and nulls both children, so a reused node becomes a
     * leaf regardless of its old links; returns 0.
     */
    public final int p_Init43(String t_key, c_SpineBoneHandle t_value, int t_color, c_EnMapNode26 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }
}
