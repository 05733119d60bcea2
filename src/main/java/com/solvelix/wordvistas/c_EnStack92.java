/*
 * Stores c_EnStackEnumerator13 objects as a push/pop stack. Elements are appended at m_length, and
 * the array is enlarged when full. Pop takes them back from the top and clears the freed slot.
 * IsEmpty and Length report the live count.
 */
package com.solvelix.wordvistas;

class c_EnStack92 {
	c_EnStackEnumerator13[] m_data;
	int m_length;
	public c_EnStack92() {
		m_data = new c_EnStackEnumerator13[0];
		m_length = 0;
	}
	public final c_EnStack92 m_EnStack_new() {
		return this;
	}
	public final c_EnStack92 m_EnStack_new2(c_EnStack92 t_other) {
		m_data = (c_EnStackEnumerator13[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack92 m_EnStack_new3(c_EnStackEnumerator13[] t_values) {
		m_data = (c_EnStackEnumerator13[])bb_std_lang.sliceArray(t_values,0);
		m_length = bb_std_lang.length(t_values);
		return this;
	}
	/**
	 * True exactly when m_length is zero; the array may still have capacity.
	 */
	public final boolean p_IsEmpty() {
		return m_length==0;
	}
	public final int p_Length() {
		return m_length;
	}
	public final void p_Length2(int t_newlength) {
		if(t_newlength<m_length) {
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1) {
				m_data[t_i]=m_NIL;
			}
		} else {
			if(t_newlength>bb_std_lang.length(m_data)) {
				m_data=(c_EnStackEnumerator13[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackEnumerator13.class);
			}
		}
		m_length=t_newlength;
	}
	static c_EnStackEnumerator13 m_NIL;
	/**
	 * Pop decrements first so m_length indexes the top element, then overwrites that slot with
	 * m_NIL before returning it. An empty stack yields null instead of an error, so a caller
	 * cannot tell it apart from a stored null.
	 */
	public final c_EnStackEnumerator13 p_Pop() {
		if(m_length>0) {
			m_length-=1;
			c_EnStackEnumerator13 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push779(c_EnStackEnumerator13 t_value) {
		// Growth happens only when every slot is used, to length*2+10 slots.
		if(m_length==bb_std_lang.length(m_data)) {
			m_data=(c_EnStackEnumerator13[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackEnumerator13.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push780(c_EnStackEnumerator13[] t_values,int t_offset,int t_count) {
		// A negative offset is clamped to 0 only after the end is computed, and the end is capped
		// at the array's capacity.
		int t_end=t_offset+t_count;
		if(t_offset<0) {
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)) {
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1) {
			p_Push779(t_values[t_i]);
		}
	}
	public final void p_Push781(c_EnStackEnumerator13[] t_values,int t_offset) {
		p_Push780(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push782(c_EnStackEnumerator13[] t_values) {
		p_Push780(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push783(c_EnStack92 t_stack,int t_offset,int t_count) {
		// t_stack.m_data may have capacity past its length, so a large count can reach slots
		// beyond its live elements.
		p_Push780(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push784(c_EnStack92 t_stack,int t_offset) {
		p_Push780(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push785(c_EnStack92 t_stack) {
		p_Push780(t_stack.m_data,0,t_stack.p_Length());
	}
}
