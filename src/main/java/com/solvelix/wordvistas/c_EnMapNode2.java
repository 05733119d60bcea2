/*
 * Node of a binary tree map from int keys to c_Event values, with parent links and an int color.
 * It is reset by p_Init6 and released by p_Clear6 into a c_Stack11.
 */
package com.solvelix.wordvistas;

class c_EnMapNode2 {
	int m_key = 0;
	c_EnMapNode2 m_right = null;
	c_EnMapNode2 m_left = null;
	c_Event m_value = null;
	c_EnMapNode2 m_parent = null;
	int m_color = 0;

	public final c_EnMapNode2 m_EnMapNode_new(int t_key, c_Event t_value, int t_color, c_EnMapNode2 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	/**
	 * With t_recycle, the whole subtree reaches t_stack, children first. Without it, only this
	 * node is pushed. Key and value stay set.
	 */
	public final int p_Clear6(c_Stack11 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear6(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear6(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push107(this);
		}
		return 0;
	}

	public final int p_Init6(int t_key, c_Event t_value, int t_color, c_EnMapNode2 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Clears children so a reused node carries no old links.
		m_left = null;
		m_right = null;
		return 0;
	}

	public final c_Event p_Value() {
		return m_value;
	}

	/**
	 * Sets the value and returns null.
	 */
	public final c_Event p_Value3(c_Event t_val) {
		m_value = t_val;
		return null;
	}

	public final c_EnMapNode2 m_EnMapNode_new2() {
		return this;
	}
}
