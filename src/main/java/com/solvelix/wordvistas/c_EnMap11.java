/*
 * Keeps an ordered map from String keys to c_OfferCooldown values as a red-black binary search
 * tree, with the ordering supplied by the subclass's p_Compare. Lookups walk down from m_root,
 * going right when the key compares greater and left otherwise. p_Set47 makes the same walk, hangs
 * a new red node under the last node visited, and calls p_InsertFixup33, whose rotations may
 * replace m_root. Nodes can be taken from m_pool and returned to it, but only while pooling is on.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap11 {
    /**
     * Only m_EnMap_new reads this, so changing it affects maps initialised afterwards, not
     * existing ones.
     */
    static boolean m_poolByDefault;
    c_Stack44 m_pool = null;
    c_EnMapNode11 m_root = null;
    /**
     * Goes up by one for each new node in p_Set47; overwriting an existing key leaves it
     * unchanged.
     */
    int m_count = 0;

    public final c_EnMap11 m_EnMap_new() {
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
            this.m_root.p_Clear13(this.m_pool, true);
        }
        this.m_root = null;
        this.m_count = 0;
        return 0;
    }

    public final boolean p_Contains(String key) {
        return this.p_FindNode(key) != null;
    }

    public final c_EnMapNode11 p_FindNode(String key) {
        int cmp;
        c_EnMapNode11 node = this.m_root;
        // A compare result of 0 stops the walk on the matching node; falling off a null child
        // returns null.
        while (node != null && (cmp = p_Compare(key, node.m_key)) != 0) {
            node = cmp > 0 ? node.m_right : node.m_left;
        }
        return node;
    }

    public final c_EnMapNode11 p_FirstNode() {
        if (this.m_root == null) {
            return null;
        }
        c_EnMapNode11 next = this.m_root;
        // Follows left links only, so the result is the node that p_Compare orders first.
        while (true) {
            c_EnMapNode11 node = next;
            c_EnMapNode11 left = node.m_left;
            if (left == null) {
                return node;
            }
            next = left;
        }
    }

    public final c_OfferCooldown p_Get18(String key, c_OfferCooldown defaultValue) {
        c_EnMapNode11 node = p_FindNode(key);
        return node != null ? node.m_value : defaultValue;
    }

    /**
     * Unlike p_Get18, this returns null both for a missing key and for a key stored with a null
     * value.
     */
    public final c_OfferCooldown p_Get7(String key) {
        c_EnMapNode11 node = p_FindNode(key);
        if (node != null) {
            return node.m_value;
        }
        return null;
    }

    // red-black rebalancing after an insert; color -1 is red, 1 is black
    public final int p_InsertFixup33(c_EnMapNode11 node) {
        while (node.m_parent != null && node.m_parent.m_color == -1 && node.m_parent.m_parent != null) {
            if (node.m_parent == node.m_parent.m_parent.m_left) {
                c_EnMapNode11 uncle = node.m_parent.m_parent.m_right;
                // Black or missing uncle: an inner child is first rotated to become the outer
                // child; then parent and grandparent swap colours and the grandparent is rotated,
                // leaving a black subtree top that ends the loop.
                if (uncle == null || uncle.m_color != -1) {
                    if (node == node.m_parent.m_right) {
                        node = node.m_parent;
                        p_RotateLeft33(node);
                    }
                    node.m_parent.m_color = 1;
                    node.m_parent.m_parent.m_color = -1;
                    p_RotateRight33(node.m_parent.m_parent);
                } else {
                    // Red uncle: recolouring moves the red up to the grandparent, and the loop
                    // continues from there because it may now sit under a red parent.
                    node.m_parent.m_color = 1;
                    uncle.m_color = 1;
                    node = uncle.m_parent;
                    node.m_color = -1;
                }
            } else {
                c_EnMapNode11 uncle = node.m_parent.m_parent.m_left;
                if (uncle == null || uncle.m_color != -1) {
                    if (node == node.m_parent.m_left) {
                        node = node.m_parent;
                        p_RotateRight33(node);
                    }
                    node.m_parent.m_color = 1;
                    node.m_parent.m_parent.m_color = -1;
                    p_RotateLeft33(node.m_parent.m_parent);
                } else {
                    node.m_parent.m_color = 1;
                    uncle.m_color = 1;
                    node = uncle.m_parent;
                    node.m_color = -1;
                }
            }
        }
        // Forces the root black, which covers a grandparent turned red and left as root.
        this.m_root.m_color = 1;
        return 0;
    }

    public final boolean p_IsEmpty() {
        return this.m_root == null;
    }

    public abstract int p_Compare(String key, String other);

    public final c_EnMapKeys4 p_Keys() {
        return c_EnMapKeys4.m_Create(this);
    }

    /**
     * Needs a non-null right child; that child takes node's place and node becomes its left child,
     * and the child's old left subtree moves under node, so in-order key order is kept.
     */
    public final int p_RotateLeft33(c_EnMapNode11 node) {
        c_EnMapNode11 pivot = node.m_right;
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

    public final int p_RotateRight33(c_EnMapNode11 node) {
        c_EnMapNode11 pivot = node.m_left;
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

    public final c_EnMapNode11 p_Set47(String key, c_OfferCooldown value) {
        c_EnMapNode11 parent = null;
        c_EnMapNode11 current = this.m_root;
        // i keeps the last comparison so it can pick the side of parent after the walk. Example:
        // root compares -1 and its left child compares 1, so parent is that left child, i is 1,
        // and the node becomes its right child.
        int i = 0;
        while (true) {
            if (current == null) {
                break;
            }
            c_EnMapNode11 visited = current;
            i = p_Compare(key, current.m_key);
            if (i <= 0) {
                if (i < 0) {
                    current = current.m_left;
                    parent = visited;
                } else {
                    // existing key: only the value is replaced
                    visited.m_value = value;
                    // Returning null tells callers this was an overwrite; an insert returns the
                    // new node.
                    return null;
                }
            } else {
                current = current.m_right;
                parent = visited;
            }
        }
        c_EnMapNode11 node;
        // A pooled node is reused only when the stack holds one; new nodes start red (-1).
        if (this.m_pool == null || this.m_pool.p_Length() <= 0) {
            node = new c_EnMapNode11().m_EnMapNode_new(key, value, -1, parent);
        } else {
            node = this.m_pool.p_Pop();
            node.p_Init23(key, value, -1, parent);
        }
        this.m_count++;
        if (parent != null) {
            if (i > 0) {
                parent.m_right = node;
            } else {
                parent.m_left = node;
            }
            p_InsertFixup33(node);
        } else {
            // The first node skips fixup and stays red until a later insert's fixup blackens the
            // root.
            this.m_root = node;
        }
        return node;
    }

    /**
     * Enabling keeps an existing pool; disabling drops it, so later clears stop recycling nodes.
     */
    public final int p_UseNodePooling(boolean enabled) {
        if (this.m_pool == null) {
            if (enabled) {
                this.m_pool = new c_Stack44().m_Stack_new();
            }
        } else if (!enabled) {
            this.m_pool = null;
        }
        return 0;
    }

    public final c_EnMapValues8 p_Values() {
        return c_EnMapValues8.m_Create(this);
    }
}
