/*
 * One timed step of an animatic, holding a type code, start time, duration, position, value and
 * bit flags; it is built from arguments, copied from another action, or read from short JSON keys.
 */
package com.solvelix.wordvistas;

class c_AnimaticAction
{
	float m_time = 0.0f;
	float m_duration = 0.0f;
	int m_type = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_val = 0.0f;
	int m_flags = 0;
	public c_AnimaticAction m_AnimaticAction_new(int t_type,float t_time,float t_duration){
		m_type = t_type;
		m_time = t_time;
		m_duration = t_duration;
		return this;
	}
	public c_AnimaticAction m_AnimaticAction_new2(c_AnimaticAction t_orig){
		m_time = t_orig.m_time;
		m_type = t_orig.m_type;
		m_duration = t_orig.m_duration;
		m_x = t_orig.m_x;
		m_y = t_orig.m_y;
		m_val = t_orig.m_val;
		m_flags = t_orig.m_flags;
		return this;
	}
	public c_AnimaticAction m_AnimaticAction_new3(c_EnJsonObject t_json){
		// Keys are single letters: t time, a type, d duration, x, y, v value and f flags; absent
		// keys default to 0.
		m_time = t_json.p_Get3("t",0.0f);
		m_type = t_json.p_Get5("a",0);
		m_duration = t_json.p_Get3("d",0.0f);
		m_x = t_json.p_Get3("x",0.0f);
		m_y = t_json.p_Get3("y",0.0f);
		m_val = t_json.p_Get3("v",0.0f);
		m_flags = t_json.p_Get5("f",0);
		return this;
	}
	public c_AnimaticAction m_AnimaticAction_new4(){
		return this;
	}
	public boolean p_HasFlagSet(int t_flags){
		// True if any requested bit is set: with flags 5, a query of 4 gives true and a query of 2
		// gives false.
		return (t_flags&m_flags)!=0;
	}
}
