/*
 * Iterates c_Node35 entries via p_NextNode and yields each String key. HasNext reports whether a
 * current node remains; NextObject needs one.
 */
package com.solvelix.wordvistas;

class c_KeyEnumerator8{
	c_Node35 m_node=null;
	public c_KeyEnumerator8(){
	}
	final public c_KeyEnumerator8 m_KeyEnumerator_new(c_Node35 t_node){
		m_node=t_node;
		return this;
	}
	final public c_KeyEnumerator8 m_KeyEnumerator_new2(){
		return this;
	}
	final public boolean p_HasNext(){
		return m_node!=null;
	}
	final public String p_NextObject(){
		c_Node35 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
