/*
 * Stores c_EnMapValues2 references as a last-in-first-out stack in a growable array, where the
 * first m_length slots hold the contents and the top sits at m_length-1. p_Push430 appends and
 * grows the capacity to length*2+10 when full, every bulk push loops over it, and p_Pop takes from
 * the top. Among its methods, values are read back only through p_Pop.
 */
package com.solvelix.wordvistas;

class c_EnStack48
{
	c_EnMapValues2[] m_data;
	int m_length;
	public c_EnStack48()
	{
		super();
		m_data = new c_EnMapValues2[0];
		m_length = 0;
	}
	public final c_EnStack48 m_EnStack_new()
	{
		return this;
	}
	public final c_EnStack48 m_EnStack_new2(c_EnStack48 t_other)
	{
		m_data = (c_EnMapValues2[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack48 m_EnStack_new3(c_EnMapValues2[] t_arr)
	{
		m_data = (c_EnMapValues2[])bb_std_lang.sliceArray(t_arr, 0);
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
	public final void p_Length2(int t_length)
	{
		if(t_length<m_length){
			for(int t_i=t_length;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				// New capacity is the larger of length*2+10 and t_length: length 4 asking for 12
				// gives 18.
				m_data=(c_EnMapValues2[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnMapValues2.class);
			}
		}
		m_length=t_length;
	}
	public final c_EnMapValues2 p_Pop()
	{
		if(m_length>0){
			// Decrements first so m_length indexes the top; that slot is reset to m_NIL after its
			// value is taken, and an empty stack returns null.
			m_length-=1;
			c_EnMapValues2 t_t=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_t;
		}
		return null;
	}
	public final void p_Push430(c_EnMapValues2 t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnMapValues2[])bb_std_lang.resize(m_data,m_length*2+10,c_EnMapValues2.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push431(c_EnMapValues2[] t_values,int t_offset,int t_count)
	{
		// The end is taken before a negative offset is clamped to 0, and it is capped at the
		// array's capacity, not at a source stack's length.
		int t_t1=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_t1>bb_std_lang.length(t_values)){
			t_t1=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_t1;t_i=t_i+1){
			p_Push430(t_values[t_i]);
		}
	}
	public final void p_Push432(c_EnMapValues2[] t_values,int t_offset)
	{
		p_Push431(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push433(c_EnMapValues2[] t_values)
	{
		p_Push431(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push434(c_EnStack48 t_stack,int t_offset,int t_count)
	{
		p_Push431(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push435(c_EnStack48 t_stack,int t_offset)
	{
		// Count is the source length minus t_offset, so this pushes from t_offset to the end of
		// the source.
		p_Push431(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push436(c_EnStack48 t_stack)
	{
		p_Push431(t_stack.m_data,0,t_stack.p_Length());
	}
	static c_EnMapValues2 m_NIL;
}
