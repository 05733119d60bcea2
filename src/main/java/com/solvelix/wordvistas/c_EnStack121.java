/*
 * Holds c_RectangleNode values in a growable stack whose live items fill m_data from index 0 to
 * m_length-1. Pushes append at the top and grow the array by m_length*2+10 when it is full, while
 * p_Pop, p_Clear and p_Length2 write m_NIL into vacated slots. The push overloads all funnel into
 * p_Push986, which clamps the range and calls p_Push985 per element. p_ObjectEnumerator reads the
 * class-wide m_forwards flag to choose a forward or reverse enumerator, and then sets the flag
 * back to 1.
 */
package com.solvelix.wordvistas;

class c_EnStack121 {
	c_RectangleNode[] m_data = new c_RectangleNode[0];
	int m_length = 0;

	public final c_EnStack121 m_EnStack_new() {
		return this;
	}

	public final c_EnStack121 m_EnStack_new2(c_EnStack121 t_other) {
		m_data = (c_RectangleNode[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack121 m_EnStack_new3(c_RectangleNode[] t_arr) {
		m_data = (c_RectangleNode[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final c_RectangleNode p_Get8(int t_index) {
		// Indexes outside 0 to m_length-1 give null instead of throwing.
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}

	public final boolean p_IsNotEmpty() {
		return m_length > 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// A negative t_newlength makes this loop start below index zero and throw.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				// Grows to g_Max of m_length*2+10 and t_newlength.
				m_data = (c_RectangleNode[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_RectangleNode.class);
			}
		}
		m_length = t_newlength;
	}

	public final c_EnStackEnumerator26 p_ObjectEnumerator() {
		c_EnStackEnumerator26 t_=null;
		// m_forwards is static, so a value set before this call affects whichever stack is
		// enumerated next.
		if (c_EnStack121.m_forwards != 0) {
			t_ = c_EnStackEnumerator26.m_Create(this);
		} else {
			t_ = c_EnStackReverseEnumerator26.m_Create(this);
		}
		// The reset means a nonzero-to-zero change reverses only the single enumeration that
		// follows it.
		c_EnStack121.m_forwards = 1;
		return t_;
	}

	public final c_RectangleNode p_Pop() {
		int t_i = m_length;
		if (t_i > 0) {
			m_length = t_i - 1;
			c_RectangleNode t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push985(c_RectangleNode t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			// Capacity goes 0, 10, 30, 70 as successive pushes fill the array.
			m_data = (c_RectangleNode[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_RectangleNode.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push986(c_RectangleNode[] t_values, int t_offset, int t_count) {
		int t_top = t_offset + t_count;
		int t_i = t_offset;
		// Only the start is raised to zero; e.g. offset -3, count 4 pushes index 0 alone.
		if (t_i < 0) {
			t_i = 0;
		}
		if (t_top > bb_std_lang.length(t_values)) {
			t_top = bb_std_lang.length(t_values);
		}
		while (t_i < t_top) {
			p_Push985(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push987(c_RectangleNode[] t_values, int t_offset) {
		p_Push986(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push988(c_RectangleNode[] t_values) {
		p_Push986(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push989(c_EnStack121 t_stack, int t_offset, int t_count) {
		p_Push986(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push990(c_EnStack121 t_stack, int t_offset) {
		// Count is length minus t_offset, so t_top works out to t_stack's live length.
		p_Push986(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push991(c_EnStack121 t_stack) {
		p_Push986(t_stack.m_data, 0, t_stack.p_Length());
	}

	/**
	 * Shared by every c_EnStack121; any nonzero value means forward order.
	 */
	static int m_forwards=1;
	static c_RectangleNode m_NIL;
}
