package com.solvelix.wordvistas;

/**
 * Red-black tree node with an int key and a c_Texture value; colour and parent links are kept by
 * the owning map.
 */
class c_Node4 {
	int m_key = 0;
	c_Node4 m_right = null;
	c_Node4 m_left = null;
	c_Texture m_value = null;
	int m_color = 0;
	c_Node4 m_parent = null;

	/**
	 * Writes the upward link only; the parent's child link is not set here.
	 */
	public final c_Node4 m_Node_new(int t_key, c_Texture t_value, int t_color, c_Node4 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
