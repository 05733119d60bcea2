/*
 * Keeps a growable list of c_CopyFirebaseData references, with appends, bulk pushes and removal of
 * every entry equal to a given value. p_RemoveEach13 tests equality through p_Equals19, which
 * compares references, not contents. p_FastAddRemove only stores the flag in m_fast and returns 0.
 */
package com.solvelix.wordvistas;

class c_EnStack150 {
	static c_CopyFirebaseData m_NIL;
	c_CopyFirebaseData[] m_data = new c_CopyFirebaseData[0];
	int m_length = 0;
	boolean m_fast = false;

	public final c_EnStack150 m_EnStack_new() {
		return this;
	}

	public final c_EnStack150 m_EnStack_new2(c_EnStack150 other) {
		m_data = (c_CopyFirebaseData[]) bb_std_lang.sliceArray(other.m_data, 0);
		m_length = other.m_length;
		return this;
	}

	public final c_EnStack150 m_EnStack_new3(c_CopyFirebaseData[] arr) {
		m_data = (c_CopyFirebaseData[]) bb_std_lang.sliceArray(arr, 0);
		m_length = bb_std_lang.length(arr);
		return this;
	}

	public final boolean p_Equals19(c_CopyFirebaseData lhs, c_CopyFirebaseData rhs) {
		return lhs == rhs;
	}

	public final int p_FastAddRemove(boolean enable) {
		m_fast = enable;
		return 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int elements) {
		if (elements < m_length) {
			for (int i = elements; i < m_length; i++) {
				m_data[i] = m_NIL;
			}
		} else if (elements > bb_std_lang.length(m_data)) {
			m_data = (c_CopyFirebaseData[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, elements),
					c_CopyFirebaseData.class);
		}
		m_length = elements;
	}

	public final void p_Push1174(c_CopyFirebaseData value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_CopyFirebaseData[]) bb_std_lang.resize(m_data, m_length * 2 + 10,
					c_CopyFirebaseData.class);
		}
		m_data[m_length] = value;
		m_length++;
	}

	public final void p_Push1175(c_CopyFirebaseData[] elements, int start, int count) {
		int offset = start;
		// size uses start before it is raised to 0. It is then capped at the array length, so the
		// pushed span always lies within the array.
		int size = count + offset;
		if (start < 0) {
			start = 0;
		}
		if (size > bb_std_lang.length(elements)) {
			size = bb_std_lang.length(elements);
		}
		while (start < size) {
			p_Push1174(elements[start]);
			start++;
		}
	}

	public final void p_Push1176(c_CopyFirebaseData[] elements, int start) {
		// Passes the whole array length as count. p_Push1175 caps start+count at the length, so
		// this pushes from start to the end.
		p_Push1175(elements, start, bb_std_lang.length(elements));
	}

	public final void p_Push1177(c_CopyFirebaseData[] elements) {
		p_Push1175(elements, 0, bb_std_lang.length(elements));
	}

	public final void p_Push1178(c_EnStack150 elements, int start, int count) {
		p_Push1175(elements.m_data, start, count);
	}

	public final void p_Push1179(c_EnStack150 elements, int start) {
		p_Push1175(elements.m_data, start, elements.p_Length() - start);
	}

	public final void p_Push1180(c_EnStack150 elements) {
		p_Push1175(elements.m_data, 0, elements.p_Length());
	}

	/**
	 * Compacts in one pass: kept entries slide down to index count, and matches are counted in j.
	 * For example, removing A from [A,B,A,C] leaves [B,C], clears the two freed slots and returns
	 * 2.
	 */
	public final int p_RemoveEach13(c_CopyFirebaseData value) {
		int j = 0;
		int count = 0;
		int i = 0;
		while (i < m_length) {
			if (p_Equals19(m_data[i], value)) {
				j++;
			} else {
				// Skips writing an entry onto itself while no match has been seen yet.
				if (i != count) {
					m_data[count] = m_data[i];
				}
				count++;
			}
			i++;
		}
		// p_Length() still returns the old length here, so this clears every slot from the new end
		// to the old end before m_length drops by j.
		while (count < p_Length()) {
			m_data[count] = m_NIL;
			count++;
		}
		m_length -= j;
		return j;
	}
}
