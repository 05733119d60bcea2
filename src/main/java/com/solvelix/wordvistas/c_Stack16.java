/*
 * Collects c_FontOverride values through p_Push203 and hands them out through the enumerator; no
 * member here removes them.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_FontOverride; only the first m_length slots of m_data are live.
 */
class c_Stack16 {
	c_FontOverride[] m_data = new c_FontOverride[0];
	int m_length = 0;

	static c_FontOverride m_NIL;

	public final c_Stack16 m_Stack_new() {
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator9 p_ObjectEnumerator() {
		return new c_Enumerator9().m_Enumerator_new(this);
	}

	public final void p_Push203(c_FontOverride t_value) {
		// A full array grows to twice its length plus 10, so capacity runs 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_FontOverride[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_FontOverride.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
