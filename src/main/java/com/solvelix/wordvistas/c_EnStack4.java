/*
 * Stack of c_Panel in a growable array with a live count, bounds-checked reads and enumeration.
 * p_ObjectEnumerator uses the class-wide m_forwards flag to choose a forward or a reverse
 * enumerator. The bulk push overloads all reach p_Push43 through the ranged loop in p_Push44.
 */
package com.solvelix.wordvistas;

class c_EnStack4
{
	c_Panel[] m_data;
	int m_length;
	
	c_EnStack4()
	{
		m_data = new c_Panel[0];
		m_length = 0;
	}
	
	public final c_EnStack4 m_EnStack_new2(c_EnStack4 t_o)
	{
		// Adopts the source's array through sliceArray from index 0 and its live count; returns
		// this.
		m_data = (c_Panel[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack4 m_EnStack_new3(c_Panel[] t_arr)
	{
		m_data = (c_Panel[])bb_std_lang.sliceArray(t_arr,0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	
	public final c_Panel p_Get8(int t_index)
	{
		// Any index outside 0 to m_length-1 gives null rather than throwing, so callers can probe
		// past the end.
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}else{
			return null;
		}
	}
	
	public final int p_Length()
	{
		return m_length;
	}
	
	public final void p_Length2(int t_length)
	{
		// Slots cut off by a shrink are set to m_NIL. A growth that needs room resizes to
		// max(length*2+10, requested).
		if(t_length<m_length)
		{
			for(int t_i=t_length;t_i<m_length;t_i=t_i+1)
			{
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				m_data=(c_Panel[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_Panel.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnStackEnumerator p_ObjectEnumerator()
	{
		c_EnStackEnumerator t_e=null;
		// m_forwards is static and shared by every c_EnStack4. A zero value yields one reverse
		// enumerator, and the flag is then reset to 1, so later calls go forward again.
		if(m_forwards!=0){
			t_e=c_EnStackEnumerator.m_Create(this);
		}else{
			t_e=c_EnStackReverseEnumerator.m_Create(this);
		}
		m_forwards=1;
		return t_e;
	}
	
	public final void p_Push43(c_Panel t_v)
	{
		// When full, capacity becomes length*2+10, e.g. 10 slots grow to 30.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_Panel[])bb_std_lang.resize(m_data,m_length*2+10,c_Panel.class);
		}
		m_data[m_length]=t_v;
		m_length=m_length+1;
	}
	
	public final void p_Push44(c_Panel[] t_arr,int t_offset,int t_count)
	{
		int t_i=t_offset;
		// Start is clamped up to 0 and end down to the array length; if start is not below end,
		// nothing is pushed.
		int t_e=t_offset+t_count;
		if(t_offset<0){
			t_i=0;
		}
		if(t_e>bb_std_lang.length(t_arr)){
			t_e=bb_std_lang.length(t_arr);
		}
		while(t_i<t_e){
			p_Push43(t_arr[t_i]);
			t_i=t_i+1;
		}
	}
	
	public final void p_Push45(c_Panel[] t_arr,int t_offset)
	{
		p_Push44(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push46(c_Panel[] t_arr)
	{
		p_Push44(t_arr,0,bb_std_lang.length(t_arr));
	}
	
	public final void p_Push47(c_EnStack4 t_s,int t_offset,int t_count)
	{
		p_Push44(t_s.m_data,t_offset,t_count);
	}
	
	public final void p_Push48(c_EnStack4 t_s,int t_offset)
	{
		// Count is the source's length minus offset, ending the range at the source's top.
		p_Push44(t_s.m_data,t_offset,t_s.p_Length()-t_offset);
	}
	
	public final void p_Push49(c_EnStack4 t_s)
	{
		p_Push44(t_s.m_data,0,t_s.p_Length());
	}
	
	public final c_EnStack4 m_EnStack_new()
	{
		return this;
	}
	
	static c_Panel m_NIL;
	static int m_forwards=1;
}
