/*
 * Iterates a c_EnStack90 front to back, yielding c_GameAcknowledgment entries. Released
 * enumerators are kept in the static m_pool for m_Create to reuse.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator22 extends c_EnEnumerator{
	static c_EnStack125 m_pool;
	c_EnStack90 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator22 m_Create(c_EnStack90 t_s){
		c_EnStackEnumerator22 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator22 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			// A new enumerator is constructed and initialized only when the pool is empty.
			// Otherwise a pooled one is popped, and m_Create resets its fields.
			return new c_EnStackEnumerator22().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator22 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push999(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_GameAcknowledgment p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
