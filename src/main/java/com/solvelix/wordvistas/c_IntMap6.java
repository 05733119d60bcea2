package com.solvelix.wordvistas;

class c_IntMap6 extends c_Map11 {
	public final c_IntMap6 m_IntMap_new() {
		super.m_Map_new();
		return this;
	}

	/// comparison routine for ordering the keys
	@Override
	public final int p_Compare2(int a, int b) {
		// Ascending key order for this c_BaseNode-valued map. Zero means the same key.
		return a - b;
	}
}
