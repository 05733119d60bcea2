package com.solvelix.wordvistas;

class c_IntMap4 extends c_Map9 {
	public final c_IntMap4 m_IntMap_new() {
		super.m_Map_new();
		return this;
	}

	/// comparison routine for ordering the keys
	@Override
	public final int p_Compare2(int a, int b) {
		// The sign of a - b orders keys ascending, for example Compare2(2, 5) = -3.
		return a - b;
	}
}
