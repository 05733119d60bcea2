package com.solvelix.wordvistas;

/**
 * Growable stack of c_BaseNode; only the first m_length slots of m_data are live.
 */
class c_Stack12 {
	c_BaseNode[] m_data = new c_BaseNode[0];
	int m_length = 0;

	/**
	 * Left at its default null and written into vacated slots.
	 */
	static c_BaseNode m_NIL;

	public final c_Stack12 m_Stack_new() {
		return this;
	}

	/**
	 * Vacated slots are reset to m_NIL so the stack holds no reference to removed items.
	 */
	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack12.m_NIL;
		}
		this.m_length = 0;
	}

	/**
	 * Matching is by reference identity, not by value.
	 */
	public final boolean p_Equals5(c_BaseNode t_lhs, c_BaseNode t_rhs) {
		return t_lhs == t_rhs;
	}

	public final c_BaseNode p_Get(int t_index) {
		// Only the array bounds are checked. An index past m_length but inside the capacity
		// returns a cleared slot.
		return this.m_data[t_index];
	}

	public final boolean p_IsNotEmpty() {
		return this.m_length != 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator3 p_ObjectEnumerator() {
		// A new enumerator is made on each call.
		return new c_Enumerator3().m_Enumerator_new(this);
	}

	public final void p_Push(c_BaseNode t_value) {
		// Grows only when full; capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_BaseNode[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_BaseNode.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	/**
	 * Removes every element equal to t_value while keeping the order of the rest. t_n keeps the old
	 * length so the tail can be cleared afterwards.
	 */
	public final void p_RemoveEach(c_BaseNode t_value) {
		int t_j = 0;
		int t_i = 0;
		int t_n = this.m_length;
		while (t_i < this.m_length) {
			if (!this.p_Equals5(this.m_data[t_i], t_value)) {
				t_i += 1;
				continue;
			}
			t_j = t_i + 1;
			// resume scanning right after the first removed slot
			int t_next = t_j;
			// Skips a whole run of adjacent matches so that a single shift closes the gap.
			while (t_j < this.m_length && this.p_Equals5(this.m_data[t_j], t_value)) {
				t_j += 1;
			}
			while (t_j < this.m_length) {
				this.m_data[t_i] = this.m_data[t_j];
				t_i += 1;
				t_j += 1;
			}
			// The gap equals the run just skipped. For [a,x,x,b] with x removed, t_i ends at 2 and
			// t_j at 4, so the length drops from 4 to 2.
			this.m_length -= t_j - t_i;
			t_i = t_next;
		}
		// Slots from the new length up to the old length are reset to m_NIL.
		for (t_i = this.m_length; t_i < t_n; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack12.m_NIL;
		}
	}

	public final void p_Set(int t_index, c_BaseNode t_value) {
		// Writes without checking m_length, so a slot past the live items can be set without being
		// counted.
		this.m_data[t_index] = t_value;
	}
}
