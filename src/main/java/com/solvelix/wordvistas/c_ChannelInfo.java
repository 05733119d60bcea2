package com.solvelix.wordvistas;

/**
 * What c_SoundManager last started on one effect channel. A c_SoundId is still valid while the
 * channel holds the same sound data started in the same update.
 */
class c_ChannelInfo extends Object{
	
	c_SoundData m_soundData;
	int m_priority;
	int m_updateNumber;
	public c_ChannelInfo() {
		m_soundData=null;
		m_priority=0;
		m_updateNumber=0;
	}
	public final c_ChannelInfo m_ChannelInfo_new() {
		return this;
	}
	/**
	 * Stamped with the current update number, the same one m_PlaySound gives the returned id.
	 */
	public final int p_Set36(c_SoundData _soundData,int _priority) {
		m_soundData=_soundData;
		m_priority=_priority;
		m_updateNumber=c_EngineApp.m_GetUpdateNumber();
		return 0;
	}
	public final boolean p_Verify(c_SoundData _soundData,int _updateNumber) {
		// Both must match, so replacing the sound or restarting it in a later update makes an
		// older id invalid.
		return m_soundData==_soundData && m_updateNumber==_updateNumber;
	}
}
