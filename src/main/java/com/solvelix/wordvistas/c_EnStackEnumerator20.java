/*
 * Walks a c_EnStack100 in index order, yielding c_NodeGameBounty items. Enumerators are drawn
 * from, and returned to, the static m_pool shared by all instances.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator20 extends c_EnEnumerator{
	static c_EnStack115 m_pool;
	c_EnStack100 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator20 m_Create(c_EnStack100 t_s){
		c_EnStackEnumerator20 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator20 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator20().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator20 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		// The stack reference is cleared before pooling so an idle enumerator does not keep it.
		// m_Create assigns a fresh stack when the enumerator is reused.
		m_stack=null;
		m_pool.p_Push943(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_NodeGameBounty p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
