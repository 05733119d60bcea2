/*
 * Holds c_Scene references in a growable array, with membership tests, indexed reads, in-place
 * removal and enumeration. Equality throughout is reference identity through p_Equals2.
 * p_ObjectEnumerator picks the forward or reverse enumerator from the static m_forwards flag.
 */
package com.solvelix.wordvistas;

class c_EnStack23
{
	static c_Scene m_NIL;
	
	/**
	 * This flag is static, so one value is shared by every c_EnStack23 instance.
	 */
	static int m_forwards=1;

	c_Scene[] m_data= new c_Scene[0];

	int m_length=0;

	c_EnStack23(){
	}
	
	public final c_EnStack23 m_EnStack_new(){
		return this;
	}
	
	public final c_EnStack23 m_EnStack_new2(c_EnStack23 t_stack){
		m_data=(c_Scene[])bb_std_lang.sliceArray(t_stack.m_data,0);
		m_length=t_stack.m_length;
		return this;
	}
	
	public final c_EnStack23 m_EnStack_new3(c_Scene[] t_array){
		m_data=(c_Scene[])bb_std_lang.sliceArray(t_array,0);
		m_length=bb_std_lang.length(t_array);
		return this;
	}

	public final boolean p_Contains3(c_Scene t_value){

		for(int t_i=0;t_i<m_length;t_i+=1){
			if(p_Equals2(m_data[t_i],t_value)){
				return true;
			}
		}

		return false;
	}

	public final c_Scene p_Get8(int t_index){

		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}

		return null;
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
				m_data=(c_Scene[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_length),c_Scene.class);
			}
		}

		m_length=t_length;
	}

	public final c_EnStackEnumerator5 p_ObjectEnumerator(){

		c_EnStackEnumerator5 t_ret=null;

		// a cleared forwards flag yields one reverse enumeration, then resets to forwards
		if(m_forwards != 0){
			t_ret=c_EnStackEnumerator5.m_Create(this);
		}else{
			t_ret=c_EnStackReverseEnumerator5.m_Create(this);
		}

		m_forwards=1;

		return t_ret;
	}

	/**
	 * Compacts kept items toward the front in order: removing A from [A,B,A,C] leaves [B,C],
	 * clears slots 2 and 3, and returns 2.
	 */
	public final int p_RemoveEach(c_Scene t_value){

		int t_count=0;
		int t_dst=0;

		for(int t_src=0;t_src<m_length;t_src+=1){
			if(p_Equals2(m_data[t_src], t_value)){
				t_count+=1;
			}else{
				if(t_src != t_dst){
					m_data[t_dst]=m_data[t_src];
				}
				t_dst+=1;
			}
		}

		// Runs before m_length is reduced, so p_Length() still gives the old length and every
		// vacated tail slot is cleared.
		for(;t_dst<p_Length();t_dst+=1){
			m_data[t_dst]=m_NIL;
		}

		m_length-=t_count;

		return t_count;
	}

	public final boolean p_Equals2(c_Scene t_a,c_Scene t_b){
		return t_a == t_b;
	}
}
