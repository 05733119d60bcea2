/*
 * Keeps c_GameWordData values under String keys in a red-black tree ordered by the subclass's
 * p_Compare, and lists them in key order. p_Set71 inserts or overwrites with pooled nodes and a
 * rebalancing fixup, keeping m_count as a cached size. p_ToArray2 walks forward from p_FirstNode
 * with each node's p_NextNode, and p_ToArrayInReverse walks backward from p_LastNode with
 * p_PrevNode; both size their result from p_Length, and p_ToArray3 picks between them.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap24 {
    c_Stack85 m_pool = null;
    c_EnMapNode24 m_root = null;
    /**
     * Cached size returned by p_Length; p_Count3(true) recomputes it from the tree.
     */
    int m_count = 0;

    public c_EnMap24() {
    }

    static boolean m_poolByDefault;

    public final c_EnMap24 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    public abstract int p_Compare(String t_lhs, String t_rhs);

    /**
     * An empty tree returns 0 without touching m_count. With t_recount set, the cache is replaced
     * by what the root's p_Count2(0) returns; otherwise the cached value comes back as is.
     */
    public final int p_Count3(boolean t_recount) {
        if (m_root == null) {
            return 0;
        }
        if (t_recount) {
            m_count = m_root.p_Count2(0);
        }
        return m_count;
    }

    /**
     * Leftmost node, which holds the smallest key under p_Compare; null for an empty map.
     */
    public final c_EnMapNode24 p_FirstNode() {
        if (m_root == null) {
            return null;
        }
        c_EnMapNode24 t_node = m_root;
        while (t_node.m_left != null) {
            t_node = t_node.m_left;
        }
        return t_node;
    }

    /**
     * Stops early when the parent is black, since a red node under a black parent breaks no rule;
     * the final root blackening handles a red root.
     */
    public final int p_InsertFixup51(c_EnMapNode24 t_node) {
        while (true) {
            c_EnMapNode24 t_parent = t_node.m_parent;
            if (t_parent == null) {
                break;
            }
            if (t_parent.m_color != -1) {
                break;
            }
            c_EnMapNode24 t_grandparent = t_parent.m_parent;
            if (t_grandparent == null) {
                break;
            }
            if (t_parent == t_grandparent.m_left) {
                c_EnMapNode24 t_uncle = t_grandparent.m_right;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    t_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    t_node = t_uncle.m_parent;
                } else {
                    if (t_node == t_parent.m_right) {
                        t_node = t_parent;
                        p_RotateLeft51(t_node);
                    }
                    c_EnMapNode24 t_parent2 = t_node.m_parent;
                    t_parent2.m_color = 1;
                    t_parent2 = t_parent2.m_parent;
                    t_parent2.m_color = -1;
                    p_RotateRight51(t_parent2);
                    continue;
                }
            } else {
                c_EnMapNode24 t_uncle2 = t_grandparent.m_left;
                if (t_uncle2 != null && t_uncle2.m_color == -1) {
                    t_parent.m_color = 1;
                    t_uncle2.m_color = 1;
                    t_node = t_uncle2.m_parent;
                } else {
                    if (t_node == t_parent.m_left) {
                        t_node = t_parent;
                        p_RotateRight51(t_node);
                    }
                    c_EnMapNode24 t_parent22 = t_node.m_parent;
                    t_parent22.m_color = 1;
                    t_parent22 = t_parent22.m_parent;
                    t_parent22.m_color = -1;
                    p_RotateLeft51(t_parent22);
                    continue;
                }
            }
            t_node.m_color = -1;
        }
        m_root.m_color = 1;
        return 0;
    }

    /**
     * Rightmost node, which holds the largest key; null when empty.
     */
    public final c_EnMapNode24 p_LastNode() {
        if (m_root == null) {
            return null;
        }
        c_EnMapNode24 t_node = m_root;
        while (t_node.m_right != null) {
            t_node = t_node.m_right;
        }
        return t_node;
    }

    /**
     * Uses the cached count without recounting.
     */
    public final int p_Length() {
        return p_Count3(false);
    }

    public final int p_RotateLeft51(c_EnMapNode24 t_node) {
        c_EnMapNode24 t_child = t_node.m_right;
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

    public final int p_RotateRight51(c_EnMapNode24 t_node) {
        c_EnMapNode24 t_child = t_node.m_left;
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
     * Returns null when only an existing value was replaced; m_count grows only for new nodes, and
     * the array methods size their output from it.
     */
    public final c_EnMapNode24 p_Set71(String t_key, c_GameWordData t_value) {
        c_EnMapNode24 t_node = m_root;
        c_EnMapNode24 t_parent = null;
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
        c_EnMapNode24 t_node2 = null;
        if (m_pool != null && m_pool.p_Length() > 0) {
            t_node2 = m_pool.p_Pop();
            t_node2.p_Init41(t_key, t_value, -1, t_parent);
        } else {
            t_node2 = new c_EnMapNode24().m_EnMapNode_new(t_key, t_value, -1, t_parent);
        }
        m_count++;
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node2;
            } else {
                t_parent.m_left = t_node2;
            }
            p_InsertFixup51(t_node2);
        } else {
            m_root = t_node2;
        }
        return t_node2;
    }

    /**
     * A limit of zero or less, or one at least the size, means all entries. Example: with 5
     * entries, limit 3 gives the values of the three smallest keys, while limit 0 or 8 gives all
     * 5. An empty map returns an empty array.
     */
    public final c_GameWordData[] p_ToArray2(int t_limit) {
        c_GameWordData[] t_arr = new c_GameWordData[0];
        int t_size = p_Length();
        if (t_limit <= 0 || t_size <= t_limit) {
            t_limit = t_size;
        }
        if (t_limit > 0) {
            // The loop writes indexes 0 to t_limit - 1, so the resized array has to hold t_limit
            // slots.
            t_arr = (c_GameWordData[]) bb_std_lang.resize(t_arr, t_limit, c_GameWordData.class);
            c_EnMapNode24 t_node = p_FirstNode();
            int t_i = 0;
            do {
                // Stops if the walk runs out of nodes before t_limit, leaving the remaining slots
                // null, as when m_count is larger than the number of reachable nodes.
                if (t_node == null) {
                    break;
                }
                t_arr[t_i] = t_node.m_value;
                t_node = t_node.p_NextNode();
                t_i++;
            } while (t_i < t_limit);
        }
        return t_arr;
    }

    /**
     * Descending order when t_reverse is set, ascending order otherwise.
     */
    public final c_GameWordData[] p_ToArray3(boolean t_reverse) {
        if (t_reverse) {
            return p_ToArrayInReverse();
        }
        // A limit of 0 means no limit, so the whole map comes back.
        return p_ToArray2(0);
    }

    /**
     * Returns up to p_Length entries, largest key first, and takes no limit. Example: keys ordered
     * k1 < k2 < k3 give the values for k3, k2, k1.
     */
    public final c_GameWordData[] p_ToArrayInReverse() {
        c_GameWordData[] t_arr = new c_GameWordData[0];
        int t_size = p_Length();
        if (t_size > 0) {
            t_arr = (c_GameWordData[]) bb_std_lang.resize(t_arr, t_size, c_GameWordData.class);
            c_EnMapNode24 t_node = p_LastNode();
            int t_i = 0;
            do {
                // Same guard as the forward walk: slots past the last reachable node stay null.
                if (t_node == null) {
                    break;
                }
                t_arr[t_i] = t_node.m_value;
                t_node = t_node.p_PrevNode();
                t_i++;
            } while (t_i < t_size);
        }
        return t_arr;
    }

    /**
     * Turning pooling on when it is already on keeps the existing stack and its nodes.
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
        m_pool = t_enable ? new c_Stack85().m_Stack_new() : null;
        return 0;
    }
}
