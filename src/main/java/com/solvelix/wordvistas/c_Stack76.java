/*
 * Last-in-first-out stack of c_EnMapNode21 references: p_Push535 appends and grows the array when
 * full, and p_Pop returns the newest entry and blanks its slot with m_NIL.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_EnMapNode21; only the first m_length slots of m_data are live.
 */
class c_Stack76 {
	c_EnMapNode21[] m_data = new c_EnMapNode21[0];
	int m_length = 0;

	static c_EnMapNode21 m_NIL;

	public final c_Stack76 m_Stack_new() {
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}

	/**
	 * Requires a non-empty stack; with m_length 3, slot 2 is read and blanked.
	 */
	public final c_EnMapNode21 p_Pop() {
		this.m_length -= 1;
		c_EnMapNode21 t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack76.m_NIL;
		return t_v;
	}

	public final void p_Push535(c_EnMapNode21 t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnMapNode21[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnMapNode21.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
