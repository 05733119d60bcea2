/*
 * LIFO stack of c_EnStackReverseEnumerator16 references in m_data, with m_length live slots.
 * Pushes add at index m_length, growing the array to m_length*2+10 when it is full. p_Pop returns
 * and clears the top slot. p_Length2 resizes the logical length, filling removed slots with m_NIL
 * and enlarging the array when it is too small.
 */
package com.solvelix.wordvistas;

class c_EnStack103 extends Object
{
	c_EnStackReverseEnumerator16 m_data[];
	int m_length;
	c_EnStack103()
	{
		m_data = new c_EnStackReverseEnumerator16[0];
		m_length = 0;
	}
	public final c_EnStack103 m_EnStack_new(){
		return this;
	}
	/**
	 * Filler for slots that leave the stack through a pop or a shrink.
	 */
	static c_EnStackReverseEnumerator16 m_NIL;
	public final c_EnStack103 m_EnStack_new2(c_EnStack103 t_s)
	{
		m_data = (c_EnStackReverseEnumerator16[])bb_std_lang.sliceArray(t_s.m_data,0);
		m_length = t_s.m_length;
		return this;
	}
	public final c_EnStack103 m_EnStack_new3(c_EnStackReverseEnumerator16 t_data[])
	{
		m_data = (c_EnStackReverseEnumerator16[])bb_std_lang.sliceArray(t_data,0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Length(){
		return m_length;
	}
	public final void p_Length2(int t_newlength)
	{
		if(t_newlength<m_length){
			// Shrinking overwrites the slots from newlength up to the old length with m_NIL.
			for(int t_i=t_newlength;t_i<m_length;t_i = t_i + 1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				// Growth takes max(m_length*2+10, newlength); for example, length 6 asking for 20
				// gets 22 slots.
				m_data=(c_EnStackReverseEnumerator16[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackReverseEnumerator16.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackReverseEnumerator16 p_Pop()
	{
		// An empty stack yields null.
		if(m_length>0){
			m_length = m_length - 1;
			// The length is reduced before indexing, so this reads the last live slot.
			c_EnStackReverseEnumerator16 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push862(c_EnStackReverseEnumerator16 t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackReverseEnumerator16[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator16.class);
		}
		m_data[m_length]=t_value;
		m_length = m_length + 1;
	}
	public final void p_Push863(c_EnStackReverseEnumerator16 t_values[],int t_offset,int t_count)
	{
		// The end is computed before negative offsets are clamped to 0, and is capped at the
		// array's length, not the stack's logical length.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i = t_i + 1){
			p_Push862(t_values[t_i]);
		}
	}
	public final void p_Push864(c_EnStackReverseEnumerator16 t_values[],int t_offset)
	{
		p_Push863(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push865(c_EnStackReverseEnumerator16 t_values[])
	{
		p_Push863(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push866(c_EnStack103 t_list,int t_offset,int t_count)
	{
		p_Push863(t_list.m_data,t_offset,t_count);
	}
	public final void p_Push867(c_EnStack103 t_list,int t_offset)
	{
		// The source's length minus the offset gives the count, so items run from the offset to
		// the source's top.
		p_Push863(t_list.m_data,t_offset,t_list.p_Length()-t_offset);
	}
	public final void p_Push868(c_EnStack103 t_list)
	{
		p_Push863(t_list.m_data,0,t_list.p_Length());
	}
}
