/*
 * Runs a one-time tutorial overlay on a game scene. It dims the board and lifts the words that
 * carry a bounty, plus the bounties node, above the dim layer until the player dismisses it. The
 * constructor builds the panels, locks game-scene buttons 500 and 400, makes the board untouchable
 * and turns off icon bar touches. Nothing is shown until p_OnUpdate2 has run the one-second
 * startup timer down and called p_Startup. After that, the GOT IT action, enter or back reach
 * p_Close, which fades out, restores tiles and input, and sets m_done; later updates remove the
 * scene once the dialog's fade has finished.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialDailyGame extends c_AppScene{
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_SceneGame m_gameScene = null;
	/**
	 * Holds only the words that had a bounty in p_Startup. It stays null before startup, so
	 * p_Close then skips restoring tiles, buttons and board.
	 */
	c_EnStack94 m_gameWordNodes = null;
	c_NodeGameBounties m_bountyNode = null;
	/**
	 * Gates enter, back and action 40 so the dialog cannot be dismissed before it has appeared.
	 */
	boolean m_started = false;
	/**
	 * Seconds left before p_Startup runs. At 0.016 s per update it reaches zero on the 63rd
	 * update, since 1.0 / 0.016 = 62.5.
	 */
	float m_startupTimer = (float)1.0;
	public c_SceneTutorialDailyGame m_SceneTutorialDailyGame_new(c_SceneGame t_gameScene) {
		super.m_AppScene_new("tutorial daily game");
		this.m_gameScene = t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg = p_GetMRectangle(10, true);
		this.m_dialog = (c_BaseNode)p_GetMSlicedImage(20, true);
		// Fits the dim background to the current screen; p_OnResize repeats this on every resize.
		p_ResizeDialogBg(this.m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		// These locks stay in place for the whole tutorial; p_Close undoes them only inside its
		// scene-node and word-list check.
		t_gameScene.p_GetMButton(500, true).p_Locked2(true);
		t_gameScene.p_GetMButton(400, true).p_Locked2(true);
		t_gameScene.p_GetMGameBoard(300, true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public c_SceneTutorialDailyGame m_SceneTutorialDailyGame_new2() {
		super.m_AppScene_new2();
		return this;
	}
	public boolean p_Close() {
		if(this.m_done==false){
			this.m_dialog.p_FadeOut((float)0.25,false,false,0);
			this.m_dialogBg.p_FadeOut((float)0.25,false,false,0);
			// Restoration needs both a live game scene node and the list built in p_Startup. If
			// either is missing, only icon bar touches are turned back on below.
			if(this.m_gameScene.p_SceneNode()!=null && this.m_gameWordNodes!=null){
				// Restore the highlighted bounty words to their normal tile look
				c_EnStackEnumerator14 t_enumerator=this.m_gameWordNodes.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_NodeGameWord t_node=t_enumerator.p_NextObject();
					c_EnStack97 t_letterNodes=t_node.p_GameLetterNodes();
					for(int t_i=0;t_i<t_letterNodes.p_Length();t_i=t_i+1){
						c_NodeGameLetter t_letterNode=t_letterNodes.p_Get8(t_i);
						// Drops letters from z 12 back to 0 so the overlay no longer sits beneath
						// them.
						t_letterNode.p_GlobalZ(0);
						if(t_letterNode.p_GetRevealed()==false){
							// Unrevealed tiles go back to the level set's opacity and background
							// colour, undoing the white at 0.7 alpha set in p_Startup. Revealed
							// tiles were never changed, so they are left alone.
							t_letterNode.p_BgNode().p_Alpha2(this.m_gameScene.p_Level().m_Set.m_TileOpacity);
							t_letterNode.p_BgNode().p_Color2(this.m_gameScene.p_Level().m_Set.m_TileBgColor);
						}
					}
				}
				if(this.m_bountyNode!=null){
					this.m_bountyNode.p_GlobalZ(0);
				}
				this.m_gameScene.p_GetMButton(500, true).p_Locked2(false);
				this.m_gameScene.p_GetMButton(400, true).p_Locked2(false);
				this.m_gameScene.p_GetMGameBoard(300, true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			this.m_done = true;
		}
		// Always returns false, whether or not it closed anything.
		return false;
	}
	public boolean p_Done() {
		return this.m_done;
	}
	/**
	 * While not done, back is consumed even before startup, but it closes the dialog only once
	 * started. After done, back passes through.
	 */
	public boolean p_OnBack() {
		boolean t_result=false;
		if(this.m_done==false){
			if(this.m_started){
				p_Close();
			}
			t_result=true;
		}else{
			t_result=false;
		}
		return t_result;
	}
	public boolean p_OnKeyboardInput(String t_ch) {
		boolean t_result=false;
		// Enter is treated as the dialog's action 40, and only after startup. The result is always
		// false.
		if(((t_ch.compareTo("enter")==0) ? 1 : 0)!=0 && this.m_started){
			p_OnNodeAction(40, null, null);
		}
		return t_result;
	}
	public int p_OnNodeAction(int t_actionId,c_EventData t_data,c_EventData t_extra) {
		if(this.m_done){
			return 0;
		}
		if(t_actionId==40 && this.m_started){
			p_Close();
		}
		return 0;
	}
	public int p_OnResize() {
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	/**
	 * Once done, the scene waits until the dialog has no running actions, meaning the 0.25 s
	 * fade-out is over, and then removes itself. Before startup, the timer is clamped at zero and
	 * p_Startup runs once, because it sets m_started.
	 */
	public int p_OnUpdate2(float t_dt) {
		if(this.m_done){
			if(this.m_dialog.p_HasActions(0,true)==false){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(this.m_started==false){
			this.m_startupTimer-=t_dt;
			if(this.m_startupTimer<=(float)0.0){
				this.m_startupTimer=(float)0.0;
				p_Startup();
			}
		}
		return 0;
	}
	public int p_SetupPanels() {
		c_Panel t_page=p_PortraitPanel();
		// The dim rectangle sits at z 11, below the dialog and raised letters at 12 and the
		// bounties node at 13. Both the rectangle and the dialog start hidden.
		c_Panel.m_AddMRectanglePanel(t_page,(float)0.0,(float)0.0,(float)640.0,(float)1200.0,0,10,0).p_Alpha2((float)0.6).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_page,(float)0.0,(float)300.0,(float)430.0,(float)204.0,380,20,"tutorial_panel",0,(float)0.5,(float)0.5,(float)1.0,(float)1.0,(int)16777215L).p_GlobalZ(12).p_Anchor((float)0.5,(float)0.5).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,(float)0.0,(float)20.0,(float)420.0,(float)76.0,26,30,"Great!  Collect as many\n{$ea20bc}butterflies{$} as you can!","txt",(float)36.0,0,0,0,true,false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,(float)0.0,(float)18.0,(float)220.0,(float)80.0,28,40,"button_blue","click",false,(float)0.0,true).p_GlobalZ(12).p_Anchor((float)0.5,(float)0.5);
		c_Panel.m_AddMLabelPanel(t_button,(float)0.0,(float)0.0,(float)220.0,(float)80.0,30,40,"GOT IT","hdr",(float)30.0,(int)16777215L,0,0,false,false);
		p_SizeToScreen((float)0.0);
		return 0;
	}
	public int p_Startup() {
		this.m_started=true;
		this.m_dialogBg.p_FadeIn((float)0.25,false);
		this.m_dialog.p_Visible(true);
		// The dialog grows from zero scale to full size over 0.3 s.
		this.m_dialog.p_SetScale((float)0.0,(float)0.0);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,(float)1.0,(float)1.0,(float)0.3,2);
		c_SoundManager.m_PlaySound2("ui_popup",0,(float)1.0,0,false,false);
		c_NodeGameWords t_wordsNode=this.m_gameScene.p_GetMGameWords(200, true);
		// A fresh stack on each startup, so p_Close restores exactly the words lifted here.
		this.m_gameWordNodes=(new c_EnStack94()).m_EnStack_new();
		int t_wordCount=t_wordsNode.p_GetNumGameWordNodes();
		// Lift words carrying a bounty above the dimmed overlay
		for(int t_i=0;t_i<t_wordCount;t_i=t_i+1){
			c_NodeGameWord t_wordNode=t_wordsNode.p_GetGameWordNode2(t_i);
			if(t_wordNode.p_HasBounty()){
				this.m_gameWordNodes.p_Push796(t_wordNode);
				c_EnStack97 t_letterNodes=t_wordNode.p_GameLetterNodes();
				for(int t_j=0;t_j<t_letterNodes.p_Length();t_j=t_j+1){
					c_NodeGameLetter t_letterNode=t_letterNodes.p_Get8(t_j);
					t_letterNode.p_GlobalZ(12);
					if(t_letterNode.p_GetRevealed()==false){
						t_letterNode.p_BgNode().p_Alpha2((float)0.7);
						t_letterNode.p_BgNode().p_Color2((int)16777215L);
					}
				}
			}
		}
		c_NodeGameBounties t_bountiesNode=t_wordsNode.p_BountiesNode2();
		this.m_bountyNode=t_bountiesNode;
		if(this.m_bountyNode!=null){
			this.m_bountyNode.p_GlobalZ(13);
		}
		return 0;
	}
}
