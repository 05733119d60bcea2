/*
 * Stores c_EnValueEnumerator9 references in a growable array that acts as a stack, with m_length
 * live items at the front and spare capacity behind them. Single pushes grow the array to
 * length*2+10 when it is full, and every range push loops over p_Push918. Pop and a shrinking
 * Length2 reset freed slots to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack111 {
	c_EnValueEnumerator9[] m_data;
	int m_length;
	c_EnStack111() {
		m_data = new c_EnValueEnumerator9[0];
		m_length = 0;
	}
	public final c_EnStack111 m_EnStack_new() {
		return this;
	}
	public final c_EnStack111 m_EnStack_new2(c_EnStack111 t_other) {
		this.m_data = (c_EnValueEnumerator9[])bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack111 m_EnStack_new3(c_EnValueEnumerator9[] t_arr) {
		this.m_data = (c_EnValueEnumerator9[])bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}
	static c_EnValueEnumerator9 m_NIL;
	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}
	public final int p_Length() {
		return this.m_length;
	}
	public final void p_Length2(int t_newlen) {
		if (t_newlen < this.m_length) {
			for (int t_i = t_newlen; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_EnStack111.m_NIL;
			}
		} else if (t_newlen > bb_std_lang.length(this.m_data)) {
			// Example: at length 4 with capacity 10, a new length of 25 requests max(18, 25) = 25
			// slots.
			this.m_data = (c_EnValueEnumerator9[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlen), c_EnValueEnumerator9.class);
		}
		this.m_length = t_newlen;
	}
	public final c_EnValueEnumerator9 p_Pop() {
		// An empty stack yields null; otherwise the length drops first, so m_length indexes the
		// item being returned.
		if (this.m_length <= 0) {
			return null;
		}
		this.m_length -= 1;
		c_EnValueEnumerator9 t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_EnStack111.m_NIL;
		return t_v;
	}
	public final void p_Push918(c_EnValueEnumerator9 t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnValueEnumerator9[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnValueEnumerator9.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push919(c_EnValueEnumerator9[] t_values, int t_offset, int t_count) {
		// end is computed from the raw offset, then the offset is clamped to 0 and end is capped
		// at the array's size; the loop pushes the indices in between, one at a time.
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push918(t_values[t_i]);
		}
	}
	public final void p_Push920(c_EnValueEnumerator9[] t_values, int t_offset) {
		// Because count equals the array length, end always lands past the array and is capped, so
		// pushing runs from offset to the last element.
		this.p_Push919(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push921(c_EnValueEnumerator9[] t_values) {
		this.p_Push919(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push922(c_EnStack111 t_stack, int t_offset, int t_count) {
		this.p_Push919(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push923(c_EnStack111 t_stack, int t_offset) {
		// With offset > 0 the count is reduced so reading stops at the source's logical length.
		this.p_Push919(t_stack.m_data, t_offset, t_stack.p_Length() - bb_math.g_Max(t_offset, 0));
	}
	public final void p_Push924(c_EnStack111 t_stack) {
		this.p_Push919(t_stack.m_data, 0, t_stack.p_Length());
	}
}
