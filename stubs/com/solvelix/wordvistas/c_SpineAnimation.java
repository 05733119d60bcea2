// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAnimation: a named set of timelines
// and its length in seconds (the last key time, as the skeleton reader works it out).
package com.solvelix.wordvistas;

class c_SpineAnimation{
	String m_Name="";
	c_SpineTimeline[] m_Timelines=new c_SpineTimeline[0];
	float m_Duration=0.0f;
	public final c_SpineAnimation m_SpineAnimation_new(String t_name,c_SpineTimeline[] t_timelines,float t_duration){
		m_Name=t_name;
		m_Timelines=t_timelines;
		m_Duration=t_duration;
		return this;
	}
}
