/*
 * Counts the extra words found in a game, shows that count on the icon and turns the words into
 * coins. p_OnAnimateToIconStart raises both the word count and the pending count, and
 * p_OnAnimateToIconFinish lowers the pending count, so the displayed number lags behind until the
 * animations land. Redeeming credits all unredeemed words at once. p_OnUpdate2 then pays them out
 * visually one every 0.2 seconds and hides the icon 0.5 seconds after the last one.
 */
package com.solvelix.wordvistas;

class c_ExtraWordIcon extends c_Icon{
	int m_wordCount=0;
	int m_pending=0;
	int m_redeemCount=0;
	int m_points=0;
	float m_coinTimer=.0f;
	float m_hideTimer=.0f;
	boolean m_isOpen=false;
	
	public c_ExtraWordIcon(){
	}
	public final c_ExtraWordIcon m_ExtraWordIcon_new(c_IconScene t_pScene){
		super.m_Icon_new2(t_pScene,32,"extra word");
		p_InOutMode2(2);
		p_Tag2(50);
		p_Available2(c_AppData.m_NeedTutorial(4)==0);
		return this;
	}
	public final c_ExtraWordIcon m_ExtraWordIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final int p_UpdateCount(){
		c_BaseNode t_node=null;
		if(!p_Active()){
			return 0;
		}
		t_node=p_Node();
		if((t_node)!=null){
			// Words still animating toward the icon are left out of the shown number. Example: a
			// word count of 5 with 2 pending shows 3.
			m_points=m_wordCount-m_pending;
			// All three labels are cleared first. Then a value of 1 uses label 51, 2 to 9 uses
			// label 52, and 10 or more uses label 53, which has the smaller 27 font size.
			t_node.p_GetMLabel(51,true).p_Text2("");
			t_node.p_GetMLabel(52,true).p_Text2("");
			t_node.p_GetMLabel(53,true).p_Text2("");
			if(m_points>0){
				c_LabelNode t_label=null;
				if(m_points==1){
					t_label=t_node.p_GetMLabel(51,true);
				}else{
					if(m_points<10){
						t_label=t_node.p_GetMLabel(52,true);
					}else{
						t_label=t_node.p_GetMLabel(53,true);
					}
				}
				t_label.p_Text2(String.valueOf(m_points));
			}
		}
		return 0;
	}
	public final int p_ClearExtraWords(){
		m_wordCount=0;
		m_pending=0;
		m_redeemCount=0;
		p_UpdateCount();
		m_coinTimer=.0f;
		m_hideTimer=.0f;
		c_IconBar.m_ClearPendingCoins();
		return 0;
	}
	public final int p_SetOpen(boolean t_open){
		// An open icon is raised to z 1000 and made touchable. A closed icon goes back to z 10.
		p_Node().p_GlobalZ(bb_enif.g_EnIf2(t_open,1000,10));
		p_Node().p_Touchable2(t_open);
		m_isOpen=t_open;
		return 0;
	}
	public final int p_RedeemExtraWords(String t_source){
		// A running payout keeps the coin timer above zero, which blocks a new redemption until it
		// ends.
		if(m_wordCount>0 && m_coinTimer<=.0){
			p_GiveCoins(t_source);
			// The small timer value makes the first coin appear on the next update.
			m_coinTimer=0.01f;
		}
		return 0;
	}
	public final int p_GiveCoins(String t_displayType){
		// Example: with a word count of 4 and a redeem count of 1, three words are credited, worth
		// item 19 times 3 coins.
		int t_wordsToCredit=m_wordCount-m_redeemCount;
		if(t_wordsToCredit>0){
			int t_value=c_AppData.m_GetItem(19)*t_wordsToCredit;
			m_redeemCount+=t_wordsToCredit;
			c_AppData.m_GiveCoins(t_value,"bonusWord",t_displayType);
			c_IconBar.m_AdjustPendingCoins(t_value);
		}
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_delta){
		c_BaseNode t_node=null;
		if(m_coinTimer>.0){
			m_coinTimer-=t_delta;
			if(m_coinTimer<=.0){
				if(m_wordCount>0){
					// Each tick moves one word's value from pending coins to shown coins. It
					// lowers both the word count and the redeem count, so the number of words
					// still to credit stays the same.
					int t_value=c_AppData.m_GetItem(19);
					c_IconBar.m_AdjustPendingCoins(-t_value);
					t_node=p_Node().p_GetMNode(31,false);
					c_IconBar.m_CoinsAdded(t_value,t_node.p_AbsoluteX()+t_node.p_AbsoluteWidth()*.5f,t_node.p_AbsoluteY()+t_node.p_AbsoluteHeight()*.5f,t_node.p_AbsoluteWidth(),t_node.p_AbsoluteHeight(),false);
					c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
					m_wordCount-=1;
					m_redeemCount-=1;
					p_UpdateCount();
					if(m_wordCount==0){
						m_hideTimer=0.5f;
					}
				}
				if(m_wordCount>0){
					m_coinTimer=0.2f;
				}
			}
		}else{
			// The hide countdown runs only while no coin payout is in progress.
			if(m_hideTimer>.0){
				m_hideTimer-=t_delta;
				if(m_hideTimer<=.0){
					m_hideTimer=.0f;
					p_Available2(false);
				}
			}
		}
		return 0;
	}
	@Override public final int p_OnActive(boolean t_on2){
		// Deactivating the icon cancels a pending hide.
		if(!t_on2 && m_hideTimer>.0){
			m_hideTimer=0.0f;
		}
		return 0;
	}
	@Override public final boolean p_DoShowAvailableCheck(){
		return m_available;
	}
	@Override public final int p_DoEnter(){
		super.p_DoEnter();
		p_UpdateCount();
		return 0;
	}
	@Override public final int p_DoExit(){
		super.p_DoExit();
		return 0;
	}
	@Override public final c_Panel p_OnAddPanels(c_Panel t_panel,boolean t_base){
		c_Panel t_fieldPanel=null;
		t_fieldPanel=c_Panel.m_AddMButtonPanel(t_panel,8.0f,9.0f,120.0f,120.0f,876,50,"button_extrawords","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_fieldPanel,-2.0f,1.0f,120.0f,120.0f,30,51,"","num",30.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_fieldPanel,-1.0f,1.0f,120.0f,120.0f,30,52,"","num",30.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_fieldPanel,-1.0f,1.0f,120.0f,120.0f,30,53,"","num",27.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_fieldPanel,0.0f,0.0f,120.0f,120.0f,30,54,"button_extrawords_flash",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(1).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_fieldPanel,-5.0f,5.0f,44.0f,44.0f,20,55,"no3_icon",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMNodePanel(t_fieldPanel,0.0f,0.0f,72.0f,72.0f,30,31);
		return t_fieldPanel;
	}
	@Override public final int p_OnGrabNode(c_BaseNode t_node){
		t_node.p_GetMImage(54,true).p_AdditiveBlending2(true);
		t_node.p_GetMImage(54,true).p_Alpha2(0.4f);
		return 0;
	}
	@Override public final int p_OnAnimateToIconStart(int t_value){
		m_pending+=t_value;
		m_wordCount+=t_value;
		p_UpdateCount();
		return 0;
	}
	@Override public final int p_OnAnimateToIconFinish(int t_value){
		m_pending-=t_value;
		p_UpdateCount();
		return 0;
	}
	@Override public final int p_OnNodeAction(int t_tag,c_EventData t_e1,c_EventData t_e2){
		if(t_tag==50){
			p_Node().p_Pulse(0.25f,1.25f,0);
			// The event id raised on a tap depends on whether the icon is currently open.
			c_EventManager.m_CallEvent(bb_enif.g_EnIf2(m_isOpen,10021,10016),null,null,null);
		}
		return 0;
	}
	@Override public final int p_OnResize(){
		p_UpdateCount();
		return 0;
	}
	public final int p_SetupExtraWords(c_Game t_game){
		p_ClearExtraWords();
		// The word count is set after the clear, to the game's number of other valid words.
		m_wordCount=t_game.p_OtherValidWords().p_Length();
		p_Node().p_GetMImage(55,true).p_Visible(!t_game.p_ValidWordLength(3));
		// The icon is shown only outside multiplayer and when bees cannot be shown, and only if
		// tutorial 4 is complete or words already exist.
		p_Available2(!t_game.p_Multiplayer() && (c_AppData.m_NeedTutorial(4)==0 || m_wordCount>0) && !t_game.p_CanShowBees());
		return 0;
	}
	public final int p_AnimateWordToIcon(c_LabelNode t_label,String t_reasonCode,boolean t_shake){
		c_BaseNode t_iconNode=p_Node();
		if((t_iconNode)!=null){
			p_Available2(true);
			p_AddAnimatingIcon(new c_AnimatingExtraWord().m_AnimatingExtraWord_new(t_iconNode,t_label,t_reasonCode,t_shake));
			// A shaking word adds nothing to the count and flashes the icon instead.
			if(t_shake){
				p_OnAnimateToIconStart(0);
				c_IconBar.m_FlashExtraWord(0.15f);
			}else{
				p_OnAnimateToIconStart(1);
			}
			p_ForceShow(true);
		}
		return 0;
	}
	public final int p_Flash2(float t_delay){
		c_BaseNode t_node=p_Node();
		if((t_node)!=null){
			c_ImageNode t_flash=t_node.p_GetMImage(54,true);
			t_flash.p_RemoveAllActions();
			// The flash image fades in after the delay and fades out 0.5 seconds later, while the
			// icon node pulses.
			c_FadeAction.m_CreateFadeAction2(t_flash,1.0f,0.25f,65544).p_Delayed(t_delay);
			c_FadeAction.m_CreateFadeAction2(t_flash,0.0f,0.25f,131088).p_Delayed(0.5f+t_delay);
			c_PulseAction.m_CreatePulseAction2(t_node,2,1.3f,0.25f,16777215,131072).p_Delayed(t_delay);
		}
		return 0;
	}
}
