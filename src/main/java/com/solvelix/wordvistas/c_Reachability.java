/*
 * Wraps the native reachability check. Create sets it up once, and IsOnline re-queries only when
 * more than three UTC seconds have passed, otherwise returning the cached answer.
 */
package com.solvelix.wordvistas;

class c_Reachability
{
	static boolean m_created;
	static int m_cacheTimer;
	static boolean m_cacheValue;
	public static int m_Create()
	{
		if(!m_created) {
			m_created = true;
			NativeReachability.Create();
		}
		return 0;
	}
	public static boolean m_IsOnline()
	{
		int t_now = c_Util.m_UTCTime();
		if(t_now - m_cacheTimer > 3) {
			m_cacheValue = NativeReachability.IsOnline();
			m_cacheTimer = t_now;
		}
		return m_cacheValue;
	}
}
