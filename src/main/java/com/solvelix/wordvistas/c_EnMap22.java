/*
 * Maps int keys to int values in a red-black search tree ordered by the subclass's p_Compare2.
 * p_Set9 descends to the insertion point, reuses a node from m_pool when one is available, links
 * it under the last visited node and calls p_InsertFixup48, which recolors and applies
 * p_RotateLeft48 or p_RotateRight48 to restore balance. Color -1 marks red and 1 black; new nodes
 * start red.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap22 {
    c_EnMapNode22 m_root = null;
    /**
     * Spare nodes that p_Set9 pops before allocating; null while pooling is off.
     */
    c_Stack89 m_pool = null;
    /**
     * Grows only when p_Set9 adds a new key; overwrites leave it unchanged.
     */
    int m_count = 0;

    public c_EnMap22() {
    }

    static boolean m_poolByDefault;

    /**
     * Applies the static pooling default and returns this so it chains after construction, as in
     * new Sub().m_EnMap_new().
     */
    public final c_EnMap22 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    /**
     * A positive result means t_lhs sorts after t_rhs and the search goes right, negative goes
     * left, zero is a match; an inconsistent ordering leaves stored keys unreachable.
     */
    public abstract int p_Compare2(int t_lhs, int t_rhs);

    /**
     * Returns null on a miss, since the loop only ends by stepping off a leaf.
     */
    public final c_EnMapNode22 p_FindNode2(int t_key) {
        c_EnMapNode22 t_node = m_root;
        while (t_node != null) {
            int t_cmp = p_Compare2(t_key, t_node.m_key);
            if (t_cmp > 0) {
                t_node = t_node.m_right;
            } else {
                if (t_cmp < 0) {
                    t_node = t_node.m_left;
                } else {
                    return t_node;
                }
            }
        }
        return t_node;
    }

    public final int p_Get12(int t_key, int t_defaultValue) {
        c_EnMapNode22 t_node = p_FindNode2(t_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return t_defaultValue;
    }

    /**
     * A miss returns 0, the same as a stored 0; p_Get12 lets callers pick a default they can tell
     * apart.
     */
    public final int p_Get8(int t_key) {
        c_EnMapNode22 t_node = p_FindNode2(t_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return 0;
    }

    /**
     * Starts at a red node just linked in and stops when it reaches the root, its parent is black
     * or there is no grandparent. With a red uncle, parent and uncle turn black and the
     * grandparent turns red and is rechecked; otherwise one or two rotations around parent and
     * grandparent end the loop.
     */
    public final int p_InsertFixup48(c_EnMapNode22 t_node) {
        while (true) {
            c_EnMapNode22 t_parent = t_node.m_parent;
            if (t_parent == null) {
                break;
            }
            if (t_parent.m_color != -1) {
                break;
            }
            c_EnMapNode22 t_grandparent = t_parent.m_parent;
            if (t_grandparent == null) {
                break;
            }
            if (t_parent == t_grandparent.m_left) {
                c_EnMapNode22 t_uncle = t_grandparent.m_right;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    t_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    t_node = t_uncle.m_parent;
                } else {
                    if (t_node == t_parent.m_right) {
                        t_node = t_parent;
                        p_RotateLeft48(t_node);
                    }
                    c_EnMapNode22 t_parent2 = t_node.m_parent;
                    t_parent2.m_color = 1;
                    t_parent2 = t_parent2.m_parent;
                    t_parent2.m_color = -1;
                    p_RotateRight48(t_parent2);
                    // Skips the red paint below; after the rotation the node's parent is black, so
                    // the next pass exits.
                    continue;
                }
            } else {
                c_EnMapNode22 t_uncle2 = t_grandparent.m_left;
                if (t_uncle2 != null && t_uncle2.m_color == -1) {
                    t_parent.m_color = 1;
                    t_uncle2.m_color = 1;
                    t_node = t_uncle2.m_parent;
                } else {
                    if (t_node == t_parent.m_left) {
                        t_node = t_parent;
                        p_RotateRight48(t_node);
                    }
                    c_EnMapNode22 t_parent22 = t_node.m_parent;
                    t_parent22.m_color = 1;
                    t_parent22 = t_parent22.m_parent;
                    t_parent22.m_color = -1;
                    p_RotateLeft48(t_parent22);
                    continue;
                }
            }
            t_node.m_color = -1;
        }
        // Covers the case where recoloring climbed all the way to the root.
        m_root.m_color = 1;
        return 0;
    }

    /**
     * Requires a non-null right child, which takes the node's place, possibly as the new root; the
     * child's old left subtree becomes the node's right.
     */
    public final int p_RotateLeft48(c_EnMapNode22 t_node) {
        c_EnMapNode22 t_child = t_node.m_right;
        t_node.m_right = t_child.m_left;
        if (t_child.m_left != null) {
            t_child.m_left.m_parent = t_node;
        }
        t_child.m_parent = t_node.m_parent;
        if (t_node.m_parent != null) {
            if (t_node == t_node.m_parent.m_left) {
                t_node.m_parent.m_left = t_child;
            } else {
                t_node.m_parent.m_right = t_child;
            }
        } else {
            m_root = t_child;
        }
        t_child.m_left = t_node;
        t_node.m_parent = t_child;
        return 0;
    }

    public final int p_RotateRight48(c_EnMapNode22 t_node) {
        c_EnMapNode22 t_child = t_node.m_left;
        t_node.m_left = t_child.m_right;
        if (t_child.m_right != null) {
            t_child.m_right.m_parent = t_node;
        }
        t_child.m_parent = t_node.m_parent;
        if (t_node.m_parent != null) {
            if (t_node == t_node.m_parent.m_right) {
                t_node.m_parent.m_right = t_child;
            } else {
                t_node.m_parent.m_left = t_child;
            }
        } else {
            m_root = t_child;
        }
        t_child.m_right = t_node;
        t_node.m_parent = t_child;
        return 0;
    }

    /**
     * Returns null when the key exists and only the value changed, otherwise the new node. t_cmp
     * keeps the last comparison so the node hangs on the side the search ran off.
     */
    public final c_EnMapNode22 p_Set9(int t_key, int t_value) {
        c_EnMapNode22 t_node = m_root;
        c_EnMapNode22 t_parent = null;
        int t_cmp = 0;
        while (t_node != null) {
            t_parent = t_node;
            t_cmp = p_Compare2(t_key, t_node.m_key);
            if (t_cmp > 0) {
                t_node = t_node.m_right;
            } else {
                if (t_cmp < 0) {
                    t_node = t_node.m_left;
                } else {
                    t_node.m_value = t_value;
                    return null;
                }
            }
        }
        c_EnMapNode22 t_node2 = null;
        if (m_pool != null && m_pool.p_Length() > 0) {
            t_node2 = m_pool.p_Pop();
            t_node2.p_Init39(t_key, t_value, -1, t_parent);
        } else {
            t_node2 = new c_EnMapNode22().m_EnMapNode_new(t_key, t_value, -1, t_parent);
        }
        m_count++;
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node2;
            } else {
                t_parent.m_left = t_node2;
            }
            p_InsertFixup48(t_node2);
        } else {
            // A first node becomes root without fixup and keeps color -1 until the next
            // insertion's fixup blackens the root.
            m_root = t_node2;
        }
        return t_node2;
    }

    /**
     * No-op when the pool is already in the requested state; disabling drops the stack with any
     * nodes in it, enabling starts an empty one.
     */
    public final int p_UseNodePooling(boolean t_enable) {
        if (m_pool != null) {
            if (t_enable) {
                return 0;
            }
        } else {
            if (!t_enable) {
                return 0;
            }
        }
        m_pool = t_enable ? new c_Stack89().m_Stack_new() : null;
        return 0;
    }
}
