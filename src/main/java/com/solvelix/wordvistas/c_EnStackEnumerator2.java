/*
 * Iterates a c_EnStack8, returning c_NodeAction entries from index 0 upward. It reuses enumerator
 * objects through the static m_pool: m_Create takes one and p_Destroy gives it back.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator2 extends c_EnEnumerator{
	static c_EnStack9 m_pool;
	c_EnStack8 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator2 m_Create(c_EnStack8 t_s){
		c_EnStackEnumerator2 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator2 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator2().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator2 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push77(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_NodeAction p_NextObject(){
		// Call this only after p_HasNext is true, because nothing here compares m_index with the
		// stack length.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
