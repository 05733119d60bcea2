/*
 * Walks a c_EnStack78 in index order, handing out c_AppStoreProductRule items. Enumerator objects
 * cycle through the static m_pool: m_Create takes them and p_Destroy returns them.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator18 extends c_EnEnumerator{
	static c_EnStack106 m_pool;
	c_EnStack78 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator18 m_Create(c_EnStack78 t_s){
		c_EnStackEnumerator18 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	/**
	 * An empty pool means a new enumerator is built. Otherwise one that was handed back by
	 * p_Destroy is popped and reused.
	 */
	public static c_EnStackEnumerator18 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator18().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator18 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push883(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_AppStoreProductRule p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
