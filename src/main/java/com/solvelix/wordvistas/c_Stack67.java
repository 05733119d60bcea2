package com.solvelix.wordvistas;

/**
 * Growable stack of c_SpineEvent; only the first m_length slots of m_data are live.
 */
class c_Stack67 {
	c_SpineEvent[] m_data = new c_SpineEvent[0];
	int m_length = 0;

	static c_SpineEvent m_NIL;

	public final c_Stack67 m_Stack_new() {
		return this;
	}

	/**
	 * Counts live items only, not the capacity of m_data.
	 */
	public final int p_Length() {
		return this.m_length;
	}
}
