package com.solvelix.wordvistas;

/**
 * Holds c_OnBackHandler entries in m_data, with m_length of them live. They are read by index
 * through p_Get8 and resized through p_Length2.
 */
class c_EnStack30
{
	c_OnBackHandler[] m_data;
	int m_length;
	static c_OnBackHandler m_NIL;
	c_EnStack30()
	{
		m_data = new c_OnBackHandler[0];
		m_length = 0;
	}
	public final c_OnBackHandler p_Get8(int t_index)
	{
		// Any index outside 0 to m_length-1, including negatives, returns null instead of
		// throwing.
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
	public final void p_Length2(int t_newlength)
	{
		int t_i=0;
		if(t_newlength<m_length){
			for(t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				// Shrinking clears each dropped slot to m_NIL.
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_OnBackHandler[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_OnBackHandler.class);
			}
		}
		m_length=t_newlength;
	}
}
