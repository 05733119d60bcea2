/*
 * Append-only list of c_AccountProtoItem objects that are read by index through p_Get8 and
 * p_Length.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_AccountProtoItem; only the first m_length slots of m_data are live.
 */
class c_Stack36 {
	c_AccountProtoItem[] m_data = new c_AccountProtoItem[0];
	int m_length = 0;

	static c_AccountProtoItem m_NIL;

	public final c_Stack36 m_Stack_new() {
		return this;
	}

	public final c_AccountProtoItem p_Get8(int t_index) {
		// Only the array bound is checked, so t_index must be 0..m_length-1 to read a live
		// element.
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Push337(c_AccountProtoItem t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AccountProtoItem[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AccountProtoItem.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
