/*
 * Growable stack of c_NodeGameBounty references in m_data, with m_length marking how many slots
 * are live. Elements are added through the push variants, which end in p_Push838.
 * p_ObjectEnumerator picks forward or reverse iteration from the static m_forwards flag, and
 * resets it after every call. p_RemoveEach10 compacts the array in place, using reference identity
 * through p_Equals15.
 */
package com.solvelix.wordvistas;

class c_EnStack100 extends Object
{
	c_NodeGameBounty m_data[];
	int m_length;
	c_EnStack100()
	{
		m_data = new c_NodeGameBounty[0];
		m_length = 0;
	}
	public final c_EnStack100 m_EnStack_new(){
		return this;
	}
	static c_NodeGameBounty m_NIL;
	public final c_EnStack100 m_EnStack_new2(c_EnStack100 t_s)
	{
		m_data = (c_NodeGameBounty[])bb_std_lang.sliceArray(t_s.m_data,0);
		m_length = t_s.m_length;
		return this;
	}
	public final c_EnStack100 m_EnStack_new3(c_NodeGameBounty t_data[])
	{
		m_data = (c_NodeGameBounty[])bb_std_lang.sliceArray(t_data,0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Each live slot is overwritten with m_NIL before the length drops to 0.
	 */
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i = t_i + 1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final boolean p_Equals15(c_NodeGameBounty t_lhs,c_NodeGameBounty t_rhs){
		return t_lhs==t_rhs;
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
				m_data=(c_NodeGameBounty[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_NodeGameBounty.class);
			}
		}
		m_length=t_newlength;
	}
	/**
	 * Shared by all instances. Setting it to 0 requests one reverse enumerator from the next
	 * p_ObjectEnumerator call on any instance.
	 */
	static int m_forwards=1;
	public final c_EnStackEnumerator20 p_ObjectEnumerator(){
		c_EnStackEnumerator20 t_e;
		if(m_forwards!=0){
			t_e=c_EnStackEnumerator20.m_Create(this);
		}else{
			t_e=c_EnStackReverseEnumerator20.m_Create(this);
		}
		// The flag is reset to 1 after every call, so a reverse request lasts for one enumerator
		// only.
		m_forwards=1;
		return t_e;
	}
	public final void p_Push838(c_NodeGameBounty t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			// When the array is full, it grows to m_length*2+10: 0 to 10, then 10 to 30.
			m_data=(c_NodeGameBounty[])bb_std_lang.resize(m_data,m_length*2+10,c_NodeGameBounty.class);
		}
		m_data[m_length]=t_value;
		m_length = m_length + 1;
	}
	public final void p_Push839(c_NodeGameBounty t_values[],int t_offset,int t_count)
	{
		// The end comes from the unclamped offset and is capped at the array's length, so
		// out-of-range spans are trimmed rather than thrown.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i = t_i + 1){
			p_Push838(t_values[t_i]);
		}
	}
	public final void p_Push840(c_NodeGameBounty t_values[],int t_offset)
	{
		p_Push839(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push841(c_NodeGameBounty t_values[])
	{
		p_Push839(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push842(c_EnStack100 t_list,int t_offset,int t_count)
	{
		p_Push839(t_list.m_data,t_offset,t_count);
	}
	public final void p_Push843(c_EnStack100 t_list,int t_offset)
	{
		p_Push839(t_list.m_data,t_offset,t_list.p_Length()-t_offset);
	}
	public final void p_Push844(c_EnStack100 t_list)
	{
		p_Push839(t_list.m_data,0,t_list.p_Length());
	}
	public final int p_RemoveEach10(c_NodeGameBounty t_value)
	{
		int t_n=0;
		int t_i2=0;
		int t_i=0;
		// Kept items are shifted down to t_i2. For example, [A,B,A,C] with A removed gives [B,C],
		// with n=2.
		while(t_i<m_length){
			if(p_Equals15(m_data[t_i],t_value)){
				t_n+=1;
			}else{
				if(t_i!=t_i2){
					m_data[t_i2]=m_data[t_i];
				}
				t_i2+=1;
			}
			t_i+=1;
		}
		// This runs before m_length is reduced, so p_Length() is still the old length and every
		// vacated tail slot gets m_NIL.
		while(t_i2<p_Length()){
			m_data[t_i2]=m_NIL;
			t_i2+=1;
		}
		m_length-=t_n;
		return t_n;
	}
}
