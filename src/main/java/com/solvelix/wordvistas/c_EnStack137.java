/*
 * Holds c_EnStackReverseEnumerator24 references in a growable array whose first m_length slots are
 * the contents, used as a last-in-first-out stack through p_Push1083 and p_Pop. Every bulk push
 * calls p_Push1083 once per element, and slots that leave the contents are set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack137 {
	c_EnStackReverseEnumerator24[] m_data = new c_EnStackReverseEnumerator24[0];
	int m_length = 0;

	public final c_EnStack137 m_EnStack_new() {
		return this;
	}

	public final c_EnStack137 m_EnStack_new2(c_EnStack137 t_other) {
		this.m_data = (c_EnStackReverseEnumerator24[]) bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack137 m_EnStack_new3(c_EnStackReverseEnumerator24[] t_data) {
		this.m_data = (c_EnStackReverseEnumerator24[]) bb_std_lang.sliceArray(t_data, 0);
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
		// length*2+10 and the new length, so 4 grown to 50 gives 50.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		} else if (t_newlength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator24[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator24.class);
		}
		this.m_length = t_newlength;
	}

	static c_EnStackReverseEnumerator24 m_NIL;

	public final c_EnStackReverseEnumerator24 p_Pop() {
		// The length is decremented before the read, so the top element is at the new m_length;
		// that slot is then cleared. An empty stack gives null.
		if (this.m_length > 0) {
			this.m_length -= 1;
			c_EnStackReverseEnumerator24 t_v = this.m_data[this.m_length];
			this.m_data[this.m_length] = m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push1083(c_EnStackReverseEnumerator24 t_val) {
		// A full array grows to length*2+10, so 0 becomes 10 and 10 becomes 30.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator24[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator24.class);
		}
		this.m_data[this.m_length] = t_val;
		this.m_length += 1;
	}

	public final void p_Push1084(c_EnStackReverseEnumerator24[] t_values, int t_offset, int t_length) {
		int t_i = t_offset;
		// The end is computed from the unclamped offset, so offset -2 with count 5 pushes indexes
		// 0 to 2; the end is also cut at the array length.
		int t_e = t_offset + t_length;
		if (t_offset < 0) {
			t_i = 0;
		}
		if (t_e > bb_std_lang.length(t_values)) {
			t_e = bb_std_lang.length(t_values);
		}
		while (t_i < t_e) {
			p_Push1083(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push1085(c_EnStackReverseEnumerator24[] t_values, int t_offset) {
		// The whole array length is passed as the count, so after clamping this pushes from
		// t_offset to the end of the array.
		p_Push1084(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push1086(c_EnStackReverseEnumerator24[] t_values) {
		p_Push1084(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push1087(c_EnStack137 t_stack, int t_offset, int t_length) {
		p_Push1084(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1088(c_EnStack137 t_stack, int t_offset) {
		// The count is that stack's length minus t_offset, so the range ends at its m_length.
		p_Push1084(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1089(c_EnStack137 t_stack) {
		p_Push1084(t_stack.m_data, 0, t_stack.p_Length());
	}
}
