/*
 * Builds a list head whose successor and predecessor both point at itself.
 */
package com.solvelix.wordvistas;

class c_HeadNode2 extends c_Node31{
	public final c_HeadNode2 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node31)this;
		m__pred=(c_Node31)this;
		return this;
	}
}
