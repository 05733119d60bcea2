/*
 * Node of a binary tree map from String keys to c_AppStoreProduct values, with parent links and an
 * int color. It is reset for reuse with p_Init24 and released with p_Clear14 into a c_Stack45.
 */
package com.solvelix.wordvistas;

class c_EnMapNode12 {
	String m_key = "";
	c_EnMapNode12 m_right = null;
	c_EnMapNode12 m_left = null;
	c_AppStoreProduct m_value = null;
	int m_color = 0;
	c_EnMapNode12 m_parent = null;

	public final c_EnMapNode12 m_EnMapNode_new(String t_key, c_AppStoreProduct t_value, int t_color, c_EnMapNode12 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	/**
	 * Pushes the whole subtree, children first, when t_recycle is true; otherwise it pushes only
	 * this node. With a null t_stack, nodes are unlinked but kept nowhere.
	 */
	public final int p_Clear14(c_Stack45 t_stack, boolean t_recycle) {
		if (t_recycle) {
			if (m_left != null) {
				m_left.p_Clear14(t_stack, t_recycle);
			}
			if (m_right != null) {
				m_right.p_Clear14(t_stack, t_recycle);
			}
		}
		m_parent = null;
		m_left = null;
		m_right = null;
		if (t_stack != null) {
			t_stack.p_Push386(this);
		}
		return 0;
	}

	public final int p_Init24(String t_key, c_AppStoreProduct t_value, int t_color, c_EnMapNode12 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Clears children so a reused node has no leftover links.
		m_left = null;
		m_right = null;
		return 0;
	}

	public final c_EnMapNode12 m_EnMapNode_new2() {
		return this;
	}
}
