package com.solvelix.wordvistas;

/**
 * Red-black tree node with a String key and a String value; colour and parent links are kept by the
 * owning map.
 */
class c_Node20 {
	String m_key = "";
	c_Node20 m_right = null;
	c_Node20 m_left = null;
	String m_value = "";
	int m_color = 0;
	c_Node20 m_parent = null;

	public final c_Node20 m_Node_new(String t_key, String t_value, int t_color, c_Node20 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	/**
	 * Adds this subtree's node count to t_n; recursion depth equals tree height.
	 */
	public final int p_Count2(int t_n) {
		if (this.m_left != null) {
			t_n = this.m_left.p_Count2(t_n);
		}
		if (this.m_right != null) {
			t_n = this.m_right.p_Count2(t_n);
		}
		// The +1 counts this node after both subtrees, so p_Count2(0) on a root with two leaves
		// gives 3.
		return t_n + 1;
	}
}
