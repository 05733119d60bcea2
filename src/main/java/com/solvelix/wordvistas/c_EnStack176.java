/*
 * Keeps c_EnStackReverseEnumerator34 values in a stack backed by a growable array, where m_length
 * marks how many leading slots are live. When the array is full, a push resizes it to length * 2 +
 * 10 and writes at index m_length; a pop returns the top entry and leaves m_NIL in its slot. Bulk
 * pushes from arrays or other stacks all go through p_Push1322, element by element.
 */
package com.solvelix.wordvistas;

class c_EnStack176 {
	c_EnStackReverseEnumerator34[] m_data = new c_EnStackReverseEnumerator34[0];
	int m_length = 0;
	static c_EnStackReverseEnumerator34 m_NIL;

	public final c_EnStack176 m_EnStack_new() {
		return this;
	}

	public final c_EnStack176 m_EnStack_new2(final c_EnStack176 stackRef) {
		this.m_data = (c_EnStackReverseEnumerator34[])(bb_std_lang.sliceArray(stackRef.m_data, 0));
		this.m_length = stackRef.m_length;
		return this;
	}

	public final c_EnStack176 m_EnStack_new3(final c_EnStackReverseEnumerator34[] arrayRef) {
		this.m_data = (c_EnStackReverseEnumerator34[])(bb_std_lang.sliceArray(arrayRef, 0));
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
		// A smaller length clears the dropped slots. A length past capacity resizes to max(length
		// * 2 + 10, newLength); for example, length 5 with newLength 12 gives 20.
		if (newLength < this.m_length) {
			for (int i = newLength; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack176.m_NIL;
			}
		} else if (newLength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator34[])(bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_EnStackReverseEnumerator34.class));
		}
		this.m_length = newLength;
	}

	public final c_EnStackReverseEnumerator34 p_Pop() {
		// On an empty stack the length goes to -1 and is reset to 0, and null is returned.
		this.m_length = this.m_length - 1;
		if (this.m_length >= 0) {
			final c_EnStackReverseEnumerator34 c = this.m_data[this.m_length];
			this.m_data[this.m_length] = c_EnStack176.m_NIL;
			return c;
		} else {
			this.m_length = 0;
		}
		return null;
	}

	public final void p_Push1321(final c_EnStackReverseEnumerator34 value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EnStackReverseEnumerator34[])(bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EnStackReverseEnumerator34.class));
		}
		this.m_data[this.m_length] = value;
		this.m_length = this.m_length + 1;
	}

	public final void p_Push1322(final c_EnStackReverseEnumerator34[] arrayRef, int offset, int count) {
		// Because offset is clamped only after the end is computed, offset -1 with count 3 pushes
		// indexes 0 and 1; the end is then capped at the array length.
		int t = offset + count;
		if (offset < 0) {
			offset = 0;
		}
		if (t > bb_std_lang.length(arrayRef)) {
			t = bb_std_lang.length(arrayRef);
		}
		for (int i = offset; i < t; i = i + 1) {
			this.p_Push1321(arrayRef[i]);
		}
	}

	public final void p_Push1323(final c_EnStackReverseEnumerator34[] arrayRef, final int offset) {
		// With the array length as the count, the end caps at the array length, so every element
		// from offset onward is pushed.
		this.p_Push1322(arrayRef, offset, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1324(final c_EnStackReverseEnumerator34[] arrayRef) {
		this.p_Push1322(arrayRef, 0, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1325(final c_EnStack176 stackRef, final int offset, final int count) {
		this.p_Push1322(stackRef.m_data, offset, count);
	}

	public final void p_Push1326(final c_EnStack176 stackRef, final int offset) {
		// The count is the source's live length minus offset, so only its live entries from offset
		// up to its top are pushed.
		this.p_Push1322(stackRef.m_data, offset, stackRef.p_Length() - offset);
	}

	public final void p_Push1327(final c_EnStack176 stackRef) {
		this.p_Push1322(stackRef.m_data, 0, stackRef.p_Length());
	}
}
