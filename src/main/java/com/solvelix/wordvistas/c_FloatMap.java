/*
 * Map keyed by floats; p_Compare7 orders keys ascending, so 1.5 against 2.0 gives -1 and equal
 * keys give 0.
 */
package com.solvelix.wordvistas;

class c_FloatMap extends c_Map32{
	public final c_FloatMap m_FloatMap_new(){
		super.m_Map_new();
		return this;
	}
	@Override
	public final int p_Compare7(float p_lhs,float p_rhs){
		if(p_lhs<p_rhs){
			return -1;
		}
		return ((p_lhs>p_rhs)?1:0);
	}
}
