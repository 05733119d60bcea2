/*
 * Keeps a growable stack of ints in an array that is usually larger than the live count m_length,
 * and only the first m_length slots count as items. Pushes, inserts and Set9 grow the array on
 * demand, while pops and shrinks write m_NIL into freed slots. The bulk Push overloads all funnel
 * through p_Push12 and then p_Push11. Sorting runs a recursive quicksort whose comparisons go
 * through p_Compare2, and p_Equals drives p_Contains2.
 */
package com.solvelix.wordvistas;

class c_EnStack2
{
	static int m_NIL;
	
	/**
	 * Backing storage; slots from m_length up to the array's end hold no items.
	 */
	int[] m_data=bb_std_lang.emptyIntArray;
	int m_length=0;
	/**
	 * When set, p_Insert2 moves the displaced item to the end instead of shifting, so the order of
	 * items after the insertion point is not kept.
	 */
	boolean m_fast=false;
	
	c_EnStack2(){
	}
	
	public final c_EnStack2 m_EnStack_new(){
		return this;
	}
	
	public final c_EnStack2 m_EnStack_new2(c_EnStack2 t_stack){
		m_data=(int[])bb_std_lang.sliceArray(t_stack.m_data,0);
		m_length=t_stack.m_length;
		return this;
	}
	
