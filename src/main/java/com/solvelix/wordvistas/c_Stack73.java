/*
 * Collects c_AnimaticPanel references in push order, for counting and for walking through
 * c_Enumerator18.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_AnimaticPanel; only the first m_length slots of m_data are live.
 */
class c_Stack73 {
	c_AnimaticPanel[] m_data = new c_AnimaticPanel[0];
	int m_length = 0;

	static c_AnimaticPanel m_NIL;

	public final c_Stack73 m_Stack_new() {
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator18 p_ObjectEnumerator() {
		return new c_Enumerator18().m_Enumerator_new(this);
	}

	public final void p_Push519(c_AnimaticPanel t_value) {
		// A full array grows to m_length*2+10 slots, e.g. from 10 to 30.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AnimaticPanel[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AnimaticPanel.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
