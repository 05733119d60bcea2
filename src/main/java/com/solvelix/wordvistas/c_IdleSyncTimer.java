/*
 * Keeps one angle timer per pulse period in a static map, so every caller asking for the same
 * period shares it. `p_Update` advances the angle at most once per engine update number and wraps
 * it past 360.
 */
package com.solvelix.wordvistas;

class c_IdleSyncTimer
{
	static c_FloatMap m_syncTimers;
	int m_update=-1;
	float m_pulseTime=0.0f;
	float m_timer=0.0f;
	public static c_IdleSyncTimer m_GetTimer(float t_pulseTime){
		return c_IdleSyncTimer.m_syncTimers.p_Get29(t_pulseTime);
	}
	public final c_IdleSyncTimer m_IdleSyncTimer_new(float t_timeForOnePulse){
		this.m_pulseTime=t_timeForOnePulse;
		c_IdleSyncTimer.m_syncTimers.p_Set74(this.m_pulseTime,this);
		return this;
	}
	public final c_IdleSyncTimer m_IdleSyncTimer_new2(){
		return this;
	}
	public final int p_Update(float t_dt){
		if(this.m_update==c_EngineApp.m_GetUpdateNumber()){
			return 0;
		}
		this.m_update=c_EngineApp.m_GetUpdateNumber();
		// The angle grows by `t_dt` times the period value, and the single subtraction assumes
		// each step stays under 360.
		this.m_timer+=t_dt*this.m_pulseTime;
		if(this.m_timer>360.0f){
			this.m_timer-=360.0f;
		}
		return 0;
	}
}
