// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAttachmentTimeline: which attachment
// a slot shows from each key time on (kept, not applied).
package com.solvelix.wordvistas;

class c_SpineAttachmentTimeline implements c_SpineTimeline{
	int m_SlotIndex=0;
	float[] m_Frames=new float[0];
	String[] m_AttachmentNames=new String[0];
	public final c_SpineAttachmentTimeline m_SpineAttachmentTimeline_new(int t_frameCount){
		m_Frames=new float[t_frameCount];
		m_AttachmentNames=bb_std_lang.stringArray(t_frameCount);
		return this;
	}
	public final int p_FrameCount(){
		return m_Frames.length;
	}
	public final void p_SetFrame2(int t_frameIndex,float t_time,String t_attachmentName){
		m_Frames[t_frameIndex]=t_time;
		m_AttachmentNames[t_frameIndex]=t_attachmentName;
	}
}
