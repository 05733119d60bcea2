/*
 * Node of a binary tree map from String keys to c_SpineAtlasData values, with parent links and an
 * int color.
 */
package com.solvelix.wordvistas;

class c_EnMapNode18 {
	String m_key = "";
	c_EnMapNode18 m_right = null;
	c_EnMapNode18 m_left = null;
	c_SpineAtlasData m_value = null;
	int m_color = 0;
	c_EnMapNode18 m_parent = null;

	public final c_EnMapNode18 m_EnMapNode_new(String t_key, c_SpineAtlasData t_value, int t_color, c_EnMapNode18 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}

	public final c_EnMapNode18 m_EnMapNode_new2() {
		return this;
	}

	public final int p_Init35(String t_key, c_SpineAtlasData t_value, int t_color, c_EnMapNode18 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		// Unlike the constructor, this clears both children for reuse.
		m_left = null;
		m_right = null;
		return 0;
	}
}
