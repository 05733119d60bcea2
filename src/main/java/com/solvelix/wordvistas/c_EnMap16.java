package com.solvelix.wordvistas;

/**
 * Ordered map from String keys to c_ParticleData values, kept as a red-black tree. Color -1 is red
 * and 1 is black; key order comes only from the subclass Compare.
 */
abstract class c_EnMap16 {
	/**
	 * Null means pooling is off, and p_Set52 then always allocates a fresh node.
	 */
	c_Stack59 m_pool = null;
	c_EnMapNode16 m_root = null;
	/**
	 * Counts linked nodes. Overwriting the value of an existing key does not change it.
	 */
	int m_count = 0;
	static boolean m_poolByDefault;

	/**
	 * Pooling is switched on here only when the static default is set, so changing m_poolByDefault
	 * affects maps built afterwards, not existing ones.
	 */
	public final c_EnMap16 m_EnMap_new() {
		if (m_poolByDefault) {
			this.p_UseNodePooling(true);
		}
		return this;
	}

	/**
	 * Positive sends a search right, negative left, and zero means equal keys. The same pair must
	 * always give the same sign, or finds miss stored keys.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);

	/**
	 * p_Compare decides the order. Returns null when no key compares equal.
	 */
	public final c_EnMapNode16 p_FindNode(String t_key) {
		c_EnMapNode16 t_node = this.m_root;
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
	 * An absent key gives null, the same as a stored null.
	 */
	public final c_ParticleData p_Get7(String t_key) {
		c_EnMapNode16 t_node = this.p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}

	/**
	 * New nodes come in red (-1). Repeat while a red parent breaks the no-red-red rule. The
	 * grandparent check stops at the root's children.
	 */
	public final int p_InsertFixup38(c_EnMapNode16 t_node) {
		while (t_node.m_parent != null && t_node.m_parent.m_color == -1 && t_node.m_parent.m_parent != null) {
			if (t_node.m_parent == t_node.m_parent.m_parent.m_left) {
				c_EnMapNode16 t_uncle = t_node.m_parent.m_parent.m_right;
				// Red uncle: recolor parent, uncle and grandparent, then continue from the grandparent.
				if (t_uncle != null && t_uncle.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle.m_color = 1;
					// t_uncle.m_parent is the grandparent. Once red, it may clash with its own red
					// parent, which the next pass checks.
					t_uncle.m_parent.m_color = -1;
					t_node = t_uncle.m_parent;
				} else {
					// An inner node is rotated outward first, so one rotation of the grandparent
					// finishes the fix.
					if (t_node == t_node.m_parent.m_right) {
						// After this rotation t_node is the old parent, now on the outer side, so
						// it is handled like the outer case.
						t_node = t_node.m_parent;
						this.p_RotateLeft38(t_node);
					}
					// The black parent ends on top after the rotation, so the loop ends on the
					// next check.
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateRight38(t_node.m_parent.m_parent);
				}
			} else {
				c_EnMapNode16 t_uncle2 = t_node.m_parent.m_parent.m_left;
				if (t_uncle2 != null && t_uncle2.m_color == -1) {
					t_node.m_parent.m_color = 1;
					t_uncle2.m_color = 1;
					t_uncle2.m_parent.m_color = -1;
					t_node = t_uncle2.m_parent;
				} else {
					if (t_node == t_node.m_parent.m_left) {
						t_node = t_node.m_parent;
						this.p_RotateRight38(t_node);
					}
					t_node.m_parent.m_color = 1;
					t_node.m_parent.m_parent.m_color = -1;
					this.p_RotateLeft38(t_node.m_parent.m_parent);
				}
			}
		}
		// The root is always black after a fixup.
		this.m_root.m_color = 1;
		return 0;
	}

	/**
	 * The right child takes the node's place, including as root. Parent links are kept consistent.
	 */
	public final int p_RotateLeft38(c_EnMapNode16 t_node) {
		// t_node must have a right child; a null one throws here.
		c_EnMapNode16 t_child = t_node.m_right;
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
	 * Mirror of p_RotateLeft38: the left child takes the node's place, and t_node must have a left
	 * child.
	 */
	public final int p_RotateRight38(c_EnMapNode16 t_node) {
		c_EnMapNode16 t_child = t_node.m_left;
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
	public final c_EnMapNode16 p_Set52(String t_key, c_ParticleData t_value) {
		// With an empty tree no comparison runs and t_parent stays null, so this 0 never picks a
		// side.
		int t_cmp = 0;
		c_EnMapNode16 t_node = this.m_root;
		c_EnMapNode16 t_parent = null;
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
				return null;
			}
		}
		// Pooled nodes are reused through p_Init32; otherwise a fresh node is allocated. Either way it
		// starts red (-1) under t_parent.
		if (this.m_pool != null && this.m_pool.p_Length() > 0) {
			t_node = this.m_pool.p_Pop();
			t_node.p_Init32(t_key, t_value, -1, t_parent);
		} else {
			t_node = new c_EnMapNode16().m_EnMapNode_new(t_key, t_value, -1, t_parent);
		}
		this.m_count++;
		if (t_parent != null) {
			// t_cmp still holds the last comparison against t_parent, which picks the side.
			if (t_cmp > 0) {
				t_parent.m_right = t_node;
			} else {
				t_parent.m_left = t_node;
			}
			this.p_InsertFixup38(t_node);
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
		// Whether a pool exists stands for the current state, so enabling again keeps the existing
		// pool.
		if ((this.m_pool != null) == t_enable) {
			return 0;
		}
		this.m_pool = t_enable ? new c_Stack59().m_Stack_new() : null;
		return 0;
	}
}
