/*
 * Keeps c_EnStackReverseEnumerator13 objects on a stack backed by an array that grows as pushes
 * fill it. Pop returns the top element and clears its slot, and Length2 can truncate or extend the
 * live range directly. The multi-value Push forms all route through the offset/count variant.
 */
package com.solvelix.wordvistas;

class c_EnStack93 {
	c_EnStackReverseEnumerator13[] m_data;
	int m_length;
	public c_EnStack93() {
		m_data = new c_EnStackReverseEnumerator13[0];
		m_length = 0;
	}
	public final c_EnStack93 m_EnStack_new() {
		return this;
	}
	public final c_EnStack93 m_EnStack_new2(c_EnStack93 t_other) {
		m_data = (c_EnStackReverseEnumerator13[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack93 m_EnStack_new3(c_EnStackReverseEnumerator13[] t_values) {
		m_data = (c_EnStackReverseEnumerator13[])bb_std_lang.sliceArray(t_values,0);
		m_length = bb_std_lang.length(t_values);
		return this;
	}
	public final boolean p_IsEmpty() {
		return m_length==0;
	}
	public final int p_Length() {
		return m_length;
	}
	/**
	 * Truncation clears the abandoned slots; extension beyond capacity resizes to g_Max of
	 * length*2+10 and newlength.
	 */
	public final void p_Length2(int t_newlength) {
		if(t_newlength<m_length) {
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1) {
				m_data[t_i]=m_NIL;
			}
		} else {
			if(t_newlength>bb_std_lang.length(m_data)) {
				m_data=(c_EnStackReverseEnumerator13[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackReverseEnumerator13.class);
			}
		}
		m_length=t_newlength;
	}
	static c_EnStackReverseEnumerator13 m_NIL;
	/**
	 * Pop on an empty stack returns null and leaves the length at 0.
	 */
	public final c_EnStackReverseEnumerator13 p_Pop() {
		if(m_length>0) {
			// Decrementing before the read makes m_length the index of the top element.
			m_length-=1;
			c_EnStackReverseEnumerator13 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push786(c_EnStackReverseEnumerator13 t_value) {
		if(m_length==bb_std_lang.length(m_data)) {
			m_data=(c_EnStackReverseEnumerator13[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator13.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push787(c_EnStackReverseEnumerator13[] t_values,int t_offset,int t_count) {
		int t_end=t_offset+t_count;
		if(t_offset<0) {
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)) {
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1) {
			p_Push786(t_values[t_i]);
		}
	}
	public final void p_Push788(c_EnStackReverseEnumerator13[] t_values,int t_offset) {
		// The count equals the array length, so the end overshoots and is trimmed to the capacity,
		// pushing offset through the last element.
		p_Push787(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push789(c_EnStackReverseEnumerator13[] t_values) {
		p_Push787(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push790(c_EnStack93 t_stack,int t_offset,int t_count) {
		p_Push787(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push791(c_EnStack93 t_stack,int t_offset) {
		// An offset beyond the other stack's length makes the count negative. For example, length
		// 3 with offset 5 gives count -2 and end 3, below the start of 5, so nothing is pushed.
		p_Push787(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push792(c_EnStack93 t_stack) {
		// Only the live part of t_stack is copied in, from 0 to its length.
		p_Push787(t_stack.m_data,0,t_stack.p_Length());
	}
}
