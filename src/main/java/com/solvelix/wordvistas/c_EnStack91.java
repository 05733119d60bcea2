/*
 * Holds c_IconZone references in the same grow-on-demand layout: m_data has spare capacity beyond
 * the m_length live slots. This stack has no Clear; Length2 alone shrinks it. All push variants
 * reduce to the single-element push, and ObjectEnumerator picks a direction from a static flag.
 */
package com.solvelix.wordvistas;

class c_EnStack91 {
	c_IconZone[] m_data;
	int m_length;
	public c_EnStack91() {
		m_data = new c_IconZone[0];
		m_length = 0;
	}
	public final c_EnStack91 m_EnStack_new() {
		return this;
	}
	public final c_EnStack91 m_EnStack_new2(c_EnStack91 t_other) {
		m_data = (c_IconZone[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack91 m_EnStack_new3(c_IconZone[] t_values) {
		m_data = (c_IconZone[])bb_std_lang.sliceArray(t_values,0);
		m_length = bb_std_lang.length(t_values);
		return this;
	}
	static c_IconZone m_NIL;
	public final int p_Length() {
		return m_length;
	}
	/**
	 * Shrinking overwrites slots newlength..m_length-1 with m_NIL. Growing past capacity resizes
	 * to g_Max of length*2+10 and newlength, so going from length 3 to 12 gives g_Max(16,12).
	 * Growing within capacity just exposes slots already there.
	 */
	public final void p_Length2(int t_newlength) {
		if(t_newlength<m_length) {
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1) {
				m_data[t_i]=m_NIL;
			}
		} else {
			if(t_newlength>bb_std_lang.length(m_data)) {
				m_data=(c_IconZone[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_IconZone.class);
			}
		}
		m_length=t_newlength;
	}
	static int m_forwards=1;
	public final c_EnStackEnumerator13 p_ObjectEnumerator() {
		c_EnStackEnumerator13 t_=null;
		if(m_forwards!=0) {
			t_=c_EnStackEnumerator13.m_Create(this);
		} else {
			t_=c_EnStackReverseEnumerator13.m_Create(this);
		}
		// The flag is reset after every call, so a reverse request never carries over to the next
		// enumeration.
		m_forwards=1;
		return t_;
	}
	public final void p_Push772(c_IconZone t_value) {
		if(m_length==bb_std_lang.length(m_data)) {
			m_data=(c_IconZone[])bb_std_lang.resize(m_data,m_length*2+10,c_IconZone.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push773(c_IconZone[] t_values,int t_offset,int t_count) {
		int t_end=t_offset+t_count;
		if(t_offset<0) {
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)) {
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1) {
			p_Push772(t_values[t_i]);
		}
	}
	public final void p_Push774(c_IconZone[] t_values,int t_offset) {
		// Passing the full array length as the count pushes offset+count past the end, so the cap
		// trims it and everything from offset to the array's end is pushed.
		p_Push773(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push775(c_IconZone[] t_values) {
		p_Push773(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push776(c_EnStack91 t_stack,int t_offset,int t_count) {
		p_Push773(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push777(c_EnStack91 t_stack,int t_offset) {
		// The count is the other stack's length minus offset, so only its live elements from
		// offset on are pushed, not its spare capacity.
		p_Push773(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push778(c_EnStack91 t_stack) {
		p_Push773(t_stack.m_data,0,t_stack.p_Length());
	}
}
