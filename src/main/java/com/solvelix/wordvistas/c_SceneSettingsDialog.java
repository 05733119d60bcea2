/*
 * Shows the settings dialog: it builds the layout, animates it in, registers itself as a
 * foreground scene, and turns taps on its controls into changes to stored app settings, account
 * sign-in actions or follow-up screens. Setting toggles flip a stored item and then redraw that
 * row from the stored value. Closing is two-phase: p_Close sets m_done and starts the exit
 * animation, and p_OnUpdate2 later removes the scene once the animation ends and only then opens
 * any shop, support or invite screen that was requested. While the dialog is open, p_OnUpdate2
 * polls the sign-in state every frame so the sign-in buttons follow it.
 */
package com.solvelix.wordvistas;

class c_SceneSettingsDialog extends c_AppScene{
	c_SlicedImageNode m_dialog;
	c_RectangleNode m_bg;
	/**
	 * Last sign-in states shown on the buttons, compared each frame so a label is rewritten only
	 * when the real state changes.
	 */
	boolean m_facebookConnected;
	boolean m_facebookConnecting;
	boolean m_appleConnected;
	boolean m_appleConnecting;
	/**
	 * Set once by p_Close and never cleared, it blocks further taps and switches p_OnUpdate2 from
	 * polling to waiting for the exit animation.
	 */
	boolean m_done;
	/**
	 * Requests deferred until the dialog has left the screen, so the next screen does not open
	 * under the closing one.
	 */
	boolean m_openShop;
	boolean m_openSupport;
	boolean m_openInvite;
	public c_SceneSettingsDialog(){
		super();
		m_dialog=null;
		m_bg=null;
		m_facebookConnected=false;
		m_facebookConnecting=false;
		m_appleConnected=false;
		m_appleConnecting=false;
		m_done=false;
		m_openShop=false;
		m_openSupport=false;
		m_openInvite=false;
	}
	/**
	 * The constructor only clears fields, so this is the real set-up and must be called once on a
	 * fresh instance.
	 */
	public final c_SceneSettingsDialog m_SceneSettingsDialog_new(){
		super.m_AppScene_new("settings");
		p_SetupPanels();
		p_AutoGenScene();
		// The dialog and backdrop nodes are looked up only after panel set-up and scene generation
		// have run.
		m_dialog=p_GetMSlicedImage(10,true);
		m_bg=p_GetMRectangle(1,true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_bg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		// Brings each row in line with stored settings, because the panels are built with their
		// default images and labels.
		p_UpdateSound();
		p_UpdateMusic();
		p_UpdateNotifications();
		p_UpdateTestAds();
		p_UpdateLevelCollection();
		p_UpdateFacebook();
		p_UpdateApple();
		c_EngineApp.m_AddForegroundScene(this);
		// The slider range runs from 0 to the number of level sets, so a value equal to the set
		// count means every set is unlocked.
		c_SliderNode t_slider=p_GetMSlider(120,true);
		if(t_slider!=null){
			t_slider.p_SetMinMaxVal(0.0f,(float)(c_GameLevels.m_GetSetCount()),false);
			p_UpdateUnlockSlider();
		}
		// These events reach p_OnEvent below, where 10037 closes the dialog and the other two
		// refresh the unlock slider.
		p_EventWatcher().p_WatchEvent(10011);
		p_EventWatcher().p_WatchEvent(10012);
		p_EventWatcher().p_WatchEvent(10037);
		p_ResizeDialogBg(m_bg);
		return this;
	}
	/**
	 * Safe to call more than once because the m_done guard starts the exit animation and sound
	 * only on the first call, and it always returns 0.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	/**
	 * Returning true reports the back press as handled after starting the close.
	 */
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnEvent(int t_e,c_EventData t_src,c_EventData t_data,c_EventData t_ctx){
		if(t_e==10037){
			p_Close();
		}else{
			if(t_e==10011 || t_e==10012){
				p_UpdateUnlockSlider();
			}
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_t){
		if(t_t.compareTo("I")==0 || t_t.compareTo("i")==0){
		}else{
			if(t_t.compareTo("B")==0 || t_t.compareTo("b")==0){
			}
		}
		return false;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_src,c_EventData t_data){
		// Once closing has begun, every tap is ignored so a second action cannot start during the
		// exit animation.
		if(m_done){
			return 0;
		}
		if(t_action==30){
			p_Close();
		}else{
			if(t_action==40){
				// The toggle writes 0 when the item is 1 and 1 for any other value, so a stored 0
				// or 2 both become 1.
				c_AppData.m_SetItem(7,bb_enif.g_EnIf2(c_AppData.m_GetItem(7)==1,0,1));
				p_UpdateSound();
			}else{
				if(t_action==50){
					c_AppData.m_SetItem(8,bb_enif.g_EnIf2(c_AppData.m_GetItem(8)==1,0,1));
					p_UpdateMusic();
					// Music also needs the running playback refreshed, while sound and
					// notifications only need their row redrawn.
					c_AppMain.m_RefreshMusic();
				}else{
					if(t_action==60){
						c_AppData.m_SetItem(4,bb_enif.g_EnIf2(c_AppData.m_GetItem(4)==1,0,1));
						p_UpdateNotifications();
					}else{
						if(t_action==70){
							c_AppAds.m_SetTestAds(!c_AppAds.m_GetTestAds());
							p_UpdateTestAds();
						}else{
							if(t_action==75){
								c_AppAds.m_TestMediation();
							}else{
								if(t_action==201){
									// The next dialog is created before this one starts closing,
									// so it appears while this one animates out.
									new c_SceneLegalDialog().m_SceneLegalDialog_new();
									p_Close();
								}else{
									if(t_action==170){
										// Only flags the request; p_OnUpdate2 opens the shop after
										// the exit animation ends.
										m_openShop=true;
										p_Close();
									}else{
										if(t_action==80){
											m_openSupport=true;
											p_Close();
										}else{
											if(t_action==90){
												c_AppAnalytics.m_OnUIInteraction("Settings","Button","Share Button","Pressed");
												m_openInvite=true;
												p_Close();
											}else{
												if(t_action==100){
													c_AppMain.m_RateApp();
												}else{
													if(t_action==105){
														// Taps during a connection attempt do nothing;
														// otherwise a connected account is signed out and an
														// unconnected one gets the connect dialog, with the
														// label left to the per-frame p_UpdateFacebook.
														if(!c_Facebook.m_GetConnecting()){
															if(c_Facebook.m_GetConnected()){
																c_AccountFacebook.m_Disconnect();
															}else{
																new c_SceneFacebookConnectDialog().m_SceneFacebookConnectDialog_new();
															}
														}
													}else{
														if(t_action==106){
															if(!c_AppleSignIn.m_Connecting2()){
																if(c_AppleSignIn.m_Connected()){
																	c_AccountApple.m_Disconnect();
																}else{
																	new c_SceneAppleConnectDialog().m_SceneAppleConnectDialog_new();
																}
																// Redraws the Apple row right away instead of
																// waiting for the next frame's poll.
																p_UpdateApple();
															}
														}else{
															if(t_action==115){
																c_Store.m_GetOwnedProducts(null);
															}else{
																if(t_action==200){
																	c_Util.m_LaunchBrowser("http://www.gamestudio.example/privacy");
																}else{
																	if(t_action==130){
																		new c_SceneEditData().m_SceneEditData_new();
																		p_Close();
																	}else{
																		if(t_action==135){
																			// Any collection other than "hard" switches to
																			// "hard", and "hard" switches back to "base"; the
																			// change is then applied at once.
																			if(c_AppData.m_GetLevelCollection().compareTo("hard")==0){
																				c_AppData.m_SetLevelCollection("base");
																			}else{
																				c_AppData.m_SetLevelCollection("hard");
																			}
																			c_AppData.m_ApplyPendingLevelCollection(null);
																			p_UpdateLevelCollection();
																		}else{
																			if(t_action==150){
																				c_AppData.m_ExportSetInfo();
																			}else{
																				if(t_action==160){
																					c_AppData.m_ExportWordInfo();
																				}else{
																					if(t_action==140){
																						c_AppData.m_ExportLevelInfo();
																					}else{
																						if(t_action==180){
																							c_GameLevels.m_ExportLevelMap();
																						}else{
																							if(t_action==190){
																								c_GameLevels.m_ExportLevelSets();
																							}else{
																								if(t_action==120){
																									// The slider value is truncated to a whole set
																									// index, for example 3.7 becomes 3, before the
																									// unlock is forced.
																									c_AppData.m_ForceSetUnlock((int)(t_src.p_GetFloat2()),0);
																									p_UpdateUnlockSlider();
																								}else{
																									if(t_action==300){
																									}else{
																										if(t_action==210){
																											c_AppMain.m_UpdateApp();
																											p_Close();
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
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	/**
	 * While open, this polls sign-in state; after p_Close it waits until the dialog has no running
	 * actions, then removes the scene and handles each requested follow-up.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
				if(m_openShop){
					new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(0,true);
				}
				if(m_openSupport){
					c_Helpshift.m_Show(c_Account.m_GetUserId());
				}
				if(m_openInvite){
					// A nonzero item 71 opens the in-app invite dialog; otherwise the system share
					// sheet gets the invite message and URL separated by a newline.
					if(c_AppData.m_GetItem(71)!=0){
						new c_SceneInviteDialog().m_SceneInviteDialog_new();
					}else{
						c_Util.m_ShareText(c_AppAnalytics.m_GetInviteMessage()+"\n"+c_AppAnalytics.m_GetInviteUrl(),"Wordscapes Uncrossed");
					}
				}
			}
			return 0;
		}
		p_UpdateFacebook();
		p_UpdateApple();
		return 0;
	}
	/**
	 * Lays out the portrait panels top to bottom with fixed offsets, each button tagged with the
	 * action number p_OnNodeAction handles and each ON/OFF label with its own id.
	 */
	public final int p_SetupPanels(){
		c_Panel t_121=p_PortraitPanel();
		c_Panel t_122=c_Panel.m_AddMRectanglePanel(t_121,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f);
		t_122.p_Visible(false);
		c_Panel t_123=c_Panel.m_AddMSlicedImagePanel(t_121,0.0f,0.0f,480.0f,0.0f,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_123,0.0f,20.0f,400.0f,56.0f,26,20,"SETTINGS","hdr",56.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_123,0.0f,15.0f,200.0f,22.0f,284,25,"Build 272","txt",22.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_123,5.0f,5.0f,60.0f,60.0f,1042,30,"redx","click",false,0.5f,false);
		c_Panel t_124=c_Panel.m_AddMNodePanel(t_123,0.0f,96.0f,400.0f,70.0f,24,50);
		c_Panel.m_AddMImagePanel(t_124,0.0f,0.0f,50.0f,50.0f,6,50,"music_icon",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_124,65.0f,0.0f,230.0f,30.0f,6,50,"Music","hdr",30.0f,16777215,0,1,false,false);
		c_Panel t_125=c_Panel.m_AddMButtonPanel(t_124,0.0f,0.0f,146.0f,70.0f,22,50,"icon_on","click",false,0.2f,false);
		c_Panel.m_AddMLabelPanel(t_125,12.0f,0.0f,68.0f,28.0f,14,51,"ON","hdr",26.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_125,17.0f,0.0f,68.0f,28.0f,22,52,"OFF","hdr",26.0f,16777215,0,0,false,false);
		c_Panel t_126=c_Panel.m_AddMNodePanel(t_123,0.0f,171.0f,400.0f,70.0f,24,40);
		c_Panel.m_AddMImagePanel(t_126,0.0f,0.0f,50.0f,50.0f,6,40,"sound_icon",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_126,65.0f,0.0f,230.0f,30.0f,6,40,"Sound","hdr",30.0f,16777215,0,1,false,false);
		c_Panel t_127=c_Panel.m_AddMButtonPanel(t_126,0.0f,0.0f,146.0f,70.0f,22,40,"icon_on","click",false,0.2f,false);
		c_Panel.m_AddMLabelPanel(t_127,12.0f,0.0f,68.0f,28.0f,14,41,"ON","hdr",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_127,17.0f,0.0f,68.0f,28.0f,22,42,"OFF","hdr",28.0f,16777215,0,0,false,false);
		c_Panel t_128=c_Panel.m_AddMNodePanel(t_123,0.0f,246.0f,400.0f,70.0f,24,60);
		c_Panel.m_AddMImagePanel(t_128,0.0f,0.0f,50.0f,50.0f,6,60,"notif_icon",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_128,65.0f,0.0f,230.0f,30.0f,6,60,"Notifications","hdr",30.0f,16777215,0,1,false,false);
		c_Panel t_129=c_Panel.m_AddMButtonPanel(t_128,0.0f,0.0f,146.0f,70.0f,22,60,"icon_on","click",false,0.2f,false);
		c_Panel.m_AddMLabelPanel(t_129,12.0f,0.0f,68.0f,28.0f,14,61,"ON","hdr",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_129,17.0f,0.0f,68.0f,28.0f,22,62,"OFF","hdr",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_123,0.0f,331.0f,400.0f,90.0f,24,80,"button_blue","click",false,0.0f,true),0.0f,0.0f,400.0f,90.0f,0,80,"SUPPORT","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_130=c_Panel.m_AddMButtonPanel(t_123,0.0f,421.0f,400.0f,90.0f,24,105,"button_facebook","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_130,32.0f,0.0f,38.0f,38.0f,14,105,"icon_facebook",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(true);
		c_Panel.m_AddMLabelPanel(t_130,84.0f,0.0f,400.0f,90.0f,14,105,"Sign in with Facebook","hdr",28.0f,16777215,0,1,false,false).p_Visible(true);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_123,0.0f,511.0f,400.0f,90.0f,24,200,"button_blue","click",false,0.0f,true),0.0f,0.0f,400.0f,90.0f,0,200,"PRIVACY POLICY","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_123,0.0f,601.0f,400.0f,90.0f,24,201,"button_blue","click",false,0.0f,true),0.0f,0.0f,400.0f,90.0f,0,201,"MANAGE MY DATA","hdr",30.0f,16777215,0,0,false,false);
		// The running height is 691 below the last fixed button, plus 90 when an update button is
		// added, plus 44 margin, so the dialog is 825 tall with an update and 735 without.
		float t_y=691.0f;
		if(c_AppData.m_UpdateAvailable()!=0){
			c_Panel t_131=c_Panel.m_AddMButtonPanel(t_123,0.0f,691.0f,400.0f,90.0f,24,210,"button_blue","click",false,0.0f,true);
			c_Panel.m_AddMLabelPanel(t_131,0.0f,0.0f,400.0f,90.0f,0,210,"UPDATE","hdr",30.0f,16777215,0,0,false,false);
			c_Panel t_132=c_Panel.m_AddMSlicedImagePanel(t_131,0.0f,0.0f,36.0f,36.0f,18,211,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f);
			c_Panel.m_AddMLabelPanel(t_132,-2.0f,0.0f,36.0f,36.0f,30,211,"1","num",24.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
			t_y+=90.0f;
		}
		t_y+=44.0f;
		t_123.p_BaseHeight2(t_y);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Rewrites the Apple button only when the connected or connecting state differs from the
	 * cached one, and returns quietly when no button with that id exists.
	 */
	public final int p_UpdateApple(){
		c_ButtonNode t_node=p_GetMButton(106,true);
		if(t_node!=null){
			if(m_appleConnected!=c_AppleSignIn.m_Connected() || m_appleConnecting!=c_AppleSignIn.m_Connecting2()){
				m_appleConnected=c_AppleSignIn.m_Connected();
				// The assignment both caches the connecting state and picks the branch, locking
				// the button with a waiting label during sign-in.
				if(m_appleConnecting=c_AppleSignIn.m_Connecting2()){
					t_node.p_Locked2(true);
					p_GetMLabel(106,true).p_Text2("Signing in...");
				}else{
					t_node.p_Locked2(false);
					p_GetMLabel(106,true).p_Text2(m_appleConnected?"Sign out of Apple":"Sign in with Apple");
				}
			}
		}
		return 0;
	}
	/**
	 * The cache starts at false/false, so on the first call an unconnected, idle account leaves
	 * the label at the "Sign in with Facebook" text set in p_SetupPanels.
	 */
	public final int p_UpdateFacebook(){
		c_ButtonNode t_node=p_GetMButton(105,true);
		if(t_node!=null){
			if(m_facebookConnected!=c_Facebook.m_GetConnected() || m_facebookConnecting!=c_Facebook.m_GetConnecting()){
				m_facebookConnected=c_Facebook.m_GetConnected();
				if(m_facebookConnecting=c_Facebook.m_GetConnecting()){
					t_node.p_Locked2(true);
					t_node.p_GetMLabel(105,true).p_Text2("Signing in...");
				}else{
					t_node.p_Locked2(false);
					t_node.p_GetMLabel(105,true).p_Text2(m_facebookConnected?"Sign out of Facebook":"Sign in with Facebook");
				}
			}
		}
		return 0;
	}
	public final int p_UpdateLevelCollection(){
		return 0;
	}
	/**
	 * Item 8 equal to 1 shows the on image and the ON label; any other value shows the off image
	 * and the OFF label.
	 */
	public final int p_UpdateMusic(){
		if(c_AppData.m_GetItem(8)==1){
			p_GetMButton(50,true).p_ImageName2("icon_on");
			p_GetMLabel(51,true).p_Visible(true);
			p_GetMLabel(52,true).p_Visible(false);
		}else{
			p_GetMButton(50,true).p_ImageName2("icon_off");
			p_GetMLabel(51,true).p_Visible(false);
			p_GetMLabel(52,true).p_Visible(true);
		}
		return 0;
	}
	public final int p_UpdateNotifications(){
		if(c_AppData.m_GetItem(4)==1){
			p_GetMButton(60,true).p_ImageName2("icon_on");
			p_GetMLabel(61,true).p_Visible(true);
			p_GetMLabel(62,true).p_Visible(false);
		}else{
			p_GetMButton(60,true).p_ImageName2("icon_off");
			p_GetMLabel(61,true).p_Visible(false);
			p_GetMLabel(62,true).p_Visible(true);
		}
		return 0;
	}
	public final int p_UpdateSound(){
		if(c_AppData.m_GetItem(7)==1){
			p_GetMButton(40,true).p_ImageName2("icon_on");
			p_GetMLabel(41,true).p_Visible(true);
			p_GetMLabel(42,true).p_Visible(false);
		}else{
			p_GetMButton(40,true).p_ImageName2("icon_off");
			p_GetMLabel(41,true).p_Visible(false);
			p_GetMLabel(42,true).p_Visible(true);
		}
		return 0;
	}
	public final int p_UpdateTestAds(){
		return 0;
	}
	/**
	 * The label reads "All levels unlocked" when the unlocked set equals the set count, otherwise
	 * it shows the next set, for example 3 unlocked of 10 gives "Set 4 unlocked".
	 */
	public final int p_UpdateUnlockSlider(){
		c_SliderNode t_slider=p_GetMSlider(120,true);
		if(t_slider!=null){
			int t_unlock=c_AppData.m_Player2().p_GetSetUnlocked();
			// The value is left alone while the user is touching the slider so an event does not
			// yank it from under their finger.
			if(!t_slider.p_Touched()){
				t_slider.p_SetVal((float)(t_unlock));
			}
			t_slider.p_IntSlider(true);
			int t_count=c_GameLevels.m_GetSetCount();
			p_GetMLabel(120,true).p_Text2((t_unlock==t_count)?"All levels unlocked":"Set "+String.valueOf(t_unlock+1)+" unlocked");
		}
		return 0;
	}
}
