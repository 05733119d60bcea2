/*
 * Forward iterator over c_Node30 items that follows each node's p_NextNode until it returns null.
 */
package com.solvelix.wordvistas;

class c_NodeEnumerator8 extends Object{
	c_Node30 m_node = null;
	
	public final c_NodeEnumerator8 m_NodeEnumerator_new(c_Node30 t_node){
		this.m_node = t_node;
		return this;
	}
	
	public final c_NodeEnumerator8 m_NodeEnumerator_new2(){
		return this;
	}
	
	public final boolean p_HasNext(){
		return this.m_node != null;
	}
	
	/**
	 * Precondition: p_HasNext is true, because the current node is dereferenced to advance.
	 */
	public final c_Node30 p_NextObject(){
		c_Node30 t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
}
