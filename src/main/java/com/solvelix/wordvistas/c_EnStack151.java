/*
 * Keeps a growable stack of c_EnMapValues10 references. Items are pushed singly or in bulk and
 * popped from the top. The live items are m_data[0..m_length), and any extra array capacity is
 * spare. All the bulk overloads go through p_Push1182, which pushes element by element with
 * p_Push1181.
 */
package com.solvelix.wordvistas;

class c_EnStack151 {
	static c_EnMapValues10 m_NIL;
	c_EnMapValues10[] m_data = new c_EnMapValues10[0];
	int m_length = 0;

	public final c_EnStack151 m_EnStack_new() {
		return this;
	}

	public final c_EnStack151 m_EnStack_new2(c_EnStack151 other) {
		m_data = (c_EnMapValues10[]) bb_std_lang.sliceArray(other.m_data, 0);
		m_length = other.m_length;
		return this;
	}

	public final c_EnStack151 m_EnStack_new3(c_EnMapValues10[] arr) {
		m_data = (c_EnMapValues10[]) bb_std_lang.sliceArray(arr, 0);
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
	 * Dropped slots are reset to m_NIL. When growing beyond capacity, the array becomes
	 * max(count*2+10, elements) long. For example, 0 live items and a request for 4 give 10 slots.
	 */
	public final void p_Length2(int elements) {
		if (elements < m_length) {
			for (int i = elements; i < m_length; i++) {
				m_data[i] = m_NIL;
			}
		} else if (elements > bb_std_lang.length(m_data)) {
			m_data = (c_EnMapValues10[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, elements),
					c_EnMapValues10.class);
		}
		m_length = elements;
	}

	/**
	 * An empty stack yields null. The popped slot is cleared so the array no longer references the
	 * item.
	 */
	public final c_EnMapValues10 p_Pop() {
		if (m_length > 0) {
			m_length--;
			c_EnMapValues10 r = m_data[m_length];
			m_data[m_length] = m_NIL;
			return r;
		}
		return null;
	}

	public final void p_Push1181(c_EnMapValues10 value) {
		// Resizes only when every slot is used, growing to count*2+10.
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnMapValues10[]) bb_std_lang.resize(m_data, m_length * 2 + 10,
					c_EnMapValues10.class);
		}
		m_data[m_length] = value;
		m_length++;
	}

	public final void p_Push1182(c_EnMapValues10[] elements, int start, int count) {
		int offset = start;
		// The end of the span comes from start before start is clamped to 0, and is then limited
		// to the array length.
		int size = count + offset;
		if (start < 0) {
			start = 0;
		}
		if (size > bb_std_lang.length(elements)) {
			size = bb_std_lang.length(elements);
		}
		while (start < size) {
			p_Push1181(elements[start]);
			start++;
		}
	}

	public final void p_Push1183(c_EnMapValues10[] elements, int start) {
		p_Push1182(elements, start, bb_std_lang.length(elements));
	}

	public final void p_Push1184(c_EnMapValues10[] elements) {
		p_Push1182(elements, 0, bb_std_lang.length(elements));
	}

	public final void p_Push1185(c_EnStack151 elements, int start, int count) {
		p_Push1182(elements.m_data, start, count);
	}

	public final void p_Push1186(c_EnStack151 elements, int start) {
		// The count is the source's live length minus start, so only the source's live items are
		// pushed, never its spare slots.
		p_Push1182(elements.m_data, start, elements.p_Length() - start);
	}

	public final void p_Push1187(c_EnStack151 elements) {
		p_Push1182(elements.m_data, 0, elements.p_Length());
	}
}
