/*
 * Growable stack of c_EnStackEnumerator30 values, where m_data is the backing array and m_length
 * the number of live entries from index 0. Entries enter through the p_Push1237 family or the
 * array-taking m_EnStack_new3 and leave through p_Pop or p_Length2, and the slots they vacate are
 * set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack163
{
	public c_EnStack163()
	{
	}
	
	public final c_EnStack163 m_EnStack_new()
	{
		return this;
	}
	
	/**
	 * The length is taken from the other stack rather than from the sliced array, so any spare
	 * capacity in that array is not counted.
	 */
	public final c_EnStack163 m_EnStack_new2(c_EnStack163 t_other)
	{
		m_data = (c_EnStackEnumerator30[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	
	public final c_EnStack163 m_EnStack_new3(c_EnStackEnumerator30[] t_data)
	{
		m_data = (c_EnStackEnumerator30[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	static c_EnStackEnumerator30 m_NIL = null;

	c_EnStackEnumerator30[] m_data = new c_EnStackEnumerator30[0];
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
			m_data = (c_EnStackEnumerator30[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_EnStackEnumerator30.class);
		}
		m_length = t_newlen;
	}

	/**
	 * Decrements m_length before reading index t_len-1, then nulls that slot; on an empty stack
	 * nothing changes and null is returned.
	 */
	public final c_EnStackEnumerator30 p_Pop()
	{
		int t_len = m_length;
		if(t_len > 0)
		{
			m_length = t_len - 1;
			c_EnStackEnumerator30 t_v = m_data[t_len - 1];
			m_data[t_len - 1] =  m_NIL;
			return t_v;
		}
		return null;
	}

	/**
	 * Capacity grows only when every slot is used; the new size m_length*2+10 takes a full 10-slot
	 * stack to 30.
	 */
	public final void p_Push1237(c_EnStackEnumerator30 t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			m_data = (c_EnStackEnumerator30[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator30.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push1238(c_EnStackEnumerator30[] t_data2, int t_offset, int t_length)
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
			p_Push1237(t_data2[t_i2]);
			t_i2 += 1;
		}
	}

	public final void p_Push1239(c_EnStackEnumerator30[] t_data2, int t_offset)
	{
		p_Push1238(t_data2, t_offset, bb_std_lang.length(t_data2));
	}

	public final void p_Push1240(c_EnStackEnumerator30[] t_data2)
	{
		p_Push1238(t_data2, 0, bb_std_lang.length(t_data2));
	}

	public final void p_Push1241(c_EnStack163 t_stack, int t_offset, int t_length)
	{
		p_Push1238(t_stack.m_data, t_offset, t_length);
	}

	/**
	 * The end works out to the source's p_Length() whatever the offset, and a negative offset is
	 * raised to 0, so an offset of -3 pushes the whole stack.
	 */
	public final void p_Push1242(c_EnStack163 t_stack, int t_offset)
	{
		p_Push1238(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1243(c_EnStack163 t_stack)
	{
		p_Push1238(t_stack.m_data, 0, t_stack.p_Length());
	}
}
