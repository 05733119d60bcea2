/*
 * Stores a width and height pair; the second constructor leaves both at zero.
 */
package com.solvelix.wordvistas;

class c_DisplayMode
{
	int m__width=0;
	int m__height=0;
	public final c_DisplayMode m_DisplayMode_new(int t_w,int t_h)
	{
		this.m__width=t_w;
		this.m__height=t_h;
		return this;
	}
	public final c_DisplayMode m_DisplayMode_new2()
	{
		return this;
	}
}
