/*
 * Reports every query as both done and failed.
 */
package com.solvelix.wordvistas;

class c_NativeFirebaseDatabaseOnComplete
{
	public c_NativeFirebaseDatabaseOnComplete() {
	}
	public final boolean p_IsDone()
	{
		return true;
	}
	public final boolean p_IsError()
	{
		return true;
	}
}
