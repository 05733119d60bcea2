/*
 * A growable stack of c_EnValueEnumerator12 objects backed by the array m_data, with m_length
 * marking how many leading slots are in use. The single-value push p_Push1335 enlarges the array
 * when it is full. Every array and stack variant of push funnels into p_Push1336 and then into
 * p_Push1335, so growth happens in one place. Removing elements through p_Pop or p_Length2
 * overwrites the freed slots with m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack178
{
	static c_EnValueEnumerator12 m_NIL;
	c_EnValueEnumerator12[] m_data=new c_EnValueEnumerator12[0];
	int m_length=0;
	public final c_EnStack178 m_EnStack_new()
	{
		return this;
	}
	public final c_EnStack178 m_EnStack_new2(c_EnStack178 t_other)
	{
		// m_length is taken from the source's count rather than its array size, so slots beyond
		// the source's live elements do not become live here.
		m_data=(c_EnValueEnumerator12[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length=t_other.m_length;
		return this;
	}
	public final c_EnStack178 m_EnStack_new3(c_EnValueEnumerator12[] t_data){
		this.m_data=(c_EnValueEnumerator12[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * Shrinking resets each slot from newlen up to the old length and keeps the array size;
	 * growing within capacity only moves m_length, exposing whatever the slots already hold.
	 */
	public final void p_Length2(int t_newlen){
		if(t_newlen<m_length){
			for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=c_EnStack178.m_NIL;
			}
		}else{
			if(t_newlen>bb_std_lang.length(m_data)){
				m_data=(c_EnValueEnumerator12[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen),c_EnValueEnumerator12.class);
			}
		}
		m_length=t_newlen;
	}
	/**
	 * On an empty stack this returns null without touching m_length.
	 */
	public final c_EnValueEnumerator12 p_Pop(){
		if(m_length>0){
			m_length-=1;
			int t_v=m_length;
			c_EnValueEnumerator12 t_t=m_data[t_v];
			m_data[t_v]=c_EnStack178.m_NIL;
			return t_t;
		}
		return null;
	}
	public final void p_Push1335(c_EnValueEnumerator12 t_value){
		// Capacity goes 0, 10, 30, 70 as the stack fills, since each resize asks for length*2+10.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnValueEnumerator12[])bb_std_lang.resize(m_data,m_length*2+10,c_EnValueEnumerator12.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1336(c_EnValueEnumerator12[] t_values,int t_offset,int t_count){
		// The end index is clamped to the array length, and a negative offset is raised to 0 only
		// after t_end has been computed from it.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push1335(t_values[t_i]);
		}
	}
	/**
	 * Passing the whole array length as the count makes offset+length exceed the array, so t_end
	 * is cut back and the push runs from offset to the end; offset 3 on 8 items pushes indexes 3
	 * to 7.
	 */
	public final void p_Push1337(c_EnValueEnumerator12[] t_values,int t_offset){
		p_Push1336(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1338(c_EnValueEnumerator12[] t_values){
		p_Push1336(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1339(c_EnStack178 t_stack,int t_offset,int t_count){
		p_Push1336(t_stack.m_data,t_offset,t_count);
	}
	/**
	 * The count is the source's length minus offset, so offset 2 on a stack of 6 pushes its items
	 * 2 to 5.
	 */
	public final void p_Push1340(c_EnStack178 t_stack,int t_offset){
		p_Push1336(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1341(c_EnStack178 t_stack){
		p_Push1336(t_stack.m_data,0,t_stack.p_Length());
	}
}
