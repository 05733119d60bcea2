/*
 * Keeps static state for the word dictionary dialog: cached JSON data, the start index, and the
 * last list shown.
 */
package com.solvelix.wordvistas;

class c_DictionaryHandler
{
	static c_EnJsonArray m_dictJson;
	static int m_startIndex;
	static c_StringStack m_dictionary;
	public static int m_SetDictionaryJson(c_EnJsonArray t_data)
	{
		m_dictJson=t_data;
		return 0;
	}
	public static int m_SetStartIndex(int t_ind)
	{
		m_startIndex=t_ind;
		return 0;
	}
	public static int m_ShowDictionary(c_StringStack t_gotList,boolean t_hidePlayed)
	{
		if(t_gotList.p_Length()==0)
		{
			return 0;
		}
		// The cached JSON is kept only when the new list has the same length and matches the last
		// shown list word for word, ignoring case; ["Cat","dog"] followed by ["cat","DOG"] keeps
		// it.
		if(m_dictJson!=null)
		{
			if(t_gotList.p_Length()==m_dictJson.p_Length())
			{
				boolean t_lowerMatch=true;
				for(int t_i=0;t_i<m_dictJson.p_Length();t_i=t_i+1)
				{
					if(t_gotList.p_Get8(t_i).toLowerCase().compareTo(m_dictionary.p_Get8(t_i).toLowerCase())!=0)
					{
						t_lowerMatch=false;
						break;
					}
				}
				if(!t_lowerMatch)
				{
					m_dictJson=null;
				}
			}else
			{
				m_dictJson=null;
			}
		}
		// Without JSON, or with an index past the end, the dialog starts at the last word.
		if(m_dictJson==null || m_startIndex>=t_gotList.p_Length())
		{
			m_startIndex=t_gotList.p_Length()-1;
		}
		m_dictionary=new c_StringStack().m_StringStack_new2();
		int t_count=t_gotList.p_Length();
		int t_i2=0;
		while(t_i2<t_count)
		{
			String t_str=t_gotList.p_Get8(t_i2);
			t_i2=t_i2+1;
			m_dictionary.p_Push(t_str);
		}
		new c_SceneDictionaryDialog().m_SceneDictionaryDialog_new(m_dictionary,t_hidePlayed,m_dictJson,m_startIndex);
		return 0;
	}
}
