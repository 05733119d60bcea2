/*
 * Holds floats in a growable array: pushes append and grow the array when full, Remove shifts
 * later values down, and both Clear and Remove write m_NIL into the slots they free.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of floats; only the first m_length slots of m_data are live.
 */
class c_Stack6 {
	float[] m_data = bb_std_lang.emptyFloatArray;
	int m_length = 0;

	static float m_NIL;

	public final c_Stack6 m_Stack_new() {
		return this;
	}

	/**
	 * Every element of t_arr becomes live, in its order; the backing array is the slice of t_arr
	 * taken from index 0.
	 */
	public final c_Stack6 m_Stack_new2(float[] t_arr) {
		this.m_data = (float[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack6.m_NIL;
		}
		this.m_length = 0;
	}

	public final float p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_Enumerator10 p_ObjectEnumerator() {
		return new c_Enumerator10().m_Enumerator_new(this);
	}

	public final void p_Push37(float t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			// Grows to m_length*2+10 slots, so capacity runs 0, 10, 30, 70 as pushes fill it.
			this.m_data = (float[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, float.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Remove(int t_index) {
		// Each later value moves down one place, e.g. removing index 1 from [a,b,c,d] leaves
		// [a,c,d]. t_index must be below m_length.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack6.m_NIL;
	}
}
