/*
 * A mutable pair of float coordinates whose initializers and setters return this so calls can
 * chain. p_IsEqual uses exact float equality, so nearly equal values differ and NaN never matches.
 */
package com.solvelix.wordvistas;

class c_Vector{
	float m_X=.0f;
	float m_Y=.0f;
	public c_Vector() {
	}
	public final c_Vector m_Vector_new(float t_theX,float t_theY){
		m_X=t_theX;
		m_Y=t_theY;
		return this;
	}
	public final c_Vector m_Vector_new2(c_Vector t_theVec){
		m_X=t_theVec.m_X;
		m_Y=t_theVec.m_Y;
		return this;
	}
	public final boolean p_IsEqual(c_Vector t_theVec){
		return m_X==t_theVec.m_X && m_Y==t_theVec.m_Y;
	}
	public final c_Vector p_Set30(c_Vector t_theVec){
		m_X=t_theVec.m_X;
		m_Y=t_theVec.m_Y;
		return this;
	}
	public final c_Vector p_Set31(float t_theX,float t_theY){
		m_X=t_theX;
		m_Y=t_theY;
		return this;
	}
}
