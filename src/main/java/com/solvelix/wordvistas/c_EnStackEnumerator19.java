/*
 * Yields the c_AppStoreProduct entries of a c_EnStack112 front to back, recycling enumerators
 * through the static m_pool between m_Create and p_Destroy.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator19 extends c_EnEnumerator{
	static c_EnStack113 m_pool;
	c_EnStack112 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator19 m_Create(c_EnStack112 t_s){
		c_EnStackEnumerator19 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		// The reset is needed because a reused enumerator still carries the index where its last
		// walk stopped. p_Active runs only after both fields are set.
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator19 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator19().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator19 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push929(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_AppStoreProduct p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
