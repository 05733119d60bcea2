/*
 * Stores one node of a parent-linked binary tree with a String key and a c_GameWordData value.
 * Using only the parent and child links, p_PrevNode and p_NextNode walk the nodes in order
 * backward or forward. p_Count2 sums subtree sizes recursively.
 */
package com.solvelix.wordvistas;

class c_EnMapNode24 {
    public final c_EnMapNode24 m_EnMapNode_new(String t_key, c_GameWordData t_value, int t_color, c_EnMapNode24 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode24 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode24 m_right = null;
    c_EnMapNode24 m_left = null;
    c_GameWordData m_value = null;
    int m_color = 0;
    c_EnMapNode24 m_parent = null;

    /**
     * Predecessor: the rightmost node under the left child, if any. Otherwise it climbs while the
     * current node is its parent's left child; null means this was the first node.
     */
    public final c_EnMapNode24 p_PrevNode() {
        c_EnMapNode24 t_node = this;
        if (this.m_left != null) {
            t_node = this.m_left;
            while (t_node.m_right != null) {
                t_node = t_node.m_right;
            }
            return t_node;
        }
        c_EnMapNode24 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_left) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    /**
     * Overwrites all fields and clears both children, so the node can be relinked as a fresh leaf;
     * returns 0.
     */
    public final int p_Init41(String t_key, c_GameWordData t_value, int t_color, c_EnMapNode24 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * Recursive size: the incoming total plus one for each node below and including this one, e.g.
     * 5 passed to a lone leaf gives 6.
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
     * Successor: the leftmost node under the right child, else the first ancestor reached from its
     * left side, or null at the end.
     */
    public final c_EnMapNode24 p_NextNode() {
        c_EnMapNode24 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode24 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
