/*
 * Wraps NativeLong with constructors that start from the current time, another c_Long, an int or a
 * string, plus increments by an int or a c_Long.
 */
package com.solvelix.wordvistas;

class c_Long extends NativeLong
{
	public final c_Long m_Long_new(boolean t_useCurrentTime)
	{
		// Passing false leaves the value the native side starts with.
		if (t_useCurrentTime) {
			SetTime();
		}
		return this;
	}
	public final c_Long m_Long_new2(c_Long t_old)
	{
		SetLong(t_old);
		return this;
	}
	public final c_Long m_Long_new3(int t_value)
	{
		SetInt(t_value);
		return this;
	}
	public final c_Long m_Long_new4(String t_value)
	{
		SetString(t_value);
		return this;
	}
	public final void p_Increment(int t_dif)
	{
		IncrementInt(t_dif);
	}
	public final void p_Increment2(c_Long t_dif)
	{
		IncrementLong(t_dif);
	}
}
