package com.solvelix.wordvistas;

/**
 * Growable stack of ints; only the first m_length slots of m_data are live.
 */
class c_Stack39 {
	int[] m_data = bb_std_lang.emptyIntArray;
	int m_length = 0;

	static int m_NIL;

	public final c_Stack39 m_Stack_new() {
		return this;
	}

	/**
	 * Resets live slots to m_NIL before zeroing the length, which the loop uses as its bound.
	 */
	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack39.m_NIL;
		}
		this.m_length = 0;
	}

	/**
	 * Plain int equality; p_RemoveFirst2 matches through this.
	 */
	public final boolean p_Equals(int t_lhs, int t_rhs) {
		return t_lhs == t_rhs;
	}

	public final int p_Get8(int t_index) {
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
	public final int p_Pop() {
		this.m_length -= 1;
		int t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack39.m_NIL;
		return t_v;
	}

	public final void p_Push11(int t_value) {
		// Grows only when full; capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (int[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, int.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	/**
	 * Shifts later items down to keep order; removing index 0 of [a,b,c] leaves [b,c] and clears
	 * the old last slot.
	 */
	public final void p_Remove(int t_index) {
		// Example: removing index 1 of [4,7,9] copies 9 down, giving [4,9] with old slot 2 set to
		// m_NIL.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack39.m_NIL;
	}

	/**
	 * Removes only the lowest-index match; later equal elements stay.
	 */
	public final void p_RemoveFirst2(int t_value) {
		// The return right after removal means shifted items are never rescanned; no match leaves
		// the stack unchanged.
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (this.p_Equals(this.m_data[t_i], t_value)) {
				this.p_Remove(t_i);
				return;
			}
		}
	}

	/**
	 * Overwrites a live slot; like p_Get8 only the array bound is checked.
	 */
	public final void p_Set9(int t_index, int t_value) {
		this.m_data[t_index] = t_value;
	}
}
