/*
 * Node of a binary tree map from string keys to JSON values, with parent links and a color field
 * kept by the owning map.
 */
package com.solvelix.wordvistas;

class c_Node{
	String m_key;
	c_Node m_right;
	c_Node m_left;
	c_EnJsonValue m_value;
	int m_color;
	c_Node m_parent;
	public c_Node(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node m_Node_new(String t_key,c_EnJsonValue t_value,int t_color,c_Node t_parent){
		this.m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node m_Node_new2(){
		return this;
	}
	/**
	 * Adds the size of this subtree to t_n; a node with two leaf children, called with 0, returns
	 * 3.
	 */
	public final int p_Count2(int t_n){
		if((m_left)!=null){
			t_n=m_left.p_Count2(t_n);
		}
		if((m_right)!=null){
			t_n=m_right.p_Count2(t_n);
		}
		return t_n+1;
	}
	public final String p_Key(){
		return m_key;
	}
	/**
	 * In-order successor: the leftmost node of the right subtree, otherwise climb while arriving
	 * from a right child. Returns null after the last node.
	 */
	public final c_Node p_NextNode(){
		c_Node t_node=null;
		if((m_right)!=null){
			t_node=m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node t_parent=this.m_parent;
		while((t_parent)!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_EnJsonValue p_Value(){
		return m_value;
	}
}
