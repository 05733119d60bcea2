/*
 * Collects c_AnimaticAction references in push order; callers read them by index or walk them
 * through c_Enumerator20.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_AnimaticAction; only the first m_length slots of m_data are live.
 */
class c_Stack74 {
	c_AnimaticAction[] m_data = new c_AnimaticAction[0];
	int m_length = 0;

	static c_AnimaticAction m_NIL;

	public final c_Stack74 m_Stack_new() {
		return this;
	}

	/**
	 * Valid indexes run from 0 to p_Length()-1; indexes between m_length and capacity still fall
	 * inside the array, so no exception marks them.
	 */
	public final c_AnimaticAction p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator20 p_ObjectEnumerator() {
		return new c_Enumerator20().m_Enumerator_new(this);
	}

	public final void p_Push522(c_AnimaticAction t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AnimaticAction[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AnimaticAction.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
