package com.solvelix.wordvistas;

/**
 * Map base of c_StringMap8. No caller stores anything in it or compares keys, so it carries only
 * the constructor.
 */
abstract class c_Map14 {
	/**
	 * Returns this so creation and setup chain in one expression.
	 */
	public final c_Map14 m_Map_new() {
		return this;
	}
}
