// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineColorTimeline: a slot's colour keys,
// stored as time,r,g,b,a with channels in 0..1 (kept, not applied).
package com.solvelix.wordvistas;

class c_SpineColorTimeline extends c_SpineCurveTimeline{
	int m_SlotIndex=0;
	float[] m_Frames=new float[0];
	public final c_SpineColorTimeline m_SpineColorTimeline_new(int t_frameCount){
		super.m_SpineCurveTimeline_new(t_frameCount);
		m_Frames=new float[t_frameCount*5];
		return this;
	}
	public final int p_FrameCount(){
		return m_Frames.length/5;
	}
	public final void p_SetFrame(int t_frameIndex,float t_time,float t_r,float t_g,float t_b,float t_a){
		int t_i=t_frameIndex*5;
		m_Frames[t_i]=t_time;
		m_Frames[t_i+1]=t_r;
		m_Frames[t_i+2]=t_g;
		m_Frames[t_i+3]=t_b;
		m_Frames[t_i+4]=t_a;
	}
}
