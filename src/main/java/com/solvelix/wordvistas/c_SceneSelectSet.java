/*
 * Shows the game's level groups as rows of a scrolling list, with each row showing progress and up
 * to five of the group's sets as buttons, and opens a set's game or level list when one is tapped.
 * The constructor builds the row templates in p_SetupPanels, preloads every group background image
 * and registers the scene. At transition start the player's unlocked and animated-from set ids are
 * read, which can mark one group as completed and another as newly reached. p_OnTransitionIn then
 * picks the timer length and sounds and builds the list through p_SetupList, and the list calls
 * p_ListSetupItem for each row. After that the animation markers are cleared so the unlock
 * animation plays once, and m_done blocks further input once the scene has navigated away.
 */
package com.solvelix.wordvistas;

class c_SceneSelectSet extends c_AppFadeScene{
	/**
	 * When true, picking a set never starts a game directly; p_OnNodeAction always opens the level
	 * list instead.
	 */
	boolean m_fromLevels;
	c_ListNode m_list;
	/**
	 * Indexes handed to c_AppMain to get each promoted app's id and banner for the footer buttons
	 * 400+i.
	 */
	c_IntEnStack m_crossPromoIndexes;
	public c_SceneSelectSet m_SceneSelectSet_new(boolean fromLevels){
		super.m_AppFadeScene_new("select set");
		m_fromLevels=fromLevels;
		// Must be fetched before p_SetupPanels, whose footer loop reads this stack's length and
		// entries.
		m_crossPromoIndexes=c_AppMain.m_GetCrossPromoIndexes(3,true,-1);
		p_SetupPanels();
		p_AutoGenScene();
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10015);
		// Looked up only after p_AutoGenScene, which creates the list node 200 from the panels
		// built above.
		m_list=p_GetMList(200,true);
		p_ResizeDialogBg(m_list);
		c_SoundManager.m_PreloadSound("level_category_unlock_full",0,false);
		c_SoundManager.m_PreloadSound("level_pack_unlock",0,false);
		int t_num=c_GameLevels.m_GetGroupCount();
		// Each non-excluded group's image gets one use pushed here; p_OnDestroy pops exactly
		// these, and p_Loaded waits for all of them.
		for(int t_i=0;t_i<t_num;t_i=t_i+1){
			c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(t_i);
			if(t_group!=null && !t_group.p_Excluded()){
				c_EnImage t_enImage=c_ImageManager.m_GetEnImage(t_group.m_BgImage,false,true);
				t_enImage.p_PushUse();
				m_preLoadedImages.p_Push200(t_enImage);
			}
		}
		c_EngineApp.m_AddScene(this);
		p_IsMainScene2(true);
		// Records the level data version so p_OnUpdate2 can rebuild the list when it changes.
		m_setVersion=c_GameLevels.m_Version;
		return this;
	}
	c_SceneTutorialSets m_setsTutorial;
	/**
	 * Does nothing when no tutorial is open; otherwise closes it and drops the reference so
	 * p_OnIsPopupOkay and set taps are no longer limited.
	 */
	public int p_CloseTutorial(){
		if(m_setsTutorial!=null){
			m_setsTutorial.p_Close();
			m_setsTutorial=null;
		}
		return 0;
	}
	public int p_DoCrossPromo(int t_appIndex){
		c_AppAnalytics.m_OnCrossPromo("itemSelected",-1,c_CrossPromo.m_GetAppName(t_appIndex)+"_banner","level_list");
		c_CrossPromo.m_OpenAppStore(t_appIndex,4,"list_banner");
		return 0;
	}
	/**
	 * Both completion checks read the same timer, which p_OnTransitionIn or p_OnTransitionOut sets
	 * and p_OnUpdate2 counts down.
	 */
	public boolean p_IsTransitionInCompleted(){
		return m_transitionTimer<=.0f;
	}
	public boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=.0f;
	}
	public c_ListNode p_List(){
		return m_list;
	}
	/**
	 * Only fresh items of type 210 (group rows) are filled in; reused items and the header and
	 * footer items are returned untouched. t_index is used directly as a position in m_groups.
	 */
	public int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_typeId2,boolean t_reused){
		if(t_reused || t_typeId2!=210){
			return 0;
		}
		c_GameLevelGroup t_group=m_groups.p_Get8(t_index);
		if(t_group==null){
			return 0;
		}
		// The completed group's row is lifted to local z 1 while its banner 380, which sits at y
		// -85 outside the row, is shown.
		if(t_group==m_groupCompleted){
			t_item.p_LocalZ(1);
		}
		t_item.p_GetMImage(220,true).p_ImageName2(t_group.m_BgGradientImage);
		t_item.p_GetMImage(230,true).p_ImageName2(t_group.m_BgImage);
		t_item.p_GetMImage(230,true).p_Alpha2(t_group.m_BgOpacity);
		t_item.p_GetMLabel(250,true).p_Text2(t_group.m_DisplayName.toUpperCase());
		// Called with -1; the result counts as the progress of the set whose id equals
		// m_setUnlocked.
		int t_levelUnlocked=c_AppData.m_Player2().p_GetLevelUnlocked(-1);
		c_EnStack170 t_setStack=new c_EnStack170().m_EnStack_new();
		boolean t_hasUnlocked=false;
		int t_levelUnlockedAmount=0;
		int t_levelAmount=0;
		int t_setUnlockedAmount=0;
		int t_setCount=t_group.p_GetSetCount();
		// Sums levels over the non-excluded sets. Example: sets 4, 5 and 6 with 10 levels each,
		// m_setUnlocked 5 and t_levelUnlocked 3 give 10+3 = 13 of 30. t_setUnlockedAmount counts
		// every kept set, locked ones too, and t_hasUnlocked turns true only for a set id at or
		// below m_setUnlocked.
		for(int t_i=0;t_i<t_setCount;t_i=t_i+1){
			c_GameLevelSet t_set=t_group.p_GetSet2(t_i);
			if(t_set==null || t_set.p_Excluded()){
				continue;
			}
			t_setStack.p_Push1286(t_set);
			t_setUnlockedAmount+=1;
			t_levelAmount+=t_set.p_GetLevelCount();
			if(t_set.m_Id<m_setUnlocked){
				t_levelUnlockedAmount+=t_set.p_GetLevelCount();
			}else if(t_set.m_Id==m_setUnlocked){
				t_levelUnlockedAmount+=t_levelUnlocked;
			}else{
				continue;
			}
			t_hasUnlocked=true;
		}
		// A group with no reachable set gets the 0.75-alpha overlay 240, a recoloured name and an
		// empty status label.
		if(!t_hasUnlocked){
			t_item.p_GetMRectangle(240,true).p_Visible(true);
			t_item.p_GetMLabel(250,true).p_Color2(bb_enif.g_EnIf2(t_group.m_ColorSetDarkText,t_group.m_ColorSetsFrom,t_group.m_ColorSetsTo));
			t_item.p_GetMLabel(270,true).p_Text2("");
		}else{
			c_LabelNode t_statusLabel=t_item.p_GetMLabel(270,true);
			if(t_levelUnlockedAmount>=t_levelAmount){
				t_statusLabel.p_FontName2("txt");
				t_item.p_GetMLabel(270,true).p_Text2("COMPLETE");
				if(t_group==m_groupCompleted){
					t_item.p_GetMSlicedImage(380,true).p_Color2(c_ColorRGB.m_Mix2(t_group.m_ColorSetsFrom,t_group.m_ColorSetsTo,0.5f));
					t_item.p_GetMLabel(380,true).p_Color2(t_group.m_ColorSetText);
					t_item.p_GetMLabel(380,true).p_Text2(t_group.m_DisplayName+" COMPLETE!");
				}
			}else{
				t_statusLabel.p_FontName2("num");
				t_item.p_GetMLabel(270,true).p_Text2(""+String.valueOf(t_levelUnlockedAmount)+" / "+String.valueOf(t_levelAmount));
			}
		}
		// Capped at five because each row has only the five set buttons 300 to 304.
		if(t_setUnlockedAmount>5){
			t_setUnlockedAmount=5;
		}
		if(t_setUnlockedAmount>0){
			c_SlicedImageNode t_slicedImage=t_item.p_GetMSlicedImage(260,true);
			float t_width=t_slicedImage.p_ManagedPanel2().p_Width();
			float t_vWidth=t_item.p_GetMButton(300,true).p_Width();
			// The tray grows by one button width per extra set; with 3 sets it is its base width
			// plus 2 button widths.
			t_slicedImage.p_Width2(t_width+t_vWidth*(float)(t_setUnlockedAmount-1));
			t_slicedImage.p_Alpha2(t_group.m_BgTrayOpacity);
			t_item.p_GetMNode(330,true).p_Visible(false);
			// Anchors start at (n-1)*0.5+0.5 and drop by 1 per button, so buttons sit one width
			// apart around the node's centre; for n = 3 they are 1.5, 0.5 and -0.5.
			float t_rx=(float)(t_setUnlockedAmount-1)*0.5f+0.5f;
			for(int t_i2=0;t_i2<t_setUnlockedAmount;t_i2=t_i2+1){
				c_GameLevelSet t_set2=t_setStack.p_Get8(t_i2);
				c_ButtonNode t_setButton=t_item.p_GetMButton(t_i2+300,true);
				t_setButton.p_SetAnchor(t_rx,.5f);
				t_setButton.p_Visible(true);
				t_setButton.p_UserInt(t_set2.m_Id);
				// Sets already passed (below the animated-from id, or below the unlocked id when a
				// group was completed) show full size with name and no lock; the one branch below
				// enlarges the current set, and the last branch shrinks locked sets and shows
				// their lock.
				if(t_set2.m_Id<m_setAnimated || m_groupCompleted!=null && t_set2.m_Id<m_setUnlocked){
					t_setButton.p_GetMImage(310,true).p_SetScale(1.0f,1.0f);
					t_setButton.p_GetMImage(320,true).p_SetScale(1.0f,1.0f);
					t_setButton.p_GetMImage(350,true).p_Visible(false);
					t_setButton.p_GetMImage(320,true).p_Color2(t_set2.p_GetColor2());
					t_setButton.p_GetMLabel(340,true).p_Text2(t_set2.m_DisplayName.toUpperCase());
					t_setButton.p_GetMLabel(340,true).p_Color2(t_group.m_ColorSetText);
					// ribbon marks the last shown set
					if(t_i2==t_setUnlockedAmount-1){
						t_setButton.p_GetMImage(370,true).p_Visible(true);
					}
				}else if(t_set2.m_Id==m_setAnimated){
					t_setButton.p_GetMImage(310,true).p_SetScale(1.1176f,1.1176f);
					t_setButton.p_GetMImage(320,true).p_SetScale(1.1176f,1.1176f);
					t_setButton.p_GetMImage(350,true).p_Visible(false);
					// The ring 330 is placed on the current set only when no group change is being
					// animated.
					if(m_groupAnimated==null && m_groupCompleted==null){
						t_item.p_GetMNode(330,true).p_Visible(true);
						t_item.p_GetMNode(330,true).p_SetAnchor(t_rx,.5f);
					}
					t_setButton.p_GetMImage(320,true).p_Color2(16777215);
					t_setButton.p_GetMLabel(340,true).p_Text2(t_set2.m_DisplayName.toUpperCase());
					t_setButton.p_GetMLabel(340,true).p_Color2(bb_enif.g_EnIf2(t_group.m_ColorSetDarkText,t_group.m_ColorSetsFrom,t_set2.p_GetColor2()));
				}else{
					t_setButton.p_GetMImage(310,true).p_SetScale(0.8118f,0.8118f);
					t_setButton.p_GetMImage(320,true).p_SetScale(0.8118f,0.8118f);
					t_setButton.p_GetMImage(350,true).p_Visible(true);
					t_setButton.p_GetMImage(350,true).p_Color2(t_group.m_ColorSetLock);
					t_setButton.p_GetMImage(320,true).p_Color2(t_set2.p_GetColor2());
					t_setButton.p_GetMLabel(340,true).p_Text2("");
				}
				// When the ids differ an unlock plays: the old current set shrinks back after 1.5
				// s with particles at 1.2 s, while the new set's lock turns away at 1.8 s (3.2 s
				// when a new group was reached), and 0.6 s later the ring moves over, the set
				// grows and its name fades in. With no group change the pulses land at 2.8 s and
				// the tutorial at 2.9 s.
				if(m_setAnimated!=m_setUnlocked){
					if(t_set2.m_Id==m_setAnimated){
						if(m_groupAnimated==null && m_groupCompleted==null){
							t_setButton.p_GetMParticle(360,true).p_Visible(true);
							float t_delay=1.2f;
							t_setButton.p_GetMParticle(360,true).p_DelayFX(t_delay);
							t_setButton.p_GetMParticle(360,true).p_Detached2(false);
							c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(310,true),1.0f,1.0f,0.4f,2).p_Delayed(1.5f);
							c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(320,true),1.0f,1.0f,0.4f,2).p_Delayed(1.5f);
							c_TintAction.m_CreateTintAction2(t_setButton.p_GetMImage(320,true),t_set2.p_GetColor2(),0.4f,65538).p_Delayed(1.5f);
							c_TintAction.m_CreateTintAction2(t_setButton.p_GetMLabel(340,true),t_group.m_ColorSetText,0.4f,65538).p_Delayed(1.5f);
						}
					}else if(t_set2.m_Id==m_setUnlocked){
						float t_delay2=bb_enif.g_EnIf3(m_groupAnimated!=null,3.2f,1.8f);
						c_RotationAction.m_CreateRotationAction2(t_setButton.p_GetMImage(350,true),137.0f,0.4f,4).p_Delayed(t_delay2);
						t_delay2+=0.6f;
						c_OffsetAction.m_CreateOffsetAction2(t_item.p_GetMNode(330,true),t_rx,0.5f,0.4f,2).p_Delayed(t_delay2);
						c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(310,true),1.1176f,1.1176f,0.4f,2).p_Delayed(t_delay2);
						c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(320,true),1.1176f,1.1176f,0.4f,2).p_Delayed(t_delay2);
						c_TintAction.m_CreateTintAction2(t_setButton.p_GetMImage(320,true),16777215,0.4f,65538).p_Delayed(t_delay2);
						t_setButton.p_GetMLabel(340,true).p_Text2(t_set2.m_DisplayName.toUpperCase());
						t_setButton.p_GetMLabel(340,true).p_Color2(t_set2.p_GetColor2());
						t_setButton.p_GetMLabel(340,true).p_Visible(false);
						t_setButton.p_GetMLabel(340,true).p_FadeIn(0.4f,false).p_Delayed(t_delay2);
						t_setButton.p_GetMImage(350,true).p_FadeOut(0.4f,false,false,0).p_Delayed(t_delay2);
						if(m_groupAnimated!=null){
							t_item.p_GetMNode(330,true).p_FadeIn(0.4f,false).p_Delayed(t_delay2);
							t_item.p_GetMNode(330,true).p_SetAnchor(t_rx,.5f);
							t_item.p_GetMImage(330,true).p_Pulse(0.25f,1.25f,0).p_Delayed(t_delay2);
						}
						c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(330,true),0,1.05f,1.0f,16777215,393216).p_Delayed(t_delay2+0.4f);
						c_PulseAction.m_CreatePulseAction2(t_setButton.p_GetMNode(307,true),0,1.05f,1.0f,16777215,393216).p_Delayed(t_delay2+0.4f);
						// Tutorial 32 is marked done before it is created, and only for a newly
						// unlocked set with game id 2, so it opens at most once.
						if(((c_AppData.m_NeedTutorial(32))!=0)){
							c_GameLevelSet t_tutSet=c_GameLevels.m_GetSet(m_setUnlocked);
							if(t_tutSet!=null && t_tutSet.m_GameId==2){
								c_AppData.m_SetTutorialDone(32);
								m_setsTutorial=new c_SceneTutorialSets().m_SceneTutorialSets_new(this,t_setButton,t_item.p_GetMImage(330,true),t_delay2+0.5f);
							}
						}
					}
				}else if(t_item.p_GetMNode(330,true).p_Visible2() && p_TransitionState()!=4){
					c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(330,true),0,1.05f,1.0f,16777215,393216);
				}
				t_rx+=-1.0f;
			}
		}else{
			t_item.p_GetMSlicedImage(320,true).p_Visible(false);
		}
		// In transition state 4 the row fades and bloops in, with each button delayed 0.05 s more
		// than the previous one.
		if(p_TransitionState()==4){
			t_item.p_Visible(false);
			t_item.p_FadeIn(0.25f,false);
			t_item.p_GetMSlicedImage(260,true).p_Visible(false);
			t_item.p_GetMSlicedImage(260,true).p_FadeIn(0.25f,false);
			t_item.p_GetMLabel(250,false).p_Visible(false);
			t_item.p_GetMLabel(250,false).p_FadeIn(0.25f,false);
			if(t_item.p_GetMNode(330,true).p_Visible2()){
				t_item.p_GetMNode(330,true).p_Visible(false);
				t_item.p_GetMNode(330,true).p_FadeIn(0.25f,false);
			}
			// In the completed group the banner bloops in after the buttons and fades at 2.7 s,
			// and the status label appears at 1.4 s.
			if(t_group==m_groupCompleted){
				t_item.p_GetMSlicedImage(380,true).p_Bloop(0.4f,256).p_Delayed(0.4f+(float)(t_setUnlockedAmount)*0.05f);
				t_item.p_GetMSlicedImage(380,true).p_FadeOut(0.25f,false,false,0).p_Delayed(2.7f);
				t_item.p_GetMLabel(270,true).p_Visible(false);
				t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256).p_Delayed(1.4f);
			}else if(t_group==m_groupAnimated){
				t_item.p_GetMRectangle(240,true).p_Visible(true);
				t_item.p_GetMRectangle(240,true).p_FadeOut(0.25f,false,false,0).p_Delayed(2.15f);
				t_item.p_GetMLabel(250,true).p_Color2(bb_enif.g_EnIf2(t_group.m_ColorSetDarkText,t_group.m_ColorSetsFrom,t_group.m_ColorSetsTo));
				c_TintAction.m_CreateTintAction2(t_item.p_GetMLabel(250,true),16777215,0.25f,65538).p_Delayed(2.15f);
				t_item.p_GetMNode(260,true).p_Pulse(0.5f,1.1f,0).p_Delayed(2.6f);
				t_item.p_GetMLabel(270,true).p_Visible(false);
				t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256).p_Delayed(2.9f);
			}else{
				t_item.p_GetMLabel(270,true).p_Visible(false);
				t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256);
			}
			for(int t_i3=0;t_i3<t_setUnlockedAmount;t_i3=t_i3+1){
				c_BaseNode t_node=t_item.p_GetMButton(300+t_i3,true).p_GetMNode(307,false);
				t_node.p_Visible(false);
				t_node.p_Bloop(0.4f,256).p_Delayed((float)(t_i3)*0.05f);
				c_GameLevelSet t_set3=t_setStack.p_Get8(t_i3);
				// Only when nothing is being animated does the current set pulse together with the
				// ring, just after its own bloop.
				if(t_set3.m_Id==m_setUnlocked && t_set3.m_Id==m_setAnimated){
					c_PulseAction.m_CreatePulseAction2(t_node,0,1.05f,1.0f,16777215,393216).p_Delayed(0.45f+(float)(t_i3)*0.05f);
					c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(330,true),0,1.05f,1.0f,16777215,393216).p_Delayed(0.45f+(float)(t_i3)*0.05f);
				}
				// The ribbon is visible only on the last shown passed set; in a completed group it
				// drops in from triple scale at 1.0 s.
				if(t_node.p_GetMImage(370,true).p_Visible2()){
					t_node.p_GetMImage(370,true).p_Visible(false);
					if(t_group==m_groupCompleted){
						t_node.p_GetMImage(370,true).p_SetScale(3.0f,3.0f);
						t_node.p_GetMImage(370,true).p_FadeIn(0.25f,false).p_Delayed(1.0f);
						c_ScaleAction.m_CreateScaleAction2(t_node.p_GetMImage(370,true),1.0f,1.0f,0.4f,8).p_Delayed(1.0f);
					}else{
						t_node.p_GetMImage(370,true).p_Bloop(0.4f,256).p_Delayed(0.2f+(float)(t_i3)*0.05f);
					}
				}
			}
		}
		// In transition state 6 buttons shrink out in reverse order: with delay (n-1-i)*0.05 and n
		// = 3 that is 0.1, 0.05 and 0 s. Raising their global z above the scene keeps shrinking
		// nodes drawn on top.
		if(p_TransitionState()==6){
			t_item.p_GetMLabel(250,false).p_FadeOut(0.25f,false,false,0);
			t_item.p_GetMLabel(270,true).p_FadeOut(0.25f,false,false,0);
			t_item.p_GetMLabel(270,true).p_FadeOut(0.25f,false,false,0);
			t_item.p_GetMNode(330,true).p_FadeOut(0.25f,false,false,0);
			for(int t_i4=0;t_i4<t_setUnlockedAmount;t_i4=t_i4+1){
				c_BaseNode t_node2=t_item.p_GetMButton(300+t_i4,true).p_GetMNode(307,false);
				float t_time=0.0f+(float)(t_setUnlockedAmount-1)*0.05f-(float)(t_i4)*0.05f;
				t_node2.p_ShrinkOut(0.25f,0).p_Delayed(t_time);
				t_node2.p_FadeOut(0.25f,false,false,0).p_Delayed(t_time);
				t_node2.p_GlobalZ(p_GetSceneZOrder()+1);
			}
			// The tray fade lasts until the last button finishes, 0.25 s plus 0.05 s per button.
			t_item.p_GetMSlicedImage(260,true).p_FadeOut((float)(t_setUnlockedAmount)*0.05f+0.25f,false,false,0);
		}
		return 0;
	}
	/**
	 * Reports loaded only after every preloaded group image is loaded, then defers to the base
	 * check.
	 */
	public boolean p_Loaded(){
		c_EnStackEnumerator31 t_=m_preLoadedImages.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EnImage t_image=t_.p_NextObject();
			if(!t_image.p_Loaded()){
				return false;
			}
		}
		return super.p_Loaded();
	}
	/**
	 * Returns false only when the scene is already done and no transition is running; otherwise it
	 * opens the main scene and marks itself done.
	 */
	public boolean p_OnBack(){
		if(m_done && !p_IsTransitioning()){
			return false;
		}
		p_CloseTutorial();
		new c_SceneMain().m_SceneMain_new(false,false);
		m_done=true;
		return true;
	}
	c_EnStack128 m_delayedSounds;
	public int p_OnDestroy(){
		// The scroll position is kept in the static field so the next instance can restore it in
		// p_SetupList.
		m_listPosition=m_list.p_GetListPos();
		c_EnStackEnumerator31 t_=m_preLoadedImages.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EnImage t_image=t_.p_NextObject();
			t_image.p_PopUse();
		}
		m_preLoadedImages.p_Clear();
		// Pending delayed sounds are stopped and destroyed so none play after the scene is gone.
		c_EnStackEnumerator25 t_2=m_delayedSounds.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_SoundId t_soundId=t_2.p_NextObject();
			t_soundId.p_Stop();
			t_soundId.p_Destroy();
		}
		m_delayedSounds.p_Clear();
		return 0;
	}
	public int p_OnEvent(int t_eventId,c_EventData t_data,c_EventData t_data3,c_EventData t_data4){
		if(m_done){
			return 0;
		}
		// Event 10003 acts like back; event 10015 drops the saved position and rebuilds the list.
		if(t_eventId==10003){
			p_OnBack();
		}else if(t_eventId==10015){
			m_listPosition=-1.0f;
			p_SetupList();
		}
		return 0;
	}
	/**
	 * Popups are held back while the sets tutorial is open or the scene cannot be touched.
	 */
	public boolean p_OnIsPopupOkay(){
		return m_setsTutorial==null && p_GetTouchable();
	}
	public boolean p_OnKeyboardInput(String t_key){
		if(m_done){
			return false;
		}
		// N, B and P are ignored; "enter" acts as a tap on the currently unlocked set. The method
		// always reports the key as unhandled.
		if(t_key.compareTo("N")!=0 && t_key.compareTo("n")!=0 && t_key.compareTo("B")!=0 && t_key.compareTo("b")!=0 && t_key.compareTo("P")!=0 && t_key.compareTo("p")!=0){
			if(t_key.compareTo("enter")==0){
				p_OnNodeAction(300,null,c_EventData.m_Create2(m_setUnlocked));
			}
		}
		return false;
	}
	public int p_OnNodeAction(int t_eventId,c_EventData t_data,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		// Set buttons 300 to 304 carry the set id in their user int; ids above m_setUnlocked are
		// locked and ignored, and while the tutorial is open only m_setUnlocked itself is
		// accepted.
		if(t_eventId==300 || t_eventId==301 || t_eventId==302 || t_eventId==303 || t_eventId==304){
			if(m_setsTutorial!=null && t_data3.p_GetInt3()!=m_setUnlocked){
				return 0;
			}
			if(t_data3.p_GetInt3()<=m_setUnlocked){
				p_CloseTutorial();
				int t_setId=t_data3.p_GetInt3();
				c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_setId);
				// Onboarding moves from step 11 to 12 for a game-3 set and from 13 to 14 for a
				// game-4 set.
				if(c_AppData.m_GetOnboardingStep()==11 && t_set.m_GameId==3){
					c_AppData.m_SetOnboardingStep(12);
				}else if(c_AppData.m_GetOnboardingStep()==13 && t_set.m_GameId==4){
					c_AppData.m_SetOnboardingStep(14);
				}
				// A set with no unlocked levels, not reached from the level list, starts its first
				// level at once; onboarding then also moves 10 to 11 or 12 to 13 when that level
				// has id 0 and is still locked.
				if(c_AppData.m_Player2().p_GetLevelUnlocked(t_setId)==0 && !m_fromLevels){
					c_GameLevel t_level=t_set.p_GetLevel2(0);
					if(c_AppData.m_GetOnboardingStep()==10 && t_set.m_GameId==2 && t_level.m_Id==0 && !t_level.p_IsUnlocked()){
						c_AppData.m_SetOnboardingStep(11);
					}else if(c_AppData.m_GetOnboardingStep()==12 && t_set.m_GameId==3 && t_level.m_Id==0 && !t_level.p_IsUnlocked()){
						c_AppData.m_SetOnboardingStep(13);
					}
					new c_SceneGame().m_SceneGame_new(t_level,false,false,false,false);
				}else{
					new c_SceneSelectLevel().m_SceneSelectLevel_new(t_setId);
				}
				c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
				m_done=true;
			}
		}else if(t_eventId>=400){
			p_DoCrossPromo(t_data3.p_GetInt3());
		}
		return 0;
	}
	public int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		p_ResizeDialogBg(m_list);
		return 0;
	}
	public int p_OnTransitionIn(){
		c_AppMain.m_SetMusic("music_menu");
		c_IconBar.m_SetSmallLogo(true,0.3f);
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(78,false);
		// Timer lengths cover the animations: 4.5 s for a group change, 3.1 s for a set unlock and
		// 0.7 s when nothing unlocks, with the unlock sounds timed to match.
		if(m_groupAnimated!=null){
			m_transitionTimer=4.5f;
			m_delayedSounds.p_Push239(c_SoundManager.m_DelaySound("level_category_unlock_full",0.4f,0,0,true,0,null,null));
		}else if(m_setAnimated==m_setUnlocked){
			m_transitionTimer=0.7f;
		}else{
			m_transitionTimer=3.1f;
			m_delayedSounds.p_Push239(c_SoundManager.m_DelaySound("level_pack_unlock",1.2f,0,0,true,0,null,null));
		}
		p_SetupList();
		m_list.p_FadeIn(0.45f,false);
		p_GetMImage(1,true).p_FadeIn(0.45f,false);
		p_GetMRectangle(500,true).p_FadeIn(0.45f,false);
		// Cleared after the list is built, so any later rebuild shows the settled state instead of
		// replaying the unlock.
		m_groupAnimated=null;
		m_groupCompleted=null;
		m_setAnimated=m_setUnlocked;
		return 0;
	}
	public int p_OnTransitionInComplete(){
		m_list.p_Touchable2(true);
		if(c_AppData.m_CheckShowRating()){
			new c_SceneRatingDialog().m_SceneRatingDialog_new();
		}
		return 0;
	}
	public int p_OnTransitionOut(){
		// Rebuilds the list if it was never shown, then reloads it so each row runs
		// p_ListSetupItem again under the current transition state; 0.3 s covers the 0.25 s fades.
		if(!m_list.p_Visible2()){
			p_SetupList();
		}
		m_list.p_FadeIn(0.15f,false);
		m_list.p_Reload(false);
		m_transitionTimer=0.3f;
		c_EnStackEnumerator25 t_=m_delayedSounds.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_SoundId t_soundId=t_.p_NextObject();
			t_soundId.p_Stop();
			t_soundId.p_Destroy();
		}
		m_delayedSounds.p_Clear();
		return 0;
	}
	public int p_OnTransitionStart(){
		// The animated-from id is clamped to at most the unlocked id.
		m_setUnlocked=c_AppData.m_Player2().p_GetSetUnlocked();
		m_setAnimated=c_AppData.m_Player2().p_GetSetAnimatedFrom();
		if(m_setAnimated>m_setUnlocked){
			m_setAnimated=m_setUnlocked;
		}
		// When the sets differ and sit in different groups, the old group counts as completed and
		// the new one as reached. With no unlocked set found, only the completion is shown, and
		// with neither found the animation is dropped.
		if(m_setUnlocked!=m_setAnimated){
			c_GameLevelSet t_setUnlocked=c_GameLevels.m_GetSet(m_setUnlocked);
			c_GameLevelSet t_setAnimate=c_GameLevels.m_GetSet(m_setAnimated);
			if(t_setUnlocked!=null){
				if(t_setAnimate.m_Group!=t_setUnlocked.m_Group){
					m_groupCompleted=t_setAnimate.m_Group;
					m_groupAnimated=t_setUnlocked.m_Group;
				}
			}else if(t_setAnimate!=null){
				m_groupCompleted=t_setAnimate.m_Group;
			}else{
				m_setAnimated=m_setUnlocked;
			}
		}else{
			c_SoundManager.m_DelaySound("ui_slide_in",0.3f,0,0,false,0,null,null);
		}
		// Clearing the player's markers means the unlock animation plays only on this entry.
		c_AppData.m_Player2().p_ClearSetAnimations();
		return 0;
	}
	float m_transitionTimer;
	float m_listScrollTimer;
	int m_listScrollIndex;
	int m_setVersion;
	/**
	 * Counts down both timers; the delayed scroll fires once when its timer reaches zero. A level
	 * data version change rebuilds the list only in transition state 5, and a finished tutorial is
	 * dropped.
	 */
	public int p_OnUpdate2(float t_dt){
		if(m_transitionTimer>0.0f){
			m_transitionTimer-=t_dt;
		}
		if(m_listScrollTimer>0.0f){
			m_listScrollTimer-=t_dt;
			if(m_listScrollTimer<=0.0f){
				m_list.p_ScrollToItem(m_listScrollIndex,false,0.5f,0.5f);
			}
		}
		if(c_GameLevels.m_Version!=m_setVersion && p_TransitionState()==5){
			m_setVersion=c_GameLevels.m_Version;
			p_SetupList();
		}
		if(m_setsTutorial!=null && m_setsTutorial.p_Finished()){
			m_setsTutorial=null;
		}
		return 0;
	}
	int m_setUnlocked;
	int m_setAnimated;
	c_EnStack167 m_groups;
	public int p_SetupList(){
		p_CloseTutorial();
		// Outside transition state 4 the unlocked set is read again and any unlock animation is
		// cancelled.
		if(p_TransitionState()!=4){
			m_setUnlocked=c_AppData.m_Player2().p_GetSetUnlocked();
			m_setAnimated=m_setUnlocked;
		}
		m_groups.p_Clear();
		int t_num=c_GameLevels.m_GetGroupCount();
		for(int t_i=0;t_i<t_num;t_i=t_i+1){
			c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(t_i);
			if(t_group!=null && !t_group.p_Excluded()){
				m_groups.p_Push1265(t_group);
			}
		}
		m_list.p_ClearMItems();
		// Items go header (280), one 210 per group, then footer (290), so group k is list item
		// k+1; the scroll targets below rely on this offset.
		m_list.p_InsertMItems(280,1,-1);
		m_list.p_InsertMItems(210,m_groups.p_Length(),-1);
		m_list.p_InsertMItems(290,1,-1);
		m_list.p_Reload(false);
		// A saved position is restored only when no unlock is animating.
		if(m_listPosition>-1.0f && m_setUnlocked==m_setAnimated){
			m_list.p_SetListPos(m_listPosition);
		}else{
			m_listPosition=-1.0f;
			if(m_groupAnimated!=null){
				int t_itemindex=0;
				c_EnStackEnumerator32 t_=m_groups.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_GameLevelGroup t_group2=t_.p_NextObject();
					if(t_group2==m_groupAnimated){
						break;
					}
					t_itemindex+=1;
				}
				// For a newly reached group the list first scrolls to the row before it and locks
				// touch, then after 2 s p_OnUpdate2 scrolls to the group's own row (index+1).
				if(p_TransitionState()!=5){
					m_list.p_ScrollToItem(t_itemindex,true,0.5f,0.6f);
					m_listScrollTimer=2.0f;
					m_listScrollIndex=t_itemindex+1;
					m_list.p_Touchable2(false);
				}else{
					m_list.p_ScrollToItem(t_itemindex+1,true,0.5f,0.6f);
					m_listScrollTimer=0.0f;
					m_listScrollIndex=t_itemindex+1;
					if(!m_list.p_Touchable()){
						m_list.p_Touchable2(true);
					}
				}
			}else if(m_groupCompleted!=null){
				int t_itemindex2=0;
				c_EnStackEnumerator32 t_2=m_groups.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_GameLevelGroup t_group3=t_2.p_NextObject();
					if(t_group3==m_groupCompleted){
						break;
					}
					t_itemindex2+=1;
				}
				// Index+2 is the row after the completed group.
				m_list.p_ScrollToItem(t_itemindex2+2,true,0.5f,0.6f);
				m_listScrollTimer=0.0f;
				m_listScrollIndex=t_itemindex2+2;
				if(!m_list.p_Touchable()){
					m_list.p_Touchable2(true);
				}
			}else{
				c_GameLevelSet t_set=c_GameLevels.m_GetSet(m_setUnlocked);
				if(t_set!=null){
					int t_itemindex3=0;
					c_EnStackEnumerator32 t_3=m_groups.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						c_GameLevelGroup t_group4=t_3.p_NextObject();
						if(t_group4==t_set.m_Group){
							break;
						}
						t_itemindex3+=1;
					}
					// With a next level to play the unlocked set's group row is shown; otherwise
					// the row before it.
					if(c_AppData.m_Player2().p_GetNextLevel()!=null){
						m_list.p_ScrollToItem(t_itemindex3+1,true,0.5f,0.6f);
					}else{
						m_list.p_ScrollToItem(t_itemindex3,true,0.5f,0.6f);
					}
				}
			}
		}
		if(m_setUnlocked>1){
			m_list.p_Reload(false);
		}
		return 0;
	}
	public int p_SetupPanels(){
		// Header and footer take the extra device height in proportion to the top offset. Example:
		// delta 100 and width 640 give 100 units; a top offset of 40 gives fix 0.4, so the header
		// gets 40 and the footer 60.
		float t_headerHeight=83.0f;
		float t_footerHeight=83.0f;
		if(c_EngineApp.m_DeviceHeightDelta>0){
			float t_helper2=bb_app.g_DeviceWidth();
			float t_topOffsetPc=(float)(c_EngineApp.m_DeviceHeightDelta)/t_helper2*640.0f;
			float t_fixOffsetPc=(float)(c_EngineApp.m_DeviceTopOffset)/(float)(c_EngineApp.m_DeviceHeightDelta);
			// the extra device height is split between the top and bottom list items
			t_footerHeight=t_footerHeight+t_topOffsetPc*(1.0f-t_fixOffsetPc);
			t_headerHeight=t_headerHeight+t_topOffsetPc*t_fixOffsetPc;
		}
		c_Panel t_panel=p_PortraitPanel();
		c_Panel t_panel2=t_panel;
		c_Panel.m_AddMImagePanel(t_panel,.0f,.0f,640.0f,1136.0f,126,1,"grad_starter",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_panel3=c_Panel.m_AddMListPanel(t_panel,.0f,.0f,640.0f,960.0f,0,200,false).p_Visible(false);
		c_Panel t_p=c_Panel.m_AddMItemPanel(t_panel3,0.0f,0.0f,640.0f,t_headerHeight,64,280);
		c_Panel.m_AddMImagePanel(t_p,0.0f,0.0f,640.0f,960.0f-390.0f,28,220,"grad_starter",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_p2=c_Panel.m_AddMItemPanel(t_panel3,0.0f,0.0f,640.0f,t_footerHeight,64,290);
		c_Panel.m_AddMImagePanel(t_p2,0.0f,0.0f,640.0f,960.0f,26,220,"grad_starter",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_p2,0.0f,15.0f,640.0f-10.0f,50.0f,26,290,"Try one of our other games:","hdr",35.0f,16777215,0,0,false,false);
		// The footer grows 255 per promo button below a 60-unit label; with 3 buttons and an 83
		// footer that is 143 + 765 = 908.
		float t_panelBottom=t_footerHeight+60.0f;
		float t_vHeight=60.0f;
		float t_span=245.0f;
		for(int t_i=0;t_i<m_crossPromoIndexes.p_Length();t_i=t_i+1){
			int t_index=m_crossPromoIndexes.p_Get8(t_i);
			int t_appId=c_AppMain.m_GetCrossPromoAppId(t_index);
			c_Panel t_appNode=c_Panel.m_AddMButtonPanel(t_p2,0.0f,t_vHeight,640.0f-20.0f,245.0f,122,400+t_i,c_AppMain.m_GetCrossPromoBanner(t_index),"",false,0.0f,false).p_UserInt(t_appId);
			// An installed app gets an OPEN button; any other gets the store badge.
			if(c_CrossPromo.m_IsAppInstalled(t_appId)){
				c_Panel.m_AddMSlicedImagePanel(t_appNode,10.0f,10.0f,264.0f/2.0f,96.0f/2.0f,12,400,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215);
				c_Panel.m_AddMLabelPanel(t_appNode,10.0f,10.0f,264.0f/2.0f,96.0f/2.0f,12,400,"OPEN","hdr",28.0f,16777215,0,0,false,false);
			}else{
				c_Panel.m_AddMSlicedImagePanel(t_appNode,10.0f,15.0f,503.75f/2.0f,150.0f/2.0f,12,400,"googleplay_badge",0,0.5f,0.5f,1.0f,1.0f,16777215);
			}
			t_vHeight+=t_span;
			t_panelBottom+=t_span+10.0f;
		}
		t_p2.p_BaseHeight2(t_panelBottom);
		// Row template 268 tall: gradient 220, background 230, overlay 240, banner 380, rotated
		// name 250, tray node 260, status 270, ring 330, and button 300 holding slot 307 with
		// images 310 to 370; buttons 301 to 304 copy 300 through p_AddTemplate.
		c_Panel t_item=c_Panel.m_AddMItemPanel(t_panel3,.0f,.0f,640.0f,268.0f,64,210);
		c_Panel.m_AddMImagePanel(t_item,0.0f,0.0f,640.0f,268.0f,30,220,"grad_color",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_item,0.0f,0.0f,960.0f,268.0f,126,230,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMRectanglePanel(t_item,0.0f,0.0f,640.0f,268.0f,0,240,16777215).p_Alpha2(0.75f).p_Visible(false);
		c_Panel t_bannerTextPanel=c_Panel.m_AddMSlicedImagePanel(t_item,11.0f,-85.0f,580.0f,80.0f,126,380,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_bannerTextPanel.p_Anchor(0.5f,0.5f),0.0f,0.0f,580.0f,80.0f,30,380,"","hdr",50.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_item,0.0f,-36.0f,270.0f,40.0f,12,250,"","hdr",40.0f,16777215,0,1,false,false).p_Rotation(90.0f);
		c_Panel t_setsNode=c_Panel.m_AddMNodePanel(t_item,11.0f,0.0f,635.0f-60.0f,268.0f,126,260).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_setsNode,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,260,"set_node_tray",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f).p_Alpha2(0.5f).p_Color2(0);
		c_Panel.m_AddMLabelPanel(t_setsNode,0.0f,18.0f,540.0f/2.0f,80.0f/2.0f,28,270,"","num",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel t_setsNodesContainer=c_Panel.m_AddMNodePanel(t_setsNode,0.0f,0.0f,230.0f/2.0f,264.0f/2.0f,30,330).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(11);
		c_Panel.m_AddMImagePanel(t_setsNodesContainer,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,330,"set_node_ring",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel t_template=c_Panel.m_AddMButtonPanel(t_setsNode,0.0f,0.0f,230.0f/2.0f,264.0f/2.0f,30,300,"","",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel t_slot=c_Panel.m_AddMNodePanel(t_template,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,307).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_slot,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,310,"set_node_s",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_slot,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,320,"set_node",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_slot,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,340,"","hdr",22.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_slot,0.0f,0.0f,264.0f/2.0f,264.0f/2.0f,30,350,"set_lock_icon",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMParticlePanel(t_slot,0.0f,0.0f,1.0f,1.0f,30,360,"wscapes_node_complete").p_Visible(false);
		c_Panel.m_AddMImagePanel(t_slot,40.0f,69.0f,200.0f/2.0f,200.0f/2.0f,30,370,"ribbon",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.33f).p_Visible(false).p_LocalZ(100);
		c_Panel.m_AddMButtonPanel(t_setsNode,0.0f,0.0f,230.0f/2.0f,264.0f/2.0f,30,301,"","",false,0.0f,false).p_AddTemplate(t_template,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel.m_AddMButtonPanel(t_setsNode,0.0f,0.0f,230.0f/2.0f,264.0f/2.0f,30,302,"","",false,0.0f,false).p_AddTemplate(t_template,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel.m_AddMButtonPanel(t_setsNode,0.0f,0.0f,230.0f/2.0f,264.0f/2.0f,30,303,"","",false,0.0f,false).p_AddTemplate(t_template,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel.m_AddMButtonPanel(t_setsNode,0.0f,0.0f,230.0f/2.0f,264.0f/2.0f,30,304,"","",false,0.0f,false).p_AddTemplate(t_template,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		// Rectangle 500 sits above the top edge by the banner height and fades in during
		// p_OnTransitionIn.
		c_Panel.m_AddMRectanglePanel(t_panel2,.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,500,0).p_Alpha2(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Only sets field defaults; the scene is built by m_SceneSelectSet_new.
	 */
	public c_SceneSelectSet(){
		m_fromLevels=false;
		m_list=null;
		m_crossPromoIndexes=null;
		m_preLoadedImages=(new c_EnStack47()).m_EnStack_new();
		m_setVersion=0;
		m_delayedSounds=(new c_EnStack128()).m_EnStack_new();
		m_transitionTimer=0.0f;
		m_listScrollTimer=0.0f;
		m_listScrollIndex=0;
		m_setsTutorial=null;
		m_setUnlocked=0;
		m_setAnimated=0;
		m_groups=(new c_EnStack167()).m_EnStack_new();
		m_groupAnimated=null;
		m_groupCompleted=null;
		m_done=false;
	}
	c_GameLevelGroup m_groupAnimated;
	c_GameLevelGroup m_groupCompleted;
	boolean m_done;
	/**
	 * Shared by all instances; -1 means no saved position.
	 */
	static float m_listPosition;
	c_EnStack47 m_preLoadedImages;
}
