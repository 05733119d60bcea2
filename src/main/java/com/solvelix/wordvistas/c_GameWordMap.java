/*
 * String-keyed map ordering keys by length first, then by String.compareTo, so "ZOO" sorts before
 * "APPLE".
 */
package com.solvelix.wordvistas;

class c_GameWordMap extends c_StringEnMap12{
	public final c_GameWordMap m_GameWordMap_new(){
		super.m_StringEnMap_new();
		return this;
	}

	@Override
	public final int p_Compare(String lhs, String rhs){
		if(lhs.length()<rhs.length()){
			return -1;
		}else if(lhs.length()>rhs.length()){
			return 1;
		}
		return lhs.compareTo(rhs);
	}

}
