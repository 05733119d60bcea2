/*
 * Collects c_DisplayMode values by pushing them and snapshots them as a plain array with
 * p_ToArray.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_DisplayMode; only the first m_length slots of m_data are live.
 */
class c_Stack2 {
	c_DisplayMode[] m_data = new c_DisplayMode[0];
	int m_length = 0;

	static c_DisplayMode m_NIL;

	public final c_Stack2 m_Stack_new() {
		return this;
	}

	public final void p_Push25(c_DisplayMode t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_DisplayMode[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DisplayMode.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final c_DisplayMode[] p_ToArray() {
		// The copy has exactly m_length slots and is a separate array, so later pushes do not
		// change it; the elements themselves are shared.
		c_DisplayMode[] t_t = new c_DisplayMode[this.m_length];
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			t_t[t_i] = this.m_data[t_i];
		}
		return t_t;
	}
}
