package com.solvelix.wordvistas;

/**
 * View over the keys of a c_Map3; each enumeration starts from the map's first node, so keys come
 * out in ascending order.
 */
class c_MapKeys {
	/**
	 * The map is held by reference, so each enumeration sees the map as it is when it starts.
	 */
	c_Map3 m_map = null;

	public final c_MapKeys m_MapKeys_new(c_Map3 t_map) {
		this.m_map = t_map;
		return this;
	}

	public final c_KeyEnumerator p_ObjectEnumerator() {
		return new c_KeyEnumerator().m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
