/*
 * A node stack whose comparison orders nodes by layout order, then by tag.
 */
package com.solvelix.wordvistas;

class c_LayoutNodes extends c_EnStack15{
	public c_LayoutNodes(){
	}
	final public c_LayoutNodes m_LayoutNodes_new(){
		super.m_EnStack_new();
		return this;
	}
	final public int p_Compare4(c_BaseNode t_a,c_BaseNode t_b){
		int t_A=t_a.p_LayoutOrder();
		int t_B=t_b.p_LayoutOrder();
		// Ties fall back to tags: layout orders of 2 and 2 with tags of 7 and 3 give 4, ranking a
		// after b.
		if(t_A==t_B){
			return t_a.p_Tag()-t_b.p_Tag();
		}
		return t_A-t_B;
	}
}
