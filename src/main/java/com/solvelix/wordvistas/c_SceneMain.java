/*
 * Builds and runs the main menu scene. The constructor reads whether the daily puzzle is shown,
 * lays out the buttons in SetupPanels according to the daily and multiplayer flags, registers the
 * scene with the engine and watches event 10029, which reruns CheckReward. Node ids assigned by
 * the Add*Button methods (200, 205, 210, 220, 230, 240) come back as the keys of OnNodeAction.
 * OnTransitionIn plays staggered entrance animations and sets m_checkRewardTimer to their total
 * length, so reward and tutorial popups wait until the buttons have settled. OnUpdate2 runs down
 * that timer and m_transitionTimer each frame, refreshes the login, badge and score, and replaces
 * itself with a fresh main scene when the daily content or the daily visibility changes.
 */
package com.solvelix.wordvistas;

class c_SceneMain extends c_AppFadeScene implements c_DelayedLoadScene{ 
	boolean m_disableFadeIn=false;
	boolean m_daily=false;
	int m_crosspromo=0;
	boolean m_facebookLogin=false;
	boolean m_appleLogin=false;
	boolean m_multiplayer=false;
	/**
	 * Y of the daily button, recorded by AddDailyButton and handed to the daily-puzzle tutorial so
	 * it can point at the button.
	 */
	float m_dailyButtonY=.0f;
	/**
	 * Second Y handed to that tutorial; SetupPanels sets it only in the layouts that show the
	 * daily button, otherwise it stays 0.
	 */
	float m_middleButtonY=.0f;
	c_ButtonNode m_inviteButton=null;
	c_ButtonNode m_loginButton=null;
	/**
	 * Seconds left of the exit animation; while positive, OnUpdate2 does nothing else and
	 * OnIsPopupOkay is false.
	 */
	float m_transitionTimer=.0f;
	/**
	 * Set once this scene has created its replacement, so this instance stops acting on later
	 * frames.
	 */
	boolean m_done=false;
	/**
	 * Last seen completion state of the current daily level, compared by UpdateDailyButton to
	 * detect a change.
	 */
	boolean m_dailyCompleted=false;
	/**
	 * Score last written to label 124, so the label is rewritten only when item 13 differs.
	 */
	int m_score=0;
	/**
	 * Delay before the first CheckReward, set to the entrance stagger length in OnTransitionIn.
	 */
	float m_checkRewardTimer=.0f;
	/**
	 * Guards ShowInviteButton so the slide-in and badge roll happen at most once per instance.
	 */
	boolean m_showingInviteButton=false;
	public c_SceneMain(){
	}
	public static c_AppScene m_Create(boolean t_hidden,boolean t_disableFadeIn){
		return (new c_SceneMain()).m_SceneMain_new(t_hidden,t_disableFadeIn);
	}
	/**
	 * The order matters: m_daily must be known before SetupPanels picks a layout, and the button
	 * lookups follow AutoGenScene, which builds the scene from those panels.
	 */
	public final c_SceneMain m_SceneMain_new(boolean t_hidden,boolean t_disableFadeIn){
		super.m_AppFadeScene_new("main");
		m_disableFadeIn=t_disableFadeIn;
		m_daily=p_GetShowDaily();
		// OnNodeAction passes m_crosspromo-1 to the cross-promo dialog, so this value gives index
		// 0.
		m_crosspromo=1;
		c_AppData.m_UpdateDailyPuzzle();
		// m_appleLogin stays false, so AddLoginButton takes the single-provider branch with the
		// "CONNECT" label.
		m_facebookLogin=true;
		p_SetupPanels();
		p_AutoGenScene();
		m_inviteButton=p_GetMButton(220,true);
		m_loginButton=p_GetMButton(230,true);
		String t_bgName=c_AppData.m_GetDailyBackground();
		p_GetMImage(1,false).p_ImageName2(t_bgName);
		p_UpdatePositioning();
		// Widens the daily button's vertical touch border to 45% when that button exists.
		if(m_daily){
			p_GetMButton(210,true).p_TouchBorderPercentY1(0.45f);
		}
		c_EngineApp.m_AddScene(this);
		// A hidden scene skips StartUp, so it is not made the main scene here.
		if(t_hidden){
			p_SceneNode().p_Visible(false);
		}else{
			p_StartUp();
		}
		// Event 10029 is routed through OnEvent to CheckReward.
		p_EventWatcher().p_WatchEvent(10029);
		return this;
	}
	/**
	 * Adds button 240 at the given Y, starting invisible; the label is shifted 22.5 right to leave
	 * room for the icon at 40.5. Always returns 0.
	 */
	public final int p_AddCrossPromoButton(c_Panel t_parentPanel,float t_y){
		c_Panel t_panel1=c_Panel.m_AddMButtonPanel(t_parentPanel,.0f,t_y,288.0f,94.5f,126,240,"button_blue","click",false,0.0f,true);
		t_panel1.p_Anchor(0.5f,0.5f);
		t_panel1.p_Visible(false);
		c_Panel t_pnll=c_Panel.m_AddMLabelPanel(t_panel1,22.5f,.0f,288.0f,94.5f,30,240,"MORE GAMES","hdr",26.099998f,16777215,0,0,false,false);
		c_Panel t_panel=c_Panel.m_AddMImagePanel(t_panel1,40.5f,.0f,29.25f,31.949999f,14,240,"icon_moregames",-1,0.0f,0.0f,1.0f,1.0f);
		return 0;
	}
	/**
	 * Adds button 210 with a header image placed 55.52 above and drawn behind it (LocalZ -1). It
	 * also adds a "New" badge, image 212, which starts hidden and is toggled by UpdateDailyButton.
	 */
	public final int p_AddDailyButton(c_Panel t_parentPanel,float t_y){
		m_dailyButtonY=t_y;
		c_Panel t_pnl=c_Panel.m_AddMButtonPanel(t_parentPanel,.0f,t_y,320.0f,100.0f,126,210,"button_blue","click",false,0.0f,true);
		t_pnl.p_Anchor(.5f,.5f);
		t_pnl.p_Visible(false);
		c_Panel t_pnl2=c_Panel.m_AddMLabelPanel(t_pnl,-2.0f,.0f,320.0f,100.0f,0,210,"DAILY PUZZLE","hdr",34.0f,16777215,0,0,false,false);
		String t_daily=c_AppData.m_GetDailyHeader();
		c_Panel t_pnl_daily_label=c_Panel.m_AddMImagePanel(t_pnl,.0f,-55.52f,239.72f,65.52f,154,210,t_daily,-1,0.0f,0.0f,1.0f,1.0f);
		t_pnl_daily_label.p_Anchor(0.5f,0.5f);
		t_pnl_daily_label.p_LocalZ(-1);
		c_Panel t_pnlc=c_Panel.m_AddMImagePanel(t_pnl,-4.0f,-4.0f,46.0f,46.0f,18,212,"store_badge2",-1,0.0f,0.0f,1.0f,1.0f);
		t_pnlc.p_Anchor(0.5f,0.5f);
		t_pnlc.p_Visible(false);
		c_Panel t_panel=c_Panel.m_AddMLabelPanel(t_pnlc,0.0f,0.0f,46.0f,16.0f,30,1,"New","hdr",16.0f,16777215,0,0,false,false);
		t_panel.p_Anchor(0.5f,0.5f);
		return 0;
	}
	/**
	 * Adds button 230 only if a login provider is enabled. With both providers it shows "SIGN IN";
	 * with only the first provider it shows an icon and a "CONNECT" label shifted 22 right.
	 */
	public final int p_AddLoginButton(c_Panel t_parentPanel,float t_y){
		if(!m_facebookLogin && !m_appleLogin){
			return 0;
		}
		c_Panel t_pnl=c_Panel.m_AddMButtonPanel(t_parentPanel,.0f,.0f,230.0f,75.0f,122,230,"button_blue","click",false,0.0f,true);
		t_pnl.p_Anchor(.5f,.5f);
		t_pnl.p_Visible(false);
		float t_xx=.0f;
		float t_ww=230.0f;
		String t_name="";
		if(m_facebookLogin && m_appleLogin){
			t_xx=.0f;
			t_ww=72.0f;
			t_name="SIGN IN";
		}else{
			if(m_facebookLogin){
				c_Panel t_f=c_Panel.m_AddMImagePanel(t_pnl,20.0f,15.0f,45.0f,45.0f,0,230,"facebook_round",-1,0.0f,0.0f,1.0f,1.0f);
				t_xx=22.0f;
				t_ww=75.0f;
				t_name="CONNECT";
			}else{
				return 0;
			}
		}
		c_Panel t_pnl2=c_Panel.m_AddMLabelPanel(t_pnl,t_xx,.0f,230.0f,t_ww,0,230,t_name,"hdr",28.0f,16777215,0,0,false,false);
		return 0;
	}
	public final int p_AddMultiplayerButton(c_Panel t_parentPanel,float t_y){
		c_Panel t_pnl=c_Panel.m_AddMButtonPanel(t_parentPanel,.0f,t_y,320.0f,100.0f,126,205,"button_blue","click",false,0.0f,true);
		t_pnl.p_Anchor(.5f,.5f);
		t_pnl.p_Visible(false);
		String t_title="MULTIPLAYER";
		c_Panel t_panel=c_Panel.m_AddMLabelPanel(t_pnl,-2.0f,.0f,320.0f,100.0f,0,205,t_title,"hdr",34.0f,16777215,0,0,false,false);
		return 0;
	}
	/**
	 * The title prefers the level already in play over the next level. For example, a game in play
	 * with GameId 12 gives "LEVEL 12"; with no level at all it gives "PLAY".
	 */
	public final int p_AddPlayButton(c_Panel t_parentPanel,float t_y){
		c_GameLevel t_level=c_AppData.m_Player2().p_GetNextLevel();
		c_GameLevel t_lastlevel=c_AppData.m_Player2().m_GameInPlay.p_Level();
		if(t_lastlevel!=null){
			t_level=t_lastlevel;
		}
		String t_title="PLAY";
		if(t_level!=null){
			t_title="LEVEL "+String.valueOf(t_level.m_GameId);
		}
		c_Panel t_pnl=c_Panel.m_AddMButtonPanel(t_parentPanel,.0f,t_y,320.0f,100.0f,126,200,"button_blue","click",false,0.0f,true);
		t_pnl.p_Anchor(.5f,.5f);
		t_pnl.p_Visible(false);
		c_Panel t_panel=c_Panel.m_AddMLabelPanel(t_pnl,-2.0f,.0f,320.0f,100.0f,0,200,t_title,"hdr",46.0f,16777215,0,0,false,false);
		return 0;
	}
	/**
	 * Enlarges the sun panel on screens narrower than 2:3. Example: ratio 0.5 gives
	 * t_1=(0.6667-0.5)/0.5=0.3333, scale=(0.1667+1)*0.75=0.875, size≈378.9; at ratio 2/3 or wider
	 * the size is 433*0.75=324.75.
	 */
	public final int p_AddPointsPanel(c_Panel t_parentPanel,float t_y){
		float t_ratio=c_EngineApp.m_GetScreenWidth()/c_EngineApp.m_GetScreenHeight();
		float t_scale=0.75f;
		if(t_ratio<0.6666666666666666f){
			float t_1=(0.6666666666666666f-t_ratio)/t_ratio;
			t_scale=(t_1*0.5f+1.0f)*0.75f;
		}
		float t_size=433.0f*t_scale;
		c_Panel t_panel1=c_Panel.m_AddMNodePanel(t_parentPanel,.0f,t_y,t_size,t_size,126,120);
		t_panel1.p_Anchor(0.5f,0.5f);
		t_panel1.p_Visible(false);
		c_Panel t_raysPanel=c_Panel.m_AddMImagePanel(t_panel1,.0f,.0f,t_size,t_size,30,121,"sun_rays",-1,0.0f,0.0f,1.0f,1.0f);
		t_raysPanel.p_Anchor(0.5f,0.5f);
		c_Panel t_sunPanel=c_Panel.m_AddMImagePanel(t_panel1,.0f,.0f,t_size,t_size,30,123,"sun",-1,0.0f,0.0f,1.0f,1.0f);
		t_sunPanel.p_Anchor(0.5f,0.5f);
		c_Panel t_panel=c_Panel.m_AddMNodePanel(t_panel1,-2.0f,.0f,t_size,84.0f*t_scale,30,124);
		t_panel.p_Anchor(.5f,.5f);
		// Label 124 starts empty; OnTransitionIn and OnUpdate2 fill it with the comma-formatted
		// score.
		c_Panel t_point_panel=c_Panel.m_AddMLabelPanel(t_panel,.0f,.0f,t_size,58.0f*t_scale,0,124,"","hdr",56.0f*t_scale,6176267,0,0,true,false);
		c_Panel t_bonus_title_panel=c_Panel.m_AddMLabelPanel(t_panel,.0f,60.0f*t_scale,t_size,28.0f*t_scale,0,125,"BRILLIANCE","hdr",28.0f*t_scale,6176267,0,0,true,false);
		return 0;
	}
	/**
	 * The login button is wanted only while the account is neither connected nor mid-connection.
	 */
	public final boolean p_CanShowLoginButton(){
		return !c_Facebook.m_GetConnected() && !c_Facebook.m_GetConnecting();
	}
	/**
	 * Opens at most one popup per call, and only when popups are allowed. The priority order is:
	 * update dialog, news, invite reward, returning reward, daily reward, a module tutorial, the
	 * daily tutorial, then the bee tutorial.
	 */
	public final int p_CheckReward(){
		if(c_AppScene.m_IsPopupOkay()){
			if(c_AppData.m_UpdateAvailable()!=0 && c_AppData.m_UpdateDialogShown()==0){
				(new c_SceneUpdateDialog()).m_SceneUpdateDialog_new();
			}else{
				if(c_AppData.m_ShowNews()){
					(new c_SceneNewsDialog()).m_SceneNewsDialog_new(false);
				}else{
					if(c_AppData.m_GetInviteRewardReady()){
						(new c_SceneInviteReward()).m_SceneInviteReward_new();
					}else{
						if(c_AppData.m_GetReturnRewardReady()){
							(new c_SceneReturningReward()).m_SceneReturningReward_new();
						}else{
							if(c_AppData.m_GetDailyRewardReady()){
								(new c_SceneDailyReward()).m_SceneDailyReward_new();
							}else{
								// Built-in tutorials run only when no app module handled the
								// tutorial for "main".
								if(!c_EnAppModule.m_HandleAppModulesShowTutorial("main",this,false)){
									if(m_daily && c_AppData.m_NeedTutorial(1024)!=0){
										(new c_SceneTutorialDailyPuzzle()).m_SceneTutorialDailyPuzzle_new(this,m_dailyButtonY,m_middleButtonY);
									}else{
										if(c_AppData.m_GetBeeIconEnabled() && c_AppData.m_NeedTutorial(262144)!=0){
											(new c_SceneTutorialSpellingBee()).m_SceneTutorialSpellingBee_new(this);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Daily is shown when item 70 is nonzero and at least 3 sets are unlocked; OnUpdate2 rebuilds
	 * the scene when this result changes.
	 */
	public final boolean p_GetShowDaily(){
		return c_AppData.m_GetItem(70)!=0 && c_AppData.m_Player2().p_GetSetUnlocked()>=3;
	}
	/**
	 * Transition-in counts as finished once the scene node has no running actions, that is, once
	 * the fade and entrance animations have ended.
	 */
	public final boolean p_IsTransitionInCompleted(){
		return !p_SceneNode().p_HasActions(0,true);
	}
	public final boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=.0f;
	}
	public final boolean p_Loaded(){
		return super.p_Loaded();
	}
	public final int p_OnEvent(int t_id,c_EventData t_arg0,c_EventData t_arg1,c_EventData t_arg2){
		int t_1=t_id;
		if(t_1==10029){
			p_CheckReward();
		}
		return 0;
	}
	/**
	 * Popups wait for the exit timer, the entrance animations, the reward delay and touchability,
	 * and for no module popup to be showing.
	 */
	public final boolean p_OnIsPopupOkay(){
		return m_transitionTimer<=.0f && p_IsTransitionInCompleted() && m_checkRewardTimer<=.0f && p_GetTouchable() && !c_EnAppModule.m_HandleAppModulesIsShowingPopup();
	}
	/**
	 * "enter" acts as a press of the play button (node 200) and V opens the completion dialog;
	 * every other symbol has no effect here. The method always returns false.
	 */
	public final boolean p_OnKeyboardInput(String t_symbol){
		if(t_symbol.compareTo("enter")==0){
			p_OnNodeAction(200,null,null);
		}else{
			if(t_symbol.compareTo("D")==0 || t_symbol.compareTo("d")==0){
			}else{
				if(t_symbol.compareTo("N")==0 || t_symbol.compareTo("n")==0){
				}else{
					if(t_symbol.compareTo("R")==0 || t_symbol.compareTo("r")==0){
					}else{
						if(t_symbol.compareTo("I")==0 || t_symbol.compareTo("i")==0){
						}else{
							if(t_symbol.compareTo("f")==0 || t_symbol.compareTo("F")==0){
							}else{
								if(t_symbol.compareTo("U")==0 || t_symbol.compareTo("u")==0){
								}else{
									if(t_symbol.compareTo("V")==0 || t_symbol.compareTo("v")==0){
										(new c_SceneCompletionDialog()).m_SceneCompletionDialog_new();
									}else{
										if(t_symbol.compareTo("1")==0 || t_symbol.compareTo("2")==0 || t_symbol.compareTo("3")==0 || t_symbol.compareTo("4")==0 || t_symbol.compareTo("5")==0 || t_symbol.compareTo("6")==0 || t_symbol.compareTo("7")==0 || t_symbol.compareTo("0")==0){
										}else{
											t_symbol.compareTo("+");
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Dispatches button presses by node id. Play resumes the level in play, else starts the next
	 * level, else opens set selection.
	 */
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_data1,c_EventData t_data2){
		if(t_nodeId==200){
			// The pulse is started before the new scene is created, so the press gives visual
			// feedback.
			p_GetMButton(200,true).p_Pulse(0.25f,1.25f,0);
			c_GameLevel t_level=c_AppData.m_Player2().m_GameInPlay.p_Level();
			if(t_level!=null){
				(new c_SceneGame()).m_SceneGame_new(t_level,false,false,false,false);
			}else{
				t_level=c_AppData.m_Player2().p_GetNextLevel();
				if(t_level!=null){
					(new c_SceneGame()).m_SceneGame_new(t_level,false,false,false,false);
				}else{
					(new c_SceneSelectSet()).m_SceneSelectSet_new(false);
				}
			}
		}else{
			if(t_nodeId==205){
				p_GetMButton(205,true).p_Pulse(0.25f,1.25f,0);
				(new c_SceneMultiplayer()).m_SceneMultiplayer_new();
			}else{
				if(t_nodeId==210){
					p_GetMButton(210,true).p_Pulse(0.25f,1.25f,0);
					// Refreshes the daily puzzle before checking for content. An uncompleted
					// current daily level is played directly; otherwise the daily puzzle scene
					// opens; with no content the daily update scene opens.
					c_AppData.m_UpdateDailyPuzzle();
					if(c_AppData.m_HaveDailyContent()){
						c_GameLevel t_level2=null;
						if(!c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
							t_level2=c_AppData.m_Player2().p_GetCurrentDailyLevel();
						}
						if(t_level2!=null){
							(new c_SceneGame()).m_SceneGame_new(t_level2,false,false,false,false);
						}else{
							(new c_SceneDailyPuzzle()).m_SceneDailyPuzzle_new(false);
						}
					}else{
						(new c_SceneDailyUpdate()).m_SceneDailyUpdate_new();
					}
				}else{
					if(t_nodeId==230){
						if(m_facebookLogin && m_appleLogin){
							(new c_SceneLoginDialog()).m_SceneLoginDialog_new();
						}else{
							// With only the first provider, presses are ignored while connecting;
							// a press when connected disconnects, otherwise the connect dialog
							// opens.
							if(m_facebookLogin && !c_Facebook.m_GetConnecting()){
								if(c_Facebook.m_GetConnected()){
									c_AccountFacebook.m_Disconnect();
								}else{
									(new c_SceneFacebookConnectDialog()).m_SceneFacebookConnectDialog_new();
								}
							}
						}
					}else{
						if(t_nodeId==220){
							p_GetMButton(220,true).p_Pulse(0.25f,1.25f,0);
							// Pressing invite hides both badges and clears item 72. The dialog
							// opens when item 71 is nonzero; otherwise a share URL is sent
							// directly and the invite is recorded.
							p_GetMButton(220,true).p_GetMImage(221,false).p_ShrinkOut(0.25f,0);
							p_GetMButton(220,true).p_GetMImage(222,false).p_ShrinkOut(0.25f,0);
							c_AppData.m_SetItem(72,0);
							c_AppAnalytics.m_OnUIInteraction("Main","Button","Share Button","Pressed");
							if(c_AppData.m_GetItem(71)!=0){
								(new c_SceneInviteDialog()).m_SceneInviteDialog_new();
							}else{
								c_Util.m_ShareUrl(c_AppAnalytics.m_GetInviteUrl(),"Wordscapes Uncrossed");
								c_AppAnalytics.m_OnInviteSent();
							}
						}else{
							if(t_nodeId==240){
								(new c_SceneCrossPromoDialog()).m_SceneCrossPromoDialog_new(m_crosspromo-1);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_UpdatePositioning();
		return 0;
	}
	/**
	 * Entrance animations are staggered 0.1s apart. Example: nonzero score, daily shown, login
	 * allowed and cross-promo present gives points at 0, play 0.1, daily 0.2, login 0.3,
	 * cross-promo 0.4, so m_checkRewardTimer=0.5.
	 */
	public final int p_OnTransitionIn(){
		c_IconBar.m_CleanUp();
		int t_icons=24650;
		c_IconBar.m_Show(t_icons,false);
		c_EnAppModule.m_HandleAppModulesShowIcons("main");
		c_IconBar.m_SetSmallLogo(false,0.3f);
		c_IconBar.m_SetBeeNum(c_AppData.m_GetItem(97));
		c_EventManager.m_CallEvent(10065,null,null,null);
		c_IconBar.m_ResetPiggyBankZOrder();
		c_AppMain.m_SetMusic("music_menu");
		c_AppMain.m_PlayMusic();
		p_SceneNode().p_FadeIn(0.25f,false);
		p_ShowInviteButton();
		float t_time=0.0f;
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		m_score=c_AppData.m_GetItem(13);
		if(m_score!=0){
			p_GetMLabel(124,true).p_Text2(c_Util.m_GetNumCommaString(m_score));
			p_GetMNode(120,true).p_Bloop(0.4f,256);
			// Label 124 is only set and the sun animated when the score is nonzero, so a zero
			// score leaves the points panel hidden.
			c_RotationAction.m_CreateRotationAction2(p_GetMImage(121,true),-20.0f,1.0f,65536);
			c_PulseAction.m_CreatePulseAction2(p_GetMImage(121,true),1,0.88f,7.0f,16777215,393216);
			t_time+=0.1f;
		}
		p_GetMButton(200,true).p_Bloop(0.4f,256).p_Delayed(t_time);
		t_time+=0.1f;
		if(m_daily){
			p_GetMButton(210,true).p_Bloop(0.4f,256).p_Delayed(t_time);
			t_time+=0.1f;
		}
		if(m_multiplayer){
			p_GetMButton(205,true).p_Bloop(0.4f,256).p_Delayed(t_time);
			t_time+=0.1f;
		}
		if(m_loginButton!=null){
			if(p_CanShowLoginButton()){
				m_loginButton.p_Bloop(0.4f,256).p_Delayed(t_time);
				t_time+=0.1f;
			}
		}
		// Bloops the cross-promo button only when node 240 is found.
		if(m_crosspromo!=0 && p_GetMButton(240,true)!=null){
			p_GetMButton(240,true).p_Bloop(0.4f,256).p_Delayed(t_time);
			t_time+=0.1f;
		}
		m_checkRewardTimer=t_time;
		return 0;
	}
	/**
	 * Animates the buttons off only when the next main scene is "daily puzzle". Example: login
	 * visible and daily shown gives login at 0, daily at 0.1, play at 0.2, so
	 * m_transitionTimer=0.2. Any other target drops this scene 1000 in z-order and holds the timer
	 * at least 0.2s.
	 */
	public final int p_OnTransitionOut(){
		if(c_Scene.m_CurrentMainScene2().p_Name().compareTo("daily puzzle")==0){
			float t_time=0.0f;
			p_GetMButton(220,true).p_ExitLeft(0.25f,0);
			p_GetMButton(220,true).p_GetMImage(221,false).p_ShrinkOut(0.25f,0);
			p_GetMButton(220,true).p_GetMImage(222,false).p_ShrinkOut(0.25f,0);
			m_score=c_AppData.m_GetItem(13);
			if(m_score!=0){
				p_GetMNode(120,true).p_ShrinkOut(0.25f,0);
			}
			if(m_loginButton!=null){
				if(m_loginButton.p_Visible2()){
					m_loginButton.p_ExitTop(0.25f,0).p_Delayed(0.0f);
					m_loginButton.p_FadeOut(0.25f,false,false,0).p_Delayed(0.1f);
					t_time+=0.1f;
				}
			}
			if(m_multiplayer){
				p_GetMButton(205,true).p_ExitBottom(0.25f,0).p_Delayed(t_time);
				p_GetMButton(205,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_time+0.1f);
				t_time+=0.1f;
			}
			if(m_daily){
				p_GetMButton(210,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_time);
				t_time+=0.1f;
			}
			p_GetMButton(200,true).p_ExitBottom(0.25f,0).p_Delayed(t_time);
			p_GetMButton(200,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_time+0.1f);
			t_time+=0.1f;
			m_transitionTimer=t_time-0.1f;
		}else{
			p_ShiftSceneZOrder(-1000);
			p_SceneNode().p_FadeIn(0.15f,false);
			if(m_transitionTimer<0.2f){
				m_transitionTimer=0.2f;
			}
		}
		return 0;
	}
	/**
	 * With fade-in disabled the scene appears at once; otherwise it stays hidden until
	 * OnTransitionIn fades it in.
	 */
	public final int p_OnTransitionStart(){
		if(m_disableFadeIn){
			p_SceneNode().p_Visible(true);
		}else{
			p_SceneNode().p_Visible(false);
		}
		return 0;
	}
	/**
	 * The guard order matters: the exit timer, the replacement flag, main-scene status and the
	 * entrance animations each end the frame early, so later work runs only on a settled main
	 * menu.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(m_transitionTimer>.0f){
			m_transitionTimer-=t_dt;
			return 0;
		}
		if(m_done){
			return 0;
		}
		if(!p_IsMainScene()){
			return 0;
		}
		if(!p_IsTransitionInCompleted()){
			return 0;
		}
		p_UpdateLogin();
		p_UpdateDailyButton(true);
		int t_score=c_AppData.m_GetItem(13);
		if(t_score!=m_score){
			m_score=t_score;
			p_GetMLabel(124,true).p_Text2(c_Util.m_GetNumCommaString(m_score));
		}
		// When the delay crosses zero it is clamped to 0, so OnIsPopupOkay can pass and
		// CheckReward runs once.
		if(m_checkRewardTimer>.0f){
			m_checkRewardTimer-=t_dt;
			if(m_checkRewardTimer<=.0f){
				m_checkRewardTimer=.0f;
				p_CheckReward();
				c_AppData.m_ResetReturnRewardTime();
			}
		}
		// Because of short-circuiting, UpdateDailyPuzzle is called only while popups are allowed;
		// a true result replaces this scene with a fresh main scene.
		if(c_AppScene.m_IsPopupOkay() && c_AppData.m_UpdateDailyPuzzle()){
			// Setting m_done before creating the replacement stops this instance from rebuilding
			// again on later frames.
			m_done=true;
			(new c_SceneMain()).m_SceneMain_new(false,false);
		}else{
			if(c_AppScene.m_IsPopupOkay()){
				// A change in daily visibility, or multiplayer being on, also rebuilds the scene
				// so SetupPanels can choose a new layout.
				if(p_GetShowDaily()!=m_daily || m_multiplayer){
					m_done=true;
					(new c_SceneMain()).m_SceneMain_new(false,false);
					return 0;
				}else{
					if(c_AppMain.m_ShouldAskToLoadCloudData()!=0){
						(new c_SceneCloudDataDialog()).m_SceneCloudDataDialog_new();
					}
				}
			}
			// Module popups get their turn only after the built-in checks above.
			if(c_AppScene.m_IsPopupOkay() && c_EnAppModule.m_HandleAppModulesPopupReady()){
				c_EnAppModule.m_HandleAppModulesPopupOkay();
			}
		}
		return 0;
	}
	/**
	 * Chooses one of four vertical layouts (offsets from the panel centre) from the multiplayer
	 * and daily flags. It then adds invite button 220 with two hidden badges, 221 and 222, and a
	 * transparent rectangle sized to the banner height, placed above the panel.
	 */
	public final int p_SetupPanels(){
		c_Panel t_pnl=p_PortraitPanel();
		c_Panel t_panel=c_Panel.m_AddMImagePanel(t_pnl,.0f,.0f,640.0f,1136.0f,126,1,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_panel.p_Anchor(0.5f,0.5f);
		p_AddLoginButton(t_pnl,5.0f);
		if(m_multiplayer && m_daily){
			p_AddPointsPanel(t_pnl,-194.0f);
			p_AddPlayButton(t_pnl,-40.0f);
			p_AddDailyButton(t_pnl,138.0f);
			m_middleButtonY=242.0f;
			p_AddMultiplayerButton(t_pnl,m_middleButtonY);
			p_AddCrossPromoButton(t_pnl,359.0f);
		}else{
			if(m_multiplayer){
				p_AddPointsPanel(t_pnl,-152.0f);
				p_AddPlayButton(t_pnl,44.0f);
				p_AddMultiplayerButton(t_pnl,196.0f);
				p_AddCrossPromoButton(t_pnl,339.0f);
			}else{
				if(!m_daily){
					p_AddPointsPanel(t_pnl,-110.0f);
					p_AddPlayButton(t_pnl,128.0f);
					p_AddCrossPromoButton(t_pnl,313.0f);
				}else{
					p_AddPointsPanel(t_pnl,-166.0f);
					p_AddPlayButton(t_pnl,16.0f);
					p_AddDailyButton(t_pnl,200.0f);
					p_AddCrossPromoButton(t_pnl,339.0f);
					m_middleButtonY=315.0f;
				}
			}
		}
		c_Panel t_pnl22=c_Panel.m_AddMButtonPanel(t_pnl,10.0f,5.0f,72.0f,72.0f,746,220,"button_blue","click",false,0.0f,true);
		t_pnl22.p_Anchor(0.5f,0.5f);
		t_pnl22.p_Visible(false);
		c_Panel t_panel2=c_Panel.m_AddMImagePanel(t_pnl22,4.0f,.0f,40.0f,40.0f,30,220,"invite_icon_fb",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_inviteBadge=c_Panel.m_AddMImagePanel(t_pnl22,-16.0f,-16.0f,46.0f,46.0f,20,221,"store_badge",-1,0.0f,0.0f,1.0f,1.0f);
		t_inviteBadge.p_Rotation(-15.0f);
		t_inviteBadge.p_Anchor(0.5f,0.5f);
		t_inviteBadge.p_Visible(false);
		c_Panel t_panel3=c_Panel.m_AddMLabelPanel(t_inviteBadge,0.0f,-7.0f,46.0f,15.0f,30,1,"Free","hdr",16.0f,16777215,0,0,false,false);
		t_panel3.p_Anchor(0.5f,0.5f);
		c_Panel t_panel4=c_Panel.m_AddMLabelPanel(t_inviteBadge,0.0f,11.0f,46.0f,15.0f,30,2,"∞","hdr",16.0f,16777215,0,0,false,false);
		t_panel4.p_Anchor(0.5f,0.5f);
		c_Panel t_pnl3=c_Panel.m_AddMImagePanel(t_pnl22,-17.0f,-17.0f,48.0f,48.0f,20,222,"font_coin",-1,0.0f,0.0f,1.0f,1.0f);
		t_pnl3.p_Anchor(0.5f,0.5f);
		t_pnl3.p_Visible(false);
		c_Panel t_panel5=c_Panel.m_AddMLabelPanel(t_pnl3,-4.0f,2.0f,48.0f,15.0f,30,1,"Free","hdr",15.0f,0,0,0,false,false);
		t_panel5.p_Anchor(0.5f,0.5f);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		c_Panel t_backGroundRect=c_Panel.m_AddMRectanglePanel(t_pnl,.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,300,0);
		t_backGroundRect.p_Alpha2(.0f);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Slides in the invite button once. When item 71 is nonzero it may bloop a badge. With item 72
	 * set: 221 with chance 0.33, else a fresh roll gives 222 with chance 0.66, so 222≈0.44 and no
	 * badge≈0.23. With item 72 clear it is 50/50.
	 */
	public final int p_ShowInviteButton(){
		if(!m_showingInviteButton){
			m_showingInviteButton=true;
			c_BaseNode t_img=null;
			p_GetMButton(220,true).p_EnterLeft(0.25f,0);
			if(c_AppData.m_GetItem(71)!=0){
				if(c_AppData.m_GetItem(72)!=0){
					if(bb_random.g_Rnd()<0.33f){
						t_img=p_GetMButton(220,true).p_GetMImage(221,false);
					}else{
						if(!(bb_random.g_Rnd()<0.66f)){
							// This early return skips only the badge; the slide-in and the guard
							// flag have already been applied.
							return 0;
						}
						t_img=p_GetMButton(220,true).p_GetMImage(222,false);
					}
				}else{
					if(bb_random.g_Rnd()<0.5f){
						t_img=p_GetMButton(220,true).p_GetMImage(222,false);
					}else{
						t_img=p_GetMButton(220,true).p_GetMImage(221,false);
					}
				}
				t_img.p_Bloop(0.4f,256);
			}
		}
		return 0;
	}
	public final int p_StartUp(){
		p_IsMainScene2(true);
		return 0;
	}
	/**
	 * OnUpdate2 forces this every frame, so the "New" badge 212 always matches completion: it is
	 * visible while today's daily level is not completed.
	 */
	public final int p_UpdateDailyButton(boolean t_force){
		if(m_daily){
			boolean t_completed=c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted();
			if(t_force || t_completed!=m_dailyCompleted){
				m_dailyCompleted=t_completed;
				p_GetMButton(210,true).p_GetMImage(212,false).p_Visible(!m_dailyCompleted);
			}
		}
		return 0;
	}
	/**
	 * Brings the login button back with a bloop when login becomes possible, and fades it out once
	 * the account is connected or connecting.
	 */
	public final int p_UpdateLogin(){
		if(m_loginButton!=null){
			boolean t_showLogin=p_CanShowLoginButton();
			if(t_showLogin && !m_loginButton.p_Visible2()){
				m_loginButton.p_Opacity2(1.0f);
				m_loginButton.p_Bloop(0.4f,256);
			}else{
				if(!t_showLogin && m_loginButton.p_Visible2()){
					m_loginButton.p_FadeOut(0.25f,false,false,0);
				}
			}
		}
		return 0;
	}
	/**
	 * Refits background image 1 to the screen; called at construction and on every resize.
	 */
	public final int p_UpdatePositioning(){
		c_ImageNode t_imgutil=p_GetMImage(1,true);
		p_ResizeBackGroundImage(t_imgutil);
		return 0;
	}
}
