/*
 * Yields the c_FontDrawParameters held in a c_EnStack101 in index order. Enumerators are reused
 * from the static m_pool: m_Create pops one or builds one, and p_Destroy pushes it back.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator16 extends c_EnEnumerator{
	static c_EnStack102 m_pool;
	c_EnStack101 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator16 m_Create(c_EnStack101 t_s){
		c_EnStackEnumerator16 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator16 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator16().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator16 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		// Dropping the stack reference keeps pooled enumerators from holding on to it. p_HasNext
		// must not be called afterwards until m_Create sets a new stack.
		m_stack=null;
		m_pool.p_Push855(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_FontDrawParameters p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
