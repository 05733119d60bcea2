/*
 * Keeps string keys mapped to boolean values in a red-black tree ordered by the subclass's
 * p_Compare, where colour -1 acts as red and 1 as black. p_Set6 inserts or overwrites and then
 * calls p_InsertFixup52, p_RemoveNode20 unlinks a node and calls p_DeleteFixup19, and both fixups
 * restructure through the two rotations, which also reassign m_root when the top node moves.
 * m_count is changed on each insert and removal and is read by p_Length and p_ToKeyArray. While
 * m_pool exists, new nodes are popped from it and removed nodes are passed to p_Clear20 along with
 * it, so pooling must be switched on before inserts for it to apply.
 */
package com.solvelix.wordvistas;

abstract class c_EnMap25 {

    /**
     * Acts as the initialiser and returns this for chaining; pooling is switched on only if the
     * static m_poolByDefault is set at the moment of this call, so later changes to the flag
     * affect only maps initialised afterwards.
     */
    public final c_EnMap25 m_EnMap_new() {
        if (m_poolByDefault) {
            p_UseNodePooling(true);
        }
        return this;
    }

    /**
     * Stack of recycled nodes, null while pooling is off; p_Set6 pops from it and p_RemoveNode20
     * passes it to p_Clear20.
     */
    c_Stack86 m_pool = null;
    c_EnMapNode25 m_root = null;
    /**
     * Node count, kept by p_Set6 and p_RemoveNode20; p_Count3(true) replaces it with a freshly
     * computed count.
     */
    int m_count = 0;
    /**
     * Shared by every instance and read only by m_EnMap_new.
     */
    static boolean m_poolByDefault;

    /**
     * Decides tree order: a positive result sends a search right, negative left, zero means the
     * keys match; it must give consistent answers or lookups miss what p_Set6 stored.
     */
    public abstract int p_Compare(String arg0, String arg1);

    public final boolean p_Contains(String arg_key) {
        return p_FindNode(arg_key) != null;
    }

    /**
     * An empty tree returns 0 without touching m_count; with arg_recount true the stored count is
     * overwritten by p_Count2 computed from the root.
     */
    public final int p_Count3(boolean arg_recount) {
        if (m_root == null) {
            return 0;
        }
        if (arg_recount) {
            m_count = m_root.p_Count2(0);
        }
        return m_count;
    }

