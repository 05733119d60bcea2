/*
 * Holds a c_Notification array and a live count, set up either from another c_EnStack40 or from an
 * array; each setup returns this.
 */
package com.solvelix.wordvistas;

class c_EnStack40
{
	c_Notification[] m_data;
	int m_length;
	
	c_EnStack40()
	{
		m_data = new c_Notification[0];
		m_length = 0;
	}
	
	public final c_EnStack40 m_EnStack_new2(c_EnStack40 t_o)
	{
		m_data = (c_Notification[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack40 m_EnStack_new3(c_Notification[] t_arr)
	{
		m_data = (c_Notification[])bb_std_lang.sliceArray(t_arr,0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	
	public final c_EnStack40 m_EnStack_new()
	{
		return this;
	}
}
