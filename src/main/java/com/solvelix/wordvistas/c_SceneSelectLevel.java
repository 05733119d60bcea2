/*
 * Builds and runs the level-picker screen for one level set, laying out a grid of level nodes and
 * launching the chosen level. The constructor lays out the panels through p_SetupPanels, applies
 * the set's colours and calls p_SetupLevels, which styles each node as locked, current or
 * completed from the player's unlocked index. Taps arrive in p_OnNodeAction, keys in
 * p_OnKeyboardInput and watched events in p_OnEvent; all three can open another scene. The
 * transition callbacks stagger node animations and set m_transitionTimer, which p_OnUpdate2 counts
 * down. m_done stops any second hand-off once a scene change has started.
 */
package com.solvelix.wordvistas;

class c_SceneSelectLevel extends c_AppFadeScene{
	c_IntEnStack m_crossPromoIndexes = null;
	int m_setId = 0;
	c_GameLevelSet m_set = null;
	/**
	 * Holds the c_GameLevels.m_Version seen at the last layout; p_OnUpdate2 restyles the nodes
	 * when the global version moves past it.
	 */
	int m_setVersion = 0;
	/**
	 * Zero-based index of the player's current level in this set, refreshed by p_SetupLevels;
	 * indexes above it are locked and cannot be launched.
	 */
	int m_levelUnlocked = 0;
	/**
	 * Becomes true once the scene has started handing off to another scene, after which node
	 * actions and events are ignored.
	 */
	boolean m_done = false;
	c_SceneTutorialLevels m_levelsTutorial = null;
	/**
	 * Seconds left in the running transition; both completion checks report done once it reaches
	 * zero or below.
	 */
	float m_transitionTimer = .0f;
	public c_SceneSelectLevel(){
	}
	/**
	 * Panels must exist before p_AutoGenScene and the tag lookups below, so p_SetupPanels runs
	 * first; the scene is registered with the engine only after the nodes are styled.
	 */
	public final c_SceneSelectLevel m_SceneSelectLevel_new(int t_setId){
		super.m_AppFadeScene_new("select level");
		this.m_crossPromoIndexes = c_AppMain.m_GetCrossPromoIndexes(3,true,-1);
		this.m_setId = t_setId;
		this.m_set = c_GameLevels.m_GetSet(t_setId);
		p_SetupPanels();
		p_AutoGenScene();
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		p_ResizeDialogBg(p_GetMRectangle(2,true));
		// Subscribes to the two events handled in p_OnEvent: 10003 returns to set selection and
		// 10015 restyles the level nodes.
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10015);
		// Tag 11 names both the header banner image and its label; the accessor type picks which
		// one.
		p_GetMLabel(11,true).p_Text2(this.m_set.m_DisplayName.toUpperCase());
		if(this.m_set.m_BgImage.length()!=0){
			p_GetMImage(1,true).p_ImageName2(this.m_set.m_BgImage);
		}
		p_GetMRectangle(2,true).p_Color2(this.m_set.m_BgColor);
		p_GetMRectangle(2,true).p_Alpha2(this.m_set.m_BgOpacity);
		p_GetMSlicedImage(11,true).p_Color2(this.m_set.m_ColorLevelsFrom);
		p_GetMLabel(11,true).p_Color2(this.m_set.m_TitleColor);
		p_GetMSlicedImage(200,true).p_Alpha2(this.m_set.m_BgMidOpacity);
		if(c_AppData.m_Player2().p_GetLevelUnlocked(this.m_set.m_Id)+1<=this.m_set.p_GetLevelCount()){
		}else{
			this.m_set.p_GetLevelCount();
		}
		p_SetupLevels();
		c_EngineApp.m_AddScene(this);
		p_IsMainScene2(true);
		return this;
	}
	public final c_SceneSelectLevel m_SceneSelectLevel_new2(){
		super.m_AppFadeScene_new2();
		return this;
	}
	public final int p_CloseTutorial(){
		if(this.m_levelsTutorial!=null){
			this.m_levelsTutorial.p_Close();
			this.m_levelsTutorial=null;
		}
		return 0;
	}
	public final boolean p_IsTransitionInCompleted(){
		return this.m_transitionTimer<=.0f;
	}
	public final boolean p_IsTransitionOutCompleted(){
		return this.m_transitionTimer<=.0f;
	}
	/**
	 * A second back press after a hand-off is refused only once the transition has ended; during
	 * the transition it still closes any tutorial and opens set selection again.
	 */
	public final boolean p_OnBack(){
		if(this.m_done && !p_IsTransitioning()){
			return false;
		}
		p_CloseTutorial();
		new c_SceneSelectSet().m_SceneSelectSet_new(true);
		this.m_done=true;
		return true;
	}
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_arg0,c_EventData t_arg1){
		if(this.m_done){
			return 0;
		}
		if(t_event==10003){
			new c_SceneSelectSet().m_SceneSelectSet_new(true);
		}else{
			if(t_event==10015){
				p_SetupLevels();
			}
		}
		return 0;
	}
	/**
	 * Popups are allowed only while no levels tutorial is open and the scene accepts touches.
	 */
	public final boolean p_OnIsPopupOkay(){
		return this.m_levelsTutorial==null && p_GetTouchable();
	}
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("T")==0 || t_key.compareTo("t")==0){
			this.m_levelsTutorial = new c_SceneTutorialLevels().m_SceneTutorialLevels_new(this);
		}else{
			if(t_key.compareTo("N")==0 || t_key.compareTo("n")==0 || t_key.compareTo("B")==0 || t_key.compareTo("b")==0){
			}else{
				if((t_key.compareTo("P")==0 || t_key.compareTo("p")==0)){
				}else{
					// Enter acts like tapping the current unlocked level's button, so it runs the
					// same checks in p_OnNodeAction.
					if(t_key.compareTo("enter")==0){
						p_OnNodeAction(310,null,c_EventData.m_Create2(this.m_levelUnlocked));
					}
				}
			}
		}
		return false;
	}
	/**
	 * Tag 310 is each level node's button, and its data carries the level index written by
	 * p_SetupLevels; any index above m_levelUnlocked is ignored.
	 */
	public final int p_OnNodeAction(int t_index,c_EventData t_sender,c_EventData t_data){
		if(this.m_done){
			return 0;
		}
		if(t_index==310 && t_data.p_GetInt3()<=this.m_levelUnlocked){
			p_CloseTutorial();
			c_GameLevel t_lvl=this.m_set.p_GetLevel2(t_data.p_GetInt3());
			// Onboarding moves from step 10 to 11 or from 12 to 13 only when the first level of
			// game 2 or game 3 is opened while still not unlocked.
			if(c_AppData.m_GetOnboardingStep()==10 && this.m_set.m_GameId==2 && t_lvl.m_Id==0 && !t_lvl.p_IsUnlocked()){
				c_AppData.m_SetOnboardingStep(11);
			}else{
				if(c_AppData.m_GetOnboardingStep()==12 && this.m_set.m_GameId==3 && t_lvl.m_Id==0 && !t_lvl.p_IsUnlocked()){
					c_AppData.m_SetOnboardingStep(13);
				}
			}
			new c_SceneGame().m_SceneGame_new(t_lvl,false,false,false,true);
			c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
			// Set after the game scene is created so that further taps or keys cannot launch a
			// second game.
			this.m_done=true;
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		p_ResizeDialogBg(p_GetMRectangle(2,true));
		return 0;
	}
	public final int p_OnTransitionIn(){
		c_AppMain.m_SetMusic("music_menu");
		c_SoundManager.m_DelaySound("ui_slide_in",.1f,0,0,false,0,null,null);
		c_IconBar.m_SetSmallLogo(true,.3f);
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(78,false);
		p_GetMImage(1,true).p_FadeIn(.25f,false);
		p_GetMRectangle(500,true).p_FadeIn(.25f,false);
		p_GetMRectangle(2,true).p_FadeIn(.25f,false);
		int t_levels=this.m_set.p_GetLevelCount();
		p_GetMSlicedImage(11,true).p_FadeIn(.5f,false);
		p_GetMSlicedImage(200,true).p_FadeIn(.5f,false);
		float t_delay=.0f;
		// Each node pops in 0.015 s after the previous one; with 12 levels the last starts at
		// 0.165 s, and the current level's pulse begins 0.45 s after its own pop-in.
		for(int t_i=0;t_i<this.m_set.p_GetLevelCount();t_i=t_i+1){
			c_BaseNode t_node=p_GetMNode(t_i+220,true);
			t_node.p_RemoveAllActions();
			t_node.p_Bloop(.4f,256).p_Delayed(t_delay);
			if(t_i==this.m_levelUnlocked){
				c_PulseAction.m_CreatePulseAction2(t_node,0,1.05f,1.0f,16777215,393216).p_Delayed(.45f+t_delay);
			}
			t_delay+=.015f;
		}
		this.m_transitionTimer=.3f;
		return 0;
	}
	public final int p_OnTransitionOut(){
		p_GetMImage(1,true).p_FadeIn(.15f,false);
		p_GetMRectangle(500,true).p_FadeIn(.15f,false);
		int t_levels=this.m_set.p_GetLevelCount();
		float t_delay=.0f;
		// Nodes leave in reverse order with the same 0.015 s stagger; the tray and header fade
		// over the total stagger plus 0.25 s.
		for(int t_i=this.m_set.p_GetLevelCount()-1;t_i>=0;t_i=t_i+-1){
			c_BaseNode t_node=p_GetMNode(t_i+220,true);
			t_node.p_ShrinkOut(.25f,0).p_Delayed(t_delay);
			t_node.p_FadeOut(.25f,false,false,0).p_Delayed(t_delay);
			t_delay+=.015f;
		}
		p_GetMSlicedImage(11,true).p_FadeOut(t_delay+.25f,false,false,0);
		p_GetMSlicedImage(200,true).p_FadeOut(t_delay+.25f,false,false,0);
		// Transition time is the total stagger but never less than 0.3 s: 12 levels give 0.18 s,
		// raised to 0.3, while 24 levels give 0.36 s.
		this.m_transitionTimer=t_delay;
		if(t_delay<.3f){
			this.m_transitionTimer=.3f;
		}
		return 0;
	}
	public final int p_OnTransitionStart(){
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_transitionTimer>.0f){
			this.m_transitionTimer=this.m_transitionTimer-t_dt;
		}
		// Restyling waits until p_TransitionState() returns 5, so a version change during a
		// transition is picked up on a later frame.
		if(c_GameLevels.m_Version!=this.m_setVersion && p_TransitionState()==5){
			this.m_setVersion=c_GameLevels.m_Version;
			p_GetMSlicedImage(11,true).p_Color2(this.m_set.m_ColorLevelsFrom);
			p_GetMLabel(11,true).p_Color2(this.m_set.m_TitleColor);
			p_GetMSlicedImage(200,true).p_Alpha2(this.m_set.m_BgMidOpacity);
			p_SetupLevels();
		}
		// Drops the reference once the tutorial reports it has finished, which re-enables popups
		// through p_OnIsPopupOkay.
		if(this.m_levelsTutorial!=null && this.m_levelsTutorial.p_Finished()){
			this.m_levelsTutorial=null;
		}
		return 0;
	}
	/**
	 * Styles node 220+i for each level i, skipping any index whose level or node is null; the
	 * button gets i as its user int so taps can find the level again.
	 */
	public final int p_SetupLevels(){
		this.m_levelUnlocked=c_AppData.m_Player2().p_GetLevelUnlocked(this.m_set.m_Id);
		int t_count=this.m_set.p_GetLevelCount();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_BaseNode t_node=p_GetMNode(t_i+220,true);
			c_GameLevel t_lvl=this.m_set.p_GetLevel2(t_i);
			if(t_lvl==null || t_node==null){
				continue;
			}
			int t_c=t_lvl.p_GetColor2();
			t_node.p_GetMButton(310,true).p_UserInt(t_i);
			// Locked levels show the lock art in the set's lock colour and hide both game boards
			// and the ring.
			if(t_i>this.m_levelUnlocked){
				p_GetMGameBoard2(t_node,360,true).p_Visible(false);
				p_GetMGameBoard2(t_node,370,true).p_Visible(false);
				t_node.p_GetMImage(340,true).p_Visible(false);
				t_node.p_GetMImage(330,true).p_ImageName2("level_node_locked");
				t_node.p_GetMImage(320,true).p_ImageName2("level_node_locked_s");
				t_node.p_GetMImage(330,true).p_Color2(t_lvl.m_Set.m_ColorLevelLock);
				t_node.p_GetMLabel(390,true).p_Color2(t_lvl.m_Set.m_ColorLevelText);
				t_node.p_RemoveAllActions();
			}else{
				// The current level shows the large board 370 and the ring, and is the only node
				// given a pulse action here.
				if(t_i==this.m_levelUnlocked){
					p_GetMGameBoard2(t_node,360,true).p_Visible(false);
					p_GetMGameBoard2(t_node,370,true).p_Visible(true);
					p_GetMGameBoard2(t_node,370,true).p_Level2(t_lvl);
					p_GetMGameBoard2(t_node,370,true).p_Color2(t_lvl.m_Set.m_CurrentTextColor);
					t_node.p_GetMImage(330,true).p_Color2(t_lvl.m_Set.m_CurrentLevelColor);
					t_node.p_GetMImage(330,true).p_ImageName2("level_node_current");
					t_node.p_GetMImage(320,true).p_ImageName2("level_node_current_s");
					t_node.p_GetMLabel(390,true).p_Color2(t_lvl.m_Set.m_CurrentNumColor);
					t_node.p_GetMImage(340,true).p_Visible(true);
					t_node.p_RemoveAllActions();
					c_PulseAction.m_CreatePulseAction2(t_node,0,1.05f,1.0f,16777215,393216);
				}else{
					p_GetMGameBoard2(t_node,360,true).p_Visible(true);
					p_GetMGameBoard2(t_node,360,true).p_Level2(t_lvl);
					p_GetMGameBoard2(t_node,360,true).p_Color2(t_lvl.m_Set.m_ColorLevelText);
					p_GetMGameBoard2(t_node,370,true).p_Visible(false);
					t_node.p_GetMImage(340,true).p_Visible(false);
					t_node.p_GetMImage(330,true).p_Color2(t_c);
					t_node.p_GetMImage(330,true).p_ImageName2("level_node");
					t_node.p_GetMImage(320,true).p_ImageName2("level_node_s");
					t_node.p_GetMLabel(390,true).p_Color2(t_lvl.m_Set.m_ColorLevelNum);
					t_node.p_RemoveAllActions();
				}
			}
			// Displays the level's Id plus one, so Id 0 shows as "1".
			t_node.p_GetMLabel(390,true).p_Text2(String.valueOf(t_lvl.m_Id+1));
		}
		return 0;
	}
	public final int p_SetupPanels(){
		int t_count=this.m_set.p_GetLevelCount();
		int t_cols=4;
		// Rows always assume four columns, so the grid can hold more cells than there are levels:
		// 7 levels give 2 rows of 4, or 8 cells.
		int t_rows=(t_count+3)/4;
		if(t_count<4){
			t_cols=t_count;
		}else{
			// Sets of 5, 6 or 9 levels use three columns: 9 gives 3 rows of 3, and 5 gives 2 rows
			// of 3.
			if(t_count<5 || t_count>6){
				if(t_count==9){
					t_cols=3;
				}
			}else{
				t_cols=3;
			}
		}
		c_Panel t_pnl=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_pnl,.0f,.0f,640.0f,1136.0f,126,1,"",-1,.0f,.0f,1.0f,1.0f).p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMRectanglePanel(t_pnl,.0f,.0f,640.0f,1200.0f,0,2,16777215).p_Visible(false);
		c_Panel t_cont=c_Panel.m_AddMNodePanel(t_pnl,.0f,78.0f,560.0f,800.0f,410,100).p_LocalZ(2);
		float t_y=105.0f;
		// Each cell is 140 units square and the first 105 units are kept for the header, so 9
		// levels make a 420 by 525 panel.
		int t_temp=t_cols*140;
		float t_w=(float)(t_temp);
		int t_temp2=t_rows*140+105;
		float t_h=(float)(t_temp2);
		c_Panel t_levels=c_Panel.m_AddMNodePanel(t_cont,.0f,.0f,t_w,t_h,6174,210);
		c_Panel.m_AddMSlicedImagePanel(t_levels,.0f,105.0f,t_w,t_h-105.0f,26,200,"level_node_tray",0,.5f,.5f,1.0f,1.0f,16777215).p_Anchor(.5f,.5f).p_LocalZ(-1).p_Visible(false);
		c_Panel t_header=c_Panel.m_AddMSlicedImagePanel(t_levels,.0f,0.0f,(float)(t_temp-44),105.0f,250,11,"set_banner",0,.5f,.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(.5f,.75f);
		c_Panel.m_AddMLabelPanel(t_header,.0f,.0f,t_w,64.0f,30,11,"","hdr",64.0f,16777215,0,0,false,false);
		if(t_count>0){
			// The template itself is tag 220 at the first cell, (0, 105); the loop below therefore
			// skips id 0 and copies the template for tags 221 upward.
			c_Panel t_template=c_Panel.m_AddMNodePanel(t_levels,.0f,105.0f,140.0f,140.0f,96,220).p_Anchor(.5f,.5f).p_Visible(false);
			c_Panel.m_AddMButtonPanel(t_template,.0f,.0f,135.0f,135.0f,30,310,"","",false,.0f,false);
			c_Panel.m_AddMImagePanel(t_template,.0f,.0f,140.0f,140.0f,30,320,"level_node_s",-1,.0f,.0f,1.0f,1.0f);
			c_Panel.m_AddMImagePanel(t_template,.0f,.0f,140.0f,140.0f,30,330,"level_node",-1,.0f,.0f,1.0f,1.0f);
			c_Panel.m_AddMImagePanel(t_template,.0f,.0f,140.0f,140.0f,30,340,"level_node_ring",-1,.0f,.0f,1.0f,1.0f).p_Visible(false).p_Anchor(.5f,.5f);
			c_Panel t_ck=t_template;
			c_AppScene.m_AddMGameBoardPanel(t_ck,.0f,.0f,116.0f,116.0f,30,360);
			c_AppScene.m_AddMGameBoardPanel(t_ck,.0f,.0f,140.0f,140.0f,30,370);
			c_Panel.m_AddMLabelPanel(t_template,-1.5f,-0.5f,70.0f,70.0f,30,390,"","num",26.0f,13421772,0,0,false,false);
			int t_id=0;
			for(int t_y2=0;t_y2<t_rows;t_y2=t_y2+1){
				float t_x=.0f;
				for(int t_x2=0;t_x2<t_cols;t_x2=t_x2+1){
					if(t_id>0){
						// Cell origins step 140 units across and down from (0, 105).
						c_Panel t_nodePanel=c_Panel.m_AddMNodePanel(t_levels,t_x,t_y,140.0f,140.0f,96,t_id+220).p_AddTemplate(t_template,true).p_Anchor(.5f,.5f).p_Visible(false);
					}
					t_id=t_id+1;
					t_x+=140.0f;
				}
				t_y+=140.0f;
			}
		}
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		c_Panel.m_AddMRectanglePanel(t_pnl,.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,500,0).p_Alpha2(.0f).p_Visible(false);
		p_SizeToScreen(.0f);
		// Records the version the layout was built from, which p_OnUpdate2 compares against.
		this.m_setVersion=c_GameLevels.m_Version;
		return 0;
		
	}
}
