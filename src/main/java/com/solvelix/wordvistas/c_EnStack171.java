/*
 * A growable array-backed list of c_GameLevel values used as a stack, with indexed reads,
 * insertion, bulk pushes and in-place shuffling. m_data is the backing array and can hold more
 * slots than m_length, which counts the live entries at the front. Pushes, inserts and sets grow
 * the array on demand, and pops, clears and shrinks write m_NIL into the slots they vacate.
 * p_ObjectEnumerator returns a forward or a reverse enumerator depending on the class-wide
 * m_forwards flag.
 */
package com.solvelix.wordvistas;

class c_EnStack171 {
	c_GameLevel[] m_data = new c_GameLevel[0];
	int m_length = 0;
	static c_GameLevel m_NIL;
	/**
	 * Shared by all instances: p_ObjectEnumerator reads it and then sets it back to 1, so a zero
	 * setting affects only the next enumerator created.
	 */
	static int m_forwards=1;
	/**
	 * Read only by p_Insert15, where setting it gives up element order in exchange for skipping
	 * the shift.
	 */
	boolean m_fast = false;

	public final c_EnStack171 m_EnStack_new() {
		return this;
	}

	public final c_EnStack171 m_EnStack_new2(final c_EnStack171 stackRef) {
		this.m_data = (c_GameLevel[])(bb_std_lang.sliceArray(stackRef.m_data, 0));
		this.m_length = stackRef.m_length;
		return this;
	}

	public final c_EnStack171 m_EnStack_new3(final c_GameLevel[] arrayRef) {
		this.m_data = (c_GameLevel[])(bb_std_lang.sliceArray(arrayRef, 0));
		this.m_length = bb_std_lang.length(arrayRef);
		return this;
	}

	public final void p_Clear() {
		for (int i = 0; i < this.m_length; i = i + 1) {
			this.m_data[i] = c_EnStack171.m_NIL;
		}
		this.m_length = 0;
	}

	public final c_GameLevel p_Get8(final int index) {
		// Any out-of-range index, including every index on an empty stack, returns null rather
		// than throwing.
		if (index < 0 || index >= this.m_length) {
			return null;
		}
		return this.m_data[index];
	}

