/*
 * A stack of c_EnNode2 references kept in m_data, with m_length live entries at the front. Nodes
 * are added with p_Push212 or the ranged overloads that loop over it, and taken back with p_Pop.
 * p_IsNotEmpty and p_Length report how many are held.
 */
package com.solvelix.wordvistas;

class c_EnStack26
{
	c_EnNode2[] m_data;
	int m_length;
	static c_EnNode2 m_NIL;
	c_EnStack26()
	{
		m_data = new c_EnNode2[0];
		m_length = 0;
	}
	public final boolean p_IsNotEmpty()
	{
		return m_length>0;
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
				// Entries cut off by a smaller length are reset to m_NIL in place. The array
				// itself keeps its size.
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				// When growing, the capacity is at least m_length*2+10, so repeated small
				// increases do not reallocate every time.
				m_data=(c_EnNode2[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnNode2.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnNode2 p_Pop()
	{
		if(m_length>0){
			m_length-=1;
			c_EnNode2 t_v=m_data[m_length];
			// The popped slot is overwritten with m_NIL after its value is saved, so the array
			// stops holding that node.
			m_data[m_length]=m_NIL;
			return t_v;
		}
		// Popping when empty returns null, so callers that loop until p_IsNotEmpty is false never
		// reach this branch.
		return null;
	}
	public final void p_Push212(c_EnNode2 t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnNode2[])bb_std_lang.resize(m_data,m_length*2+10,c_EnNode2.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push213(c_EnNode2[] t_values,int t_offset,int t_count)
	{
		// The end is computed before the offset is clamped to 0.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push212(t_values[t_i]);
		}
	}
	public final void p_Push214(c_EnNode2[] t_values,int t_offset)
	{
		p_Push213(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push215(c_EnNode2[] t_values)
	{
		p_Push213(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push216(c_EnStack26 t_stk,int t_offset,int t_count)
	{
		p_Push213(t_stk.m_data,t_offset,t_count);
	}
	public final void p_Push217(c_EnStack26 t_stk,int t_offset)
	{
		p_Push213(t_stk.m_data,t_offset,t_stk.p_Length()-t_offset);
	}
	public final void p_Push218(c_EnStack26 t_stk)
	{
		p_Push213(t_stk.m_data,0,t_stk.p_Length());
	}
}
