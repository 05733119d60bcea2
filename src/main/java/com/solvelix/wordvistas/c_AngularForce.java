/*
 * Force that turns a particle's velocity to a set angle measured from the direction between the
 * force position and the particle; the angle comes from the strength argument or the JSON key ang.
 */
package com.solvelix.wordvistas;

class c_AngularForce extends c_Force
{
	float m_angle = 0.0f;
	public c_AngularForce m_AngularForce_new(float t_strength,float t_projectSecs){
		super.m_Force_new();
		m_angle = t_strength;
		m_type = 3;
		return this;
	}
	public c_AngularForce m_AngularForce_new2(c_EnJsonObject t_obj){
		super.m_Force_new();
		m_angle = t_obj.p_Get3("ang",0.0f);
		m_type = 3;
		return this;
	}
	public c_AngularForce m_AngularForce_new3(){
		super.m_Force_new();
		return this;
	}
	// Redirects the particle's velocity to the angle from the force origin plus m_angle, keeping its speed
	public void p_Apply(float t_dt,float t_mass,float t_drag){
		// A still particle has no speed to keep, and a particle sitting on the force position has
		// no direction, so both leave the velocity unchanged.
		if(m_partVX==0.0f && m_partVY==0.0f){
			return;
		}
		float t_speed=(float)Math.sqrt(m_partVX*m_partVX+m_partVY*m_partVY);
		if(m_partX==m_x && m_partY==m_y){
			return;
		}
		// atan2(dx, dy) gives degrees from +Y, matching sin for X and cos for Y below; an offset
		// of (0,10) gives 0 degrees, and with m_angle 90 the velocity becomes (speed, 0).
		float t_angleCW=(float)((Math.atan2((double)(m_partX-m_x),(double)(m_partY-m_y)))*bb_std_lang.R2D)+m_angle;
		m_partVX=(float)Math.sin((double)(bb_std_lang.D2R*t_angleCW))*t_speed;
		m_partVY=(float)Math.cos((double)(bb_std_lang.D2R*t_angleCW))*t_speed;
	}
}
