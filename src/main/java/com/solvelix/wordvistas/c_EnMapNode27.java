/*
 * Stores one node of a parent-linked binary tree with a String key and a c_WordCount value.
 * p_NextNode uses the parent links to step through nodes in order without recursion or a stack.
 * p_Init44 reinitializes a node.
 */
package com.solvelix.wordvistas;

class c_EnMapNode27 {
    public final c_EnMapNode27 m_EnMapNode_new(String t_key, c_WordCount t_value, int t_color, c_EnMapNode27 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode27 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode27 m_right = null;
    c_EnMapNode27 m_left = null;
    c_WordCount m_value = null;
    int m_color = 0;
    c_EnMapNode27 m_parent = null;

    /**
     * Sets every field and clears both children, which m_EnMapNode_new does not; always returns 0.
     */
    public final int p_Init44(String t_key, c_WordCount t_value, int t_color, c_EnMapNode27 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * Descends to the leftmost node of the right subtree when one exists. Otherwise it climbs
     * until the current node is a left child, returning that parent. When the climb passes the
     * root, the result is null, which ends a forward walk.
     */
    public final c_EnMapNode27 p_NextNode() {
        c_EnMapNode27 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode27 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
