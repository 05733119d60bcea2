/*
 * Growable stack of c_FontDrawParameters references with index access, in m_data up to m_length.
 * Pushes grow the array to m_length*2+10 when it is full. p_ObjectEnumerator uses the static flag
 * m_forwards, shared by every instance, to choose forward or reverse enumeration. It then sets the
 * flag back to 1.
 */
package com.solvelix.wordvistas;

class c_EnStack101 extends Object
{
	c_FontDrawParameters m_data[];
	int m_length;
	c_EnStack101()
	{
		m_data = new c_FontDrawParameters[0];
		m_length = 0;
	}
	public final c_EnStack101 m_EnStack_new(){
		return this;
	}
	/**
	 * Stored in slots beyond the new length when p_Length2 shrinks the stack.
	 */
	static c_FontDrawParameters m_NIL;
	public final c_EnStack101 m_EnStack_new2(c_EnStack101 t_s)
	{
		m_data = (c_FontDrawParameters[])bb_std_lang.sliceArray(t_s.m_data,0);
		m_length = t_s.m_length;
		return this;
	}
	public final c_EnStack101 m_EnStack_new3(c_FontDrawParameters t_data[])
	{
		m_data = (c_FontDrawParameters[])bb_std_lang.sliceArray(t_data,0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	public final c_FontDrawParameters p_Get8(int t_index){
		// Indexes outside 0..m_length-1 return null rather than throwing.
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return null;
	}
	public final boolean p_IsNotEmpty(){
		return m_length>0;
	}
	public final int p_Length(){
		return m_length;
	}
	public final void p_Length2(int t_newlength)
	{
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i = t_i + 1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				// A growth request takes max(m_length*2+10, newlength); for example, length 5
				// asking for 30 gets 30 slots.
				m_data=(c_FontDrawParameters[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_FontDrawParameters.class);
			}
		}
		m_length=t_newlength;
	}
	static int m_forwards=1;
	public final c_EnStackEnumerator16 p_ObjectEnumerator(){
		c_EnStackEnumerator16 t_e;
		// Reverse iteration is returned only when m_forwards was set to 0 before this call. The
		// reverse enumerator is assignable to c_EnStackEnumerator16.
		if(m_forwards!=0){
			t_e=c_EnStackEnumerator16.m_Create(this);
		}else{
			t_e=c_EnStackReverseEnumerator16.m_Create(this);
		}
		// Resetting here means the next enumerator is forward unless the flag is set to 0 again.
		m_forwards=1;
		return t_e;
	}
	public final void p_Push848(c_FontDrawParameters t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_FontDrawParameters[])bb_std_lang.resize(m_data,m_length*2+10,c_FontDrawParameters.class);
		}
		m_data[m_length]=t_value;
		m_length = m_length + 1;
	}
	public final void p_Push849(c_FontDrawParameters t_values[],int t_offset,int t_count)
	{
		// The end is taken before the offset is clamped and is limited by the array's length, so
		// an oversized count pushes only what exists.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i = t_i + 1){
			p_Push848(t_values[t_i]);
		}
	}
	public final void p_Push850(c_FontDrawParameters t_values[],int t_offset)
	{
		p_Push849(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push851(c_FontDrawParameters t_values[])
	{
		p_Push849(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push852(c_EnStack101 t_list,int t_offset,int t_count)
	{
		p_Push849(t_list.m_data,t_offset,t_count);
	}
	public final void p_Push853(c_EnStack101 t_list,int t_offset)
	{
		p_Push849(t_list.m_data,t_offset,t_list.p_Length()-t_offset);
	}
	public final void p_Push854(c_EnStack101 t_list)
	{
		p_Push849(t_list.m_data,0,t_list.p_Length());
	}
}
