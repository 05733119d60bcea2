/*
 * Walks a c_Stack74 by index from element zero, returning each c_AnimaticAction. p_HasNext rereads
 * the length on every call and must return true before each p_NextObject.
 */
package com.solvelix.wordvistas;

class c_Enumerator20
{
	c_Stack74 m_stack=null;
	int m_index=0;
	public c_Enumerator20()
	{
	}
	public final c_Enumerator20 m_Enumerator_new(c_Stack74 t_stack){
		this.m_stack=t_stack;
		return this;
	}
	public final c_Enumerator20 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_AnimaticAction p_NextObject(){
		int t_i=m_index;
		m_index+=1;
		return m_stack.m_data[t_i];
	}
}
