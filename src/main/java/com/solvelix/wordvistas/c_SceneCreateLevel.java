/*
 * Generates one replacement level for a slot of a level set, either as a standalone dialog or as a
 * sub screen embedded at a given z order. The constructor builds the panels, starts the fades and
 * calls p_GenerateLevel, which picks a letter count, gathers the words of nearby levels into
 * m_usedWordMap and starts the shared c_GameLevelCreator. Each p_OnUpdate2 tick advances the
 * creator and appends its state text to the log label. When the creator finishes, the new level
 * replaces the slot and is saved. p_Close sets m_done, after which updates only wait for the
 * dialog fade-out before killing the scene.
 */
package com.solvelix.wordvistas;

class c_SceneCreateLevel extends c_AppScene{
	c_GameLevelSet m_set;
	c_EditGameData m_info;
	int m_createLevelIndex;
	boolean m_isSubScreen;
	c_RectangleNode m_bg;
	c_SlicedImageNode m_dialog;
	int m_letterCount;
	boolean m_bonusLevel;
	/**
	 * Counts how often each word occurs across the collected neighbouring levels; a word repeated
	 * inside one level is counted once per occurrence.
	 */
	c_EnStringMap m_usedWordMap;
	c_EnDeque4 m_levelsForUsedWordMap;
	int m_wordCountMin;
	int m_wordCountMedian;
	int m_wordCountMax;
	int m_commonalityMin;
	int m_commonalityMax;
	/**
	 * Set by p_Close; once true, input is ignored and updates only wait for the fade-out to end.
	 */
	boolean m_done;
	boolean m_finished;
	public c_SceneCreateLevel(){
		super();
		m_set=null;
		m_info=null;
		m_createLevelIndex=0;
		m_isSubScreen=false;
		m_bg=null;
		m_dialog=null;
		m_letterCount=0;
		m_bonusLevel=false;
		m_usedWordMap=(new c_EnStringMap()).m_EnStringMap_new();
		m_levelsForUsedWordMap=(new c_EnDeque4()).m_EnDeque_new();
		m_wordCountMin=0;
		m_wordCountMedian=0;
		m_wordCountMax=0;
		m_commonalityMin=0;
		m_commonalityMax=0;
		m_done=false;
		m_finished=false;
	}
	public final c_SceneCreateLevel m_SceneCreateLevel_new(c_GameLevelSet p_set,int p_createLevelIndex,c_EditGameData p_info,
		boolean p_isSubScreen,int p_zOrder){
		super.m_AppScene_new("create level dialog");
		m_set=p_set;
		m_info=p_info;
		m_createLevelIndex=p_createLevelIndex;
		m_isSubScreen=p_isSubScreen;
		// The ids looked up below (10, 100, 300, 400) are the ids given to the panels in
		// p_SetupPanels.
		p_SetupPanels();
		p_AutoGenScene();
		m_bg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(100,true);
		m_dialog.p_FadeIn(0.25f,false);
		m_dialog.p_CanParseTouch2(true);
		// Only a standalone dialog fades in the dimming backdrop, which starts hidden.
		if(!m_isSubScreen){
			m_bg.p_FadeIn(0.25f,false);
		}
		p_GetMImage(400,true).p_Spinner(1.0f);
		p_GetMLabel(300,true).p_SetAutoClip(true,true);
		// Generation starts here, before the scene is registered with the engine.
		p_GenerateLevel();
		if(p_isSubScreen){
			c_EngineApp.m_AddScene(this);
			p_SetSceneZOrder(p_zOrder);
		}else{
			c_EngineApp.m_AddForegroundScene(this);
		}
		return this;
	}
	public final c_SceneCreateLevel m_SceneCreateLevel_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final int p_AddUsedWordLevel2(c_GameLevel p_level){
		if(p_level!=null){
			c_EnStackEnumerator12 t_=p_level.m_Words.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				String t_word=t_.p_NextObject();
				c_EnMapNode3 t_node=m_usedWordMap.p_FindNode(t_word);
				if(t_node!=null){
					t_node.p_Value2(t_node.p_Value()+1);
				}else{
					m_usedWordMap.p_Set5(t_word,1);
				}
			}
			m_levelsForUsedWordMap.p_PushLast5(p_level);
		}
		return 0;
	}
	public final int p_AssignBonusLevel(c_GameLevel p_level){
		if(p_level==null){
			return 0;
		}
		int t_wordCount=p_level.m_Words.p_Length();
		int t_secondLongestIndex=-1;
		int t_longestIndex=-1;
		String t_longestWord="";
		String t_secondLongestWord="";
		// the bonus flag goes to the second-longest word found
		for(int t_i=0;t_i<t_wordCount;t_i=t_i+1){
			// A word longer than the current longest replaces the longest, and the old longest is
			// moved down to second place.
			String t_word=p_level.m_Words.p_Get8(t_i);
			// Ties go to the else branch. For example, with "cat", "dog", "house": cat becomes
			// longest (0) and dog second (1). Then house becomes longest and cat, the old longest,
			// becomes second, so index 0 gets the bonus. With fewer than two non-empty words, no
			// flag is set.
			if(t_word.length()>t_longestWord.length()){
				t_secondLongestIndex=t_longestIndex;
				t_secondLongestWord=t_longestWord;
				t_longestIndex=t_i;
				t_longestWord=t_word;
			}else{
				if(t_word.length()>t_secondLongestWord.length()){
					t_secondLongestIndex=t_i;
					t_secondLongestWord=t_word;
				}
			}
		}
		if(t_secondLongestIndex>=0){
			p_level.m_Bonus.p_Set8(t_secondLongestIndex,true);
		}
		return 0;
	}
	public final int p_Close(){
		if(m_done==false){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_Finished(){
		return m_finished;
	}
	public final int p_GenerateLevel(){
		p_GetMImage(400,true).p_Visible(true);
		c_GameLevel t_level=m_set.p_GetLevel2(m_createLevelIndex);
		if(t_level!=null){
			m_letterCount=t_level.p_Letters().length();
			// A stored letter count outside 3 to 8 is replaced by a random count within the set's
			// generation range.
			if(m_letterCount<3 || m_letterCount>8){
				m_letterCount=(int)bb_random.g_Rnd2(m_set.m_GenerateLetterCount,m_set.m_GenerateLetterCountMax+1);
			}
			m_bonusLevel=t_level.p_IsBonusLevel();
		}else{
			m_letterCount=(int)bb_random.g_Rnd2(m_set.m_GenerateLetterCount,m_set.m_GenerateLetterCountMax+1);
		}
		c_GameLevelSet t_callSet=m_set;
		int t_callSetId=t_callSet.m_Id;
		// Walks backwards from the slot before the target until GetLevel2 returns null, then moves
		// to the set with the next lower id, starting at its last level. At most 20 levels are
		// collected in total across sets.
		int t_levelIndex=m_createLevelIndex-1;
		c_GameLevelGroup t_group=t_callSet.m_Group;
		// collect words of up to 20 preceding and 20 following levels so the new level avoids them
		if(t_group.m_Daily==false && t_group.m_Multiplayer==false){
			int t_levelCount=0;
			while(t_callSet!=null && t_levelCount<20){
				while(true){
					c_GameLevel t_level2=t_callSet.p_GetLevel2(t_levelIndex);
					if(t_level2==null){
						break;
					}
					this.p_AddUsedWordLevel2(t_level2);
					t_levelCount+=1;
					t_levelIndex-=1;
					if(t_levelCount>=20){
						break;
					}
				}
				t_callSetId-=1;
				t_callSet=c_GameLevels.m_GetSet(t_callSetId);
				if(t_callSet!=null){
					t_levelIndex=t_callSet.p_GetLevelCount()-1;
				}
			}
			t_callSet=m_set;
			t_callSetId=t_callSet.m_Id;
			// Same scan forwards, where each following set starts at index 0, again capped at 20
			// levels.
			t_levelIndex=m_createLevelIndex+1;
			t_levelCount=0;
			while(t_callSet!=null && t_levelCount<20){
				while(true){
					c_GameLevel t_level22=t_callSet.p_GetLevel2(t_levelIndex);
					if(t_level22==null){
						break;
					}
					this.p_AddUsedWordLevel2(t_level22);
					t_levelCount+=1;
					t_levelIndex+=1;
					if(t_levelCount>=20){
						break;
					}
				}
				t_callSetId+=1;
				t_callSet=c_GameLevels.m_GetSet(t_callSetId);
				t_levelIndex=0;
			}
		}
		m_wordCountMin=m_set.m_GenerateWordCountMin;
		m_wordCountMedian=m_set.m_GenerateWordCountMedian;
		m_wordCountMax=m_set.m_GenerateWordCountMax;
		m_commonalityMin=m_set.m_GenerateCommonalityMin;
		m_commonalityMax=m_set.m_GenerateCommonalityMax;
		p_GenerateLevelStart();
		return 0;
	}
	public final int p_GenerateLevelStart(){
		c_LabelNode t_lbl=p_GetMLabel(300,true);
		t_lbl.p_Text2(t_lbl.p_Text()+"\n*** level "+String.valueOf(m_createLevelIndex)+" started");
		// The creator is polled through m_Update and m_GetLevel in p_OnUpdate2.
		c_GameLevelCreator.m_Start(m_set,m_usedWordMap,0.0f);
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		// A sub screen leaves the back action unhandled.
		if(m_isSubScreen){
			return false;
		}
		p_Close();
		return true;
	}
	@Override
	public final int p_OnNodeAction(int p_type,c_EventData p_info,c_EventData p_extra){
		if(m_done){
			return 0;
		}
		if(m_isSubScreen){
			return 0;
		}
		// Only action types 10 and 210 close the standalone dialog; a sub screen never closes
		// here.
		if(p_type==10 || p_type==210){
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float p_dt){
		if(m_done){
			// The scene is removed only once the dialog's fade-out actions have finished.
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
			return 0;
		}
		if(!m_finished){
			m_finished=c_GameLevelCreator.m_Update();
			String t_info=c_GameLevelCreator.m_GetStateText();
			if(t_info.length()!=0){
				c_LabelNode t_lbl=p_GetMLabel(300,true);
				String t_str=t_lbl.p_Text();
				int t_size=t_str.length();
				// Keeps only the last 400 characters before appending. For example, a
				// 450-character log is sliced from index 50.
				if(t_size>400){
					t_str=bb_std_lang.slice(t_str,t_size-400);
				}
				t_lbl.p_Text2(t_str+"\n"+t_info);
				c_GameLevelCreator.m_ClearStateText();
			}
			if(m_finished){
				p_GetMLabel(300,true);
				c_GameLevel t_newLevel=c_GameLevelCreator.m_GetLevel();
				if(t_newLevel!=null){
					// m_bonusLevel was copied from the level that previously occupied the slot.
					if(m_bonusLevel){
						p_AssignBonusLevel(t_newLevel);
					}
					m_set.p_ReplaceLevel(t_newLevel,m_createLevelIndex);
					if(m_info!=null){
						// Tracking is skipped when no edit info was passed in.
						c_MetaData.m_TrackSetAction(m_info,t_newLevel.p_CreateJson());
					}
					t_newLevel.p_Save();
				}else{
					bb_engineapp.g_ScreenLog("Error: no level created for index "+String.valueOf(m_createLevelIndex),0);
				}
				p_GetMImage(400,true).p_Visible(false);
				// A sub screen stays open showing the log; only a standalone dialog closes itself.
				if(!m_isSubScreen){
					p_Close();
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_mainPanel=p_PortraitPanel();
		// A sub screen offsets the dialog by 160; a standalone dialog is centred at 0.
		int t_centerX=bb_enif.g_EnIf2(m_isSubScreen,160,0);
		// The translucent full-screen backdrop (id 10) and the invisible full-screen button
		// beneath the dialog share id 10, so taps outside the dialog reach p_OnNodeAction.
		c_Panel.m_AddMRectanglePanel(t_mainPanel,0.0f,0.0f,640.0f,960.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_mainPanel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_slices=c_Panel.m_AddMSlicedImagePanel(t_mainPanel,t_centerX,0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_slices,0.0f,10.0f,300.0f,50.0f,26,110,"creating level","hdr",40.0f,2307166,4,0,false,false);
		c_Panel.m_AddMImagePanel(t_slices,5.0f,5.0f,40.0f,40.0f,18,400,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_slices,10.0f,60.0f,280.0f,460.0f,0,300,"","txt",20.0f,4259839,0,7,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
