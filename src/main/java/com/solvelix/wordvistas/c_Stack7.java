package com.solvelix.wordvistas;

/**
 * Growable stack of c_Scene; only the first m_length slots of m_data are live.
 */
class c_Stack7 {
	c_Scene[] m_data = new c_Scene[0];
	int m_length = 0;

	/**
	 * Never assigned in this class, so it stays null; Pop and RemoveEach write it into vacated
	 * slots.
	 */
	static c_Scene m_NIL;

	public final c_Stack7 m_Stack_new() {
		return this;
	}

	/**
	 * Uses p_Equals2, so a scene is found only if that very object was pushed.
	 */
	public final boolean p_Contains3(c_Scene t_value) {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (this.p_Equals2(this.m_data[t_i], t_value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matching is by reference identity, not by value.
	 */
	public final boolean p_Equals2(c_Scene t_lhs, c_Scene t_rhs) {
		return t_lhs == t_rhs;
	}

	/**
	 * Searches from the top down, so the highest matching index wins; -1 when absent.
	 */
	public final int p_FindLast2(c_Scene t_value) {
		for (int t_i = this.m_length - 1; t_i >= 0; t_i = t_i + -1) {
			if (this.p_Equals2(this.m_data[t_i], t_value)) {
				return t_i;
			}
		}
		return -1;
	}

	/**
	 * Checked only against capacity; indexes at or past m_length do not throw.
	 */
	public final c_Scene p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator p_ObjectEnumerator() {
		return new c_Enumerator().m_Enumerator_new(this);
	}

	/**
	 * No empty check: popping at length 0 makes m_length -1 and the array index throws.
	 */
	public final c_Scene p_Pop() {
		this.m_length -= 1;
		c_Scene t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack7.m_NIL;
		return t_v;
	}

	public final void p_Push40(c_Scene t_value) {
		// Grows only when full; capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_Scene[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_Scene.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	/**
	 * Removes every element equal to t_value while keeping the order of the rest. t_n keeps the old
	 * length so the tail can be cleared afterwards.
	 */
	public final void p_RemoveEach(c_Scene t_value) {
		int t_j = 0;
		int t_i = 0;
		int t_n = this.m_length;
		while (t_i < this.m_length) {
			if (!this.p_Equals2(this.m_data[t_i], t_value)) {
				t_i += 1;
				continue;
			}
			// Example: removing x from [a,x,x,b,x,c] first drops the run at 1..2, giving
			// [a,b,x,c], then rescans from index 2 and gives [a,b,c].
			t_j = t_i + 1;
			// resume scanning right after the first removed slot
			int t_next = t_j;
			// Skips a whole run of adjacent matches so that a single shift closes the gap.
			while (t_j < this.m_length && this.p_Equals2(this.m_data[t_j], t_value)) {
				t_j += 1;
			}
			while (t_j < this.m_length) {
				this.m_data[t_i] = this.m_data[t_j];
				t_i += 1;
				t_j += 1;
			}
			// t_i and t_j advanced together during the shift, so their gap is still the length of
			// the removed run.
			this.m_length -= t_j - t_i;
			// The slot at the first match now holds the first non-matching item after the run, so
			// scanning can resume one past it.
			t_i = t_next;
		}
		// Slots from the new length up to the old length are reset to m_NIL.
		for (t_i = this.m_length; t_i < t_n; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack7.m_NIL;
		}
	}
}
