/*
 * Tree node mapping an integer key to a c_NativeNode, with parent links and a color field; it has
 * no traversal methods.
 */
package com.solvelix.wordvistas;

class c_Node12{
	int m_key;
	c_Node12 m_right;
	c_Node12 m_left;
	c_NativeNode m_value;
	int m_color;
	c_Node12 m_parent;
	public c_Node12(){
		m_key=0;
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_Node12 m_Node_new(int t_key,c_NativeNode t_value,int t_color,c_Node12 t_parent){
		this.m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node12 m_Node_new2(){
		return this;
	}
}
