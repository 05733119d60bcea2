/*
 * Stack of c_EnStackReverseEnumerator7 objects in an array that grows as needed, with m_length as
 * the live count and top position. Pushes go to index m_length, resizing when the array is full,
 * and every bulk overload goes through the clamped range loop in p_Push351 into p_Push350. Pops
 * and shrinks overwrite released slots with m_NIL, so objects above the top are no longer held by
 * the array.
 */
package com.solvelix.wordvistas;

class c_EnStack43
{
	c_EnStackReverseEnumerator7[] m_data;
	int m_length;
	
	c_EnStack43()
	{
		m_data = new c_EnStackReverseEnumerator7[0];
		m_length = 0;
	}
	
	public final c_EnStack43 m_EnStack_new2(c_EnStack43 t_o)
	{
		// Copies the state of another stack into this one: the array that sliceArray returns from
		// index 0 and that stack's live count.
		m_data = (c_EnStackReverseEnumerator7[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack43 m_EnStack_new3(c_EnStackReverseEnumerator7[] t_arr)
	{
		m_data = (c_EnStackReverseEnumerator7[])bb_std_lang.sliceArray(t_arr,0);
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
	 * Shrinking clears released slots to m_NIL. Growing resizes when the request is larger than
	 * capacity, to the greater of length*2+10 and the request; a length of 20 asked for 25 gives
	 * max(50,25)=50.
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
				m_data=(c_EnStackReverseEnumerator7[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnStackReverseEnumerator7.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnStackReverseEnumerator7 p_Pop()
	{
		// Decrements into a local first, so an empty stack returns null without m_length dropping
		// below zero.
		int t_length=m_length -1;
		if(t_length>=0){
			m_length=t_length;
			c_EnStackReverseEnumerator7 t_v=m_data[t_length];
			m_data[t_length]=m_NIL;
			return t_v;
		}else{
			return null;
		}
	}
	
	public final void p_Push350(c_EnStackReverseEnumerator7 t_v)
	{
		// Capacity grows by doubling plus 10 only when all slots are used, e.g. 30 slots become
		// 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackReverseEnumerator7[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator7.class);
		}
		m_data[m_length]=t_v;
		m_length=m_length+1;
	}
	
	public final void p_Push351(c_EnStackReverseEnumerator7[] t_arr,int t_offset,int t_count)
	{
		int t_i=t_offset;
		// The end is taken as offset plus count before the start is clamped, then capped at the
		// array length; pushing stops once start reaches end.
		int t_e=t_offset+t_count;
		if(t_offset<0){
			t_i=0;
		}
		if(t_e>bb_std_lang.length(t_arr)){
			t_e=bb_std_lang.length(t_arr);
		}
		while(t_i<t_e){
			p_Push350(t_arr[t_i]);
			t_i=t_i+1;
		}
	}
	
	public final void p_Push352(c_EnStackReverseEnumerator7[] t_arr,int t_offset)
	{
		// Passes the array length as the count, so the capped end makes this push everything from
		// the offset to the end of the array.
		p_Push351(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push353(c_EnStackReverseEnumerator7[] t_arr)
	{
		p_Push351(t_arr,0,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push354(c_EnStack43 t_s,int t_offset,int t_count)
	{
		p_Push351(t_s.m_data,t_offset,t_count);
	}
	
	public final void p_Push355(c_EnStack43 t_s,int t_offset)
	{
		// The count is the other stack's live length minus the offset, so reading stops at its top
		// and not at its capacity.
		p_Push351(t_s.m_data,t_offset,t_s.p_Length()-t_offset);
	}
	
	public final void p_Push356(c_EnStack43 t_s)
	{
		p_Push351(t_s.m_data,0,t_s.p_Length());
	}
	
	public final c_EnStack43 m_EnStack_new()
	{
		return this;
	}
	
	static c_EnStackReverseEnumerator7 m_NIL;
}
