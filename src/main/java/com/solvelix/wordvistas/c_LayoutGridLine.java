/*
 * One row of layout nodes with its accumulated width and height.
 */
package com.solvelix.wordvistas;

class c_LayoutGridLine{
	float m_Width=.0f;
	c_EnStack15 m_Nodes=new c_EnStack15().m_EnStack_new();
	float m_Height=.0f;
	public c_LayoutGridLine(){
	}
	final public c_LayoutGridLine m_LayoutGridLine_new(float t_spacing){
		// Width starts below zero by one spacing, so a spacing of 4 gives -4 before any node is
		// added.
		m_Width=-t_spacing;
		return this;
	}
	final public c_LayoutGridLine m_LayoutGridLine_new2(){
		return this;
	}
}
