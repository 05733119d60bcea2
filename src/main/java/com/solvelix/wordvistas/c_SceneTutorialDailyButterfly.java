/*
 * Shows a modal tip popup over a game scene that highlights every word carrying a bounty and lifts
 * the bounties node above them. The constructor gathers those words into m_gameWordNodes, raises
 * their letters, lightens only unrevealed ones, and disables board and icon bar input. p_Close
 * walks the same list to put z order and tile colours back, sets m_done, and re-enables input.
 * p_OnUpdate2 then removes the scene once the dialog's actions end.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialDailyButterfly extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	/**
	 * Filled in the constructor so p_Close restores exactly the letters that were changed.
	 */
	c_EnStack94 m_gameWordNodes=null;
	c_NodeGameBounties m_bountyNode=null;
	public final c_SceneTutorialDailyButterfly m_SceneTutorialDailyButterfly_new(c_SceneGame t_scene){
		super.m_AppScene_new("tutorial daily butterfly");
		this.m_gameScene=t_scene;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(m_dialogBg);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		// All intro effects share the 0.3 s delay, so the dialog, backdrop and sound start
		// together.
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.3f);
		c_SoundManager.m_DelaySound("ui_popup",0.3f,0,0,false,0,null,null);
		c_NodeGameWords t_gameWords=t_scene.p_GetMGameWords(200,true);
		this.m_gameWordNodes=(new c_EnStack94()).m_EnStack_new();
		int t_gameWordLen=t_gameWords.p_GetNumGameWordNodes();
		for(int t_j=0;t_j<t_gameWordLen;t_j=t_j+1){
			c_NodeGameWord t_gameWord=t_gameWords.p_GetGameWordNode2(t_j);
			if(t_gameWord.p_HasBounty()){
				this.m_gameWordNodes.p_Push796(t_gameWord);
				c_EnStack97 t_letterNodes=t_gameWord.p_GameLetterNodes();
				int t_i=0;
				while(t_i<t_letterNodes.p_Length()){
					c_NodeGameLetter t_letterNode=t_letterNodes.p_Get8(t_i);
					t_i=t_i+1;
					t_letterNode.p_GlobalZ(12);
					// Revealed letters keep their look; p_Close uses the same test, so their
					// colours are never overwritten.
					if(!t_letterNode.p_GetRevealed()){
						t_letterNode.p_BgNode().p_Alpha2(0.7f);
						t_letterNode.p_BgNode().p_Color2(16777215);
					}
				}
			}
		}
		this.m_bountyNode=t_gameWords.p_BountiesNode2();
		if(m_bountyNode!=null){
			// Z 13 puts the bounties node above the highlighted letters at 12 and the backdrop at
			// 11; it may be null, hence the checks here and in p_Close.
			this.m_bountyNode.p_GlobalZ(13);
		}
		t_scene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public final c_SceneTutorialDailyButterfly m_SceneTutorialDailyButterfly_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			// Tile, bounty and board restoration is skipped when the game scene has no scene node,
			// but the icon bar is re-enabled and m_done set either way.
			if(m_gameScene.p_SceneNode()!=null){
				c_EnStackEnumerator14 t_enumerator=m_gameWordNodes.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_EnStack97 t_letterNodes=t_enumerator.p_NextObject().p_GameLetterNodes();
					int t_i=0;
					while(t_i<t_letterNodes.p_Length()){
						c_NodeGameLetter t_letterNode=t_letterNodes.p_Get8(t_i);
						t_i=t_i+1;
						t_letterNode.p_GlobalZ(0);
						if(!t_letterNode.p_GetRevealed()){
							t_letterNode.p_BgNode().p_Alpha2(m_gameScene.p_Level().m_Set.m_TileOpacity);
							t_letterNode.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_TileBgColor);
						}
					}
				}
				if(m_bountyNode!=null){
					m_bountyNode.p_GlobalZ(0);
				}
				m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	public final boolean p_OnBack(){
		// Returns true only when this call closes the tip; after that it returns false.
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final boolean p_OnKeyboardInput(String t_event){
		if(t_event.compareTo("enter")==0){
			// Uses the GOT IT button's id 40, so Enter goes through the same done guard as the
			// button.
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_event,c_EventData t_eventData,c_EventData t_senderData){
		if(m_done){
			return 0;
		}
		if(t_event==40){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Waits for the dialog's fade-out from p_Close to end before the scene is removed.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel t_rect=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_rect.p_Alpha2(0.6f);
		t_rect.p_GlobalZ(11);
		t_rect.p_Visible(false);
		c_Panel t_dialogPanel=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,284.0f,580.0f,220.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialogPanel.p_GlobalZ(12);
		t_dialogPanel.p_Anchor(0.5f,0.5f);
		t_dialogPanel.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,10.0f,640.0f,112.0f,26,30,"{$ea20bc}Tip:{$} Collect butterflies first!\nWords are in alphabetical order!","txt",36.0f,0,0,0,true,false);
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true);
		t_btn.p_GlobalZ(12);
		t_btn.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
