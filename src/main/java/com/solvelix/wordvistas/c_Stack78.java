package com.solvelix.wordvistas;

/**
 * Growable stack of c_AssetDataComplete; only the first m_length slots of m_data are live.
 */
class c_Stack78 {
	c_AssetDataComplete[] m_data = new c_AssetDataComplete[0];
	int m_length = 0;

	/**
	 * Never assigned in this class, so it stays null.
	 */
	static c_AssetDataComplete m_NIL;

	public final c_Stack78 m_Stack_new() {
		return this;
	}

	/**
	 * Vacated slots are reset to m_NIL so the stack holds no reference to removed items.
	 */
	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_Stack78.m_NIL;
		}
		this.m_length = 0;
	}

	/**
	 * Checked only against capacity, so indexes past m_length read cleared slots.
	 */
	public final c_AssetDataComplete p_Get8(int t_index) {
		return this.m_data[t_index];
	}

	public final int p_Length() {
		return this.m_length;
	}
}
