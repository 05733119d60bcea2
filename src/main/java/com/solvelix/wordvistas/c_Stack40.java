package com.solvelix.wordvistas;

/**
 * Growable stack of c_AppStoreProduct; only the first m_length slots of m_data are live.
 */
class c_Stack40 {
	c_AppStoreProduct[] m_data = new c_AppStoreProduct[0];
	int m_length = 0;

	static c_AppStoreProduct m_NIL;

	public final c_Stack40 m_Stack_new() {
		return this;
	}

	/**
	 * Vacated slots are reset to m_NIL so the stack holds no reference to removed items.
	 */
	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack40.m_NIL;
		}
		this.m_length = 0;
	}

	/**
	 * Only the array bound is checked, not m_length.
	 */
	public final c_AppStoreProduct p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	/**
	 * Grows first when full, so m_data[m_length] exists for the upward shift; t_index may range
	 * from 0 to m_length.
	 */
	public final void p_Insert8(int t_index, c_AppStoreProduct t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AppStoreProduct[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AppStoreProduct.class);
		}
		// Shift from the top down so each item moves before its slot is overwritten; inserting x
		// at 1 into [a,b] gives [a,x,b].
		for (int t_i = this.m_length; t_i > t_index; t_i = t_i + -1) {
			this.m_data[t_i] = this.m_data[t_i - 1];
		}
		this.m_data[t_index] = t_value;
		this.m_length += 1;
	}

	public final int p_Length() {
		return this.m_length;
	}

	/**
	 * Hands this stack itself to a new c_Enumerator7; no copy is made here.
	 */
	public final c_Enumerator7 p_ObjectEnumerator() {
		return new c_Enumerator7().m_Enumerator_new(this);
	}

	public final void p_Push360(c_AppStoreProduct t_value) {
		// Grows only when full; capacity goes 0, 10, 30, 70.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AppStoreProduct[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AppStoreProduct.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
}
