/*
 * A stack of c_PartPoint values that is sized only through p_Length2 and read by index with
 * p_Get8; m_Stack_new2 can seed it from an array whose element count becomes the length.
 */
package com.solvelix.wordvistas;

class c_Stack56 {
	public final c_Stack56 m_Stack_new() {
		return this;
	}

	c_PartPoint[] m_data = new c_PartPoint[0];
	int m_length = 0;

	public final c_Stack56 m_Stack_new2(c_PartPoint[] t_arr) {
		this.m_data = (c_PartPoint[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final c_PartPoint p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Lowering the length writes m_NIL into every dropped slot, while raising it exposes slots
		// this method never writes.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack56.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_PartPoint[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_PartPoint.class);
			}
		}
		this.m_length = t_newlength;
	}

	static c_PartPoint m_NIL;
}
