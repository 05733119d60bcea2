/*
 * Shows a resume loading screen with a background, a title and a progress bar, then hands off to
 * the next scene. The per-frame update runs fixed stages in order. It waits two frames and then
 * fades in the title and bar, waits for those fades to end, then waits for the account client to
 * stop updating or for the device to be offline. A version check then either shows the update
 * prompt or refreshes daily puzzle data. Once analytics is ready and no update is required, it
 * creates the next scene and starts it only when that scene is loaded and the smoothed bar is
 * full.
 */
package com.solvelix.wordvistas;

class c_SceneResume extends c_AppScene{
	boolean m_done;
	float m_timer;
	/**
	 * Frame countdown used by the update: starts at 2, the fade-in fires when it reaches 0, and it
	 * stays at 0 afterwards.
	 */
	int m_startTransitionIn;
	float m_loadProgress;
	float m_loadFrom;
	float m_loadBarTime;
	float m_loadTo;
	float m_loadSegment;
	float m_loadProgressVisual;
	float m_loadTime;
	boolean m_loggedIn;
	boolean m_analyticsReady;
	boolean m_loadBarFinished;
	/**
	 * Starts true so the update waits for the bar's fade-in actions to end before checking login.
	 */
	boolean m_finishTransitionIn;
	boolean m_versionChecked;
	boolean m_updateRequired;
	c_DelayedLoadScene m_nextScene;
	boolean m_nextSceneLoadedCheck;
	boolean m_loadBarFinishedCheck;
	c_SceneResume(){
		super();
		this.m_done=false;
		this.m_timer=.0f;
		this.m_startTransitionIn=2;
		this.m_loadProgress=.0f;
		this.m_loadFrom=.0f;
		this.m_loadBarTime=.0f;
		this.m_loadTo=.0f;
		this.m_loadSegment=.0f;
		this.m_loadProgressVisual=.0f;
		this.m_loadTime=.0f;
		this.m_loggedIn=false;
		this.m_analyticsReady=false;
		this.m_loadBarFinished=false;
		this.m_finishTransitionIn=true;
		this.m_versionChecked=false;
		this.m_updateRequired=false;
		this.m_nextScene=null;
		this.m_nextSceneLoadedCheck=false;
		this.m_loadBarFinishedCheck=false;
	}
	/**
	 * Exit transitions are disabled here and re-enabled only at handoff in the update, and the
	 * icon bar stays hidden until then.
	 */
	public final c_SceneResume m_SceneResume_new(){
		super.m_AppScene_new("resume");
		c_AppScene.m_DisableExitTransitions();
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.p_ResizeBackGroundImage(this.p_GetMImage(10,true));
		c_EngineApp.m_AddScene(this);
		this.p_SetSceneZOrder(9);
		c_IconBar.m_Visible(false);
		c_IconBar.m_CleanUp();
		return this;
	}
	/**
	 * Sets every progress field to 1 and stretches the handle to the full panel width; it is used
	 * when an update is required, because the bar is no longer advanced after that.
	 */
	public final void p_FinishLoadBar(){
		this.m_loadProgress=1.0f;
		this.m_loadTo=1.0f;
		this.m_loadFrom=1.0f;
		// The handle is a sliced image with id 20 nested inside the bar, which also has id 20, so
		// it is reached through the bar's own lookup.
		c_SlicedImageNode t_sliceNode=(this.p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true));
		c_Panel t_pan=t_sliceNode.p_ManagedPanel2();
		t_sliceNode.p_Width2(t_pan.p_Width());
		t_sliceNode.p_SetImageSlicing(0.5f,0.5f,t_pan.p_GetSizeDeltaScaleX(),t_pan.p_GetSizeDeltaScaleY());
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		// Id 31 is shared by the update panel's node, label and store button, so a press on the
		// button arrives here.
		if(t_id==31){
			c_AppMain.m_UpdateApp();
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeBackGroundImage(this.p_GetMImage(10,true));
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		// After handoff, the scene stays alive until the fade-outs started at handoff finish on
		// its node.
		if(this.m_done){
			if(!this.p_SceneNode().p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
			return 0;
		}
		this.m_timer+=t_delta;
		if(this.m_startTransitionIn!=0){
			this.m_startTransitionIn-=1;
			if(this.m_startTransitionIn==0){
				this.p_GetMImage(15,true).p_FadeIn(0.25f,false);
				c_SlicedImageNode t_loadBar=this.p_GetMSlicedImage(20,true);
				t_loadBar.p_FadeIn(0.25f,false);
				this.p_SetupLoadBar(1.0f);
				this.p_UpdateLoadBar(.0f);
			}
			return 0;
		}
		if(this.m_finishTransitionIn){
			c_SlicedImageNode t_loadBar=this.p_GetMSlicedImage(20,true);
			if(!t_loadBar.p_HasActions(0,true)){
				this.m_finishTransitionIn=false;
			}
			return 0;
		}
		if(!this.m_loggedIn){
			// Because && binds tighter than ||, login counts as done when the client is neither
			// updating nor needing an update, or at once when offline.
			if(!c_Account.m_GetClientUpdating() && !c_Account.m_GetNeedUpdateClient() || !c_Reachability.m_IsOnline()){
				this.m_loggedIn=true;
			}
			if(this.m_loggedIn){
				this.m_versionChecked=true;
				// 272 is this build's version; a higher required version blocks play until updated
				if(272<c_Account.m_GetRequiredVersion()){
					this.p_GetMNode(31,true).p_Visible(true);
					this.p_GetMLabel(30,true).p_FontName2("hdr");
					this.p_GetMLabel(31,true).p_FontName2("hdr");
					this.p_FinishLoadBar();
					this.m_updateRequired=true;
				}
				else{
					c_AppData.m_UpdateDailyPuzzle();
					c_AppMain.m_LoadDailySpriteSheet(-1);
				}
			}
		}
		// Analytics readiness is only accepted after login, so the bar's 70% hold below depends on
		// both.
		if(!this.m_analyticsReady && this.m_loggedIn && c_AppAnalytics.m_GetReady()){
			this.m_analyticsReady=true;
		}
		if(this.m_analyticsReady && this.m_versionChecked && !this.m_updateRequired){
			if(this.m_nextScene==null){
				if(c_AppData.m_OneScreenMode()){
					c_SceneGame t_game=new c_SceneGame().m_SceneGame_new(c_AppData.m_Player2().p_GetCurrentLevel(),false,true,false,false);
					this.m_nextScene=t_game;
				}
				else{
					c_IconBar.m_SkipNextLogoFadeIn();
					c_SceneMain t_main=new c_SceneMain().m_SceneMain_new(true,true);
					this.m_nextScene=t_main;
				}
			}
			// Handoff needs both the next scene loaded and the visual bar full; whichever finishes
			// first waits for the other.
			if(this.m_nextScene!=null && this.m_nextScene.p_Loaded() && this.m_loadBarFinished){
				this.m_done=true;
				c_IconBar.m_Visible(true);
				c_AppMain.m_SetLoaded();
				this.m_nextScene.p_StartUp();
				this.p_GetMImage(15,true).p_FadeOut(0.25f,false,false,0);
				c_SlicedImageNode t_loadBar=this.p_GetMSlicedImage(20,true);
				t_loadBar.p_FadeOut(0.25f,false,false,0);
				c_AppScene.m_EnableExitTransitions();
				return 0;
			}
			if(this.m_nextScene!=null && !this.m_nextSceneLoadedCheck && this.m_nextScene.p_Loaded()){
				this.m_nextSceneLoadedCheck=true;
			}
			if(!this.m_loadBarFinishedCheck && this.m_loadBarFinished){
				this.m_loadBarFinishedCheck=true;
			}
		}
		// When an update is required the bar is left at the full width set by p_FinishLoadBar.
		if(!this.m_updateRequired){
			this.p_UpdateLoadBar(t_delta);
		}
		return 0;
	}
	/**
	 * Adds t_loadTime to the accumulated bar time and sets the target to that total capped at 1.
	 * For example, the single call from the update with 1.0 gives from 0, to 1 and segment 1.
	 */
	public final void p_SetupLoadBar(float t_loadTime){
		float t_from=this.m_loadProgress;
		this.m_loadFrom=t_from;
		this.m_loadBarTime=this.m_loadBarTime+t_loadTime;
		this.m_loadTo=this.m_loadBarTime/1.0f;
		if(this.m_loadTo>1.0f){
			this.m_loadTo=1.0f;
		}
		this.m_loadSegment=this.m_loadTo-t_from;
	}
	/**
	 * Wide screens place the update block at y 250 with setting 122; other screens use y -150 with
	 * 126. All blocks except the background start hidden and are faded in later.
	 */
	public final int p_SetupPanels(){
		c_Panel t_portrait=this.p_PortraitPanel();
		c_Panel t_background=c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,640.0f,1136.0f,126,10,c_AppData.m_GetDailyBackground(),-1,0.0f,0.0f,1.0f,1.0f);
		t_background.p_Anchor(0.5f,0.5f);
		c_Panel t_title=c_Panel.m_AddMImagePanel(t_portrait,.0f,-240.0f,413.54f,107.3f,126,15,"title01",-1,.0f,.0f,1.0f,1.0f);
		t_title.p_Visible(false);
		c_Panel t_bar=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,45.0f,540.0f,10.0f,124,20,"slider_bar",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_bar.p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_bar,0.0f,0.0f,540.0f,10.0f,0,20,"slider_handle",0,0.5f,0.5f,1.0f,1.0f,16777215);
		float t_updatey=.0f;
		int t_save=0;
		if(c_EngineApp.m_IsWide()){
			t_updatey=250.0f;
			t_save=122;
		}
		else{
			t_updatey=-150.0f;
			t_save=126;
		}
		c_Panel t_update=c_Panel.m_AddMNodePanel(t_portrait,0.0f,t_updatey,600.0f,140.0f,t_save,31);
		t_update.p_Anchor(0.5f,0.5f);
		t_update.p_Visible(false);
		// shadow copy of the update message behind the white label
		c_Panel t_med=c_Panel.m_AddMLabelPanel(t_update,.0f,-37.0f,600.0f,60.0f,30,30,"PLEASE DOWNLOAD THE UPDATE\nTO CONTINUE PLAYING","",30.0f,0,0,0,true,false);
		t_med.p_Alpha2(0.3f);
		c_Panel.m_AddMLabelPanel(t_update,.0f,-40.0f,600.0f,60.0f,30,31,"PLEASE DOWNLOAD THE UPDATE\nTO CONTINUE PLAYING","",30.0f,16777215,0,0,true,false);
		c_Panel.m_AddMButtonPanel(t_update,.0f,40.0f,201.5f,60.0f,30,31,"googleplay_badge","click",false,.0f,false);
		this.p_SizeToScreen(.0f);
		return 0;
	}
	/**
	 * Advances the real progress toward m_loadTo, then moves a smoothed visual value toward it and
	 * sizes the handle to the visual value times the panel width.
	 */
	public final int p_UpdateLoadBar(float t_delta){
		// Once the visual value reaches 1, the bar is frozen and m_loadBarFinished stays true.
		if(this.m_loadProgressVisual>=1.0f){
			return 0;
		}
		this.m_loadTime=this.m_loadTime+t_delta;
		if(this.m_loadProgress<1.0f){
			this.m_loadProgress=this.m_loadProgress+t_delta/1.0f;
			if(this.m_loadProgress>this.m_loadTo){
				this.m_loadProgress=this.m_loadTo;
			}
			if(this.m_loadProgress>1.0f){
				this.m_loadProgress=1.0f;
			}
		}
		// hold the bar below 70% until login and analytics are ready
		if(!this.m_loggedIn || !this.m_analyticsReady){
			// The cap is elapsed time over total bar time, never above 0.7. For example, 0.5 s of
			// a 1.0 budget caps progress at 0.5.
			float t_max=this.m_loadTime/this.m_loadBarTime;
			if(t_max>0.7f){
				t_max=0.7f;
			}
			if(this.m_loadProgress>t_max){
				this.m_loadProgress=t_max;
			}
		}
		if(this.m_loadProgressVisual<1.0f){
			// Compares the target with where the visual value would land after a plain step, and
			// scales speed by the gap. For example, progress 0.7, visual 0.5 and delta 0.016 give
			// dif 0.184 and speed 9.2, capped to 5, so the visual value gains 0.08. If the visual
			// value is ahead by more than 0.02, the step is divided by the speed instead.
			float t_dif=this.m_loadProgress-(this.m_loadProgressVisual+t_delta/1.0f);
			float t_speed=bb_math.g_Abs2(t_dif)/0.02f;
			if(t_speed>5.0f){
				t_speed=5.0f;
			}
			if(t_dif>0.02f){
				this.m_loadProgressVisual+=t_delta/1.0f*t_speed;
			}
			else{
				if(t_dif<-0.02f){
					this.m_loadProgressVisual+=t_delta/1.0f/t_speed;
				}
				else{
					this.m_loadProgressVisual+=t_delta/1.0f;
				}
			}
			// Reaching exactly 1 sets the flag the handoff waits on.
			if(this.m_loadProgressVisual>=1.0f){
				this.m_loadProgressVisual=1.0f;
				this.m_loadBarFinished=true;
			}
		}
		float t_normTime=this.m_loadProgressVisual;
		c_SlicedImageNode t_sliceNode=(this.p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true));
		c_Panel t_pan=t_sliceNode.p_ManagedPanel2();
		t_sliceNode.p_Width2(t_pan.p_Width()*t_normTime);
		t_sliceNode.p_SetImageSlicing(0.5f,0.5f,t_pan.p_GetSizeDeltaScaleX(),t_pan.p_GetSizeDeltaScaleY());
		return 0;
	}
}
