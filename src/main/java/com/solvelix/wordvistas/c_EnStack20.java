/*
 * Keeps a growable stack of c_EnStackReverseEnumerator3 references in an array whose first
 * m_length slots are live. p_Push162 grows the array to m_length*2+10 when it is full. Every bulk
 * Push overload clips its range to the source array and pushes one item at a time through
 * p_Push162. p_Pop and a shrinking p_Length2 write m_NIL into freed slots.
 */
package com.solvelix.wordvistas;

class c_EnStack20
{
	static c_EnStackReverseEnumerator3 m_NIL;
	
	c_EnStackReverseEnumerator3[] m_data= new c_EnStackReverseEnumerator3[0];
	int m_length=0;
	
	c_EnStack20(){
	}
	
	public final c_EnStack20 m_EnStack_new(){
		return this;
	}
	
	public final c_EnStack20 m_EnStack_new2(c_EnStack20 t_stack){
		m_data=(c_EnStackReverseEnumerator3[])bb_std_lang.sliceArray(t_stack.m_data,0);
		m_length=t_stack.m_length;
		return this;
	}
	
	public final c_EnStack20 m_EnStack_new3(c_EnStackReverseEnumerator3[] t_array){
		m_data=(c_EnStackReverseEnumerator3[])bb_std_lang.sliceArray(t_array,0);
		m_length=bb_std_lang.length(t_array);
		return this;
	}
	
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	
	public final int p_Length(){
		return m_length;
	}
	
	public final void p_Length2(int t_length){
		if(t_length<m_length){
			for(int t_i=t_length;t_i<m_length;t_i+=1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				// Grows to at least the requested length: with length 5, capacity 10 and a request
				// of 40, the new capacity is 40.
				m_data=(c_EnStackReverseEnumerator3[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnStackReverseEnumerator3.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnStackReverseEnumerator3 p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_EnStackReverseEnumerator3 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		// Returns null on an empty stack, so a null result can also be a pushed null.
		return null;
	}
	
	public final void p_Push162(c_EnStackReverseEnumerator3 t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackReverseEnumerator3[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator3.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	
	public final void p_Push163(c_EnStackReverseEnumerator3[] t_values,int t_offset,int t_count){
		// Offset -1 with count 3 gives top 2 and offset 0, so only indexes 0 and 1 are pushed.
		int t_top=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_top>bb_std_lang.length(t_values)){
			t_top=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_top;t_i+=1){
			p_Push162(t_values[t_i]);
		}
	}
	
	public final void p_Push164(c_EnStackReverseEnumerator3[] t_values,int t_offset){
		p_Push163(t_values,t_offset,bb_std_lang.length(t_values));
	}
	
	public final void p_Push165(c_EnStackReverseEnumerator3[] t_values){
		p_Push163(t_values,0,bb_std_lang.length(t_values));
	}
	
	public final void p_Push166(c_EnStack20 t_stack,int t_offset,int t_count){
		p_Push163(t_stack.m_data,t_offset,t_count);
	}
	
	public final void p_Push167(c_EnStack20 t_stack,int t_offset){
		// The count is the other stack's length minus offset, so top lands on that length and
		// items from offset to the end are pushed.
		p_Push163(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	
	public final void p_Push168(c_EnStack20 t_stack){
		p_Push163(t_stack.m_data,0,t_stack.p_Length());
	}
}
