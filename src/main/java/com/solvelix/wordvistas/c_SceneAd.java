/*
 * Runs a full-screen dim overlay with a spinner while an interstitial or rewarded ad is fetched,
 * shown and watched, then fades itself out and removes itself from the foreground. The constructor
 * picks the starting phase, either a fetch wait or a short show delay. p_OnUpdate2 then steps
 * through fetch, show, polling and finish phases, each driven by a timer that counts down by t_dt.
 * p_OnEvent, taps and the back key can cut the sequence short. The static m_dialogOpen counts
 * instances for m_IsOpen: m_SceneAd_new adds one and p_OnDestroy takes one away.
 */
package com.solvelix.wordvistas;

class c_SceneAd extends c_Scene{
	/**
	 * True while at least one scene built by m_SceneAd_new has not yet been destroyed.
	 */
	public static boolean m_IsOpen(){
		return c_SceneAd.m_dialogOpen>0;
	}
	static int m_dialogOpen;
	boolean m_rewardedAd=false;
	boolean m_fromResume=false;
	float m_fetchAdTimer=.0f;
	float m_showAdTimer=.0f;
	c_RectangleNode m_overlay=null;
	c_ImageNode m_spinner=null;
	c_LabelNode m_title=null;
	boolean m_finished=false;
	boolean m_showedAd=false;
	public final c_SceneAd m_SceneAd_new(boolean t_rewardedAd,boolean t_fromResume){
		super.m_Scene_new("ad");
		this.m_rewardedAd=t_rewardedAd;
		this.m_fromResume=t_fromResume;
		// There are three starting cases. On resume with no interstitial ready, it starts a fetch
		// and waits up to item 46. For a rewarded ad that is not ready, it waits up to item 48.
		// Otherwise the ad is ready and is shown after 0.2.
		if(t_fromResume && !c_AppAds.m_GetInterstitialAdReady()){
			c_AppAds.m_FetchInterstitialAd();
			this.m_fetchAdTimer=c_AppData.m_GetItem(46);
		}else{
			if(t_rewardedAd && !c_AppAds.m_GetRewardedAdReady()){
				this.m_fetchAdTimer=c_AppData.m_GetItem(48);
				if(!c_AppAds.m_GetRewardedAdFetching()){
					c_AppAds.m_FetchRewardedAd();
					// Starting a new fetch extends the wait by half, so a stored 10 becomes 15. If
					// a fetch is already running, the plain value is kept.
					this.m_fetchAdTimer+=this.m_fetchAdTimer/2.0f;
				}
			}else{
				this.m_showAdTimer=0.2f;
			}
		}
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_overlay=this.p_GetMRectangle(1,true);
		this.m_overlay.p_FadeIn(.15f,false);
		this.p_ResizeDialogBg(this.m_overlay);
		this.m_spinner=this.p_GetMImage(2,true);
		this.m_spinner.p_Spinner(1.0f);
		this.m_spinner.p_FadeIn(.15f,false);
		this.m_title=this.p_GetMLabel(3,true);
		// The title only fades in on resume or while a rewarded ad is still loading; otherwise it
		// stays hidden as built in p_SetupPanels.
		if(this.m_fromResume){
			this.m_title.p_Text2("Wordscapes Uncrossed");
			this.m_title.p_FadeIn(.15f,false);
		}else{
			if(this.m_rewardedAd && !c_AppAds.m_GetRewardedAdReady()){
				this.m_title.p_Text2("Loading video");
				this.m_title.p_FadeIn(.15f,false);
			}
		}
		c_EngineApp.m_AddForegroundScene(this);
		c_SceneAd.m_dialogOpen+=1;
		return this;
	}
	public final c_SceneAd m_SceneAd_new2(){
		super.m_Scene_new("");
		return this;
	}
	/**
	 * Stretches t_node over the whole device, moving it back by the device offsets so it starts at
	 * the device's top-left corner; a null node is ignored.
	 */
	public final int p_ResizeDialogBg(c_BaseNode t_node){
		if(t_node!=null){
			t_node.p_SetPosition(-c_EngineApp.m_DeviceLeftOffset,-c_EngineApp.m_DeviceTopOffset);
			t_node.p_SetSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		}
		return 0;
	}
	boolean m_done=false;
	/**
	 * m_done makes repeat calls do nothing. Once it is set, p_OnUpdate2 only waits for the overlay
	 * to become invisible.
	 */
	public final int p_Close(){
		if(!this.m_done){
			c_AppAds.m_HideStatusBar();
			this.m_overlay.p_FadeOut(.15f,false,false,0);
			this.m_spinner.p_FadeOut(.15f,false,false,0);
			this.m_title.p_FadeOut(.15f,false,false,0);
			this.m_done=true;
		}
		return 0;
	}
	public final boolean p_Finished(){
		return this.m_finished;
	}
	float m_checkTimer=.0f;
	float m_touchTimer=.0f;
	float m_finishTimer=.0f;
	boolean m_suspended=false;
	boolean m_resumed=false;
	public final int p_OnUpdate2(float t_dt){
		// Removal waits until the overlay's fade-out has made it invisible, and only then is
		// m_finished reported through p_Finished.
		if(this.m_done){
			if(!this.m_overlay.p_Visible2()){
				this.m_finished=true;
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}else{
			// In the fetch phase, the wait ends early as soon as the wanted ad is ready, which
			// schedules the show 0.14 later; otherwise the timer counts down and the scene closes
			// on timeout.
			if(this.m_fetchAdTimer>.0f){
				if(this.m_fromResume && c_AppAds.m_GetInterstitialAdReady()){
					this.m_fetchAdTimer=.0f;
					this.m_title.p_FadeOut(.1f,false,false,0);
					this.m_showAdTimer=0.14f;
				}else{
					if(this.m_rewardedAd && c_AppAds.m_GetRewardedAdReady()){
						this.m_fetchAdTimer=.0f;
						this.m_title.p_FadeOut(.11f,false,false,0);
						this.m_showAdTimer=0.14f;
					}else{
						this.m_fetchAdTimer-=t_dt;
						if(this.m_fetchAdTimer<=.0f){
							this.m_fetchAdTimer=.0f;
							this.p_Close();
						}
					}
				}
			}else{
				// In the show phase, once the delay runs out the scene subscribes to the ad events
				// and asks for the ad to be shown. A refused show closes at once. A successful
				// show starts a 1.0 status poll and a 2.0 window in which taps are ignored.
				if(this.m_showAdTimer>.0f){
					this.m_showAdTimer-=t_dt;
					if(this.m_showAdTimer<=.0f){
						this.m_showAdTimer=.0f;
						if(this.m_rewardedAd){
							this.p_EventWatcher().p_WatchEvent(10002);
							this.p_EventWatcher().p_WatchEvent(10010);
							if(c_AppAds.m_ShowRewardedAd2()){
								this.m_checkTimer=1.0f;
								this.m_touchTimer=2.0f;
							}else{
								this.p_Close();
							}
						}else{
							this.p_EventWatcher().p_WatchEvent(10002);
							if(c_AppAds.m_ShowInterstitialAd2()){
								// Only interstitial shows set m_showedAd, so p_ShowedAd is false
								// for rewarded ads.
								this.m_showedAd=true;
								this.m_checkTimer=1.0f;
								this.m_touchTimer=2.0f;
							}else{
								this.p_Close();
							}
						}
					}
				}else{
					// The finish phase is entered from a rewarded poll or from event 10002 and
					// closes after 1.0. If event 10010 arrives during this wait, p_OnEvent closes
					// the scene at once instead.
					if(this.m_finishTimer>.0f){
						this.m_finishTimer-=t_dt;
						if(this.m_finishTimer<=.0f){
							this.m_finishTimer=.0f;
							this.p_Close();
						}
					}else{
						if(this.m_checkTimer>.0f){
							if(this.m_touchTimer>.0f){
								this.m_touchTimer-=t_dt;
							}
							// once the touch grace period is over, a tap cancels the ad
							if(this.m_touchTimer<=.0f && bb_input.g_TouchHit(0)!=0){
								this.p_ForceClose();
							}else{
								this.m_checkTimer-=t_dt;
								if(this.m_checkTimer<=.0f){
									this.m_checkTimer=.0f;
									// When the poll finds the ad no longer showing, a rewarded ad
									// enters the finish wait while an interstitial closes
									// directly. While the ad still shows, polling repeats every
									// 1.0.
									if(this.m_rewardedAd){
										if(!c_AppAds.m_GetRewardedAdShowing(false)){
											this.m_finishTimer=1.0f;
										}else{
											this.m_checkTimer=1.0f;
										}
									}else{
										if(!c_AppAds.m_GetInterstitialAdShowing(false)){
											this.p_Close();
										}else{
											this.m_checkTimer=1.0f;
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
	 * Stops polling and cancels the current ad; it does not call p_Close itself.
	 */
	public final int p_ForceClose(){
		this.m_checkTimer=.0f;
		if(this.m_rewardedAd){
			c_AppAds.m_CancelRewardedAd();
		}else{
			c_AppAds.m_CancelInterstitialAd();
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_overlay);
		return 0;
	}
	public final int p_OnSuspend(){
		// A suspend is remembered only while the ad status is being polled.
		if(this.m_checkTimer>.0f){
			this.m_suspended=true;
		}
		return 0;
	}
	public final int p_OnResume(){
		// After a remembered suspend, the next poll is shortened to 0.25, so the ad state is
		// checked again soon after returning.
		if(this.m_suspended && this.m_checkTimer>.0f){
			this.m_suspended=false;
			this.m_resumed=true;
			this.m_checkTimer=.25f;
		}
		return 0;
	}
	/**
	 * Event 10002 closes an interstitial at once but only starts the 1.0 finish wait for a
	 * rewarded ad. Event 10010 calls m_CoinsAdded with item 22 at node 4's absolute bounds, then
	 * closes. Other ids are ignored.
	 */
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_extraData,c_EventData t_extraData2){
		boolean t_close=false;
		if(t_id==10002){
			t_close=true;
		}else{
			if(t_id==10010){
				t_close=true;
			}
		}
		if(t_close){
			if(t_id==10002){
				if(this.m_rewardedAd){
					this.m_finishTimer=1.0f;
					t_close=false;
				}
			}else{
				if(t_id==10010){
					c_BaseNode t_node=this.p_GetMNode(4,true);
					if(t_node!=null){
						c_IconBar.m_CoinsAdded(c_AppData.m_GetItem(22),t_node.p_AbsoluteX(),t_node.p_AbsoluteY(),t_node.p_AbsoluteWidth(),t_node.p_AbsoluteHeight(),false);
					}
					this.m_finishTimer=.0f;
				}
			}
		}
		if(t_close){
			this.p_Close();
		}
		return 0;
	}
	public final int p_OnDestroy(){
		c_SceneAd.m_dialogOpen-=1;
		return 0;
	}
	public final boolean p_OnBack(){
		// The back key is always consumed. It cancels the ad only while polling and after the
		// touch window has run out, the same rule as for taps.
		if(!this.m_done && this.m_checkTimer>.0f && this.m_touchTimer<=.0f){
			this.p_ForceClose();
		}
		return true;
	}
	public final int p_SetupPanels(){
		// Builds the panels hidden: id 1 is the dim overlay, 3 the title, 2 the spinner, and 4 an
		// empty node used as the position for m_CoinsAdded. The constructor fades in whichever
		// ones it needs.
		c_Panel t_portraitPanel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_portraitPanel,.0f,.0f,640.0f,960.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_portraitPanel,.0f,-26.0f,200.0f,32.0f,126,3,"Wordscapes Uncrossed","hdr",28.0f,16777215,0,0,false,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_portraitPanel,.0f,26.0f,64.0f,64.0f,126,2,"spinner",-1,.0f,.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMNodePanel(t_portraitPanel,.0f,.0f,30.0f,30.0f,126,4);
		this.p_SizeToScreen(.0f);
		return 0;
	}
	public final boolean p_ShowedAd(){
		return this.m_showedAd;
	}
}
