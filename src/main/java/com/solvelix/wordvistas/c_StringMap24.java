/*
 * Specializes c_Map35 for String keys, ordering them with String.compareTo, which is
 * case-sensitive and compares by UTF-16 code unit.
 */
package com.solvelix.wordvistas;

class c_StringMap24 extends c_Map35 {
	public c_StringMap24() {
	}

	public final c_StringMap24 m_StringMap_new() {
		super.m_Map_new();
		return this;
	}

	public final int p_Compare(String left, String right) {
		return left.compareTo(right);
	}
}
