package com.solvelix.wordvistas;

class c_EnStack25
{
	c_EnStackReverseEnumerator5[] m_data;
	int m_length;
	static c_EnStackReverseEnumerator5 m_NIL;
	c_EnStack25()
	{
		m_data = new c_EnStackReverseEnumerator5[0];
		m_length = 0;
	}
	public final c_EnStack25 m_EnStack_new2(c_EnStack25 t_other)
	{
		// Adopts t_other's array from index 0 and t_other's length, so the two stacks start out
		// with the same visible elements.
		m_data = (c_EnStackReverseEnumerator5[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack25 m_EnStack_new3(c_EnStackReverseEnumerator5[] t_arr)
	{
		m_data = (c_EnStackReverseEnumerator5[])bb_std_lang.sliceArray(t_arr,0);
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
	public final void p_Length2(int t_newlength)
	{
		int t_i=0;
		if(t_newlength<m_length){
			for(t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				// Slots from the new length up to the old one are set to m_NIL, so p_Length2 can
				// truncate without leaving stale elements.
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				// Growth happens only when the requested length exceeds the array. A request of 5
				// on an empty stack gives max(10,5)=10 slots.
				m_data=(c_EnStackReverseEnumerator5[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackReverseEnumerator5.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackReverseEnumerator5 p_Pop()
	{
		if(m_length>0){
			// The length is decremented first, so t_v is read from the old top index, m_length-1.
			m_length-=1;
			c_EnStackReverseEnumerator5 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push193(c_EnStackReverseEnumerator5 t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			// Growth happens only at exact fullness, because m_length never exceeds the array
			// length.
			m_data=(c_EnStackReverseEnumerator5[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator5.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push194(c_EnStackReverseEnumerator5[] t_values,int t_offset,int t_count)
	{
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push193(t_values[t_i]);
		}
	}
	public final void p_Push195(c_EnStackReverseEnumerator5[] t_values,int t_offset)
	{
		// The whole array length is passed as the count, and p_Push194 clamps the end. With 6
		// elements and offset 2, the end of 8 becomes 6, so indices 2 to 5 are pushed.
		p_Push194(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push196(c_EnStackReverseEnumerator5[] t_values)
	{
		p_Push194(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push197(c_EnStack25 t_stk,int t_offset,int t_count)
	{
		p_Push194(t_stk.m_data,t_offset,t_count);
	}
	public final void p_Push198(c_EnStack25 t_stk,int t_offset)
	{
		// The count is the source length minus the offset. Length 5 with offset 2 pushes indices
		// 2, 3 and 4 of t_stk.
		p_Push194(t_stk.m_data,t_offset,t_stk.p_Length()-t_offset);
	}
	public final void p_Push199(c_EnStack25 t_stk)
	{
		p_Push194(t_stk.m_data,0,t_stk.p_Length());
	}
	public final c_EnStack25 m_EnStack_new()
	{
		return this;
	}
}
