/*
 * Growable stack of c_EnJsonValue references; only the first m_length slots of m_data count as
 * contents. Every push variant goes through p_Push5 and then p_Push4, which grows the array when
 * it is full. p_Length2 and p_Set13 overwrite dropped slots with m_NIL, and p_Set7 writes at any
 * non-negative index.
 */
package com.solvelix.wordvistas;

class c_EnStack extends Object
{
	c_EnJsonValue m_data[];
	int m_length;
	c_EnStack()
	{
		m_data = new c_EnJsonValue[0];
		m_length = 0;
	}
	/**
	 * Filler written into slots that drop out of the stack's length.
	 */
	static c_EnJsonValue m_NIL;
	public final c_EnStack m_EnStack_new2(c_EnStack t_s)
	{
		m_data = (c_EnJsonValue[])bb_std_lang.sliceArray(t_s.m_data,0);
		m_length = t_s.m_length;
		return this;
	}
	public final c_EnStack m_EnStack_new3(c_EnJsonValue t_data[])
	{
		m_data = (c_EnJsonValue[])bb_std_lang.sliceArray(t_data,0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	public final c_EnJsonValue p_Get8(int t_index)
	{
		// An index that is negative, or at or past the length, returns null instead of throwing.
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return null;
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
				// Capacity grows to the larger of m_length*2+10 and the request. For example,
				// length 4 asking for 25 gets max(18,25)=25 slots.
				m_data=(c_EnJsonValue[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnJsonValue.class);
			}
		}
		m_length=t_newlength;
	}
	public final void p_Push10(c_EnStack t_list)
	{
		p_Push5(t_list.m_data,0,t_list.p_Length());
	}
	public final void p_Push4(c_EnJsonValue t_value)
	{
		// A full array grows to m_length*2+10, so capacity goes 0, then 10, then 30.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnJsonValue[])bb_std_lang.resize(m_data,m_length*2+10,c_EnJsonValue.class);
		}
		m_data[m_length]=t_value;
		m_length = m_length + 1;
	}
	public final void p_Push5(c_EnJsonValue t_values[],int t_offset,int t_count)
	{
		// The end is taken from the unclamped offset, then capped at the array's length, so
		// out-of-range parts are skipped rather than thrown.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i = t_i + 1){
			p_Push4(t_values[t_i]);
		}
	}
	public final void p_Push6(c_EnJsonValue t_values[],int t_offset)
	{
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push7(c_EnJsonValue t_values[])
	{
		p_Push5(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push8(c_EnStack t_list,int t_offset,int t_count)
	{
		p_Push5(t_list.m_data,t_offset,t_count);
	}
	public final void p_Push9(c_EnStack t_list,int t_offset)
	{
		p_Push5(t_list.m_data,t_offset,t_list.p_Length()-t_offset);
	}
	public final void p_Set13(c_EnStack t_list)
	{
		// A source at least as long as the capacity gets an array of exactly its length.
		// Otherwise, slots past the source's length are cleared before the copy below.
		if(t_list.m_length>=bb_std_lang.length(m_data)){
			m_data=(c_EnJsonValue[])bb_std_lang.resize(m_data,t_list.m_length,c_EnJsonValue.class);
		}else{
			if(m_length>t_list.m_length){
				for(int t_i=t_list.m_length;t_i<m_length;t_i = t_i + 1){
					m_data[t_i]=m_NIL;
				}
			}
		}
		m_length=t_list.p_Length();
		for(int t_i2=0;t_i2<m_length;t_i2 = t_i2 + 1){
			m_data[t_i2]=t_list.m_data[t_i2];
		}
	}
	public final void p_Set7(int t_index,c_EnJsonValue t_value)
	{
		if(t_index<0){
			return;
		}
		// Writing past capacity grows the array to index*2+10; for example, index 12 with 10 slots
		// gives 34 slots and length 13. Slots between the old length and the index are not written
		// here.
		if(t_index>=bb_std_lang.length(m_data)){
			m_data=(c_EnJsonValue[])bb_std_lang.resize(m_data,t_index*2+10,c_EnJsonValue.class);
		}
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	public final c_EnStack m_EnStack_new(){
		return this;
	}
}
