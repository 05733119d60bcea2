package com.solvelix.wordvistas;

/**
 * Red-black tree node with an int key and a c_IOnAnalyticsData value; colour and parent links are
 * kept by the owning map.
 */
class c_Node28 {
	int m_key = 0;
	c_Node28 m_right = null;
	c_Node28 m_left = null;
	c_IOnAnalyticsData m_value = null;
	int m_color = 0;
	c_Node28 m_parent = null;

	/**
	 * Children are not set, and the parent's child link is not written here either.
	 */
	public final c_Node28 m_Node_new(int t_key, c_IOnAnalyticsData t_value, int t_color, c_Node28 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	/**
	 * In-order successor: leftmost node of the right subtree, else the first ancestor reached from
	 * a left child. Null after the last node.
	 */
	public final c_Node28 p_NextNode() {
		c_Node28 t_node = null;
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this;
		c_Node28 t_parent = this.m_parent;
		// Keys 1, 2, 3 with 2 on top: node 1 returns 2, and node 3 returns null.
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
}
