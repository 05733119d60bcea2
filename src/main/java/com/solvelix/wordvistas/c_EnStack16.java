/*
 * Array-backed stack of c_EnNode values with push and pop only: items go on and come off at index
 * m_length-1, and m_data grows when it is full.
 */
package com.solvelix.wordvistas;

class c_EnStack16
{
	public c_EnStack16()
	{
	}
	
	static c_EnNode m_NIL = null;

	int m_length = 0;
	c_EnNode[] m_data = new c_EnNode[0];

	public final boolean p_IsNotEmpty()
	{
		return m_length > 0;
	}

	public final int p_Length()
	{
		return m_length;
	}
	
	/**
	 * Shrinking nulls the dropped slots; growing past capacity allocates max(m_length*2+10,
	 * t_newlen) slots.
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
			m_data = (c_EnNode[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnNode.class);
		}
		m_length = t_newlen;
	}

	/**
	 * Returns null on an empty stack, and clears the vacated slot so the popped node is no longer
	 * referenced by this stack.
	 */
	public final c_EnNode p_Pop()
	{
		int t_len = m_length;
		if(t_len > 0)
		{
			m_length = t_len - 1;
			c_EnNode t_v = m_data[t_len - 1];
			m_data[t_len - 1] =  m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push131(c_EnNode t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			// A stack holding 10 slots, all used, reallocates to 30 on the next push.
			m_data = (c_EnNode[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnNode.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	/**
	 * Clamps the range to the array bounds only; p_Push137 passes the source's p_Length so just
	 * its live items are pushed onto this stack.
	 */
	public final void p_Push132(c_EnNode[] t_data2, int t_offset, int t_length)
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
			p_Push131(t_data2[t_i2]);
			t_i2 += 1;
		}
	}

	public final void p_Push133(c_EnNode[] t_data2, int t_offset)
	{
		p_Push132(t_data2, t_offset, bb_std_lang.length(t_data2));
	}

	public final void p_Push134(c_EnNode[] t_data2)
	{
		p_Push132(t_data2, 0, bb_std_lang.length(t_data2));
	}

	public final void p_Push135(c_EnStack16 t_stack, int t_offset, int t_length)
	{
		p_Push132(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push136(c_EnStack16 t_stack, int t_offset)
	{
		p_Push132(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push137(c_EnStack16 t_stack)
	{
		p_Push132(t_stack.m_data, 0, t_stack.p_Length());
	}
}
