/*
 * A growable last-in-first-out stack of c_EnMapValues12 values stored in m_data, where the first
 * m_length slots are live and the rest are spare capacity. Every bulk push goes through
 * p_Push1329, which clamps the requested range and hands each element to p_Push1328. p_Push1328
 * enlarges the array when it is full. p_Pop and p_Length2 reset the slots they vacate to the
 * shared m_NIL value.
 */
package com.solvelix.wordvistas;

class c_EnStack177
{
	static c_EnMapValues12 m_NIL;
	c_EnMapValues12[] m_data=new c_EnMapValues12[0];
	int m_length=0;
	public final c_EnStack177 m_EnStack_new()
	{
		return this;
	}
	public final c_EnStack177 m_EnStack_new2(c_EnStack177 t_other)
	{
		// The length comes from t_other's m_length, not from its array size, so any spare capacity
		// in the source stays outside the live range.
		m_data=(c_EnMapValues12[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length=t_other.m_length;
		return this;
	}
	public final c_EnStack177 m_EnStack_new3(c_EnMapValues12[] t_data){
		this.m_data=(c_EnMapValues12[])bb_std_lang.sliceArray(t_data,0);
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
	 * When growing past capacity, the new size is max(length*2+10, newlen); with length 5,
	 * capacity 10 and newlen 25 that is max(20,25)=25. Shrinking never reduces the array size; it
	 * only resets the cut slots to m_NIL.
	 */
	public final void p_Length2(int t_newlen){
		if(t_newlen<m_length){
			for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=c_EnStack177.m_NIL;
			}
		}else{
			if(t_newlen>bb_std_lang.length(m_data)){
				m_data=(c_EnMapValues12[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen),c_EnMapValues12.class);
			}
		}
		m_length=t_newlen;
	}
	/**
	 * An empty stack yields null here, not m_NIL, and m_length is left unchanged.
	 */
	public final c_EnMapValues12 p_Pop(){
		if(m_length>0){
			m_length-=1;
			int t_v=m_length;
			c_EnMapValues12 t_t=m_data[t_v];
			m_data[t_v]=c_EnStack177.m_NIL;
			return t_t;
		}
		return null;
	}
	public final void p_Push1328(c_EnMapValues12 t_value){
		// Starting from the empty capacity of 0, the first push resizes the array to 10, the
		// eleventh push to 30 and the thirty-first to 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnMapValues12[])bb_std_lang.resize(m_data,m_length*2+10,c_EnMapValues12.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1329(c_EnMapValues12[] t_values,int t_offset,int t_count){
		// t_end is computed before t_offset is clamped, so offset -2 with count 5 gives end 3 and
		// pushes indexes 0 to 2.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push1328(t_values[t_i]);
		}
	}
	public final void p_Push1330(c_EnMapValues12[] t_values,int t_offset){
		p_Push1329(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1331(c_EnMapValues12[] t_values){
		p_Push1329(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1332(c_EnStack177 t_stack,int t_offset,int t_count){
		p_Push1329(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1333(c_EnStack177 t_stack,int t_offset){
		p_Push1329(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1334(c_EnStack177 t_stack){
		p_Push1329(t_stack.m_data,0,t_stack.p_Length());
	}
}
