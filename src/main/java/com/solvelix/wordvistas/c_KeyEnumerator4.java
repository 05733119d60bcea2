/*
 * Follows p_NextNode along c_Node28 entries, returning each int key in turn. NextObject reads the
 * current node, so check HasNext before every call.
 */
package com.solvelix.wordvistas;

class c_KeyEnumerator4{
	c_Node28 m_node=null;
	public c_KeyEnumerator4(){
	}
	final public c_KeyEnumerator4 m_KeyEnumerator_new(c_Node28 t_node){
		m_node=t_node;
		return this;
	}
	final public c_KeyEnumerator4 m_KeyEnumerator_new2(){
		return this;
	}
	final public boolean p_HasNext(){
		return m_node!=null;
	}
	final public int p_NextObject(){
		c_Node28 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
