/*
 * Keeps a growable stack of c_GameAcknowledgment references in m_data. Only the first m_length
 * slots are live, and the rest are spare capacity. Pushes append at m_length and grow the array
 * when it is full. Clear and Length2 shorten the stack and overwrite dropped slots with m_NIL.
 * Every bulk Push overload funnels into the offset/count form, which pushes one element at a time.
 */
package com.solvelix.wordvistas;

class c_EnStack90 {
	c_GameAcknowledgment[] m_data;
	int m_length;
	public c_EnStack90() {
		m_data = new c_GameAcknowledgment[0];
		m_length = 0;
	}
	/**
	 * Returns this unchanged so a call can be chained; the constructor has already set an empty
	 * array and zero length.
	 */
	public final c_EnStack90 m_EnStack_new() {
		return this;
	}
	public final c_EnStack90 m_EnStack_new2(c_EnStack90 t_other) {
		m_data = (c_GameAcknowledgment[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack90 m_EnStack_new3(c_GameAcknowledgment[] t_values) {
		m_data = (c_GameAcknowledgment[])bb_std_lang.sliceArray(t_values,0);
		// Length is taken from the whole values array, so every element in it counts as live.
		m_length = bb_std_lang.length(t_values);
		return this;
	}
	static c_GameAcknowledgment m_NIL;
	public final void p_Clear() {
		for(int t_i=0;t_i<m_length;t_i=t_i+1) {
			// Vacated slots are overwritten with m_NIL so they stop holding earlier elements.
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	/**
	 * The flag is static, so it is shared by every instance; ObjectEnumerator reads it and then
	 * resets it to 1.
	 */
	static int m_forwards=1;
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
				m_data=(c_GameAcknowledgment[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_GameAcknowledgment.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackEnumerator22 p_ObjectEnumerator() {
		c_EnStackEnumerator22 t_=null;
		// A zero flag selects the reverse enumerator for this one call only.
		if(m_forwards!=0) {
			t_=c_EnStackEnumerator22.m_Create(this);
		} else {
			t_=c_EnStackReverseEnumerator22.m_Create(this);
		}
		m_forwards=1;
		return t_;
	}
	public final void p_Push765(c_GameAcknowledgment t_value) {
		if(m_length==bb_std_lang.length(m_data)) {
			// When full, the array is resized to length*2+10 slots: 0 becomes 10, and 10 becomes
			// 30.
			m_data=(c_GameAcknowledgment[])bb_std_lang.resize(m_data,m_length*2+10,c_GameAcknowledgment.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push766(c_GameAcknowledgment[] t_values,int t_offset,int t_count) {
		// The end is computed before the offset is clamped, so offset -2 with count 5 gives end 3
		// and pushes indices 0..2; the end is then capped at the array's capacity, not at any
		// stack length.
		int t_end=t_offset+t_count;
		if(t_offset<0) {
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)) {
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1) {
			p_Push765(t_values[t_i]);
		}
	}
	public final void p_Push767(c_GameAcknowledgment[] t_values,int t_offset) {
		p_Push766(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push768(c_GameAcknowledgment[] t_values) {
		p_Push766(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push769(c_EnStack90 t_stack,int t_offset,int t_count) {
		p_Push766(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push770(c_EnStack90 t_stack,int t_offset) {
		p_Push766(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push771(c_EnStack90 t_stack) {
		p_Push766(t_stack.m_data,0,t_stack.p_Length());
	}
}
