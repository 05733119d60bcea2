/*
 * Node of a linked binary tree keyed by an int and holding a c_GameLevel, with a parent link so
 * in-order neighbours can be found by walking links alone. A node is filled with m_EnMapNode_new
 * or reset for reuse with p_Init49, then visited in order with p_NextNode and p_PrevNode, while
 * p_Count2 sizes a subtree.
 */
package com.solvelix.wordvistas;

class c_EnMapNode31 {
    int m_key = 0;
    c_EnMapNode31 m_right = null;
    c_EnMapNode31 m_left = null;
    c_GameLevel m_value = null;
    int m_color = 0;
    c_EnMapNode31 m_parent = null;

    c_EnMapNode31() {
    }

    public final c_EnMapNode31 m_EnMapNode_new(int t_key, c_GameLevel t_value, int t_color, c_EnMapNode31 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode31 m_EnMapNode_new2() {
        return this;
    }

    /**
     * Adds this subtree's node count to t_n, children first: a leaf called with 0 returns 1, and a
     * node with two leaf children returns 3. Recursion depth equals the subtree height.
     */
    public final int p_Count2(int t_n) {
        if (this.m_left != null) {
            t_n = this.m_left.p_Count2(t_n);
        }
        if (this.m_right != null) {
            t_n = this.m_right.p_Count2(t_n);
        }
        int t_1 = t_n + 1;
        return t_1;
    }

    /**
     * Unlike m_EnMapNode_new, this also clears both child links, so a reused node starts as a
     * leaf; it always returns 0.
     */
    public final int p_Init49(int t_key, c_GameLevel t_value, int t_color, c_EnMapNode31 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * In-order successor: the leftmost node of the right subtree if there is one, otherwise the
     * first ancestor reached from a left child; null when this node is last.
     */
    public final c_EnMapNode31 p_NextNode() {
        c_EnMapNode31 t_node = null;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode31 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    /**
     * Mirror of p_NextNode: the rightmost node of the left subtree, otherwise the first ancestor
     * reached from a right child; null when this node is first.
     */
    public final c_EnMapNode31 p_PrevNode() {
        c_EnMapNode31 t_node = null;
        if (this.m_left != null) {
            t_node = this.m_left;
            while (t_node.m_right != null) {
                t_node = t_node.m_right;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode31 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_left) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
