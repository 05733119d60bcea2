/*
 * Word-to-boolean map ordered by length, then by String.compareTo. The first constructor seeds
 * every key from the given stack with false.
 */
package com.solvelix.wordvistas;

class c_GameWordMap2 extends c_EnMap25{
	public final c_GameWordMap2 m_GameWordMap_new(c_StringEnStack keys){
		super.m_EnMap_new();
		c_EnStackEnumerator12 e = keys.p_ObjectEnumerator();
		while(e.p_HasNext()){
			String key = e.p_NextObject();
			p_Set6(key,false);
		}
		return this;
	}

	public final c_GameWordMap2 m_GameWordMap_new2(){
		super.m_EnMap_new();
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
