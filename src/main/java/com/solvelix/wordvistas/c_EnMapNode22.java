/*
 * Stores one node of a parent-linked binary tree with int keys and int values; it holds only
 * fields and two ways to set them.
 */
package com.solvelix.wordvistas;

class c_EnMapNode22 {
    public final c_EnMapNode22 m_EnMapNode_new(int t_key, int t_value, int t_color, c_EnMapNode22 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode22 m_EnMapNode_new2() {
        return this;
    }

    int m_key = 0;
    c_EnMapNode22 m_right = null;
    c_EnMapNode22 m_left = null;
    int m_value = 0;
    int m_color = 0;
    c_EnMapNode22 m_parent = null;

    /**
     * Sets every field, including nulling both children so a reused node becomes a leaf; always
     * returns 0.
     */
    public final int p_Init39(int t_key, int t_value, int t_color, c_EnMapNode22 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }
}
