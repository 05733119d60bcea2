// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineDrawOrderTimeline: the slot draw
// order from each key time on, as slot indices in drawing order (kept, not applied).
package com.solvelix.wordvistas;

class c_SpineDrawOrderTimeline implements c_SpineTimeline{
	float[] m_Frames=new float[0];
	int[][] m_DrawOrders=new int[0][];
	public final c_SpineDrawOrderTimeline m_SpineDrawOrderTimeline_new(int t_frameCount){
		m_Frames=new float[t_frameCount];
		m_DrawOrders=new int[t_frameCount][];
		return this;
	}
	public final void p_SetFrame5(int t_frameIndex,float t_time,int[] t_drawOrder){
		m_Frames[t_frameIndex]=t_time;
		m_DrawOrders[t_frameIndex]=t_drawOrder;
	}
}
