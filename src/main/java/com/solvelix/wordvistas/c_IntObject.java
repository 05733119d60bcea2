package com.solvelix.wordvistas;

/**
 * Mutable box around one int; the no-argument constructor leaves the value at 0.
 */
class c_IntObject {
	int m_value = 0;

	public c_IntObject() {
	}

	public final c_IntObject m_IntObject_new(int t_val) {
		m_value = t_val;
		return this;
	}

	public final String p_ToString() {
		// Decimal text of the stored value, for example -42 becomes "-42".
		return String.valueOf(m_value);
	}
}
