/*
 * Stores one node of a parent-linked binary tree whose key and value are both c_GameLevelWord
 * references. p_PrevNode and p_NextNode walk the nodes in order using the parent links. p_Count2
 * returns subtree sizes, and p_Init45 reinitializes a node.
 */
package com.solvelix.wordvistas;

class c_EnMapNode28 {
    public final c_EnMapNode28 m_EnMapNode_new(c_GameLevelWord t_key, c_GameLevelWord t_value, int t_color, c_EnMapNode28 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode28 m_EnMapNode_new2() {
        return this;
    }

    c_GameLevelWord m_key = null;
    c_EnMapNode28 m_right = null;
    c_EnMapNode28 m_left = null;
    c_GameLevelWord m_value = null;
    int m_color = 0;
    c_EnMapNode28 m_parent = null;

    /**
     * Predecessor search. A left child means the answer is that child's rightmost descendant.
     * Otherwise it climbs while the node is its parent's left child. For a root whose only child
     * is on the right, that child returns the root, and the root returns null.
     */
    public final c_EnMapNode28 p_PrevNode() {
        c_EnMapNode28 t_node = this;
        if (this.m_left != null) {
            t_node = this.m_left;
            while (t_node.m_right != null) {
                t_node = t_node.m_right;
            }
            return t_node;
        }
        c_EnMapNode28 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_left) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    /**
     * Nulls both children as well as setting the other fields, so the node is a leaf afterwards;
     * returns 0.
     */
    public final int p_Init45(c_GameLevelWord t_key, c_GameLevelWord t_value, int t_color, c_EnMapNode28 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * Counts by recursion, threading the running total through the left and then the right subtree
     * before adding 1 for this node. Called with 0 on a three-node chain, it returns 3.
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

    /**
     * Successor search, the mirror of p_PrevNode; null marks the last node.
     */
    public final c_EnMapNode28 p_NextNode() {
        c_EnMapNode28 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode28 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
