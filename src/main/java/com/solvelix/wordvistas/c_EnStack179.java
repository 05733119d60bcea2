/*
 * A growable stack of c_StoreProduct entries kept in m_data, with the first m_length slots live.
 * p_Push668 clamps a range and passes each element to p_Push667. p_Push667 resizes the array when
 * it is full. p_Push1342 through p_Push1345 and p_Push669 are thin entry points into p_Push668.
 * p_ToArray2 reads the live elements out bottom first, with an optional cap on how many.
 */
package com.solvelix.wordvistas;

class c_EnStack179
{
	static c_StoreProduct m_NIL;
	c_StoreProduct[] m_data=new c_StoreProduct[0];
	int m_length=0;
	public final c_EnStack179 m_EnStack_new()
	{
		return this;
	}
	public final c_EnStack179 m_EnStack_new2(c_EnStack179 t_other)
	{
		m_data=(c_StoreProduct[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length=t_other.m_length;
		return this;
	}
	public final c_EnStack179 m_EnStack_new3(c_StoreProduct[] t_data){
		this.m_data=(c_StoreProduct[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * Growing past capacity resizes to max(length*2+10, newlen), while shrinking only resets the
	 * dropped slots to m_NIL and keeps the array size.
	 */
	public final void p_Length2(int t_newlen){
		if(t_newlen<m_length){
			for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=c_EnStack179.m_NIL;
			}
		}else{
			if(t_newlen>bb_std_lang.length(m_data)){
				m_data=(c_StoreProduct[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen),c_StoreProduct.class);
			}
		}
		m_length=t_newlen;
	}
	public final void p_Push1342(c_StoreProduct[] t_values){
		p_Push668(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1343(c_EnStack179 t_stack,int t_offset,int t_count){
		p_Push668(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1344(c_EnStack179 t_stack,int t_offset){
		p_Push668(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1345(c_EnStack179 t_stack){
		p_Push668(t_stack.m_data,0,t_stack.p_Length());
	}
	/**
	 * Each time the array is full it is resized to length*2+10, giving capacities of 10, 30 and 70
	 * for a stack built up from empty.
	 */
	public final void p_Push667(c_StoreProduct t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_StoreProduct[])bb_std_lang.resize(m_data,m_length*2+10,c_StoreProduct.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push668(c_StoreProduct[] t_values,int t_offset,int t_count){
		// t_end is taken from the unclamped offset, so a negative offset shortens the range;
		// offset -1 with count 4 pushes indexes 0 to 2.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push667(t_values[t_i]);
		}
	}
	public final void p_Push669(c_StoreProduct[] t_values,int t_offset){
		p_Push668(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final c_StoreProduct[] p_ToArray2(int t_maxSize){
		int t_size=p_Length();
		// A t_maxSize of zero or less means no cap; with 7 products and t_maxSize 5 the array
		// holds the first 5 pushed.
		if(t_maxSize>0 && t_size>t_maxSize){
			t_size=t_maxSize;
		}
		c_StoreProduct[] t_arr=new c_StoreProduct[t_size];
		for(int t_i=0;t_i<t_size;t_i=t_i+1){
			t_arr[t_i]=m_data[t_i];
		}
		return t_arr;
	}
}
