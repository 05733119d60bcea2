/*
 * Keeps c_IAsyncEventSource objects that are matched by reference identity through p_Equals8,
 * which both p_Contains4 and p_Find2 use. p_Remove deletes by position and keeps the order of the
 * remaining elements.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_IAsyncEventSource; only the first m_length slots of m_data are live.
 */
class c_Stack20 {
	c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
	int m_length = 0;

	static c_IAsyncEventSource m_NIL;

	public final c_Stack20 m_Stack_new() {
		return this;
	}

	public final boolean p_Contains4(c_IAsyncEventSource t_value) {
		// Scans the live slots in order; an empty stack returns false.
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (this.p_Equals8(this.m_data[t_i], t_value)) {
				return true;
			}
		}
		return false;
	}

	public final boolean p_Equals8(c_IAsyncEventSource t_lhs, c_IAsyncEventSource t_rhs) {
		return t_lhs == t_rhs;
	}

	/**
	 * Searches from t_start upwards; -1 when no element matches.
	 */
	public final int p_Find2(c_IAsyncEventSource t_value, int t_start) {
		// A t_start at or beyond m_length returns -1 without looking at any slot.
		for (int t_i = t_start; t_i < this.m_length; t_i = t_i + 1) {
			if (this.p_Equals8(this.m_data[t_i], t_value)) {
				return t_i;
			}
		}
		return -1;
	}

	public final c_IAsyncEventSource p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Push219(c_IAsyncEventSource t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_IAsyncEventSource[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_IAsyncEventSource.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Remove(int t_index) {
		// Shifts each later element down one slot, so removing index 1 from [a,b,c] gives [a,c].
		// The vacated top slot is then set to m_NIL.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack20.m_NIL;
	}
}
