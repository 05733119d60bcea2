/*
 * Node of a binary tree map from String keys to c_SpineNodeAttachment values, with parent links
 * and an int color. p_Init34 resets a node for reuse, p_Clear17 releases nodes into a c_Stack63,
 * and p_NextNode steps through keys in order.
 */
package com.solvelix.wordvistas;

class c_EnMapNode17 {
	c_EnMapNode17 m_left = null;
	c_EnMapNode17 m_right = null;
	c_EnMapNode17 m_parent = null;
	c_SpineNodeAttachment m_value = null;
	String m_key = "";
	int m_color = 0;

	public final c_EnMapNode17 m_EnMapNode_new(String t_key, c_SpineNodeAttachment t_value, int t_color, c_EnMapNode17 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	public final c_EnMapNode17 m_EnMapNode_new2() {
		return this;
	}

	/**
	 * With t_recycle true, the subtree is cleared depth-first, children before this node, so all
	 * its nodes land on t_stack. Key and value are not cleared.
	 */
	public final int p_Clear17(c_Stack63 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear17(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear17(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push481(this);
		}
		return 0;
	}

	public final int p_Init34(String t_key, c_SpineNodeAttachment t_value, int t_color, c_EnMapNode17 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Children are reset so a recycled node joins the tree as a leaf.
		m_left = null;
		m_right = null;
		return 0;
	}

	/**
	 * In-order successor, or null after the last node.
	 */
	public final c_EnMapNode17 p_NextNode() {
		c_EnMapNode17 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode17 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_SpineNodeAttachment p_Value() {
		return m_value;
	}

	/**
	 * Always returns null after storing the value.
	 */
	public final c_SpineNodeAttachment p_Value9(c_SpineNodeAttachment t_val) {
		m_value = t_val;
		return null;
	}
}
