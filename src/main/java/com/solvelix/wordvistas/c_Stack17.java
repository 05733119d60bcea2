package com.solvelix.wordvistas;

/**
 * Growable stack of c_DelaySound; only the first m_length slots of m_data are live.
 */
class c_Stack17 {
	c_DelaySound[] m_data = new c_DelaySound[0];
	int m_length = 0;

	/**
	 * Left at its default null and written into vacated slots.
	 */
	static c_DelaySound m_NIL;

	public final c_Stack17 m_Stack_new() {
		return this;
	}

	/**
	 * Matching is by reference identity, not by value.
	 */
	public final boolean p_Equals7(c_DelaySound t_lhs, c_DelaySound t_rhs) {
		return t_lhs == t_rhs;
	}

	public final c_DelaySound p_Get8(int t_index) {
		// Only the array bounds are checked. An index past m_length but inside the capacity
		// returns a cleared slot.
		return this.m_data[t_index];
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	/**
	 * No empty check: popping at length 0 makes m_length -1 and the array index throws.
	 */
	public final c_DelaySound p_Pop() {
		this.m_length -= 1;
		c_DelaySound t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack17.m_NIL;
		return t_v;
	}

	public final void p_Push206(c_DelaySound t_value) {
		// Grows only when full; capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_DelaySound[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DelaySound.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	/**
	 * Shifts later items down to keep order; removing index 0 of [a,b,c] leaves [b,c] and clears
	 * the old last slot.
	 */
	public final void p_Remove(int t_index) {
		// t_index must be below m_length. Otherwise a live slot is cleared, or the index throws at
		// length 0.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack17.m_NIL;
	}

	/**
	 * Removes every element equal to t_value while keeping the order of the rest. t_n keeps the old
	 * length so the tail can be cleared afterwards.
	 */
	public final void p_RemoveEach6(c_DelaySound t_value) {
		int t_j = 0;
		int t_i = 0;
		int t_n = this.m_length;
		while (t_i < this.m_length) {
			if (!this.p_Equals7(this.m_data[t_i], t_value)) {
				t_i += 1;
				continue;
			}
			t_j = t_i + 1;
			// resume scanning right after the first removed slot
			int t_next = t_j;
			// Skips a whole run of adjacent matches so that a single shift closes the gap.
			while (t_j < this.m_length && this.p_Equals7(this.m_data[t_j], t_value)) {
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
			// Clearing up to the old length drops the stack's references to the removed sounds.
			this.m_data[t_i] = c_Stack17.m_NIL;
		}
	}
}
