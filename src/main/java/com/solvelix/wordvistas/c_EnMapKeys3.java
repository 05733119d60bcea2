package com.solvelix.wordvistas;

/**
 * Pooled view over the keys of a c_EnMap9; instances are shared through m_pool rather than
 * freshly built each time.
 */
class c_EnMapKeys3 extends c_EnEnumerator {
	c_EnMap9 m_map = null;
	/**
	 * Shared by all instances and read without a null check, so it must be set before the first
	 * m_GetFromPool call.
	 */
	static c_EnStack64 m_pool;

	c_EnMapKeys3() {
	}

	public static c_EnMapKeys3 m_Create(c_EnMap9 t_map) {
		// The map is assigned after taking from the pool, so a reused instance gets its new map
		// before p_Active runs.
		c_EnMapKeys3 t_e = m_GetFromPool();
		t_e.m_map = t_map;
		t_e.p_Active();
		return t_e;
	}

	/**
	 * Builds a new instance only when the pool is empty; otherwise reuses a released one.
	 */
	public static c_EnMapKeys3 m_GetFromPool() {
		if (m_pool.p_IsEmpty()) {
			return (new c_EnMapKeys3()).m_EnMapKeys_new();
		}
		return m_pool.p_Pop();
	}

	public final c_EnMapKeys3 m_EnMapKeys_new() {
		super.m_EnEnumerator_new();
		return this;
	}

	/**
	 * Drops the map reference before pooling so a reused instance never walks an old map.
	 */
	@Override
	public final int p_Destroy() {
		this.m_map = null;
		m_pool.p_Push583(this);
		return 0;
	}

	public final c_EnKeyEnumerator3 p_ObjectEnumerator() {
		// Valid only between m_Create and p_Destroy, since p_Destroy clears m_map. An empty map
		// passes a null first node to the key enumerator.
		return c_EnKeyEnumerator3.m_Create(this.m_map.p_FirstNode());
	}
}
