/*
 * Keeps c_EventParser references in a growable array where m_length counts the live items at the
 * front of m_data and the remaining slots are spare capacity. Every push variant ends in p_Push95
 * and then p_Push94, which grows the array when it is full. Clear, a shrinking Length2 and
 * RemoveEach3 write m_NIL into the slots they free. The m_EnStack_new methods return this, so they
 * can be chained after the no-argument constructor.
 */
package com.solvelix.wordvistas;

class c_EnStack11 {
	c_EventParser[] m_data;
	int m_length;
	c_EnStack11() {
		m_data = new c_EventParser[0];
		m_length = 0;
	}
	public final c_EnStack11 m_EnStack_new2(c_EnStack11 t_other) {
		this.m_data = (c_EventParser[])bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack11 m_EnStack_new3(c_EventParser[] t_arr) {
		this.m_data = (c_EventParser[])bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}
	/**
	 * Placeholder written into each slot that leaves the live range in this class.
	 */
	static c_EventParser m_NIL;
	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_EnStack11.m_NIL;
		}
		this.m_length = 0;
	}
	public final c_EventParser p_Get8(int t_index) {
		// Negative or too-large indexes give null instead of an exception.
		if (t_index < 0 || t_index >= this.m_length) {
			return null;
		}
		return this.m_data[t_index];
	}
	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}
	public final int p_Length() {
		return this.m_length;
	}
	public final void p_Length2(int t_newlen) {
		if (t_newlen < this.m_length) {
			for (int t_i = t_newlen; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_EnStack11.m_NIL;
			}
		} else if (t_newlen > bb_std_lang.length(this.m_data)) {
			// Growth requests the larger of length*2+10 and the new length, so going from length 4
			// to 25 requests max(18, 25) = 25.
			this.m_data = (c_EventParser[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlen), c_EventParser.class);
		}
		this.m_length = t_newlen;
	}
	public final void p_Push100(c_EnStack11 t_stack) {
		this.p_Push95(t_stack.m_data, 0, t_stack.p_Length());
	}
	public final void p_Push94(c_EventParser t_value) {
		// A full array is grown to length*2+10 before the write, so capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EventParser[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EventParser.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push95(c_EventParser[] t_values, int t_offset, int t_count) {
		// end is fixed before offset is clamped, so a negative offset also shortens the range:
		// offset -2 with count 5 gives end 3 and pushes indices 0 to 2. end is capped at the
		// array's size, which for a stack's m_data is its capacity, so counts must stay within the
		// source's logical length.
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push94(t_values[t_i]);
		}
	}
	public final void p_Push96(c_EventParser[] t_values, int t_offset) {
		// The whole array length is passed as count, so end overshoots and is capped: offset 3 on
		// 8 items pushes indices 3 to 7.
		this.p_Push95(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push97(c_EventParser[] t_values) {
		this.p_Push95(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push98(c_EnStack11 t_stack, int t_offset, int t_count) {
		this.p_Push95(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push99(c_EnStack11 t_stack, int t_offset) {
		// The count is the source's length minus offset, so the range stops at its logical length
		// and never reaches spare capacity, which holds m_NIL.
		this.p_Push95(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final int p_RemoveEach3(c_EventParser t_value) {
		int t_removed = 0;
		int t_offset = 0;
		// Compacts in place, using identity from p_Equals4: kept items slide down to t_offset
		// while matches are counted. For [a, b, a, c] and a, b and c move to slots 0 and 1, slots
		// 2 and 3 get m_NIL, the length drops to 2, and 2 is returned.
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (this.p_Equals4(this.m_data[t_i], t_value)) {
				t_removed += 1;
			} else {
				if (t_i != t_offset) {
					this.m_data[t_offset] = this.m_data[t_i];
				}
				t_offset += 1;
			}
		}
		// This runs before m_length is lowered, so p_Length() still gives the old length and every
		// vacated slot is reached.
		for (int t_i2 = t_offset; t_i2 < this.p_Length(); t_i2 = t_i2 + 1) {
			this.m_data[t_i2] = c_EnStack11.m_NIL;
		}
		this.m_length -= t_removed;
		return t_removed;
	}
	public final c_EnStack11 m_EnStack_new() {
		return this;
	}
	public final boolean p_Equals4(c_EventParser t_obj1, c_EventParser t_obj2) {
		return t_obj1 == t_obj2;
	}
}
