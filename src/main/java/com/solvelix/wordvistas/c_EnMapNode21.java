/*
 * Stores one node of a parent-linked binary tree with a String key and a c_GameLevel value. The
 * parent links let p_NextNode and p_PrevNode step through the nodes in order in either direction.
 * p_Count2 totals the nodes of a subtree. p_Clear19 detaches nodes and pushes them onto a
 * c_Stack76, from which p_Init38 can rebuild them.
 */
package com.solvelix.wordvistas;

class c_EnMapNode21 {
    public final c_EnMapNode21 m_EnMapNode_new(String t_key, c_GameLevel t_value, int t_color, c_EnMapNode21 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        return this;
    }

    public final c_EnMapNode21 m_EnMapNode_new2() {
        return this;
    }

    String m_key = "";
    c_EnMapNode21 m_right = null;
    c_EnMapNode21 m_left = null;
    c_GameLevel m_value = null;
    int m_color = 0;
    c_EnMapNode21 m_parent = null;

    public final String p_Key() {
        return this.m_key;
    }

    /**
     * In-order successor. For a parent B with leaf children A and C: from A there is no right
     * child and A is B's left, so the climb stops at once and B is returned. From C, C is B's
     * right, so it climbs to B; B's parent is null, so null is returned.
     */
    public final c_EnMapNode21 p_NextNode() {
        c_EnMapNode21 t_node = this;
        if (this.m_right != null) {
            t_node = this.m_right;
            while (t_node.m_left != null) {
                t_node = t_node.m_left;
            }
            return t_node;
        }
        c_EnMapNode21 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_right) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    public final c_GameLevel p_Value() {
        return this.m_value;
    }

    /**
     * Replaces the stored level; the return value is always null and carries nothing.
     */
    public final c_GameLevel p_Value11(c_GameLevel t_value) {
        this.m_value = t_value;
        return null;
    }

    /**
     * Resets every link, including the children that m_EnMapNode_new leaves untouched, so a node
     * from the stack carries no old subtree.
     */
    public final int p_Init38(String t_key, c_GameLevel t_value, int t_color, c_EnMapNode21 t_parent) {
        this.m_key = t_key;
        this.m_value = t_value;
        this.m_color = t_color;
        this.m_parent = t_parent;
        this.m_left = null;
        this.m_right = null;
        return 0;
    }

    /**
     * With t_recycle set, both subtrees are cleared first, so children reach the stack before
     * their parent; recursion depth equals the subtree height. Without it, only this node is
     * detached, and its children are no longer reachable from it. Nothing is pushed when t_stack
     * is null.
     */
    public final int p_Clear19(c_Stack76 t_stack, boolean t_recycle) {
        if (t_recycle) {
            if (this.m_left != null) {
                this.m_left.p_Clear19(t_stack, true);
            }
            if (this.m_right != null) {
                this.m_right.p_Clear19(t_stack, true);
            }
        }
        this.m_left = null;
        this.m_right = null;
        this.m_parent = null;
        if (t_stack != null) {
            t_stack.p_Push535(this);
        }
        return 0;
    }

    /**
     * Mirror of p_NextNode: the rightmost node of the left subtree, else the first ancestor
     * reached from a right subtree, or null before the first node.
     */
    public final c_EnMapNode21 p_PrevNode() {
        c_EnMapNode21 t_node = this;
        if (this.m_left != null) {
            t_node = this.m_left;
            while (t_node.m_right != null) {
                t_node = t_node.m_right;
            }
            return t_node;
        }
        c_EnMapNode21 t_parent = this.m_parent;
        while (t_parent != null && t_node == t_parent.m_left) {
            t_node = t_parent;
            t_parent = t_parent.m_parent;
        }
        return t_parent;
    }

    /**
     * Adds this subtree's node count to the passed-in total. Starting at 0 on a node with two leaf
     * children: left gives 1, right gives 2, and the result is 3.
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
