/*
 * Holds one recorded action with its time and an optional second time. It converts a recording to
 * and from a comma-separated string in which each time is a whole number of tenths.
 */
package com.solvelix.wordvistas;

class c_MultiplayerRecording
{
	String m_Action = "";
	float m_ActionTime = 0.0f;
	float m_OtherTime = 0.0f;
	public c_MultiplayerRecording() {
	}
	public final c_MultiplayerRecording m_MultiplayerRecording_new(String action,float actionTime,float otherTime)
	{
		m_Action=action;
		m_ActionTime=actionTime;
		m_OtherTime=otherTime;
		return this;
	}
	public final c_MultiplayerRecording m_MultiplayerRecording_new2(String s)
	{
		String[] dat=bb_std_lang.split(s,",");
		// With fewer than two fields the defaults stay: an empty action and zero times.
		if(bb_std_lang.length(dat)>=2) {
			m_Action=dat[0];
			// Times are stored as tenths, so the field "12" gives 1.2.
			m_ActionTime=(float)c_Util.m_StrToInt(dat[1])*0.1f;
						
			if(bb_std_lang.length(dat)>=3) {
				m_OtherTime=(float)c_Util.m_StrToInt(dat[2])*0.1f;
			}
		}
		return this;
	}
	public final c_MultiplayerRecording m_MultiplayerRecording_new3()
	{
		return this;
	}
	public final String p_ToString()
	{
		String s=m_Action;
		// The time is truncated to tenths, so 1.27 is written as 12. The second time is written
		// only when it is positive, which matches the optional third field read by the parser.
		s=s+(","+String.valueOf((int)(m_ActionTime*10.0f)));	
		if(m_OtherTime>0.0f) {
			s=s+(","+String.valueOf((int)(m_OtherTime*10.0f)));
		}
				
		return s;
	}
}
