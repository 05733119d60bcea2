/*
 * Builds a list head whose successor and predecessor both point at itself.
 */
package com.solvelix.wordvistas;

class c_HeadNode extends c_Node26{
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node26)this;
		m__pred=(c_Node26)this;
		return this;
	}
}
