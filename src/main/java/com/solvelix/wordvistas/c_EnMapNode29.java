/*
 * Stores one node of a parent-linked binary tree with a String key and a c_Puzzle value. Forward
 * in-order steps follow child and parent links, and p_Count2 sizes a subtree recursively.
 */
package com.solvelix.wordvistas;

class c_EnMapNode29 {
    public final c_EnMapNode29 m_EnMapNode_new(String t_key, c_Puzzle t_value, int t_color, c_EnMapNode29 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode29 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode29 m_right = null;
    c_EnMapNode29 m_left = null;
    c_Puzzle m_value = null;
    int m_color = 0;
    c_EnMapNode29 m_parent = null;

    /**
     * Goes right once and then left to the bottom when a right child exists. Otherwise it goes up
     * until it leaves a left subtree. If this is the rightmost node, the climb passes the root and
     * null is returned.
     */
    public final c_EnMapNode29 p_NextNode() {
        c_EnMapNode29 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode29 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    /**
     * Unlike m_EnMapNode_new, this also nulls both children, so no old links survive reuse;
     * returns 0.
     */
    public final int p_Init47(String t_key, c_Puzzle t_value, int t_color, c_EnMapNode29 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * Total passed in plus one per node in this subtree; a leaf called with 0 gives 1.
     */
    public final int p_Count2(int t_equalToKey) {
        int t_count = t_equalToKey;
        if (this.m_left != null) {
            t_count = this.m_left.p_Count2(t_count);
        }
        if (this.m_right != null) {
            t_count = this.m_right.p_Count2(t_count);
        }
        return t_count + 1;
    }
}
