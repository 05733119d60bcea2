/*
 * Callback that a c_Timer invokes with its ID when its countdown ends.
 */
package com.solvelix.wordvistas;

interface c_TimerHandler
{
	public int p_OnTimer(int t_ID);
}
