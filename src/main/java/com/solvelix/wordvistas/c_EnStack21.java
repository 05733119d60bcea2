/*
 * Keeps a growable stack of c_EnStackEnumerator4 references, with only the first m_length array
 * slots live. A full array grows to m_length*2+10 in p_Push169, the single-item push that every
 * bulk overload loops over after clipping its range. Freed slots from p_Pop or a shrinking
 * p_Length2 are set to m_NIL.
 */
package com.solvelix.wordvistas;

class c_EnStack21
{
	static c_EnStackEnumerator4 m_NIL;
	
	c_EnStackEnumerator4[] m_data= new c_EnStackEnumerator4[0];
	int m_length=0;
	
	c_EnStack21(){
	}
	
	public final c_EnStack21 m_EnStack_new(){
		return this;
	}
	
	public final c_EnStack21 m_EnStack_new2(c_EnStack21 t_stack){
		m_data=(c_EnStackEnumerator4[])bb_std_lang.sliceArray(t_stack.m_data,0);
		m_length=t_stack.m_length;
		return this;
	}
	
	public final c_EnStack21 m_EnStack_new3(c_EnStackEnumerator4[] t_array){
		m_data=(c_EnStackEnumerator4[])bb_std_lang.sliceArray(t_array,0);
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
				// The new capacity is the larger of m_length*2+10 and the request: for example,
				// length 3 with a request of 50 gives 50.
				m_data=(c_EnStackEnumerator4[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnStackEnumerator4.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnStackEnumerator4 p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_EnStackEnumerator4 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		// An empty stack yields null, which looks the same as a pushed null.
		return null;
	}
	
	public final void p_Push169(c_EnStackEnumerator4 t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackEnumerator4[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackEnumerator4.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	
	public final void p_Push170(c_EnStackEnumerator4[] t_values,int t_offset,int t_count){
		// The range is clipped to the array: offset 2 with count 5 on a 4-item array pushes only
		// indexes 2 and 3.
		int t_top=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_top>bb_std_lang.length(t_values)){
			t_top=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_top;t_i+=1){
			p_Push169(t_values[t_i]);
		}
	}
	
	public final void p_Push171(c_EnStackEnumerator4[] t_values,int t_offset){
		p_Push170(t_values,t_offset,bb_std_lang.length(t_values));
	}
	
	public final void p_Push172(c_EnStackEnumerator4[] t_values){
		p_Push170(t_values,0,bb_std_lang.length(t_values));
	}
	
	public final void p_Push173(c_EnStack21 t_stack,int t_offset,int t_count){
		p_Push170(t_stack.m_data,t_offset,t_count);
	}
	
	public final void p_Push174(c_EnStack21 t_stack,int t_offset){
		// Passing length minus offset makes top equal the other stack's length, so every item from
		// offset onward is pushed.
		p_Push170(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	
	public final void p_Push175(c_EnStack21 t_stack){
		p_Push170(t_stack.m_data,0,t_stack.p_Length());
	}
}
