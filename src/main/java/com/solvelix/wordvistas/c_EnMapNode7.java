/*
 * Tree node keyed by a c_NodeIdRange and holding an int, with parent links so p_NextNode and
 * p_PrevNode can step through the tree in both directions. Nodes are filled by m_EnMapNode_new or
 * p_Init19 and, when released, detached by p_Clear9 and pushed onto a c_Stack28 for reuse.
 */
package com.solvelix.wordvistas;

class c_EnMapNode7 {
    c_NodeIdRange m_key = null;
    c_EnMapNode7 m_right = null;
    c_EnMapNode7 m_left = null;
    int m_value = 0;
    /**
     * Stored as given by the constructors; nothing in this class reads it.
     */
    int m_color = 0;
    c_EnMapNode7 m_parent = null;

    c_EnMapNode7() {
    }

    public final c_EnMapNode7 m_EnMapNode_new(c_NodeIdRange t_key, int t_value, int t_color, c_EnMapNode7 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    /**
     * Children-first release when t_recycle is true, so for a root with two leaves the stack
     * receives left leaf, right leaf, then root. With false, only this node is detached and
     * pushed.
     */
    public final int p_Clear9(c_Stack28 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear9(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear9(t_stack, true);
            }
        }
        this.m_parent = null;
        this.m_left = null;
        this.m_right = null;
        if (t_stack != null) {
            t_stack.p_Push295(this);
        }
        return 0;
    }

    /**
     * Also nulls both child links, which m_EnMapNode_new leaves untouched, so a recycled node
     * starts as a leaf; returns 0.
     */
    public final int p_Init19(c_NodeIdRange t_key, int t_value, int t_color, c_EnMapNode7 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    public final c_NodeIdRange p_Key() {
        return this.m_key;
    }

    /**
     * Leftmost node of the right subtree, else the first ancestor reached from a left child; null
     * when this is the last node.
     */
    public final c_EnMapNode7 p_NextNode() {
        c_EnMapNode7 t_node = null;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode7 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    public final c_EnMapNode7 m_EnMapNode_new2() {
        return this;
    }

    /**
     * Rightmost node of the left subtree, else the first ancestor reached from a right child; null
     * when this is the first node.
     */
    public final c_EnMapNode7 p_PrevNode() {
        c_EnMapNode7 t_node = null;
        if (this.m_left != null) {
            t_node = this.m_left;
            while (t_node.m_right != null) {
                t_node = t_node.m_right;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode7 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_left) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }
}
