/*
 * Runs the startup loading screen: it builds the splash image, title, progress bar and a hidden
 * update-required button, then advances one frame at a time through gates (warm-up frames, asset
 * preloading, bar fade-in, word data load, login, version check, analytics, levels, fonts) before
 * creating and starting the next scene. Boolean fields record which gates have passed, so each
 * side effect fires once. The progress bar blends the remaining preload file counts with a
 * time-based floor and a 70% cap while login is pending; reaching full, or event 10032, sets
 * m_loadBarFinished. Once m_done is set, the scene removes itself after its node's actions finish.
 */
package com.solvelix.wordvistas;

class c_SceneLoading extends c_AppScene implements c_EventParser{
	float m_loadProgress;
	float m_loadFrom;
	float m_loadBarTime;
	float m_loadTo;
	int m_loadFileCount;
	float m_loadSegment;
	float m_loadProgressVisual;
	float m_loadTime;
	int m_calcFileCount;
	boolean m_firebaseLoaded;
	boolean m_loggedIn;
	boolean m_analyticsReady;
	/**
	 * Static and created in the constructor, so the most recently constructed loading scene
	 * receives event 10032.
	 */
	static c_EventWatcher m_eventWatcher;
	boolean m_loadBarFinished;
	int m_emptyFrames;
	float m_timer;
	boolean m_preloadAssets;
	boolean m_soundLoadedCheck;
	int m_startTransitionIn;
	boolean m_finishTransitionIn;
	boolean m_versionChecked;
	boolean m_preloadFonts;
	/**
	 * Static flag exposed through m_Done2; once true, p_OnUpdate2 only waits for running actions
	 * and then kills the scene.
	 */
	static boolean m_done;
	boolean m_updateRequired;
	boolean m_levelsLoadedCheck;
	boolean m_levelAssetsCheck;
	c_DelayedLoadScene m_nextScene;
	boolean m_nextSceneLoadedCheck;
	boolean m_startedPreloadFonts;
	int m_fontTime;
	boolean m_loadBarFinishedCheck;
	public c_SceneLoading(){
		m_loadProgress=0.0f;
		m_loadFrom=0.0f;
		m_loadBarTime=.0f;
		m_loadTo=0.0f;
		m_loadFileCount=0;
		m_loadSegment=0.0f;
		m_loadProgressVisual=0.0f;
		m_loadTime=0.0f;
		m_calcFileCount=0;
		m_firebaseLoaded=false;
		m_loggedIn=false;
		m_analyticsReady=false;
		m_loadBarFinished=false;
		m_emptyFrames=0;
		m_timer=0.0f;
		m_preloadAssets=true;
		m_soundLoadedCheck=false;
		// Frames to wait after asset preloading before the bar fades in; at 2, the bar fades in on
		// the second counted frame.
		m_startTransitionIn=2;
		m_finishTransitionIn=true;
		m_versionChecked=false;
		m_preloadFonts=true;
		m_updateRequired=false;
		m_levelsLoadedCheck=false;
		m_levelAssetsCheck=false;
		m_nextScene=null;
		m_nextSceneLoadedCheck=false;
		m_startedPreloadFonts=false;
		m_fontTime=0;
		m_loadBarFinishedCheck=false;
	}
	public static boolean m_Done2(){
		return m_done;
	}
	/**
	 * Panels must exist before p_AutoGenScene and the image lookups by id; p_SetupLoadBar(3.0f)
	 * gives m_loadBarTime 3 and a target of 3/3 = 1.0.
	 */
	public final c_SceneLoading m_SceneLoading_new(){
		super.m_AppScene_new("load");
		c_AppMain.m_PreloadImages1();
		p_SetupPanels();
		p_AutoGenScene();
		p_ResizeBackGroundImage(p_GetMImage(10,true));
		p_SetupLoadBar(3.0f);
		p_UpdateLoadBar(0.0f);
		// After a one-second delay, the title image (id 15) fades in while the splash (id 16)
		// fades out.
		p_GetMImage(15,true).p_FadeIn(0.25f,false).p_Delayed(1.0f);
		p_GetMImage(16,true).p_FadeOut(0.25f,false,false,0).p_Delayed(1.0f);
		c_EngineApp.m_AddScene(this);
		p_SetSceneZOrder(9);
		m_firebaseLoaded=true;
		m_eventWatcher=c_EventWatcher.m_Create(this);
		m_eventWatcher.p_WatchEvent(10032);
		return this;
	}
	/**
	 * Fills the inner bar to full panel width directly, skipping the animated visual progress;
	 * used when an update is required.
	 */
	public final void p_FinishLoadBar(){
		m_loadProgress=1.0f;
		m_loadFileCount=0;
		m_loadTo=1.0f;
		m_loadFrom=1.0f;
		c_SlicedImageNode t_sn=p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true);
		c_Panel t_panel=t_sn.p_ManagedPanel2();
		t_sn.p_Width2(t_panel.p_Width());
		t_sn.p_SetImageSlicing(0.5f,0.5f,t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY());
	}
	public final int p_HandleEvent(int t_eventID,c_EventData t_data,c_EventData t_extra,c_EventData t_extra2){
		// 10032 is the only event this scene registers for.
		if(t_eventID==10032){
			m_loadBarFinished=true;
		}
		return super.p_HandleEvent(t_eventID,t_data,t_extra,t_extra2);
	}
	public final int p_OnNodeAction(int t_source,c_EventData t_data,c_EventData t_extra){
		// Source 31 is the update button panel created in p_SetupPanels.
		if(t_source==31){
			c_AppMain.m_UpdateApp();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(10,true));
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		if(m_done){
			if(!p_SceneNode().p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
			return 0;
		}
		// The first five frames do nothing, and m_timer only starts counting after them.
		if(m_emptyFrames<5){
			m_emptyFrames+=1;
			return 0;
		}
		m_timer+=t_delta;
		if(m_preloadAssets){
			m_preloadAssets=false;
			c_AppMain.m_OnPreload();
			c_AppMain.m_PreloadSounds();
			c_AppMain.m_PreloadImages2();
		}
		if(!m_soundLoadedCheck){
			if(c_SoundManager.m_FilesPreLoading()==0){
				m_soundLoadedCheck=true;
			}
		}
		if(m_startTransitionIn!=0){
			m_startTransitionIn-=1;
			if(m_startTransitionIn==0){
				p_GetMSlicedImage(20,true).p_FadeIn(0.25f,false);
			}
			return 0;
		}
		// The word data load starts only after the bar's fade-in action has finished.
		if(m_finishTransitionIn){
			if(!p_GetMSlicedImage(20,true).p_HasActions(0,true)){
				m_finishTransitionIn=false;
				c_WordCheck.m_CreateAsync("data/words_tree.dat");
			}
			return 0;
		}
		// With GDPR enabled, login waits for the consent flag or the end of the load bar
		boolean t_finishLogin=!m_loggedIn;
		if(t_finishLogin){
			t_finishLogin=!c_Account.m_IsGDPREnabled() || c_AppData.m_GetFlag(3) || m_loadBarFinished;
		}
		if(t_finishLogin){
			// Login counts as done with a non-empty user id, an updated client, or when offline.
			if(c_Account.m_GetUserId().length()!=0 || c_Account.m_GetClientUpdated() || !c_Reachability.m_IsOnline()){
				m_loggedIn=true;
			}
			// 272 is compared with the account's required version; post-login setup runs only when
			// it meets that requirement.
			if(m_loggedIn && 272>=c_Account.m_GetRequiredVersion()){
				c_AppMain.m_OnLoggedIn();
				c_AppData.m_UpdateDailyPuzzle();
				c_AppMain.m_LoadDailySpriteSheet(-1);
			}
		}
		if(!m_versionChecked){
			// The version check also waits for font preloading, so the update labels can switch to
			// the "hdr" font.
			if(m_loggedIn && !m_preloadFonts){
				m_versionChecked=true;
				// A required version above 272 shows the update button, fills the bar and sets
				// m_updateRequired, which blocks the handover and further bar updates.
				if(272<c_Account.m_GetRequiredVersion()){
					p_GetMNode(31,true).p_Visible(true);
					p_GetMLabel(30,true).p_FontName2("hdr");
					p_GetMLabel(31,true).p_FontName2("hdr");
					p_FinishLoadBar();
					m_updateRequired=true;
				}
			}
		}
		if(!m_analyticsReady && m_loggedIn && c_AppAnalytics.m_GetReady()){
			m_analyticsReady=true;
			c_AppData.m_SetNewsOnLoad();
		}
		if(!m_levelsLoadedCheck && c_GameLevels.m_Loaded2()){
			m_levelsLoadedCheck=true;
			c_AppData.m_CheckAllowReferrerRewards();
		}
		if(!m_levelAssetsCheck && c_AssetManager.m_GetGroup("level").p_Done2(true)){
			m_levelAssetsCheck=true;
		}
		if(m_nextScene!=null && !m_nextSceneLoadedCheck && m_nextScene.p_Loaded()){
			m_nextSceneLoadedCheck=true;
		}
		// Fonts load incrementally across frames, and each call reports whether more remain; the
		// early return keeps the handover below from running until fonts are done.
		if(m_preloadFonts){
			if(!m_startedPreloadFonts){
				m_startedPreloadFonts=true;
			}
			int t_stopwatch=bb_app.g_Millisecs();
			m_preloadFonts=c_AppMain.m_PreloadFonts();
			m_fontTime+=bb_app.g_Millisecs()-t_stopwatch;
			p_UpdateLoadBar(t_delta);
			if(!m_preloadFonts){
				c_IconBar.m_Create();
			}
			return 0;
		}
		if(!m_loadBarFinishedCheck && m_loadBarFinished){
			m_loadBarFinishedCheck=true;
		}
		// Handover requires analytics, the version check and levels; the next scene is created
		// once, when level assets are also done.
		if(m_analyticsReady && m_versionChecked && m_levelsLoadedCheck){
			if(!m_updateRequired && c_WordCheck.m_Loaded()){
				if(m_nextScene==null && m_levelAssetsCheck){
					if(c_AppData.m_Player2().p_GetPuzzleUnlocked()>c_AppData.m_GetItem(74)){
						c_AppAds.m_SetAllowBannerAds(true);
					}
					// When item 13 is 0, the first level opens directly in the game scene, if one
					// exists.
					if(c_AppData.m_GetItem(13)==0){
						c_GameLevel t_level=c_GameLevels.m_GetFirstLevel();
						if(t_level!=null){
							m_nextScene=(new c_SceneGame()).m_SceneGame_new(t_level,false,true,false,false);
						}
					}
					// Otherwise, one-screen mode resumes the player's current level in the game
					// scene, and the main scene opens in any other case.
					if(m_nextScene==null){
						if(c_AppData.m_OneScreenMode()){
							m_nextScene=(new c_SceneGame()).m_SceneGame_new(c_AppData.m_Player2().p_GetCurrentLevel(),false,true,false,false);
						}else{
							c_IconBar.m_SkipNextLogoFadeIn();
							m_nextScene=(new c_SceneMain()).m_SceneMain_new(true,true);
						}
					}
				}
				// The next scene starts only once it reports loaded and the bar has finished.
				if(m_nextScene!=null && m_nextScene.p_Loaded() && m_loadBarFinished){
					c_AppMain.m_UpdateDeviceHeightForBanners(true);
					m_done=true;
					// If the title is already visible, the icon bar's logo fade-in is skipped;
					// otherwise the title's pending delayed fade is cancelled.
					if(p_GetMImage(15,true).p_Visible2()){
						c_IconBar.m_SkipNextLogoFadeIn();
					}else{
						p_GetMImage(15,true).p_RemoveAllActions();
					}
					c_AppMain.m_SetLoaded();
					m_nextScene.p_StartUp();
					c_IconBar.m_SetOffersEnabled(true);
					p_GetMImage(16,true).p_FadeOut(0.25f,false,false,0);
					p_GetMSlicedImage(20,true).p_FadeOut(0.25f,false,false,0);
					return 0;
				}
			}
		}
		if(!m_updateRequired){
			p_UpdateLoadBar(t_delta);
		}
		return 0;
	}
	/**
	 * Adds t_loadTime to the accumulated bar time and targets that time divided by 3, capped at 1;
	 * for example, 3.0 gives 1.0, and a later call with 0 keeps that target. It then snapshots the
	 * pending file count, floored at 1 so the ratio in p_UpdateLoadBar never divides by zero.
	 */
	public final void p_SetupLoadBar(float t_loadTime){
		m_loadFrom=m_loadProgress;
		m_loadBarTime+=t_loadTime;
		m_loadTo=m_loadBarTime/3.0f;
		if(m_loadTo>1.0f){
			m_loadTo=1.0f;
		}
		m_loadFileCount=c_AppMain.m_FontsPreLoading();
		m_loadFileCount+=c_ImageManager.m_FilesPreLoading();
		m_loadFileCount+=c_AssetManager.m_GetActiveFileCount();
		m_loadFileCount+=c_AssetManager.m_GetPendingFileCount();
		m_loadFileCount+=c_SoundManager.m_FilesPreLoading();
		if(m_loadFileCount<=0){
			m_loadFileCount=1;
		}
		// The bar moves across this segment, from the current progress to the target, as files
		// complete.
		m_loadSegment=m_loadTo-m_loadFrom;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		int t_utcTime=c_Util.m_UTCTime();
		int[] t_localDate=c_Util.m_LocalDate(t_utcTime);
		int t_displayDays=t_localDate[1];
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,640.0f,1136.0f,126,10,c_AppData.m_GetDailyBackground(),-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,-344.0f,413.54f,107.3f,126,15,"title01",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		float t_splashW=0.0f;
		float t_splashH=0.0f;
		String t_splashSheet="";
		float t_phoneScale=c_EngineApp.m_DisplayDensity2();
		// Picks a splash sheet by display density and rescales relative to its bucket; for
		// example, density 2.5 takes the 960x1440 sheet scaled by 2.5/3 ≈ 0.83, drawn at 800x1200.
		if(t_phoneScale<=1.0f){
			t_splashSheet="splash/splash_mdpi";
			t_splashW=320.0f;
			t_splashH=480.0f;
			t_phoneScale/=1.0f;
		}else{
			if(t_phoneScale<=1.5f){
				t_splashSheet="splash/splash_hdpi";
				t_splashW=480.0f;
				t_splashH=720.0f;
				t_phoneScale/=1.5f;
			}else{
				if(t_phoneScale<=2.0f){
					t_splashSheet="splash/splash_xhdpi";
					t_splashW=640.0f;
					t_splashH=960.0f;
					t_phoneScale/=2.0f;
				}else{
					if(t_phoneScale<=3.0f){
						t_splashSheet="splash/splash_xxhdpi";
						t_splashW=960.0f;
						t_splashH=1440.0f;
						t_phoneScale/=3.0f;
					}else{
						t_splashSheet="splash/splash_xxxhdpi";
						t_splashW=1280.0f;
						t_splashH=1920.0f;
						t_phoneScale/=4.0f;
					}
				}
			}
		}
		// Shifts the splash vertically by half the gap between the height delta and twice the top
		// offset, converted to the 960-unit design height.
		float t_offsetY=(float)((c_EngineApp.m_GetDeviceHeightDelta()-c_EngineApp.m_GetDeviceTopOffset())-c_EngineApp.m_GetDeviceTopOffset())/c_EngineApp.m_GetDeviceHeight()*960.0f*0.5f;
		c_Panel.m_AddMImagePanel(t_panel,0.0f,t_offsetY,t_splashW*t_phoneScale,t_splashH*t_phoneScale,3145758,16,t_splashSheet,-1,0.0f,0.0f,1.0f,1.0f);
		// The bar stays hidden until the fade-in in p_OnUpdate2; the handle child below is what
		// gets resized to show progress.
		c_Panel t_progressPanel=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,45.0f,540.0f,10.0f,124,20,"slider_bar",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_progressPanel.p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_progressPanel,0.0f,0.0f,540.0f,10.0f,0,20,"slider_handle",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel t_buttonPanel=null;
		if(c_EngineApp.m_IsWide()){
			t_buttonPanel=c_Panel.m_AddMNodePanel(t_panel,0.0f,250.0f,600.0f,140.0f,122,31).p_Anchor(0.5f,0.5f).p_Visible(false);
		}else{
			t_buttonPanel=c_Panel.m_AddMNodePanel(t_panel,0.0f,-150.0f,600.0f,140.0f,126,31).p_Anchor(0.5f,0.5f).p_Visible(false);
		}
		// This copy is a darker label at alpha 0.3, placed 3 units lower than the white label that
		// follows it, so it reads as a drop shadow.
		c_Panel.m_AddMLabelPanel(t_buttonPanel,0.0f,-37.0f,600.0f,60.0f,30,30,"PLEASE DOWNLOAD THE UPDATE\nTO CONTINUE PLAYING","",30.0f,0,0,0,true,false).p_Alpha2(0.3f);
		c_Panel.m_AddMLabelPanel(t_buttonPanel,0.0f,-40.0f,600.0f,60.0f,30,31,"PLEASE DOWNLOAD THE UPDATE\nTO CONTINUE PLAYING","",30.0f,16777215,0,0,true,false);
		c_Panel.m_AddMButtonPanel(t_buttonPanel,0.0f,40.0f,201.5f,60.0f,30,31,"googleplay_badge","click",false,0.0f,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateLoadBar(float t_delta){
		if(m_loadProgressVisual>=1.0f){
			return 0;
		}
		m_loadTime+=t_delta;
		if(m_loadProgress<1.0f){
			// With no files counted, progress is purely time-based at 1/3 per second and stops at
			// m_loadTo.
			if(m_loadFileCount<=0){
				m_loadProgress+=t_delta/3.0f;
				if(m_loadProgress>m_loadTo){
					m_loadProgress=m_loadTo;
				}
			}else{
				m_calcFileCount=c_AppMain.m_FontsPreLoading();
				m_calcFileCount+=c_ImageManager.m_FilesPreLoading();
				m_calcFileCount+=c_AssetManager.m_GetActiveFileCount();
				m_calcFileCount+=c_AssetManager.m_GetPendingFileCount();
				m_calcFileCount+=c_SoundManager.m_FilesPreLoading();
				// If more files are queued than in the snapshot, the baseline is reset from the
				// current progress without adding time.
				if(m_calcFileCount>m_loadFileCount){
					p_SetupLoadBar(0.0f);
				}
				// For example, with a snapshot of 10 files and 4 remaining, t_mul is 0.6 and
				// progress is m_loadFrom + 0.6 * m_loadSegment.
				float t_mul=1.0f-(float)(m_calcFileCount)/(float)(m_loadFileCount);
				m_loadProgress=m_loadFrom+m_loadSegment*t_mul;
			}
			if(m_loadProgress>1.0f){
				m_loadProgress=1.0f;
			}
		}
		// Hold the bar at 70% until login and analytics are ready
		if(!m_firebaseLoaded || !m_loggedIn || !m_analyticsReady){
			// The cap follows elapsed time over the bar time; for example, 1.5 of 3 seconds caps
			// progress at 0.5, and it never exceeds 0.7.
			float t_capPct=m_loadTime/m_loadBarTime;
			if(t_capPct>0.7f){
				t_capPct=0.7f;
			}
			if(m_loadProgress>t_capPct){
				m_loadProgress=t_capPct;
			}
		}
		// The visual value always advances by at least a base step of 1/3 per second, scaled by
		// |diff|/0.02 up to 5. When it is more than 0.02 behind, it speeds up; when more than 0.02
		// ahead, it slows down. For example, being 0.1 behind gives a 5x step.
		if(m_loadProgressVisual<1.0f){
			float t_visMove=t_delta/3.0f;
			float t_diff=m_loadProgress-(m_loadProgressVisual+t_visMove);
			float t_vissSpeed=bb_math.g_Abs2(t_diff)/0.02f;
			if(t_vissSpeed>5.0f){
				t_vissSpeed=5.0f;
			}
			if(t_diff>0.02f){
				m_loadProgressVisual+=t_visMove*t_vissSpeed;
			}else{
				if(t_diff<-0.02f){
					m_loadProgressVisual+=t_visMove/t_vissSpeed;
				}else{
					m_loadProgressVisual+=t_visMove;
				}
			}
			// Reaching full marks the bar finished and fades out the bar and splash; later calls
			// return immediately.
			if(m_loadProgressVisual>=1.0f){
				m_loadProgressVisual=1.0f;
				m_loadBarFinished=true;
				p_GetMSlicedImage(20,true).p_FadeOut(0.25f,false,false,0);
				p_GetMImage(16,true).p_FadeOut(0.25f,false,false,0);
			}
		}
		float t_pct=m_loadProgressVisual;
		// The inner handle's width is the panel width scaled by the visual fraction, and its
		// slicing is reset to the panel's scale.
		c_SlicedImageNode t_sn=p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true);
		c_Panel t_panel=t_sn.p_ManagedPanel2();
		t_sn.p_Width2(t_panel.p_Width()*t_pct);
		t_sn.p_SetImageSlicing(0.5f,0.5f,t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY());
		return 0;
	}
}
