/*
 * Holds c_AccountPlayer objects in push order, readable by index or through a new c_Enumerator6
 * built over this stack.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_AccountPlayer; only the first m_length slots of m_data are live.
 */
class c_Stack42 {
	c_AccountPlayer[] m_data = new c_AccountPlayer[0];
	int m_length = 0;

	static c_AccountPlayer m_NIL;

	public final c_Stack42 m_Stack_new() {
		return this;
	}

	/**
	 * Only the array bound is checked, so t_index must be 0..m_length-1 to read a live element.
	 */
	public final c_AccountPlayer p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator6 p_ObjectEnumerator() {
		return new c_Enumerator6().m_Enumerator_new(this);
	}

	public final void p_Push377(c_AccountPlayer t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AccountPlayer[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AccountPlayer.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
