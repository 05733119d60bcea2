// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineScaleTimeline: a bone's scale keys,
// stored like the translate keys as time,x,y triples (kept, not applied).
package com.solvelix.wordvistas;

class c_SpineScaleTimeline extends c_SpineTranslateTimeline{
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new(int t_frameCount){
		super.m_SpineTranslateTimeline_new(t_frameCount);
		return this;
	}
}
