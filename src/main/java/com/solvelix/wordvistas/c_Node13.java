/*
 * Node of a binary tree map from string keys to c_EnImage values, with parent links and a color
 * field kept by the owning map.
 */
package com.solvelix.wordvistas;

class c_Node13{
	c_Node13 m_left;
	c_Node13 m_right;
	c_Node13 m_parent;
	c_EnImage m_value;
	String m_key;
	int m_color;
	public c_Node13(){
		m_left=null;
		m_right=null;
		m_parent=null;
		m_value=null;
		m_key="";
		m_color=0;
	}
	public final c_Node13 m_Node_new(String t_key,c_EnImage t_value,int t_color,c_Node13 t_parent){
		this.m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node13 m_Node_new2(){
		return this;
	}
	/**
	 * Next node in key order: descend to the leftmost node of the right subtree, else climb past
	 * right-child links; returns null when this is the last key.
	 */
	public final c_Node13 p_NextNode(){
		c_Node13 t_node=null;
		if((m_right)!=null){
			t_node=m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node13 t_parent=this.m_parent;
		while((t_parent)!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final c_EnImage p_Value(){
		return m_value;
	}
}
