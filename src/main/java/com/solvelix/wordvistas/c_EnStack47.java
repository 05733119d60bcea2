/*
 * Stores c_EnImage references in a growable array whose first m_length slots are the contents,
 * with indexed reads, appends, clearing, resizing and enumeration. Appends grow the capacity to
 * length*2+10 when full, while shrinking and clearing write m_NIL into released slots. p_Get8
 * returns null outside 0..length-1 instead of throwing. The enumerator direction comes from the
 * static m_forwards flag shared by every instance and reset to 1 after each p_ObjectEnumerator
 * call.
 */
package com.solvelix.wordvistas;

class c_EnStack47
{
	c_EnImage[] m_data;
	int m_length;
	public c_EnStack47()
	{
		super();
		m_data = new c_EnImage[0];
		m_length = 0;
	}
	/**
	 * Uses the other stack's backing array sliced from index 0, so the capacity follows the source
	 * array rather than its length.
	 */
	public final c_EnStack47 m_EnStack_new2(c_EnStack47 t_other)
	{
		m_data = (c_EnImage[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack47 m_EnStack_new3(c_EnImage[] t_arr)
	{
		m_data = (c_EnImage[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	public final c_EnStack47 m_EnStack_new()
	{
		return this;
	}
	static int m_forwards=1;
	public final void p_Clear()
	{
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final c_EnImage p_Get8(int t_index)
	{
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return null;
	}
	public final int p_Length()
	{
		return m_length;
	}
	public final void p_Length2(int t_length)
	{
		if(t_length<m_length){
			for(int t_i=t_length;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				// From length 4 with capacity 10, growing to 12 gives capacity 18 and growing to
				// 25 gives 25; newly counted slots are not written.
				m_data=(c_EnImage[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnImage.class);
			}
		}
		m_length=t_length;
	}
	public final c_EnStackEnumerator31 p_ObjectEnumerator()
	{
		c_EnStackEnumerator31 t_=null;
		if(m_forwards!=0){
			t_=c_EnStackEnumerator31.m_Create(this);
		}else{
			t_=c_EnStackReverseEnumerator31.m_Create(this);
		}
		m_forwards=1;
		return t_;
	}
	public final void p_Push200(c_EnImage t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity runs 0, 10, 30, 70 as pushes fill it.
			m_data=(c_EnImage[])bb_std_lang.resize(m_data,m_length*2+10,c_EnImage.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push201(c_EnImage[] t_values,int t_offset,int t_count)
	{
		// The end is taken before a negative offset is clamped to 0: offset -1 with count 3 pushes
		// indices 0 and 1 only.
		int t_t1=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_t1>bb_std_lang.length(t_values)){
			t_t1=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_t1;t_i=t_i+1){
			p_Push200(t_values[t_i]);
		}
	}
	public final void p_Push202(c_EnImage[] t_values,int t_offset)
	{
		p_Push201(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push408(c_EnImage[] t_values)
	{
		p_Push201(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push409(c_EnStack47 t_stack,int t_offset,int t_count)
	{
		p_Push201(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push410(c_EnStack47 t_stack,int t_offset)
	{
		// Count is the source length minus t_offset, so this pushes from t_offset to the end of
		// the source.
		p_Push201(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push411(c_EnStack47 t_stack)
	{
		p_Push201(t_stack.m_data,0,t_stack.p_Length());
	}
	static c_EnImage m_NIL;
}
