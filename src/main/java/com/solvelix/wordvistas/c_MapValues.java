package com.solvelix.wordvistas;

/**
 * View over the values of a c_Map9, enumerated in ascending key order.
 */
class c_MapValues {
	/**
	 * The map is held by reference, so each enumeration sees the map as it is when started.
	 */
	c_Map9 m_map = null;

	public final c_MapValues m_MapValues_new(c_Map9 t_map) {
		this.m_map = t_map;
		return this;
	}

	public final c_ValueEnumerator p_ObjectEnumerator() {
		return new c_ValueEnumerator().m_ValueEnumerator_new(this.m_map.p_FirstNode());
	}
}
