/*
 * Tree node that maps an int key to a c_Panel value and carries left, right and parent links plus
 * a color field.
 */
package com.solvelix.wordvistas;

class c_Node9 extends Object{
	int m_key = 0;
	c_Node9 m_right = null;
	c_Node9 m_left = null;
	c_Panel m_value = null;
	c_Node9 m_parent = null;
	int m_color = 0;
	
	public final c_Node9 m_Node_new(int t_k, c_Panel t_v, int t_c, c_Node9 t_p){
		this.m_key = t_k;
		this.m_value = t_v;
		this.m_color = t_c;
		this.m_parent = t_p;
		return this;
	}
	
	/**
	 * Adds this subtree's node count to t_n by recursing left, then right, then counting itself,
	 * so a lone leaf called with t_n 0 returns 1.
	 */
	public final int p_Count2(int t_n){
		if(this.m_left != null){
			t_n = this.m_left.p_Count2(t_n);
		}
		if(this.m_right != null){
			t_n = this.m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}
	
	/**
	 * Gives the in-order successor: the leftmost node of the right subtree, or else the first
	 * ancestor reached by climbing up from a left child; it returns null after the last node.
	 */
	public final c_Node9 p_NextNode(){
		c_Node9 t_node = null;
		if(this.m_right != null){
			t_node = this.m_right;
			while(t_node.m_left != null){
				t_node = t_node.m_left;
			}
			return t_node;
		}
		t_node = this.m_parent;
		c_Node9 t_pnode = this;
		while(t_node != null && t_pnode == t_node.m_right){
			t_pnode = t_node;
			t_node = t_node.m_parent;
		}
		return t_node;
	}
	
	public final c_Panel p_Value(){
		return this.m_value;
	}
	
	public final c_Node9 m_Node_new2(){
		return this;
	}
}
