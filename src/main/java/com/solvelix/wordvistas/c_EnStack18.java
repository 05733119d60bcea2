/*
 * A growable stack of c_LayoutGridLine entries in m_data, whose first m_length slots are live,
 * with positional insert and overwrite on top of push. p_Insert7 either shifts elements up or,
 * when m_fast is set, moves the displaced one to the end. An index at or past the length is handed
 * to p_Set33, which can extend the length and leave gaps. p_ObjectEnumerator picks a forward or
 * reverse enumerator from the static flag m_forwards, shared by every instance.
 */
package com.solvelix.wordvistas;

class c_EnStack18
{
	static c_LayoutGridLine m_NIL;
	/**
	 * Read and then reset to 1 by p_ObjectEnumerator, so a zero value reverses only the next
	 * enumeration.
	 */
	static int m_forwards=1;
	c_LayoutGridLine[] m_data=new c_LayoutGridLine[0];
	int m_length=0;
	/**
	 * Chooses the insert strategy in p_Insert7: false keeps order by shifting, true trades order
	 * for a single move.
	 */
	boolean m_fast=false;
	public final c_EnStack18 m_EnStack_new()
	{
		return this;
	}
	public final c_EnStack18 m_EnStack_new2(c_EnStack18 t_other)
	{
		m_data=(c_LayoutGridLine[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length=t_other.m_length;
		return this;
	}
	public final c_EnStack18 m_EnStack_new3(c_LayoutGridLine[] t_data){
		m_data=(c_LayoutGridLine[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Insert7(int t_index,c_LayoutGridLine t_value){
		// Negative indexes are silently ignored.
		if(t_index<0){
			return;
		}
		if(t_index<m_length){
			// The check guarantees a free slot at m_data[m_length], which both insert strategies
			// write into.
			if(m_length==bb_std_lang.length(m_data)){
				m_data=(c_LayoutGridLine[])bb_std_lang.resize(m_data,m_length*2+10,c_LayoutGridLine.class);
			}
			if(m_fast==true){
				// order not kept: the displaced element moves to the end
				m_data[m_length]=m_data[t_index];
			}else{
				// Copying from the top down moves each element up one slot without overwriting one
				// not yet moved; inserting at 1 into [a,b,c] yields [a,x,b,c].
				for(int t_i=m_length;t_i>t_index;t_i=t_i-1){
					m_data[t_i]=m_data[t_i-1];
				}
			}
			m_data[t_index]=t_value;
			m_length+=1;
		}else{
			// Inserting at or past the length becomes an overwrite; index 5 on a stack of 3 sets
			// slot 5 and makes the length 6.
			p_Set33(t_index,t_value);
		}
	}
	public final int p_Length(){
		return m_length;
	}
	public final void p_Length2(int t_newlen){
		if(t_newlen<m_length){
			for(int t_i=t_newlen;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=c_EnStack18.m_NIL;
			}
		}else{
			if(t_newlen>bb_std_lang.length(m_data)){
				m_data=(c_LayoutGridLine[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlen),c_LayoutGridLine.class);
			}
		}
		m_length=t_newlen;
	}
	public final c_EnStackEnumerator4 p_ObjectEnumerator(){
		c_EnStackEnumerator4 t_=null;
		if(c_EnStack18.m_forwards!=0){
			t_=c_EnStackEnumerator4.m_Create(this);
		}else{
			t_=c_EnStackReverseEnumerator4.m_Create(this);
		}
		// Resetting here means a reverse request made by setting m_forwards to 0 covers only this
		// one enumerator.
		c_EnStack18.m_forwards=1;
		return t_;
	}
	public final void p_Push148(c_LayoutGridLine t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_LayoutGridLine[])bb_std_lang.resize(m_data,m_length*2+10,c_LayoutGridLine.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push149(c_LayoutGridLine[] t_values,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push148(t_values[t_i]);
		}
	}
	public final void p_Push150(c_LayoutGridLine[] t_values,int t_offset){
		p_Push149(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push151(c_LayoutGridLine[] t_values){
		p_Push149(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push152(c_EnStack18 t_stack,int t_offset,int t_count){
		p_Push149(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push153(c_EnStack18 t_stack,int t_offset){
		p_Push149(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push154(c_EnStack18 t_stack){
		p_Push149(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Set32(c_EnStack18 t_stack){
		// When the source holds at least as many elements as this array can store, the array is
		// resized to exactly the source length, with no extra headroom.
		if(t_stack.m_length>=bb_std_lang.length(m_data)){
			m_data=(c_LayoutGridLine[])bb_std_lang.resize(m_data,t_stack.m_length,c_LayoutGridLine.class);
		}else{
			// Otherwise, slots past the source length are reset to m_NIL before the live range
			// shrinks to match.
			if(m_length>t_stack.m_length){
				for(int t_i=t_stack.m_length;t_i<m_length;t_i=t_i+1){
					m_data[t_i]=c_EnStack18.m_NIL;
				}
			}
		}
		m_length=t_stack.p_Length();
		for(int t_i2=0;t_i2<m_length;t_i2=t_i2+1){
			m_data[t_i2]=t_stack.m_data[t_i2];
		}
	}
	public final void p_Set33(int t_index,c_LayoutGridLine t_value){
		if(t_index<0){
			return;
		}
		// Growth here is sized from the index, not the length: index 12 with capacity 10 resizes
		// to 34.
		if(t_index>=bb_std_lang.length(m_data)){
			m_data=(c_LayoutGridLine[])bb_std_lang.resize(m_data,t_index*2+10,c_LayoutGridLine.class);
		}
		// Writing below the current length leaves it unchanged, while writing past it extends the
		// length to index+1, leaving the slots in between as they were.
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
}
