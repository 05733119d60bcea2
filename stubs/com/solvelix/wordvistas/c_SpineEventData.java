// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineEventData: an event's name and the
// default values its keys fall back to.
package com.solvelix.wordvistas;

class c_SpineEventData{
	String m_Name="";
	int m_IntValue=0;
	float m_FloatValue=0.0f;
	String m_StringValue="";
	public final c_SpineEventData m_SpineEventData_new(String t_name){
		m_Name=t_name;
		return this;
	}
}
