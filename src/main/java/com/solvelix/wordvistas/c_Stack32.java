/*
 * Append-only list of c_IOnLoadImageComplete objects that are read by index; nothing here removes
 * an element.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_IOnLoadImageComplete; only the first m_length slots of m_data are live.
 */
class c_Stack32 {
	c_IOnLoadImageComplete[] m_data = new c_IOnLoadImageComplete[0];
	int m_length = 0;

	static c_IOnLoadImageComplete m_NIL;

	public final c_Stack32 m_Stack_new() {
		return this;
	}

	public final c_IOnLoadImageComplete p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Push311(c_IOnLoadImageComplete t_value) {
		// Once every slot is in use, m_data becomes m_length*2+10 long, so 10 slots become 30.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_IOnLoadImageComplete[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_IOnLoadImageComplete.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
