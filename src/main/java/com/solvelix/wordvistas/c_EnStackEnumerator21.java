/*
 * Hands out the c_NodeGameWordsFlyer items of a c_EnStack117 in index order. Enumerators are
 * reused from the static m_pool: m_Create pops one or builds one, and p_Destroy pushes it back.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator21 extends c_EnEnumerator{
	static c_EnStack118 m_pool;
	c_EnStack117 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator21 m_Create(c_EnStack117 t_s){
		c_EnStackEnumerator21 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator21 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator21().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator21 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push964(this);
		return 0;
	}
	public boolean p_HasNext(){
		// Returns true while m_index is below the stack's current length, which is read afresh on
		// each call. An empty stack ends the walk at once.
		return m_index<m_stack.p_Length();
	}
	public c_NodeGameWordsFlyer p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
