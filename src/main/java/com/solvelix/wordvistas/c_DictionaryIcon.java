/*
 * Top-bar dictionary button holding the words found in the current game and opening the dictionary
 * dialog with them on action 15. SetupDictionary must run first to set the game; it rebuilds the
 * list from the word map and then from the other valid words, adding each key whose value is true.
 */
package com.solvelix.wordvistas;

class c_DictionaryIcon extends c_Icon
{
	c_StringStack m_dictionary=new c_StringStack().m_StringStack_new2();
	c_Game m_game=null;
	public final c_DictionaryIcon m_DictionaryIcon_new(c_IconScene t_parent,int t_overlay,String t_img)
	{
		super.m_Icon_new2(t_parent,t_overlay,t_img);
		p_InOutMode2(4);
		p_Tag2(15);
		return this;
	}
	public final c_DictionaryIcon m_DictionaryIcon_new2()
	{
		super.m_Icon_new3();
		return this;
	}
	public final int p_AddWord(String t_newWord)
	{
		// Empty words are ignored; a word makes the icon available only when a current level
		// exists with GameId above 1, and is pushed either way.
		if(t_newWord.compareTo("")!=0)
		{
			if(c_AppData.m_Player2().p_GetCurrentLevel()!=null && c_AppData.m_Player2().p_GetCurrentLevel().m_GameId>1)
			{
				p_Available2(true);
			}
			m_dictionary.p_Push(t_newWord);
		}
		return 0;
	}
	public final int p_ClearDictionary()
	{
		m_dictionary.p_Clear();
		// Dropping the cached JSON stops the next dialog from reusing data built for the old list.
		c_DictionaryHandler.m_SetDictionaryJson(null);
		return 0;
	}
	public int p_DoEnter()
	{
		// An unavailable icon stays off screen on enter, while exit hides it and marks it
		// unavailable whenever a node exists.
		if(m_node!=null && p_Available())
		{
			m_node.p_EnterTop(0.3f,1048576);
		}
		return 0;
	}
	public int p_DoExit()
	{
		if(m_node!=null)
		{
			m_node.p_ExitTop(0.3f,1048576);
			p_Available2(false);
		}
		return 0;
	}
	public final int p_HandleEvent(int t_action,c_EventData t_data,c_EventData t_data1,c_EventData t_data2)
	{
		return 0;
	}
	public c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_first)
	{
		return c_Panel.m_AddMButtonPanel(t_parent,92.0f,5.0f,72.0f,72.0f,1266,15,"button_dictionary","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
	}
	public final int p_OnGrabNode(c_BaseNode t_node)
	{
		bb_std_lang.as(c_ButtonNode.class, t_node).p_TouchBorderPercentX1(0.2f);
		bb_std_lang.as(c_ButtonNode.class, t_node).p_TouchBorderPercentY2(0.2f);
		return 0;
	}
	public int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_sender)
	{
		if(t_action==15)
		{
			p_Node().p_Pulse(0.25f,1.25f,0);
			c_DictionaryHandler.m_ShowDictionary(m_dictionary,false);
		}
		return 0;
	}
	public final int p_SetupDictionary(c_Game t_game)
	{
		p_ClearDictionary();
		m_game=t_game;
		// Availability first follows the counts; AddWord below may then set it again.
		p_Available2(m_game.p_WordsFound()>0 || m_game.p_ExtraWords()>0);
		c_EnNodeEnumerator4 t_wordEnum=m_game.p_GetWordMap().p_ObjectEnumerator();
		while(t_wordEnum.p_HasNext())
		{
			c_EnMapNode25 t_node=t_wordEnum.p_NextObject();
			if(t_node.p_Value())
			{
				p_AddWord(t_node.p_Key());
			}
		}
		c_EnNodeEnumerator4 t_otherEnum=m_game.p_OtherValidWords().p_ObjectEnumerator();
		while(t_otherEnum.p_HasNext())
		{
			c_EnMapNode25 t_node2=t_otherEnum.p_NextObject();
			if(t_node2.p_Value())
			{
				p_AddWord(t_node2.p_Key());
			}
		}
		return 0;
	}
}
