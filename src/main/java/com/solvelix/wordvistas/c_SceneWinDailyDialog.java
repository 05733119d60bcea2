/*
 * Runs the win sequence shown after a daily puzzle is solved, as a timed state machine driven by
 * p_OnUpdate2 and p_State. The constructor bumps counters, builds the dialog and, in mode 1,
 * credits the reward coins up front. When the delay ends it opens a c_SceneDailyPuzzle behind
 * itself and waits for it to load. Mode 0 then flies the earned stars from the icon bar into the
 * dialog and on into the picture, while mode 1 counts coins out one at a time and flies a single
 * banner image instead. m_timer gates each step, and p_Close ends everything with a fade.
 */
package com.solvelix.wordvistas;

class c_SceneWinDailyDialog extends c_AppScene{
	c_Game m_game=null;
	c_GameLevel m_level=null;
	/**
	 * Read once from AppData item 78: 0 takes the star path, any other value the coin path, though
	 * state 4 and the constructor act only on exactly 1.
	 */
	int m_mode=0;
	c_SlicedImageNode m_dialog=null;
	int m_iconsVisible=0;
	int m_rewardCoins=0;
	float m_timer=0.0f;
	boolean m_done=false;
	/**
	 * Mode 0 runs 0, 1, 2, 3, 4, then 5 and 6 alternately, then 7; mode 1 runs 0, 1, 12, 10 once
	 * per coin, 3, 4, 11, 7.
	 */
	int m_state=0;
	c_SceneDailyPuzzle m_dailyPuzzleScene=null;
	/**
	 * Highest of 1 to 3 whose requirement the item 65 total meets, or 0; m_starsCollected counts
	 * how many state 5 has used up.
	 */
	int m_starsEarned=0;
	int m_starsCollected=0;
	/**
	 * Stars whose move actions are still running; p_OnUpdate2 scans it from the end so removing an
	 * index skips nothing.
	 */
	c_EnStack15 m_starsMoving=new c_EnStack15().m_EnStack_new();
	/**
	 * Set when the star just sent completes the picture; states 6 and 11 use it to hold the scene
	 * longer.
	 */
	boolean m_imageUnlocked=false;
	public final c_SceneWinDailyDialog m_SceneWinDailyDialog_new(c_Game p_game,float p_delay){
		super.m_AppScene_new("daily win dialog");
		m_game=p_game;
		m_level=p_game.p_Level();
		m_mode=c_AppData.m_GetItem(78);
		c_AppData.m_AdjustSkippedNext(1);
		c_AppData.m_AdjustItem(27,1);
		if(c_AppAds.m_GetShouldFetchInterstitialAd(5,0)){
			c_AppAds.m_FetchInterstitialAd();
		}
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=this.p_GetMSlicedImage(10,true);
		// Same mask is hidden in state 4; 32 is added only when there are other valid words,
		// matching the redeem in state 3.
		m_iconsVisible=520;
		if(p_game.p_OtherValidWords().p_Length()!=0){
			m_iconsVisible+=32;
		}
		c_IconBar.m_Show(m_iconsVisible,true);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		if(m_mode==1){
			m_rewardCoins=c_AppData.m_GetItem(65);
			// A negative stored count is clamped so no coins are taken; the same amount goes on as
			// pending so p_RewardCoin can show them one by one.
			if(m_rewardCoins<0){
				m_rewardCoins=0;
			}
			c_AppData.m_GiveCoins(m_rewardCoins,"daily_puzzle_mode","");
			c_IconBar.m_AdjustPendingCoins(m_rewardCoins);
			c_AppData.m_RequestSave(true);
		}
		m_timer=p_delay;
		return this;
	}
	public final c_SceneWinDailyDialog m_SceneWinDailyDialog_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * m_done makes repeat calls harmless; p_OnUpdate2 waits for this fade before removing the
	 * scene.
	 */
	public final int p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	/**
	 * Flies one star, after p_delay, scaled and curved into the puzzle scene's star target, and
	 * returns its landing time so callers can chain stars back to back; a null star returns
	 * p_delay unchanged.
	 */
	public final float p_MoveStarToPic(c_BaseNode p_star,float p_delay,boolean p_last){
		if(p_star!=null){
			m_starsMoving.p_Push124(p_star);
			c_BaseNode t_target=m_dailyPuzzleScene.p_GetStarTarget();
			// Scales make the star end at the target's size; the end point is the target's centre
			// in the star's parent coordinates.
			float t_scaleX=t_target.p_Width()/p_star.p_Width();
			float t_scaleY=t_target.p_Height()/p_star.p_Height();
			float t_x=t_target.p_AbsoluteX()-p_star.p_Parent().p_AbsoluteX()+t_target.p_Width()*0.5f;
			float t_y=t_target.p_AbsoluteY()-p_star.p_Parent().p_AbsoluteY()+t_target.p_Height()*0.5f;
			// The star that completes the picture flies for 1 s and then pops to 1.3 times its
			// target scale, e.g. sent at 0.5 it lands at 1.5; others take 0.5 s.
			if(p_last){
				c_ScaleAction.m_CreateScaleAction2(p_star,t_scaleX,t_scaleY,0.66f,2).p_Delayed(p_delay);
				c_ScaleAction.m_CreateScaleAction2(p_star,t_scaleX*1.3f,t_scaleY*1.3f,0.2f,2).p_Delayed(p_delay+0.66f);
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(p_star,t_x,t_y,0.1f,1.0f,16).p_Delayed(p_delay);
				c_SoundManager.m_DelaySound("ui_slide_in",p_delay,0,0,false,0,null,null);
				p_delay+=1.0f;
				m_imageUnlocked=true;
			}else{
				c_ScaleAction.m_CreateScaleAction2(p_star,t_scaleX,t_scaleY,0.5f,2).p_Delayed(p_delay);
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(p_star,t_x,t_y,0.1f,0.5f,2).p_Delayed(p_delay);
				c_SoundManager.m_DelaySound("ui_slide_in",p_delay,0,0,false,0,null,null);
				p_delay+=0.5f;
				m_imageUnlocked=false;
			}
			// Chime plays 0.2 s before the returned landing time.
			c_SoundManager.m_DelaySound("daily_star_picture",p_delay-0.2f,0,0,false,0,null,null);
			p_star.p_GetMParticle(320,true).p_FadeIn(0.25f,false);
		}
		return p_delay;
	}
	public final boolean p_OnBack(){
		return true;
	}
	public final int p_OnDestroy(){
		c_IconBar.m_ClearPendingCoins();
		return 0;
	}
	public final int p_OnUpdate2(float p_dt){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// State 1 ignores the timer and waits for the puzzle scene to load and the daily points
		// icon to finish its pending count.
		if(m_state==1){
			if(m_dailyPuzzleScene.p_Loaded() && c_IconBar.m_GetDailyPointsIcon().p_Pending()==0){
				if(m_mode==0){
					p_State(2);
				}else{
					p_State(12);
				}
			}
		}else{
			// On expiry the current state picks its successor; state 10 re-enters itself so each
			// expiry pays one more coin.
			if(m_timer>0.0f){
				m_timer-=p_dt;
				if(m_timer<=0.0f){
					if(m_state==0){
						p_State(1);
					}else{
						if(m_state==2){
							p_State(3);
						}else{
							if(m_state==3){
								p_State(4);
							}else{
								if(m_state==4){
									if(m_mode!=0){
										p_State(11);
									}else{
										p_State(5);
									}
								}else{
									if(m_state==5){
										p_State(6);
									}else{
										if(m_state==6){
											p_State(5);
										}else{
											if(m_state==10){
												p_State(10);
											}else{
												if(m_state==11){
													p_State(7);
												}else{
													if(m_state==12){
														p_State(10);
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
			}else{
				// With no timer running, states 5 and 11 poll the flying stars; other states
				// return without saving.
				if(m_state==5){
					for(int t_i=m_starsMoving.p_Length()-1;t_i>=0;t_i=t_i+-1){
						c_BaseNode t_star=m_starsMoving.p_Get8(t_i);
						if(!t_star.p_HasActions(0,true)){
							m_starsMoving.p_Remove(t_i);
							t_star.p_FadeOut(0.25f,false,false,0);
							// Each landed star adds one to account item 16, which state 5 compares
							// with the puzzle's points goal.
							c_Account.m_SetItem(16,c_Account.m_GetItem(16)+1,true,false);
						}
					}
					if(m_starsMoving.p_IsEmpty()){
						p_State(6);
					}
				}else{
					if(m_state==11){
						for(int t_i2=m_starsMoving.p_Length()-1;t_i2>=0;t_i2=t_i2-1){
							c_BaseNode t_star2=m_starsMoving.p_Get8(t_i2);
							if(!t_star2.p_HasActions(0,true)){
								m_starsMoving.p_Remove(t_i2);
								t_star2.p_FadeOut(0.25f,false,false,0);
								// Adds 3 when item 16 is even and 2 when odd, so the result is
								// always odd: 4 and 5 both become 7.
								int t_temp=c_Account.m_GetItem(16);
								if(c_Account.m_GetItem(16)%2==0){
									t_temp+=3;
								}else{
									t_temp+=2;
								}
								c_Account.m_SetItem(16,t_temp,true,false);
								// Arming the timer hands state 11 to the countdown, which moves to
								// state 7 after 3 s if the picture was completed, else 0.5 s.
								m_timer=bb_enif.g_EnIf3(m_imageUnlocked,3.0f,0.5f);
							}
						}
					}else{
						return 0;
					}
				}
				c_AppData.m_RequestSave(true);
			}
		}
		return 0;
	}
	/**
	 * Pays one reward coin by lowering pending coins and item 65 and animating a coin from node
	 * 310; returns false once m_rewardCoins is 0, which state 10 takes as done.
	 */
	public final boolean p_RewardCoin(){
		boolean t_r=false;
		if(m_rewardCoins>0){
			c_IconBar.m_AdjustPendingCoins(-1);
			c_AppData.m_AdjustItem(65,-1);
			c_IconBar.m_GetDailyPointsIcon().p_UpdatePoints(false);
			t_r=true;
			c_BaseNode t_coin=this.p_GetMNode(310,true);
			c_IconBar.m_CoinsAdded(1,t_coin.p_AbsoluteX()+t_coin.p_Width()*0.5f,t_coin.p_AbsoluteY()+t_coin.p_Height()*0.5f,t_coin.p_Width(),t_coin.p_Height(),false);
			m_rewardCoins+=-1;
			c_AppData.m_RequestSave(true);
		}
		return t_r;
	}
	public final int p_SetupPanels(){
		c_Panel t_p=p_PortraitPanel();
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_p,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_bg.p_Alpha2(0.6f);
		t_bg.p_Visible(false);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_p,0.0f,0.0f,640.0f,960.0f,0,10,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel t_dialogTarget=c_Panel.m_AddMNodePanel(t_p,0.0f,5.0f,650.0f,70.0f,26,100);
		// Images 300 to 302 are fetched as 300 plus index in states 2 and 5, so these ids must
		// stay consecutive; each has a hidden trail particle 320 drawn behind it.
		c_Panel t_star1=c_Panel.m_AddMImagePanel(t_dialogTarget,0.0f,0.0f,70.0f,70.0f,122,300,"star_full",-1,0.0f,0.0f,1.0f,1.0f);
		t_star1.p_Visible(false);
		t_star1.p_Anchor(0.5f,0.5f);
		t_star1=c_Panel.m_AddMParticlePanel(t_star1,0.0f,0.0f,1.0f,1.0f,30,320,"wsfx_startrail01");
		t_star1.p_Visible(false);
		t_star1.p_LocalZ(-1);
		c_Panel t_star2=c_Panel.m_AddMImagePanel(t_dialogTarget,0.0f,0.0f,70.0f,70.0f,122,301,"star_full",-1,0.0f,0.0f,1.0f,1.0f);
		t_star2.p_Visible(false);
		t_star2.p_Anchor(0.5f,0.5f);
		t_star2=c_Panel.m_AddMParticlePanel(t_star2,0.0f,0.0f,1.0f,1.0f,30,320,"wsfx_startrail01");
		t_star2.p_Visible(false);
		t_star2.p_LocalZ(-1);
		c_Panel t_star3=c_Panel.m_AddMImagePanel(t_dialogTarget,0.0f,0.0f,70.0f,70.0f,122,302,"star_full",-1,0.0f,0.0f,1.0f,1.0f);
		t_star3.p_Visible(false);
		t_star3.p_Anchor(0.5f,0.5f);
		t_star3=c_Panel.m_AddMParticlePanel(t_star3,0.0f,0.0f,1.0f,1.0f,30,320,"wsfx_startrail01");
		t_star3.p_Visible(false);
		t_star3.p_LocalZ(-1);
		c_Panel t_banner=c_Panel.m_AddMImagePanel(t_dialogTarget,0.0f,2.0f,60.0f,60.0f,26,303,"butterfly_icon_big3",-1,0.0f,0.0f,1.0f,1.0f);
		t_banner.p_Visible(false);
		t_banner.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMNodePanel(t_dialogTarget,0.0f,10.0f,50.0f,50.0f,122,310).p_Anchor(0.5f,0.5f);
		// Title banner 50, coloured from the level's set; state 12 bloops it and mode 1 fades it
		// in state 4.
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dialogTarget,0.0f,80.0f,500.0f,56.0f,122,50,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_p.p_Color2(m_level.m_Set.m_CalloutBgColor);
		t_p.p_Anchor(0.5f,0.5f);
		t_p.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,500.0f,56.0f,0,50,"DAILY COMPLETE!","hdr",32.0f,m_level.m_Set.m_CalloutTextColor,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Enters a state and runs its one-time setup, usually arming m_timer; some states chain
	 * straight on by calling p_State again.
	 */
	public final int p_State(int p_state){
		m_state=p_state;
		if(p_state==1){
			c_AppMain.m_SetMusic("music_win_screen");
			m_dailyPuzzleScene=new c_SceneDailyPuzzle().m_SceneDailyPuzzle_new(true);
		}else{
			if(p_state==12){
				c_SlicedImageNode t_title=this.p_GetMSlicedImage(50,true);
				t_title.p_Bloop(0.4f,256);
				m_timer=1.0f;
			}else{
				if(p_state==10){
					// With coins left it waits 0.2 s before the next, after the last 0.5 s; with
					// none it goes straight to state 3.
					if(!this.p_RewardCoin()){
						p_State(3);
					}else{
						m_timer=bb_enif.g_EnIf3(m_rewardCoins>0,0.2f,0.5f);
					}
				}else{
					if(p_state==2){
						c_SoundManager.m_PlaySound2("game_win",0,1.0f,0,false,false);
						int t_coins=c_AppData.m_GetItem(65);
						// E.g. if item 65 meets the 2-star requirement but not the 3-star one,
						// m_starsEarned is 2.
						int t_i=3;
						while(t_i>=1){
							if(t_coins>=c_AppData.m_GetDailyStarRequirement(t_i,0)){
								m_starsEarned=t_i;
								break;
							}
							t_i-=1;
						}
						float t_delay=0.0f;
						// Used below as a horizontal offset in panel widths, stepping 1.2: three
						// stars land at -1.2, 0 and 1.2, two at -0.6 and 0.6.
						t_delay=(m_starsEarned-1)*-0.6f;
						int t_i2=1;
						while(t_i2<=m_starsEarned){
							c_ImageNode t_star=this.m_dialog.p_GetMImage(300+(t_i2-1),true);
							c_Panel t_panel=t_star.p_ManagedPanel2();
							c_BaseNode t_dest=c_IconBar.m_GetDailyBarStar(t_i2);
							// Each star starts matching its icon-bar star, then scales back to 1
							// and moves into its dialog slot over 0.3 s.
							t_star.p_SetScale(t_dest.p_AbsoluteWidth()/t_star.p_Width(),t_dest.p_AbsoluteHeight()/t_star.p_Height());
							t_star.p_SetPosition(t_dest.p_AbsoluteX()-t_star.p_Parent().p_AbsoluteX()+t_dest.p_AbsoluteWidth()*0.5f,t_dest.p_AbsoluteY()-t_star.p_Parent().p_AbsoluteY()+t_dest.p_AbsoluteHeight()*0.5f);
							t_star.p_Visible(true);
							c_ScaleAction.m_CreateScaleAction2(t_star,1.0f,1.0f,0.3f,2).p_Delayed(0.0f);
							c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_star,t_panel.p_X()+t_panel.p_Width()*t_delay,t_panel.p_Y(),0.1f,0.3f,2).p_Delayed(0.0f);
							t_delay+=1.2f;
							t_i2+=1;
						}
						c_IconBar.m_GetDailyPointsIcon().p_FadeOutBar(0.0f,0.25f);
						m_timer=0.3f;
					}else{
						if(p_state==3){
							c_AppData.m_SetItem(65,0);
							c_AppData.m_SetItem(66,0);
							if(m_game.p_OtherValidWords().p_Length()<=0){
								p_State(4);
							}else{
								c_IconBar.m_RedeemExtraWords(m_game.p_Id());
								// 0.1 s per extra word plus 0.4 s, e.g. 5 words wait 0.9 s.
								m_timer=0.1f*(float)m_game.p_OtherValidWords().p_Length()+0.4f;
							}
						}else{
							if(p_state==4){
								if(m_mode==1){
									c_ImageNode t_expand=this.m_dialog.p_GetMImage(303,true);
									t_expand.p_Visible(true);
									c_IconBar.m_GetDailyPointsIcon().p_FadeOutBar(0.0f,0.0f);
									c_BaseNode t_title2=this.p_GetMSlicedImage(50,true);
									t_title2.p_FadeOut(0.25f,false,false,0);
								}
								c_IconBar.m_Hide(m_iconsVisible,true);
								c_IconBar.m_ResetCoinsZOrder();
								m_dailyPuzzleScene.p_ShowGalleryAndIcons();
								m_timer=0.3f;
							}else{
								if(p_state==5){
									int t_account=c_Account.m_GetItem(16);
									int t_goal=c_AppData.m_GetCurrentDailyPuzzlePoints();
									boolean t_last=true;
									float t_delay2=0.0f;
									// Sends stars until the earned ones run out or item 16 reaches
									// the goal; the star that reaches it is flagged last. t_last
									// stays true only if none was sent.
									while(m_starsCollected<m_starsEarned && t_account<t_goal){
										t_delay2=p_MoveStarToPic(this.m_dialog.p_GetMImage(300+m_starsCollected,true),t_delay2,t_account+1==t_goal);
										t_account+=1;
										m_starsCollected+=1;
										t_last=false;
									}
									// With nothing sent, one leftover star fades out and pays item
									// 75 coins, and state 6 follows after 0.2 s; with no leftover,
									// polling finds no stars and moves on at once.
									if(t_last){
										m_timer=0.0f;
										if(m_starsCollected<m_starsEarned){
											c_BaseNode t_node=this.m_dialog.p_GetMImage(300+m_starsCollected,true);
											t_node.p_FadeOut(0.25f,false,false,0).p_Delayed(t_delay2);
											int t_coins2=c_AppData.m_GetItem(75);
											if(t_coins2!=0){
												c_AppData.m_GiveCoins(t_coins2,"star","");
												c_IconBar.m_CoinsAdded(t_coins2,t_node.p_AbsoluteX()+t_node.p_AbsoluteWidth()/2.0f,t_node.p_AbsoluteY()+t_node.p_AbsoluteHeight()/2.0f,t_node.p_AbsoluteWidth()*0.33f,t_node.p_AbsoluteHeight()*0.33f,false);
											}
											m_starsCollected+=1;
											m_timer+=0.2f;
											c_AppData.m_RequestSave(true);
										}
									}
								}else{
									if(p_state==11){
										int t_account2=c_Account.m_GetItem(16);
										// Item 16 plus 2 against the goal picks the longer unlock
										// flight.
										m_imageUnlocked=t_account2+2>=c_AppData.m_GetCurrentDailyPuzzlePoints();
										c_ImageNode t_expand2=this.m_dialog.p_GetMImage(303,true);
										p_MoveStarToPic(t_expand2,0.0f,m_imageUnlocked);
									}else{
										if(p_state==7){
											m_dailyPuzzleScene.p_WinMode(false);
											p_Close();
										}else{
											if(p_state==6){
												// Another pass through state 5 runs while earned
												// stars remain or a picture was just completed; the
												// flag is reset so the 3 s pause happens once, cut
												// to 0.5 s if the goal is met.
												if(m_starsCollected<m_starsEarned || m_imageUnlocked==true){
													m_timer=3.0f;
													m_imageUnlocked=false;
													if(c_Account.m_GetItem(16)>=c_AppData.m_GetCurrentDailyPuzzlePoints()){
														m_timer=0.5f;
													}
												}else{
													p_State(7);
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
		return 0;
	}
}
