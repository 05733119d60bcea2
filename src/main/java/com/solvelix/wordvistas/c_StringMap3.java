/*
 * Specializes c_Map5 for String keys, comparing them lexicographically with String.compareTo.
 */
package com.solvelix.wordvistas;

class c_StringMap3 extends c_Map5{
	public final c_StringMap3 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
