/*
 * Forward iterator over c_Node items that follows each node's p_NextNode until it returns null.
 */
package com.solvelix.wordvistas;

class c_NodeEnumerator extends Object{
	c_Node m_node = null;
	
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node t_node){
		this.m_node = t_node;
		return this;
	}
	
	public final boolean p_HasNext(){
		return this.m_node != null;
	}
	
	/**
	 * Precondition: p_HasNext is true, because the current node is dereferenced to advance.
	 */
	public final c_Node p_NextObject(){
		c_Node t_t = this.m_node;
		this.m_node = this.m_node.p_NextNode();
		return t_t;
	}
	
	public final c_NodeEnumerator m_NodeEnumerator_new2(){
		return this;
	}
}
