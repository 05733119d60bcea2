/*
 * Maps string keys to c_SpineBoneHandle values in a red-black tree ordered by the subclass's
 * p_Compare, supporting lookup and insertion but no removal. p_Set75 locates a key's place, links
 * a new red node (colour -1) and calls p_InsertFixup54, whose rotations keep m_root current as
 * nodes move. While m_pool exists, new nodes are popped from it; it is created only by
 * m_EnMap_new, when the static default is set, or by p_UseNodePooling.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap26 {

    /**
     * Returns this; pooling is switched on here only if the shared static m_poolByDefault is set
     * at the time of this call.
     */
    public final c_EnMap26 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    c_EnMapNode26 m_root = null;
    c_Stack88 m_pool = null;
    /**
     * Raised by each new insertion; overwriting an existing key leaves it unchanged.
     */
    int m_count = 0;
    static boolean m_poolByDefault;

    public abstract int p_Compare(String arg0, String arg1);

    /**
     * Descends from m_root by the sign of p_Compare and returns the matching node, or null when
     * the key is absent.
     */
    public final c_EnMapNode26 p_FindNode(String arg_key) {
        c_EnMapNode26 t_node = m_root;
        while (t_node != null) {
            int t_cmp = p_Compare(arg_key, t_node.m_key);
            if (t_cmp > 0) {
                t_node = t_node.m_right;
            } else if (t_cmp < 0) {
                t_node = t_node.m_left;
            } else {
                break;
            }
        }
        return t_node;
    }

    /**
     * Gives arg_value for a missing key; p_Get7 does the same with null as the default.
     */
    public final c_SpineBoneHandle p_Get30(String arg_key, c_SpineBoneHandle arg_value) {
        c_EnMapNode26 t_node = p_FindNode(arg_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return arg_value;
    }

    public final c_SpineBoneHandle p_Get7(String arg_key) {
        c_EnMapNode26 t_node = p_FindNode(arg_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return null;
    }

    /**
     * Repairs a red node under a red parent: with a red uncle, parent and uncle turn black, the
     * grandparent turns red and the loop moves up to it; otherwise at most two rotations finish.
     * Painting m_root black at the end also covers the red root left by a first insert.
     */
    public final int p_InsertFixup54(c_EnMapNode26 arg_node) {
        while (arg_node.m_parent != null && arg_node.m_parent.m_color == -1 && arg_node.m_parent.m_parent != null) {
            if (arg_node.m_parent == arg_node.m_parent.m_parent.m_left) {
                c_EnMapNode26 t_uncle = arg_node.m_parent.m_parent.m_right;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    arg_node.m_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    arg_node = t_uncle.m_parent;
                    arg_node.m_color = -1;
                } else {
                    if (arg_node == arg_node.m_parent.m_right) {
                        arg_node = arg_node.m_parent;
                        p_RotateLeft54(arg_node);
                    }
                    arg_node.m_parent.m_color = 1;
                    arg_node.m_parent.m_parent.m_color = -1;
                    p_RotateRight54(arg_node.m_parent.m_parent);
                }
            } else {
                c_EnMapNode26 t_uncle2 = arg_node.m_parent.m_parent.m_left;
                if (t_uncle2 != null && t_uncle2.m_color == -1) {
                    arg_node.m_parent.m_color = 1;
                    t_uncle2.m_color = 1;
                    arg_node = t_uncle2.m_parent;
                    arg_node.m_color = -1;
                } else {
                    if (arg_node == arg_node.m_parent.m_left) {
                        arg_node = arg_node.m_parent;
                        p_RotateRight54(arg_node);
                    }
                    arg_node.m_parent.m_color = 1;
                    arg_node.m_parent.m_parent.m_color = -1;
                    p_RotateLeft54(arg_node.m_parent.m_parent);
                }
            }
        }
        m_root.m_color = 1;
        return 0;
    }

    /**
     * arg_node must have a right child, which replaces it under its parent or as m_root while
     * arg_node becomes that child's left child.
     */
    public final int p_RotateLeft54(c_EnMapNode26 arg_node) {
        c_EnMapNode26 t_child = arg_node.m_right;
        arg_node.m_right = t_child.m_left;
        if (t_child.m_left != null) {
            t_child.m_left.m_parent = arg_node;
        }
        t_child.m_parent = arg_node.m_parent;
        if (arg_node.m_parent != null) {
            if (arg_node == arg_node.m_parent.m_left) {
                arg_node.m_parent.m_left = t_child;
            } else {
                arg_node.m_parent.m_right = t_child;
            }
        } else {
            m_root = t_child;
        }
        t_child.m_left = arg_node;
        arg_node.m_parent = t_child;
        return 0;
    }

    /**
     * Mirror of p_RotateLeft54; arg_node must have a left child.
     */
    public final int p_RotateRight54(c_EnMapNode26 arg_node) {
        c_EnMapNode26 t_child = arg_node.m_left;
        arg_node.m_left = t_child.m_right;
        if (t_child.m_right != null) {
            t_child.m_right.m_parent = arg_node;
        }
        t_child.m_parent = arg_node.m_parent;
        if (arg_node.m_parent != null) {
            if (arg_node == arg_node.m_parent.m_right) {
                arg_node.m_parent.m_right = t_child;
            } else {
                arg_node.m_parent.m_left = t_child;
            }
        } else {
            m_root = t_child;
        }
        t_child.m_right = arg_node;
        arg_node.m_parent = t_child;
        return 0;
    }

    /**
     * Returns null when the key already existed and only its value changed, otherwise the newly
     * linked node; the new node goes left or right of t_parent according to the last comparison
     * made during the descent.
     */
    public final c_EnMapNode26 p_Set75(String arg_key, c_SpineBoneHandle arg_value) {
        int t_cmp = 0;
        c_EnMapNode26 t_node = m_root;
        c_EnMapNode26 t_parent = null;
        while (t_node != null) {
            t_cmp = p_Compare(arg_key, t_node.m_key);
            if (t_cmp > 0) {
                t_parent = t_node;
                t_node = t_node.m_right;
            } else if (t_cmp < 0) {
                t_parent = t_node;
                t_node = t_node.m_left;
            } else {
                t_node.m_value = arg_value;
                return null;
            }
        }
        if (m_pool != null && m_pool.p_Length() > 0) {
            t_node = m_pool.p_Pop();
            t_node.p_Init43(arg_key, arg_value, -1, t_parent);
        } else {
            c_EnMapNode26 t_newNode = new c_EnMapNode26();
            t_node = t_newNode.m_EnMapNode_new(arg_key, arg_value, -1, t_parent);
        }
        m_count++;
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node;
            } else {
                t_parent.m_left = t_node;
            }
            p_InsertFixup54(t_node);
        } else {
            m_root = t_node;
        }
        return t_node;
    }

    /**
     * Does nothing when the pool already matches the requested state; disabling discards any
     * pooled nodes.
     */
    public final int p_UseNodePooling(boolean arg_enable) {
        if ((m_pool != null) == arg_enable) {
            return 0;
        }
        m_pool = arg_enable ? new c_Stack88().m_Stack_new() : null;
        return 0;
    }
}
