/*
 * A growable stack of c_MovieAccessory values in m_data, with m_length counting live slots at the
 * front. Items enter by push, by insertion at a position or by raising p_Length2. They are read by
 * index, enumerated through a c_Enumerator24 built on this stack, and dropped by p_Clear or by
 * lowering p_Length2.
 */
package com.solvelix.wordvistas;

class c_Stack55 {
	public final c_Stack55 m_Stack_new() {
		return this;
	}

	c_MovieAccessory[] m_data = new c_MovieAccessory[0];
	int m_length = 0;

	public final c_Stack55 m_Stack_new2(c_MovieAccessory[] t_arr) {
		this.m_data = (c_MovieAccessory[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack55.m_NIL;
		}
		this.m_length = 0;
	}

	public final c_MovieAccessory p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final void p_Insert10(int t_index, c_MovieAccessory t_value) {
		// The array is grown first because the shift below writes one slot past the current last
		// item.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_MovieAccessory[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_MovieAccessory.class);
		}
		// Walking downward from the end moves each item before its slot is reused; inserting at
		// the current length moves nothing and simply appends.
		for (int t_i = this.m_length; t_i > t_index; t_i = t_i + -1) {
			this.m_data[t_i] = this.m_data[t_i - 1];
		}
		this.m_data[t_index] = t_value;
		this.m_length += 1;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack55.m_NIL;
			}
		} else {
			// Raising the length from 4 with capacity 10 to 25 grows the array to max(18, 25) = 25
			// slots.
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_MovieAccessory[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_MovieAccessory.class);
			}
		}
		this.m_length = t_newlength;
	}

	public final c_Enumerator24 p_ObjectEnumerator() {
		return (new c_Enumerator24()).m_Enumerator_new(this);
	}

	public final void p_Push427(c_MovieAccessory t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_MovieAccessory[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_MovieAccessory.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Push428(c_MovieAccessory[] t_values, int t_offset,
			int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push427(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push429(c_MovieAccessory[] t_values, int t_offset) {
		this.p_Push428(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}

	static c_MovieAccessory m_NIL;
}
