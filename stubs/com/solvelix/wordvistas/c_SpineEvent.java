// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineEvent: one keyed event with its own
// values, fired by c_SpineEntity when its time is passed.
package com.solvelix.wordvistas;

class c_SpineEvent{
	c_SpineEventData m_Data=null;
	int m_IntValue=0;
	float m_FloatValue=0.0f;
	String m_StringValue="";
	public final c_SpineEvent m_SpineEvent_new(c_SpineEventData t_data){
		m_Data=t_data;
		return this;
	}
}
