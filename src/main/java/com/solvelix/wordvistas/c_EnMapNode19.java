/*
 * Node of a binary tree map from String keys to c_SpineNodeAttachmentV2 values, with parent links
 * and an int color. p_Init36 resets a node for reuse, p_Clear18 releases nodes into a c_Stack71,
 * and p_NextNode steps through keys in order.
 */
package com.solvelix.wordvistas;

class c_EnMapNode19 {
	c_EnMapNode19 m_left = null;
	c_EnMapNode19 m_right = null;
	c_EnMapNode19 m_parent = null;
	c_SpineNodeAttachmentV2 m_value = null;
	String m_key = "";
	int m_color = 0;

	public final c_EnMapNode19 m_EnMapNode_new(String t_key, c_SpineNodeAttachmentV2 t_value, int t_color, c_EnMapNode19 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	public final c_EnMapNode19 m_EnMapNode_new2() {
		return this;
	}

	/**
	 * When t_recycle is set, the left and right subtrees are pushed before this node. Otherwise
	 * only this node goes to t_stack and its children are cut loose.
	 */
	public final int p_Clear18(c_Stack71 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear18(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear18(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push516(this);
		}
		return 0;
	}

	public final int p_Init36(String t_key, c_SpineNodeAttachmentV2 t_value, int t_color, c_EnMapNode19 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Children are cleared so no stale links survive reuse.
		m_left = null;
		m_right = null;
		return 0;
	}

	/**
	 * Returns the next node in key order, or null at the last node.
	 */
	public final c_EnMapNode19 p_NextNode() {
		c_EnMapNode19 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode19 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_SpineNodeAttachmentV2 p_Value() {
		return m_value;
	}

	/**
	 * Stores the value; the result is always null.
	 */
	public final c_SpineNodeAttachmentV2 p_Value10(c_SpineNodeAttachmentV2 t_val) {
		m_value = t_val;
		return null;
	}
}
