package com.solvelix.wordvistas;

/**
 * Red-black tree node with a String key and a c_GoogleAppEngineRequest value; colour and parent
 * links are kept by the owning map.
 */
class c_Node35 {
	String m_key = "";
	c_Node35 m_right = null;
	c_Node35 m_left = null;
	c_GoogleAppEngineRequest m_value = null;
	int m_color = 0;
	c_Node35 m_parent = null;

	/**
	 * In-order successor: leftmost node of the right subtree, else the first ancestor reached from
	 * a left child. Null after the last node.
	 */
	public final c_Node35 p_NextNode() {
		c_Node35 t_node = null;
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_Node35 t_parent = this.m_parent;
		// From the rightmost node every ancestor is reached from a right child, so the loop ends
		// at the root's null parent.
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
}
