/*
 * Holds c_EnStackReverseEnumerator19 references in a growable array that works as a stack, with
 * live items in the first m_length slots. Range pushes from arrays or other stacks all go through
 * p_Push937, which calls p_Push936 for each item; p_Push936 grows a full array to length*2+10. Pop
 * and a shrinking Length2 reset freed slots to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack114 {
	c_EnStackReverseEnumerator19[] m_data;
	int m_length;
	c_EnStack114() {
		m_data = new c_EnStackReverseEnumerator19[0];
		m_length = 0;
	}
	public final c_EnStack114 m_EnStack_new() {
		return this;
	}
	public final c_EnStack114 m_EnStack_new2(c_EnStack114 t_other) {
		this.m_data = (c_EnStackReverseEnumerator19[])bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack114 m_EnStack_new3(c_EnStackReverseEnumerator19[] t_arr) {
		this.m_data = (c_EnStackReverseEnumerator19[])bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}
	static c_EnStackReverseEnumerator19 m_NIL;
	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}
	public final int p_Length() {
		return this.m_length;
	}
	public final void p_Length2(int t_newlen) {
		if (t_newlen < this.m_length) {
			for (int t_i = t_newlen; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_EnStack114.m_NIL;
			}
		} else if (t_newlen > bb_std_lang.length(this.m_data)) {
			// Lengthening beyond capacity requests the larger of length*2+10 and the target, e.g.
			// length 4 to 25 requests 25; lengthening within capacity only changes m_length.
			this.m_data = (c_EnStackReverseEnumerator19[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlen), c_EnStackReverseEnumerator19.class);
		}
		this.m_length = t_newlen;
	}
	public final c_EnStackReverseEnumerator19 p_Pop() {
		// Nothing to pop gives null; otherwise the length is decremented first so it indexes the
		// top item, which is read before its slot is cleared.
		if (this.m_length <= 0) {
			return null;
		}
		this.m_length -= 1;
		c_EnStackReverseEnumerator19 t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_EnStack114.m_NIL;
		return t_v;
	}
	public final void p_Push936(c_EnStackReverseEnumerator19 t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator19[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator19.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push937(c_EnStackReverseEnumerator19[] t_values, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		// Because end uses the unclamped offset, offset -1 with count 3 pushes only indices 0 and
		// 1; end is also capped at the array's size.
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push936(t_values[t_i]);
		}
	}
	public final void p_Push938(c_EnStackReverseEnumerator19[] t_values, int t_offset) {
		// The count is the full array length, so end is capped and every element from offset
		// onward is pushed.
		this.p_Push937(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push939(c_EnStackReverseEnumerator19[] t_values) {
		this.p_Push937(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push940(c_EnStack114 t_stack, int t_offset, int t_count) {
		this.p_Push937(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push941(c_EnStack114 t_stack, int t_offset) {
		// Subtracting offset from the source's length makes the range end exactly at that length,
		// so offset 1 on a source of 4 pushes indices 1 to 3.
		this.p_Push937(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push942(c_EnStack114 t_stack) {
		this.p_Push937(t_stack.m_data, 0, t_stack.p_Length());
	}
}
