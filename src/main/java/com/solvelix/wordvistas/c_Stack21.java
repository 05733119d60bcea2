package com.solvelix.wordvistas;

/**
 * Growable stack of c_EnMapNode5; only the first m_length slots of m_data are live.
 */
class c_Stack21 {
	c_EnMapNode5[] m_data = new c_EnMapNode5[0];
	int m_length = 0;

	static c_EnMapNode5 m_NIL;

	/**
	 * Returns this unchanged; the instance starts empty with a zero-length array.
	 */
	public final c_Stack21 m_Stack_new() {
		return this;
	}
}
