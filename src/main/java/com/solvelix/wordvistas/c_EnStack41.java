/*
 * Stack of c_EnAppModule references supporting identity search, removal, clearing and
 * direction-selectable enumeration. p_RemoveFirst passes the index from p_Find3, which compares
 * through p_Equals9 by reference, to p_Remove. There the m_fast flag chooses between an
 * order-keeping shift and filling the hole with the last element.
 */
package com.solvelix.wordvistas;

class c_EnStack41
{
	c_EnAppModule[] m_data;
	int m_length;
	/**
	 * Selects swap-with-last removal in p_Remove; false keeps element order.
	 */
	boolean m_fast;
	
	c_EnStack41()
	{
		m_data = new c_EnAppModule[0];
		m_length = 0;
		m_fast = false;
	}
	
	public final c_EnStack41 m_EnStack_new2(c_EnStack41 t_o)
	{
		m_data = (c_EnAppModule[])bb_std_lang.sliceArray(t_o.m_data,0);
		m_length = t_o.m_length;
		return this;
	}
	
	public final c_EnStack41 m_EnStack_new3(c_EnAppModule[] t_arr)
	{
		m_data = (c_EnAppModule[])bb_std_lang.sliceArray(t_arr,0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	
	public final void p_Clear()
	{
		// Clears every live slot to m_NIL before zeroing the count.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	
	public final int p_Find3(c_EnAppModule t_value,int t_start)
	{
		// Scans from t_start up to m_length and returns the first index holding the same
		// reference, or -1.
		for(int t_i=t_start;t_i<m_length;t_i=t_i+1){
			if(p_Equals9(m_data[t_i],t_value)){
				return t_i;
			}
		}
		return -1;
	}
	
	public final int p_Length()
	{
		return m_length;
	}
	
	public final void p_Length2(int t_length)
	{
		if(t_length<m_length)
		{
			for(int t_i=t_length;t_i<m_length;t_i=t_i+1)
			{
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				m_data=(c_EnAppModule[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_EnAppModule.class);
			}
		}
		m_length=t_length;
	}
	
	public final c_EnStackEnumerator7 p_ObjectEnumerator()
	{
		c_EnStackEnumerator7 t_e=null;
		// The static m_forwards flag is shared across all instances; zero picks the reverse
		// enumerator once, and it is then reset to 1.
		if(m_forwards!=0){
			t_e=c_EnStackEnumerator7.m_Create(this);
		}else{
			t_e=c_EnStackReverseEnumerator7.m_Create(this);
		}
		m_forwards=1;
		return t_e;
	}
	
	public final boolean p_Remove(int t_index)
	{
		// Out-of-range indices, including the -1 from a failed search, return false and change
		// nothing.
		if(t_index<0 || t_index>=m_length){
			return false;
		}
		// Fast removal of index 1 from [A,B,C,D] gives [A,D,C]; the shifting path gives [A,C,D].
		if(m_fast){
			if(m_length>0){
				m_data[t_index]=m_data[m_length -1];
			}
		}else{
			while(t_index<m_length-1){
				m_data[t_index]=m_data[t_index+1];
				t_index=t_index+1;
			}
		}
		m_length=m_length -1;
		m_data[m_length]=m_NIL;
		return true;
	}
	
	public final boolean p_RemoveFirst(c_EnAppModule t_v)
	{
		return p_Remove(p_Find3(t_v,0));
	}
	
	public final c_EnStack41 m_EnStack_new()
	{
		return this;
	}
	
	static c_EnAppModule m_NIL;
	public final boolean p_Equals9(c_EnAppModule t_a,c_EnAppModule t_b)
	{
		return t_a==t_b;
	}
	
	static int m_forwards=1;
}
