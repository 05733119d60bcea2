/*
 * Node of a binary tree map from integer keys to c_BaseNode values, with parent links and a color
 * field; it offers successor traversal but no counting.
 */
package com.solvelix.wordvistas;

class c_Node11{
	c_Node11 m_left;
	c_Node11 m_right;
	c_Node11 m_parent;
	c_BaseNode m_value;
	int m_key;
	int m_color;
	public c_Node11(){
		m_left=null;
		m_right=null;
		m_parent=null;
		m_value=null;
		m_key=0;
		m_color=0;
	}
	public final c_Node11 m_Node_new(int t_key,c_BaseNode t_value,int t_color,c_Node11 t_parent){
		this.m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node11 m_Node_new2(){
		return this;
	}
	/**
	 * Successor in key order: the leftmost node of the right subtree, or the first ancestor
	 * reached from its left side; null after the maximum.
	 */
	public final c_Node11 p_NextNode(){
		c_Node11 t_node=null;
		if((m_right)!=null){
			t_node=m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node11 t_parent=this.m_parent;
		while((t_parent)!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_BaseNode p_Value(){
		return m_value;
	}
}
