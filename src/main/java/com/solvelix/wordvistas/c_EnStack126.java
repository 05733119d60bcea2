/*
 * Holds c_EnStackReverseEnumerator22 objects in a growable stack, with m_data's first m_length
 * slots live. Pushes append at m_length and grow the array when it is full, and p_Pop returns the
 * top item or null when empty. Shrinking through p_Length2 or popping writes the class's m_NIL
 * into each vacated slot. Each push overload other than p_Push1006 funnels into p_Push1007, whose
 * range is clamped to the source array's size.
 */
package com.solvelix.wordvistas;

class c_EnStack126 {
	c_EnStackReverseEnumerator22[] m_data = new c_EnStackReverseEnumerator22[0];
	int m_length = 0;

	public final c_EnStack126 m_EnStack_new() {
		return this;
	}

	public final c_EnStack126 m_EnStack_new2(c_EnStack126 t_other) {
		// Takes sliceArray of t_other's entire backing array, spare capacity included, with
		// t_other's live count.
		m_data = (c_EnStackReverseEnumerator22[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack126 m_EnStack_new3(c_EnStackReverseEnumerator22[] t_arr) {
		m_data = (c_EnStackReverseEnumerator22[])bb_std_lang.sliceArray(t_arr, 0);
		// The whole array counts as live, including any null elements it holds.
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final boolean p_IsEmpty() {
		return m_length == 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// A negative t_newlength drives this loop below index zero and throws.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = c_EnStack126.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				// Resizes to g_Max of m_length*2+10 and t_newlength, so one call can reach any
				// requested length.
				m_data = (c_EnStackReverseEnumerator22[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator22.class);
			}
		}
		m_length = t_newlength;
	}

	public final c_EnStackReverseEnumerator22 p_Pop() {
		int t_i = m_length;
		if (t_i > 0) {
			m_length = t_i - 1;
			c_EnStackReverseEnumerator22 t_v = m_data[m_length];
			// Clearing the popped slot keeps the array from still referring to the returned
			// enumerator.
			m_data[m_length] = c_EnStack126.m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push1006(c_EnStackReverseEnumerator22 t_value) {
		// A full array grows to m_length*2+10: from 10 slots to 30, then 70.
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnStackReverseEnumerator22[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator22.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push1007(c_EnStackReverseEnumerator22[] t_values, int t_offset, int t_count) {
		int t_top = t_offset + t_count;
		int t_i = t_offset;
		// Only the start is raised to zero; e.g. offset -2, count 3 pushes index 0 alone.
		if (t_i < 0) {
			t_i = 0;
		}
		if (t_top > bb_std_lang.length(t_values)) {
			t_top = bb_std_lang.length(t_values);
		}
		while (t_i < t_top) {
			p_Push1006(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push1008(c_EnStackReverseEnumerator22[] t_values, int t_offset) {
		// Count is the array's size, so the end is clamped and pushing runs from t_offset to the
		// array's end.
		p_Push1007(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push1009(c_EnStackReverseEnumerator22[] t_values) {
		p_Push1007(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push1010(c_EnStack126 t_stack, int t_offset, int t_count) {
		// Reads t_stack's backing array, so the clamp is its capacity rather than its live length.
		p_Push1007(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push1011(c_EnStack126 t_stack, int t_offset) {
		// Passes the live length less t_offset as count, so only items from
		// t_offset to the live end are pushed when within bounds.
		p_Push1007(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1012(c_EnStack126 t_stack) {
		p_Push1007(t_stack.m_data, 0, t_stack.p_Length());
	}

	static c_EnStackReverseEnumerator22 m_NIL;
}
