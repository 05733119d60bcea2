/*
 * Stack of c_EnValueEnumerator11 values on a growable array, where m_length counts the live slots
 * at the front of m_data. A push onto a full array grows it to m_length*2+10 slots, pops take from
 * the end, and every method that lowers m_length writes m_NIL into the freed slots.
 */
package com.solvelix.wordvistas;

class c_EnStack161
{
	public c_EnStack161()
	{
	}
	
	public final c_EnStack161 m_EnStack_new()
	{
		return this;
	}
	
	public final c_EnStack161 m_EnStack_new2(c_EnStack161 t_other)
	{
		m_data = (c_EnValueEnumerator11[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	
	public final c_EnStack161 m_EnStack_new3(c_EnValueEnumerator11[] t_data)
	{
		m_data = (c_EnValueEnumerator11[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	static c_EnValueEnumerator11 m_NIL = null;

	c_EnValueEnumerator11[] m_data = new c_EnValueEnumerator11[0];
	int m_length = 0;

	public final boolean p_IsEmpty()
	{
		return m_length == 0;
	}

	public final int p_Length()
	{
		return m_length;
	}
	
	/**
	 * Shrinking clears slots t_newlen..m_length-1; growing within capacity just raises the count;
	 * growing beyond it allocates max(m_length*2+10, t_newlen), so 4 live items in 10 slots
	 * resized to 40 gives 40 slots.
	 */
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
			m_data = (c_EnValueEnumerator11[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnValueEnumerator11.class);
		}
		m_length = t_newlen;
	}

	public final c_EnValueEnumerator11 p_Pop()
	{
		int t_len = m_length;
		if(t_len > 0)
		{
			m_length = t_len - 1;
			c_EnValueEnumerator11 t_v = m_data[t_len - 1];
			m_data[t_len - 1] =  m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push1230(c_EnValueEnumerator11 t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			m_data = (c_EnValueEnumerator11[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnValueEnumerator11.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	/**
	 * The range is clamped only to 0 and the array size, never to a stack length, and items are
	 * pushed one by one in ascending order so they keep their order on top.
	 */
	public final void p_Push1231(c_EnValueEnumerator11[] t_data2, int t_offset, int t_length)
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
			p_Push1230(t_data2[t_i2]);
			t_i2 += 1;
		}
	}

	public final void p_Push1232(c_EnValueEnumerator11[] t_data2, int t_offset)
	{
		p_Push1231(t_data2, t_offset, bb_std_lang.length(t_data2));
	}

	public final void p_Push1233(c_EnValueEnumerator11[] t_data2)
	{
		p_Push1231(t_data2, 0, bb_std_lang.length(t_data2));
	}

	public final void p_Push1234(c_EnStack161 t_stack, int t_offset, int t_length)
	{
		p_Push1231(t_stack.m_data, t_offset, t_length);
	}

	/**
	 * The count is length minus offset, so the pushes stop at the source's last live item; offset
	 * 2 on a 6-item stack pushes indices 2 to 5.
	 */
	public final void p_Push1235(c_EnStack161 t_stack, int t_offset)
	{
		p_Push1231(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1236(c_EnStack161 t_stack)
	{
		p_Push1231(t_stack.m_data, 0, t_stack.p_Length());
	}
}
