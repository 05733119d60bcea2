/*
 * Holds c_FirebaseListener values in a growable array stack with search and removal by value.
 * m_data's first m_length slots are live; pushes append, grow the array by m_length*2+10 when
 * full, and vacated slots get m_NIL. p_RemoveLast links the parts: p_FindLast4 scans backward from
 * the top using p_Equals17's reference comparison, and p_Remove deletes the found index, either
 * keeping order or not, depending on m_fast. A value that is absent yields index -1, which
 * p_Remove rejects, so nothing changes.
 */
package com.solvelix.wordvistas;

class c_EnStack123 {
	c_FirebaseListener[] m_data = new c_FirebaseListener[0];
	int m_length = 0;
	boolean m_fast = false;

	public final c_EnStack123 m_EnStack_new() {
		return this;
	}

	public final c_EnStack123 m_EnStack_new2(c_EnStack123 t_other) {
		m_data = (c_FirebaseListener[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack123 m_EnStack_new3(c_FirebaseListener[] t_arr) {
		m_data = (c_FirebaseListener[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final boolean p_Equals17(c_FirebaseListener t_lhs, c_FirebaseListener t_rhs) {
		// Compares references, so two distinct but equal-looking listeners do not match.
		return t_lhs == t_rhs;
	}

	public final int p_FindLast3(c_FirebaseListener t_value, int t_start) {
		// A start past the end is pulled back to the last live index; a negative start skips the
		// loop and returns -1.
		if (t_start >= m_length) {
			t_start = m_length - 1;
		}
		// Scanning downward finds the most recently pushed occurrence first: in a,b,a a search for
		// a returns 2.
		for (int t_i = t_start; t_i >= 0; t_i = t_i + -1) {
			if (p_Equals17(m_data[t_i], t_value)) {
				return t_i;
			}
		}
		return -1;
	}

	public final int p_FindLast4(c_FirebaseListener t_value) {
		return p_FindLast3(t_value, m_length - 1);
	}

	public final c_FirebaseListener p_Get8(int t_index) {
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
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
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_FirebaseListener[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_FirebaseListener.class);
			}
		}
		m_length = t_newlength;
	}

	public final c_FirebaseListener p_Pop() {
		int t_i = m_length;
		if (t_i > 0) {
			m_length = t_i - 1;
			c_FirebaseListener t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push992(c_FirebaseListener t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_FirebaseListener[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_FirebaseListener.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push993(c_FirebaseListener[] t_values, int t_offset, int t_count) {
		int t_top = t_offset + t_count;
		int t_i = t_offset;
		if (t_i < 0) {
			t_i = 0;
		}
		// Clamps to the array size; a negative offset is raised to zero while t_top keeps it.
		if (t_top > bb_std_lang.length(t_values)) {
			t_top = bb_std_lang.length(t_values);
		}
		while (t_i < t_top) {
			p_Push992(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push994(c_FirebaseListener[] t_values, int t_offset) {
		p_Push993(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push995(c_FirebaseListener[] t_values) {
		p_Push993(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push996(c_EnStack123 t_stack, int t_offset, int t_count) {
		p_Push993(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push997(c_EnStack123 t_stack, int t_offset) {
		p_Push993(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push998(c_EnStack123 t_stack) {
		p_Push993(t_stack.m_data, 0, t_stack.p_Length());
	}

	public final boolean p_Remove(int t_index) {
		if (t_index < 0 || t_index >= m_length) {
			return false;
		}
		// Fast removal fills the gap with the last item and loses order; otherwise later items
		// shift down one slot.
		if (m_fast) {
			if (m_length > 0) {
				m_data[t_index] = m_data[m_length - 1];
			}
		} else {
			while (t_index < m_length - 1) {
				m_data[t_index] = m_data[t_index + 1];
				t_index = t_index + 1;
			}
		}
		m_length = m_length - 1;
		// Clears the now-unused top slot so it holds m_NIL rather than a leftover listener.
		m_data[m_length] = m_NIL;
		return true;
	}

	public final boolean p_RemoveLast(c_FirebaseListener t_value) {
		// A missing listener gives -1, so this returns false and leaves the stack unchanged.
		return p_Remove(p_FindLast4(t_value));
	}

	static c_FirebaseListener m_NIL;
}
