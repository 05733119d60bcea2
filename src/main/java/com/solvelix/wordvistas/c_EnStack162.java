/*
 * Indexable array of c_EnStack156 values with a live count m_length; instead of push and pop it
 * offers read by index, write at any non-negative index, and whole-content replacement from
 * another instance.
 */
package com.solvelix.wordvistas;

class c_EnStack162
{
	public c_EnStack162()
	{
	}
	
	public final c_EnStack162 m_EnStack_new()
	{
		return this;
	}
	
	public final c_EnStack162 m_EnStack_new2(c_EnStack162 t_other)
	{
		m_data = (c_EnStack156[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	
	public final c_EnStack162 m_EnStack_new3(c_EnStack156[] t_data)
	{
		m_data = (c_EnStack156[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	static c_EnStack156 m_NIL = null;

	c_EnStack156[] m_data = new c_EnStack156[0];
	int m_length = 0;

	public final c_EnStack156 p_Get8(int t_index)
	{
		if(t_index >= 0 && t_index < m_length)
		{
			return m_data[t_index];
		}
		return null;
	}
	
	public final int p_Length()
	{
		return m_length;
	}
	
	public final void p_Length2(int t_newlen)
	{
		if(t_newlen < m_length)
		{
			for(int t_i2 = t_newlen; t_i2 < m_length; t_i2 = t_i2 + 1)
			{
				m_data[t_i2] =  m_NIL;
			}
		}
		else
		if(t_newlen > bb_std_lang.length(m_data))
		{
			m_data = (c_EnStack156[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnStack156.class);
		}
		m_length = t_newlen;
	}

	/**
	 * If the other's length reaches the capacity the array is resized to exactly that length,
	 * otherwise surplus slots are nulled; then items 0..length-1 are assigned over by reference.
	 */
	public final void p_Set93(c_EnStack162 t_other_)
	{
		if(t_other_.m_length >= bb_std_lang.length(m_data))
		{
			m_data = (c_EnStack156[])bb_std_lang.resize(m_data, t_other_.m_length, c_EnStack156.class);
		}
		else
		if(m_length > t_other_.m_length)
		{
			for(int t_i = t_other_.m_length; t_i < m_length; t_i = t_i + 1)
			{
				m_data[t_i] =  m_NIL;
			}
		}
		m_length = t_other_.p_Length();
		int t_i2 = 0;
		while(t_i2 < m_length)
		{
			m_data[t_i2] = t_other_.m_data[t_i2];
			t_i2 += 1;
		}
	}

	/**
	 * Negative indexes are ignored; an index at or past capacity resizes to index*2+10, so writing
	 * index 7 on an empty instance gives 24 slots and length 8.
	 */
	public final void p_Set94(int t_index, c_EnStack156 t_value)
	{
		if(t_index < 0)
		{
			return;
		}
		if(t_index >= bb_std_lang.length(m_data))
		{
			m_data = (c_EnStack156[])bb_std_lang.resize(m_data, t_index * 2 + 10, c_EnStack156.class);
		}
		if(t_index >= m_length)
		{
			m_length = t_index + 1;
		}
		m_data[t_index] = t_value;
	}
}
