package com.solvelix.wordvistas;

/**
 * A resizable stack of c_CDNAssetManager references with length and enumeration support.
 * p_ObjectEnumerator returns a forward enumerator over this stack unless the shared m_forwards
 * flag is 0, in which case it returns the reverse enumerator.
 */
class c_EnStack27
{
	c_CDNAssetManager[] m_data;
	int m_length;
	static c_CDNAssetManager m_NIL;
	/**
	 * The flag is static, so it is shared by every c_EnStack27. Setting it to 0 affects whichever
	 * instance next asks for an enumerator.
	 */
	static int m_forwards=1;
	c_EnStack27()
	{
		m_data = new c_CDNAssetManager[0];
		m_length = 0;
	}
	public final c_EnStack27 m_EnStack_new2(c_EnStack27 t_other)
	{
		m_data = (c_CDNAssetManager[])bb_std_lang.sliceArray(t_other.m_data,0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack27 m_EnStack_new3(c_CDNAssetManager[] t_arr)
	{
		m_data = (c_CDNAssetManager[])bb_std_lang.sliceArray(t_arr,0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}
	public final int p_Length()
	{
		return m_length;
	}
	public final void p_Length2(int t_newlength)
	{
		int t_i=0;
		if(t_newlength<m_length){
			for(t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				// Growth never goes below m_length*2+10 slots, even when the new length needs
				// fewer.
				m_data=(c_CDNAssetManager[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_CDNAssetManager.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackEnumerator6 p_ObjectEnumerator()
	{
		c_EnStackEnumerator6 t_=null;
		if(m_forwards!=0){
			t_=c_EnStackEnumerator6.m_Create(this);
		}else{
			t_=c_EnStackReverseEnumerator6.m_Create(this);
		}
		// The flag is reset to 1 after every call. A reverse request therefore applies to exactly
		// one enumeration.
		m_forwards=1;
		return t_;
	}
	public final c_EnStack27 m_EnStack_new()
	{
		return this;
	}
}
