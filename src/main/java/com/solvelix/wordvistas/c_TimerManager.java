/*
 * Static registry of the running timers, keyed by unique ids taken from recycled id pools.
 * m_Update advances each timer. While it runs, adds, removes and clears are queued and applied
 * afterwards, so the map is not changed while it is being enumerated.
 */
package com.solvelix.wordvistas;

class c_TimerManager
{
	/**
	 * Ids are drawn from m_availableIds and released into m_dirtyIds. When a draw empties the
	 * first pool the two swap, so a released id is reused only after the available ones run out.
	 */
	static c_NodeIdPool m_availableIds;
	static c_NodeIdPool m_dirtyIds;
	static boolean m_updating;
	static boolean m_queueClear;
	static c_EnStack36 m_timersToAdd;
	static c_EnStack36 m_timersToRemove;
	static c_IntEnMap2 m_timerMap;
	public static int m_AddTimer(c_Timer t_timer) {
		if (m_updating == true) {
			m_timersToAdd.p_Push285(t_timer);
			return 0;
		}
		int t_id = m_GetUniqueId();
		t_timer.m_uniqueId = t_id;
		// 32766 marks a timer without a usable id
		if (t_id != 32766) {
			m_timerMap.p_Add18(t_id, t_timer);
		}
		return 0;
	}
	public static int m_Clear() {
		if (m_updating) {
			m_queueClear = true;
		} else {
			c_EnValueEnumerator t_enum = m_timerMap.p_Values().p_ObjectEnumerator();
			while(t_enum.p_HasNext()) {
				c_Timer t_timer = t_enum.p_NextObject();
				m_RemoveTimer(t_timer);
			}
		}
		return 0;
	}
	public static int m_GetUniqueId() {
		int t_id = c_TimerManager.m_availableIds.p_GetId();
		if (c_TimerManager.m_availableIds.p_IsEmpty()) {
			c_NodeIdPool t_swapPool = c_TimerManager.m_availableIds;
			c_TimerManager.m_availableIds = c_TimerManager.m_dirtyIds;
			c_TimerManager.m_dirtyIds = t_swapPool;
		}
		return t_id;
	}
	/**
	 * The id is released only when the timer was actually in the map, and the timer is then marked
	 * as having no id, so a second removal does nothing.
	 */
	public static int m_RemoveTimer(c_Timer t_timer) {
		if (m_updating) {
			m_timersToRemove.p_Push285(t_timer);
		} else {
			if (t_timer == null) {
				return 0;
			}
			if (t_timer.m_uniqueId == 32766) {
				return 0;
			}
			c_Timer tempTimer = c_TimerManager.m_timerMap.p_Remove(t_timer.m_uniqueId);
			if (tempTimer != null) {
				c_TimerManager.m_dirtyIds.p_AddId(t_timer.m_uniqueId);
				t_timer.m_uniqueId = 32766;
			}
		}
		return 0;
	}
	public static int m_Update(float t_dt) {
		m_updating = true;
		c_EnValueEnumerator t_enum = m_timerMap.p_Values().p_ObjectEnumerator();
		while(t_enum.p_HasNext()) {
			c_Timer t_timer = t_enum.p_NextObject();
			t_timer.p_Update(t_dt);
		}
		m_updating = false;
		// A queued clear also drops the pending adds and removes. Otherwise pending adds are
		// applied before removes, so a timer added and removed during the same update ends up
		// removed.
		if (m_queueClear) {
			m_queueClear = false;
			m_Clear();
			m_timersToAdd.p_Clear();
			m_timersToRemove.p_Clear();
		} else {
			while(m_timersToAdd.p_IsNotEmpty()) {
				m_AddTimer(m_timersToAdd.p_Pop());
			}
			while(m_timersToRemove.p_IsNotEmpty()) {
				m_RemoveTimer(m_timersToRemove.p_Pop());
			}
		}
		return 0;
	}
}
