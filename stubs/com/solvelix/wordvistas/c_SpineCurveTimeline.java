// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineCurveTimeline: the base of the
// timelines whose keys are eased. Each key's curve to the next is kept as 5 floats: type (0 linear,
// 1 stepped, 2 bezier) and the bezier control points cx1, cy1, cx2, cy2.
package com.solvelix.wordvistas;

class c_SpineCurveTimeline implements c_SpineTimeline{
	float[] m_Curves=new float[0];
	public final c_SpineCurveTimeline m_SpineCurveTimeline_new(int t_frameCount){
		m_Curves=new float[t_frameCount*5];
		return this;
	}
	public final void p_SetStepped(int t_frameIndex){
		m_Curves[t_frameIndex*5]=1.0f;
	}
	public final void p_SetCurve(int t_frameIndex,float t_cx1,float t_cy1,float t_cx2,float t_cy2){
		int t_i=t_frameIndex*5;
		m_Curves[t_i]=2.0f;
		m_Curves[t_i+1]=t_cx1;
		m_Curves[t_i+2]=t_cy1;
		m_Curves[t_i+3]=t_cx2;
		m_Curves[t_i+4]=t_cy2;
	}
}
