package com.solvelix.wordvistas;

/**
 * Ordered map from String keys to c_IOnStoreBuyProductComplete values, kept as a red-black tree;
 * key order comes only from the subclass Compare.
 */
abstract class c_Map31 {
	c_Node29 m_root = null;

	public final c_Map31 m_Map_new() {
		this.m_root = null;
		return this;
	}

	/**
	 * Positive means t_lhs sorts after t_rhs, negative before, and zero marks the same key that
	 * p_Set61 overwrites and p_Remove3 removes.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);

	/**
	 * Restores black height after a black node was spliced out. t_node may be null (an empty child
	 * slot), which is why the parent is passed separately. A null node counts as black. Color -1 is
	 * red, 1 is black.
	 */
	public final int p_DeleteFixup44(c_Node29 t_node, c_Node29 t_parent) {
		// Loop while the node is "doubly black": not the root, and either absent or black.
		while (t_node != this.m_root && (t_node == null || t_node.m_color == 1)) {
			// A null t_node equals t_parent.m_left only when the left slot is the emptied one; if
			// it was the right slot, m_left holds the non-null sibling.
			if (t_node == t_parent.m_left) {
				c_Node29 t_sib = t_parent.m_right;
				// Red sibling: recolor and rotate so the new sibling is black.
				if (t_sib.m_color == -1) {
					t_sib.m_color = 1;
					t_parent.m_color = -1;
					this.p_RotateLeft44(t_parent);
					t_sib = t_parent.m_right;
				}
				// Sibling with two black children: paint it red and push the deficit up to the parent.
				if ((t_sib.m_left == null || t_sib.m_left.m_color == 1) && (t_sib.m_right == null || t_sib.m_right.m_color == 1)) {
					t_sib.m_color = -1;
					t_node = t_parent;
					// Moving the deficit up; a red parent ends the loop and is painted black at
					// the end.
					t_parent = t_parent.m_parent;
				} else {
					// Far child black means the near child is red; rotate it to the far side first.
					if (t_sib.m_right == null || t_sib.m_right.m_color == 1) {
						// The far child is black and the sibling's children are not both black, so
						// m_left is red and non-null.
						t_sib.m_left.m_color = 1;
						t_sib.m_color = -1;
						this.p_RotateRight44(t_sib);
						t_sib = t_parent.m_right;
					}
					t_sib.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					// m_right is red at this point, so it is non-null.
					t_sib.m_right.m_color = 1;
					this.p_RotateLeft44(t_parent);
					// Setting t_node to the root ends the loop; the deficit is resolved.
					t_node = this.m_root;
				}
			} else {
				c_Node29 t_sib2 = t_parent.m_left;
				if (t_sib2.m_color == -1) {
					t_sib2.m_color = 1;
					t_parent.m_color = -1;
					this.p_RotateRight44(t_parent);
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
						this.p_RotateLeft44(t_sib2);
						t_sib2 = t_parent.m_left;
					}
					t_sib2.m_color = t_parent.m_color;
					t_parent.m_color = 1;
					t_sib2.m_left.m_color = 1;
					this.p_RotateRight44(t_parent);
					t_node = this.m_root;
				}
			}
		}
		// A red node that ends the loop absorbs the missing black.
		if (t_node != null) {
			// This also keeps the root black when the loop stopped at the root.
			t_node.m_color = 1;
		}
		return 0;
	}

	/**
	 * Returns null when no key compares equal.
	 */
	public final c_Node29 p_FindNode(String t_key) {
		c_Node29 t_node = this.m_root;
		while (t_node != null) {
			int t_cmp = this.p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return t_node;
			}
		}
		return t_node;
	}

	/**
	 * An absent key gives null, the same as a stored null.
	 */
	public final c_IOnStoreBuyProductComplete p_Get7(String t_key) {
		c_Node29 t_node = this.p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}

	/**
	 * Red-black rebalancing after an insert (color -1 = red, 1 = black).
	 */
	public final int p_InsertFixup44(c_Node29 t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node29 t_uncle = t_node.m_parent.m_parent.m_right;
				// Red uncle: recolor parent, uncle and grandparent, then continue from the grandparent.
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					// An inner node is rotated outward first, so one rotation of the grandparent
					// finishes the fix.
					if (t_node == t_node.m_parent.m_right) {
						t_node = t_node.m_parent;
						this.p_RotateLeft44(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateRight44(t_node.m_parent.m_parent);
				}
			} else {
				c_Node29 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						this.p_RotateRight44(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateLeft44(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always black after a fixup.
		this.m_root.m_color = 1;
		return 0;
	}

	/**
	 * Returns 1 when the key was found and removed, 0 when it was absent.
	 */
	public final int p_Remove3(String t_key) {
		// An absent key leaves the tree untouched.
		c_Node29 t_node = this.p_FindNode(t_key);
		if (t_node == null) {
			return 0;
		}
		// When the found node has two children, it stays in the tree with its predecessor's entry,
		// and the predecessor node is the one unlinked.
		this.p_RemoveNode44(t_node);
		return 1;
	}

	/**
	 * t_node must belong to this tree. A leaf splices itself with a null t_child.
	 */
	public final int p_RemoveNode44(c_Node29 t_node) {
		c_Node29 t_splice = null;
		c_Node29 t_child = null;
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
		c_Node29 t_parent = t_splice.m_parent;
		if (t_child != null) {
			t_child.m_parent = t_parent;
		}
		// The spliced node was the root, so its only child, or null for an emptied map, becomes
		// the root.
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
			// t_child may be null, so t_parent tells the fixup which slot lost the black node.
			this.p_DeleteFixup44(t_child, t_parent);
		}
		return 0;
	}

	/**
	 * Keeps in-order key order and moves m_root when the rotated node was the root.
	 */
	public final int p_RotateLeft44(c_Node29 t_node) {
		// t_node must have a right child, or this throws NullPointerException.
		c_Node29 t_child = t_node.m_right;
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

	public final int p_RotateRight44(c_Node29 t_node) {
		c_Node29 t_child = t_node.m_left;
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
	 * Returns true only for a new key. An existing key gets its value replaced and returns false.
	 */
	public final boolean p_Set61(String t_key, c_IOnStoreBuyProductComplete t_value) {
		c_Node29 t_node = this.m_root;
		c_Node29 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = this.p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				// The first stored key object is kept; only the value is replaced.
				t_node.m_value = t_value;
				return false;
			}
		}
		// New nodes start red (-1); t_cmp still holds the last comparison against t_parent, which picks
		// the side.
		t_node = new c_Node29().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			this.p_InsertFixup44(t_node);
		} else {
			// The first node stays red until the next insert's fixup paints the root black.
			this.m_root = t_node;
		}
		return true;
	}
}
