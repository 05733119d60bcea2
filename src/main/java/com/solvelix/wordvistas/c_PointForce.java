package com.solvelix.wordvistas;

/**
 * Radial force: each apply adds a·(-d)/r to the velocity, where d is the offset from the force
 * point to the particle, so a positive acceleration pulls the particle toward (m_x, m_y) with
 * magnitude a.
 */
class c_PointForce extends c_Force{
	float m_acceleration = 0.0f;
	public c_PointForce m_PointForce_new(float t_a){
		super.m_Force_new();
		m_acceleration = t_a;
		m_type = 2;
		return this;
	}
	public c_PointForce m_PointForce_new2(c_EnJsonObject t_data){
		super.m_Force_new();
		m_acceleration = t_data.p_Get3("a", 0.0f);
		m_type = 2;
		return this;
	}
	public c_PointForce m_PointForce_new3(){
		super.m_Force_new();
		return this;
	}
	public void p_Apply(float t_delta,float t_scaleX,float t_scaleY){
		// A particle exactly on the point would make r zero and the division undefined, so it is
		// skipped.
		if(m_partX==m_x && m_partY==m_y){
			return;
		}
		float t_dx = m_partX - m_x;
		float t_dy = m_partY - m_y;
		float t_r = (float)Math.sqrt(t_dx * t_dx + t_dy * t_dy);
		// For example, dx=3 and dy=4 give r=5; with a=10 the factor is 2, so VX changes by -6
		// scaled by t_scaleX and t_delta.
		float t_force = m_acceleration / t_r;
		m_partVX += -t_dx * t_force * t_scaleX * t_delta;
		m_partVY += -t_dy * t_force * t_scaleY * t_delta;
	}
}
