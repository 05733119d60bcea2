/*
 * Stores one node of a parent-linked binary tree with a String key and an int value. It has a
 * getter and setter for the value, and p_Clear7 unlinks nodes onto a c_Stack13 so that p_Init9 can
 * reuse them.
 */
package com.solvelix.wordvistas;

class c_EnMapNode3 {
    public final c_EnMapNode3 m_EnMapNode_new(String t_key, int t_value, int t_color, c_EnMapNode3 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode3 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode3 m_right = null;
    c_EnMapNode3 m_left = null;
    int m_value = 0;
    int m_color = 0;
    c_EnMapNode3 m_parent = null;

    public final int p_Value() {
        return this.m_value;
    }

    /**
     * Stores the new value; always returns 0, not the previous value.
     */
    public final int p_Value2(int t_value) {
        this.m_value = t_value;
        return 0;
    }

    public final int p_Init9(String t_key, int t_value, int t_color, c_EnMapNode3 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * With t_recycle, the left and right subtrees are cleared recursively first, so descendants
     * are pushed before this node. Without it, only this node is unlinked. No push happens when
     * t_stack is null.
     */
    public final int p_Clear7(c_Stack13 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear7(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear7(t_stack, true);
            }
        }
        this.m_left = null;
        this.m_right = null;
        this.m_parent = null;
        if (t_stack != null) {
            t_stack.p_Push138(this);
        }
        return 0;
    }
}
