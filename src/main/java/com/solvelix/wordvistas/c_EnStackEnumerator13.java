/*
 * Walks a c_EnStack91 from index 0 upward, returning its c_IconZone entries. It recycles
 * enumerators through the static m_pool shared by every instance: m_Create takes one out and
 * p_Destroy puts it back.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator13 extends c_EnEnumerator{
	static c_EnStack92 m_pool;
	c_EnStack91 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator13 m_Create(c_EnStack91 t_s){
		c_EnStackEnumerator13 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		// A pooled enumerator keeps the index where its last walk stopped, so the index is reset
		// here before reuse.
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator13 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator13().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator13 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push779(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_IconZone p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
