/*
 * Holds c_ImageNode values in a growable stack: m_data is the backing array and m_length counts
 * the live items at its front, so slots past m_length are spare capacity. Every push appends at
 * index m_length and grows the array when it is full, and p_Pop takes from the top. p_Clear,
 * p_Length2 and p_Pop write m_NIL into each slot they vacate. Each push overload other than
 * p_Push978 ends in p_Push979, which feeds elements one at a time to p_Push978.
 */
package com.solvelix.wordvistas;

class c_EnStack120 {
	c_ImageNode[] m_data = new c_ImageNode[0];
	int m_length = 0;

	public final c_EnStack120 m_EnStack_new() {
		return this;
	}

	public final c_EnStack120 m_EnStack_new2(c_EnStack120 t_other) {
		// The new stack takes its array from sliceArray of t_other's whole backing array, spare
		// slots included, and takes t_other's live count.
		m_data = (c_ImageNode[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack120 m_EnStack_new3(c_ImageNode[] t_arr) {
		m_data = (c_ImageNode[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final boolean p_IsNotEmpty() {
		return m_length > 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking overwrites slots t_newlength to m_length-1 with m_NIL; a negative t_newlength
		// starts that loop below index zero and throws.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				// The new capacity is g_Max of m_length*2+10 and t_newlength, so a large jump is
				// met in one resize.
				m_data = (c_ImageNode[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_ImageNode.class);
			}
		}
		m_length = t_newlength;
	}

	public final c_ImageNode p_Pop() {
		int t_i = m_length;
		if (t_i > 0) {
			m_length = t_i - 1;
			c_ImageNode t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		// An empty stack yields null, not an exception.
		return null;
	}

	public final void p_Push978(c_ImageNode t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			// When the array is full, capacity becomes m_length*2+10: an empty stack first gets 10
			// slots, then 30, then 70.
			m_data = (c_ImageNode[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_ImageNode.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push979(c_ImageNode[] t_values, int t_offset, int t_count) {
		int t_top = t_offset + t_count;
		int t_i = t_offset;
		// A negative offset is raised to zero but t_top keeps it: offset -2 with count 5 on a
		// 10-element array pushes indices 0 to 2.
		if (t_i < 0) {
			t_i = 0;
		}
		// The clamp is the array's size, not a live count.
		if (t_top > bb_std_lang.length(t_values)) {
			t_top = bb_std_lang.length(t_values);
		}
		while (t_i < t_top) {
			p_Push978(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push980(c_ImageNode[] t_values, int t_offset) {
		p_Push979(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push981(c_ImageNode[] t_values) {
		p_Push979(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push982(c_EnStack120 t_stack, int t_offset, int t_count) {
		// This reads t_stack's backing array, so the clamp is its capacity, not its live length.
		p_Push979(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push983(c_EnStack120 t_stack, int t_offset) {
		p_Push979(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push984(c_EnStack120 t_stack) {
		p_Push979(t_stack.m_data, 0, t_stack.p_Length());
	}

	static c_ImageNode m_NIL;
}
