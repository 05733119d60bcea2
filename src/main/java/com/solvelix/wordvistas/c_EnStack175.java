/*
 * A growable array-backed stack of c_EnStackEnumerator34 values. m_length counts the live slots at
 * the front of m_data, and the array may be larger. A push onto a full array grows it to length *
 * 2 + 10 before storing at index m_length, and a pop or shrink writes m_NIL into each slot it
 * vacates. Every bulk push routes through p_Push1315.
 */
package com.solvelix.wordvistas;

class c_EnStack175 {
	c_EnStackEnumerator34[] m_data = new c_EnStackEnumerator34[0];
	int m_length = 0;
	static c_EnStackEnumerator34 m_NIL;

	public final c_EnStack175 m_EnStack_new() {
		return this;
	}

	public final c_EnStack175 m_EnStack_new2(final c_EnStack175 stackRef) {
		this.m_data = (c_EnStackEnumerator34[])(bb_std_lang.sliceArray(stackRef.m_data, 0));
		this.m_length = stackRef.m_length;
		return this;
	}

	public final c_EnStack175 m_EnStack_new3(final c_EnStackEnumerator34[] arrayRef) {
		this.m_data = (c_EnStackEnumerator34[])(bb_std_lang.sliceArray(arrayRef, 0));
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
		// Only shrinking clears slots; growing within capacity exposes the slots past the old
		// length as they are, and growing past capacity resizes to max(length * 2 + 10,
		// newLength).
		if (newLength < this.m_length) {
			for (int i = newLength; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack175.m_NIL;
			}
		} else if (newLength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackEnumerator34[])(bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnStackEnumerator34.class));
		}
		this.m_length = newLength;
	}

	public final c_EnStackEnumerator34 p_Pop() {
		// Decrementing first makes the length index the top entry; when the stack is empty, the
		// length is restored to 0 and null is returned.
		this.m_length = this.m_length - 1;
		if (this.m_length >= 0) {
			final c_EnStackEnumerator34 c = this.m_data[this.m_length];
			this.m_data[this.m_length] = c_EnStack175.m_NIL;
			return c;
		} else {
			this.m_length = 0;
		}
		return null;
	}

	public final void p_Push1314(final c_EnStackEnumerator34 value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackEnumerator34[])(bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackEnumerator34.class));
		}
		this.m_data[this.m_length] = value;
		this.m_length = this.m_length + 1;
	}

	public final void p_Push1315(final c_EnStackEnumerator34[] arrayRef, int offset, int count) {
		// The end is taken from the unclamped offset, so a negative offset shortens the pushed
		// range; the end is also capped at the array length.
		int t = offset + count;
		if (offset < 0) {
			offset = 0;
		}
		if (t > bb_std_lang.length(arrayRef)) {
			t = bb_std_lang.length(arrayRef);
		}
		for (int i = offset; i < t; i = i + 1) {
			this.p_Push1314(arrayRef[i]);
		}
	}

	public final void p_Push1316(final c_EnStackEnumerator34[] arrayRef, final int offset) {
		// Passing the array length as the count caps the end at the array length, so this pushes
		// from offset to the end.
		this.p_Push1315(arrayRef, offset, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1317(final c_EnStackEnumerator34[] arrayRef) {
		this.p_Push1315(arrayRef, 0, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1318(final c_EnStack175 stackRef, final int offset, final int count) {
		this.p_Push1315(stackRef.m_data, offset, count);
	}

	public final void p_Push1319(final c_EnStack175 stackRef, final int offset) {
		// The source's live length minus offset is the count, so this pushes its live entries from
		// offset upward.
		this.p_Push1315(stackRef.m_data, offset, stackRef.p_Length() - offset);
	}

	public final void p_Push1320(final c_EnStack175 stackRef) {
		this.p_Push1315(stackRef.m_data, 0, stackRef.p_Length());
	}
}
