/*
 * Keeps c_EnStackReverseEnumerator12 values on an array-backed stack, pushing and popping at index
 * m_length. The capacity of m_data can exceed m_length, and p_Length2 lets callers cut or extend
 * the live range directly. The constructor-style methods return this so that they can be chained,
 * and every bulk push routes through p_Push745.
 */
package com.solvelix.wordvistas;

class c_EnStack87
{
	c_EnStackReverseEnumerator12[] m_data = new c_EnStackReverseEnumerator12[0];
	int m_length = 0;
	
	static c_EnStackReverseEnumerator12 m_NIL;
	
	public c_EnStack87()
	{
		super();
	}
	
	public final c_EnStack87 m_EnStack_new()
	{
		return this;
	}
	
	public final c_EnStack87 m_EnStack_new2(c_EnStack87 t_stack)
	{
		// Takes the slice of the source's array from index 0 together with its m_length, so only
		// the source's live slots count as entries here.
		m_data = (c_EnStackReverseEnumerator12[])bb_std_lang.sliceArray(t_stack.m_data, 0);
		m_length = t_stack.m_length;
		return this;
	}
	
	public final c_EnStack87 m_EnStack_new3(c_EnStackReverseEnumerator12[] t_data)
	{
		m_data = (c_EnStackReverseEnumerator12[])bb_std_lang.sliceArray(t_data, 0);
		// Every element of t_data counts as pushed, so the stack starts out with as many entries
		// as the array has elements.
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	
	public final boolean p_IsEmpty()
	{
		return m_length == 0;
	}
	
	public final int p_Length()
	{
		return m_length;
	}
	
	public final void p_Length2(int t_newlength)
	{
		if(t_newlength < m_length)
		{
			// Shrinking writes m_NIL into each slot from the new length up to the old one. Growing
			// within the current capacity only moves m_length and exposes whatever those slots
			// already hold.
			for(int t_i = t_newlength;t_i < m_length;t_i = t_i + 1)
			{
				m_data[t_i] = m_NIL;
			}
		}else{
			if(t_newlength > bb_std_lang.length(m_data))
			{
				m_data = (c_EnStackReverseEnumerator12[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator12.class);
			}
		}
		m_length = t_newlength;
	}
	
	public final c_EnStackReverseEnumerator12 p_Pop()
	{
		if(m_length > 0)
		{
			m_length -= 1;
			c_EnStackReverseEnumerator12 t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}
	
	public final void p_Push744(c_EnStackReverseEnumerator12 t_value)
	{
		if(m_length == bb_std_lang.length(m_data))
		{
			m_data = (c_EnStackReverseEnumerator12[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator12.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	
	public final void p_Push745(c_EnStackReverseEnumerator12[] t_values, int t_offset, int t_count)
	{
		t_count += t_offset;
		if(t_offset < 0)
		{
			t_offset = 0;
		}
		if(t_count > bb_std_lang.length(t_values))
		{
			t_count = bb_std_lang.length(t_values);
		}
		int t_j = t_offset;
		while(t_j < t_count)
		{
			// Elements go in one at a time, so one bulk push can resize the array several times;
			// e.g. pushing 50 values onto an empty stack resizes at 0→10, 10→30 and 30→70.
			p_Push744(t_values[t_j]);
			t_j = t_j + 1;
		}
	}
	
	public final void p_Push746(c_EnStackReverseEnumerator12[] t_values, int t_offset)
	{
		p_Push745(t_values, t_offset, bb_std_lang.length(t_values));
	}
	
	public final void p_Push747(c_EnStackReverseEnumerator12[] t_values)
	{
		p_Push745(t_values, 0, bb_std_lang.length(t_values));
	}
	
	public final void p_Push748(c_EnStack87 t_stack, int t_offset, int t_count)
	{
		p_Push745(t_stack.m_data, t_offset, t_count);
	}
	
	public final void p_Push749(c_EnStack87 t_stack, int t_offset)
	{
		p_Push745(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	
	public final void p_Push750(c_EnStack87 t_stack)
	{
		p_Push745(t_stack.m_data, 0, t_stack.p_Length());
	}
}
