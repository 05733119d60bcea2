/*
 * Walks a circular c_EnList4 from the node after its head sentinel, returning each c_Particle.
 * p_HasNext steps past nodes no longer linked and reports false on reaching the head again, so
 * call it before each p_NextObject.
 */
package com.solvelix.wordvistas;

class c_Enumerator22
{
	c_EnList4 m_list=null;
	c_EnNode4 m_curr=null;
	public c_Enumerator22()
	{
	}
	public final c_Enumerator22 m_Enumerator_new(c_EnList4 t_list){
		this.m_list=t_list;
		this.m_curr=t_list.m_head.m_nextNode;
		return this;
	}
	public final c_Enumerator22 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		// skip nodes that were unlinked from the list
		while(m_curr.m_nextNode.m_prevNode!=m_curr){
			m_curr=m_curr.m_nextNode;
		}
		return m_curr!=m_list.m_head;
	}
	public final c_Particle p_NextObject(){
		c_Particle t_data=m_curr.m_data;
		m_curr=m_curr.m_nextNode;
		return t_data;
	}
}