	public final c_EnStack2 m_EnStack_new3(int[] t_array){
		m_data=(int[])bb_std_lang.sliceArray(t_array,0);
		m_length=bb_std_lang.length(t_array);
		return this;
	}
	
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i+=1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	
	/**
	 * The base comparison raises an error, and p_Sort reaches it through the p__Less helpers, so
	 * sorting works only where a subclass overrides this.
	 */
	public int p_Compare2(int t_lhs,int t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	
	public boolean p_Equals(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final boolean p_Contains2(int t_value){
		for(int t_i=0;t_i<m_length;t_i+=1){
			if(p_Equals(m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Out-of-range indexes return 0, which a caller cannot tell apart from a stored 0.
	 */
	public final int p_Get8(int t_index){
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return 0;
	}
	
	/**
	 * An index at or past m_length goes to p_Set9, which extends the length to index+1 rather than
	 * inserting.
	 */
	public final void p_Insert2(int t_index,int t_value){
		if(t_index<0){
			return;
		}
		if(t_index<m_length){
			if(m_length==bb_std_lang.length(m_data)){
				// Grows to m_length*2+10, so capacity goes from 0 to 10, then 30, then 70.
				m_data=(int[])bb_std_lang.resize(m_data,m_length*2+10,int.class);
			}
			if(m_fast){
				// fast mode moves the displaced item to the end instead of shifting
				m_data[m_length]=m_data[t_index];
			}else{
				for(int t_i=m_length;t_i>t_index;t_i+=-1){
					m_data[t_i]=m_data[t_i-1];
				}
			}
			m_data[t_index]=t_value;
			m_length+=1;
		}else{
			p_Set9(t_index,t_value);
		}
	}
	
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	
	public final boolean p_IsNotEmpty(){
		return m_length>0;
	}
	
	public final int p_Length(){
		return m_length;
	}
	
	public final void p_Length2(int t_length){
		if(t_length<m_length){
			for(int t_i=t_length;t_i<m_length;t_i+=1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_length>bb_std_lang.length(m_data)){
				// Growth never falls below the requested length: with length 5, capacity 10 and a
				// request of 40, max(20,40) gives 40.
				m_data=(int[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),int.class);
			}
		}
		m_length=t_length;
	}
	
	public final int p_Pop(){
		if(m_length>0){
			m_length-=1;
			int t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return 0;
	}
	
	public final void p_Push11(int t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(int[])bb_std_lang.resize(m_data,m_length*2+10,int.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	
	/**
	 * The range is clipped to the array. Offset -1 with count 3 gives top 2 and offset 0, so only
	 * indexes 0 and 1 are pushed; offset 2 with count 5 on a 4-item array pushes indexes 2 and 3.
	 */
	public final void p_Push12(int[] t_values,int t_offset,int t_count){
		int t_top=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_top>bb_std_lang.length(t_values)){
			t_top=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_top;t_i+=1){
			p_Push11(t_values[t_i]);
		}
	}
	
	public final void p_Push13(int[] t_values,int t_offset){
		p_Push12(t_values,t_offset,bb_std_lang.length(t_values));
	}
	
	public final void p_Push14(int[] t_values){
		p_Push12(t_values,0,bb_std_lang.length(t_values));
	}
	
	public final void p_Push15(c_EnStack2 t_stack,int t_offset,int t_count){
		p_Push12(t_stack.m_data,t_offset,t_count);
	}
	
	public final void p_Push16(c_EnStack2 t_stack,int t_offset){
		p_Push12(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	
	public final void p_Push17(c_EnStack2 t_stack){
		p_Push12(t_stack.m_data,0,t_stack.p_Length());
	}
	
	/**
	 * Draws items into a new array without replacement. Each draw takes a slot below t_n, then
	 * refills that slot with the last undrawn item, so the first t_n-1 slots still hold exactly
	 * the undrawn ones.
	 */
	public final void p_Randomize(){
		if(m_length==0){
			return;
		}
		int[] t_t=new int[bb_std_lang.length(m_data)];
		int t_n=m_length;
		for(int t_i=0;t_i<m_length;t_i+=1){
			int t_j=(int)bb_random.g_Rnd3(t_n);
			t_t[t_i]=m_data[t_j];
			t_n-=1;
			if(t_j<t_n){
				m_data[t_j]=m_data[t_n];
			}
		}
		m_data=t_t;
	}
	
	public final void p_Set14(c_EnStack2 t_stack){
		// Copies the other stack's items into this one, and clears this stack's extra slots first
		// when it was longer.
		if(t_stack.m_length>=bb_std_lang.length(m_data)){
			m_data=(int[])bb_std_lang.resize(m_data,t_stack.m_length,int.class);
		}else{
			if(m_length>t_stack.m_length){
				for(int t_i=t_stack.m_length;t_i<m_length;t_i+=1){
					m_data[t_i]=m_NIL;
				}
			}
		}
		m_length=t_stack.p_Length();
		for(int t_i2=0;t_i2<m_length;t_i2+=1){
			m_data[t_i2]=t_stack.m_data[t_i2];
		}
	}
	
	public final void p_Set9(int t_index,int t_value){
		if(t_index<0){
			return;
		}
		if(t_index>=bb_std_lang.length(m_data)){
			// Resizes to index*2+10, so p_Set9(7,x) on a smaller array gives capacity 24 and
			// length 8.
			m_data=(int[])bb_std_lang.resize(m_data,t_index*2+10,int.class);
		}
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	
	public final void p_Sort(boolean t_ascending){
		if(m_length==0){
			return;
		}
		int t_order=1;
		if(!t_ascending){
			t_order=-1;
		}
		p__Sort(0,m_length-1,t_order);
	}
	
	/**
	 * A maxSize of 0 or less means no cap: length 8 with maxSize 5 yields 5 items, and with
	 * maxSize 0 yields all 8.
	 */
	public final int[] p_ToArray2(int t_maxSize){
		int t_size=p_Length();
		int t_sz=t_size;
		if(t_maxSize>0 && t_size>t_maxSize){
			t_sz=t_maxSize;
		}
		int[] t_arr=new int[t_sz];
		for(int t_i=0;t_i<t_sz;t_i+=1){
			t_arr[t_i]=m_data[t_i];
		}
		return t_arr;
	}
	
	public c_EnJsonArray p_ToJsonArray(){
		return null;
	}
	
	public final boolean p__Less(int t_a,int t_b,int t_ascending){
		// Multiplying by the order flag (1 or -1) flips the test for descending sorts; p__Less2
		// and p__Less3 compare a slot with a held pivot value on either side.
		return p_Compare2(m_data[t_a],m_data[t_b])*t_ascending<0;
	}
	
	public final boolean p__Less2(int t_a,int t_b,int t_ascending){
		return p_Compare2(m_data[t_a],t_b)*t_ascending<0;
	}
	
	public final boolean p__Less3(int t_a,int t_b,int t_ascending){
		return p_Compare2(t_a,m_data[t_b])*t_ascending<0;
	}
	
	public final void p__Sort(int t_lo,int t_hi,int t_order){
		if(t_hi<=t_lo){
			return;
		}
		int t_lo1=t_lo+1;
		if(t_lo1==t_hi){
			if(p__Less(t_hi,t_lo,t_order)){
				p__Swap(t_hi,t_lo);
			}
			return;
		}
		// Median of three orders the lo, mid and hi slots before partitioning, so the pivot read
		// at mid is the middle of those three.
		int t_mid=(t_hi-t_lo)/2+t_lo;
		if(p__Less(t_mid,t_lo,t_order)){
			p__Swap(t_mid,t_lo);
		}
		if(p__Less(t_hi,t_mid,t_order)){
			p__Swap(t_hi,t_mid);
			if(p__Less(t_mid,t_lo,t_order)){
				p__Swap(t_mid,t_lo);
			}
		}
		int t_lo2=t_lo1;
		int t_hi1=t_hi-1;
		do{
			int t_pivotval=m_data[t_mid];
			while(p__Less2(t_lo2,t_pivotval,t_order)){
				t_lo2+=1;
			}
			while(p__Less3(t_pivotval,t_hi1,t_order)){
				t_hi1-=1;
			}
			if(t_lo2>t_hi1){
				break;
			}
			if(t_lo2<t_hi1){
				p__Swap(t_lo2,t_hi1);
				// When the swap moves the pivot's slot, mid follows it, so later rounds read the
				// same pivot value.
				if(t_mid==t_lo2){
					t_mid=t_hi1;
				}else{
					if(t_mid==t_hi1){
						t_mid=t_lo2;
					}
				}
			}
			t_lo2+=1;
			t_hi1-=1;
		}while(t_lo2<=t_hi1);
		// Recurses on the two sides left by the crossed scan indexes; ranges of two items are
		// settled by the single compare-and-swap above.
		p__Sort(t_lo,t_hi1,t_order);
		p__Sort(t_lo2,t_hi,t_order);
	}
	
	public final void p__Swap(int t_a,int t_b){
		int t_temp=m_data[t_a];
		m_data[t_a]=m_data[t_b];
		m_data[t_b]=t_temp;
	}
}
