/*
 * A growable stack of c_EnStackEnumerator3 objects backed by m_data, where m_length counts the
 * live leading slots. p_Push155 is the only single-element push, and it resizes the array when it
 * is full. The range pushes from arrays or other stacks all reduce to p_Push156 and then to
 * p_Push155. p_Pop and a shrinking p_Length2 put m_NIL into each slot they release.
 */
package com.solvelix.wordvistas;

class c_EnStack19
{
	static c_EnStackEnumerator3 m_NIL;
	c_EnStackEnumerator3[] m_data=new c_EnStackEnumerator3[0];
	int m_length=0;
	public final c_EnStack19 m_EnStack_new()
	{
		return this;
	}
	public final c_EnStack19 m_EnStack_new2(c_EnStack19 t_other)
	{
		m_data=(c_EnStackEnumerator3[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length=t_other.m_length;
		return this;
	}
	public final c_EnStack19 m_EnStack_new3(c_EnStackEnumerator3[] t_data){
		this.m_data=(c_EnStackEnumerator3[])bb_std_lang.sliceArray(t_data,0);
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
	 * Growing beyond capacity resizes to max(length*2+10, newlen), so length 4, capacity 10 and
	 * newlen 12 gives 18; shrinking keeps the array and resets the cut slots.
	 */
	public final void p_Length2(int t_newlen){
		if(t_newlen<m_length){
			for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=c_EnStack19.m_NIL;
			}
		}else{
			if(t_newlen>bb_std_lang.length(m_data)){
				m_data=(c_EnStackEnumerator3[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen),c_EnStackEnumerator3.class);
			}
		}
		m_length=t_newlen;
	}
	/**
	 * When the stack is empty, p_Pop returns null and leaves the state untouched.
	 */
	public final c_EnStackEnumerator3 p_Pop(){
		if(m_length>0){
			m_length-=1;
			int t_v=m_length;
			c_EnStackEnumerator3 t_t=m_data[t_v];
			m_data[t_v]=c_EnStack19.m_NIL;
			return t_t;
		}
		return null;
	}
	public final void p_Push155(c_EnStackEnumerator3 t_value){
		// The capacity sequence from empty is 10, 30, 70, because every resize requests
		// length*2+10.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackEnumerator3[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackEnumerator3.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push156(c_EnStackEnumerator3[] t_values,int t_offset,int t_count){
		// A negative offset is raised to 0 after t_end is already fixed, and t_end is capped at
		// the array length.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push155(t_values[t_i]);
		}
	}
	public final void p_Push157(c_EnStackEnumerator3[] t_values,int t_offset){
		p_Push156(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push158(c_EnStackEnumerator3[] t_values){
		p_Push156(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push159(c_EnStack19 t_stack,int t_offset,int t_count){
		p_Push156(t_stack.m_data,t_offset,t_count);
	}
	/**
	 * The count is the source's p_Length() minus the offset, so offset 1 on a stack of 4 pushes
	 * its items 1 to 3.
	 */
	public final void p_Push160(c_EnStack19 t_stack,int t_offset){
		p_Push156(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push161(c_EnStack19 t_stack){
		p_Push156(t_stack.m_data,0,t_stack.p_Length());
	}
}
