/*
 * Shows the daily puzzle screen: a 2x2 grid of pictures unlocked one by one as the account's star
 * count passes each puzzle-points threshold, plus a PLAY or NEXT button and a gallery button. The
 * constructor builds the panels, fills the grid and registers the scene. Frame updates then count
 * down a timer that calls p_GiveAward repeatedly, and each award advances account item 13 and
 * re-runs p_SetupBuckets to animate the reveal. m_done, set once the scene hands off or fails to
 * start, silences input, events and updates. In win mode the intro tutorials and auto ad wait
 * until p_WinMode(false) clears the flag.
 */
package com.solvelix.wordvistas;

class c_SceneDailyPuzzle extends c_AppFadeScene{
	int m_year=0;
	int m_month=0;
	int m_day=0;
	boolean m_done=false;
	boolean m_winMode=false;
	c_SceneTutorialDailyCollection m_dailyCollectionTutorial=null;
	c_SceneTutorialDailyRewards m_dailyRewardsTutorial=null;
	boolean m_autoShowedAd=false;
	boolean m_showNextButton=false;
	float m_transitionTimer=.0f;
	/**
	 * Delay before the first award check; after a successful award it is reset to 0.4 so several
	 * pictures unlock one after another rather than all at once.
	 */
	float m_checkAwardTimer=1.25f;
	boolean m_sceneStarted=false;
	boolean m_autoShowAd=false;
	public final c_SceneDailyPuzzle m_SceneDailyPuzzle_new(boolean t_winMode){
		super.m_AppFadeScene_new("daily puzzle");
		// Account items 10, 11 and 12 fill year, month and day; the month picks the picture file
		// names and the collection slot.
		this.m_year=c_Account.m_GetItem(10);
		this.m_month=c_Account.m_GetItem(11);
		this.m_day=c_Account.m_GetItem(12);
		// With no current daily level the scene kills itself before building any nodes; m_done
		// makes the later handlers return early so nothing touches the missing panels.
		if(c_AppData.m_Player2().p_GetCurrentDailyLevel()==null){
			this.m_done=true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		this.p_EventWatcher().p_WatchEvent(10003);
		this.p_EventWatcher().p_WatchEvent(10054);
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.p_SetupBackground();
		// m_winMode is still false at this point, so these setup calls build the grid and play
		// button in their instant, non-animated form; the win-mode reveals only occur on later
		// p_SetupBuckets calls.
		this.p_SetupBuckets();
		this.p_SetupPlayButton();
		this.p_UpdatePositioning();
		c_SoundManager.m_PreloadSound("daily_picture_reveal",0,false);
		// Widens the gallery button's touch area by 20% on one horizontal and one vertical edge.
		this.p_GetMButton(500,true).p_TouchBorderPercentX2(.2f);
		this.p_GetMButton(500,true).p_TouchBorderPercentY1(.2f);
		this.p_ResizeBackGroundImage(this.p_GetMImage(1,true));
		c_EngineApp.m_AddScene(this);
		this.m_winMode=t_winMode;
		this.p_IsMainScene2(true);
		return this;
	}
	public final c_ButtonNode p_GetCollectionButton(){
		return this.p_GetMButton(500,true);
	}
	public final c_ButtonNode p_GetPicButton(int t_index){
		return this.p_GetMButton(t_index+201,true);
	}
	public final c_BaseNode p_GetPicsNode(){
		return this.p_GetMNode(200,true);
	}
	/**
	 * Returns the star or butterfly icon (tag 280) on the picture whose index is account item 13,
	 * i.e. the picture currently being filled; null when that lookup finds no button.
	 */
	public final c_BaseNode p_GetStarTarget(){
		int t_level=c_Account.m_GetItem(13);
		int t_starsToAward=c_Account.m_GetItem(16);
		c_BaseNode t_pic=this.p_GetMButton(t_level+201,true);
		if(t_pic!=null){
			return t_pic.p_GetMImage(280,true);
		}
		return null;
	}
	/**
	 * Unlocks the next picture when item 13 is below 4 and the star count (item 16) has reached
	 * the current threshold; returns true so the update loop schedules another check.
	 */
	public final boolean p_GiveAward(){
		if(c_Account.m_GetItem(13)<4 && c_Account.m_GetItem(16)>=c_AppData.m_GetCurrentDailyPuzzlePoints()){
			int t_nextLevel=c_Account.m_GetItem(13);
			int t_coins=c_AppData.m_GetDailyPuzzleCoins(t_nextLevel);
			c_BaseNode t_pic=this.p_GetMButton(t_nextLevel+201,true);
			if(t_coins!=0){
				// Coins are sent to the icon bar from the picture's coin anchor so the animation
				// starts there, then the anchor is hidden.
				c_BaseNode t_coinAnchor=t_pic.p_GetMNode(240,true);
				c_AppData.m_GiveCoins(t_coins,"pic","");
				c_IconBar.m_CoinsAdded(t_coins,t_coinAnchor.p_AbsoluteX(),t_coinAnchor.p_AbsoluteY(),t_coinAnchor.p_AbsoluteWidth(),t_coinAnchor.p_AbsoluteHeight(),false);
				t_coinAnchor.p_Visible(false);
			}
			// Collection slots run four per month: month 3 with picture index 2 unlocks slot
			// (3-1)*4+2 = 10.
			c_AppData.m_SetDailyCollectionUnlocked(((this.m_month-1)*4)+t_nextLevel);
			// Advancing item 13 before p_SetupBuckets moves this picture into the unlocked branch,
			// which plays its reveal in win mode.
			c_Account.m_SetItem(13,t_nextLevel+1,true,false);
			this.p_SetupBuckets();
			c_AppData.m_RequestSave(true);
			return true;
		}
		return false;
	}
	public final boolean p_IsTransitionInCompleted(){
		if(this.m_transitionTimer<=.0){
			return true;
		}
		return false;
	}
	public final boolean p_IsTransitionOutCompleted(){
		if(this.m_transitionTimer<=.0){
			return true;
		}
		return false;
	}
	public final boolean p_Loaded(){
		return super.p_Loaded();
	}
	/**
	 * Back first closes an open full-size picture popup; otherwise it returns to the main scene,
	 * but only when no transition is running. It reports the press as handled whenever the scene
	 * is loaded.
	 */
	public final boolean p_OnBack(){
		if(!this.p_Loaded()){
			return false;
		}
		if(!this.m_done){
			if(this.p_GetMButton(603,true).p_Visible2()){
				this.p_OnNodeAction(603,null,null);
			}else{
				if(!this.p_IsTransitioning()){
					// Leaving while NEXT is offered applies the same skipped-next adjustment and
					// interstitial request as pressing NEXT.
					if(this.m_showNextButton){
						c_AppData.m_AdjustSkippedNext(-2);
						if(!this.m_autoShowedAd && c_AppAds.m_GetWillShowInterstitialAd()){
							c_AppAds.m_SetNeedToShowInterstitialAd(true);
						}
					}
					new c_SceneMain().m_SceneMain_new(false,false);
					this.m_done=true;
				}
			}
		}
		return true;
	}
	public final int p_OnDestroy(){
		if(this.m_dailyCollectionTutorial!=null){
			this.m_dailyCollectionTutorial.p_Close();
			this.m_dailyCollectionTutorial=null;
		}
		if(this.m_dailyRewardsTutorial!=null){
			this.m_dailyRewardsTutorial.p_Close();
			this.m_dailyRewardsTutorial=null;
		}
		return 0;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
		if(this.m_done){
			return 0;
		}
		if(t_eventId==10003){
			this.p_OnBack();
		}else{
			// Only the 10054 event whose first data value is 16 redraws the grid and retries the
			// award; 16 is also the account item this class reads as the star count.
			if(t_eventId==10054 && t_data1.p_GetInt3()==16){
				this.p_SetupBuckets();
				this.p_GiveAward();
			}
		}
		return 0;
	}
	/**
	 * Popups are allowed only after the transition timer has run out and the scene accepts
	 * touches.
	 */
	public final boolean p_OnIsPopupOkay(){
		if(this.m_transitionTimer>.0){
			return false;
		}
		if(!this.p_IsTransitionInCompleted()){
			return false;
		}
		if(!this.p_GetTouchable()){
			return false;
		}
		return true;
	}
	/**
	 * Enter triggers NEXT when that button is shown, otherwise PLAY; it returns false in both
	 * cases.
	 */
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			if(this.p_GetMButton(305,true).p_Visible2()){
				this.p_OnNodeAction(305,null,null);
			}else{
				this.p_OnNodeAction(300,null,null);
			}
		}
		return false;
	}
	public final int p_OnNodeAction(int t_tag,c_EventData t_data1,c_EventData t_data2){
		// PLAY closes any open tutorial, then starts the day's level if it is not finished, or
		// opens the tomorrow scene if it is.
		if(t_tag==300){
			if(this.m_dailyCollectionTutorial!=null){
				this.m_dailyCollectionTutorial.p_Close();
				this.m_dailyCollectionTutorial=null;
			}
			if(this.m_dailyRewardsTutorial!=null){
				this.m_dailyRewardsTutorial.p_Close();
				this.m_dailyRewardsTutorial=null;
			}
			if(!c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
				this.p_GetMButton(300,true).p_Pulse(.25f,1.25f,0);
				c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentDailyLevel();
				if(t_level!=null){
					new c_SceneGame().m_SceneGame_new(t_level,false,false,false,false);
					this.m_done=true;
				}
			}else{
				new c_SceneDailyTomorrow().m_SceneDailyTomorrow_new();
			}
		}else{
			// NEXT resumes the game in play if there is one, otherwise the next level; with
			// neither it returns to the main scene. Unlike PLAY, this path leaves m_done
			// unchanged.
			if(t_tag==305){
				c_AppData.m_AdjustSkippedNext(-2);
				if(!this.m_autoShowedAd && c_AppAds.m_GetWillShowInterstitialAd()){
					c_AppAds.m_SetNeedToShowInterstitialAd(true);
				}
				c_GameLevel t_level2=c_AppData.m_Player2().m_GameInPlay.p_Level();
				c_SceneGame t_scene=null;
				if(t_level2!=null){
					t_scene=new c_SceneGame();
				}else{
					t_level2=c_AppData.m_Player2().p_GetNextLevel();
					if(t_level2==null){
						new c_SceneMain().m_SceneMain_new(false,false);
						return 0;
					}
					t_scene=new c_SceneGame();
				}
				t_scene.m_SceneGame_new(t_level2,false,false,false,false);
			}else{
				// Tags 201 to 204 are the grid pictures; subtracting 201 gives indexes 0 to 3,
				// compared with item 13 (the next picture to unlock).
				if(t_tag>=201 && t_tag<=204){
					t_tag-=201;
					// Tapping the picture being filled acts as PLAY; tapping an already unlocked
					// one opens it full size; locked pictures beyond it do nothing.
					if(t_tag==c_Account.m_GetItem(13)){
						this.p_OnNodeAction(300,null,null);
					}else{
						if(t_tag<c_Account.m_GetItem(13)){
							c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
							c_BaseNode t_pop=this.p_GetMNode(600,false);
							t_pop.p_GetMRectangle(601,false).p_FadeIn(.25f,false);
							// The popup shows the unlocked "b" image, with file name built from
							// the month and the 1-based picture number, e.g. photo_daily_8_2b.jpg.
							t_pop.p_GetMImage(602,false).p_ImageName2("photo_daily_"+String.valueOf(this.m_month)+"_"+String.valueOf(t_tag+1)+"b"+".jpg");
							c_BloopAction.m_CreateBloopAction2(t_pop.p_GetMImage(602,false),0.4f,512);
							t_pop.p_GetMButton(603,false).p_Visible(true);
							// Raises the popup above the grid so its backdrop and close button
							// catch touches.
							t_pop.p_GlobalZ(11);
						}
					}
				}else{
					// 603 is the full-screen close button of the popup; hiding it is what lets
					// p_OnBack go back to the main scene again.
					if(t_tag==603){
						c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
						c_BaseNode t_pop2=this.p_GetMNode(600,false);
						t_pop2.p_GetMRectangle(601,false).p_FadeOut(.25f,false,false,0);
						t_pop2.p_GetMImage(602,false).p_ShrinkOut(.25f,0);
						t_pop2.p_GetMButton(603,false).p_Visible(false);
					}else{
						if(t_tag==500){
							this.p_GetMButton(500,true).p_Pulse(.25f,1.25f,0);
							new c_SceneDailyCollectionDialog().m_SceneDailyCollectionDialog_new();
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeBackGroundImage(this.p_GetMImage(1,true));
		this.p_UpdatePositioning();
		return 0;
	}
	/**
	 * Fades in the background and plays a staggered intro. The summed delay sets
	 * m_transitionTimer: outside win mode 0.1+0.1+0.1 = 0.3, plus 0.3 gives 0.6 s; in win mode the
	 * header step is skipped, giving 0.5 s.
	 */
	public final int p_OnTransitionIn(){
		this.p_SceneNode().p_Visible(true);
		this.p_GetMImage(1,true).p_FadeIn(.25f,false);
		this.p_GetMRectangle(700,true).p_FadeIn(.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppMain.m_SetMusic("music_menu");
		float t_menuDelay=.1f;
		if(!this.m_winMode){
			this.p_GetMLabel(101,true).p_Bloop(.4f,256).p_Delayed(.1f);
			t_menuDelay+=.1f;
		}
		c_BloopAction.m_CreateBloopAction2(this.p_GetMNode(200,true),0.4f,512);
		t_menuDelay+=.1f;
		// After a finished puzzle in win mode the PLAY button is not shown and NEXT is offered
		// instead; whether an ad should auto-show is decided now and acted on when the scene
		// starts.
		if(this.m_winMode && c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
			this.m_showNextButton=true;
			if(c_AppAds.m_GetShouldAutoShowInterstitialAd()){
				this.m_autoShowAd=true;
			}
		}else{
			this.p_GetMButton(300,true).p_Bloop(.4f,256).p_Delayed(t_menuDelay);
		}
		this.m_transitionTimer=t_menuDelay+.1f+.2f;
		return 0;
	}
	/**
	 * Staggers the exit of header, the visible action button, grid and gallery button at 0, 0.1,
	 * 0.1 and 0.2 s.
	 */
	public final int p_OnTransitionOut(){
		this.p_GetMLabel(101,true).p_FadeOut(0.25f,false,false,0).p_Delayed(.0f);
		c_ButtonNode t_btn;
		if(this.p_GetMButton(305,true).p_Visible2()){
			t_btn=this.p_GetMButton(305,true);
		}else{
			t_btn=this.p_GetMButton(300,true);
		}
		t_btn.p_FadeOut(.25f,false,false,0).p_Delayed(.1f);
		this.p_GetMNode(200,true).p_ShrinkOut(.25f,0).p_Delayed(.1f);
		this.p_GetMButton(500,true).p_ExitLeft(0.25f,0).p_Delayed(.2f);
		this.m_transitionTimer=.2f;
		return 0;
	}
	/**
	 * Outside win mode the icon bar and gallery button come in with the transition; in win mode
	 * p_ShowGalleryAndIcons does the same later.
	 */
	public final int p_OnTransitionStart(){
		if(!this.m_winMode){
			c_IconBar.m_CleanUp();
			c_IconBar.m_Show(14,false);
			this.p_GetMButton(500,true).p_EnterLeft(.25f,0);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// The transition timer keeps counting down even after m_done, so transition-complete
		// checks still settle.
		if(this.m_transitionTimer>.0){
			this.m_transitionTimer-=t_dt;
		}
		if(this.m_done){
			return 0;
		}
		// The check fires once the timer crosses zero; a failed award leaves it at zero, so
		// checking stops until an event calls p_GiveAward directly.
		if(this.m_checkAwardTimer>.0){
			this.m_checkAwardTimer-=t_dt;
			if(this.m_checkAwardTimer<=.0){
				this.m_checkAwardTimer=.0f;
				if(this.p_GiveAward()){
					this.m_checkAwardTimer=.4f;
				}
			}
		}
		// One-time start logic, run only outside win mode and after transitions end; in win mode
		// it waits until p_WinMode(false) clears the flag.
		if(!this.m_winMode && !this.m_sceneStarted && !this.p_IsTransitioning()){
			this.m_sceneStarted=true;
			if(this.m_showNextButton){
				this.p_GetMButton(305,true).p_Bloop(.4f,256);
			}
			// The rewards tutorial takes precedence over the collection tutorial, and the auto ad
			// is shown only when neither tutorial opens; each tutorial is marked done as it opens
			// so it appears once.
			if(c_AppData.m_NeedTutorial(8192)!=0 && c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
				c_AppData.m_SetTutorialDone(8192);
				this.m_dailyRewardsTutorial=new c_SceneTutorialDailyRewards().m_SceneTutorialDailyRewards_new(this);
			}else{
				if(c_AppData.m_NeedTutorial(2048)!=0 && c_AppData.m_GetAnyDailyCollectionUnlocked()){
					c_AppData.m_SetTutorialDone(2048);
					this.m_dailyCollectionTutorial=new c_SceneTutorialDailyCollection().m_SceneTutorialDailyCollection_new(this);
				}else{
					if(this.m_autoShowAd){
						this.m_autoShowedAd=c_AppAds.m_ShowInterstitialAd(false,false);
					}
				}
			}
		}
		// Only the collection tutorial is dropped when it reports done; the rewards tutorial stays
		// referenced until PLAY or destroy closes it.
		if(this.m_dailyCollectionTutorial!=null && this.m_dailyCollectionTutorial.p_Done()){
			this.m_dailyCollectionTutorial=null;
		}
		return 0;
	}
	public final int p_SetupBackground(){
		c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentDailyLevel();
		// Rectangle 2 gets a fixed tint at 72% opacity over the daily background image.
		this.p_GetMImage(1,false).p_ImageName2(c_AppData.m_GetDailyBackground());
		this.p_GetMRectangle(2,false).p_Color2(3965363);
		this.p_GetMRectangle(2,false).p_Alpha2(0.72f);
		this.p_GetMImage(101,true).p_ImageName2(c_AppData.m_GetDailyHeader());
		this.p_GetMLabel(101,true).p_Text2(t_level.m_Set.m_DisplayName.toUpperCase());
		return 0;
	}
	/**
	 * Sets each of the four pictures to one of three states by comparing its index with item 13:
	 * unlocked (index below it), being filled (equal) or locked (above). Safe to call repeatedly;
	 * the win-mode animations are guarded by current visibility so they run once.
	 */
	public final int p_SetupBuckets(){
		int t_nextLevel=c_Account.m_GetItem(13);
		int t_starsToAward=c_Account.m_GetItem(16);
		boolean t_isGeneric=(c_AppData.m_GetItem(78)!=1);
		int t_=0;
		while(t_<4){
			c_AppData.m_GetDailyPuzzlePoints(t_);
			int t_curI=t_+1;
			String t_curS=String.valueOf(t_curI);
			c_BaseNode t_pic=this.p_GetMButton(t_+201,true);
			t_pic.p_LocalZ(0);
			if(t_nextLevel>t_){
				// A picture is revealed with animation only in win mode and only while its full
				// image (290) is still hidden, so repeated calls do not replay it.
				if(this.m_winMode && !t_pic.p_GetMImage(290,false).p_Visible2()){
					t_pic.p_GetMImage(290,false).p_ImageName2("photo_daily_"+String.valueOf(this.m_month)+"_"+t_curS+"b"+".jpg");
					t_pic.p_GetMImage(220,false).p_FadeOut(.25f,false,false,0);
					t_pic.p_GetMNode(260,false).p_Pulse(.25f,1.25f,0);
					t_pic.p_GetMNode(260,false).p_FadeOut(.25f,false,false,0).p_Delayed(.3f);
					t_pic.p_LocalZ(1);
					t_pic.p_GetMRectangle(230,false).p_FadeOut(1.2f,false,false,0).p_Delayed(1.2f);
					t_pic.p_GetMImage(222,false).p_FadeOut(1.2f,false,false,0).p_Delayed(1.2f);
					t_pic.p_GetMImage(290,false).p_FadeIn(1.2f,false).p_Delayed(1.2f);
					t_pic.p_GetMParticle(295,false).p_Visible(true);
					t_pic.p_GetMParticle(295,false).p_ResetEmitters();
					t_pic.p_GetMParticle(295,false).p_DelayFX(1.0f);
					c_SoundManager.m_DelaySound("daily_picture_reveal",0.9f,0,0,false,0,null,null);
					t_pic.p_GetMLabel(240,false).p_FadeOut(.25f,false,false,0).p_Delayed(.3f);
					c_ImageNode t_orig=t_pic.p_GetMImage(290,false);
					// Node 650 is a shared copy that flies from the revealed picture toward its
					// own panel position near the gallery button.
					c_ImageNode t_toAnimate=this.p_GetMImage(650,false);
					c_Panel t_animPanel=t_toAnimate.p_ManagedPanel2();
					float t_animX=-0.15f;
					float t_animScale=0.7f;
					// Pictures 1 and 3 (left column) use a +0.15 curve offset, the right column
					// -0.15; picture 2 shrinks to 0.8, picture 3 to 0.6, others to 0.7.
					if(t_curS.compareTo("1")==0 || t_curS.compareTo("3")==0){
						t_animX=0.15f;
					}
					if(t_curS.compareTo("2")==0){
						t_animScale=0.8f;
					}else{
						if(t_curS.compareTo("3")==0){
							t_animScale=0.6f;
						}
					}
					t_toAnimate.p_ImageName2(t_orig.p_ImageName());
					// Places the copy at the picture's centre and scales it to the picture's size
					// before it is shown at 2.0 s.
					t_toAnimate.p_SetPosition(t_orig.p_AbsoluteX()+(t_orig.p_Width()/2),t_orig.p_AbsoluteY()+(t_orig.p_Height()/2));
					t_toAnimate.p_SetScale(t_orig.p_Width()/t_toAnimate.p_Width(),t_orig.p_Height()/t_toAnimate.p_Height());
					t_toAnimate.p_FadeIn(0.1f,false).p_Delayed(2.0f);
					c_ScaleAction.m_CreateScaleAction2(t_toAnimate,1.0f,1.0f,t_animScale,2).p_Delayed(2.1f);
					c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_toAnimate,t_animPanel.p_X(),t_animPanel.p_Y(),t_animX,t_animScale,2).p_Delayed(2.1f);
					// The copy fades out at 2.1 plus scale minus 0.1: scale 0.7 gives 2.7 s, scale
					// 0.8 gives 2.8 s, and the star sound plays at the same moment.
					float t_fadeDelay=2.1f+(t_animScale-0.1f);
					c_FadeAction.m_CreateFadeAction2(t_toAnimate,0.0f,0.1f,131074).p_Delayed(t_fadeDelay);
					c_SoundManager.m_DelaySound("daily_star_picture",t_fadeDelay,0,0,false,0,null,null);
				}else{
					t_pic.p_GetMImage(290,false).p_ImageName2("photo_daily_"+String.valueOf(this.m_month)+"_"+t_curS+"b"+".jpg");
					t_pic.p_GetMImage(290,false).p_FadeIn(0,false);
					t_pic.p_GetMImage(220,false).p_FadeOut(.0f,false,false,0);
					t_pic.p_GetMImage(222,false).p_FadeOut(.0f,false,false,0);
					t_pic.p_GetMRectangle(230,false).p_FadeOut(.0f,false,false,0);
					t_pic.p_GetMNode(260,false).p_FadeOut(.0f,false,false,0);
					t_pic.p_GetMLabel(240,false).p_FadeOut(.0f,false,false,0);
				}
			}else{
				c_LabelNode t_coinLabel=t_pic.p_GetMLabel(240,false);
				int t_coins=c_AppData.m_GetDailyPuzzleCoins(t_);
				if(t_coins!=0){
					// Locked and current pictures show their coin reward as "+N¢"; a reward of
					// zero hides the label.
					t_coinLabel.p_Text2("+"+String.valueOf(t_coins)+"\u00a2");
					t_coinLabel.p_FadeIn(.0f,false);
				}else{
					t_coinLabel.p_FadeOut(.0f,false,false,0);
				}
				if(t_nextLevel==t_){
					if(this.m_winMode){
						if(!t_pic.p_GetMImage(222,false).p_Visible2()){
							// In win mode the current picture switches to its meter view after 2.7
							// s, the same delay at which the reveal's flying copy fades when its
							// scale is 0.7.
							t_pic.p_GetMImage(222,false).p_FadeIn(.25f,false).p_Delayed(2.7f);
							t_pic.p_GetMImage(290,false).p_FadeOut(.0f,false,false,0).p_Delayed(2.7f);
							t_pic.p_GetMImage(220,false).p_FadeOut(.25f,false,false,0).p_Delayed(2.7f);
							t_pic.p_GetMRectangle(230,false).p_FadeOut(.25f,false,false,0).p_Delayed(2.7f);
							t_pic.p_GetMNode(260,false).p_FadeIn(.25f,false).p_Delayed(2.7f);
						}
					}else{
						t_pic.p_GetMImage(222,false).p_FadeIn(.0f,false);
						t_pic.p_GetMImage(220,false).p_FadeOut(.0f,false,false,0);
						t_pic.p_GetMImage(290,false).p_FadeOut(.0f,false,false,0);
						t_pic.p_GetMRectangle(230,false).p_FadeOut(.0f,false,false,0);
						t_pic.p_GetMNode(260,false).p_FadeIn(.0f,false);
					}
					// The meter counts only stars earned since the previous threshold. Example
					// with the non-generic mode: stars 14, previous 10, current 20 halve to 7, 5
					// and 10, giving "2/5".
					int t_starsNeeded=c_AppData.m_GetPreviousDailyPuzzlePoints();
					int t_starsToComplete=c_AppData.m_GetCurrentDailyPuzzlePoints();
					if(!t_isGeneric){
						t_starsToAward/=2;
						t_starsNeeded/=2;
						t_starsToComplete/=2;
					}
					t_starsToAward-=t_starsNeeded;
					t_starsToComplete-=t_starsNeeded;
					t_pic.p_GetMLabel(285,true).p_Text2(String.valueOf(t_starsToAward)+"/"+String.valueOf(t_starsToComplete));
					if(t_isGeneric){
						t_pic.p_GetMImage(280,true).p_ImageName2("star_icon");
					}else{
						t_pic.p_GetMImage(280,true).p_ImageName2("butterfly_icon_big3");
					}
					// The ratio is capped at 1 and mapped into 0.035 to 1 so an empty meter still
					// shows a sliver: 3 of 6 gives 0.5*0.965+0.035 = 0.5175.
					float t_bar=(float)(t_starsToAward)/(float)(t_starsToComplete);
					if(t_bar>1){
						t_bar=1;
					}
					t_bar=(t_bar*0.965f)+0.035f;
					t_pic.p_GetMImage(275,true).p_SetPercentClip(0,0,t_bar,1.0f);
					t_pic.p_GetMImage(222,false).p_ImageName2("photo_daily_"+String.valueOf(this.m_month)+"_"+t_curS+"a");
				}else{
					t_pic.p_GetMImage(222,false).p_FadeOut(.0f,false,false,0);
					t_pic.p_GetMImage(290,false).p_FadeOut(.0f,false,false,0);
					t_pic.p_GetMImage(220,false).p_FadeIn(.0f,false);
					t_pic.p_GetMRectangle(230,false).p_FadeIn(.0f,false);
					t_pic.p_GetMNode(260,false).p_FadeOut(.0f,false,false,0);
				}
			}
			t_=t_curI;
		}
		return 0;
	}
	/**
	 * Builds the layout on a 640x1136 portrait panel. The first picture button (201) is built in
	 * full and then used as a template for 202 to 204, whose anchors place them at the other
	 * corners of the 2x2 grid.
	 */
	public final int p_SetupPanels(){
		c_Panel t_base=this.p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_base,0,0,640,1136,126,1,"",-1,0,0,1,1).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_base,0,0,640,1200,0,2,3447003).p_Visible(false);
		c_Panel.m_AddMNodePanel(t_base,0,0,640,55,66,50);
		c_Panel.m_AddMNodePanel(t_base,0,0,640,50,68,60);
		// The header label and the header image inside the grid both use tag 101 and are told
		// apart by the type-specific getters.
		c_Panel.m_AddMLabelPanel(t_base,0,0,239,70,26,101,"","hdr",54,16777215,0,0,false,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel t_pics=c_Panel.m_AddMNodePanel(t_base,0,-40,575,732,126,200).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_pics,0,157,575,575,26,250,16777215).p_LocalZ(-1);
		c_Panel.m_AddMRectanglePanel(t_pics,0,-5,575,5,28,210,0).p_Alpha2(0.33f);
		c_Panel.m_AddMImagePanel(t_pics,0,0,575,157,26,101,c_AppData.m_GetDailyHeader(),-1,0,0,1,1);
		c_Panel t_pic=c_Panel.m_AddMButtonPanel(t_pics,5,162,280,280,10,201,"","",false,0,false).p_Anchor(0,0);
		c_Panel.m_AddMImagePanel(t_pic,0,0,280,280,30,215,"photo_daily_background",-1,0,0,1,1);
		c_Panel.m_AddMImagePanel(t_pic,0,0,280,280,30,220,"photo_hidden",-1,0,0,1,1).p_Alpha2(0.3f);
		c_Panel.m_AddMImagePanel(t_pic,0,0,280,280,30,222,"",-1,0,0,1,1).p_Visible(false).p_Alpha2(0.3f);
		c_Panel.m_AddMImagePanel(t_pic,0,0,280,280,30,290,"",-1,0,0,1,1).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_pic,0,0,280,280,30,230,0).p_Alpha2(0.3f);
		c_Panel.m_AddMParticlePanel(t_pic,0,0,1,1,30,295,"awsreveal").p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_pic,5,5,100,32,18,240,"","hdr",32,16777215,0,6,false,false);
		c_Panel.m_AddMNodePanel(t_pic,5,5,32,32,18,240);
		c_Panel t_meter=c_Panel.m_AddMNodePanel(t_pic,0,11,221,48,28,260).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_meter,16,0,221,38,30,265,"butterfly_meter_empty",-1,0,0,1,1);
		c_Panel.m_AddMImagePanel(t_meter,16,0,221,38,30,275,"butterfly_meter_full",-1,0,0,1,1);
		c_Panel.m_AddMLabelPanel(t_meter,0,0,221,38,30,285,"","num",26,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_meter,-12,0,50,50,14,280,"star_icon",-1,0,0,1,1).p_LocalZ(1);
		c_Panel.m_AddMButtonPanel(t_pics,5,162,280,280,18,202,"","",false,0,false).p_AddTemplate(t_pic,true).p_Anchor(1,0);
		c_Panel.m_AddMButtonPanel(t_pics,5,5,280,280,12,203,"","",false,0,false).p_AddTemplate(t_pic,true).p_Anchor(0,1);
		c_Panel.m_AddMButtonPanel(t_pics,5,5,280,280,20,204,"","",false,0,false).p_AddTemplate(t_pic,true).p_Anchor(1,1);
		c_Panel t_playPanel=c_Panel.m_AddMNodePanel(t_base,0,68,640,100,68,300).p_Anchor(0.5f,0.5f);
		// NEXT (305) and PLAY (300) share the play panel at the same spot; each starts hidden and
		// the transition logic decides which one appears.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_playPanel,0,0,320,100,126,305,"button_blue","click",false,0,true).p_Anchor(0.5f,0.5f).p_Visible(false),0,0,320,100,30,305,"NEXT","hdr",44,16777215,0,0,false,false);
		c_Panel t_playButton=c_Panel.m_AddMButtonPanel(t_playPanel,0,0,320,100,126,300,"button_blue","click",false,0,true).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_playButton,-48,0,320,100,30,300,"PLAY","hdr",44,16777215,0,0,false,false);
		// The calendar badge on PLAY shows month, day and a checkmark; its placeholder texts are
		// replaced in p_SetupPlayButton.
		c_Panel t_calPanel=c_Panel.m_AddMImagePanel(t_playButton,65,-2,67.2f,69.3f,22,310,"calendar",-1,0,0,1,1);
		c_Panel.m_AddMLabelPanel(t_calPanel,-3,0,67.2f,34.65f,26,311,"AUG","hdr",24,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_calPanel,-2,2,67.2f,34.65f,28,312,"1","hdr",38,0,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_calPanel,45,12,60,60,12,313,"checkmark",-1,0,0,1,1);
		c_Panel.m_AddMButtonPanel(t_base,11,9,72,72,876,500,"button_gallery","",false,0,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_base,22,20,36,36,876,650,"",-1,0,0,1,1).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_pop=c_Panel.m_AddMNodePanel(t_base,0,0,640,960,0,600);
		c_Panel.m_AddMRectanglePanel(t_pop,0,0,640,960,0,601,0).p_Alpha2(1).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_pop,0,0,640,640,126,602,"",-1,0,0,1,1).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_pop,0,0,640,960,0,603,"","",false,0,false).p_Visible(false);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		// A rectangle the banner's height is placed just above the base panel's origin, fully
		// transparent and hidden until the intro fades it in.
		c_Panel.m_AddMRectanglePanel(t_base,0,-t_bannerHeight,640,t_bannerHeight,35651588,700,0).p_Alpha2(.0f).p_Visible(false);
		this.p_SizeToScreen(0);
		return 0;
	}
	public final int p_SetupPlayButton(){
		// Skipped in the case where NEXT replaces PLAY; months outside 1 to 12 leave the month
		// label empty.
		if(this.m_winMode && c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
			return 0;
		}
		String t_str="";
		if(this.m_month==1){
			t_str="JAN";
		}else{
			if(this.m_month==2){
				t_str="FEB";
			}else{
				if(this.m_month==3){
					t_str="MAR";
				}else{
					if(this.m_month==4){
						t_str="APR";
					}else{
						if(this.m_month==5){
							t_str="MAY";
						}else{
							if(this.m_month==6){
								t_str="JUN";
							}else{
								if(this.m_month==7){
									t_str="JUL";
								}else{
									if(this.m_month==8){
										t_str="AUG";
									}else{
										if(this.m_month==9){
											t_str="SEP";
										}else{
											if(this.m_month==10){
												t_str="OCT";
											}else{
												if(this.m_month==11){
													t_str="NOV";
												}else{
													if(this.m_month==12){
														t_str="DEC";
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		this.p_GetMLabel(311,true).p_Text2(t_str);
		this.p_GetMLabel(312,true).p_Text2(String.valueOf(this.m_day));
		this.p_GetMImage(313,true).p_Visible(c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted());
		return 0;
	}
	public final int p_ShowGalleryAndIcons(){
		if(this.m_winMode){
			c_IconBar.m_CleanUp();
			c_IconBar.m_Show(14,false);
			this.p_GetMButton(500,true).p_EnterLeft(.25f,0);
		}
		return 0;
	}
	/**
	 * Centres the header label between node 50's Y and the grid's top edge, and the play panel
	 * between the grid's bottom edge and node 60's Y; e.g. top 100 and grid top 300 put the label
	 * at 200.
	 */
	public final int p_UpdatePositioning(){
		c_Panel t_pnl=this.p_GetMNode(50,true).p_ManagedPanel2();
		float t_top=t_pnl.p_Y();
		t_pnl=this.p_GetMNode(200,true).p_ManagedPanel2();
		float t_middleTop=t_pnl.p_Y()-(t_pnl.p_Height()*0.5f);
		t_pnl=this.p_GetMNode(60,true).p_ManagedPanel2();
		float t_bottom=t_pnl.p_Y();
		t_pnl=this.p_GetMNode(200,true).p_ManagedPanel2();
		float t_middle=t_pnl.p_Y()+(t_pnl.p_Height()*0.5f);
		c_BaseNode t_logo=this.p_GetMLabel(101,true);
		t_logo.p_Y2(t_top+((t_middleTop-t_top)*0.5f));
		c_BaseNode t_next=this.p_GetMNode(300,true);
		t_next.p_Y2(t_middle+((t_bottom-t_middle)*0.5f));
		return 0;
	}
	/**
	 * Only a change from win mode to normal mode has an effect: it clears the flag, which lets the
	 * update loop run its start logic, and bloops the header label in.
	 */
	public final int p_WinMode(boolean t_win){
		if(this.m_winMode && !t_win){
			this.m_winMode=t_win;
			this.p_GetMLabel(101,true).p_Bloop(.4f,256);
		}
		return 0;
	}
}
