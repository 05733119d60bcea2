package com.solvelix.wordvistas;

/**
 * Ordered map from String keys to c_SpineAtlasData values, kept as a red-black tree. Color -1 is
 * red and 1 is black; key order comes only from the subclass Compare.
 */
abstract class c_EnMap18 {
	/**
	 * Null means pooling is off; p_UseNodePooling creates or drops it.
	 */
	c_Stack65 m_pool = null;
	c_EnMapNode18 m_root = null;
	int m_count = 0;
	static boolean m_poolByDefault;

	/**
	 * Pooling is switched on here only when the static default is set, so changing m_poolByDefault
	 * affects maps built afterwards, not existing ones.
	 */
	public final c_EnMap18 m_EnMap_new() {
		if (m_poolByDefault) {
			this.p_UseNodePooling(true);
		}
		return this;
	}

	/**
	 * Positive, negative or zero, where zero means the two keys are the same entry.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);

	/**
	 * Does nothing if the requested state matches the current one. Turning pooling off drops every
	 * pooled node.
	 */
	public final int p_UseNodePooling(boolean t_enable) {
		if ((this.m_pool != null) == t_enable) {
			return 0;
		}
		this.m_pool = t_enable ? new c_Stack65().m_Stack_new() : null;
		return 0;
	}
}
