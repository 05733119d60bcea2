/*
 * Walks a chain of c_Node9 from a start node, returning each node's c_Panel value, and p_HasNext
 * turns false once the next node is null.
 */
package com.solvelix.wordvistas;

class c_ValueEnumerator{
	c_Node9 m_node=null;
	public c_ValueEnumerator() {
	}
	public final c_ValueEnumerator m_ValueEnumerator_new(c_Node9 t_node){
		this.m_node=t_node;
		return this;
	}
	public final c_ValueEnumerator m_ValueEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_Panel p_NextObject(){
		c_Node9 t_t=m_node;
		// Call this only after p_HasNext returns true, because a null m_node is dereferenced here.
		m_node=t_t.p_NextNode();
		return t_t.m_value;
	}
}
