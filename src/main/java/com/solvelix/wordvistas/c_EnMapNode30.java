/*
 * Stores one node of a parent-linked binary tree with a String key and a c_MultiplayerPuzzle
 * value; it has only fields, two constructors and p_Init48.
 */
package com.solvelix.wordvistas;

class c_EnMapNode30 {
    public final c_EnMapNode30 m_EnMapNode_new(String t_key, c_MultiplayerPuzzle t_value, int t_color, c_EnMapNode30 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode30 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode30 m_right = null;
    c_EnMapNode30 m_left = null;
    c_MultiplayerPuzzle m_value = null;
    int m_color = 0;
    c_EnMapNode30 m_parent = null;

    /**
     * Fully resets the node, including nulling both children, so one taken back for reuse starts
     * as a leaf attached to t_parent; returns 0.
     */
    public final int p_Init48(String t_key, c_MultiplayerPuzzle t_value, int t_color, c_EnMapNode30 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }
}
