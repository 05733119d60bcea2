/*
 * Walks a c_Stack18 by index from element zero, returning each c_SoundData. p_HasNext rereads the
 * length on every call and must return true before each p_NextObject.
 */
package com.solvelix.wordvistas;

class c_Enumerator4
{
	c_Stack18 m_stack=null;
	int m_index=0;
	public c_Enumerator4()
	{
	}
	public final c_Enumerator4 m_Enumerator_new(c_Stack18 t_stack){
		this.m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_SoundData p_NextObject(){
		int t_i=m_index;
		m_index+=1;
		return m_stack.m_data[t_i];
	}
	public final c_Enumerator4 m_Enumerator_new2(){
		return this;
	}
}
