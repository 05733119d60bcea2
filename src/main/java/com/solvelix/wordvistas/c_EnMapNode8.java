/*
 * Tree node keyed by an int and holding a c_BaseNode, with parent links. Nodes are filled by
 * m_EnMapNode_new or p_Init20, read and replaced through p_Value and p_Value5, and sent back to a
 * c_Stack30 by p_Clear10.
 */
package com.solvelix.wordvistas;

class c_EnMapNode8 {
    int m_key = 0;
    c_EnMapNode8 m_right = null;
    c_EnMapNode8 m_left = null;
    c_BaseNode m_value = null;
    c_EnMapNode8 m_parent = null;
    int m_color = 0;

    c_EnMapNode8() {
    }

    public final c_EnMapNode8 m_EnMapNode_new(int t_key, c_BaseNode t_value, int t_color, c_EnMapNode8 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    /**
     * Recursing first when t_recycle is true puts every descendant on the stack ahead of this
     * node; the value reference is kept until p_Init20 overwrites it.
     */
    public final int p_Clear10(c_Stack30 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear10(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear10(t_stack, true);
            }
        }
        this.m_parent = null;
        this.m_left = null;
        this.m_right = null;
        if (t_stack != null) {
            t_stack.p_Push305(this);
        }
        return 0;
    }

    /**
     * Resets both child links as well, so a recycled node does not keep its old subtree; returns
     * 0.
     */
    public final int p_Init20(int t_key, c_BaseNode t_value, int t_color, c_EnMapNode8 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    public final c_BaseNode p_Value() {
        return this.m_value;
    }

    /**
     * Stores the new value and always returns null, not the previous one.
     */
    public final c_BaseNode p_Value5(c_BaseNode t_value) {
        this.m_value = t_value;
        return null;
    }

    public final c_EnMapNode8 m_EnMapNode_new2() {
        return this;
    }
}
