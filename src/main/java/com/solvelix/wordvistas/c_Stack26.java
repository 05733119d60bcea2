/*
 * Append-only list of c_IOnEnLoadSoundComplete objects read by index; nothing here removes an
 * element.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_IOnEnLoadSoundComplete; only the first m_length slots of m_data are live.
 */
class c_Stack26 {
	c_IOnEnLoadSoundComplete[] m_data = new c_IOnEnLoadSoundComplete[0];
	int m_length = 0;

	static c_IOnEnLoadSoundComplete m_NIL;

	public final c_Stack26 m_Stack_new() {
		return this;
	}

	public final c_IOnEnLoadSoundComplete p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Push248(c_IOnEnLoadSoundComplete t_value) {
		// Resizes m_data to m_length*2+10 slots once it is full, so a full 10-slot array becomes
		// 30 slots.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_IOnEnLoadSoundComplete[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_IOnEnLoadSoundComplete.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
