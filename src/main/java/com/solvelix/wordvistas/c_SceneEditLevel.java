/*
 * An editor dialog for one game level. It shows the level's name and letters, lists the words
 * c_GameLevelWordFinder returns for those letters, and lets the user toggle each word into or out
 * of the level and flag selected words as bonus. The constructor builds the panels, fades the
 * dialog in, loads the level through p_Level2 and registers the scene in the foreground. Node
 * actions change the level and raise m_modified. p_Close fades out and saves only when modified,
 * and p_OnUpdate2 removes the scene once that fade ends. m_wordsFound is the shared word array
 * used by list setup, tap handling and the word count.
 */
package com.solvelix.wordvistas;

class c_SceneEditLevel extends c_AppScene{
	public final c_SceneEditLevel m_SceneEditLevel_new(c_GameLevel t_level,c_EditGameData t_lvlEditor){
		super.m_AppScene_new("level edit dialog");
		p_SetupPanels();
		p_AutoGenScene();
		m_bg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(100,true);
		p_GetMSlider(150,true).p_AttachScrollNode(m_dialog.p_GetMList(120,true));
		m_dialog.p_FadeIn(0.25f,false);
		m_dialog.p_CanParseTouch2(true);
		m_bg.p_FadeIn(0.25f,false);
		// Loading the level fills m_wordsFound and rebuilds list 120, so the panels created above
		// must already exist.
		p_Level2(t_level);
		this.m_info=t_lvlEditor;
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_SceneEditLevel m_SceneEditLevel_new2(){
		super.m_AppScene_new2();
		return this;
	}
	c_RectangleNode m_bg;
	c_SlicedImageNode m_dialog;
	c_GameLevel m_level;
	/**
	 * Raised by any edit; p_Close saves the level only when it is true.
	 */
	boolean m_modified;
	c_GameLevelWord[] m_wordsFound=new c_GameLevelWord[0];
	c_EditGameData m_info;
	/**
	 * Once true, node actions are ignored and p_OnUpdate2 waits for the fade-out before removing
	 * the scene.
	 */
	boolean m_done;
	public final int p_Close(){
		// The guard makes a second close request, such as back plus a background tap, neither fade
		// nor save again.
		if(m_done==false){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			if(m_modified){
				if(m_info!=null){
					c_MetaData.m_TrackSetAction(m_info,m_level.p_CreateJson());
				}
				m_level.p_Save();
			}
		}
		return 0;
	}
	public final int p_Level2(c_GameLevel t_level){
		// Passing the current level again does nothing, and a null level ends with an empty word
		// list.
		if(m_level==t_level){
			return 0;
		}
		m_level=t_level;
		if(m_level!=null){
			// A true result from p_CheckValidity marks the level modified, so closing saves it
			// even when the user made no edit.
			if(m_level.p_CheckValidity()){
				m_modified=true;
			}
			p_GetMLabel(110,true).p_Text2(m_level.p_Name().toUpperCase());
			p_GetMInput(220,true).p_Text2(m_level.p_Letters());
			// With no letters the finder is skipped and control falls through to clearing the
			// list.
			if(m_level.p_Letters().length()!=0){
				c_GameLevelWordFinder.m_Start(m_level.p_Letters(),false);
				p_WordsFound2(c_GameLevelWordFinder.m_GetWordsFound());
				return 0;
			}
		}
		p_WordsFound2(null);
		return 0;
	}
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_listPanel,boolean t_reuse){
		if(t_reuse==false){
			if(t_listPanel==300){
				// Rows whose index lies beyond m_wordsFound are left blank.
				if(m_wordsFound.length!=0 && t_index<bb_std_lang.length(m_wordsFound)){
					c_GameLevelWord t_w=m_wordsFound[t_index];
					if(t_w!=null){
						c_LabelNode t_title=t_item.p_GetMLabel(320,true);
						c_LabelNode t_percentage=t_item.p_GetMLabel(330,true);
						t_title.p_Text2(t_w.m_Word);
						t_percentage.p_Text2(String.valueOf(t_w.m_Commonness));
						int t_5=t_w.m_Commonness;
						c_LabelNode t_14=t_percentage;
						// colour the commonness value by band
						if(t_5==1){
							t_14.p_Color2(2600544);
						}else{
							if(t_5==2 || t_5==3){
								t_14.p_Color2(3889053);
							}else{
								if(t_5==4 || t_5==5){
									t_14.p_Color2(9323693);
								}else{
									// Values 6 to 10 share one colour, and any other value, such
									// as 0 or 11, gets 16777215.
									if(t_5==6 || t_5==7 || t_5==8 || t_5==9 || t_5==10){
										t_14.p_Color2(15105570);
									}else{
										t_14.p_Color2(16777215);
									}
								}
							}
						}
						// The finder's word is upper-cased before the lookup in m_Words.
						if(m_level.m_Words.p_Contains(t_w.m_Word.toUpperCase())){
							t_item.p_GetMImage(310,true).p_Visible(true);
							t_title.p_Color2(4259839);
							t_title.p_Shadow2(0);
							// The word's index in m_Words is stored as the bonus button's UserInt,
							// which p_OnNodeAction reads back to flip m_Bonus at that index.
							int t_id=m_level.m_Words.p_Find5(t_w.m_Word.toUpperCase(),0);
							t_item.p_GetMButton(340,true).p_Visible(true);
							t_item.p_GetMButton(340,true).p_UserInt(t_id);
							boolean t_isBonus=m_level.m_Bonus.p_Get8(t_id);
							c_LabelNode t_24=t_item.p_GetMLabel(340,true);
							if(t_isBonus){
								t_24.p_Color2(4259839);
							}else{
								t_24.p_Color2(0);
							}
						}else{
							t_item.p_GetMImage(310,true).p_Visible(false);
							t_title.p_Color2(0);
							t_title.p_Shadow2(4);
							t_item.p_GetMButton(340,true).p_Visible(false);
						}
						// The count label is recomputed for every row that is set up.
						p_UpdateWordCount();
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_panelId,c_EventData t_data,c_EventData t_cam){
		if(m_done){
			return 0;
		}
		// Panel 10 is the full-screen background button, so a tap outside the dialog closes it.
		if(t_panelId==10 || t_panelId==140){
			p_Close();
		}else{
			if(t_panelId==340){
				int t_id=t_cam.p_GetInt3();
				// This flips the bonus flag at the index stored on the tapped row's button, and
				// the refresh redraws the bonus label colours.
				m_level.m_Bonus.p_Set8(t_id,!m_level.m_Bonus.p_Get8(t_id));
				m_dialog.p_GetMList(120,true).p_Refresh();
			}else{
				if(t_panelId==300){
					int t_i=t_data.p_GetInt3();
					if(m_wordsFound.length!=0 && t_i<bb_std_lang.length(m_wordsFound)){
						c_GameLevelWord t_w=m_wordsFound[t_i];
						if(t_w!=null){
							String t_word=t_w.m_Word.toUpperCase();
							if(m_level.m_Words.p_Contains(t_word)){
								m_level.p_RemoveWord(t_word);
								m_modified=true;
							}else{
								// Adding stops at 40 words, so tapping an unselected word while 40
								// are chosen changes nothing.
								if(m_level.m_Words.p_Length()<40){
									m_level.p_AddWord(t_word);
									m_modified=true;
								}
							}
							if(m_modified){
								m_dialog.p_GetMList(120,true).p_Refresh();
							}
						}
					}
					// Returning here skips the unconditional m_modified at the end, so a word tap
					// sets the flag only by adding or removing a word.
					return 0;
				}else{
					if(t_panelId==220){
						// The typed letters replace the level's letters, and the word list is
						// rebuilt from them.
						m_level.p_Letters2(t_data.p_GetString3());
						m_level.p_CheckValidity();
						if(m_level.p_Letters().length()==0){
							p_WordsFound2(null);
						}else{
							c_GameLevelWordFinder.m_Start(m_level.p_Letters(),false);
							p_WordsFound2(c_GameLevelWordFinder.m_GetWordsFound());
						}
						p_SetupWordList();
					}else{
						if(t_panelId==230){
							// Jumbling and picking a new main word both need at least two letters.
							if(m_level.p_Letters().length()<=1){
								return 0;
							}
							m_level.p_JumbleLetters();
							p_GetMInput(220,true).p_Text2(m_level.p_Letters());
						}else{
							if(t_panelId==240){
								if(m_level.p_Letters().length()<=1){
									return 0;
								}
								// Replaces the letters with a finder word of the same length, and
								// clears the selected words because they were built from the old
								// letters.
								m_level.p_Letters2(c_GameLevelWordFinder.m_FindMainWord(m_level.p_Letters().length(),3,0));
								m_level.m_Words.p_Clear();
								p_GetMInput(220,true).p_Text2(m_level.p_Letters());
								if(m_level.p_Letters().length()==0){
									p_WordsFound2(null);
								}else{
									c_GameLevelWordFinder.m_Start(m_level.p_Letters(),false);
									p_WordsFound2(c_GameLevelWordFinder.m_GetWordsFound());
								}
								p_SetupWordList();
							}else{
								return 0;
							}
						}
					}
				}
			}
			// Reached after a bonus toggle, a letters edit, a jumble or a new main word.
			m_modified=true;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Removal waits until the dialog has no running actions, which means its fade-out has
		// finished.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_pPanel=p_PortraitPanel();
		// Panel 10 is a hidden dimming rectangle at 60% alpha, with a button of the same id over
		// the whole screen.
		c_Panel t_rp=c_Panel.m_AddMRectanglePanel(t_pPanel,0.0f,0.0f,640.0f,960.0f,0,10,0);
		t_rp.p_Alpha2(0.6f);
		t_rp.p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_pPanel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_sip=c_Panel.m_AddMSlicedImagePanel(t_pPanel,0.0f,0.0f,380.0f,750.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_sip,0.0f,10.0f,280.0f,40.0f,0,110,"","hdr",40.0f,2307166,4,0,false,false);
		c_Panel t_wordGroupResize=c_Panel.m_AddMImagePanel(t_sip,43.0f,61.0f,194.0f,28.0f,10,200,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_wordGroupResize,0.0f,0.0f,164.0f,26.0f,30,210,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(t_wordGroupResize,0.0f,0.0f,194.0f,28.0f,0,220,"","txt",20.0f,4259839,0,0,false);
		c_Panel.m_AddMButtonPanel(t_sip,10.0f,60.0f,30.0f,30.0f,10,230,"editor/help","click",false,0.0f,false);
		c_Panel.m_AddMButtonPanel(t_sip,247.0f,60.0f,30.0f,30.0f,10,240,"editor/menu","click",false,0.0f,false);
		c_Panel.m_AddMSliderPanel(t_sip,270.0f,100.0f,18.0f,600.0f,10,150,"editor/shape_visual_off","editor/shape_visual_on",true);
		c_Panel t_lp=c_Panel.m_AddMListPanel(t_sip,20.0f,100.0f,340.0f,600.0f,10,120,false);
		// Template row 300 holds highlight 310, word label 320, commonness label 330 and bonus
		// button 340, whose label also uses id 340.
		c_Panel t_ip2=c_Panel.m_AddMItemPanel(t_lp,0.0f,0.0f,340.0f,27.0f,0,300);
		c_Panel t_blank=c_Panel.m_AddMRectanglePanel(t_ip2,1.0f,1.0f,338.0f,26.0f,0,301,0);
		t_blank.p_Alpha2(0.3f);
		c_Panel t_insidemask=c_Panel.m_AddMImagePanel(t_ip2,0.0f,2.0f,100.0f,24.0f,0,310,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		t_insidemask.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_ip2,0.0f,2.0f,240.0f,24.0f,0,320,"","txt",24.0f,4259839,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_ip2,20.0f,2.0f,60.0f,24.0f,26,330,"","txt",24.0f,4259839,0,0,false,false);
		c_Panel t_bpppp=c_Panel.m_AddMButtonPanel(t_ip2,0.0f,2.0f,60.0f,24.0f,16,340,"editor/button_blue","click",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(t_bpppp,0.0f,2.0f,60.0f,24.0f,0,340,"Bonus","txt",18.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_sip,0.0f,0.0f,280.0f,50.0f,28,170,"count","txt",20.0f,0,4,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_SetupWordList(){
		c_ListNode t_lp=m_dialog.p_GetMList(120,true);
		t_lp.p_ClearMItems();
		if(m_wordsFound.length!=0){
			t_lp.p_InsertMItems(300,bb_std_lang.length(m_wordsFound),-1);
		}
		t_lp.p_Reload(false);
		p_UpdateWordCount();
		return 0;
	}
	public final int p_UpdateWordCount(){
		c_LabelNode t_lp=p_GetMLabel(170,true);
		// The shortest selected word sets the minimum length, which stays 99 when nothing is
		// selected. For example, with CAT and CART selected the minimum is 3, so an unselected ACT
		// of commonness 2 counts and TA does not, and the label reads "2 words selected with 1
		// extra words".
		int t_minLength=99;
		int t_12=0;
		c_GameLevelWord[] t_2=m_wordsFound;
		int t_3=0;
		while(t_3<bb_std_lang.length(t_2)){
			c_GameLevelWord t_w=t_2[t_3];
			t_3=t_3+1;
			if(t_w.m_Word.length()<t_minLength && m_level.m_Words.p_Contains(t_w.m_Word.toUpperCase())){
				t_minLength=t_w.m_Word.length();
			}
		}
		t_3=0;
		while(t_3<bb_std_lang.length(m_wordsFound)){
			c_GameLevelWord t_w2=m_wordsFound[t_3];
			t_3=t_3+1;
			if(t_w2.m_Commonness<6 && t_w2.m_Word.length()>=t_minLength && m_level.m_Words.p_Contains(t_w2.m_Word.toUpperCase())==false){
				t_12=t_12+1;
			}
		}
		t_lp.p_Text2(String.valueOf(m_level.m_Words.p_Length())+" words selected with "+String.valueOf(t_12)+" extra words");
		t_lp.p_Color2(0);
		return 0;
	}
	public final int p_WordsFound2(c_GameLevelWordsMap t_wordsFound){
		if(t_wordsFound!=null){
			m_wordsFound=t_wordsFound.p_ToArray2(0);
		}else{
			// A null map empties the array, so rows from the previous letters are not kept.
			m_wordsFound=(c_GameLevelWord[])bb_std_lang.resize(m_wordsFound,0,c_GameLevelWord.class);
		}
		// The list is rebuilt whenever the word array changes.
		p_SetupWordList();
		return 0;
	}
}
