/*
 * A stack of timers owned together, recycled through its own static pool. Destroy destroys every
 * timer it holds and returns the tracker to the pool. RemoveTimer destroys every held timer with a
 * given ID, walking backwards so that removals don't skip entries.
 */
package com.solvelix.wordvistas;

class c_TimerTracker extends c_EnStack36
{
	public c_TimerTracker() {
	}
	public static c_TimerTracker m_Create() {
		if (m_pool != null && m_pool.p_IsNotEmpty()) {
			return m_pool.p_Pop();
		}
		return (new c_TimerTracker().m_TimerTracker_new());
	}
	public final c_TimerTracker m_TimerTracker_new() {
		super.m_EnStack_new();
		p_FastAddRemove(true);
		return this;
	}
	public final int p_Destroy() {
		while(p_IsNotEmpty()) {
			c_Timer t_timer = p_Pop();
			t_timer.p_Destroy();
		}
		if (m_pool == null) {
			m_pool = new c_EnStack37().m_EnStack_new();
		}
		m_pool.p_Push298(this);
		return 0;
	}
	public final int p_RemoveTimer(int t_id) {
		for (int t_i = p_Length() - 1; t_i >= 0; t_i = t_i - 1) {
			c_Timer t_timer = p_Get8(t_i);
			if (t_timer.m_ID == t_id) {
				p_Remove(t_i);
				t_timer.p_Destroy();
			}
		}
		return 0;
	}
	static c_EnStack37 m_pool;
}
