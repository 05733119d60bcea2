package com.solvelix.wordvistas;

//***** soundmojo ******

/**
 * The "En" sound layer on the mojo audio module: sounds are c_EnSound wrappers, channels are
 * mojo's.
 */
class bb_soundmojo
{
	/**
	 * Returns null when the sample fails to load.
	 */
	public static c_EnSound g_EnLoadSound(String t_path){
		// The wrapper is always made; a failed load shows only as a null m_sound inside it.
		c_EnSound t_sound=(new c_EnSound()).m_EnSound_new(t_path);
		if(t_sound.m_sound==null){
			return null;
		}
		return t_sound;
	}
	/**
	 * Always returns 0; the loaded sound reaches the caller only through t_onComplete.
	 */
	public static int g_EnLoadSoundAsync(String t_path,c_IOnEnLoadSoundComplete t_onComplete){
		(new c_EnSound()).m_EnSound_new2(t_path,t_onComplete);
		return 0;
	}
	public static int g_EnLoadBankAsync(String t_path,c_IOnEnLoadBankComplete t_onComplete){
		(new c_EnBank()).m_EnBank_new2(t_path,t_onComplete);
		return 0;
	}
	/**
	 * Returns 0 when the sound was started; anything else is a failure.
	 */
	public static int g_EnPlaySound(c_EnSound t_sound,int t_channel,int t_flags){
		// p_Play takes flags before channel, the reverse of this method's order.
		return t_sound.p_Play(t_flags,t_channel);
	}
	public static int g_EnStopChannel(int t_channel){
		// Always returns 0, whether or not the channel was playing.
		bb_audio.g_StopChannel(t_channel);
		return 0;
	}
	public static int g_EnSetChannelVolume(int t_channel,float t_volume){
		bb_audio.g_SetChannelVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_EnSetChannelPan(int t_channel,float t_pan){
		bb_audio.g_SetChannelPan(t_channel,t_pan);
		return 0;
	}
	/**
	 * 1 while the channel is playing.
	 */
	public static int g_EnChannelState(int t_channel){
		return bb_audio.g_ChannelState(t_channel);
	}
}
