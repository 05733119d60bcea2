package com.solvelix.wordvistas;

/**
 * String-keyed map base of c_StringMap19, which is only used as a parameter type; nothing is
 * stored, so only the abstract key order is declared.
 */
abstract class c_Map27 {
	/**
	 * Sign of the result orders keys; zero marks equal keys.
	 */
	public abstract int p_Compare(String t_lhs, String t_rhs);
}
