/*
 * Runs a modal tutorial step over the game scene. It dims the screen, pops up a dialog naming the
 * first word that has a bounty, and raises that word's tiles, the board and the bounty node above
 * the dim layer. The constructor locks two game-scene buttons and turns off icon-bar touches.
 * p_OnEvent and p_OnUpdate2 move m_state between 0 and 1 as board input starts or is rejected.
 * p_Close undoes the changes once, guarded by m_done, and p_OnUpdate2 then kills the scene when
 * the dialog's fade-out has finished.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialDailyWord extends c_AppScene{
	/**
	 * Set only by p_Close. Once true, events are ignored and updates only wait for the fade-out to
	 * end.
	 */
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	c_NodeGameBoard m_gameBoardNode=null;
	/**
	 * Holds at most one word node, because the setup loop breaks after the first bounty word.
	 * p_Close walks it to undo the tile highlighting.
	 */
	c_EnStack94 m_gameWordNodes=null;
	c_NodeGameBounties m_bountyNode=null;
	/**
	 * Stays empty when no word has a bounty; the label then names an empty word and p_OnUpdate2
	 * checks p_WordPlayed with an empty string.
	 */
	String m_word="";
	
	public final c_SceneTutorialDailyWord m_SceneTutorialDailyWord_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial daily word");
		m_gameScene=t_gameScene;
		m_gameBoardNode=m_gameScene.p_GetMGameBoard(300,true);
		p_SetupPanels();
		// Must follow p_SetupPanels, because the getters below look up ids 10, 20 and 30, which
		// are declared in those panels.
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddScene(this);
		// Scene order 11 keeps this scene below the game nodes raised to global z 12 and 13
		// further down.
		p_SetSceneZOrder(11);
		p_EventWatcher().p_WatchEvent(306);
		p_EventWatcher().p_WatchEvent(307);
		p_EventWatcher().p_WatchEvent(10030);
		// These locks are lifted in p_Close only while the game scene still has a scene node.
		m_gameScene.p_GetMButton(500,true).p_Locked2(true);
		m_gameScene.p_GetMButton(400,true).p_Locked2(true);
		c_IconBar.m_IconsTouchable(false);
		m_gameBoardNode.p_GlobalZ(12);
		m_gameBoardNode.p_BroadcastEvents2(true);
		m_gameScene.p_GetMSlicedImage(600,true).p_GlobalZ(12);
		// The background fade and the 0.3 s dialog scale-up from zero both start after 0.2 s,
		// matching the delayed popup sound.
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_NodeGameWords t_words=m_gameScene.p_GetMGameWords(200,true);
		m_gameWordNodes=new c_EnStack94().m_EnStack_new();
		int t_count=t_words.p_GetNumGameWordNodes();
		// highlight the letters of the first word carrying a bounty
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_NodeGameWord t_wordNode=t_words.p_GetGameWordNode2(t_i);
			if(t_wordNode.p_HasBounty()){
				m_gameWordNodes.p_Push796(t_wordNode);
				m_word=t_wordNode.p_Word();
				c_EnStack97 t_gameLetters=t_wordNode.p_GameLetterNodes();
				int t_j=0;
				while(t_j<t_gameLetters.p_Length()){
					c_NodeGameLetter t_gameLetter=t_gameLetters.p_Get8(t_j);
					t_gameLetter.p_GlobalZ(12);
					// Only unrevealed tiles get the tutorial background; p_Close restores the same
					// subset from the level set's tile opacity and colour.
					if(!t_gameLetter.p_GetRevealed()){
						t_gameLetter.p_BgNode().p_Alpha2(0.7f);
						t_gameLetter.p_BgNode().p_Color2(16777215);
					}
					t_j=t_j+1;
				}
				break;
			}
		}
		// May be null, so it is raised only when present; z 13 puts it above the tiles at 12.
		m_bountyNode=t_words.p_BountiesNode2();
		if(m_bountyNode!=null){
			m_bountyNode.p_GlobalZ(13);
		}
		// Label 30 is the empty text panel from p_SetupPanels; the chosen word is spliced into it
		// here.
		p_GetMLabel(30,true).p_Text2("Play the word {$ea20bc}"+m_word+"{$}\nto collect a butterfly!");
		p_UpdatePositions();
		return this;
	}
	
	public final c_SceneTutorialDailyWord m_SceneTutorialDailyWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			// Game-scene nodes are restored only while that scene still has a node, but the icon
			// bar and m_done are reset in every case.
			if(m_gameScene.p_SceneNode()!=null){
				m_gameBoardNode.p_BroadcastEvents2(false);
				m_gameBoardNode.p_GlobalZ(0);
				c_EnStackEnumerator14 t_=m_gameWordNodes.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_NodeGameWord t_wordNode=t_.p_NextObject();
					c_EnStack97 t_gameLetters=t_wordNode.p_GameLetterNodes();
					for(int t_i=0;t_i<t_gameLetters.p_Length();t_i=t_i+1){
						c_NodeGameLetter t_gameLetter=t_gameLetters.p_Get8(t_i);
						t_gameLetter.p_GlobalZ(0);
						if(!t_gameLetter.p_GetRevealed()){
							t_gameLetter.p_BgNode().p_Alpha2(m_gameScene.p_Level().m_Set.m_TileOpacity);
							t_gameLetter.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_TileBgColor);
						}
					}
				}
				if(m_bountyNode!=null){
					m_bountyNode.p_GlobalZ(0);
				}
				m_gameScene.p_GetMButton(500,true).p_Locked2(false);
				m_gameScene.p_GetMButton(400,true).p_Locked2(false);
				m_gameBoardNode.p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * Returns true while the tutorial is open without closing it, and false after p_Close.
	 */
	public final boolean p_OnBack(){
		return !m_done;
	}
	public final int p_OnEvent(int t_ev,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_ev==306){
			if(m_state==0){
				// A 306 event from this board with a false flag and at least one touched letter
				// moves state 0 to 1.
				if(t_data.p_GetInt3()==m_gameBoardNode.p_UniqueId() && !t_data2.p_GetBool2()){
					if(m_gameBoardNode.p_TouchLetterNodes().p_Length()!=0){
						m_state=1;
					}
				}
			}
		}else{
			if(t_ev==307){
				if(m_state==1){
					if(t_data.p_GetInt3()==m_gameBoardNode.p_UniqueId() && t_data2.p_GetBool2()){
						// On 307 in state 1, an exact, case-sensitive match with m_word stops
						// board touches. Any other word clears the touch word and returns to state
						// 0.
						if(m_gameBoardNode.p_TouchWord().compareTo(m_word)==0){
							m_closeOnReveal=true;
							m_gameBoardNode.p_Touchable2(false);
						}else{
							m_gameBoardNode.p_TouchWord2("");
							m_state=0;
						}
					}
				}
			}else{
				if(t_ev==10030){
					p_Close();
				}
			}
		}
		return 0;
	}
	boolean m_closeOnReveal=false;
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdatePositions();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// After closing, the scene is killed only once the dialog has no running actions left,
			// so the fade-out plays in full.
			if(!m_dialog.p_HasActions(0,true)){
				p_KillScene();
			}
			return 0;
		}
		// Playing m_word by any route closes the tutorial. Otherwise, a word already in play
		// advances state 0 to 1.
		if(m_gameScene.p_Game2().p_WordPlayed(m_word)){
			p_Close();
		}else{
			if(m_state==0){
				if(m_gameScene.p_IsWordInPlay()){
					m_state=1;
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		// A full 640×1200 portrait dimmer with id 10, alpha 0.6 and z 11, hidden until the
		// constructor fades it in.
		c_Panel t_bgRect=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_bgRect.p_Alpha2(0.6f);
		t_bgRect.p_GlobalZ(11);
		t_bgRect.p_Visible(false);
		c_Panel t_dialogBg=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,510.0f,410.0f,132.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialogBg.p_GlobalZ(12);
		t_dialogBg.p_Anchor(0.5f,0.5f);
		t_dialogBg.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialogBg,0.0f,0.0f,380.0f,72.0f,30,30,"","txt",36.0f,0,0,0,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdatePositions(){
		return 0;
	}
	int m_state=0;
}
