/*
 * Node of a binary tree map from String keys to c_Offer values, linked through left, right and
 * parent pointers, with an int color the node itself never reads. A node is set up by the
 * constructor or reset by p_Init22 for reuse, and p_Clear12 unlinks it and hands it to a
 * c_Stack43.
 */
package com.solvelix.wordvistas;

class c_EnMapNode10 {
	c_EnMapNode10 m_left = null;
	c_EnMapNode10 m_right = null;
	c_EnMapNode10 m_parent = null;
	String m_key = "";
	c_Offer m_value = null;
	int m_color = 0;

	public final c_EnMapNode10 m_EnMapNode_new(String t_key, c_Offer t_value, int t_color, c_EnMapNode10 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	/**
	 * With t_recycle true the whole subtree is cleared children-first, so every node in it ends up
	 * on t_stack. With false, only this node is unlinked and pushed. Key and value are left as
	 * they were.
	 */
	public final int p_Clear12(c_Stack43 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear12(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear12(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push380(this);
		}
		return 0;
	}

	/**
	 * Returns t_n plus the nodes in this subtree. For a node with two leaf children and t_n 0, the
	 * left call returns 1, the right call 2, and this node returns 3.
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

	public final int p_Init22(String t_key, c_Offer t_value, int t_color, c_EnMapNode10 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Unlike the constructor, this clears both children, so a node reused from the recycle
		// stack keeps no stale links.
		m_left = null;
		m_right = null;
		return 0;
	}

	/**
	 * In-order successor: the leftmost node of the right subtree if there is one. Otherwise it
	 * climbs while the current node is a right child, returning the first parent reached from its
	 * left side, or null after the last node.
	 */
	public final c_EnMapNode10 p_NextNode() {
		c_EnMapNode10 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode10 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_Offer p_Value() {
		return m_value;
	}

	/**
	 * Replaces the stored value and always returns null.
	 */
	public final c_Offer p_Value6(c_Offer t_val) {
		m_value = t_val;
		return null;
	}

	public final c_EnMapNode10 m_EnMapNode_new2() {
		return this;
	}
}
