/*
 * A growable stack of c_Hypertext values held in m_data, with m_length marking how many leading
 * slots are live. Pushes append and grow the array as needed, p_Get8 reads by index, p_Length2
 * moves the end mark either way, and p_Clear drops everything.
 */
package com.solvelix.wordvistas;

class c_Stack51 {
	public final c_Stack51 m_Stack_new2(c_Hypertext[] t_arr) {
		this.m_data = (c_Hypertext[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	c_Hypertext[] m_data = new c_Hypertext[0];
	int m_length = 0;

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack51.m_NIL;
		}
		this.m_length = 0;
	}

	public final void p_Push415(c_Hypertext t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_Hypertext[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_Hypertext.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final c_Stack51 m_Stack_new() {
		return this;
	}

	static c_Hypertext m_NIL;

	public final c_Hypertext p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking overwrites each dropped slot with m_NIL so the array stops holding the removed
		// items; growing past the capacity enlarges the array, while growing within it leaves the
		// uncovered slots as they are.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack51.m_NIL;
			}
		} else if (t_newlength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_Hypertext[]) bb_std_lang.resize(
					this.m_data,
					bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
					c_Hypertext.class);
		}
		this.m_length = t_newlength;
	}

	public final void p_Push416(c_Hypertext[] t_values, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push415(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push417(c_Hypertext[] t_values, int t_offset) {
		this.p_Push416(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}
}
