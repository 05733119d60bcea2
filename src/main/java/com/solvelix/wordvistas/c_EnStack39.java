/*
 * Array-backed stack of c_EnValueEnumerator with an explicit live count, growth on demand, and
 * pops from the top. Bulk pushes from arrays or from other c_EnStack39 instances all narrow to the
 * range loop in p_Push322, which feeds p_Push321 one element at a time. Slots above the live count
 * are reset to m_NIL whenever the stack shrinks or is popped.
 */
package com.solvelix.wordvistas;

class c_EnStack39
{
	c_EnValueEnumerator[] m_data;
	int m_length;
	
	c_EnStack39()
	{
		m_data = new c_EnValueEnumerator[0];
		m_length = 0;
	}
	
	public final c_EnStack39 m_EnStack_new2(c_EnStack39 t_o)
	{
		// Initialises from another stack: the array that sliceArray returns from index 0, plus the
		// source's m_length.
		m_data = (c_EnValueEnumerator[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack39 m_EnStack_new3(c_EnValueEnumerator[] t_arr)
	{
		m_data = (c_EnValueEnumerator[])bb_std_lang.sliceArray(t_arr,0);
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
	 * Truncation clears slots t_length through m_length-1. Extension allocates only when the
	 * request exceeds capacity; 8 live slots asked for 12 gives max(26,12)=26.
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
				m_data=(c_EnValueEnumerator[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnValueEnumerator.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnValueEnumerator p_Pop()
	{
		// Computes the new top index first, so an empty stack (index -1) takes the null branch and
		// m_length is not changed.
		int t_length=m_length -1;
		if(t_length>=0){
			m_length=t_length;
			c_EnValueEnumerator t_v=m_data[t_length];
			m_data[t_length]=m_NIL;
			return t_v;
		}else{
			return null;
		}
	}
	
	public final void p_Push321(c_EnValueEnumerator t_v)
	{
		// Grows only when every slot is filled, by doubling plus 10.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnValueEnumerator[])bb_std_lang.resize(m_data,m_length*2+10,c_EnValueEnumerator.class);
		}
		m_data[m_length]=t_v;
		m_length=m_length+1;
	}
	
	public final void p_Push322(c_EnValueEnumerator[] t_arr,int t_offset,int t_count)
	{
		int t_i=t_offset;
		// The end index is worked out before the offset is clamped, so clamping a negative offset
		// does not stretch the range.
		int t_e=t_offset+t_count;
		if(t_offset<0){
			t_i=0;
		}
		if(t_e>bb_std_lang.length(t_arr)){
			t_e=bb_std_lang.length(t_arr);
		}
		while(t_i<t_e){
			p_Push321(t_arr[t_i]);
			t_i=t_i+1;
		}
	}
	
	public final void p_Push323(c_EnValueEnumerator[] t_arr,int t_offset)
	{
		// Passes the whole array length as the count, so the end offset+length is cut back to the
		// array length and the copy runs from offset to the end.
		p_Push322(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push324(c_EnValueEnumerator[] t_arr)
	{
		p_Push322(t_arr,0,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push325(c_EnStack39 t_s,int t_offset,int t_count)
	{
		p_Push322(t_s.m_data,t_offset,t_count);
	}
	
	public final void p_Push326(c_EnStack39 t_s,int t_offset)
	{
		// Reads from the other stack's backing array up to its live length, not its capacity.
		p_Push322(t_s.m_data,t_offset,t_s.p_Length()-t_offset);
	}
	
	public final void p_Push327(c_EnStack39 t_s)
	{
		p_Push322(t_s.m_data,0,t_s.p_Length());
	}
	
	public final c_EnStack39 m_EnStack_new()
	{
		return this;
	}
	
	static c_EnValueEnumerator m_NIL;
}
