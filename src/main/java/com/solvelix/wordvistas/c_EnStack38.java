/*
 * Keeps a growable stack of c_EnMapValues in the array m_data, where only the first m_length slots
 * are live and the array grows as needed. Single values go in through p_Push314, and every bulk
 * overload reaches p_Push314 through p_Push315. Values leave from the top through p_Pop, which
 * overwrites the vacated slot with m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack38
{
	c_EnMapValues[] m_data;
	/**
	 * Number of live slots; the length of m_data is the capacity and may be larger.
	 */
	int m_length;
	
	c_EnStack38()
	{
		m_data = new c_EnMapValues[0];
		m_length = 0;
	}
	
	public final c_EnStack38 m_EnStack_new2(c_EnStack38 t_o)
	{
		// Takes the array that sliceArray returns for the other stack from index 0, plus that
		// stack's live count, and returns this so calls can chain.
		m_data = (c_EnMapValues[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack38 m_EnStack_new3(c_EnMapValues[] t_arr)
	{
		m_data = (c_EnMapValues[])bb_std_lang.sliceArray(t_arr,0);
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
	 * Shrinking writes m_NIL into every dropped slot. Growing past capacity resizes to the larger
	 * of length*2+10 and the request; for example, length 5 asked for 40 gets max(20,40)=40.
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
				m_data=(c_EnMapValues[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnMapValues.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnMapValues p_Pop()
	{
		// An empty stack gives null instead of failing.
		int t_length=m_length -1;
		if(t_length>=0){
			m_length=t_length;
			c_EnMapValues t_v=m_data[t_length];
			m_data[t_length]=m_NIL;
			return t_v;
		}else{
			return null;
		}
	}
	
	public final void p_Push314(c_EnMapValues t_v)
	{
		// A full array grows to length*2+10, so an empty stack goes from 0 to 10 slots, then from
		// 10 to 30.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnMapValues[])bb_std_lang.resize(m_data,m_length*2+10,c_EnMapValues.class);
		}
		m_data[m_length]=t_v;
		m_length=m_length+1;
	}
	
	public final void p_Push315(c_EnMapValues[] t_arr,int t_offset,int t_count)
	{
		int t_i=t_offset;
		int t_e=t_offset+t_count;
		// A negative offset starts copying at 0, but the end stays offset+count; offset -2 with
		// count 5 pushes elements 0 to 2. The end is then capped at the array length.
		if(t_offset<0){
			t_i=0;
		}
		if(t_e>bb_std_lang.length(t_arr)){
			t_e=bb_std_lang.length(t_arr);
		}
		while(t_i<t_e){
			p_Push314(t_arr[t_i]);
			t_i=t_i+1;
		}
	}
	
	public final void p_Push316(c_EnMapValues[] t_arr,int t_offset)
	{
		p_Push315(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push317(c_EnMapValues[] t_arr)
	{
		p_Push315(t_arr,0,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push318(c_EnStack38 t_s,int t_offset,int t_count)
	{
		p_Push315(t_s.m_data,t_offset,t_count);
	}
	
	public final void p_Push319(c_EnStack38 t_s,int t_offset)
	{
		// The count is the source's live length minus the offset, so no slot past that stack's top
		// is read.
		p_Push315(t_s.m_data,t_offset,t_s.p_Length()-t_offset);
	}
	
	public final void p_Push320(c_EnStack38 t_s)
	{
		p_Push315(t_s.m_data,0,t_s.p_Length());
	}
	
	public final c_EnStack38 m_EnStack_new()
	{
		return this;
	}
	
	static c_EnMapValues m_NIL;
}
