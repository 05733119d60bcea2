/*
 * Keeps Strings last-in first-out. Push appends and grows the array when it is full; Pop and Top
 * read the slot below m_length; Remove shifts later items down; Clear, Pop and Remove write m_NIL
 * into each slot they free.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of Strings; only the first m_length slots of m_data are live.
 */
class c_Stack {
	String[] m_data = bb_std_lang.emptyStringArray;
	int m_length = 0;

	static String m_NIL;

	public final c_Stack m_Stack_new() {
		return this;
	}

	public final c_Stack m_Stack_new2(String[] t_arr) {
		// The stack starts as full as the given array, so the first Push grows it.
		this.m_data = (String[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack.m_NIL;
		}
		this.m_length = 0;
	}

	public final String p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator25 p_ObjectEnumerator() {
		return new c_Enumerator25().m_Enumerator_new(this);
	}

	public final String p_Pop() {
		// There is no empty check: on an empty stack m_length drops to -1 first, and the read then
		// throws.
		this.m_length -= 1;
		String t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack.m_NIL;
		return t_v;
	}

	public final void p_Push(String t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			// A full array grows to twice its length plus 10, so capacity runs 0, 10, 30, 70.
			this.m_data = bb_std_lang.resize(this.m_data, this.m_length * 2 + 10);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Remove(int t_index) {
		// Removing index 1 from a, b, c copies c into slot 1 and then frees slot 2.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack.m_NIL;
	}

	public final String[] p_ToArray() {
		String[] t_t = bb_std_lang.stringArray(this.m_length);
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			t_t[t_i] = this.m_data[t_i];
		}
		return t_t;
	}

	/**
	 * The last pushed element; no empty check.
	 */
	public final String p_Top() {
		return this.m_data[this.m_length - 1];
	}
}
