package com.solvelix.wordvistas;

/**
 * Ordered map from int keys to boolean values, kept as a red-black tree. Color -1 is red and 1 is
 * black; key order comes only from the subclass Compare2.
 */
abstract class c_EnMap9 {
	c_Stack38 m_pool = null;
	c_EnMapNode9 m_root = null;
	int m_count = 0;
	static boolean m_poolByDefault;

	/**
	 * Pooling is switched on here only when the static default is set, so changing m_poolByDefault
	 * affects maps built afterwards, not existing ones.
	 */
	public final c_EnMap9 m_EnMap_new() {
		if (m_poolByDefault) {
			this.p_UseNodePooling(true);
		}
		return this;
	}

	/**
	 * Subclasses define key order here; every tree walk relies on it giving the same answer for
	 * the same pair of keys.
	 */
	public abstract int p_Compare2(int t_lhs, int t_rhs);

	/**
	 * Leftmost node, which holds the smallest key; null on an empty map.
	 */
	public final c_EnMapNode9 p_FirstNode() {
		if (this.m_root == null) {
			return null;
		}
		c_EnMapNode9 t_node = this.m_root;
		while (t_node.m_left != null) {
			t_node = t_node.m_left;
		}
		return t_node;
	}

	/**
	 * Does nothing if the requested state matches the current one. Turning pooling off drops every
	 * pooled node.
	 */
	public final int p_UseNodePooling(boolean t_enable) {
		// Whether m_pool is null is the on/off state, so enabling twice keeps the existing pool
		// and its nodes.
		if ((this.m_pool != null) == t_enable) {
			return 0;
		}
		this.m_pool = t_enable ? new c_Stack38().m_Stack_new() : null;
		return 0;
	}
}
