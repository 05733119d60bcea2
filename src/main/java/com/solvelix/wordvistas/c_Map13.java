package com.solvelix.wordvistas;

/**
 * Ordered map from String keys to c_Font2 values, kept as a red-black tree; key order comes only
 * from the subclass Compare.
 */
abstract class c_Map13 {
	c_Node15 m_root = null;

	/**
	 * Drops the whole tree by clearing the root, and returns this so creation and setup chain in
	 * one expression.
	 */
	public final c_Map13 m_Map_new() {
		this.m_root = null;
		return this;
	}

	/**
	 * Inserts only a new key and returns true; an existing key keeps its old value and false is
	 * returned.
	 */
	public final boolean p_Add12(String t_key, c_Font2 t_value) {
		c_Node15 t_node = this.m_root;
		c_Node15 t_parent = null;
		int t_cmp = 0;
		while (t_node != null) {
			t_parent = t_node;
			t_cmp = this.p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return false;
			}
		}
		// The new node starts red; t_cmp still holds the last comparison against t_parent and
		// picks the side.
		t_node = new c_Node15().m_Node_new(t_key, t_value, -1, t_parent);
		if (t_parent != null) {
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			this.p_InsertFixup14(t_node);
		} else {
			// A first node is stored red with no fixup; the next insert's fixup paints the root
			// black.
			this.m_root = t_node;
		}
		return true;
	}

	/**
	 * Zero means the same key. Answers must stay consistent for a pair, or lookups miss stored
	 * nodes.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);

	/**
	 * Returns null when no key compares equal.
	 */
	public final c_Node15 p_FindNode(String t_key) {
		c_Node15 t_node = this.m_root;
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
		// The loop only falls through with t_node at null.
		return t_node;
	}

	/**
	 * An absent key gives null, the same as a stored null.
	 */
	public final c_Font2 p_Get7(String t_key) {
		c_Node15 t_node = this.p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}

	/**
	 * Red-black rebalancing after an insert (color -1 = red, 1 = black).
	 */
	public final int p_InsertFixup14(c_Node15 t_node) {
		// Stops at a black parent, or when the parent is the root, which the last line blackens.
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_Node15 t_uncle = t_node.m_parent.m_parent.m_right;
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
						this.p_RotateLeft14(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateRight14(t_node.m_parent.m_parent);
				}
			} else {
				c_Node15 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						this.p_RotateRight14(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateLeft14(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always black after a fixup.
		this.m_root.m_color = 1;
		return 0;
	}

	/**
	 * Keeps in-order key order and moves m_root when the rotated node was the root.
	 */
	public final int p_RotateLeft14(c_Node15 t_node) {
		// Needs a right child on t_node, which becomes the new top of this subtree.
		c_Node15 t_child = t_node.m_right;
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
		// t_node.m_parent is overwritten only here, after its old parent was relinked to t_child.
		t_child.m_left = t_node;
		t_node.m_parent = t_child;
		return 0;
	}

	/**
	 * Mirror of RotateLeft14: needs a left child, which becomes the new top.
	 */
	public final int p_RotateRight14(c_Node15 t_node) {
		c_Node15 t_child = t_node.m_left;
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
}
