/*
 * A growable stack of c_ShadowCaster values backed by m_data, with m_length counting the live
 * slots at its front. Items enter only by push, either one at a time or as a run from an array,
 * and p_Clear empties it.
 */
package com.solvelix.wordvistas;

class c_Stack5 {
	public final c_Stack5 m_Stack_new2(c_ShadowCaster[] t_arr) {
		this.m_data = (c_ShadowCaster[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	c_ShadowCaster[] m_data = new c_ShadowCaster[0];
	int m_length = 0;

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack5.m_NIL;
		}
		this.m_length = 0;
	}

	public final void p_Push34(c_ShadowCaster t_value) {
		// When the array is full it grows to length*2+10 slots, so 0 becomes 10, then 30, then 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_ShadowCaster[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_ShadowCaster.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Push35(c_ShadowCaster[] t_values, int t_offset,
			int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push34(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push36(c_ShadowCaster[] t_values, int t_offset) {
		this.p_Push35(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}

	public final c_Stack5 m_Stack_new() {
		return this;
	}

	static c_ShadowCaster m_NIL;
}
