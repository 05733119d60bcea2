/*
 * Holds strings in a growable array whose first m_length slots are the contents, with appending,
 * resizing, enumeration and removal plus search, insertion, random pop and shuffling. Equality for
 * p_Contains, p_Find5 and p_RemoveEach7 goes through the overridable p_Equals10. Out-of-range
 * reads return an empty string rather than failing, so a stored empty string and a miss look the
 * same. The static m_forwards flag is shared across instances and reset by every
 * p_ObjectEnumerator call.
 */
package com.solvelix.wordvistas;

class c_EnStack45
{
	String[] m_data;
	int m_length;
	boolean m_fast;
	public c_EnStack45()
	{
		super();
		m_data = bb_std_lang.emptyStringArray;
		m_length = 0;
		m_fast = false;
	}
	public final c_EnStack45 m_EnStack_new2(c_EnStack45 t_other)
	{
		m_data = (String[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack45 m_EnStack_new3(String[] t_arr)
	{
		m_data = (String[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	public final c_EnStack45 m_EnStack_new()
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
	public final boolean p_Contains(String t_value)
	{
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(p_Equals10(m_data[t_i],t_value)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Not final, so a subclass can change what counts as equal; compareTo throws
	 * NullPointerException if either string is null.
	 */
	public boolean p_Equals10(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs)==0;
	}
	public final int p_Find5(String t_value,int t_start)
	{
		// t_start must not be negative; returns -1 when no match lies at or after it.
		for(int t_i=t_start;t_i<m_length;t_i=t_i+1){
			if(p_Equals10(m_data[t_i],t_value)){
				return t_i;
			}
		}
		return -1;
	}
	public final String p_Get8(int t_index)
	{
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return "";
	}
	public final String p_GetLast()
	{
		if(m_length>0){
			return m_data[m_length-1];
		}
		return "";
	}
	public final void p_Insert(int t_index,String t_value)
	{
		if(t_index<0){
			return;
		}
		// Inside the contents: grow if full, then either move the displaced element to the end
		// (fast mode, order lost) or shift the tail right. With length 3 in fast mode, inserting
		// at 1 copies slot 1 to slot 3, then writes the value into slot 1.
		if(t_index<m_length){
			if(m_length==bb_std_lang.length(m_data)){
				m_data=bb_std_lang.resize(m_data,m_length*2+10);
			}
			if(m_fast){
				m_data[m_length]=m_data[t_index];
			}else{
				for(int t_i=m_length;t_i>t_index;t_i=t_i+-1){
					m_data[t_i]=m_data[t_i-1];
				}
			}
			m_data[t_index]=t_value;
			m_length+=1;
		}else{
			// At or past the end, p_Set12 places the value and extends the length to t_index+1;
			// skipped slots are left as they are.
			p_Set12(t_index,t_value);
		}
	}
	public final boolean p_IsEmpty()
	{
		return m_length==0;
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
				m_data=bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length));
			}
		}
		m_length=t_length;
	}
	public final c_EnStackEnumerator12 p_ObjectEnumerator()
	{
		c_EnStackEnumerator12 t_=null;
		if(m_forwards!=0){
			t_=c_EnStackEnumerator12.m_Create(this);
		}else{
			t_=c_EnStackReverseEnumerator12.m_Create(this);
		}
		m_forwards=1;
		return t_;
	}
	public final String p_PopFirst()
	{
		if(m_length>0){
			String t_v=p_Get8(0);
			// In fast mode p_Remove moves the last element into slot 0, so the next pop does not
			// return the former second element.
			p_Remove(0);
			return t_v;
		}
		return "";
	}
	public final String p_PopRandom()
	{
		if(m_length>0){
			// The index comes from bb_random.g_Rnd3 on the length, truncated to int.
			int t_i=(int)bb_random.g_Rnd3((double)(m_length));
			String t_v=p_Get8(t_i);
			p_Remove(t_i);
			return t_v;
		}
		return "";
	}
	public final void p_Push(String t_value)
	{
		if(m_length==bb_std_lang.length(m_data)){
			m_data=bb_std_lang.resize(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push2(String[] t_values,int t_offset,int t_count)
	{
		int t_t1=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_t1>bb_std_lang.length(t_values)){
			t_t1=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_t1;t_i=t_i+1){
			p_Push(t_values[t_i]);
		}
	}
	public final void p_Push3(String[] t_values,int t_offset)
	{
		p_Push2(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push370(String[] t_values)
	{
		p_Push2(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push371(c_EnStack45 t_stack,int t_offset,int t_count)
	{
		p_Push2(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push372(c_EnStack45 t_stack,int t_offset)
	{
		p_Push2(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push373(c_EnStack45 t_stack)
	{
		p_Push2(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Randomize()
	{
		if(m_length==0){
			return;
		}
		// Draws without replacement into a fresh array of the same capacity: each step picks a
		// random index among the first t_n old slots, then moves the last pool element into the
		// taken slot. With [a,b,c] and j=0 the result starts with a and the pool becomes [c,b].
		String[] t_oldData=m_data;
		m_data=bb_std_lang.stringArray(bb_std_lang.length(m_data));
		int t_n=m_length;
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			int t_j=(int)bb_random.g_Rnd3((double)(t_n));
			m_data[t_i]=t_oldData[t_j];
			t_n-=1;
			if(t_j<t_n){
				t_oldData[t_j]=t_oldData[t_n];
			}
		}
	}
	public final boolean p_Remove(int t_index)
	{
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
	public final int p_RemoveEach7(String t_value)
	{
		int t_count=0;
		int t_i=0;
		// Compacts in one pass: t_j reads every element and t_i writes each kept one. Removing x
		// from [a,x,b,x] leaves [a,b], with t_i=2 and a count of 2.
		for(int t_j=0;t_j<m_length;t_j=t_j+1){
			if(p_Equals10(m_data[t_j],t_value)){
				t_count+=1;
			}else{
				if(t_j!=t_i){
					m_data[t_i]=m_data[t_j];
				}
				t_i+=1;
			}
		}
		// Runs before m_length is reduced, so p_Length() still covers the old tail that must be
		// cleared.
		for(int t_j2=t_i;t_j2<p_Length();t_j2=t_j2+1){
			m_data[t_j2]=m_NIL;
		}
		m_length-=t_count;
		return t_count;
	}
	public final void p_Set12(int t_index,String t_value)
	{
		if(t_index<0){
			return;
		}
		if(t_index>=bb_std_lang.length(m_data)){
			// With capacity 10, setting index 12 makes the capacity 34 and the length 13.
			m_data=bb_std_lang.resize(m_data,t_index*2+10);
		}
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	public final void p_Set45(c_EnStack45 t_other)
	{
		// Resizes to exactly the other length with no slack; in this branch the old length cannot
		// exceed the new one, so no tail needs clearing.
		if(t_other.m_length>=bb_std_lang.length(m_data)){
			m_data=bb_std_lang.resize(m_data,t_other.m_length);
		}else{
			if(m_length>t_other.m_length){
				for(int t_i=t_other.m_length;t_i<m_length;t_i=t_i+1){
					m_data[t_i]=m_NIL;
				}
			}
		}
		m_length=t_other.p_Length();
		for(int t_i2=0;t_i2<m_length;t_i2=t_i2+1){
			m_data[t_i2]=t_other.m_data[t_i2];
		}
	}
	public final String[] p_ToArray2(int t_limit)
	{
		int t_length=p_Length();
		// A limit of zero or less means no limit.
		if(t_limit>0 && t_length>t_limit){
			t_length=t_limit;
		}
		String[] t_arr=bb_std_lang.stringArray(t_length);
		for(int t_i=0;t_i<t_length;t_i=t_i+1){
			t_arr[t_i]=m_data[t_i];
		}
		return t_arr;
	}
	public c_EnJsonArray p_ToJsonArray(){
		return null;
	}
	static String m_NIL;
}
