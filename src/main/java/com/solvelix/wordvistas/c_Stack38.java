package com.solvelix.wordvistas;

/**
 * Growable stack of c_EnMapNode9; only the first m_length slots of m_data are live.
 */
class c_Stack38 {
	/**
	 * Zero-length at start, so the first p_Push357 allocates ten slots.
	 */
	c_EnMapNode9[] m_data = new c_EnMapNode9[0];
	int m_length = 0;

	static c_EnMapNode9 m_NIL;

	public final c_Stack38 m_Stack_new() {
		return this;
	}

	public final void p_Push357(c_EnMapNode9 t_value) {
		// Grows only when full; capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnMapNode9[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnMapNode9.class);
		}
		// Write first, then count it as live.
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
