/*
 * Iterates a c_EnStack97 front to back, yielding c_NodeGameLetter items, and reuses enumerator
 * objects through the static m_pool between m_Create and p_Destroy.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator15 extends c_EnEnumerator{
	static c_EnStack98 m_pool;
	c_EnStack97 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator15 m_Create(c_EnStack97 t_s){
		c_EnStackEnumerator15 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator15 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator15().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator15 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push824(this);
		return 0;
	}
	/**
	 * The length is read again on each call rather than cached. With length 3, the calls at
	 * indices 0, 1 and 2 return true, and index 3 ends the loop.
	 */
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_NodeGameLetter p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
