/*
 * Iterates a c_EnStack76 from index 0, returning c_LabelNode entries. Finished enumerators go into
 * the static m_pool so that m_Create can reuse them instead of allocating new ones.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator17 extends c_EnEnumerator{
	static c_EnStack104 m_pool;
	c_EnStack76 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator17 m_Create(c_EnStack76 t_s){
		c_EnStackEnumerator17 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator17 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator17().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator17 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push869(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_LabelNode p_NextObject(){
		// The index is advanced first, so m_index-1 is the slot being read. Starting from 0, this
		// returns m_data[0] and leaves m_index at 1.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
