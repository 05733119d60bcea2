/*
 * A growable stack of c_AnimAccessory values, where m_data holds the slots and m_length the count
 * of live ones at its front. Values are added by push or by raising p_Length2, read back by index
 * with p_Get8, and dropped only by lowering p_Length2.
 */
package com.solvelix.wordvistas;

class c_Stack54 {
	public final c_Stack54 m_Stack_new() {
		return this;
	}

	c_AnimAccessory[] m_data = new c_AnimAccessory[0];
	int m_length = 0;

	public final c_Stack54 m_Stack_new2(c_AnimAccessory[] t_arr) {
		this.m_data = (c_AnimAccessory[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	/**
	 * Only the array's capacity bounds the index here, so reads at or past p_Length return spare
	 * slots rather than failing.
	 */
	public final c_AnimAccessory p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack54.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_AnimAccessory[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_AnimAccessory.class);
			}
		}
		this.m_length = t_newlength;
	}

	public final void p_Push424(c_AnimAccessory t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AnimAccessory[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_AnimAccessory.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	/**
	 * Pushes t_count items starting at t_values[t_offset], one by one, so the array may grow
	 * several times along the way.
	 */
	public final void p_Push425(c_AnimAccessory[] t_values, int t_offset,
			int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push424(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push426(c_AnimAccessory[] t_values, int t_offset) {
		this.p_Push425(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}

	static c_AnimAccessory m_NIL;
}
