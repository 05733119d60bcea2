/*
 * Maps string keys to c_WordCount values in a red-black tree ordered by the subclass's p_Compare,
 * offering lookup, membership, insertion and a key view but no removal. p_Set81 finds a key's
 * place, links a new red node (colour -1) and calls p_InsertFixup56, whose rotations keep m_root
 * current as nodes move. When m_pool exists, inserts take nodes from it first; pooling is enabled
 * by m_EnMap_new, if the static default is set, or by p_UseNodePooling.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap27 {

    /**
     * Returns this; pooling is enabled only if the shared static m_poolByDefault is set when this
     * runs.
     */
    public final c_EnMap27 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    c_Stack91 m_pool = null;
    c_EnMapNode27 m_root = null;
    /**
     * Raised by each new insertion; overwriting an existing key leaves it unchanged.
     */
    int m_count = 0;
    static boolean m_poolByDefault;

    public abstract int p_Compare(String arg0, String arg1);

    /**
     * True whenever p_FindNode locates the key, even if the stored value is null, unlike a null
     * check on p_Get7.
     */
    public final boolean p_Contains(String arg_key) {
        return p_FindNode(arg_key) != null;
    }

    /**
     * Descends from m_root by the sign of p_Compare: positive goes right, negative left, zero
     * returns the node; null means absent.
     */
    public final c_EnMapNode27 p_FindNode(String arg_key) {
        c_EnMapNode27 t_node = m_root;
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
     * Leftmost node, holding the smallest key under p_Compare; null for an empty tree.
     */
    public final c_EnMapNode27 p_FirstNode() {
        if (m_root == null) {
            return null;
        }
        c_EnMapNode27 t_node = m_root;
        while (t_node.m_left != null) {
            t_node = t_node.m_left;
        }
        return t_node;
    }

    /**
     * Gives arg_value for a missing key; p_Get7 uses null as the default instead.
     */
    public final c_WordCount p_Get32(String arg_key, c_WordCount arg_value) {
        c_EnMapNode27 t_node = p_FindNode(arg_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return arg_value;
    }

    public final c_WordCount p_Get7(String arg_key) {
        c_EnMapNode27 t_node = p_FindNode(arg_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return null;
    }

    /**
     * Repairs a red node under a red parent after insertion: a red uncle causes recolouring and
     * moves the check up to the grandparent, while a black or missing uncle is handled by one or
     * two rotations around the grandparent. Painting m_root black at the end covers a red root
     * left by the first insert or by recolouring.
     */
    public final int p_InsertFixup56(c_EnMapNode27 arg_node) {
        while (arg_node.m_parent != null && arg_node.m_parent.m_color == -1 && arg_node.m_parent.m_parent != null) {
            if (arg_node.m_parent == arg_node.m_parent.m_parent.m_left) {
                c_EnMapNode27 t_uncle = arg_node.m_parent.m_parent.m_right;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    arg_node.m_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    arg_node = t_uncle.m_parent;
                    arg_node.m_color = -1;
                } else {
                    if (arg_node == arg_node.m_parent.m_right) {
                        arg_node = arg_node.m_parent;
                        p_RotateLeft56(arg_node);
                    }
                    arg_node.m_parent.m_color = 1;
                    arg_node.m_parent.m_parent.m_color = -1;
                    p_RotateRight56(arg_node.m_parent.m_parent);
                }
            } else {
                c_EnMapNode27 t_uncle2 = arg_node.m_parent.m_parent.m_left;
                if (t_uncle2 != null && t_uncle2.m_color == -1) {
                    arg_node.m_parent.m_color = 1;
                    t_uncle2.m_color = 1;
                    arg_node = t_uncle2.m_parent;
                    arg_node.m_color = -1;
                } else {
                    if (arg_node == arg_node.m_parent.m_left) {
                        arg_node = arg_node.m_parent;
                        p_RotateRight56(arg_node);
                    }
                    arg_node.m_parent.m_color = 1;
                    arg_node.m_parent.m_parent.m_color = -1;
                    p_RotateLeft56(arg_node.m_parent.m_parent);
                }
            }
        }
        m_root.m_color = 1;
        return 0;
    }

    /**
     * The key view is created from this map by c_EnMapKeys5.m_Create.
     */
    public final c_EnMapKeys5 p_Keys() {
        return c_EnMapKeys5.m_Create(this);
    }

    /**
     * arg_node must have a right child, which replaces it under its parent or as m_root while
     * arg_node becomes that child's left child.
     */
    public final int p_RotateLeft56(c_EnMapNode27 arg_node) {
        c_EnMapNode27 t_child = arg_node.m_right;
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
     * Mirror of p_RotateLeft56; arg_node must have a left child.
     */
    public final int p_RotateRight56(c_EnMapNode27 arg_node) {
        c_EnMapNode27 t_child = arg_node.m_left;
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
     * linked node; the final comparison decides whether it becomes t_parent's right or left child.
     */
    public final c_EnMapNode27 p_Set81(String arg_key, c_WordCount arg_value) {
        int t_cmp = 0;
        c_EnMapNode27 t_node = m_root;
        c_EnMapNode27 t_parent = null;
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
        // A pooled node is reused when available, initialised through p_Init44 with the same
        // arguments a fresh node gets.
        if (m_pool != null && m_pool.p_Length() > 0) {
            t_node = m_pool.p_Pop();
            t_node.p_Init44(arg_key, arg_value, -1, t_parent);
        } else {
            c_EnMapNode27 t_newNode = new c_EnMapNode27();
            t_node = t_newNode.m_EnMapNode_new(arg_key, arg_value, -1, t_parent);
        }
        m_count++;
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node;
            } else {
                t_parent.m_left = t_node;
            }
            p_InsertFixup56(t_node);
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
        m_pool = arg_enable ? new c_Stack91().m_Stack_new() : null;
        return 0;
    }
}
