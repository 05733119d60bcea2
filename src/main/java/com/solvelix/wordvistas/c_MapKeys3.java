package com.solvelix.wordvistas;

/**
 * View over the keys of a c_Map30; each enumeration starts from the map's first node, so keys come
 * out in ascending order.
 */
class c_MapKeys3 {
	/**
	 * The map is held by reference, so each enumeration sees the map as it is when it starts.
	 */
	c_Map30 m_map = null;

	public final c_MapKeys3 m_MapKeys_new(c_Map30 t_map) {
		this.m_map = t_map;
		return this;
	}

	public final c_KeyEnumerator3 p_ObjectEnumerator() {
		return new c_KeyEnumerator3().m_KeyEnumerator_new(this.m_map.p_FirstNode());
	}
}
