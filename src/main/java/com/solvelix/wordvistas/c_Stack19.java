package com.solvelix.wordvistas;

/**
 * Growable stack of c_EnMapNode4; only the first m_length slots of m_data are live.
 */
class c_Stack19 {
	c_EnMapNode4[] m_data = new c_EnMapNode4[0];
	int m_length = 0;

	static c_EnMapNode4 m_NIL;

	public final c_Stack19 m_Stack_new() {
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}

	/**
	 * No empty check: popping at length 0 makes m_length -1 and the array index throws.
	 */
	public final c_EnMapNode4 p_Pop() {
		// Decrement first so m_length points at the top item, whose slot is then cleared to m_NIL.
		this.m_length -= 1;
		c_EnMapNode4 t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack19.m_NIL;
		return t_v;
	}
}
