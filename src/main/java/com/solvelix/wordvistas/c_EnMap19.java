package com.solvelix.wordvistas;

/**
 * Ordered map from String keys to c_SpineNodeAttachmentV2 values, kept as a red-black tree. Color
 * -1 is red and 1 is black; key order comes only from the subclass Compare.
 */
abstract class c_EnMap19 {
	/**
	 * Null means pooling is off; p_UseNodePooling creates or drops it.
	 */
	c_Stack71 m_pool = null;
	c_EnMapNode19 m_root = null;
	/**
	 * Cached size. p_Set55 raises it only for new keys, p_RemoveNode17 lowers it, and p_Clear
	 * resets it.
	 */
	int m_count = 0;
	static boolean m_poolByDefault;

	/**
	 * Pooling is switched on here only when the static default is set, so changing m_poolByDefault
	 * affects maps built afterwards, not existing ones.
	 */
	public final c_EnMap19 m_EnMap_new() {
		if (m_poolByDefault) {
			this.p_UseNodePooling(true);
		}
		return this;
	}

	/**
	 * Same as p_Set55: returns null when the key already existed and its value was replaced.
	 */
	public final c_EnMapNode19 p_Add24(String t_key, c_SpineNodeAttachmentV2 t_value) {
		return this.p_Set55(t_key, t_value);
	}

	/**
	 * Without a pool the tree is simply dropped for the garbage collector; either way the map is
	 * empty afterwards and m_count is 0.
	 */
	public final int p_Clear() {
		if (this.m_root == null) {
			return 0;
		}
		// with pooling on, the nodes go back to the pool for reuse
		if (this.m_pool != null) {
			this.m_root.p_Clear18(this.m_pool, true);
		}
		this.m_root = null;
		this.m_count = 0;
		return 0;
	}

