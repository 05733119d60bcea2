/*
 * Walks a c_EnStack135 in order, returning c_DailyRewardInfo items. Enumerator objects are reused
 * from the static m_pool rather than allocated for each walk.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator24 extends c_EnEnumerator{
	static c_EnStack136 m_pool;
	c_EnStack135 m_stack = null;
	int m_index = 0;
	public static c_EnStackEnumerator24 m_Create(c_EnStack135 t_s){
		c_EnStackEnumerator24 t_e = m_GetEnum();
		t_e.m_stack = t_s;
		t_e.m_index = 0;
		// Setting both fields before p_Active matters for pooled objects, whose m_index still
		// holds the point where the previous walk stopped.
		t_e.p_Active();
		return t_e;
	}
	public static c_EnStackEnumerator24 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnStackEnumerator24().m_EnStackEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator24 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	@Override
	public int p_Destroy(){
		m_stack=null;
		m_pool.p_Push1076(this);
		return 0;
	}
	public boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public c_DailyRewardInfo p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
