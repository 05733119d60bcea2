/*
 * Node of a binary tree map from String keys to c_GameLevelGroup values, with parent links so that
 * p_NextNode and p_PrevNode can step through keys in order in either direction without a stack.
 * Nodes are reset by p_Init25, released to a c_Stack46 by p_Clear15, and counted per subtree by
 * p_Count2.
 */
package com.solvelix.wordvistas;

class c_EnMapNode13 {
	String m_key = "";
	c_EnMapNode13 m_right = null;
	c_EnMapNode13 m_left = null;
	c_GameLevelGroup m_value = null;
	c_EnMapNode13 m_parent = null;
	int m_color = 0;

	public final c_EnMapNode13 m_EnMapNode_new(String t_key, c_GameLevelGroup t_value, int t_color, c_EnMapNode13 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	/**
	 * Recursion clears the left subtree, then the right, then this node, so with t_recycle every
	 * node reaches t_stack. Key and value are kept.
	 */
	public final int p_Clear15(c_Stack46 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear15(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear15(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push396(this);
		}
		return 0;
	}

	/**
	 * Adds this subtree's size to t_n; recursion depth equals the subtree height.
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

	public final int p_Init25(String t_key, c_GameLevelGroup t_value, int t_color, c_EnMapNode13 t_parent) {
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
	 * Climbs while coming from a right child; the first parent reached from the left is next. A
	 * null result means this was the last node.
	 */
	public final c_EnMapNode13 p_NextNode() {
		c_EnMapNode13 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode13 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	/**
	 * Mirror of p_NextNode: the rightmost node of the left subtree, otherwise the first ancestor
	 * reached from its right side, or null at the first node.
	 */
	public final c_EnMapNode13 p_PrevNode() {
		c_EnMapNode13 t_node = null;
		if (m_left != null) {
			t_node = m_left;
			while (t_node.m_right != null) {
				t_node = t_node.m_right;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode13 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_left)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_GameLevelGroup p_Value() {
		return m_value;
	}

	/**
	 * Sets the value; the return is always null.
	 */
	public final c_GameLevelGroup p_Value7(c_GameLevelGroup t_val) {
		m_value = t_val;
		return null;
	}

	public final c_EnMapNode13 m_EnMapNode_new2() {
		return this;
	}
}
