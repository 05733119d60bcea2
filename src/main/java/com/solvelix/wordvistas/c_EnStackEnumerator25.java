/*
 * Iterates a c_EnStack128, handing out c_SoundId entries from index 0. Enumerators are recycled
 * through the static m_pool: m_Create draws one and p_Destroy returns it.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator25 extends c_EnEnumerator{
	static c_EnStack141 m_pool;
	c_EnStack128 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator25 m_Create(c_EnStack128 t_s){
		c_EnStackEnumerator25 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator25 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator25().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator25 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		// After this the enumerator sits in the pool with no stack. p_HasNext would fail until
		// m_Create assigns a stack again.
		m_stack=null;
		m_pool.p_Push1111(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_SoundId p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
