/*
 * Node of a binary tree map from integer keys to string values, with parent links and a color
 * field kept by the owning map.
 */
package com.solvelix.wordvistas;

class c_Node10{
	int m_key;
	c_Node10 m_right;
	c_Node10 m_left;
	String m_value;
	int m_color;
	c_Node10 m_parent;
	public c_Node10(){
		m_key=0;
		m_right=null;
		m_left=null;
		m_value="";
		m_color=0;
		m_parent=null;
	}
	public final c_Node10 m_Node_new(int t_key,String t_value,int t_color,c_Node10 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node10 m_Node_new2(){
		return this;
	}
	/**
	 * Adds the size of this subtree to t_n; a lone leaf called with 5 returns 6.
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
	public final int p_Key(){
		return m_key;
	}
	/**
	 * In-order successor: the leftmost node of the right subtree, else the first ancestor reached
	 * from a left child; null at the end.
	 */
	public final c_Node10 p_NextNode(){
		c_Node10 t_node=null;
		if((m_right)!=null){
			t_node=m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=this;
		c_Node10 t_parent=this.m_parent;
		while((t_parent)!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	public final String p_Value(){
		return m_value;
	}
}
