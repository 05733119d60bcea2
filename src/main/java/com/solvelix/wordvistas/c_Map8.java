package com.solvelix.wordvistas;

/**
 * String-keyed map base of c_StringMap5. No caller stores anything in it, so it carries only the
 * constructor and the abstract key order.
 */
abstract class c_Map8 {
	/**
	 * The class has no fields, so there is nothing to reset; it returns this for chaining.
	 */
	public final c_Map8 m_Map_new() {
		return this;
	}

	public abstract int p_Compare(String t_lhs, String t_rhs);
}