	/**
	 * Must give a consistent order. Positive sends a key right, negative sends it left, and zero
	 * means the same key, so keys that compare equal share one entry.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);

	/**
	 * Restores black height after a black node was spliced out. t_node may be null (an empty child
	 * slot), which is why the parent is passed separately. A null node counts as black.
	 */
	public final int p_DeleteFixup17(c_EnMapNode19 t_node, c_EnMapNode19 t_parent) {
		// Loop while the node is "doubly black": not the root, and either absent or black.
		while (t_node != this.m_root && (t_node == null || t_node.m_color == 1)) {
			// A null t_node still matches its own empty slot, because the sibling slot on the
			// other side always holds a node.
			if (t_node == t_parent.m_left) {
				// Never null here. The side that lost a black node is one black short, so this
				// side holds at least one black node.
				c_EnMapNode19 t_sib = t_parent.m_right;
				// Red sibling: recolor and rotate so the new sibling is black.
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					this.p_RotateLeft40(t_parent);
					t_sib = t_parent.m_right;
				}
				// Sibling with two black children: paint it red and push the deficit up to the parent.
				if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					// If t_node reaches the root, t_parent may become null, but the loop test
					// stops before it is read.
					t_parent = t_parent.m_parent;
				} else {
					// Far child black means the near child is red; rotate it to the far side first.
					if (t_sib.m_right == null || t_sib.m_right.m_color == 1) {
						t_sib.m_left.m_color = 1;
						t_sib.m_color = -1;
						this.p_RotateRight40(t_sib);
						t_sib = t_parent.m_right;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib.m_right.m_color = 1;
					this.p_RotateLeft40(t_parent);
					// Making t_node the root ends the loop after this terminal case.
					t_node = this.m_root;
				}
			} else {
				// Mirror of the branch above, with left and right swapped.
				c_EnMapNode19 t_sib2 = t_parent.m_left;
				if (t_sib2.m_color == -1) {
					t_sib2.m_color = 1;
					t_parent.m_color = -1;
					this.p_RotateRight40(t_parent);
					t_sib2 = t_parent.m_left;
				}
				if ((t_sib2.m_right == null || t_sib2.m_right.m_color == 1) && (t_sib2.m_left == null || t_sib2.m_left.m_color == 1)) {
					t_sib2.m_color = -1;
					t_node = t_parent;
					t_parent = t_parent.m_parent;
				} else {
					if (t_sib2.m_left == null || t_sib2.m_left.m_color == 1) {
						t_sib2.m_right.m_color = 1;
						t_sib2.m_color = -1;
						this.p_RotateLeft40(t_sib2);
						t_sib2 = t_parent.m_left;
					}
					t_sib2.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib2.m_left.m_color = 1;
					this.p_RotateRight40(t_parent);
					t_node = this.m_root;
				}
			}
		}
		// A red node that ends the loop absorbs the missing black.
		if (t_node != null) {
			t_node.m_color = 1;
		}
		return 0;
	}

	/**
	 * p_Compare decides the order. Returns null when no key compares equal.
	 */
	public final c_EnMapNode19 p_FindNode(String t_key) {
		c_EnMapNode19 t_node = this.m_root;
		while (t_node != null) {
			int t_cmp = this.p_Compare(t_key, t_node.m_key);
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
	 * Leftmost node, which holds the smallest key; null on an empty map.
	 */
	public final c_EnMapNode19 p_FirstNode() {
		if (this.m_root == null) {
			return null;
		}
		c_EnMapNode19 t_node = this.m_root;
		while (t_node.m_left != null) {
			t_node = t_node.m_left;
		}
		return t_node;
	}

	/**
	 * An absent key gives null, the same as a stored null.
	 */
	public final c_SpineNodeAttachmentV2 p_Get7(String t_key) {
		c_EnMapNode19 t_node = this.p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}

	/**
	 * New nodes come in red (-1). Repeat while a red parent breaks the no-red-red rule. The
	 * grandparent check stops at the root's children.
	 */
	public final int p_InsertFixup40(c_EnMapNode19 t_node) {
		// A red parent without a grandparent is the root itself. The loop stops there, and the
		// final recolor blackens it.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_EnMapNode19 t_uncle = t_node.m_parent.m_parent.m_right;
				// Red uncle: recolor parent, uncle and grandparent, then continue from the grandparent.
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					// t_uncle.m_parent is the grandparent. Turning it red can clash with its own
					// parent, so the loop continues from it.
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					// An inner node is rotated outward first, so one rotation of the grandparent
					// finishes the fix.
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						this.p_RotateLeft40(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					// After this rotation the top of the subtree is black, so the loop ends.
					this.p_RotateRight40(t_node.m_parent.m_parent);
				}
			} else {
				c_EnMapNode19 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						this.p_RotateRight40(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateLeft40(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always black after a fixup.
		this.m_root.m_color = 1;
		return 0;
	}

	/**
	 * Tests the root, not m_count.
	 */
	public final boolean p_IsEmpty() {
		return this.m_root == null;
	}

	/**
	 * Returns the removed value, or null when the key is absent.
	 */
	public final c_SpineNodeAttachmentV2 p_Remove3(String t_key) {
		c_EnMapNode19 t_node = this.p_FindNode(t_key);
		if (t_node == null) {
			return null;
		}
		// Read first, because with two children p_RemoveNode17 overwrites this node's key and
		// value with its predecessor's.
		c_SpineNodeAttachmentV2 t_v = t_node.p_Value();
		this.p_RemoveNode17(t_node);
		return t_v;
	}

	/**
	 * t_node must belong to this tree. The node actually unlinked is t_node or its in-order
	 * predecessor, so a node reference held elsewhere may afterwards carry a different key.
	 */
	public final int p_RemoveNode17(c_EnMapNode19 t_node) {
		c_EnMapNode19 t_splice = null;
		c_EnMapNode19 t_child = null;
		// With at most one child, t_node itself is unlinked and that child moves up.
		if (t_node.m_left == null) {
			t_splice = t_node;
			t_child = t_node.m_right;
		} else if (t_node.m_right == null) {
			t_splice = t_node;
			t_child = t_node.m_left;
		} else {
			t_splice = t_node.m_left;
			while (t_splice.m_right != null) {
				t_splice = t_splice.m_right;
			}
			t_child = t_splice.m_left;
			// Both children exist, so the in-order predecessor (rightmost node of the left subtree)
			// takes this node's key and value, and that predecessor is unlinked instead. It has no
			// right child, so at most one child needs relinking.
			t_node.m_key = t_splice.m_key;
			t_node.m_value = t_splice.m_value;
		}
		c_EnMapNode19 t_parent = t_splice.m_parent;
		if (t_child != null) {
			t_child.m_parent = t_parent;
		}
		if (this.m_pool != null) {
			// The spliced node goes back to the pool only after its key and value were copied at the
			// two-children step.
			t_splice.p_Clear18(this.m_pool, false);
		}
		this.m_count--;
		// The removed node was the root, so its child, possibly null, becomes the root.
		if (t_parent == null) {
			this.m_root = t_child;
			return 0;
		}
		if (t_splice == t_parent.m_left) {
			t_parent.m_left = t_child;
		} else {
			t_parent.m_right = t_child;
		}
		// Only removing a black node (color 1) shortens a black path.
		if (t_splice.m_color == 1) {
			// t_child may be null, which is why t_parent is passed as well.
			this.p_DeleteFixup17(t_child, t_parent);
		}
		return 0;
	}

	/**
	 * The right child takes the node's place, including as root. Parent links are kept consistent.
	 */
	public final int p_RotateLeft40(c_EnMapNode19 t_node) {
		c_EnMapNode19 t_child = t_node.m_right;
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
			this.m_root = t_child;
		}
		t_child.m_left = t_node;
		t_node.m_parent = t_child;
		return 0;
	}

	/**
	 * Mirror of p_RotateLeft40: the left child takes the node's place, including as root.
	 */
	public final int p_RotateRight40(c_EnMapNode19 t_node) {
		c_EnMapNode19 t_child = t_node.m_left;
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
			this.m_root = t_child;
		}
		t_child.m_right = t_node;
		t_node.m_parent = t_child;
		return 0;
	}

	/**
	 * Returns null when the key already existed and only its value was replaced; otherwise returns
	 * the new node.
	 */
	public final c_EnMapNode19 p_Set55(String t_key, c_SpineNodeAttachmentV2 t_value) {
		// Stays 0 only on an empty tree, where it is never read.
		int t_cmp = 0;
		c_EnMapNode19 t_node = this.m_root;
		c_EnMapNode19 t_parent = null;
		while (t_node != null) {
			t_cmp = this.p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_parent = t_node;
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_parent = t_node;
				t_node = t_node.m_left;
			} else {
				t_node.m_value = t_value;
				// For an existing key, m_count and the tree shape stay unchanged.
				return null;
			}
		}
		// Pooled nodes are reused through p_Init36; otherwise a fresh node is allocated. Either way it
		// starts red (-1) under t_parent.
		if (this.m_pool != null && this.m_pool.p_Length() > 0) {
			t_node = this.m_pool.p_Pop();
			t_node.p_Init36(t_key, t_value, -1, t_parent);
		} else {
			t_node = new c_EnMapNode19().m_EnMapNode_new(t_key, t_value, -1, t_parent);
		}
		// Only new keys reach here, since replacements returned above.
		this.m_count++;
		if (t_parent != null) {
			// t_cmp still holds the last comparison against t_parent, which picks the side.
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			this.p_InsertFixup40(t_node);
		} else {
			this.m_root = t_node;
		}
		return t_node;
	}

	/**
	 * Does nothing if the requested state matches the current one. Turning pooling off drops every
	 * pooled node.
	 */
	public final int p_UseNodePooling(boolean t_enable) {
		if ((this.m_pool != null) == t_enable) {
			return 0;
		}
		this.m_pool = t_enable ? new c_Stack71().m_Stack_new() : null;
		return 0;
	}

	public final c_EnMapValues4 p_Values() {
		return c_EnMapValues4.m_Create(this);
	}
}
