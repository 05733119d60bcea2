/*
 * A growable stack of c_ManagedListItem values in m_data, with m_length counting live slots, that
 * also allows insertion at any position. p_Insert9 and p_Push421 share the same growth rule of
 * length*2+10 slots when the array is full, and p_Length2 and p_Clear write m_NIL into slots
 * leaving the live range.
 */
package com.solvelix.wordvistas;

class c_Stack53 {
	public final c_Stack53 m_Stack_new() {
		return this;
	}

	public final c_Stack53 m_Stack_new2(c_ManagedListItem[] t_arr) {
		this.m_data = (c_ManagedListItem[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	c_ManagedListItem[] m_data = new c_ManagedListItem[0];
	int m_length = 0;

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack53.m_NIL;
		}
		this.m_length = 0;
	}

	public final c_ManagedListItem p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	/**
	 * Growth must happen before the shift, since the shift writes into slot m_length; a t_index
	 * equal to the length appends.
	 */
	public final void p_Insert9(int t_index, c_ManagedListItem t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_ManagedListItem[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_ManagedListItem.class);
		}
		// Copying runs from the end downward so each item moves before its slot is overwritten, so
		// inserting X at 1 into [A,B,C] gives [A,X,B,C].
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
		// Shrinking from 5 to 2 writes m_NIL into slots 2, 3 and 4.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack53.m_NIL;
			}
		} else if (t_newlength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_ManagedListItem[]) bb_std_lang.resize(
					this.m_data,
					bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
					c_ManagedListItem.class);
		}
		this.m_length = t_newlength;
	}

	public final void p_Push421(c_ManagedListItem t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_ManagedListItem[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_ManagedListItem.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Push422(c_ManagedListItem[] t_values, int t_offset,
			int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push421(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push423(c_ManagedListItem[] t_values, int t_offset) {
		this.p_Push422(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}

	static c_ManagedListItem m_NIL;
}
