/*
 * A stack of c_AccessoryPose values with no push: its size changes only through p_Length2 or by
 * seeding from an array in m_Stack_new2, and items are read by index with p_Get8.
 */
package com.solvelix.wordvistas;

class c_Stack57 {
	public final c_Stack57 m_Stack_new() {
		return this;
	}

	c_AccessoryPose[] m_data = new c_AccessoryPose[0];
	int m_length = 0;

	public final c_Stack57 m_Stack_new2(c_AccessoryPose[] t_arr) {
		this.m_data = (c_AccessoryPose[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final c_AccessoryPose p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack57.m_NIL;
			}
		} else {
			// The array grows only when the new length exceeds its capacity, and then to at least
			// length*2+10 slots.
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_AccessoryPose[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_AccessoryPose.class);
			}
		}
		this.m_length = t_newlength;
	}

	static c_AccessoryPose m_NIL;
}
