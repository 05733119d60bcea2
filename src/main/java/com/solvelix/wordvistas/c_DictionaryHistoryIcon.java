/*
 * Dictionary button that enters and leaves from the right, opens the dictionary dialog on action
 * 16, and reappears after a countdown set by SetTimer3.
 */
package com.solvelix.wordvistas;

class c_DictionaryHistoryIcon extends c_DictionaryIcon
{
	boolean m_isReplay=false;
	float m_showTimer=-1.0f;
	public final c_DictionaryHistoryIcon m_DictionaryHistoryIcon_new(c_IconScene t_scene)
	{
		super.m_DictionaryIcon_new(t_scene,4096,"dictionary2");
		p_InOutMode2(3);
		p_Tag2(16);
		return this;
	}
	public final c_DictionaryHistoryIcon m_DictionaryHistoryIcon_new2()
	{
		super.m_DictionaryIcon_new2();
		return this;
	}
	public final int p_DoEnter()
	{
		if(m_node!=null)
		{
			m_node.p_EnterRight(0.3f,1048576);
		}
		return 0;
	}
	public final int p_DoExit()
	{
		if(m_node!=null)
		{
			m_node.p_ExitRight(0.3f,1048576);
		}
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_first)
	{
		return c_Panel.m_AddMButtonPanel(t_parent,10.0f,5.0f,72.0f,72.0f,1266,16,"button_dictionary","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_sender)
	{
		if(t_action==16)
		{
			p_Node().p_Pulse(0.25f,1.25f,0);
			c_DictionaryHandler.m_ShowDictionary(m_dictionary,false);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_delta)
	{
		if(c_IconBar.m_instance!=null && m_game!=null)
		{
			// With the extra-word icon available or no other valid words left, the icon shows only
			// when the timer counts down to zero, and never while other valid words remain outside
			// a replay; otherwise it becomes available at once.
			if(c_IconBar.m_instance.m_extraWordIcon.p_Available() || m_game.p_OtherValidWords().p_Length()==0)
			{
				if(m_game.p_OtherValidWords().p_Length()!=0 && !m_isReplay)
				{
					return 0;
				}
				if(m_showTimer>0.0f)
				{
					m_showTimer-=t_delta;
					if(m_showTimer<=0.0f)
					{
						m_showTimer=0.0f;
					}else
					{
						return 0;
					}
				}else
				{
					// A timer of -1 or one already run out leaves availability unchanged.
					return 0;
				}
			}
			p_Available2(true);
		}
		return 0;
	}
	public final int p_SetTimer3(float t_duration,boolean t_replay)
	{
		// The icon stays hidden until the countdown ends.
		p_Available2(false);
		m_showTimer=t_duration;
		m_isReplay=t_replay;
		return 0;
	}
}
