/*
 * Keeps c_DailyRewardInfo references in a growable array whose first m_length slots are the
 * contents, with appends, a peek at the last element, clearing, length changes and enumeration.
 * Appends grow the array through bb_std_lang.resize, and slots that leave the contents are set to
 * m_NIL. The static m_forwards flag picks the direction only for the next enumerator.
 */
package com.solvelix.wordvistas;

class c_EnStack135 {
	int m_length = 0;
	c_DailyRewardInfo[] m_data = new c_DailyRewardInfo[0];

	public final c_EnStack135 m_EnStack_new() {
		return this;
	}

	public final c_EnStack135 m_EnStack_new2(c_EnStack135 t_other) {
		this.m_data = (c_DailyRewardInfo[]) bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack135 m_EnStack_new3(c_DailyRewardInfo[] t_data) {
		this.m_data = (c_DailyRewardInfo[]) bb_std_lang.sliceArray(t_data, 0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}

	static c_DailyRewardInfo m_NIL;

	public final void p_Clear() {
		// Each used slot is cleared before the length is reset to 0.
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = m_NIL;
		}
		this.m_length = 0;
	}

	public final c_DailyRewardInfo p_GetLast() {
		// Reads the most recently pushed element without removing it; an empty stack gives null.
		if (this.m_length > 0) {
			return this.m_data[this.m_length - 1];
		}
		return null;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking clears the dropped slots. Growing beyond capacity resizes to the larger of
		// length*2+10 and the new length, so 4 grown to 50 gives 50.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		} else if (t_newlength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_DailyRewardInfo[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_DailyRewardInfo.class);
		}
		this.m_length = t_newlength;
	}

	static int m_forwards=1;

	public final c_EnStackEnumerator24 p_ObjectEnumerator() {
		// m_forwards is reset to 1 after every call, so a reverse enumerator has to be requested
		// again each time.
		c_EnStackEnumerator24 t_t = m_forwards != 0 ? c_EnStackEnumerator24.m_Create(this) : c_EnStackReverseEnumerator24.m_Create(this);
		m_forwards = 1;
		return t_t;
	}

	public final void p_Push1069(c_DailyRewardInfo t_val) {
		// A full array grows to length*2+10, so 0 becomes 10 and 10 becomes 30.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_DailyRewardInfo[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DailyRewardInfo.class);
		}
		this.m_data[this.m_length] = t_val;
		this.m_length += 1;
	}

	public final void p_Push1070(c_DailyRewardInfo[] t_values, int t_offset, int t_length) {
		int t_i = t_offset;
		// The end is computed from the raw offset, then cut at the array length; a negative offset
		// only moves the start to 0.
		int t_e = t_offset + t_length;
		if (t_offset < 0) {
			t_i = 0;
		}
		if (t_e > bb_std_lang.length(t_values)) {
			t_e = bb_std_lang.length(t_values);
		}
		while (t_i < t_e) {
			p_Push1069(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push1071(c_DailyRewardInfo[] t_values, int t_offset) {
		p_Push1070(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push1072(c_DailyRewardInfo[] t_values) {
		p_Push1070(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push1073(c_EnStack135 t_stack, int t_offset, int t_length) {
		p_Push1070(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1074(c_EnStack135 t_stack, int t_offset) {
		// The offset is clamped at 0 before it is subtracted, so for offsets of 0 or more the
		// range ends at that stack's length. Offset -3 on a length-5 stack gives count 5 and end
		// 2, which pushes indexes 0 and 1.
		p_Push1070(t_stack.m_data, t_offset, t_stack.p_Length() - bb_math.g_Max(t_offset, 0));
	}

	public final void p_Push1075(c_EnStack135 t_stack) {
		p_Push1070(t_stack.m_data, 0, t_stack.p_Length());
	}
}
