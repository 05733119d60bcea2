/*
 * Keeps c_EditGameData references in a growable array where only the first m_length slots count as
 * contents, and offers stack and list operations over that prefix. Appends, inserts and sets grow
 * the array through bb_std_lang.resize when it is full, and removals overwrite the freed slots
 * with m_NIL. The m_fast flag, set by p_FastAddRemove, makes p_Insert13 and p_Remove move one
 * element instead of shifting the run, which changes element order. p_Contains8, p_Find7 and
 * p_RemoveEach12 all match elements through p_Equals18. The static m_forwards flag picks the
 * direction only for the next p_ObjectEnumerator call.
 */
package com.solvelix.wordvistas;

class c_EnStack133 {
	/**
	 * The capacity can exceed m_length, and slots at or past m_length are not part of the
	 * contents.
	 */
	c_EditGameData[] m_data = new c_EditGameData[0];
	int m_length = 0;
	/**
	 * When true, inserts and removals trade element order for moving a single element.
	 */
	boolean m_fast = false;

	public final c_EnStack133 m_EnStack_new() {
		return this;
	}

	public final c_EnStack133 m_EnStack_new2(c_EnStack133 t_other) {
		this.m_data = (c_EditGameData[]) bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack133 m_EnStack_new3(c_EditGameData[] t_data) {
		this.m_data = (c_EditGameData[]) bb_std_lang.sliceArray(t_data, 0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}

	static c_EditGameData m_NIL;

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			// Each used slot is set to m_NIL before the length drops, so the array stops referring
			// to the old elements.
			this.m_data[t_i] = m_NIL;
		}
		this.m_length = 0;
	}

