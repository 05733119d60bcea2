/*
 * Keeps a growable stack of c_EnValueEnumerator10 references, with single and bulk pushes and
 * popping from the top. Slots at index m_length and above are spare capacity and are reset to
 * m_NIL when vacated. Each bulk overload passes its range to p_Push1189, which pushes one item at
 * a time through p_Push1188.
 */
package com.solvelix.wordvistas;

class c_EnStack152 {
	static c_EnValueEnumerator10 m_NIL;
	c_EnValueEnumerator10[] m_data = new c_EnValueEnumerator10[0];
	int m_length = 0;

	public final c_EnStack152 m_EnStack_new() {
		return this;
	}

	public final c_EnStack152 m_EnStack_new2(c_EnStack152 other) {
		m_data = (c_EnValueEnumerator10[]) bb_std_lang.sliceArray(other.m_data, 0);
		m_length = other.m_length;
		return this;
	}

	public final c_EnStack152 m_EnStack_new3(c_EnValueEnumerator10[] arr) {
		m_data = (c_EnValueEnumerator10[]) bb_std_lang.sliceArray(arr, 0);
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
	 * Shrinking writes m_NIL over the removed slots. Growing past capacity resizes to
	 * max(count*2+10, elements). For example, 10 live items and a request for 12 give 30 slots.
	 */
	public final void p_Length2(int elements) {
		if (elements < m_length) {
			for (int i = elements; i < m_length; i++) {
				m_data[i] = m_NIL;
			}
		} else if (elements > bb_std_lang.length(m_data)) {
			m_data = (c_EnValueEnumerator10[]) bb_std_lang.resize(m_data,
					bb_math.g_Max(m_length * 2 + 10, elements), c_EnValueEnumerator10.class);
		}
		m_length = elements;
	}

	/**
	 * Gives null when nothing is left. Otherwise it lowers m_length first, so the top item is at
	 * the new m_length.
	 */
	public final c_EnValueEnumerator10 p_Pop() {
		if (m_length > 0) {
			m_length--;
			c_EnValueEnumerator10 r = m_data[m_length];
			m_data[m_length] = m_NIL;
			return r;
		}
		return null;
	}

	public final void p_Push1188(c_EnValueEnumerator10 value) {
		// Full arrays grow to count*2+10, for example from 10 to 30 slots.
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnValueEnumerator10[]) bb_std_lang.resize(m_data, m_length * 2 + 10,
					c_EnValueEnumerator10.class);
		}
		m_data[m_length] = value;
		m_length++;
	}

	public final void p_Push1189(c_EnValueEnumerator10[] elements, int start, int count) {
		int offset = start;
		// The end index is start+count, computed before a negative start is raised to 0, and
		// capped at the array length.
		int size = count + offset;
		if (start < 0) {
			start = 0;
		}
		if (size > bb_std_lang.length(elements)) {
			size = bb_std_lang.length(elements);
		}
		while (start < size) {
			p_Push1188(elements[start]);
			start++;
		}
	}

	public final void p_Push1190(c_EnValueEnumerator10[] elements, int start) {
		p_Push1189(elements, start, bb_std_lang.length(elements));
	}

	public final void p_Push1191(c_EnValueEnumerator10[] elements) {
		p_Push1189(elements, 0, bb_std_lang.length(elements));
	}

	public final void p_Push1192(c_EnStack152 elements, int start, int count) {
		// count is used as given, so a count larger than the source's length can reach its spare
		// slots, up to the size of its backing array.
		p_Push1189(elements.m_data, start, count);
	}

	public final void p_Push1193(c_EnStack152 elements, int start) {
		p_Push1189(elements.m_data, start, elements.p_Length() - start);
	}

	public final void p_Push1194(c_EnStack152 elements) {
		p_Push1189(elements.m_data, 0, elements.p_Length());
	}
}
