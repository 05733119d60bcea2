/*
 * Stores c_Purchase references in a growable array of which the first m_length slots are the
 * contents, offering appending, clearing, resizing and enumeration but no per-element read or
 * removal. p_Push389 grows the capacity to length*2+10 when the array is full, and every bulk push
 * feeds it one element at a time. p_ObjectEnumerator picks forward or reverse from the static
 * m_forwards flag and resets it to 1.
 */
package com.solvelix.wordvistas;

class c_EnStack46
{
	c_Purchase[] m_data;
	int m_length;
	public c_EnStack46()
	{
		super();
		m_data = new c_Purchase[0];
		m_length = 0;
	}
	public final c_EnStack46 m_EnStack_new2(c_EnStack46 t_other)
	{
		m_data = (c_Purchase[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack46 m_EnStack_new3(c_Purchase[] t_arr)
	{
		m_data = (c_Purchase[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	public final c_EnStack46 m_EnStack_new()
	{
		return this;
	}
	static int m_forwards=1;
	public final void p_Clear()
	{
		// Each used slot is overwritten with m_NIL before the length drops, so old entries do not
		// linger in the backing array.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final int p_Length()
	{
		return m_length;
	}
	public final void p_Length2(int t_length)
	{
		if(t_length<m_length){
			for(int t_i=t_length;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				// Capacity becomes the larger of length*2+10 and t_length, so from length 4 a
				// request for 12 gives 18.
				m_data=(c_Purchase[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_Purchase.class);
			}
		}
		m_length=t_length;
	}
	public final c_EnStackEnumerator10 p_ObjectEnumerator()
	{
		c_EnStackEnumerator10 t_=null;
		if(m_forwards!=0){
			t_=c_EnStackEnumerator10.m_Create(this);
		}else{
			t_=c_EnStackReverseEnumerator10.m_Create(this);
		}
		m_forwards=1;
		return t_;
	}
	public final void p_Push389(c_Purchase t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Purchase[])bb_std_lang.resize(m_data,m_length*2+10,c_Purchase.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push390(c_Purchase[] t_values,int t_offset,int t_count)
	{
		// The end offset+count is clamped only to the array's capacity, not to a source stack's
		// length; for a stack source, callers keep it within p_Length().
		int t_t1=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_t1>bb_std_lang.length(t_values)){
			t_t1=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_t1;t_i=t_i+1){
			p_Push389(t_values[t_i]);
		}
	}
	public final void p_Push391(c_Purchase[] t_values,int t_offset)
	{
		p_Push390(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push392(c_Purchase[] t_values)
	{
		p_Push390(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push393(c_EnStack46 t_stack,int t_offset,int t_count)
	{
		p_Push390(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push394(c_EnStack46 t_stack,int t_offset)
	{
		// Count is the source length minus the offset, so this copies from t_offset to the
		// source's end.
		p_Push390(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push395(c_EnStack46 t_stack)
	{
		p_Push390(t_stack.m_data,0,t_stack.p_Length());
	}
	static c_Purchase m_NIL;
}
