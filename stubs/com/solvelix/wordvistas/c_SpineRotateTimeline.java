// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineRotateTimeline: a bone's rotation
// keys, stored as time,angle pairs (kept, not applied).
package com.solvelix.wordvistas;

class c_SpineRotateTimeline extends c_SpineCurveTimeline{
	int m_BoneIndex=0;
	float[] m_Frames=new float[0];
	public final c_SpineRotateTimeline m_SpineRotateTimeline_new(int t_frameCount){
		super.m_SpineCurveTimeline_new(t_frameCount);
		m_Frames=new float[t_frameCount*2];
		return this;
	}
	public final int p_FrameCount(){
		return m_Frames.length/2;
	}
	public final void p_SetFrame3(int t_frameIndex,float t_time,float t_angle){
		m_Frames[t_frameIndex*2]=t_time;
		m_Frames[t_frameIndex*2+1]=t_angle;
	}
}
