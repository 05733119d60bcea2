/*
 * Maps String keys to c_AppStoreProduct values in a red-black tree whose order comes from the
 * abstract p_Compare. p_Set48 inserts or overwrites, and p_InsertFixup34 restores the colouring
 * through the two rotations. p_FindNode serves both getters. When pooling is on, cleared nodes are
 * kept in m_pool and reused by later inserts.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap12 {
    /**
     * Read only in m_EnMap_new; it must be set before that call to make a new map pool its nodes.
     */
    static boolean m_poolByDefault;
    c_Stack45 m_pool = null;
    c_EnMapNode12 m_root = null;
    /**
     * Reset to 0 only by p_Clear; an overwrite of an existing key does not change it.
     */
    int m_count = 0;

    public final c_EnMap12 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    public final int p_Clear() {
        if (this.m_root == null) {
            return 0;
        }
        // with pooling on, the nodes go back to the pool for reuse
        if (this.m_pool != null) {
            this.m_root.p_Clear14(this.m_pool, true);
        }
        this.m_root = null;
        this.m_count = 0;
        return 0;
    }

    public final c_EnMapNode12 p_FindNode(String key) {
        int cmp;
        c_EnMapNode12 node = this.m_root;
        // Keys comparing greater go right and all others go left; the loop ends on a match or at a
        // null child.
        while (node != null && (cmp = p_Compare(key, node.m_key)) != 0) {
            node = cmp > 0 ? node.m_right : node.m_left;
        }
        return node;
    }

    public final c_AppStoreProduct p_Get19(String key, c_AppStoreProduct defaultValue) {
        c_EnMapNode12 node = p_FindNode(key);
        return node != null ? node.m_value : defaultValue;
    }

    /**
     * Returns null both when the key is absent and when its stored value is null; p_Get19 lets the
     * caller choose the fallback.
     */
    public final c_AppStoreProduct p_Get7(String key) {
        c_EnMapNode12 node = p_FindNode(key);
        if (node != null) {
            return node.m_value;
        }
        return null;
    }

    // red-black rebalancing after an insert; color -1 is red, 1 is black
    public final int p_InsertFixup34(c_EnMapNode12 node) {
        while (node.m_parent != null && node.m_parent.m_color == -1 && node.m_parent.m_parent != null) {
            if (node.m_parent == node.m_parent.m_parent.m_left) {
                c_EnMapNode12 uncle = node.m_parent.m_parent.m_right;
                // Uncle not red: rotate an inner child outward at the parent, then recolour and
                // rotate at the grandparent.
                if (uncle == null || uncle.m_color != -1) {
                    if (node == node.m_parent.m_right) {
                        node = node.m_parent;
                        p_RotateLeft34(node);
                    }
                    node.m_parent.m_color = 1;
                    node.m_parent.m_parent.m_color = -1;
                    p_RotateRight34(node.m_parent.m_parent);
                } else {
                    // Red uncle: parent and uncle turn black and the grandparent red, and the
                    // check repeats one level up.
                    node.m_parent.m_color = 1;
                    uncle.m_color = 1;
                    node = uncle.m_parent;
                    node.m_color = -1;
                }
            } else {
                c_EnMapNode12 uncle = node.m_parent.m_parent.m_left;
                if (uncle == null || uncle.m_color != -1) {
                    if (node == node.m_parent.m_left) {
                        node = node.m_parent;
                        p_RotateRight34(node);
                    }
                    node.m_parent.m_color = 1;
                    node.m_parent.m_parent.m_color = -1;
                    p_RotateLeft34(node.m_parent.m_parent);
                } else {
                    node.m_parent.m_color = 1;
                    uncle.m_color = 1;
                    node = uncle.m_parent;
                    node.m_color = -1;
                }
            }
        }
        // Blackening the root here is what eventually turns the red first node black.
        this.m_root.m_color = 1;
        return 0;
    }

    public abstract int p_Compare(String key, String other);

    /**
     * Assumes node has a right child; that child moves up, node becomes its left child, and parent
     * links or m_root are rewired to match.
     */
    public final int p_RotateLeft34(c_EnMapNode12 node) {
        c_EnMapNode12 pivot = node.m_right;
        node.m_right = pivot.m_left;
        if (pivot.m_left != null) {
            pivot.m_left.m_parent = node;
        }
        pivot.m_parent = node.m_parent;
        if (node.m_parent != null) {
            if (node == node.m_parent.m_left) {
                node.m_parent.m_left = pivot;
            } else {
                node.m_parent.m_right = pivot;
            }
        } else {
            this.m_root = pivot;
        }
        pivot.m_left = node;
        node.m_parent = pivot;
        return 0;
    }

    /**
     * Mirror of p_RotateLeft34: the left child rises and its right subtree becomes node's left.
     */
    public final int p_RotateRight34(c_EnMapNode12 node) {
        c_EnMapNode12 pivot = node.m_left;
        node.m_left = pivot.m_right;
        if (pivot.m_right != null) {
            pivot.m_right.m_parent = node;
        }
        pivot.m_parent = node.m_parent;
        if (node.m_parent != null) {
            if (node == node.m_parent.m_right) {
                node.m_parent.m_right = pivot;
            } else {
                node.m_parent.m_left = pivot;
            }
        } else {
            this.m_root = pivot;
        }
        pivot.m_right = node;
        node.m_parent = pivot;
        return 0;
    }

    public final c_EnMapNode12 p_Set48(String key, c_AppStoreProduct value) {
        c_EnMapNode12 parent = null;
        c_EnMapNode12 current = this.m_root;
        // Stays 0 for an empty tree, so the first node becomes the root; otherwise it holds the
        // last compare result. Example: a final result of -1 makes the node parent's left child.
        int i = 0;
        while (true) {
            if (current == null) {
                break;
            }
            c_EnMapNode12 visited = current;
            i = p_Compare(key, current.m_key);
            if (i <= 0) {
                if (i < 0) {
                    current = current.m_left;
                    parent = visited;
                } else {
                    // existing key: only the value is replaced
                    visited.m_value = value;
                    // An equal key replaces the stored value; no node is created and the count
                    // stays the same.
                    return null;
                }
            } else {
                current = current.m_right;
                parent = visited;
            }
        }
        c_EnMapNode12 node;
        // Falls back to allocation when pooling is off or the stack is empty; either way the node
        // starts red.
        if (this.m_pool == null || this.m_pool.p_Length() <= 0) {
            node = new c_EnMapNode12().m_EnMapNode_new(key, value, -1, parent);
        } else {
            node = this.m_pool.p_Pop();
            node.p_Init24(key, value, -1, parent);
        }
        this.m_count++;
        if (parent != null) {
            if (i > 0) {
                parent.m_right = node;
            } else {
                parent.m_left = node;
            }
            p_InsertFixup34(node);
        } else {
            // Without a parent the node becomes the root and no fixup runs.
            this.m_root = node;
        }
        return node;
    }

    /**
     * Turning it on twice keeps the same pool; turning it off discards any pooled nodes.
     */
    public final int p_UseNodePooling(boolean enabled) {
        if (this.m_pool == null) {
            if (enabled) {
                this.m_pool = new c_Stack45().m_Stack_new();
            }
        } else if (!enabled) {
            this.m_pool = null;
        }
        return 0;
    }
}
