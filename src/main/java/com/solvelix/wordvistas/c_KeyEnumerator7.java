/*
 * Returns the int keys of a c_Node9 chain one by one through p_NextNode. Calling NextObject after
 * HasNext turns false would dereference null.
 */
package com.solvelix.wordvistas;

class c_KeyEnumerator7{
	c_Node9 m_node=null;
	public c_KeyEnumerator7(){
	}
	final public c_KeyEnumerator7 m_KeyEnumerator_new(c_Node9 t_node){
		m_node=t_node;
		return this;
	}
	final public c_KeyEnumerator7 m_KeyEnumerator_new2(){
		return this;
	}
	final public boolean p_HasNext(){
		return m_node!=null;
	}
	final public int p_NextObject(){
		c_Node9 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
