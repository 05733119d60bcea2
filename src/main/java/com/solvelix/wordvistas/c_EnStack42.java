/*
 * Stack of c_EnStackEnumerator7 objects in an array that grows on demand, with m_length marking
 * the top. Pushes append at m_length, and bulk pushes from arrays or other c_EnStack42 instances
 * go through the range loop in p_Push344. p_Pop takes the top element and resets its slot to
 * m_NIL, and p_IsEmpty reports whether anything is left.
 */
package com.solvelix.wordvistas;

class c_EnStack42
{
	c_EnStackEnumerator7[] m_data;
	int m_length;
	
	c_EnStack42()
	{
		m_data = new c_EnStackEnumerator7[0];
		m_length = 0;
	}
	
	public final c_EnStack42 m_EnStack_new2(c_EnStack42 t_o)
	{
		// Sets this stack from another one: sliceArray of its array from index 0 and its live
		// count.
		m_data = (c_EnStackEnumerator7[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack42 m_EnStack_new3(c_EnStackEnumerator7[] t_arr)
	{
		m_data = (c_EnStackEnumerator7[])bb_std_lang.sliceArray(t_arr,0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	
	public final boolean p_IsEmpty()
	{
		return m_length==0;
	}
	
	public final int p_Length()
	{
		return m_length;
	}
	
	/**
	 * For a smaller length, slots from the new length up to the old top are set to m_NIL. For a
	 * larger one, the array is resized only when it is too small, to max(length*2+10, t_length); 3
	 * live slots asked for 30 gives 30.
	 */
	public final void p_Length2(int t_length)
	{
		if(t_length<m_length)
		{
			for(int t_i=t_length;t_i<m_length;t_i=t_i+1)
			{
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				m_data=(c_EnStackEnumerator7[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnStackEnumerator7.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnStackEnumerator7 p_Pop()
	{
		// The top index is one below m_length; if that is negative the stack is empty and null is
		// returned.
		int t_length=m_length -1;
		if(t_length>=0){
			m_length=t_length;
			c_EnStackEnumerator7 t_v=m_data[t_length];
			m_data[t_length]=m_NIL;
			return t_v;
		}else{
			return null;
		}
	}
	
	public final void p_Push343(c_EnStackEnumerator7 t_v)
	{
		// Growth happens only when length equals capacity, giving length*2+10 slots, e.g. 0 to 10.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackEnumerator7[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackEnumerator7.class);
		}
		m_data[m_length]=t_v;
		m_length=m_length+1;
	}
	
	public final void p_Push344(c_EnStackEnumerator7[] t_arr,int t_offset,int t_count)
	{
		int t_i=t_offset;
		// Bounds are clamped to the array: a negative start is raised to 0 and an end past the
		// array is capped, e.g. offset 2 and count 100 on a 5-element array push elements 2 to 4.
		int t_e=t_offset+t_count;
		if(t_offset<0){
			t_i=0;
		}
		if(t_e>bb_std_lang.length(t_arr)){
			t_e=bb_std_lang.length(t_arr);
		}
		while(t_i<t_e){
			p_Push343(t_arr[t_i]);
			t_i=t_i+1;
		}
	}
	
	public final void p_Push345(c_EnStackEnumerator7[] t_arr,int t_offset)
	{
		p_Push344(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push346(c_EnStackEnumerator7[] t_arr)
	{
		p_Push344(t_arr,0,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push347(c_EnStack42 t_s,int t_offset,int t_count)
	{
		p_Push344(t_s.m_data,t_offset,t_count);
	}
	
	public final void p_Push348(c_EnStack42 t_s,int t_offset)
	{
		// Uses the source's live length minus the offset as the count, so only its occupied slots
		// are copied.
		p_Push344(t_s.m_data,t_offset,t_s.p_Length()-t_offset);
	}
	
	public final void p_Push349(c_EnStack42 t_s)
	{
		p_Push344(t_s.m_data,0,t_s.p_Length());
	}
	
	public final c_EnStack42 m_EnStack_new()
	{
		return this;
	}
	
	static c_EnStackEnumerator7 m_NIL;
}
