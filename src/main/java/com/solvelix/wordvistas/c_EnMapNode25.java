/*
 * Stores one node of a parent-linked binary tree with a String key and a boolean value. The parent
 * links let p_NextNode and p_PrevNode step in order both ways, and p_Count2 counts a subtree.
 * p_Clear20 unlinks nodes onto a c_Stack86 for reuse, and p_Init42 fully resets a node taken back.
 */
package com.solvelix.wordvistas;

class c_EnMapNode25 {
    public final c_EnMapNode25 m_EnMapNode_new(String t_key, boolean t_value, int t_color, c_EnMapNode25 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode25 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode25 m_right = null;
    c_EnMapNode25 m_left = null;
    boolean m_value = false;
    int m_color = 0;
    c_EnMapNode25 m_parent = null;

    public final String p_Key() {
        return this.m_key;
    }

    /**
     * From a node with a right child, it goes right once and then left as far as possible.
     * Otherwise it moves up while arriving from a right child; running past the root yields null.
     */
    public final c_EnMapNode25 p_NextNode() {
        c_EnMapNode25 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode25 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    /**
     * Example: for a root R with a right child S, S has no left child and is R's right, so the
     * loop stops at once and returns R. R itself has no left child and no parent, so it returns
     * null.
     */
    public final c_EnMapNode25 p_PrevNode() {
        c_EnMapNode25 t_node = this;
        if (this.m_left != null) {
            t_node = this.m_left;
            while (t_node.m_right != null) {
                t_node = t_node.m_right;
            }
            return t_node;
        }
        c_EnMapNode25 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_left) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    public final boolean p_Value() {
        return this.m_value;
    }

    /**
     * Sets the flag; the return value is always false and says nothing about the old value.
     */
    public final boolean p_Value12(boolean t_value) {
        this.m_value = t_value;
        return false;
    }

    /**
     * Also nulls both child links, which the constructor does not, so a recycled node carries no
     * stale subtree.
     */
    public final int p_Init42(String t_key, boolean t_value, int t_color, c_EnMapNode25 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * When t_recycle is true, the children are cleared depth-first before this node, so a whole
     * subtree ends up on the stack. When it is false, only this node is unlinked and pushed. A
     * null t_stack just detaches the node.
     */
    public final int p_Clear20(c_Stack86 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear20(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear20(t_stack, true);
            }
        }
        this.m_left = null;
        this.m_right = null;
        this.m_parent = null;
        if (t_stack != null) {
            t_stack.p_Push793(this);
        }
        return 0;
    }

    /**
     * Returns the incoming total plus this subtree's node count; a root with one leaf child called
     * with 0 returns 2.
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
