/*
 * Keeps c_BountyInPlay references in a growable array where only the first m_length slots count as
 * contents. Pushes append and grow the capacity when it is full, while removal and shrinking write
 * m_NIL into the slots they release. p_ObjectEnumerator returns a forward or reverse enumerator
 * depending on the class-wide m_forwards flag, then resets it to 1, so a reverse request covers a
 * single enumerator.
 */
package com.solvelix.wordvistas;

class c_EnStack44
{
	c_BountyInPlay[] m_data;
	int m_length;
	/**
	 * When true, p_Remove fills the gap with the last element instead of shifting the tail, so
	 * removal skips the shift but element order is not kept.
	 */
	boolean m_fast;
	public c_EnStack44()
	{
		super();
		m_data = new c_BountyInPlay[0];
		m_length = 0;
		m_fast = false;
	}
	/**
	 * Takes the other stack's backing array sliced from index 0 and its length; m_fast is not
	 * carried over.
	 */
	public final c_EnStack44 m_EnStack_new2(c_EnStack44 t_other)
	{
		m_data = (c_BountyInPlay[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack44 m_EnStack_new3(c_BountyInPlay[] t_arr)
	{
		m_data = (c_BountyInPlay[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	public final c_EnStack44 m_EnStack_new()
	{
		return this;
	}
	/**
	 * Static, so one flag is shared by every c_EnStack44; nonzero selects forward enumeration.
	 */
	static int m_forwards=1;
	public final void p_Clear()
	{
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	/**
	 * Returns null for any index outside 0..length-1 rather than throwing.
	 */
	public final c_BountyInPlay p_Get8(int t_index)
	{
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return null;
	}
	public final boolean p_IsNotEmpty()
	{
		return m_length>0;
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
				// New capacity is the larger of twice the old length plus 10 and t_length: from
				// length 4 with capacity 10, asking for 12 gives 18 and asking for 25 gives 25.
				// Growing writes nothing into the newly counted slots.
				m_data=(c_BountyInPlay[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_BountyInPlay.class);
			}
		}
		m_length=t_length;
	}
	public final c_EnStackEnumerator9 p_ObjectEnumerator()
	{
		c_EnStackEnumerator9 t_=null;
		if(m_forwards!=0){
			t_=c_EnStackEnumerator9.m_Create(this);
		}else{
			t_=c_EnStackReverseEnumerator9.m_Create(this);
		}
		m_forwards=1;
		return t_;
	}
	public final void p_Push363(c_BountyInPlay t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity runs 0, 10, 30, 70 as pushes fill it.
			m_data=(c_BountyInPlay[])bb_std_lang.resize(m_data,m_length*2+10,c_BountyInPlay.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push364(c_BountyInPlay[] t_values,int t_offset,int t_count)
	{
		// The end is computed before the offset is clamped, so offset -2 with count 5 pushes
		// indices 0 to 2; the end is capped at the array's capacity, not at a source stack's
		// length.
		int t_t1=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_t1>bb_std_lang.length(t_values)){
			t_t1=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_t1;t_i=t_i+1){
			p_Push363(t_values[t_i]);
		}
	}
	public final void p_Push365(c_BountyInPlay[] t_values,int t_offset)
	{
		p_Push364(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push366(c_BountyInPlay[] t_values)
	{
		p_Push364(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push367(c_EnStack44 t_stack,int t_offset,int t_count)
	{
		p_Push364(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push368(c_EnStack44 t_stack,int t_offset)
	{
		p_Push364(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push369(c_EnStack44 t_stack)
	{
		p_Push364(t_stack.m_data,0,t_stack.p_Length());
	}
	public final boolean p_Remove(int t_index)
	{
		// An out-of-range index returns false and changes nothing. Removing index 1 from [a,b,c,d]
		// gives [a,d,c] in fast mode and [a,c,d] otherwise.
		if(t_index>=0 && t_index<m_length){
			if(m_fast){
				if(m_length>0){
					m_data[t_index]=m_data[m_length-1];
				}
			}else{
				for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
					m_data[t_i]=m_data[t_i+1];
				}
			}
			m_length-=1;
			m_data[m_length]=m_NIL;
			return true;
		}
		return false;
	}
	static c_BountyInPlay m_NIL;
}
