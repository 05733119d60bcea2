package com.solvelix.wordvistas;

/**
 * Red-black tree node with a String key and a c_AssetGroup value; colour and parent links are kept
 * by the owning map.
 */
class c_Node21 {
	String m_key = "";
	c_Node21 m_right = null;
	c_Node21 m_left = null;
	c_AssetGroup m_value = null;
	int m_color = 0;
	c_Node21 m_parent = null;

	public final c_Node21 m_Node_new(String t_key, c_AssetGroup t_value, int t_color, c_Node21 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
