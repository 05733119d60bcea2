/*
 * Growable LIFO stack of c_EnStackReverseEnumerator2 references. It holds them in m_data, with
 * m_length marking how many slots are live. Pushes grow the array by m_length*2+10 when full;
 * p_Pop takes from the top and clears that slot. p_Length2 truncates or extends, writing m_NIL
 * into slots that fall past the new length.
 */
package com.solvelix.wordvistas;

class c_EnStack10 extends Object
{
	c_EnStackReverseEnumerator2 m_data[];
	int m_length;
	c_EnStack10()
	{
		m_data = new c_EnStackReverseEnumerator2[0];
		m_length = 0;
	}
	/**
	 * Value stored in slots that are vacated by p_Pop or a shrink.
	 */
	static c_EnStackReverseEnumerator2 m_NIL;
	public final c_EnStack10 m_EnStack_new2(c_EnStack10 t_s)
	{
		m_data = (c_EnStackReverseEnumerator2[])bb_std_lang.sliceArray(t_s.m_data,0);
		m_length = t_s.m_length;
		return this;
	}
	public final c_EnStack10 m_EnStack_new3(c_EnStackReverseEnumerator2 t_data[])
	{
		m_data = (c_EnStackReverseEnumerator2[])bb_std_lang.sliceArray(t_data,0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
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
				// If the request exceeds capacity, the array grows to max(m_length*2+10,
				// newlength); for example, length 3 asking for 12 gets 16 slots.
				m_data=(c_EnStackReverseEnumerator2[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackReverseEnumerator2.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackReverseEnumerator2 p_Pop()
	{
		// An empty stack returns null instead of throwing.
		if(m_length>0){
			m_length = m_length - 1;
			c_EnStackReverseEnumerator2 t_v=m_data[m_length];
			// The length is decremented first so it indexes the top slot; that slot is then
			// overwritten with m_NIL, so the stack no longer keeps a reference to the popped
			// value.
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push84(c_EnStackReverseEnumerator2 t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackReverseEnumerator2[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator2.class);
		}
		m_data[m_length]=t_value;
		m_length = m_length + 1;
	}
	public final void p_Push85(c_EnStackReverseEnumerator2 t_values[],int t_offset,int t_count)
	{
		// The end is computed before the offset is clamped and is capped at the array's length,
		// not the logical length. Out-of-range requests push fewer items.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i = t_i + 1){
			p_Push84(t_values[t_i]);
		}
	}
	public final void p_Push86(c_EnStackReverseEnumerator2 t_values[],int t_offset)
	{
		p_Push85(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push87(c_EnStackReverseEnumerator2 t_values[])
	{
		p_Push85(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push88(c_EnStack10 t_list,int t_offset,int t_count)
	{
		p_Push85(t_list.m_data,t_offset,t_count);
	}
	public final void p_Push89(c_EnStack10 t_list,int t_offset)
	{
		// The count is the source's length minus the offset, so the push stops at that stack's
		// last live item.
		p_Push85(t_list.m_data,t_offset,t_list.p_Length()-t_offset);
	}
	public final void p_Push90(c_EnStack10 t_list)
	{
		p_Push85(t_list.m_data,0,t_list.p_Length());
	}
	public final c_EnStack10 m_EnStack_new(){
		return this;
	}
}
