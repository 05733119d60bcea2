package com.solvelix.wordvistas;

/**
 * Growable stack of c_SpineEntityCallback; only the first m_length slots of m_data are live.
 */
class c_Stack64 {
	/**
	 * No method here adds items; only package code writing the fields can.
	 */
	c_SpineEntityCallback[] m_data = new c_SpineEntityCallback[0];
	int m_length = 0;

	static c_SpineEntityCallback m_NIL;

	public final c_Stack64 m_Stack_new() {
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}
}
