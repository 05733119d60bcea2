/*
 * Holds c_SoundData values in a growable array and hands them to a new c_Enumerator4 for
 * iteration. Pushes append at m_length, and p_Clear empties the stack while keeping its capacity.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_SoundData; only the first m_length slots of m_data are live.
 */
class c_Stack18 {
	c_SoundData[] m_data = new c_SoundData[0];
	int m_length = 0;

	static c_SoundData m_NIL;

	public final c_Stack18 m_Stack_new() {
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack18.m_NIL;
		}
		this.m_length = 0;
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator4 p_ObjectEnumerator() {
		return new c_Enumerator4().m_Enumerator_new(this);
	}

	public final void p_Push209(c_SoundData t_value) {
		// When every slot is live, m_data is resized to m_length*2+10 slots, so capacity goes 0,
		// 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_SoundData[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_SoundData.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
