package com.solvelix.wordvistas;

/**
 * Ordered map from String keys to c_PartData values, kept as a red-black tree; key order comes only
 * from the subclass Compare.
 */
abstract class c_Map26 {
	c_Node24 m_root = null;

	public final c_Map26 m_Map_new() {
		this.m_root = null;
		return this;
	}

	/**
	 * Lookups branch on the sign only; zero is treated as the same key.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);

	/**
	 * Returns null when no key compares equal.
	 */
	public final c_Node24 p_FindNode(String t_key) {
		c_Node24 t_node = this.m_root;
		while (t_node != null) {
			int t_cmp = this.p_Compare(t_key, t_node.m_key);
			if (t_cmp > 0) {
				t_node = t_node.m_right;
			} else if (t_cmp < 0) {
				t_node = t_node.m_left;
			} else {
				return t_node;
			}
		}
		// Reached only with t_node null, so the result is null.
		return t_node;
	}

	/**
	 * An absent key gives null, the same as a stored null.
	 */
	public final c_PartData p_Get7(String t_key) {
		c_Node24 t_node = this.p_FindNode(t_key);
		if (t_node != null) {
			return t_node.m_value;
		}
		return null;
	}
}
