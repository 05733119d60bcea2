/*
 * Holds c_AssetFile2 objects that can be read by index, popped from the top, or removed from any
 * position. Both removal paths shrink m_length and set the freed slot to m_NIL.
 */
package com.solvelix.wordvistas;

/**
 * Growable stack of c_AssetFile2; only the first m_length slots of m_data are live.
 */
class c_Stack35 {
	c_AssetFile2[] m_data = new c_AssetFile2[0];
	int m_length = 0;

	static c_AssetFile2 m_NIL;

	public final c_Stack35 m_Stack_new() {
		return this;
	}

	public final c_AssetFile2 p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final c_AssetFile2 p_Pop() {
		// Requires a non-empty stack; otherwise index -1 is read and throws.
		this.m_length -= 1;
		c_AssetFile2 t_v = this.m_data[this.m_length];
		this.m_data[this.m_length] = c_Stack35.m_NIL;
		return t_v;
	}

	public final void p_Push334(c_AssetFile2 t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AssetFile2[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AssetFile2.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}

	public final void p_Remove(int t_index) {
		// Moves every element above t_index down one slot to keep the order, so removing index 0
		// from [a,b,c] leaves [b,c]. The old top slot then gets m_NIL.
		while (t_index < this.m_length - 1) {
			this.m_data[t_index] = this.m_data[t_index + 1];
			t_index += 1;
		}
		this.m_length -= 1;
		this.m_data[this.m_length] = c_Stack35.m_NIL;
	}
}
