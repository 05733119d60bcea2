/*
 * Tree node keyed by an int and holding a c_Timer, with parent links for in-order walks. Nodes are
 * filled by m_EnMapNode_new or p_Init18, visited with p_NextNode, and handed back to a c_Stack27
 * by p_Clear8 for later reuse.
 */
package com.solvelix.wordvistas;

class c_EnMapNode6 {
    int m_key = 0;
    c_EnMapNode6 m_right = null;
    c_EnMapNode6 m_left = null;
    c_Timer m_value = null;
    c_EnMapNode6 m_parent = null;
    int m_color = 0;

    c_EnMapNode6() {
    }

    public final c_EnMapNode6 m_EnMapNode_new(int t_key, c_Timer t_value, int t_color, c_EnMapNode6 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    /**
     * With t_recycle true, frees the whole subtree children-first, so every descendant is detached
     * and pushed before this node; with false, only this node is detached and its children are
     * just unlinked.
     */
    public final int p_Clear8(c_Stack27 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear8(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear8(t_stack, true);
            }
        }
        // Key and value are left as they are; only the links are cleared, and p_Init18 overwrites
        // the rest on reuse.
        this.m_parent = null;
        this.m_left = null;
        this.m_right = null;
        // A null stack still detaches the nodes but keeps none for reuse.
        if (t_stack != null) {
            t_stack.p_Push292(this);
        }
        return 0;
    }

    public final int p_Init18(int t_key, c_Timer t_value, int t_color, c_EnMapNode6 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * In-order successor via the right subtree's leftmost node, or by climbing while this node is
     * a right child; null after the last node.
     */
    public final c_EnMapNode6 p_NextNode() {
        c_EnMapNode6 t_node = null;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode6 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    public final c_Timer p_Value() {
        return this.m_value;
    }

    /**
     * Replaces the held timer and always returns null rather than the old value.
     */
    public final c_Timer p_Value4(c_Timer t_value) {
        this.m_value = t_value;
        return null;
    }

    public final c_EnMapNode6 m_EnMapNode_new2() {
        return this;
    }
}
