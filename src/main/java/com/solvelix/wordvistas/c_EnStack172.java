/*
 * A growable array-backed stack of c_EnStackEnumerator33 values that supports push, pop, bulk
 * pushes and explicit length changes. Only the first m_length slots of m_data are live. When the
 * array is full, a push grows it to length * 2 + 10 and then writes at index m_length, so capacity
 * goes 0, 10, 30, 70. Pops and shrinks write m_NIL into the slots they vacate.
 */
package com.solvelix.wordvistas;

class c_EnStack172 {
	c_EnStackEnumerator33[] m_data = new c_EnStackEnumerator33[0];
	int m_length = 0;
	static c_EnStackEnumerator33 m_NIL;

	public final c_EnStack172 m_EnStack_new() {
		return this;
	}

	public final c_EnStack172 m_EnStack_new2(final c_EnStack172 stackRef) {
		this.m_data = (c_EnStackEnumerator33[])(bb_std_lang.sliceArray(stackRef.m_data, 0));
		this.m_length = stackRef.m_length;
		return this;
	}

	public final c_EnStack172 m_EnStack_new3(final c_EnStackEnumerator33[] arrayRef) {
		this.m_data = (c_EnStackEnumerator33[])(bb_std_lang.sliceArray(arrayRef, 0));
		this.m_length = bb_std_lang.length(arrayRef);
		return this;
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(final int newLength) {
		// Shrinking clears the dropped slots, and growing past capacity resizes to max(length * 2
		// + 10, newLength); for example, length 2 with newLength 40 gives 40.
		if (newLength < this.m_length) {
			for (int i = newLength; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack172.m_NIL;
			}
		} else if (newLength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackEnumerator33[])(bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnStackEnumerator33.class));
		}
		this.m_length = newLength;
	}

	public final c_EnStackEnumerator33 p_Pop() {
		// The top index is reached by decrementing first; an empty pop sets the length to -1,
		// restores it to 0 and returns null.
		this.m_length = this.m_length - 1;
		if (this.m_length >= 0) {
			final c_EnStackEnumerator33 c = this.m_data[this.m_length];
			this.m_data[this.m_length] = c_EnStack172.m_NIL;
			return c;
		} else {
			this.m_length = 0;
		}
		return null;
	}

	public final void p_Push1300(final c_EnStackEnumerator33 value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackEnumerator33[])(bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator33.class));
		}
		this.m_data[this.m_length] = value;
		this.m_length = this.m_length + 1;
	}

	public final void p_Push1301(final c_EnStackEnumerator33[] arrayRef, int offset, int count) {
		// The end is offset + count, computed before offset is clamped to 0 and then capped at the
		// array length. Each entry goes through p_Push1300, so growth follows that method.
		int t = offset + count;
		if (offset < 0) {
			offset = 0;
		}
		if (t > bb_std_lang.length(arrayRef)) {
			t = bb_std_lang.length(arrayRef);
		}
		for (int i = offset; i < t; i = i + 1) {
			this.p_Push1300(arrayRef[i]);
		}
	}

	public final void p_Push1302(final c_EnStackEnumerator33[] arrayRef, final int offset) {
		// Since the count is the full array length, the end is capped at the array length, giving
		// a push from offset through the last slot.
		this.p_Push1301(arrayRef, offset, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1303(final c_EnStackEnumerator33[] arrayRef) {
		this.p_Push1301(arrayRef, 0, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1304(final c_EnStack172 stackRef, final int offset, final int count) {
		this.p_Push1301(stackRef.m_data, offset, count);
	}

	public final void p_Push1305(final c_EnStack172 stackRef, final int offset) {
		// The count is the source's live length minus offset, so only the source's live entries
		// from offset upward are pushed.
		this.p_Push1301(stackRef.m_data, offset, stackRef.p_Length() - offset);
	}

	public final void p_Push1306(final c_EnStack172 stackRef) {
		this.p_Push1301(stackRef.m_data, 0, stackRef.p_Length());
	}
}
