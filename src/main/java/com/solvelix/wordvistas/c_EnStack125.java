/*
 * Holds c_EnStackEnumerator22 objects in a growable last-in, first-out stack. m_data's first
 * m_length slots are live, p_Push999 appends at the top, and p_Pop removes from it. Vacated slots
 * get the class's m_NIL. Each push overload other than p_Push999 ends in p_Push1000, which clamps
 * the range and pushes element by element.
 */
package com.solvelix.wordvistas;

class c_EnStack125 {
	c_EnStackEnumerator22[] m_data = new c_EnStackEnumerator22[0];
	int m_length = 0;

	public final c_EnStack125 m_EnStack_new() {
		return this;
	}

	public final c_EnStack125 m_EnStack_new2(c_EnStack125 t_other) {
		m_data = (c_EnStackEnumerator22[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack125 m_EnStack_new3(c_EnStackEnumerator22[] t_arr) {
		m_data = (c_EnStackEnumerator22[])bb_std_lang.sliceArray(t_arr, 0);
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
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				// A negative t_newlength makes this loop index below zero and throw.
				m_data[t_i] = c_EnStack125.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				// When growth passes capacity, the new size is g_Max of m_length*2+10 and
				// t_newlength.
				m_data = (c_EnStackEnumerator22[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackEnumerator22.class);
			}
		}
		m_length = t_newlength;
	}

	public final c_EnStackEnumerator22 p_Pop() {
		int t_i = m_length;
		// Popping an empty stack returns null and leaves m_length at zero.
		if (t_i > 0) {
			m_length = t_i - 1;
			c_EnStackEnumerator22 t_v = m_data[m_length];
			m_data[m_length] = c_EnStack125.m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push999(c_EnStackEnumerator22 t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			// A full array grows to m_length*2+10, so the first push creates 10 slots.
			m_data = (c_EnStackEnumerator22[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator22.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push1000(c_EnStackEnumerator22[] t_values, int t_offset, int t_count) {
		int t_top = t_offset + t_count;
		int t_i = t_offset;
		// A negative offset starts at zero but t_top still subtracts it: offset -1, count 3 pushes
		// indices 0 and 1.
		if (t_i < 0) {
			t_i = 0;
		}
		// The clamp uses the array's size, not a live count.
		if (t_top > bb_std_lang.length(t_values)) {
			t_top = bb_std_lang.length(t_values);
		}
		while (t_i < t_top) {
			p_Push999(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push1001(c_EnStackEnumerator22[] t_values, int t_offset) {
		// Count equals the array size, so t_top overshoots and is clamped, pushing from t_offset
		// to the array's end.
		p_Push1000(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push1002(c_EnStackEnumerator22[] t_values) {
		p_Push1000(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push1003(c_EnStack125 t_stack, int t_offset, int t_count) {
		// This takes t_stack's backing array, so the clamp is its capacity, not its live length.
		p_Push1000(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push1004(c_EnStack125 t_stack, int t_offset) {
		p_Push1000(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1005(c_EnStack125 t_stack) {
		p_Push1000(t_stack.m_data, 0, t_stack.p_Length());
	}

	static c_EnStackEnumerator22 m_NIL;
}
