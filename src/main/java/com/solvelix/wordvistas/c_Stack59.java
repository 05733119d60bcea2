/*
 * A stack of c_EnMapNode16 values that is filled by seeding from an array or by raising p_Length2,
 * and is taken apart from the top with p_Pop.
 */
package com.solvelix.wordvistas;

class c_Stack59 {
	public final c_Stack59 m_Stack_new() {
		return this;
	}

	public final c_Stack59 m_Stack_new2(c_EnMapNode16[] t_arr) {
		this.m_data = (c_EnMapNode16[]) bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}

	c_EnMapNode16[] m_data = new c_EnMapNode16[0];
	int m_length = 0;

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_Stack59.m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				this.m_data = (c_EnMapNode16[]) bb_std_lang.resize(
						this.m_data,
						bb_math.g_Max(this.m_length * 2 + 10, t_newlength),
						c_EnMapNode16.class);
			}
		}
		this.m_length = t_newlength;
	}

	/**
	 * Callers must ensure at least one item is live: the top sits at index m_length - 1, so after
	 * the decrement it is read at m_length and that slot is reset to m_NIL.
	 */
	public final c_EnMapNode16 p_Pop() {
		this.m_length -= 1;
		c_EnMapNode16 t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack59.m_NIL;
		return t_v;
	}

	static c_EnMapNode16 m_NIL;
}
