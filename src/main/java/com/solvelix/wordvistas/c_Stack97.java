/*
 * Holds c_NodeCommand references in push order, for reading by index and for removing at any
 * position. Removal keeps the order of the rest, and both p_Remove and p_Clear write m_NIL into
 * the slots they free.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_NodeCommand; only the first m_length slots of m_data are live.
 */
class c_Stack97 {
	c_NodeCommand[] m_data = new c_NodeCommand[0];
	int m_length = 0;

	static c_NodeCommand m_NIL;

	public final c_Stack97 m_Stack_new() {
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack97.m_NIL;
		}
		this.m_length = 0;
	}

	public final c_NodeCommand p_Get(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Push(c_NodeCommand t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_NodeCommand[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_NodeCommand.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	/**
	 * Shifts every later command down one place, so the cost grows with the number after t_index:
	 * removing index 0 from [a,b,c] leaves [b,c] and blanks slot 2. The index must be below
	 * m_length.
	 */
	public final void p_Remove(int t_index) {
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack97.m_NIL;
	}
}
