package com.solvelix.wordvistas;

/**
 * Red-black tree node with a String key and a c_PartData value; colour and parent links are kept by
 * the owning map.
 */
class c_Node24 {
	/**
	 * Keys start empty, not null, until a node is set up.
	 */
	String m_key = "";
	c_Node24 m_right = null;
	c_Node24 m_left = null;
	c_PartData m_value = null;
	int m_color = 0;
	c_Node24 m_parent = null;
}
