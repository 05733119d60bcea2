/*
 * Holds c_FirebaseSnapshot values in an array whose first m_length slots are live. Items are read
 * by index with p_Get8, and p_Clear and p_Length2 set the live count, writing m_NIL into every
 * slot they drop.
 */
package com.solvelix.wordvistas;

class c_EnStack124 {
	c_FirebaseSnapshot[] m_data = new c_FirebaseSnapshot[0];
	int m_length = 0;

	public final c_EnStack124 m_EnStack_new() {
		return this;
	}

	public final c_EnStack124 m_EnStack_new2(c_EnStack124 t_other) {
		m_data = (c_FirebaseSnapshot[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack124 m_EnStack_new3(c_FirebaseSnapshot[] t_arr) {
		m_data = (c_FirebaseSnapshot[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final c_FirebaseSnapshot p_Get8(int t_index) {
		// Any index outside 0 to m_length-1 returns null.
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking clears dropped slots; growing past capacity resizes to g_Max of m_length*2+10
		// and t_newlength, while growing within capacity leaves the existing slots as they are.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_FirebaseSnapshot[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_FirebaseSnapshot.class);
			}
		}
		m_length = t_newlength;
	}

	static c_FirebaseSnapshot m_NIL;
}
