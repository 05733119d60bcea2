package com.solvelix.wordvistas;

/**
 * Growable stack of c_EnMapNode18; only the first m_length slots of m_data are live.
 */
class c_Stack65 {
	/**
	 * Package-visible fields; this class defines no methods that change them.
	 */
	c_EnMapNode18[] m_data = new c_EnMapNode18[0];
	int m_length = 0;

	static c_EnMapNode18 m_NIL;

	public final c_Stack65 m_Stack_new() {
		return this;
	}
}
