/*
 * A growable stack of c_ItemNode values in m_data, with m_length counting live slots, that also
 * supports removal from the middle. Matching in p_RemoveEach8 goes through p_Equals11, which
 * compares references, so only the very same object counts as equal. Removals shift later items
 * down and write m_NIL into vacated slots.
 */
package com.solvelix.wordvistas;

class c_Stack52 {
	public final c_Stack52 m_Stack_new() {
		return this;
	}

	c_ItemNode[] m_data = new c_ItemNode[0];
	int m_length = 0;

	public final c_Stack52 m_Stack_new2(c_ItemNode[] t_arr) {
		this.m_data = (c_ItemNode[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack52.m_NIL;
		}
		this.m_length = 0;
	}

	public final boolean p_Equals11(c_ItemNode t_lhs, c_ItemNode t_rhs) {
		return t_lhs == t_rhs;
	}

	public final c_ItemNode p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack52.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_ItemNode[]) bb_std_lang.resize(this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_ItemNode.class);
			}
		}
		this.m_length = t_newlength;
	}

	public final c_Enumerator11 p_ObjectEnumerator() {
		return (new c_Enumerator11()).m_Enumerator_new(this);
	}

	public final void p_Push418(c_ItemNode t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_ItemNode[]) bb_std_lang.resize(this.m_data,
					this.m_length * 2 + 10, c_ItemNode.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Push419(c_ItemNode[] t_values, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push418(t_values[t_offset + t_i]);
		}
	}

	public final void p_Push420(c_ItemNode[] t_values, int t_offset) {
		this.p_Push419(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}

	/**
	 * Shifts every item after t_index down one place, then drops the last slot, so removing index
	 * 1 from [A,B,C,D] leaves [A,C,D] with slot 3 set to m_NIL.
	 */
	public final void p_Remove(int t_index) {
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack52.m_NIL;
	}

	/**
	 * Each run of adjacent matches is removed with one shift of the tail. For [A,X,X,B,X], the run
	 * at 1 leaves [A,B,X] with length 3 and the run at 2 leaves [A,B]. The final loop then clears
	 * slots 2 to 4, the gap between the new length and the starting length t_n.
	 */
	public final void p_RemoveEach8(c_ItemNode t_value) {
		int t_j = 0;
		int t_i = 0;
		int t_n = this.m_length;
		while (t_i < this.m_length) {
			if (!this.p_Equals11(this.m_data[t_i], t_value)) {
				t_i += 1;
				continue;
			}
			t_j = t_i + 1;
			// resume scanning right after the first removed slot
			int t_next = t_j;
			while (t_j < this.m_length
					&& this.p_Equals11(this.m_data[t_j], t_value)) {
				t_j += 1;
			}
			while (t_j < this.m_length) {
				this.m_data[t_i] = this.m_data[t_j];
				t_i += 1;
				t_j += 1;
			}
			this.m_length -= t_j - t_i;
			t_i = t_next;
		}
		for (t_i = this.m_length; t_i < t_n; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack52.m_NIL;
		}
	}

	static c_ItemNode m_NIL;
}
