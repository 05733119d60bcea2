/*
 * Stores one node of a parent-linked binary tree with a String key and a String value. The parent
 * links let p_NextNode step to the in-order successor without a stack. p_Init37 resets a node that
 * is reused.
 */
package com.solvelix.wordvistas;

class c_EnMapNode20 {
    public final c_EnMapNode20 m_EnMapNode_new(String t_key, String t_value, int t_color, c_EnMapNode20 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode20 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode20 m_right = null;
    c_EnMapNode20 m_left = null;
    String m_value = "";
    int m_color = 0;
    c_EnMapNode20 m_parent = null;

    /**
     * Unlike m_EnMapNode_new, this also nulls both child links, so a reused node starts as a leaf;
     * it always returns 0.
     */
    public final int p_Init37(String t_key, String t_value, int t_color, c_EnMapNode20 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * Returns the leftmost node of the right subtree if there is one; otherwise it climbs until it
     * leaves a left subtree, returning null after the last node.
     */
    public final c_EnMapNode20 p_NextNode() {
        c_EnMapNode20 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode20 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
