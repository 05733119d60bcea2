/*
 * Tree node keyed by an int and holding a boolean, with parent links for in-order stepping. Nodes
 * are filled by m_EnMapNode_new or p_Init21, walked with p_NextNode, and released to a c_Stack38
 * through p_Clear11.
 */
package com.solvelix.wordvistas;

class c_EnMapNode9 {
    c_EnMapNode9 m_left = null;
    c_EnMapNode9 m_right = null;
    c_EnMapNode9 m_parent = null;
    int m_key = 0;
    boolean m_value = false;
    int m_color = 0;

    c_EnMapNode9() {
    }

    public final c_EnMapNode9 m_EnMapNode_new(int t_key, boolean t_value, int t_color, c_EnMapNode9 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    /**
     * When t_recycle is true, both subtrees are released before this node, so a three-node tree
     * pushes left, right, root. When false, only this node is unlinked and pushed, and its
     * children are not pushed.
     */
    public final int p_Clear11(c_Stack38 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear11(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear11(t_stack, true);
            }
        }
        this.m_parent = null;
        this.m_left = null;
        this.m_right = null;
        // Without a stack the nodes are only detached, not kept for reuse.
        if (t_stack != null) {
            t_stack.p_Push357(this);
        }
        return 0;
    }

    /**
     * Also clears the child links, so the node enters the tree as a leaf; returns 0.
     */
    public final int p_Init21(int t_key, boolean t_value, int t_color, c_EnMapNode9 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * Successor in left-node-right order: leftmost node under the right child, else climb past
     * right-child links; null after the last node.
     */
    public final c_EnMapNode9 p_NextNode() {
        c_EnMapNode9 t_node = null;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        t_node = this;
        c_EnMapNode9 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    public final c_EnMapNode9 m_EnMapNode_new2() {
        return this;
    }
}