    /**
     * Restores equal black-heights after a black node was spliced out. arg_node is the child that
     * took its place and may be null, which counts as black, so the parent is passed in
     * separately. While arg_node is black and not the root, a red sibling is first rotated up to
     * obtain a black one; a sibling with two black children turns red and the deficit moves up to
     * the parent; otherwise one or two rotations resolve it and arg_node is set to m_root to end
     * the loop.
     */
    public final int p_DeleteFixup19(c_EnMapNode25 arg_node, c_EnMapNode25 arg_parent) {
        while (arg_node != m_root && (arg_node == null || arg_node.m_color == 1)) {
            // A null arg_node matches the parent's empty left link, so a removal on the left side
            // always takes this branch; the else branch is its mirror.
            if (arg_node == arg_parent.m_left) {
                c_EnMapNode25 t_sib = arg_parent.m_right;
                if (t_sib.m_color == -1) {
                    t_sib.m_color = 1;
                    arg_parent.m_color = -1;
                    p_RotateLeft52(arg_parent);
                    t_sib = arg_parent.m_right;
                }
                if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
                    t_sib.m_color = -1;
                    arg_node = arg_parent;
                    arg_parent = arg_parent.m_parent;
                } else {
                    // Far nephew black but near nephew red: rotating the sibling right makes the
                    // red nephew the new sibling, which turns this into the far-nephew-red case
                    // handled next.
                    if (t_sib.m_right == null || t_sib.m_right.m_color == 1) {
                        t_sib.m_left.m_color = 1;
                        t_sib.m_color = -1;
                        p_RotateRight52(t_sib);
                        t_sib = arg_parent.m_right;
                    }
                    // The sibling takes the parent's colour, parent and far nephew turn black, and
                    // rotating the parent supplies the missing black on arg_node's side.
                    t_sib.m_color = arg_parent.m_color;
                    arg_parent.m_color = 1;
                    t_sib.m_right.m_color = 1;
                    p_RotateLeft52(arg_parent);
                    arg_node = m_root;
                }
            } else {
                c_EnMapNode25 t_sib2 = arg_parent.m_left;
                if (t_sib2.m_color == -1) {
                    t_sib2.m_color = 1;
                    arg_parent.m_color = -1;
                    p_RotateRight52(arg_parent);
                    t_sib2 = arg_parent.m_left;
                }
                if ((t_sib2.m_right == null || t_sib2.m_right.m_color == 1) && (t_sib2.m_left == null || t_sib2.m_left.m_color == 1)) {
                    t_sib2.m_color = -1;
                    arg_node = arg_parent;
                    arg_parent = arg_parent.m_parent;
                } else {
                    if (t_sib2.m_left == null || t_sib2.m_left.m_color == 1) {
                        t_sib2.m_right.m_color = 1;
                        t_sib2.m_color = -1;
                        p_RotateLeft52(t_sib2);
                        t_sib2 = arg_parent.m_left;
                    }
                    t_sib2.m_color = arg_parent.m_color;
                    arg_parent.m_color = 1;
                    t_sib2.m_left.m_color = 1;
                    p_RotateRight52(arg_parent);
                    arg_node = m_root;
                }
            }
        }
        // The node that stopped the loop, either a red node or the root, is painted black.
        if (arg_node != null) {
            arg_node.m_color = 1;
        }
        return 0;
    }

    /**
     * Binary search from m_root driven by p_Compare; returns the matching node, or null once it
     * steps past a leaf.
     */
    public final c_EnMapNode25 p_FindNode(String arg_key) {
        c_EnMapNode25 t_node = m_root;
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
    public final c_EnMapNode25 p_FirstNode() {
        if (m_root == null) {
            return null;
        }
        c_EnMapNode25 t_node = m_root;
        while (t_node.m_left != null) {
            t_node = t_node.m_left;
        }
        return t_node;
    }

    /**
     * Returns arg_value for a missing key, so a stored false and an absent key look alike unless
     * the caller passes true as the default.
     */
    public final boolean p_Get6(String arg_key, boolean arg_value) {
        c_EnMapNode25 t_node = p_FindNode(arg_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return arg_value;
    }

    public final boolean p_Get7(String arg_key) {
        c_EnMapNode25 t_node = p_FindNode(arg_key);
        if (t_node != null) {
            return t_node.m_value;
        }
        return false;
    }

    /**
     * Repairs a red node under a red parent after insertion. With a red uncle, parent and uncle
     * turn black, the grandparent turns red and checking resumes from the grandparent. With a
     * black or missing uncle, a node on the inner side is first rotated to the outer side, then
     * the parent turns black, the grandparent red, and the grandparent is rotated the other way,
     * after which the parent is black and the loop ends.
     */
    public final int p_InsertFixup52(c_EnMapNode25 arg_node) {
        // Stops when the parent is black or is itself the root; a red root left by that case is
        // painted black at the end.
        while (arg_node.m_parent != null && arg_node.m_parent.m_color == -1 && arg_node.m_parent.m_parent != null) {
            if (arg_node.m_parent == arg_node.m_parent.m_parent.m_left) {
                c_EnMapNode25 t_uncle = arg_node.m_parent.m_parent.m_right;
                if (t_uncle != null && t_uncle.m_color == -1) {
                    arg_node.m_parent.m_color = 1;
                    t_uncle.m_color = 1;
                    arg_node = t_uncle.m_parent;
                    arg_node.m_color = -1;
                } else {
                    if (arg_node == arg_node.m_parent.m_right) {
                        arg_node = arg_node.m_parent;
                        p_RotateLeft52(arg_node);
                    }
                    arg_node.m_parent.m_color = 1;
                    arg_node.m_parent.m_parent.m_color = -1;
                    p_RotateRight52(arg_node.m_parent.m_parent);
                }
            } else {
                c_EnMapNode25 t_uncle2 = arg_node.m_parent.m_parent.m_left;
                if (t_uncle2 != null && t_uncle2.m_color == -1) {
                    arg_node.m_parent.m_color = 1;
                    t_uncle2.m_color = 1;
                    arg_node = t_uncle2.m_parent;
                    arg_node.m_color = -1;
                } else {
                    if (arg_node == arg_node.m_parent.m_left) {
                        arg_node = arg_node.m_parent;
                        p_RotateRight52(arg_node);
                    }
                    arg_node.m_parent.m_color = 1;
                    arg_node.m_parent.m_parent.m_color = -1;
                    p_RotateLeft52(arg_node.m_parent.m_parent);
                }
            }
        }
        m_root.m_color = 1;
        return 0;
    }

    public final boolean p_IsEmpty() {
        return m_root == null;
    }

    public final c_EnMapNode25 p_LastNode() {
        if (m_root == null) {
            return null;
        }
        c_EnMapNode25 t_node = m_root;
        while (t_node.m_right != null) {
            t_node = t_node.m_right;
        }
        return t_node;
    }

    public final int p_Length() {
        return p_Count3(false);
    }

    /**
     * Enumeration starts at the smallest key.
     */
    public final c_EnNodeEnumerator4 p_ObjectEnumerator() {
        return c_EnNodeEnumerator4.m_Create(p_FirstNode());
    }

    /**
     * Returns the removed node's value, or false when the key is absent, so a false result alone
     * does not show whether anything was removed.
     */
    public final boolean p_Remove3(String arg_key) {
        c_EnMapNode25 t_node = p_FindNode(arg_key);
        if (t_node == null) {
            return false;
        }
        // Read before p_RemoveNode20, which may overwrite this node with its predecessor's entry
        // or pass it to the pool.
        boolean t_v = t_node.p_Value();
        p_RemoveNode20(t_node);
        return t_v;
    }

    /**
     * Unlinks one node. With at most one child the node itself is spliced out; with two children
     * its in-order predecessor, the rightmost node of its left subtree, is spliced out instead
     * after its key and value are copied into arg_node. Example: removing 5 from a tree with 5 on
     * top, 3 left and 8 right copies 3 into the top node and unlinks the old 3 node.
     */
    public final int p_RemoveNode20(c_EnMapNode25 arg_node) {
        c_EnMapNode25 t_splice = null;
        c_EnMapNode25 t_child = null;
        if (arg_node.m_left == null) {
            t_splice = arg_node;
            t_child = arg_node.m_right;
        } else if (arg_node.m_right == null) {
            t_splice = arg_node;
            t_child = arg_node.m_left;
        } else {
            t_splice = arg_node.m_left;
            while (t_splice.m_right != null) {
                t_splice = t_splice.m_right;
            }
            t_child = t_splice.m_left;
            arg_node.m_key = t_splice.m_key;
            arg_node.m_value = t_splice.m_value;
        }
        // The spliced node has at most one child, which moves up into its place under t_parent.
        c_EnMapNode25 t_parent = t_splice.m_parent;
        if (t_child != null) {
            t_child.m_parent = t_parent;
        }
        if (m_pool != null) {
            t_splice.p_Clear20(m_pool, false);
        }
        m_count--;
        // The spliced node was the root, so its child becomes the root and no rebalancing runs.
        if (t_parent == null) {
            m_root = t_child;
            return 0;
        }
        if (t_splice == t_parent.m_left) {
            t_parent.m_left = t_child;
        } else {
            t_parent.m_right = t_child;
        }
        // Removing a red node leaves every black-height unchanged, so only a black splice needs
        // the fixup.
        if (t_splice.m_color == 1) {
            p_DeleteFixup19(t_child, t_parent);
        }
        return 0;
    }

    /**
     * Lifts the right child into arg_node's place, whether under its parent or as m_root; arg_node
     * becomes that child's left child and takes over the child's former left subtree. arg_node
     * must have a right child.
     */
    public final int p_RotateLeft52(c_EnMapNode25 arg_node) {
        c_EnMapNode25 t_child = arg_node.m_right;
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
     * Mirror of p_RotateLeft52: arg_node must have a left child, which rises into its place while
     * arg_node takes over that child's right subtree.
     */
    public final int p_RotateRight52(c_EnMapNode25 arg_node) {
        c_EnMapNode25 t_child = arg_node.m_left;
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
     * Walks down as p_FindNode does while remembering the last node visited and the last
     * comparison. An existing key only gets its value overwritten and null is returned; otherwise
     * a new red node is linked on the side given by the final t_cmp and returned.
     */
    public final c_EnMapNode25 p_Set6(String arg_key, boolean arg_value) {
        int t_cmp = 0;
        c_EnMapNode25 t_node = m_root;
        c_EnMapNode25 t_parent = null;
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
        // A pooled node is reused when the stack has one, initialised through p_Init42 with the
        // same arguments a fresh node receives.
        if (m_pool != null && m_pool.p_Length() > 0) {
            t_node = m_pool.p_Pop();
            t_node.p_Init42(arg_key, arg_value, -1, t_parent);
        } else {
            c_EnMapNode25 t_newNode = new c_EnMapNode25();
            t_node = t_newNode.m_EnMapNode_new(arg_key, arg_value, -1, t_parent);
        }
        m_count++;
        if (t_parent != null) {
            if (t_cmp > 0) {
                t_parent.m_right = t_node;
            } else {
                t_parent.m_left = t_node;
            }
            // The first node becomes m_root without the fixup; the fixup run by the next insert
            // ends by painting m_root black.
            p_InsertFixup52(t_node);
        } else {
            m_root = t_node;
        }
        return t_node;
    }

    /**
     * Fills an array of p_Length entries by stepping through successors from the first node, or
     * predecessors from the last when arg_reverse is true, giving keys in ascending or descending
     * p_Compare order. The loop also stops after t_count keys, keeping writes inside the array.
     * With a count of 0 the shared empty array is returned.
     */
    public final String[] p_ToKeyArray(boolean arg_reverse) {
        String[] t_keys = bb_std_lang.emptyStringArray;
        int t_count = p_Length();
        if (t_count > 0) {
            t_keys = bb_std_lang.resize(t_keys, t_count);
            int t_i = 0;
            c_EnMapNode25 t_node = null;
            if (arg_reverse) {
                t_node = p_LastNode();
            } else {
                t_node = p_FirstNode();
            }
            while (t_node != null) {
                t_keys[t_i] = t_node.m_key;
                if (arg_reverse) {
                    t_node = t_node.p_PrevNode();
                } else {
                    t_node = t_node.p_NextNode();
                }
                t_i++;
                if (t_i >= t_count) {
                    break;
                }
            }
        }
        return t_keys;
    }

    /**
     * Acts only when the requested state differs from the current one: enabling creates a new
     * empty stack, disabling drops the pool together with any nodes it holds.
     */
    public final int p_UseNodePooling(boolean arg_enable) {
        if ((m_pool != null) == arg_enable) {
            return 0;
        }
        m_pool = arg_enable ? new c_Stack86().m_Stack_new() : null;
        return 0;
    }
}
