/*
 * Iterates map nodes by repeated p_NextNode calls and hands back each node's value; a null node
 * means iteration is over. m_GetEnum reuses a pooled instance when one is available, and p_Destroy
 * nulls the node before pushing the instance back into the shared pool.
 */
package com.solvelix.wordvistas;

class c_EnValueEnumerator6 extends c_EnEnumerator{
	c_EnMapNode14 m_node=null;
	
	c_EnValueEnumerator6(){
	}
	public static c_EnValueEnumerator6 m_Create(c_EnMapNode14 t_node){
		c_EnValueEnumerator6 t_t=c_EnValueEnumerator6.m_GetEnum();
		t_t.m_node=t_node;
		t_t.p_Active();
		return t_t;
	}
	public static c_EnValueEnumerator6 m_GetEnum(){
		if(c_EnValueEnumerator6.m_pool.p_IsEmpty()){
			return new c_EnValueEnumerator6().m_EnValueEnumerator_new();
		}else{
			return c_EnValueEnumerator6.m_pool.p_Pop();
		}
	}
	public final c_EnValueEnumerator6 m_EnValueEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public final int p_Destroy(){
		m_node=null;
		c_EnValueEnumerator6.m_pool.p_Push709(this);
		return 0;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_GameLevelSet p_NextObject(){
		c_EnMapNode14 t_t=m_node;
		// Requires p_HasNext to be true; the old node is kept so its value can still be returned.
		m_node=m_node.p_NextNode();
		return t_t.m_value;
	}
	static c_EnStack82 m_pool;
}
