package com.solvelix.wordvistas;

/**
 * Pooled view over the keys of a c_EnMap27; instances are shared through m_pool rather than
 * freshly built each time.
 */
class c_EnMapKeys5 extends c_EnEnumerator {
	c_EnMap27 m_map = null;
	/**
	 * Shared by all instances and read without a null check, so it must be set before the first
	 * m_GetFromPool call.
	 */
	static c_EnStack139 m_pool;

	c_EnMapKeys5() {
	}

	public static c_EnMapKeys5 m_Create(c_EnMap27 t_map) {
		// The map is assigned after taking from the pool, so a reused instance gets its new map
		// before p_Active runs.
		c_EnMapKeys5 t_e = m_GetFromPool();
		t_e.m_map = t_map;
		t_e.p_Active();
		return t_e;
	}

	/**
	 * Builds a new instance only when the pool is empty; otherwise reuses a released one.
	 */
	public static c_EnMapKeys5 m_GetFromPool() {
		if (m_pool.p_IsEmpty()) {
			return (new c_EnMapKeys5()).m_EnMapKeys_new();
		}
		return m_pool.p_Pop();
	}

	public final c_EnMapKeys5 m_EnMapKeys_new() {
		super.m_EnEnumerator_new();
		return this;
	}

	/**
	 * Drops the map reference before pooling so a reused instance never walks an old map.
	 */
	@Override
	public final int p_Destroy() {
		this.m_map = null;
		m_pool.p_Push1097(this);
		return 0;
	}

	public final c_EnKeyEnumerator5 p_ObjectEnumerator() {
		// Valid only between m_Create and p_Destroy, since p_Destroy clears m_map. Each call
		// starts a fresh walk from the map's current first node.
		return c_EnKeyEnumerator5.m_Create(this.m_map.p_FirstNode());
	}
}
