/*
 * Stores one node of a parent-linked binary tree with a String key and a c_EnJsonObject value; it
 * has only fields and setup methods.
 */
package com.solvelix.wordvistas;

class c_EnMapNode23 {
    public final c_EnMapNode23 m_EnMapNode_new(String t_key, c_EnJsonObject t_value, int t_color, c_EnMapNode23 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode23 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode23 m_right = null;
    c_EnMapNode23 m_left = null;
    c_EnJsonObject m_value = null;
    int m_color = 0;
    c_EnMapNode23 m_parent = null;

    /**
     * Sets every field, and unlike m_EnMapNode_new also nulls both child links, so a reused node
     * starts childless; returns 0.
     */
    public final int p_Init40(String t_key, c_EnJsonObject t_value, int t_color, c_EnMapNode23 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }
}