	public final void p_Insert15(final int index, final c_GameLevel value) {
		if (index < 0) {
			return;
		}
		// An index at or past the end goes to p_Set96 instead, which extends the length to index +
		// 1.
		if (index < this.m_length) {
			// Both the shift and the move write slot m_length, so a full array must grow first;
			// for example, capacity 10 holding 10 entries grows to 30.
			if (this.m_length == bb_std_lang.length(this.m_data)) {
				this.m_data = (c_GameLevel[])(bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_GameLevel.class));
			}
			if (this.m_fast) {
				// Fast mode moves the displaced element to the end instead of shifting the rest.
				this.m_data[this.m_length] = this.m_data[index];
			} else {
				// Shifting from the top down moves each element before its slot is overwritten, so
				// inserting x at 1 into [a,b,c] gives [a,x,b,c].
				for (int i = this.m_length; i > index; i = i - 1) {
					this.m_data[i] = this.m_data[i - 1];
				}
			}
			this.m_data[index] = value;
			this.m_length = this.m_length + 1;
		} else {
			this.p_Set96(index, value);
		}
	}

	public final boolean p_IsNotEmpty() {
		return this.m_length > 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(final int newLength) {
		// Shrinking clears the dropped slots, while growing within capacity exposes the slots past
		// the old length exactly as they are.
		if (newLength < this.m_length) {
			for (int i = newLength; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack171.m_NIL;
			}
		} else if (newLength > bb_std_lang.length(this.m_data)) {
			// Grows to the larger of the usual step and the request: with length 4, newLength 15
			// gives 18 and newLength 50 gives 50.
			this.m_data = (c_GameLevel[])(bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_GameLevel.class));
		}
		this.m_length = newLength;
	}

	public final c_EnStackEnumerator33 p_ObjectEnumerator() {
		c_EnStackEnumerator33 enumerator;
		if (c_EnStack171.m_forwards != 0) {
			enumerator = c_EnStackEnumerator33.m_Create(this);
		} else {
			enumerator = c_EnStackReverseEnumerator33.m_Create(this);
		}
		c_EnStack171.m_forwards = 1;
		return enumerator;
	}

	public final c_GameLevel p_Pop() {
		// The length is decremented first so that it becomes the top element's index; on an empty
		// stack it reaches -1, is reset to 0, and the method returns null.
		this.m_length = this.m_length - 1;
		if (this.m_length >= 0) {
			final c_GameLevel c = this.m_data[this.m_length];
			this.m_data[this.m_length] = c_EnStack171.m_NIL;
			return c;
		} else {
			this.m_length = 0;
		}
		return null;
	}

	public final void p_Push1293(final c_GameLevel value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_GameLevel[])(bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_GameLevel.class));
		}
		this.m_data[this.m_length] = value;
		this.m_length = this.m_length + 1;
	}

	public final void p_Push1294(final c_GameLevel[] arrayRef, int offset, int count) {
		// The end is computed before offset is clamped, so offset -2 with count 5 pushes only
		// indexes 0 to 2. The end is then capped at the array length.
		int t = offset + count;
		if (offset < 0) {
			offset = 0;
		}
		if (t > bb_std_lang.length(arrayRef)) {
			t = bb_std_lang.length(arrayRef);
		}
		for (int i = offset; i < t; i = i + 1) {
			this.p_Push1293(arrayRef[i]);
		}
	}

	public final void p_Push1295(final c_GameLevel[] arrayRef, final int offset) {
		// Because the count is the whole array length, the end is capped at the array length and
		// this pushes everything from offset to the end.
		this.p_Push1294(arrayRef, offset, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1296(final c_GameLevel[] arrayRef) {
		this.p_Push1294(arrayRef, 0, bb_std_lang.length(arrayRef));
	}

	public final void p_Push1297(final c_EnStack171 stackRef, final int offset, final int count) {
		this.p_Push1294(stackRef.m_data, offset, count);
	}

	public final void p_Push1298(final c_EnStack171 stackRef, final int offset) {
		// The count is the source's live length minus offset, so this pushes the source's entries
		// from offset up to its top.
		this.p_Push1294(stackRef.m_data, offset, stackRef.p_Length() - offset);
	}

	public final void p_Push1299(final c_EnStack171 stackRef) {
		this.p_Push1294(stackRef.m_data, 0, stackRef.p_Length());
	}

	public final void p_Randomize() {
		if (this.m_length == 0) {
			return;
		}
		// The fresh array has the same capacity, so its slots past m_length start empty.
		final c_GameLevel[] newData = new c_GameLevel[bb_std_lang.length(this.m_data)];
		int p = this.m_length;
		// Draw a random remaining element each step and fill its slot with the last remaining one.
		for (int i = 0; i < this.m_length; i = i + 1) {
			final int n = (int)(bb_random.g_Rnd3(p));
			newData[i] = this.m_data[n];
			p = p - 1;
			// Moving the last undrawn element into the drawn slot keeps the first p slots holding
			// exactly the elements not yet drawn.
			if (n < p) {
				this.m_data[n] = this.m_data[p];
			}
		}
		this.m_data = newData;
	}

	public final void p_Set95(final c_EnStack171 other) {
		// If other's length reaches this stack's capacity, the array is resized to exactly that
		// length. Otherwise, this stack's surplus live slots are set to m_NIL before the copy.
		if (other.m_length >= bb_std_lang.length(this.m_data)) {
			this.m_data = (c_GameLevel[])(bb_std_lang.resize(this.m_data, other.m_length, c_GameLevel.class));
		} else if (this.m_length > other.m_length) {
			for (int i = other.m_length; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack171.m_NIL;
			}
		}
		this.m_length = other.p_Length();
		for (int i2 = 0; i2 < this.m_length; i2 = i2 + 1) {
			this.m_data[i2] = other.m_data[i2];
		}
	}

	public final void p_Set96(final int index, final c_GameLevel value) {
		if (index < 0) {
			return;
		}
		if (index >= bb_std_lang.length(this.m_data)) {
			// Growth is sized from the index, so setting index 5 on an empty stack gives a
			// capacity of 20 and a length of 6.
			this.m_data = (c_GameLevel[])(bb_std_lang.resize(this.m_data, index * 2 + 10, c_GameLevel.class));
		}
		if (index >= this.m_length) {
			this.m_length = index + 1;
		}
		this.m_data[index] = value;
	}
}
