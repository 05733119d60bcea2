// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineEventTimeline: events keyed by time.
// c_SpineEntity fires the ones whose time the playback passes.
package com.solvelix.wordvistas;

class c_SpineEventTimeline implements c_SpineTimeline{
	float[] m_Frames=new float[0];
	c_SpineEvent[] m_Events=new c_SpineEvent[0];
	public final c_SpineEventTimeline m_SpineEventTimeline_new(int t_frameCount){
		m_Frames=new float[t_frameCount];
		m_Events=new c_SpineEvent[t_frameCount];
		return this;
	}
	public final void p_SetFrame6(int t_frameIndex,float t_time,c_SpineEvent t_event){
		m_Frames[t_frameIndex]=t_time;
		m_Events[t_frameIndex]=t_event;
	}
}
