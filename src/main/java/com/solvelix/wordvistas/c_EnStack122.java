/*
 * Holds c_FirebaseAction values in an array-backed list where m_data's first m_length slots are
 * live. p_Get8 reads by index, p_Length2 truncates or grows, and p_Remove deletes at an index,
 * either keeping order or not, depending on m_fast.
 */
package com.solvelix.wordvistas;

class c_EnStack122 {
	c_FirebaseAction[] m_data = new c_FirebaseAction[0];
	int m_length = 0;
	/**
	 * False at construction, so p_Remove keeps order until this is set.
	 */
	boolean m_fast = false;

	public final c_EnStack122 m_EnStack_new() {
		return this;
	}

	public final c_EnStack122 m_EnStack_new2(c_EnStack122 t_other) {
		m_data = (c_FirebaseAction[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack122 m_EnStack_new3(c_FirebaseAction[] t_arr) {
		m_data = (c_FirebaseAction[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final c_FirebaseAction p_Get8(int t_index) {
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_FirebaseAction[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_FirebaseAction.class);
			}
		}
		m_length = t_newlength;
	}

	public final boolean p_Remove(int t_index) {
		// An out-of-range index changes nothing and returns false.
		if (t_index < 0 || t_index >= m_length) {
			return false;
		}
		// The fast path moves the last item into the gap: removing index 1 from a,b,c,d gives
		// a,d,c; the ordered path shifts to a,c,d.
		if (m_fast) {
			if (m_length > 0) {
				m_data[t_index] = m_data[m_length - 1];
			}
		} else {
			while (t_index < m_length - 1) {
				m_data[t_index] = m_data[t_index + 1];
				t_index = t_index + 1;
			}
		}
		m_length = m_length - 1;
		// The slot at the new end is now a duplicate or the removed item, so it is set to m_NIL.
		m_data[m_length] = m_NIL;
		return true;
	}

	static c_FirebaseAction m_NIL;
}
