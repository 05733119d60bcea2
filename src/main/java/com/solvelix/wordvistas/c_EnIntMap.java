/*
 * Integer-keyed c_EnMap9 that orders keys by the sign of their difference.
 */
package com.solvelix.wordvistas;

class c_EnIntMap extends c_EnMap9{
	public final c_EnIntMap m_EnIntMap_new(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
