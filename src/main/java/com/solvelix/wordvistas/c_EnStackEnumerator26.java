/*
 * Yields the c_RectangleNode entries of a c_EnStack121 front to back, reusing enumerator objects
 * from the static m_pool shared by every instance of this class.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator26 extends c_EnEnumerator{
	static c_EnStack143 m_pool;
	c_EnStack121 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator26 m_Create(c_EnStack121 t_s){
		c_EnStackEnumerator26 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator26 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator26().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator26 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push1125(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_RectangleNode p_NextObject(){
		// Nothing checks bounds here, so callers must test p_HasNext first. Each call moves
		// m_index forward by exactly one.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
