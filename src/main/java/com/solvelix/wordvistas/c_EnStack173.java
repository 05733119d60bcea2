/*
 * Stores c_EnStackReverseEnumerator33 values in a stack backed by a growable array whose first
 * m_length slots are live. A push onto a full array resizes it to length * 2 + 10 and then stores
 * at index m_length. A pop decrements the length and returns the slot at the new length, leaving
 * m_NIL behind. The bulk push variants all funnel into p_Push1308, which pushes one element at a
 * time.
 */
package com.solvelix.wordvistas;

class c_EnStack173 {
	c_EnStackReverseEnumerator33[] m_data = new c_EnStackReverseEnumerator33[0];
	int m_length = 0;
	static c_EnStackReverseEnumerator33 m_NIL;

	public final c_EnStack173 m_EnStack_new() {
		return this;
	}

	public final c_EnStack173 m_EnStack_new2(final c_EnStack173 stackRef) {
		this.m_data = (c_EnStackReverseEnumerator33[])(bb_std_lang.sliceArray(stackRef.m_data, 0));
		this.m_length = stackRef.m_length;
		return this;
	}

	public final c_EnStack173 m_EnStack_new3(final c_EnStackReverseEnumerator33[] arrayRef) {
		this.m_data = (c_EnStackReverseEnumerator33[])(bb_std_lang.sliceArray(arrayRef, 0));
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
		// A smaller length clears slots newLength through the old length minus one. A larger
		// length beyond capacity resizes to max(length * 2 + 10, newLength); for example, length 6
		// with newLength 10 gives 22.
		if (newLength < this.m_length) {
			for (int i = newLength; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack173.m_NIL;
			}
		} else if (newLength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator33[])(bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnStackReverseEnumerator33.class));
		}
		this.m_length = newLength;
	}

	public final c_EnStackReverseEnumerator33 p_Pop() {
		// Popping an empty stack takes the length to -1, resets it to 0 and returns null rather
		// than throwing.
		this.m_length = this.m_length - 1;
		if (this.m_length >= 0) {
			final c_EnStackReverseEnumerator33 c = this.m_data[this.m_length];
			this.m_data[this.m_length] = c_EnStack173.m_NIL;
			return c;
		} else {
			this.m_length = 0;
		}
		return null;
	}

	public final void p_Push1307(final c_EnStackReverseEnumerator33 value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator33[])(bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator33.class));
		}
		this.m_data[this.m_length] = value;
		this.m_length = this.m_length + 1;
	}

	public final void p_Push1308(final c_EnStackReverseEnumerator33[] arrayRef, int offset, int count) {
		// Offset is clamped only after the end is computed, so offset -3 with count 4 pushes just
		// index 0; the end never exceeds the array length.
		int t = offset + count;
		if (offset < 0) {
			offset = 0;
		}
		if (t > bb_std_lang.length(arrayRef)) {
			t = bb_std_lang.length(arrayRef);
		}
		for (int i = offset; i < t; i = i + 1) {
			this.p_Push1307(arrayRef[i]);
		}
	}

	public final void p_Push1309(final c_EnStackReverseEnumerator33[] arrayRef, final int offset) {
		// The count passed is the array length, so the end always caps at the array length and the
		// push runs from offset to the end.
		this.p_Push1308(arrayRef, offset, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1310(final c_EnStackReverseEnumerator33[] arrayRef) {
		this.p_Push1308(arrayRef, 0, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1311(final c_EnStack173 stackRef, final int offset, final int count) {
		this.p_Push1308(stackRef.m_data, offset, count);
	}

	public final void p_Push1312(final c_EnStack173 stackRef, final int offset) {
		// This pushes the source's live entries from offset up to its top, using its live length
		// minus offset as the count.
		this.p_Push1308(stackRef.m_data, offset, stackRef.p_Length() - offset);
	}

	public final void p_Push1313(final c_EnStack173 stackRef) {
		this.p_Push1308(stackRef.m_data, 0, stackRef.p_Length());
	}
}
