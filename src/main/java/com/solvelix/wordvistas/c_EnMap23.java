/*
 * Maps String keys to c_EnJsonObject values in a red-black tree whose ordering the subclass
 * supplies through p_Compare. The lookups p_Contains, p_Get28 and p_Get7 all go through
 * p_FindNode. p_Set62 inserts or overwrites, drawing nodes from m_pool when pooling is enabled,
 * and p_InsertFixup50 with the two rotations rebalances after each new node. Colors use -1 for red
 * and 1 for black.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap23 {
    /**
     * Null unless pooling is enabled; p_Set62 pops from it before creating nodes.
     */
    c_Stack84 m_pool = null;
    c_EnMapNode23 m_root = null;
    int m_count = 0;

    public c_EnMap23() {
    }

    /**
     * Static, so it sets the default for every map initialized afterward through m_EnMap_new.
     */
    static boolean m_poolByDefault;

    public final c_EnMap23 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    public abstract int p_Compare(String t_lhs, String t_rhs);

    /**
     * Tests presence only; unlike p_Get7 it tells a key stored with a null value apart from a
     * missing key.
     */
    public final boolean p_Contains(String t_key) {
        return p_FindNode(t_key) != null;
    }

    /**
     * Each step moves one level down, so the cost follows the tree height.
     */
    public final c_EnMapNode23 p_FindNode(String t_key) {
        c_EnMapNode23 t_node = m_root;
        while (t_node != null) {
            int t_cmp = p_Compare(t_key, t_node.m_key);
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

    /**
     * Falls back to t_defaultValue only when no node matches; a matched null value is returned as
     * null.
     */
    public final c_EnJsonObject p_Get28(String t_key, c_EnJsonObject t_defaultValue) {
        c_EnMapNode23 t_node = p_FindNode(t_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return t_defaultValue;
    }

    public final c_EnJsonObject p_Get7(String t_key) {
        c_EnMapNode23 t_node = p_FindNode(t_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return null;
    }

    /**
     * Worked case: insert keys that p_Compare orders k1 < k2 < k3. After k2, k1 is the black root
     * with red right child k2. Inserting k3 gives red parent k2 and no left uncle, so the
     * right-side branch runs: k3 is already an outer child, k2 turns black, k1 turns red and
     * rotates left, leaving k2 as black root over red k1 and k3.
     */
    public final int p_InsertFixup50(c_EnMapNode23 t_node) {
        while (true) {
            c_EnMapNode23 t_parent = t_node.m_parent;
            if (t_parent == null) {
                break;
            }
            if (t_parent.m_color != -1) {
                break;
            }
            c_EnMapNode23 t_grandparent = t_parent.m_parent;
            if (t_grandparent == null) {
                break;
            }
            if (t_parent == t_grandparent.m_left) {
                c_EnMapNode23 t_uncle = t_grandparent.m_right;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    t_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    t_node = t_uncle.m_parent;
                } else {
                    if (t_node == t_parent.m_right) {
                        t_node = t_parent;
                        p_RotateLeft50(t_node);
                    }
                    c_EnMapNode23 t_parent2 = t_node.m_parent;
                    t_parent2.m_color = 1;
                    t_parent2 = t_parent2.m_parent;
                    t_parent2.m_color = -1;
                    p_RotateRight50(t_parent2);
                    continue;
                }
            } else {
                c_EnMapNode23 t_uncle2 = t_grandparent.m_left;
                if (t_uncle2 != null && t_uncle2.m_color == -1) {
                    t_parent.m_color = 1;
                    t_uncle2.m_color = 1;
                    // Moving to the grandparent here, then painting it red at the loop end, pushes
                    // the red-red conflict two levels up.
                    t_node = t_uncle2.m_parent;
                } else {
                    if (t_node == t_parent.m_left) {
                        t_node = t_parent;
                        p_RotateRight50(t_node);
                    }
                    c_EnMapNode23 t_parent22 = t_node.m_parent;
                    t_parent22.m_color = 1;
                    t_parent22 = t_parent22.m_parent;
                    t_parent22.m_color = -1;
                    p_RotateLeft50(t_parent22);
                    continue;
                }
            }
            t_node.m_color = -1;
        }
        m_root.m_color = 1;
        return 0;
    }

    /**
     * Left rotation around t_node: its right child must be non-null and takes its position under
     * the old parent, or becomes m_root.
     */
    public final int p_RotateLeft50(c_EnMapNode23 t_node) {
        c_EnMapNode23 t_child = t_node.m_right;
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

    /**
     * Mirror image: the left child rises, and its former right subtree moves under t_node's left.
     */
    public final int p_RotateRight50(c_EnMapNode23 t_node) {
        c_EnMapNode23 t_child = t_node.m_left;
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
     * Overwriting an existing key returns null and leaves m_count and the tree shape untouched; a
     * new key returns its node after linking and rebalancing.
     */
    public final c_EnMapNode23 p_Set62(String t_key, c_EnJsonObject t_value) {
        c_EnMapNode23 t_node = m_root;
        c_EnMapNode23 t_parent = null;
        int t_cmp = 0;
        while (t_node != null) {
            t_parent = t_node;
            t_cmp = p_Compare(t_key, t_node.m_key);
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
        c_EnMapNode23 t_node2 = null;
        // Nodes come from the pool only when it exists and is non-empty; otherwise a new node is
        // built.
        if (m_pool != null && m_pool.p_Length() > 0) {
            t_node2 = m_pool.p_Pop();
            t_node2.p_Init40(t_key, t_value, -1, t_parent);
        } else {
            t_node2 = new c_EnMapNode23().m_EnMapNode_new(t_key, t_value, -1, t_parent);
        }
        m_count++;
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node2;
            } else {
                t_parent.m_left = t_node2;
            }
            p_InsertFixup50(t_node2);
        } else {
            m_root = t_node2;
        }
        return t_node2;
    }

    /**
     * Switching off discards the current stack; switching on again starts with an empty one, not
     * the previous nodes.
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
        m_pool = t_enable ? new c_Stack84().m_Stack_new() : null;
        return 0;
    }
}
