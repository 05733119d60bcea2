/*
 * Keeps c_EmitterControl references last-in-first-out. p_Push461 appends and grows the array when
 * it is full, p_Pop hands back the newest and writes m_NIL into the slot it leaves, and p_Clear
 * does the same for every live slot while keeping the capacity for reuse.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_EmitterControl; only the first m_length slots of m_data are live.
 */
class c_Stack61 {
	c_EmitterControl[] m_data = new c_EmitterControl[0];
	int m_length = 0;

	static c_EmitterControl m_NIL;

	public final c_Stack61 m_Stack_new() {
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack61.m_NIL;
		}
		this.m_length = 0;
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator14 p_ObjectEnumerator() {
		return new c_Enumerator14().m_Enumerator_new(this);
	}

	/**
	 * Call only when p_IsEmpty() is false; m_length is lowered first so that it indexes the top
	 * element.
	 */
	public final c_EmitterControl p_Pop() {
		this.m_length -= 1;
		c_EmitterControl t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack61.m_NIL;
		return t_v;
	}

	public final void p_Push461(c_EmitterControl t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_EmitterControl[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_EmitterControl.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
