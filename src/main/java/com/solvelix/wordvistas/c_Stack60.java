/*
 * Collects c_Emitter references in push order in a growable array; it offers only appending,
 * counting and walking them through c_Enumerator13.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_Emitter; only the first m_length slots of m_data are live.
 */
class c_Stack60 {
	c_Emitter[] m_data = new c_Emitter[0];
	int m_length = 0;

	static c_Emitter m_NIL;

	public final c_Stack60 m_Stack_new() {
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator13 p_ObjectEnumerator() {
		return new c_Enumerator13().m_Enumerator_new(this);
	}

	public final void p_Push458(c_Emitter t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			// When full, the array grows to m_length*2+10 slots, so capacity runs 10, 30, 70.
			this.m_data = (c_Emitter[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_Emitter.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
