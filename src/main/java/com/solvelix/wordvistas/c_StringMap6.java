/*
 * Specializes c_Map12 for String keys, comparing them lexicographically with String.compareTo.
 */
package com.solvelix.wordvistas;

class c_StringMap6 extends c_Map12{
	public final c_StringMap6 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
