/*
 * Array-backed stack of c_Puzzle values: m_data holds the slots and m_length counts the live ones
 * at the front. Removals shift or swap-fill according to m_fast, and every shrink writes m_NIL
 * into the freed slots.
 */
package com.solvelix.wordvistas;

class c_EnStack159
{
	public c_EnStack159()
	{
	}
	
	public final c_EnStack159 m_EnStack_new()
	{
		return this;
	}
	
	public final c_EnStack159 m_EnStack_new2(c_EnStack159 t_other)
	{
		m_data = (c_Puzzle[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	
	public final c_EnStack159 m_EnStack_new3(c_Puzzle[] t_data)
	{
		m_data = (c_Puzzle[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}

	public final void p_Clear()
	{
		for(int t_i = 0; t_i < m_length; t_i = t_i + 1)
		{
			m_data[t_i] =  m_NIL;
		}
		m_length = 0;
	}
	static c_Puzzle m_NIL = null;

	boolean m_fast = false;

	/**
	 * Only p_Remove reads this flag; the return value is always 0.
	 */
	public final int p_FastAddRemove(boolean t_value)
	{
		m_fast = t_value;
		return 0;
	}

	c_Puzzle[] m_data = new c_Puzzle[0];
	int m_length = 0;

	public final c_Puzzle p_Get8(int t_index)
	{
		if(t_index >= 0 && t_index < m_length)
		{
			return m_data[t_index];
		}
		return null;
	}
	
	public final boolean p_IsEmpty()
	{
		return m_length == 0;
	}

	public final int p_Length()
	{
		return m_length;
	}
	
	/**
	 * Growing past capacity allocates max(m_length*2+10, t_newlen) slots: from length 4, a new
	 * length of 12 gives 18 slots and a new length of 25 gives 25.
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
			m_data = (c_Puzzle[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlen), c_Puzzle.class);
		}
		m_length = t_newlen;
	}

	/**
	 * The index is bb_random.g_Rnd3(count) cast to int; an index outside 0..m_length-1 makes
	 * p_Get8 return null and p_Remove do nothing.
	 */
	public final c_Puzzle p_PopRandom()
	{
		int t_count = m_length;
		if(t_count > 0)
		{
			int t_index = (int)bb_random.g_Rnd3(t_count);
			c_Puzzle t_object = p_Get8(t_index);
			p_Remove(t_index);
			return t_object;
		}
		return null;
	}

	/**
	 * A full array grows to m_length*2+10 slots, so capacity goes 0, 10, 30, 70 as the stack
	 * fills.
	 */
	public final void p_Push1216(c_Puzzle t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			m_data = (c_Puzzle[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_Puzzle.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	/**
	 * The start is raised to 0 and the end capped at the array size: offset -2 with length 5
	 * pushes indices 0 to 2.
	 */
	public final void p_Push1217(c_Puzzle[] t_data2, int t_offset, int t_length)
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
			p_Push1216(t_data2[t_i2]);
			t_i2 += 1;
		}
	}

	public final void p_Push1218(c_Puzzle[] t_data2, int t_offset)
	{
		p_Push1217(t_data2, t_offset, bb_std_lang.length(t_data2));
	}

	public final void p_Push1219(c_Puzzle[] t_data2)
	{
		p_Push1217(t_data2, 0, bb_std_lang.length(t_data2));
	}

	public final void p_Push1220(c_EnStack159 t_stack, int t_offset, int t_length)
	{
		p_Push1217(t_stack.m_data, t_offset, t_length);
	}

	public final void p_Push1221(c_EnStack159 t_stack, int t_offset)
	{
		p_Push1217(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push1222(c_EnStack159 t_stack)
	{
		p_Push1217(t_stack.m_data, 0, t_stack.p_Length());
	}

	/**
	 * Removing index 1 from [A,B,C,D] gives [A,D,C] in fast mode and [A,C,D] otherwise.
	 */
	public final boolean p_Remove(int t_index)
	{
		if(t_index < 0 || t_index >= m_length)
		{
			return false;
		}
		if(m_fast)
		{
			// Fast mode fills the gap with the last element instead of shifting
			if(m_length > 0)
			{
				m_data[t_index] = m_data[m_length - 1];
			}
		}
		else
		{
			for(int t_ix = t_index; t_ix < m_length - 1; t_ix = t_ix + 1)
			{
				m_data[t_ix] = m_data[t_ix + 1];
			}
		}
		// Either branch leaves a duplicate in the old last slot, which is cleared here.
		m_length -= 1;
		m_data[m_length] =  m_NIL;
		return true;
	}
}
