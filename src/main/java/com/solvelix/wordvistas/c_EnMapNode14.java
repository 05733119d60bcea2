/*
 * Node of a binary tree map from String keys to c_GameLevelSet values, with parent links that let
 * p_NextNode and p_PrevNode walk neighbours in key order without a stack. p_Init26 resets a node
 * for reuse, p_Clear16 releases nodes to a c_Stack47, and p_Count2 sizes a subtree.
 */
package com.solvelix.wordvistas;

class c_EnMapNode14 {
	String m_key = "";
	c_EnMapNode14 m_right = null;
	c_EnMapNode14 m_left = null;
	c_GameLevelSet m_value = null;
	c_EnMapNode14 m_parent = null;
	int m_color = 0;

	public final c_EnMapNode14 m_EnMapNode_new(String t_key, c_GameLevelSet t_value, int t_color, c_EnMapNode14 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	/**
	 * With t_recycle, the left and right subtrees are cleared first, so the stack receives every
	 * node, children before parents. Without it, only this node is pushed and its children are
	 * detached.
	 */
	public final int p_Clear16(c_Stack47 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear16(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear16(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push399(this);
		}
		return 0;
	}

	/**
	 * Returns t_n plus the node count below and including this node. A lone leaf with t_n 5
	 * returns 6.
	 */
	public final int p_Count2(int t_n) {
		if (m_left != null) {
			t_n = m_left.p_Count2(t_n);
		}
		if (m_right != null) {
			t_n = m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}

	public final int p_Init26(String t_key, c_GameLevelSet t_value, int t_color, c_EnMapNode14 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		m_left = null;
		m_right = null;
		return 0;
	}

	public final String p_Key() {
		return m_key;
	}

	/**
	 * Successor: the leftmost node under the right child, else the nearest ancestor whose left
	 * subtree holds this node; null at the end.
	 */
	public final c_EnMapNode14 p_NextNode() {
		c_EnMapNode14 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode14 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	/**
	 * Predecessor: the rightmost node under the left child, else the nearest ancestor whose right
	 * subtree holds this node; null at the start.
	 */
	public final c_EnMapNode14 p_PrevNode() {
		c_EnMapNode14 t_node = null;
		if (m_left != null) {
			t_node = m_left;
			while (t_node.m_right != null) {
				t_node = t_node.m_right;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode14 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_left)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_GameLevelSet p_Value() {
		return m_value;
	}

	/**
	 * Stores the new value and returns null.
	 */
	public final c_GameLevelSet p_Value8(c_GameLevelSet t_val) {
		m_value = t_val;
		return null;
	}

	public final c_EnMapNode14 m_EnMapNode_new2() {
		return this;
	}
}
