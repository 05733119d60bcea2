/*
 * Node of a binary tree map from String keys to c_OfferCooldown values, with parent links and an
 * int color it never reads itself. p_Init23 resets a node for reuse, and p_Clear13 unlinks nodes
 * and pushes them onto a c_Stack44.
 */
package com.solvelix.wordvistas;

class c_EnMapNode11 {
	c_EnMapNode11 m_left = null;
	c_EnMapNode11 m_right = null;
	c_EnMapNode11 m_parent = null;
	String m_key = "";
	c_OfferCooldown m_value = null;
	int m_color = 0;

	public final c_EnMapNode11 m_EnMapNode_new(String t_key, c_OfferCooldown t_value, int t_color, c_EnMapNode11 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	/**
	 * When t_recycle is true, the left and right subtrees are cleared before this node, so all of
	 * them reach t_stack. Otherwise the children are only cut off.
	 */
	public final int p_Clear13(c_Stack44 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear13(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear13(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push383(this);
		}
		return 0;
	}

	public final int p_Init23(String t_key, c_OfferCooldown t_value, int t_color, c_EnMapNode11 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Child links are nulled so a recycled node starts detached.
		m_left = null;
		m_right = null;
		return 0;
	}

	/**
	 * In-order successor, or null when this is the last node in key order.
	 */
	public final c_EnMapNode11 p_NextNode() {
		c_EnMapNode11 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode11 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_EnMapNode11 m_EnMapNode_new2() {
		return this;
	}
}
