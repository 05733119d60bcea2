/*
 * Holds c_AccountCommit objects in push order. They can be read by index, and p_Remove drops any
 * one of them while keeping the order of the rest.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_AccountCommit; only the first m_length slots of m_data are live.
 */
class c_Stack41 {
	c_AccountCommit[] m_data = new c_AccountCommit[0];
	int m_length = 0;

	static c_AccountCommit m_NIL;

	public final c_Stack41 m_Stack_new() {
		return this;
	}

	public final c_AccountCommit p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Push374(c_AccountCommit t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AccountCommit[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AccountCommit.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Remove(int t_index) {
		// Shifts the elements above t_index down by one, so removing index 1 from [a,b,c] gives
		// [a,c]. The vacated top slot is then set to m_NIL.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack41.m_NIL;
	}
}
