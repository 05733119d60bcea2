/*
 * Stack of c_EnStackReverseEnumerator30 values over a growable array: m_length gives the live
 * prefix of m_data, pushes append at that index and pops take from just below it. All bulk push
 * overloads reduce to p_Push1245, which pushes one element at a time through p_Push1244, and slots
 * freed by pops or shrinking are set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack164
{
	public c_EnStack164()
	{
	}
	
	public final c_EnStack164 m_EnStack_new()
	{
		return this;
	}
	
	public final c_EnStack164 m_EnStack_new2(c_EnStack164 t_other)
	{
		m_data = (c_EnStackReverseEnumerator30[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	
	/**
	 * Every element of t_data counts as live, so an array of 3 yields a stack of length 3 even if
	 * some entries are null.
	 */
	public final c_EnStack164 m_EnStack_new3(c_EnStackReverseEnumerator30[] t_data)
	{
		m_data = (c_EnStackReverseEnumerator30[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	static c_EnStackReverseEnumerator30 m_NIL = null;

	c_EnStackReverseEnumerator30[] m_data = new c_EnStackReverseEnumerator30[0];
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
	 * A new length equal to the current one falls through both branches and leaves the array
	 * unchanged.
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
			m_data = (c_EnStackReverseEnumerator30[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnStackReverseEnumerator30.class);
		}
		m_length = t_newlen;
	}

	public final c_EnStackReverseEnumerator30 p_Pop()
	{
		int t_len = m_length;
		if(t_len > 0)
		{
			m_length = t_len - 1;
			c_EnStackReverseEnumerator30 t_v = m_data[t_len - 1];
			m_data[t_len - 1] =  m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push1244(c_EnStackReverseEnumerator30 t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			m_data = (c_EnStackReverseEnumerator30[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator30.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	/**
	 * An end past the array is capped: 8 slots, offset 6 and length 5 push indices 6 and 7. If
	 * t_length is negative enough that the end is at or before the start, nothing is pushed.
	 */
	public final void p_Push1245(c_EnStackReverseEnumerator30[] t_data2, int t_offset, int t_length)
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
			p_Push1244(t_data2[t_i2]);
			t_i2 += 1;
		}
	}

	public final void p_Push1246(c_EnStackReverseEnumerator30[] t_data2, int t_offset)
	{
		p_Push1245(t_data2, t_offset, bb_std_lang.length(t_data2));
	}

	public final void p_Push1247(c_EnStackReverseEnumerator30[] t_data2)
	{
		p_Push1245(t_data2, 0, bb_std_lang.length(t_data2));
	}

	public final void p_Push1248(c_EnStack164 t_stack, int t_offset, int t_length)
	{
		p_Push1245(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1249(c_EnStack164 t_stack, int t_offset)
	{
		p_Push1245(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1250(c_EnStack164 t_stack)
	{
		p_Push1245(t_stack.m_data, 0, t_stack.p_Length());
	}
}
