// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineTranslateTimeline: a bone's position
// keys, stored as time,x,y triples (kept, not applied).
package com.solvelix.wordvistas;

class c_SpineTranslateTimeline extends c_SpineCurveTimeline{
	int m_BoneIndex=0;
	float[] m_Frames=new float[0];
	public final c_SpineTranslateTimeline m_SpineTranslateTimeline_new(int t_frameCount){
		super.m_SpineCurveTimeline_new(t_frameCount);
		m_Frames=new float[t_frameCount*3];
		return this;
	}
	public final int p_FrameCount(){
		return m_Frames.length/3;
	}
	public final void p_SetFrame4(int t_frameIndex,float t_time,float t_x,float t_y){
		m_Frames[t_frameIndex*3]=t_time;
		m_Frames[t_frameIndex*3+1]=t_x;
		m_Frames[t_frameIndex*3+2]=t_y;
	}
}
