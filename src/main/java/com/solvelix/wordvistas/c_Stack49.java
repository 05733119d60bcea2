/*
 * A growable stack of c_FontItem values kept in an array with a separate count: m_data holds the
 * slots and m_length says how many at the front are live. Pushes append at index m_length and grow
 * the array when it is full, p_Length2 truncates or extends the live count, and p_ObjectEnumerator
 * hands the stack to a c_Enumerator8.
 */
package com.solvelix.wordvistas;

class c_Stack49 {
	public final c_Stack49 m_Stack_new2(c_FontItem[] t_arr) {
		this.m_data = (c_FontItem[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	c_FontItem[] m_data = new c_FontItem[0];
	int m_length = 0;

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack49.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				// Growth takes the larger of the usual step and the requested size: from length 5,
				// asking for 8 gives 20 slots and asking for 50 gives 50.
				this.m_data = (c_FontItem[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_FontItem.class);
			}
		}
		this.m_length = t_newlength;
	}

	public final c_Enumerator8 p_ObjectEnumerator() {
		return (new c_Enumerator8()).m_Enumerator_new(this);
	}

	public final void p_Push405(c_FontItem t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_FontItem[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_FontItem.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Push406(c_FontItem[] t_values, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push405(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push407(c_FontItem[] t_values, int t_offset) {
		this.p_Push406(t_values, t_offset,
				bb_std_lang.length(t_values) - t_offset);
	}

	public final c_Stack49 m_Stack_new() {
		return this;
	}

	static c_FontItem m_NIL;
}
