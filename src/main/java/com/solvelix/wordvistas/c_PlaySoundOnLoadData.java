/*
 * Holds the parameters for one sound play, with instances and stacks recycled through two static
 * pools. m_pool and m_stackPool must be assigned before m_Create or m_CreateStack runs. p_Destroy
 * and m_DestroyStack hand objects back for reuse, so callers must not touch them afterwards.
 */
package com.solvelix.wordvistas;

class c_PlaySoundOnLoadData{
	c_SoundId m_soundId = null;
	float m_volume = 0.0f;
	int m_priority = 0;
	boolean m_looping = false;
	static c_Stack22 m_pool;
	static c_Stack24 m_stackPool;
	public static c_PlaySoundOnLoadData m_Create(c_SoundId t_soundId,int t_priority,float t_volume,boolean t_looping){
		c_PlaySoundOnLoadData t_p = null;
		if(m_pool.p_IsEmpty()){
			t_p = new c_PlaySoundOnLoadData().m_PlaySoundOnLoadData_new();
		}else{
			t_p = m_pool.p_Pop();
		}
		// Every field is reset here, so a recycled instance keeps nothing from its previous use.
		t_p.p_Init14(t_soundId, t_priority, t_volume, t_looping);
		return t_p;
	}
	public static c_Stack22 m_CreateStack(){
		c_Stack22 t_s = null;
		if(m_stackPool.p_IsEmpty()){
			t_s = new c_Stack22().m_Stack_new();
		}else{
			t_s = m_stackPool.p_Pop();
		}
		return t_s;
	}
	/**
	 * Pushes the stack without clearing it, so any entries still in it stay there when it is
	 * reused.
	 */
	public static int m_DestroyStack(c_Stack22 t_sfx){
		m_stackPool.p_Push242(t_sfx);
		return 0;
	}
	public int p_Destroy(){
		m_pool.p_Push236(this);
		return 0;
	}
	public int p_Init14(c_SoundId t_soundId,int t_priority,float t_volume,boolean t_looping){
		m_soundId = t_soundId;
		m_volume = t_volume;
		m_looping = t_looping;
		m_priority = t_priority;
		return 0;
	}
	public c_PlaySoundOnLoadData m_PlaySoundOnLoadData_new(){
		return this;
	}
}
