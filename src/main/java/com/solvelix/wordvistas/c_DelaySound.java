/*
 * Holds a sound waiting on a timer, with its priority, variation count and retry state, and links
 * itself both ways with a c_SoundId through m_delaySound.
 */
package com.solvelix.wordvistas;

class c_DelaySound
{
	String m_name="";
	float m_timer=.0f;
	int m_priority=0;
	int m_variations=0;
	c_SoundId m_soundId=null;
	int m_retryCounter=0;
	c_SoundData m_retrySoundData=null;
	public final c_DelaySound m_DelaySound_new(String t_name,float t_timer2,int t_variations,float t_priority,c_SoundId t_soundId,int t_retryCounter,c_SoundData t_soundData)
	{
		// The float priority is truncated to int here, so 2.7 becomes 2.
		p_Set35(t_name,t_timer2,t_variations,(int)t_priority,t_soundId,t_retryCounter,t_soundData);
		return this;
	}
	public final c_DelaySound m_DelaySound_new2()
	{
		return this;
	}
	public final int p_Destroy()
	{
		// The back-link is cleared only if it still points here, so a newer delay sound attached
		// to the same id stays linked.
		if(m_soundId!=null && m_soundId.m_delaySound==this)
		{
			m_soundId.m_delaySound=null;
		}
		m_soundId=null;
		m_retrySoundData=null;
		return 0;
	}
	public final c_DelaySound p_Set35(String t_name,float t_timer2,int t_variations,int t_priority,c_SoundId t_soundId,int t_retryCounter,c_SoundData t_soundData)
	{
		m_name=t_name;
		m_timer=t_timer2;
		m_priority=t_priority;
		m_variations=t_variations;
		m_soundId=t_soundId;
		m_retryCounter=t_retryCounter;
		m_retrySoundData=t_soundData;
		if(t_soundId!=null)
		{
			m_soundId.m_delaySound=this;
		}
		return this;
	}
}
