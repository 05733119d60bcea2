/*
 * Node of a binary tree map from int keys to c_EnList4 values, with parent links and an int color.
 * It can be reset by p_Init29 and stepped forward in key order with p_NextNode.
 */
package com.solvelix.wordvistas;

class c_EnMapNode15 {
	c_EnMapNode15 m_left = null;
	c_EnMapNode15 m_right = null;
	c_EnMapNode15 m_parent = null;
	c_EnList4 m_value = null;
	int m_key = 0;
	int m_color = 0;

	public final c_EnMapNode15 m_EnMapNode_new(int t_key, c_EnList4 t_value, int t_color, c_EnMapNode15 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	public final c_EnMapNode15 m_EnMapNode_new2() {
		return this;
	}

	public final int p_Init29(int t_key, c_EnList4 t_value, int t_color, c_EnMapNode15 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Nulling the children makes a reset node a detached leaf.
		m_left = null;
		m_right = null;
		return 0;
	}

	/**
	 * Returns the in-order successor, or null once the climb passes the root from a right child.
	 */
	public final c_EnMapNode15 p_NextNode() {
		c_EnMapNode15 t_node = null;
		if (m_right != null) {
			t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_EnMapNode15 t_parent = m_parent;
		while ((t_parent != null) && (t_node == t_parent.m_right)) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
}
