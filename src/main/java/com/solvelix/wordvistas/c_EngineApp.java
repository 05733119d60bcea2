/*
 * Runs the app's lifecycle and per-frame loop. On create it reads the device size, sets the base
 * size and design size, creates the media and node managers, and fills the multi-touch slots. Each
 * update smooths tilt input, runs a pending system alert callback and computes a capped elapsed
 * time. It then routes touch, mouse wheel and keys, updates background scenes and then foreground
 * scenes, and destroys scenes queued for removal. Each render tracks frame rate and draws through
 * the render manager, scaled by scaleX and scaleY. Nearly all state is static and shared: scene
 * stacks, screen metrics, lazily cached display values, tilt buffers and timing.
 */
package com.solvelix.wordvistas;

class c_EngineApp extends c_App{
	/**
	 * Set when a render starts a trace, so the next render stops that trace before it can start
	 * another.
	 */
	boolean m_stopTracing=false;
	public c_EngineApp m_EngineApp_new(){
		super.m_App_new();
		return this;
	}
	public c_EngineApp(){
	}
	/**
	 * The screen size must be read before SetBaseSize, because the scale is screen divided by
	 * base. Base and design size both start equal to the screen, so scaleX and scaleY start at 1.
	 */
	public int p_OnCreate(){
		NativeEngineApp.OnCreate();
		c_Util.m_OnCreate();
		bb_random.g_Seed=c_Util.m_UTCTime()+c_Util.m_Millisecs();
		m_screenWidth=(float)(m_GetDeviceWidth());
		m_screenHeight=(float)(m_GetDeviceHeight());
		m_SetBaseSize(m_screenWidth,m_screenHeight);
		m_designWidth=m_screenWidth;
		m_designHeight=m_screenHeight;
		c_ImageManager.m_Create();
		c_FontManager.m_Create();
		c_SoundManager.m_Create();
		c_MovieManager.m_Create();
		c_AnimaticManager.m_Create();
		c_NativeNode.m_CreateManager();
		c_NativeNode.m_SetUseDevicePixelRatio(false);
		bb_yimput.g_yimput_init();
		// Five multi-touch slots, each holding a vector at the origin.
		m_lastMultiTouchPosition=new c_Vector[5];
		m_touchMultiPosition=new c_Vector[5];
		for(int i=0;i<5;i=i+1){
			m_lastMultiTouchPosition[i]=new c_Vector().m_Vector_new(0.0f,0.0f);
			m_touchMultiPosition[i]=new c_Vector().m_Vector_new(0.0f,0.0f);
		}
		bb_engineapp.g_EngineAppOnSystemAlertDone(-1);
		// While this flag is true, m_PushNotificationDeviceToken and its two-argument form return
		// without calling the instance handler.
		m_skipOnPushNotificationDeviceToken=true;
		bb_engineapp.g_EngineAppOnPushNotificationDeviceToken("");
		m_skipOnPushNotificationDeviceToken=false;
		return 0;
	}
	public int p_OnClose(){
		NativeEngineApp.OnClose();
		super.p_OnClose();
		return 0;
	}
	public int p_OnPreUpdateScenes(float t){
		return 0;
	}
	public final int p_OnPostUpdateScenes(float t){
		return 0;
	}
	public int p_OnPushNotificationDeviceToken(String token){
		return 0;
	}
	/**
	 * Only the token is forwarded; the data argument is dropped.
	 */
	public final int p_OnPushNotificationDeviceToken2(String token,String data){
		p_OnPushNotificationDeviceToken(token);
		return 0;
	}
	/**
	 * Background scenes are suspended first, then foreground scenes, then sound, the native layer
	 * and the base class.
	 */
	public int p_OnSuspend(){
		c_CodeTrace.m_Plot(" *Suspend*");
		c_Enumerator l_iter=m_scenes.p_ObjectEnumerator();
		while(l_iter.p_HasNext()){
			c_Scene l_scene=l_iter.p_NextObject();
			l_scene.p_OnSuspend();
		}
		c_Enumerator l_iter2=m_foregroundScenes.p_ObjectEnumerator();
		while(l_iter2.p_HasNext()){
			c_Scene l_scene2=l_iter2.p_NextObject();
			l_scene2.p_OnSuspend();
		}
		c_SoundManager.m_OnSuspend();
		NativeEngineApp.OnSuspend();
		super.p_OnSuspend();
		return 0;
	}
	/**
	 * Uses the same order as suspend, with the image manager also resumed after sound.
	 */
	public int p_OnResume(){
		c_CodeTrace.m_Plot(" *Resume*");
		c_Enumerator l_iter=m_scenes.p_ObjectEnumerator();
		while(l_iter.p_HasNext()){
			c_Scene l_scene=l_iter.p_NextObject();
			l_scene.p_OnResume();
		}
		c_Enumerator l_iter2=m_foregroundScenes.p_ObjectEnumerator();
		while(l_iter2.p_HasNext()){
			c_Scene l_scene2=l_iter2.p_NextObject();
			l_scene2.p_OnResume();
		}
		c_SoundManager.m_OnResume();
		c_ImageManager.m_OnResume();
		NativeEngineApp.OnResume();
		super.p_OnResume();
		return 0;
	}
	public final int p_OnResize(){
		c_CodeTrace.m_Plot(" *Resize*");
		m_UpdateScreenSize(0.0f);
		return 0;
	}
	public int p_OnUpdate(){
		// A low-memory request flagged elsewhere is handled here at the start of an update as a
		// full discard, then cleared.
		if(m_handleLowMemory){
			p_OnLowMemory(true);
			m_handleLowMemory=false;
		}
		float l_x=0.0f;
		float l_y=0.0f;
		if(m_tilt){
			// Round the accelerometer value to two decimals and normalize it to the tilt range
			l_x=bb_input.g_AccelX();
			// Example with range 0.5: AccelX -0.237 gives -23.7-0.5=-24.2, truncated to -24, then
			// -0.24, then -0.24/0.5=-0.48. Anything beyond the range clamps to -1 or 1. Exactly 0
			// stays 0.
			if(l_x<0.0f){
				l_x=(float)((int)((l_x*100.0f-0.5f)))*0.01f;
				if(l_x<-m_tiltRangeX){
					l_x=-1.0f;
				}else{
					l_x=l_x/m_tiltRangeX;
				}
			}else{
				if(l_x>0.0f){
					l_x=(float)((int)((l_x*100.0f+0.5f)))*0.01f;
					if(l_x>m_tiltRangeX){
						l_x=1.0f;
					}else{
						l_x=l_x/m_tiltRangeX;
					}
				}
			}
			// Moving average over at most tiltSmoothCount samples. When the buffer is full, the
			// oldest entry at index 0 is dropped, so l_len stays the same. Otherwise l_len counts
			// the sample about to be pushed. Example with count 3 holding 0.2 and 0.4: pushing 0.6
			// gives an average of 0.4.
			int l_len=m_tiltValsX.p_Length();
			if(l_len==m_tiltSmoothCount){
				m_tiltValsX.p_Remove(0);
			}else{
				l_len=l_len+1;
			}
			m_tiltValsX.p_Push37(l_x);
			m_tiltX=0.0f;
			for(int l_i=0;l_i<l_len;l_i=l_i+1){
				m_tiltX=m_tiltX+m_tiltValsX.p_Get8(l_i);
			}
			m_tiltX=m_tiltX/(float)(l_len);
			// Y is taken relative to tiltCenterY before the same rounding, clamping and smoothing
			// as X. X has no centre offset.
			l_y=bb_input.g_AccelY()-m_tiltCenterY;
			if(l_y<0.0f){
				l_y=(float)((int)((l_y*100.0f-0.5f)))*0.01f;
				if(l_y<-m_tiltRangeY){
					l_y=-1.0f;
				}else{
					l_y=l_y/m_tiltRangeY;
				}
			}else{
				if(l_y>0.0f){
					l_y=(float)((int)((l_y*100.0f+0.5f)))*0.01f;
					if(l_y>m_tiltRangeY){
						l_y=1.0f;
					}else{
						l_y=l_y/m_tiltRangeY;
					}
				}
			}
			int l_lenY=m_tiltValsY.p_Length();
			if(l_lenY==m_tiltSmoothCount){
				m_tiltValsY.p_Remove(0);
			}else{
				l_lenY=l_lenY+1;
			}
			m_tiltValsY.p_Push37(l_y);
			m_tiltY=0.0f;
			for(int l_i2=0;l_i2<l_lenY;l_i2=l_i2+1){
				m_tiltY=m_tiltY+m_tiltValsY.p_Get8(l_i2);
			}
			m_tiltY=m_tiltY/(float)(l_lenY);
		}
		m_updateNumber+=1;
		c_NativeNode.m_UpdateManager();
		bb_asyncevent.g_UpdateAsyncEvents();
		// A button of -1 means no alert result is pending. m_OnSystemAlertDone sets the button,
		// the handler runs once here, and then the button, info and handler are reset.
		if(m_systemAlertButton!=-1){
			if(m_systemAlertHandler!=null){
				m_systemAlertHandler.p_SystemAlertAction(m_systemAlertInfo,m_systemAlertButton);
			}
			m_systemAlertButton=-1;
			m_systemAlertInfo=0;
			m_systemAlertHandler=null;
		}
		int l_ticks=bb_app.g_Millisecs();
		// Time between the end of the last render and the start of this update.
		m_betweenTime=l_ticks-m_endRenderTime;
		// A lastUpdateTime of 0 marks the first update, which leaves elapsed unchanged. Elapsed is
		// in seconds times timeScale, capped at 0.1. A 2000 ms stall at scale 1 would give 2.0,
		// but only 0.1 is added to time.
		if(m_lastUpdateTime!=0){
			m_elapsed=(float)(l_ticks-m_lastUpdateTime)*0.001f*m_timeScale;
			if(m_elapsed>0.10000000149011612f){
				m_elapsed=0.10000000149011612f;
			}
			m_time+=m_elapsed;
		}
		m_lastUpdateTime=l_ticks;
		c_SoundManager.m_Update(m_elapsed);
		p_UpdateTouch();
		p_UpdateMouse();
		p_UpdateKeys();
		// The pre hook runs, then background scenes, then the post hook, then foreground scenes.
		// Scenes already queued in oldScenes are skipped so they get no further updates.
		p_OnPreUpdateScenes(m_elapsed);
		c_Enumerator iter=m_scenes.p_ObjectEnumerator();
		c_Scene l_scene;
		while(iter.p_HasNext()){
			l_scene=iter.p_NextObject();
			if(m_oldScenes.p_Contains3(l_scene)){
				continue;
			}
			l_scene.p_Update(m_elapsed);
		}
		p_OnPostUpdateScenes(m_elapsed);
		c_Enumerator iter2=m_foregroundScenes.p_ObjectEnumerator();
		c_Scene l_scene2;
		while(iter2.p_HasNext()){
			l_scene2=iter2.p_NextObject();
			if(m_oldScenes.p_Contains3(l_scene2)){
				continue;
			}
			l_scene2.p_Update(m_elapsed);
		}
		// Queued scenes are popped last-in first. RemoveScene is called with kill false so the
		// scene is not queued again, and only then does it get OnLeave and Destroy.
		while(m_oldScenes.p_Length()!=0){
			c_Scene l_scene3=m_oldScenes.p_Pop();
			m_RemoveScene(l_scene3,false);
			l_scene3.p_OnLeave();
			l_scene3.p_Destroy();
		}
		c_ImageManager.m_Update();
		c_BaseNode.m_ProcessCommands();
		c_EventManager.m_Update(m_elapsed);
		c_TimerManager.m_Update(m_elapsed);
		// Milliseconds spent in this update, measured from the same tick value used for elapsed.
		m_updateTime=bb_app.g_Millisecs()-l_ticks;
		c_EnEnumerator.m_Recycle2();
		return 0;
	}
	public final int p_OnRender(){
		// Pending node commands are processed again before drawing, so commands issued after the
		// update's processing are applied this frame.
		c_BaseNode.m_ProcessCommands();
		if(m_stopTracing){
			c_Util.m_StopTracing();
			m_stopTracing=false;
		}
		int l_ticks=bb_app.g_Millisecs();
		// FPS comes from the gap since the last render; a zero gap counts as 60. Example: 20 ms
		// gives 50 fps. The 30-entry ring advances its index before writing. fpsCount grows to 30,
		// and fpsAvg averages the first fpsCount entries.
		if(m_lastRenderTime!=0){
			int l_delta=l_ticks-m_lastRenderTime;
			if(l_delta>0){
				m_fps=1.0f/((float)(l_delta)*0.001f);
			}else{
				m_fps=60.0f;
			}
			m_fpsIndex+=1;
			if(m_fpsIndex==30){
				m_fpsIndex=0;
			}
			m_fpsHistory[m_fpsIndex]=m_fps;
			if(m_fpsCount<30){
				m_fpsCount+=1;
			}
			float l_total=0.0f;
			for(int l_i=0;l_i<m_fpsCount;l_i=l_i+1){
				l_total+=m_fpsHistory[l_i];
			}
			m_fpsAvg=l_total/(float)(m_fpsCount);
		}
		m_lastRenderTime=l_ticks;
		// startTracing is not cleared here, so while it stays set every render starts a trace
		// labelled with the time and fps, and the next render stops it.
		if(m_startTracing){
			c_Util.m_StartTracing(String.valueOf(m_lastRenderTime)+" trace "+String.valueOf(m_fps));
			m_stopTracing=true;
		}
		c_EventManager.m_CallEvent3(105,l_ticks);
		bb_graphics_wrappedmojo2.g_Cls(m_clearRed,m_clearGreen,m_clearBlue);
		// With no background scenes, the frame is only cleared; the scale and the render manager
		// are skipped.
		if(m_scenes.p_Length()!=0){
			bb_graphics_wrappedmojo2.g_Scale(m_scaleX,m_scaleY);
			c_RenderManager.m_Render();
		}
		m_renderTime=bb_app.g_Millisecs()-l_ticks;
		m_frameCount+=1;
		m_endRenderTime=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * With all false, this only logs.
	 */
	public final int p_OnLowMemory(boolean all){
		c_CodeTrace.m_Plot(" !!LOW MEMORY!!");
		if(all){
			c_ObjectPool.m_ClearAllPools();
			c_ImageManager.m_DiscardAllPossible();
			c_SoundManager.m_DiscardAllPossible();
		}
		return 0;
	}
	/**
	 * Tracks only touch 0, in base coordinates: offset by the device offsets, then divided by the
	 * scale. The first frame of a touch picks the node and sends TouchDown. While held, the node
	 * gets Touch if the position is unchanged, otherwise TouchMove. On release it gets TouchUp and
	 * the node is cleared.
	 */
	public int p_UpdateTouch(){
		boolean l_touchingNew=false;
		if(bb_input.g_TouchDown(0)!=0 || bb_input.g_TouchHit(0)!=0){
			l_touchingNew=true;
		}
		m_lastTouchPosition.p_Set30(m_touchPosition);
		m_touchPosition.p_Set31((float)(m_GetTouchX(0))/m_scaleX,(float)(m_GetTouchY(0))/m_scaleY);
		if(!m_touching){
			if(l_touchingNew){
				m_touching=true;
				c_BaseNode l_touchedNode=c_RenderManager.m_FindTouchedNode(m_touchPosition.m_X,m_touchPosition.m_Y);
				p_SetTouchNode(l_touchedNode,m_touchPosition.m_X,m_touchPosition.m_Y);
			}
		}else{
			if(m_touchNode!=null){
				if(m_touchPosition.p_IsEqual(m_lastTouchPosition)){
					m_touchNode.p_Touch(m_touchPosition.m_X,m_touchPosition.m_Y);
				}else{
					m_touchNode.p_TouchMove(m_touchPosition.m_X,m_touchPosition.m_Y);
				}
			}
		}
		// This also runs on the frame the touch began, so a hit without a held touch gets
		// TouchDown and TouchUp in the same update.
		if(m_touching && bb_input.g_TouchDown(0)==0){
			m_touching=false;
			if(m_touchNode!=null){
				m_touchNode.p_TouchUp(m_touchPosition.m_X,m_touchPosition.m_Y);
				m_touchNode=null;
			}
		}
		return 0;
	}
	/**
	 * A wheel step is turned into a pinch factor of 1 + wheel/30; for example, 3 gives 1.1. Unlike
	 * touch, the mouse position is not divided by the scale.
	 */
	public int p_UpdateMouse(){
		float l_wheel=bb_yimput.g_yimput_mouseWheel();
		if(l_wheel!=0.0f){
			float l_mx=bb_input.g_MouseX();
			float l_my=bb_input.g_MouseY();
			c_BaseNode l_node=c_RenderManager.m_FindTouchedNode(l_mx,l_my);
			if(l_node!=null){
				l_node.p_OnPinch(l_mx,l_my,1.0f+(l_wheel/30.0f));
			}
		}
		return 0;
	}
	/**
	 * A null node only clears touchNode. If the focused node has pool id 4 and the new node is not
	 * the focus, focus is released before TouchDown.
	 */
	public final int p_SetTouchNode(c_BaseNode n,float x,float y){
		m_touchNode=n;
		if(m_touchNode!=null){
			if(c_BaseNode.m_FocusNode2()!=null && c_BaseNode.m_FocusNode2().p_PoolId()==4){
				if(!c_BaseNode.m_IsFocus(m_touchNode)){
					c_BaseNode.m_ReleaseFocus(false);
				}
			}
			m_touchNode.p_TouchDown(x,y);
		}
		return 0;
	}
	public final int p_OnUpdateScreenSize(){
		return 0;
	}
	/**
	 * Skipped entirely while the focused node has pool id 4. Otherwise every queued character is
	 * read each update. 27 triggers back handling, known codes become key names, and any other
	 * code becomes a one-character string.
	 */
	public int p_UpdateKeys(){
		if(c_BaseNode.m_FocusNode2()!=null && c_BaseNode.m_FocusNode2().p_PoolId()==4){
			return 0;
		}
		while(true){
			int l_ch=bb_input.g_GetChar();
			if(l_ch<=0){
				break;
			}
			if(l_ch==27){
				p_OnBack();
			}else{
				String l_k="";
				if(l_ch==8){
					l_k="backspace";
				}else{
					if(l_ch==9){
						l_k="tab";
					}else{
						if(l_ch==13){
							l_k="enter";
						}else{
							if(l_ch==65569){
								l_k="pageup";
							}else{
								if(l_ch==65570){
									l_k="pagedown";
								}else{
									if(l_ch==5){
										l_k="end";
									}else{
										if(l_ch==1){
											l_k="home";
										}else{
											if(l_ch==65573){
												l_k="left";
											}else{
												if(l_ch==65574){
													l_k="up";
												}else{
													if(l_ch==65575){
														l_k="right";
													}else{
														if(l_ch==65576){
															l_k="down";
														}else{
															if(l_ch==127){
																l_k="delete";
															}else{
																l_k=String.valueOf((char)(l_ch));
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
				// The app's own HandleKeyboardInput always returns false. Each key therefore goes
				// to scenes in ZOrderList order until one returns true.
				if(l_k.compareTo("")!=0){
					if(!p_HandleKeyboardInput(l_k)){
						c_Enumerator5 iter=c_Scene.m_ZOrderList().p_ObjectEnumerator();
						c_Scene s;
						while(iter.p_HasNext()){
							s=iter.p_NextObject();
							if(s.p_HandleKeyboardInput(l_k)){
								break;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Back handling goes through the registered handlers newest first, then scenes in z-order. If
	 * nothing handles it, the app closes.
	 */
	public final int p_OnBack(){
		if(m_onBackHandlers!=null && m_onBackHandlers.p_IsNotEmpty()){
			// Most recently added handler gets the first chance
			for(int l_i=m_onBackHandlers.p_Length()-1;l_i>=0;l_i=l_i-1){
				if(m_onBackHandlers.p_Get8(l_i).p_OnBack()){
					return 0;
				}
			}
		}
		c_Enumerator5 iter=c_Scene.m_ZOrderList().p_ObjectEnumerator();
		c_Scene s;
		while(iter.p_HasNext()){
			s=iter.p_NextObject();
			if(s.p_Back()){
				return 0;
			}
		}
		p_OnClose();
		return 0;
	}
	public final boolean p_HandleKeyboardInput(String k){
		return false;
	}
	static boolean m_tilt;
	static float m_tiltRangeX;
	static float m_tiltRangeY;
	static float m_tiltCenterY;
	static int m_tiltSmoothCount;
	static c_FloatStack m_tiltValsX;
	static c_FloatStack m_tiltValsY;
	static float m_tiltX;
	static float m_tiltY;
	static float m_screenWidth;
	public static float m_GetScreenWidth(){
		return m_screenWidth;
	}
	static float m_screenHeight;
	public static float m_GetScreenHeight(){
		return m_screenHeight;
	}
	static int m_DeviceLeftOffset;
	static int m_DeviceTopOffset;
	public static int m_GetDeviceTopOffset(){
		return m_DeviceTopOffset;
	}
	static int m_DeviceBotOffset;
	static int m_DeviceWidthDelta;
	static int m_DeviceHeightDelta;
	public static int m_GetDeviceHeightDelta(){
		return m_DeviceHeightDelta;
	}
	static c_EngineApp m_instance;
	static c_Stack7 m_scenes;
	static c_Stack7 m_foregroundScenes;
	static c_Stack7 m_oldScenes;
	static float m_designWidth;
	static float m_designHeight;
	static float m_displayHeight;
	static float m_displayWidth;
	static boolean m_computedIsBig;
	static boolean m_computedIsHiRes;
	static boolean m_computedIsExtraHiRes;
	static boolean m_computedIsTablet;
	static boolean m_isTablet;
	static float m_displayDPI;
	static float m_displayDensity;
	static boolean m_displayWidthLandscape;
	static boolean m_displayHeightLandscape;
	static float m_displayDiagonal;
	static float m_nativeScreenWidth;
	static float m_nativeScreenHeight;
	static float m_nativeScreenScale;
	static boolean m_nativeScreenScaleLandscape;
	static c_SystemAlertHandler m_systemAlertHandler;
	static int m_systemAlertButton;
	static int m_systemAlertInfo;
	static boolean m_skipOnPushNotificationDeviceToken;
	static c_EnStack30 m_onBackHandlers;
	static boolean m_handleLowMemory;
	/**
	 * Bottom offset is height delta minus top offset; for example, delta 80 with top 50 gives 30.
	 * Passing the current value does nothing, so no resize is triggered.
	 */
	public static int m_SetDeviceHeightDelta(int d){
		if(m_DeviceHeightDelta!=d){
			m_DeviceHeightDelta=d;
			m_DeviceBotOffset=m_DeviceHeightDelta-m_DeviceTopOffset;
			m_UpdateScreenSize(0.0f);
		}
		return 0;
	}
	/**
	 * Keeps the bottom offset consistent with the same formula whenever the top offset changes.
	 */
	public static int m_SetDeviceTopOffset(int t){
		if(m_DeviceTopOffset!=t){
			m_DeviceTopOffset=t;
			m_DeviceBotOffset=m_DeviceHeightDelta-m_DeviceTopOffset;
			m_UpdateScreenSize(0.0f);
		}
		return 0;
	}
	/**
	 * With a null argument a default instance is created. The static accessors that check
	 * m_instance do nothing until this has run.
	 */
	public static int m_Create(c_EngineApp app){
		if(app!=null){
			m_instance=app;
		}else{
			m_instance=new c_EngineApp().m_EngineApp_new();
		}
		bb_engineapp.g_EngineAppOnLowMemory(false);
		return 0;
	}
	public static int m_CallOnBack(){
		if(m_instance!=null){
			m_instance.p_OnBack();
		}
		return 0;
	}
	public static float m_GetDesignWidth(){
		return m_designWidth;
	}
	public static float m_GetDesignHeight(){
		return m_designHeight;
	}
	public static int m_SetDesignSize(float w,float h){
		m_designWidth=w;
		m_designHeight=h;
		return 0;
	}
	static float m_textScale;
	public static int m_SetTextScale(float s){
		m_textScale=s;
		return 0;
	}
	public static float m_GetTextScale(){
		return m_textScale;
	}
	/**
	 * Aspect is width over height, with a threshold of 0.71. Example: 720x1280 gives 0.5625, which
	 * is false; 1536x2048 gives 0.75, which is true.
	 */
	public static boolean m_IsWide(){
		float l_aspectRatio=(m_screenWidth/m_screenHeight);
		if(l_aspectRatio>0.70999997854232788f){
			return true;
		}else{
			return false;
		}
	}
	static float m_baseWidth;
	static float m_baseHeight;
	public static float m_GetBaseWidth(){
		return m_baseWidth;
	}
	public static float m_GetBaseHeight(){
		return m_baseHeight;
	}
	static float m_scaleX;
	static float m_scaleY;
	public static float m_GetScaleX(){
		return m_scaleX;
	}
	public static float m_GetScaleY(){
		return m_scaleY;
	}
	/**
	 * Scale is screen over base; for example, screen 1080 with base 540 gives 2. The screen size
	 * must already be current.
	 */
	public static int m_SetBaseSize(float w,float h){
		m_baseWidth=w;
		m_baseHeight=h;
		m_scaleX=m_screenWidth/m_baseWidth;
		m_scaleY=m_screenHeight/m_baseHeight;
		return 0;
	}
	public static boolean m_GetLandscape(){
		return m_baseWidth>m_baseHeight;
	}
	/**
	 * Cached display values and computed flags are cleared first, so the lazy getters reread
	 * native values. The method then returns early if no scene stack exists yet. Otherwise it
	 * needs m_instance set. Scenes are sized first, then event 103 fires, then every scene gets
	 * HandleResize.
	 */
	public static int m_UpdateScreenSize(float t){
		m_displayWidth=0.0f;
		m_displayHeight=0.0f;
		m_displayDiagonal=0.0f;
		m_nativeScreenWidth=0.0f;
		m_nativeScreenHeight=0.0f;
		m_nativeScreenScale=0.0f;
		m_computedIsBig=false;
		m_computedIsHiRes=false;
		m_computedIsExtraHiRes=false;
		m_computedIsTablet=false;
		if(m_scenes==null){
			return 0;
		}
		m_screenWidth=(float)(m_GetDeviceWidth());
		m_screenHeight=(float)(m_GetDeviceHeight());
		m_SetBaseSize(m_screenWidth,m_screenHeight);
		m_instance.p_OnUpdateScreenSize();
		c_Enumerator l_iter=m_scenes.p_ObjectEnumerator();
		while(l_iter.p_HasNext()){
			c_Scene l_scene=l_iter.p_NextObject();
			l_scene.p_SizeToScreen(t);
		}
		c_Enumerator l_iter2=m_foregroundScenes.p_ObjectEnumerator();
		while(l_iter2.p_HasNext()){
			c_Scene l_scene2=l_iter2.p_NextObject();
			l_scene2.p_SizeToScreen(t);
		}
		c_EventManager.m_CallEvent(103,null,null,null);
		c_Enumerator l_iter3=m_scenes.p_ObjectEnumerator();
		while(l_iter3.p_HasNext()){
			c_Scene l_scene3=l_iter3.p_NextObject();
			l_scene3.p_HandleResize();
		}
		c_Enumerator l_iter4=m_foregroundScenes.p_ObjectEnumerator();
		while(l_iter4.p_HasNext()){
			c_Scene l_scene4=l_iter4.p_NextObject();
			l_scene4.p_HandleResize();
		}
		return 0;
	}
	public static int m_GetUpdateNumber(){
		return m_updateNumber;
	}
	/**
	 * A duplicate is ignored. The first foreground scene gets z-order 1000 and each later one gets
	 * the last foreground scene's z-order plus 100. Every existing scene is made untouchable, so
	 * only the newest foreground scene receives touch.
	 */
	public static int m_AddForegroundScene(c_Scene scene){
		if(!m_foregroundScenes.p_Contains3(scene)){
			if(m_foregroundScenes.p_Length()>0){
				scene.p_SetSceneZOrder(m_foregroundScenes.p_Get8(m_foregroundScenes.p_Length()-1).p_GetSceneZOrder()+100);
			}else{
				scene.p_SetSceneZOrder(1000);
			}
			c_Enumerator foreachIter=m_scenes.p_ObjectEnumerator();
			c_Scene s;
			while(foreachIter.p_HasNext()){
				s=foreachIter.p_NextObject();
				s.p_SetTouchable(false);
			}
			c_Enumerator foreachIter2=m_foregroundScenes.p_ObjectEnumerator();
			c_Scene fs;
			while(foreachIter2.p_HasNext()){
				fs=foreachIter2.p_NextObject();
				fs.p_SetTouchable(false);
			}
			m_foregroundScenes.p_Push40(scene);
			scene.p_ForegroundScene(true);
		}
		return 0;
	}
	/**
	 * A background scene added while any foreground scene exists starts untouchable.
	 */
	public static int m_AddScene(c_Scene scene){
		if(!m_scenes.p_Contains3(scene)){
			m_scenes.p_Push40(scene);
			if(m_foregroundScenes.p_Length()>0 && scene.p_GetTouchable()){
				scene.p_SetTouchable(false);
			}
		}
		return 0;
	}
	/**
	 * Scenes flagged as foreground are routed to foreground removal. Otherwise the scene is
	 * removed only if present, and kill defers its destruction.
	 */
	public static int m_RemoveScene(c_Scene s,boolean kill){
		if(s.p_ForegroundScene2()){
			m_RemoveForegroundScene(s,kill);
			return 0;
		}
		if(m_scenes.p_Contains3(s)){
			m_scenes.p_RemoveEach(s);
			if(kill){
				m_KillScene(s);
			}
		}
		return 0;
	}
	/**
	 * The index is taken before removal. After removal, the entries below that index are exactly
	 * the scenes that were beneath the removed one, so they and all background scenes become
	 * touchable again.
	 */
	public static int m_RemoveForegroundScene(c_Scene scene,boolean kill){
		int l_index=m_foregroundScenes.p_FindLast2(scene);
		if(l_index>-1){
			m_foregroundScenes.p_RemoveEach(scene);
			c_Enumerator foreachIter=m_scenes.p_ObjectEnumerator();
			c_Scene s;
			while(foreachIter.p_HasNext()){
				s=foreachIter.p_NextObject();
				s.p_SetTouchable(true);
			}
			for(int l_i=0;l_i<l_index;l_i=l_i+1){
				c_Scene l_s=m_foregroundScenes.p_Get8(l_i);
				if(l_s!=null){
					l_s.p_SetTouchable(true);
				}
			}
			if(kill){
				m_KillScene(scene);
			}
		}
		return 0;
	}
	/**
	 * Destruction is deferred to the next update's drain. The scene is untouchable at once, and
	 * queuing it twice is ignored.
	 */
	public static int m_KillScene(c_Scene scene){
		if(scene!=null){
			if(!m_oldScenes.p_Contains3(scene)){
				m_oldScenes.p_Push40(scene);
				scene.p_SetTouchable(false);
			}
		}
		return 0;
	}
	public static float m_GetElapsed(){
		return m_elapsed;
	}
	/**
	 * Device size minus the delta, so a reserved strip is excluded from the screen size.
	 */
	public static int m_GetDeviceWidth(){
		return bb_app.g_DeviceWidth()-m_DeviceWidthDelta;
	}
	public static int m_GetDeviceHeight(){
		return bb_app.g_DeviceHeight()-m_DeviceHeightDelta;
	}
	/**
	 * Touch is shifted by the left or top offset so that (0,0) is the usable area's corner.
	 */
	public static int m_GetTouchX(int t){
		return (int)(bb_input.g_TouchX(t)-(float)(m_DeviceLeftOffset));
	}
	public static int m_GetTouchY(int t){
		return (int)(bb_input.g_TouchY(t)-(float)(m_DeviceTopOffset));
	}
	public static float m_SafeAreaTop(){
		return NativeEngineApp.SafeAreaTop();
	}
	public static float m_SafeAreaBottom(){
		return NativeEngineApp.SafeAreaBottom();
	}
	public static int m_ScreenOrientation2(){
		return m_screenOrientation;
	}
	/**
	 * Reread from the native layer when unset or when the landscape state differs from the last
	 * read.
	 */
	public static float m_DisplayHeight2(){
		if(m_displayHeight==0.0f || m_displayHeightLandscape!=m_GetLandscape()){
			m_displayHeight=NativeEngineApp.DisplayHeight();
			m_displayHeightLandscape=m_GetLandscape();
		}
		return m_displayHeight;
	}
	public static float m_DisplayWidth2(){
		if(m_displayWidth==0.0f || m_displayWidthLandscape!=m_GetLandscape()){
			m_displayWidth=NativeEngineApp.DisplayWidth();
			m_displayWidthLandscape=m_GetLandscape();
		}
		return m_displayWidth;
	}
	/**
	 * Computed once until UpdateScreenSize resets the flag. It is true when the diagonal is at
	 * least 6.5 and the width at least 3.1. Example: 3.5 by 5.8 gives a diagonal of about 6.77, so
	 * it is true.
	 */
	public static boolean m_IsTablet2(){
		if(!m_computedIsTablet){
			float l_w=m_DisplayWidth2();
			float l_h=m_DisplayHeight2();
			float l_diag=(float)Math.sqrt(l_w*l_w+l_h*l_h);
			m_isTablet=l_diag>=6.5f && l_w>=3.0999999f;
			m_computedIsTablet=true;
		}
		return m_isTablet;
	}
	/**
	 * Always resolves to 1.0; the landscape check only refreshes the cached flag.
	 */
	public static float m_NativeScreenScale2(){
		if(m_nativeScreenScale==0.0f || m_nativeScreenScaleLandscape!=m_GetLandscape()){
			m_nativeScreenScale=1.0f;
			m_nativeScreenScaleLandscape=m_GetLandscape();
		}
		return m_nativeScreenScale;
	}
	/**
	 * Cached on first nonzero read and not cleared by UpdateScreenSize.
	 */
	public static float m_DisplayPPI(){
		if(m_displayDPI==0.0f){
			m_displayDPI=NativeEngineApp.DisplayPPI();
		}
		return m_displayDPI;
	}
	public static float m_DisplayDensity2(){
		if(m_displayDensity==0.0f){
			m_displayDensity=NativeEngineApp.DisplayDensity();
		}
		return m_displayDensity;
	}
	static float m_fps;
	static float m_fpsAvg;
	static float[] m_fpsHistory;
	static int m_fpsIndex;
	static int m_fpsCount;
	static int m_updateTime;
	static int m_renderTime;
	static int m_betweenTime;
	static float m_clearRed;
	static float m_clearGreen;
	static float m_clearBlue;
	static int m_updateNumber;
	static float m_timeScale;
	static float m_elapsed;
	static float m_time;
	static int m_lastUpdateTime;
	static int m_lastRenderTime;
	static int m_endRenderTime;
	static int m_frameCount;
	static boolean m_startTracing;
	static c_Vector m_touchPosition;
	static c_Vector m_lastTouchPosition;
	static c_Vector[] m_touchMultiPosition;
	static c_Vector[] m_lastMultiTouchPosition;
	static c_BaseNode m_touchNode;
	/**
	 * Suppressed while the skip flag is set, and ignored before an instance exists.
	 */
	public static int m_PushNotificationDeviceToken(String s){
		if(!m_skipOnPushNotificationDeviceToken){
			if(m_instance!=null){
				m_instance.p_OnPushNotificationDeviceToken(s);
			}
		}
		return 0;
	}
	public static int m_PushNotificationDeviceToken2(String token,String cert){
		if(!m_skipOnPushNotificationDeviceToken){
			if(m_instance!=null){
				m_instance.p_OnPushNotificationDeviceToken2(token,cert);
			}
		}
		return 0;
	}
	/**
	 * Only records the button; the callback runs on the next update.
	 */
	public static int m_OnSystemAlertDone(int button){
		m_systemAlertButton=button;
		return 0;
	}
	static boolean m_touching;
	static int m_screenOrientation;
	public static int m_GetSendResponse(){
		return NativeEngineApp.GetSendResponse();
	}
	public static int m_SendEmail(String toAddresses,String subject,String message,String fileLocation,String fileName,boolean html){
		NativeEngineApp.SendEmail(toAddresses,subject,message,fileLocation,fileName,html);
		return 0;
	}
	public static int m_SendText(String toAddresses,String message){
		NativeEngineApp.SendText(toAddresses,message);
		return 0;
	}
	static int m_showFps;
	/**
	 * Cycles 0 through 5 and back to 0. Any value outside that range resets to 0.
	 */
	public static int m_ToggleShowFps(){
		if(m_showFps==0){
			m_showFps=1;
		}else{
			if(m_showFps==1){
				m_showFps=2;
			}else{
				if(m_showFps==2){
					m_showFps=3;
				}else{
					if(m_showFps==3){
						m_showFps=4;
					}else{
						if(m_showFps==4){
							m_showFps=5;
						}else{
							if(m_showFps==5){
								m_showFps=0;
							}else{
								m_showFps=0;
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
