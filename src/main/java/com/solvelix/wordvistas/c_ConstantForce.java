/*
 * A particle force that adds a fixed per-axis rate, scaled by the step time and an axis scale, to
 * the particle velocity on each step.
 */
package com.solvelix.wordvistas;

class c_ConstantForce extends c_Force
{
	float m_vx;
	float m_vy;
	
	public c_ConstantForce(){
		super();
		m_vx = 0.0f;
		m_vy = 0.0f;
	}
	public final c_ConstantForce m_ConstantForce_new(float t_vx,float t_vy)
	{
		super.m_Force_new();
		this.m_vx = t_vx;
		this.m_vy = t_vy;
		// Type 1 marks a constant force.
		m_type = 1;
		return this;
	}
	public final c_ConstantForce m_ConstantForce_new2(c_EnJsonObject t_def)
	{
		super.m_Force_new();
		// A missing x or y defaults to 0.
		m_vx = t_def.p_Get3("x",0.0f);
		m_vy = t_def.p_Get3("y",0.0f);
		m_type = 1;
		return this;
	}
	public final c_ConstantForce m_ConstantForce_new3()
	{
		super.m_Force_new();
		return this;
	}
	@Override
	public final void p_Apply(float t_dt,float t_sx,float t_sy)
	{
		// Velocity grows by rate times dt times the axis scale; for example, vy 100 with dt 0.5
		// and sy 2 adds 100.
		m_partVX = m_partVX + m_vx * t_dt * t_sx;
		m_partVY = m_partVY + m_vy * t_dt * t_sy;
	}
	public final float p_VX()
	{
		return m_vx;
	}
	public final void p_VX2(float t_vx)
	{
		m_vx = t_vx;
	}
	public final float p_VY()
	{
		return m_vy;
	}
	public final void p_VY2(float t_vy)
	{
		m_vy = t_vy;
	}
}
