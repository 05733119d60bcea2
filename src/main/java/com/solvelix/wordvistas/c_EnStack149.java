/*
 * Keeps a growable stack of c_EnStackReverseEnumerator28 references. m_data is the backing array,
 * and only the slots below m_length are live, so the array can be larger than the count. Every
 * bulk push overload hands its range to p_Push1168, which trims the range and then pushes one
 * element at a time through p_Push1167, the only method that appends.
 */
package com.solvelix.wordvistas;

class c_EnStack149 {
	/**
	 * Written into slots that drop out of use, by p_Pop or by a shrinking p_Length2, so the array
	 * no longer holds those references.
	 */
	static c_EnStackReverseEnumerator28 m_NIL;
	c_EnStackReverseEnumerator28[] m_data = new c_EnStackReverseEnumerator28[0];
	int m_length = 0;

	public final c_EnStack149 m_EnStack_new() {
		return this;
	}

	public final c_EnStack149 m_EnStack_new2(c_EnStack149 other) {
		m_data = (c_EnStackReverseEnumerator28[]) bb_std_lang.sliceArray(other.m_data, 0);
		m_length = other.m_length;
		return this;
	}

	public final c_EnStack149 m_EnStack_new3(c_EnStackReverseEnumerator28[] arr) {
		m_data = (c_EnStackReverseEnumerator28[]) bb_std_lang.sliceArray(arr, 0);
		m_length = bb_std_lang.length(arr);
		return this;
	}

	public final boolean p_IsEmpty() {
		return m_length == 0;
	}

	public final int p_Length() {
		return m_length;
	}

	/**
	 * Shrinking clears the dropped slots with m_NIL. Growing past the array size resizes to the
	 * larger of count*2+10 and the request. For example, with 3 live items in 10 slots, asking for
	 * 25 gives max(16, 25) = 25.
	 */
	public final void p_Length2(int elements) {
		if (elements < m_length) {
			for (int i = elements; i < m_length; i++) {
				m_data[i] = m_NIL;
			}
		} else if (elements > bb_std_lang.length(m_data)) {
			m_data = (c_EnStackReverseEnumerator28[]) bb_std_lang.resize(m_data,
					bb_math.g_Max(m_length * 2 + 10, elements), c_EnStackReverseEnumerator28.class);
		}
		m_length = elements;
	}

	/**
	 * Returns null when the stack is empty, so a null result cannot tell an empty stack from a
	 * stored null.
	 */
	public final c_EnStackReverseEnumerator28 p_Pop() {
		if (m_length > 0) {
			m_length--;
			c_EnStackReverseEnumerator28 r = m_data[m_length];
			m_data[m_length] = m_NIL;
			return r;
		}
		return null;
	}

	public final void p_Push1167(c_EnStackReverseEnumerator28 value) {
		// Grows only when full, to count*2+10, so capacities run 0, 10, 30, 70.
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnStackReverseEnumerator28[]) bb_std_lang.resize(m_data, m_length * 2 + 10,
					c_EnStackReverseEnumerator28.class);
		}
		m_data[m_length] = value;
		m_length++;
	}

	public final void p_Push1168(c_EnStackReverseEnumerator28[] elements, int start, int count) {
		int offset = start;
		// size is computed from start before it is raised to 0. The span is then capped at the
		// array length, so any part of it outside the array is skipped.
		int size = count + offset;
		if (start < 0) {
			start = 0;
		}
		if (size > bb_std_lang.length(elements)) {
			size = bb_std_lang.length(elements);
		}
		while (start < size) {
			p_Push1167(elements[start]);
			start++;
		}
	}

	public final void p_Push1169(c_EnStackReverseEnumerator28[] elements, int start) {
		p_Push1168(elements, start, bb_std_lang.length(elements));
	}

	public final void p_Push1170(c_EnStackReverseEnumerator28[] elements) {
		p_Push1168(elements, 0, bb_std_lang.length(elements));
	}

	public final void p_Push1171(c_EnStack149 elements, int start, int count) {
		p_Push1168(elements.m_data, start, count);
	}

	public final void p_Push1172(c_EnStack149 elements, int start) {
		p_Push1168(elements.m_data, start, elements.p_Length() - start);
	}

	public final void p_Push1173(c_EnStack149 elements) {
		p_Push1168(elements.m_data, 0, elements.p_Length());
	}
}
