package com.solvelix.wordvistas;

/**
 * Red-black tree node with a float key and a c_IdleSyncTimer value; colour and parent links are
 * kept by the owning map.
 */
class c_Node32 {
	float m_key = 0.0f;
	c_Node32 m_right = null;
	c_Node32 m_left = null;
	c_IdleSyncTimer m_value = null;
	int m_color = 0;
	c_Node32 m_parent = null;

	/**
	 * Sets the upward link only; the parent's child link is not written here.
	 */
	public final c_Node32 m_Node_new(float t_key, c_IdleSyncTimer t_value, int t_color, c_Node32 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
}
