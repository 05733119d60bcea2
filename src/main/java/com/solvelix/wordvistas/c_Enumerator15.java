/*
 * Forward iterator over the Spine events in a c_Stack67. The index is checked against the live
 * stack length, and each p_NextObject returns the next m_data entry.
 */
package com.solvelix.wordvistas;

class c_Enumerator15 extends Object{
	c_Stack67 m_stack=null;
	int m_index=0;
	public c_Enumerator15(){
	}
	public final c_Enumerator15 m_Enumerator_new(c_Stack67 t_stack){
		m_stack=t_stack;
		return this;
	}
	public final c_Enumerator15 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_SpineEvent p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
