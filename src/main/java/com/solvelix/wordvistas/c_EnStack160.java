/*
 * Stack of c_EnMapValues11 values kept in m_data, with m_length marking how many leading slots are
 * live. The m_EnStack_new variants set up the initial contents, after which p_Push1223 and p_Pop
 * work at the top, and every bulk push funnels through p_Push1224.
 */
package com.solvelix.wordvistas;

class c_EnStack160
{
	public c_EnStack160()
	{
	}
	
	public final c_EnStack160 m_EnStack_new()
	{
		return this;
	}
	
	/**
	 * Uses the other stack's array sliced from index 0 together with its m_length, so the count is
	 * that of the other stack, not the array size.
	 */
	public final c_EnStack160 m_EnStack_new2(c_EnStack160 t_other)
	{
		m_data = (c_EnMapValues11[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	
	/**
	 * Unlike m_EnStack_new2, the count here is the full array length, so every slot counts as
	 * live.
	 */
	public final c_EnStack160 m_EnStack_new3(c_EnMapValues11[] t_data)
	{
		m_data = (c_EnMapValues11[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	static c_EnMapValues11 m_NIL = null;

	c_EnMapValues11[] m_data = new c_EnMapValues11[0];
	int m_length = 0;

	public final boolean p_IsEmpty()
	{
		return m_length == 0;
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
			m_data = (c_EnMapValues11[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnMapValues11.class);
		}
		m_length = t_newlen;
	}

	/**
	 * The top is index m_length-1; an empty stack yields null, which callers cannot tell apart
	 * from a pushed null.
	 */
	public final c_EnMapValues11 p_Pop()
	{
		int t_len = m_length;
		if(t_len > 0)
		{
			m_length = t_len - 1;
			c_EnMapValues11 t_v = m_data[t_len - 1];
			m_data[t_len - 1] =  m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push1223(c_EnMapValues11 t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			m_data = (c_EnMapValues11[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnMapValues11.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push1224(c_EnMapValues11[] t_data2, int t_offset, int t_length)
	{
		int t_e = t_offset + t_length;
		int t_si = t_offset;
		if(t_si < 0)
		{
			t_si = 0;
		}
		int t_ei = t_e;
		if(t_ei > bb_std_lang.length(t_data2))
		{
			t_ei = bb_std_lang.length(t_data2);
		}
		int t_i2 = t_si;
		while(t_i2 < t_ei)
		{
			p_Push1223(t_data2[t_i2]);
			t_i2 += 1;
		}
	}

	/**
	 * Passes the array length as the count, so the end is capped at the array size: 4 slots with
	 * offset 1 push indices 1 to 3.
	 */
	public final void p_Push1225(c_EnMapValues11[] t_data2, int t_offset)
	{
		p_Push1224(t_data2, t_offset, bb_std_lang.length(t_data2));
	}

	public final void p_Push1226(c_EnMapValues11[] t_data2)
	{
		p_Push1224(t_data2, 0, bb_std_lang.length(t_data2));
	}

	public final void p_Push1227(c_EnStack160 t_stack, int t_offset, int t_length)
	{
		p_Push1224(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1228(c_EnStack160 t_stack, int t_offset)
	{
		p_Push1224(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1229(c_EnStack160 t_stack)
	{
		p_Push1224(t_stack.m_data, 0, t_stack.p_Length());
	}
}