	public final boolean p_Contains8(c_EditGameData t_val) {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (p_Equals18(this.m_data[t_i], t_val)) {
				return true;
			}
		}
		return false;
	}

	public final boolean p_Equals18(c_EditGameData t_lhs, c_EditGameData t_rhs) {
		// Compares references, so two distinct objects with the same content do not match.
		return t_lhs == t_rhs;
	}

	public final int p_FastAddRemove(boolean t_fast) {
		this.m_fast = t_fast;
		return 0;
	}

	public final int p_Find7(c_EditGameData t_val, int t_start) {
		// The scan begins at t_start, so passing the previous result plus one finds the next
		// match; -1 means no match.
		for (int t_i = t_start; t_i < this.m_length; t_i = t_i + 1) {
			if (p_Equals18(this.m_data[t_i], t_val)) {
				return t_i;
			}
		}
		return -1;
	}

	public final c_EditGameData p_Get8(int t_index) {
		// Out-of-range indexes, negative ones included, give null rather than throwing.
		if (t_index < 0 || t_index >= this.m_length) {
			return null;
		}
		return this.m_data[t_index];
	}

	public final void p_Insert13(int t_index, c_EditGameData t_val) {
		if (t_index < 0) {
			return;
		}
		// An index at or past the end goes to p_Set80, which extends the length to t_index + 1
		// instead of shifting anything.
		if (t_index < this.m_length) {
			// Both paths below write slot m_length, so a full array is first resized to
			// length*2+10; a full 10-slot array becomes 30.
			if (this.m_length == bb_std_lang.length(this.m_data)) {
				this.m_data = (c_EditGameData[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EditGameData.class);
			}
			// Fast mode moves the displaced element to the end, so inserting X at 1 into [A,B,C]
			// gives [A,X,C,B]; otherwise everything from t_index shifts right, giving [A,X,B,C].
			if (this.m_fast) {
				this.m_data[this.m_length] = this.m_data[t_index];
			} else {
				for (int t_i = this.m_length; t_i > t_index; t_i = t_i - 1) {
					this.m_data[t_i] = this.m_data[t_i - 1];
				}
			}
			this.m_data[t_index] = t_val;
			this.m_length += 1;
		} else {
			p_Set80(t_index, t_val);
		}
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final boolean p_IsNotEmpty() {
		return this.m_length > 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking clears the dropped slots to m_NIL. Growing past capacity resizes to the larger
		// of length*2+10 and the new length, so length 4 grown to 50 gives 50. Growing within
		// capacity keeps whatever the slots already hold as the new elements.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		} else if (t_newlength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EditGameData[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_EditGameData.class);
		}
		this.m_length = t_newlength;
	}

	static int m_forwards=1;

	public final c_EnStackEnumerator27 p_ObjectEnumerator() {
		// The direction comes from the static m_forwards, which is reset to 1 after every call, so
		// a reverse walk has to be requested again right before each call.
		c_EnStackEnumerator27 t_t = m_forwards != 0 ? c_EnStackEnumerator27.m_Create(this) : c_EnStackReverseEnumerator27.m_Create(this);
		m_forwards = 1;
		return t_t;
	}

	public final void p_Push1055(c_EditGameData t_val) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EditGameData[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EditGameData.class);
		}
		this.m_data[this.m_length] = t_val;
		this.m_length += 1;
	}

	public final void p_Push1056(c_EditGameData[] t_values, int t_offset, int t_length) {
		int t_i = t_offset;
		// The end is computed before a negative offset is clamped, so offset -2 with length 5
		// pushes indexes 0 to 2; the end is also cut at the array's length.
		int t_e = t_offset + t_length;
		if (t_offset < 0) {
			t_i = 0;
		}
		if (t_e > bb_std_lang.length(t_values)) {
			t_e = bb_std_lang.length(t_values);
		}
		while (t_i < t_e) {
			p_Push1055(t_values[t_i]);
			t_i += 1;
		}
	}

	public final void p_Push1057(c_EditGameData[] t_values, int t_offset) {
		// The whole array length is passed as the count, so after clamping this pushes from
		// t_offset to the end of the array.
		p_Push1056(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push1058(c_EditGameData[] t_values) {
		p_Push1056(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push1059(c_EnStack133 t_stack, int t_offset, int t_length) {
		p_Push1056(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1060(c_EnStack133 t_stack, int t_offset) {
		// The count is that stack's length minus t_offset, so the range ends at its m_length.
		p_Push1056(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1061(c_EnStack133 t_stack) {
		p_Push1056(t_stack.m_data, 0, t_stack.p_Length());
	}

	public final boolean p_Remove(int t_index) {
		if (t_index < 0 || t_index >= this.m_length) {
			return false;
		}
		if (this.m_fast) {
			// Fast mode fills the gap with the last element, so removing index 1 from [A,B,C,D]
			// gives [A,D,C]; otherwise the tail shifts left and keeps its order.
			if (this.m_length > 0) {
				this.m_data[t_index] = this.m_data[this.m_length - 1];
			}
		} else {
			while (t_index < this.m_length - 1) {
				this.m_data[t_index] = this.m_data[t_index + 1];
				t_index = t_index + 1;
			}
		}
		this.m_length -= 1;
		// The slot just past the new end is cleared so the moved or removed element is not held
		// there as well.
		this.m_data[this.m_length] = m_NIL;
		return true;
	}

	public final int p_RemoveEach12(c_EditGameData t_val) {
		int t_n = 0;
		int t_j = 0;
		// Compacts in one pass by moving kept elements down to t_j: removing X from [A,X,B,X]
		// leaves t_j at 2 and t_n at 2.
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			if (p_Equals18(this.m_data[t_i], t_val)) {
				t_n += 1;
			} else {
				if (t_i != t_j) {
					this.m_data[t_j] = this.m_data[t_i];
				}
				t_j += 1;
			}
		}
		// p_Length still returns the old count here, so every slot from t_j up to the old end is
		// cleared.
		while (t_j < p_Length()) {
			this.m_data[t_j] = m_NIL;
			t_j = t_j + 1;
		}
		this.m_length -= t_n;
		return t_n;
	}

	public final void p_Set79(c_EnStack133 t_stack) {
		// If the other stack would fill this array, it is resized to exactly that length;
		// otherwise any slots beyond the new length are cleared.
		if (t_stack.m_length >= bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EditGameData[]) bb_std_lang.resize(this.m_data, t_stack.m_length, c_EditGameData.class);
		} else if (this.m_length > t_stack.m_length) {
			for (int t_i = t_stack.m_length; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		}
		this.m_length = t_stack.p_Length();
		for (int t_i2 = 0; t_i2 < this.m_length; t_i2 = t_i2 + 1) {
			this.m_data[t_i2] = t_stack.m_data[t_i2];
		}
	}

	public final void p_Set80(int t_index, c_EditGameData t_val) {
		if (t_index < 0) {
			return;
		}
		// An index beyond capacity resizes to t_index*2+10, so index 12 gives 34. Slots between
		// the old length and t_index join the contents as they are.
		if (t_index >= bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EditGameData[]) bb_std_lang.resize(this.m_data, t_index * 2 + 10, c_EditGameData.class);
		}
		if (t_index >= this.m_length) {
			this.m_length = t_index + 1;
		}
		this.m_data[t_index] = t_val;
	}
}
