/*
 * A pooled countdown that fires once, either to a handler object or, when there is no handler, as
 * an event through the event manager. Create and Create2 take a timer from the pool and start it
 * through Init17, which registers it with c_TimerManager; the manager then advances it. Destroy
 * unregisters the timer and returns it to the pool, and p_AutoDestroy makes Update do that on the
 * first update after firing.
 */
package com.solvelix.wordvistas;

class c_Timer
{
	c_TimerHandler m_handler;
	int m_event;
	float m_durationSeconds;
	float m_remainingSeconds;
	int m_ID;
	int m_uniqueId;
	boolean m_autoDestroy;
	public c_Timer() {
		super();
		this.m_handler = null;
		this.m_event = 0;
		this.m_durationSeconds = .0f;
		this.m_remainingSeconds = .0f;
		this.m_ID = 0;
		this.m_uniqueId = 0;
		this.m_autoDestroy = false;
	}
	public static c_Timer m_Create(c_TimerHandler t_Handler, int t_ID, float t_durationSeconds) {
		c_Timer t_timer = c_Timer.m_GetATimer();
		t_timer.m_handler = t_Handler;
		t_timer.p_Init17(t_ID, t_durationSeconds);
		return t_timer;
	}
	public static c_Timer m_Create2(int t_event, int t_ID, float t_durationSeconds) {
		c_Timer t_timer = c_Timer.m_GetATimer();
		t_timer.m_event = t_event;
		t_timer.p_Init17(t_ID, t_durationSeconds);
		return t_timer;
	}
	static c_Stack29 m_pool;
	public static c_Timer m_GetATimer() {
		if (c_Timer.m_pool == null) {
			c_Timer.m_pool = new c_Stack29().m_Stack_new();
		}
		// The pool stack is created lazily here, and Destroy pushes finished timers back onto it.
		return c_Timer.m_pool.p_IsEmpty() ? new c_Timer().m_Timer_new() : c_Timer.m_pool.p_Pop();
	}
	public final c_Timer p_AutoDestroy() {
		this.m_autoDestroy = true;
		return this;
	}
	public final int p_Destroy() {
		this.m_handler = null;
		this.m_event = 0;
		this.m_durationSeconds = 0.0f;
		this.m_remainingSeconds = 0.0f;
		this.m_ID = 0;
		c_TimerManager.m_RemoveTimer(this);
		this.m_autoDestroy = false;
		c_Timer.m_pool.p_Push285(this);
		return 0;
	}
	public final int p_DoTimerCall() {
		if (this.m_handler != null) {
			this.m_handler.p_OnTimer(this.m_ID);
		} else {
			c_EventManager.m_CallEvent3(this.m_event, this.m_ID);
		}
		return 0;
	}
	/**
	 * A zero or negative duration fires straight away, after registration.
	 */
	public final c_Timer p_Init17(int t_id, float t_duration) {
		this.m_ID = t_id;
		this.m_durationSeconds = t_duration;
		this.m_remainingSeconds = t_duration;
		c_TimerManager.m_AddTimer(this);
		if (this.m_remainingSeconds <= 0.0f) {
			p_DoTimerCall();
		}
		return this;
	}
	/**
	 * Example: a duration of 1.0 with steps of 0.4 leaves 0.6, then 0.2, then fires on the third
	 * update. A fourth update destroys the timer if auto-destroy is set; otherwise it stays
	 * registered and idle.
	 */
	public final int p_Update(float t_dt) {
		if (this.m_remainingSeconds > 0.0f) {
			this.m_remainingSeconds -= t_dt;
			if (this.m_remainingSeconds <= 0.0f) {
				this.m_remainingSeconds = 0.0f;
				p_DoTimerCall();
			}
		} else {
			if (this.m_autoDestroy) {
				p_Destroy();
			}
		}
		return 0;
	}
	public final c_Timer m_Timer_new() {
		return this;
	}
}
