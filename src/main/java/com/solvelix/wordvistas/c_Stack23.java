/*
 * Last-in first-out store of c_SoundId that also allows indexed reads. p_Get8 with p_Length walks
 * it from 0 to m_length-1, and p_Clear resets it while keeping its capacity.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_SoundId; only the first m_length slots of m_data are live.
 */
class c_Stack23 {
	c_SoundId[] m_data = new c_SoundId[0];
	int m_length = 0;

	static c_SoundId m_NIL;

	public final c_Stack23 m_Stack_new() {
		return this;
	}

	public final void p_Clear() {
		// Overwrites each live slot with m_NIL so that cleared elements are no longer referenced
		// from m_data.
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack23.m_NIL;
		}
		this.m_length = 0;
	}

	public final c_SoundId p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_SoundId p_Pop() {
		// Requires a non-empty stack, as reported by p_IsEmpty.
		this.m_length -= 1;
		c_SoundId t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack23.m_NIL;
		return t_v;
	}

	public final void p_Push239(c_SoundId t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_SoundId[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_SoundId.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
