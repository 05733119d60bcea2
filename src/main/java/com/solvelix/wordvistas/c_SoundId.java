/*
 * Identifies one sound playback by channel, sound data and the update number it started on, so the
 * manager can check whether the channel still plays it. A pending delayed play links back through
 * m_delaySound. Instances come from and return to the shared m_pool through m_Create and
 * p_Destroy.
 */
package com.solvelix.wordvistas;

class c_SoundId extends Object{
	
	static c_Stack23 m_pool;
	int m_channel;
	c_SoundData m_soundData;
	int m_updateNumber;
	c_DelaySound m_delaySound;
	public c_SoundId() {
		m_channel=0;
		m_soundData=null;
		m_updateNumber=0;
		m_delaySound=null;
	}
	public static c_SoundId m_Create(int _channel,c_SoundData _soundData,int _updateNumber){
		c_SoundId _inst=null;
		if(m_pool.p_IsEmpty()) {
			_inst=new c_SoundId().m_SoundId_new();
		} else {
			_inst=m_pool.p_Pop();
		}
		_inst.m_channel=_channel;
		_inst.m_soundData=_soundData;
		_inst.m_updateNumber=_updateNumber;
		return _inst;
	}
	public final int p_Copy(c_SoundId _sound) {
		m_channel=_sound.m_channel;
		m_soundData=_sound.m_soundData;
		m_updateNumber=_sound.m_updateNumber;
		// Drops the link to a pending delayed play, clearing that entry's back-reference only if
		// it still points here.
		if(m_delaySound!=null) {
			if(m_delaySound.m_soundId==this) {
				m_delaySound.m_soundId=null;
			}
			m_delaySound=null;
		}
		return 0;
	}
	public final int p_Destroy() {
		if(m_delaySound!=null) {
			if(m_delaySound.m_soundId==this) {
				m_delaySound.m_soundId=null;
			}
			m_delaySound=null;
		}
		m_pool.p_Push239(this);
		return 0;
	}
	public final boolean p_Stop() {
		return c_SoundManager.m_StopSound(this);
	}
	public final c_SoundId m_SoundId_new() {
		return this;
	}
}
