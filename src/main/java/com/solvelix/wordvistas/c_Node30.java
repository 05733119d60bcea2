/*
 * Holds one String-keyed c_JSONDataItem entry whose parent links let p_NextNode step to the
 * in-order successor without a stack.
 */
package com.solvelix.wordvistas;

/**
 * Red-black tree node with a String key and a c_JSONDataItem value; colour and parent links are
 * kept by the owning map.
 */
class c_Node30 {
	String m_key = "";
	c_Node30 m_right = null;
	c_Node30 m_left = null;
	c_JSONDataItem m_value = null;
	int m_color = 0;
	c_Node30 m_parent = null;

	public final c_Node30 m_Node_new(String t_key, c_JSONDataItem t_value, int t_color, c_Node30 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}

	/**
	 * Adds this subtree's node count to t_n, recursing left then right; a leaf called with 0
	 * returns 1.
	 */
	public final int p_Count2(int t_n) {
		if (this.m_left != null) {
			t_n = this.m_left.p_Count2(t_n);
		}
		if (this.m_right != null) {
			t_n = this.m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}

	public final String p_Key() {
		return this.m_key;
	}

	public final c_Node30 p_NextNode() {
		c_Node30 t_node = null;
		if (this.m_right != null) {
			t_node = this.m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		// With no right child, the successor is the first ancestor reached from its left side, or
		// null after the last node.
		t_node = this;
		c_Node30 t_parent = this.m_parent;
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}

	public final c_JSONDataItem p_Value() {
		return this.m_value;
	}
}
