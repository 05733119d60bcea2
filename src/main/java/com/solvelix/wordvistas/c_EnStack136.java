/*
 * Holds c_EnStackEnumerator24 references in a growable array whose first m_length slots are the
 * contents, and uses it as a last-in-first-out stack through p_Push1076 and p_Pop. The bulk pushes
 * route each element through p_Push1076, and slots that leave the contents are set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack136 {
	c_EnStackEnumerator24[] m_data = new c_EnStackEnumerator24[0];
	int m_length = 0;

	public final c_EnStack136 m_EnStack_new() {
		return this;
	}

	public final c_EnStack136 m_EnStack_new2(c_EnStack136 t_other) {
		this.m_data = (c_EnStackEnumerator24[]) bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack136 m_EnStack_new3(c_EnStackEnumerator24[] t_data) {
		this.m_data = (c_EnStackEnumerator24[]) bb_std_lang.sliceArray(t_data, 0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking clears the dropped slots. Growing past capacity resizes to the larger of
		// length*2+10 and the new length, and growing within capacity keeps the existing slot
		// contents.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		} else if (t_newlength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackEnumerator24[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnStackEnumerator24.class);
		}
		this.m_length = t_newlength;
	}

	static c_EnStackEnumerator24 m_NIL;

	public final c_EnStackEnumerator24 p_Pop() {
		// The length drops first, so the top element sits at the new m_length; that slot is
		// cleared before returning. An empty stack gives null.
		if (this.m_length > 0) {
			this.m_length -= 1;
			c_EnStackEnumerator24 t_v = this.m_data[this.m_length];
			this.m_data[this.m_length] = m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push1076(c_EnStackEnumerator24 t_val) {
		// A full array grows to length*2+10: 0 becomes 10, and 10 becomes 30.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackEnumerator24[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator24.class);
		}
		this.m_data[this.m_length] = t_val;
		this.m_length += 1;
	}

	public final void p_Push1077(c_EnStackEnumerator24[] t_values, int t_offset, int t_length) {
		int t_i = t_offset;
		// The end is offset plus count, cut at the array length; a negative offset restarts at 0
		// but leaves the end unchanged.
		int t_e = t_offset + t_length;
		if (t_offset < 0) {
			t_i = 0;
		}
		if (t_e > bb_std_lang.length(t_values)) {
			t_e = bb_std_lang.length(t_values);
		}
		while (t_i < t_e) {
			p_Push1076(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push1078(c_EnStackEnumerator24[] t_values, int t_offset) {
		p_Push1077(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push1079(c_EnStackEnumerator24[] t_values) {
		p_Push1077(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push1080(c_EnStack136 t_stack, int t_offset, int t_length) {
		p_Push1077(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1081(c_EnStack136 t_stack, int t_offset) {
		// The count is that stack's length minus t_offset, so the pushed range ends at its
		// m_length.
		p_Push1077(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1082(c_EnStack136 t_stack) {
		p_Push1077(t_stack.m_data, 0, t_stack.p_Length());
	}
}
