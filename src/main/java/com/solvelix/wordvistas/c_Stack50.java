/*
 * A growable stack of c_LabelNodeFormatCommand values, where m_data is the backing array and
 * m_length is the number of live slots at its front, the rest being spare capacity. Items enter by
 * push or by extending p_Length2, are read by index with p_Get8, and leave by p_Clear or by
 * cutting p_Length2.
 */
package com.solvelix.wordvistas;

class c_Stack50 {
	public final c_Stack50 m_Stack_new2(c_LabelNodeFormatCommand[] t_arr) {
		this.m_data = (c_LabelNodeFormatCommand[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	int m_length = 0;
	c_LabelNodeFormatCommand[] m_data = new c_LabelNodeFormatCommand[0];

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack50.m_NIL;
		}
		this.m_length = 0;
	}

	/**
	 * The index is checked only against the array's capacity, so callers must keep it below
	 * p_Length to get a live item.
	 */
	public final c_LabelNodeFormatCommand p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack50.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_LabelNodeFormatCommand[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_LabelNodeFormatCommand.class);
			}
		}
		this.m_length = t_newlength;
	}

	public final void p_Push412(c_LabelNodeFormatCommand t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_LabelNodeFormatCommand[]) bb_std_lang.resize(
					this.m_data, this.m_length * 2 + 10,
					c_LabelNodeFormatCommand.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Push413(c_LabelNodeFormatCommand[] t_values,
			int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push412(t_values[t_offset + t_i]);
		}
	}

	/**
	 * Pushes from t_offset to the array's end; an offset equal to the array length pushes nothing.
	 */
	public final void p_Push414(c_LabelNodeFormatCommand[] t_values, int t_offset) {
		this.p_Push413(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}

	public final c_Stack50 m_Stack_new() {
		return this;
	}

	static c_LabelNodeFormatCommand m_NIL;
}
