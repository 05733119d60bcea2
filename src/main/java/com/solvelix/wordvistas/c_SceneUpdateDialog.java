/*
 * Shows a modal prompt offering an app update, run as a foreground scene. The constructor stores
 * any positive update version in app data item 106, builds and animates the dialog, and increments
 * a counter shared by every instance. The UPDATE button (id 40, also reached by the enter key)
 * calls the app update routine and then closes; the red X (id 70) and back only close. Closing
 * starts the exit animations once, and each update tick checks whether they have ended before
 * decrementing the counter and removing the scene.
 */
package com.solvelix.wordvistas;

class c_SceneUpdateDialog extends c_AppScene{
	/**
	 * Static, so it counts dialogs across instances: raised in the constructor and lowered only in
	 * p_OnUpdate2 once the exit animation has finished.
	 */
	static int m_open = 0;
	public static boolean m_IsOpen(){
		return m_open > 0;
	}
	c_SlicedImageNode m_dialog = null;
	c_RectangleNode m_bg = null;
	boolean m_done = false;
	public final c_SceneUpdateDialog m_SceneUpdateDialog_new(){
		super.m_AppScene_new("update");
		int t_newVersion = c_Account.m_GetUpdateVersion();
		// A version of zero or less leaves item 106 untouched.
		if(t_newVersion > 0){
			c_AppData.m_SetItem(106,t_newVersion);
		}
		c_ImageManager.m_PreloadImage("icon",true,true);
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog = p_GetMSlicedImage(10,true);
		// The assignment inside the argument stores the backdrop rectangle (id 1) and sizes it to
		// the screen in one step.
		p_ResizeDialogBg(m_bg = p_GetMRectangle(1,true));
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(0.4f,256);
		// The 0.2s delay makes the UPDATE button pop in just after the dialog body.
		this.m_dialog.p_GetMButton(40,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
		m_bg.p_FadeIn(0.25f,false);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(50,true),-20.0f,1.0f,65536);
		c_EngineApp.m_AddForegroundScene(this);
		m_open += 1;
		return this;
	}
	public final int p_Close(){
		// The m_done guard means repeated back presses or taps start the shrink and fades only
		// once.
		if(!m_done){
			m_done = true;
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		// Once closing has begun, taps are ignored, so the update routine cannot run twice.
		if(m_done){
			return 0;
		}
		if(t_id==40){
			c_AppMain.m_UpdateApp();
			p_Close();
		}else{
			if(t_id==70){
				p_Close();
			}else{
				return 0;
			}
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// The counter drops here rather than in p_Close, so m_IsOpen stays true for the whole
		// fade-out.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			m_open -= 1;
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root0=p_PortraitPanel();
		c_Panel t_root90=t_root0;
		// Backdrop with id 1 at 60% alpha, hidden until the constructor fades it in.
		c_Panel.m_AddMRectanglePanel(t_root0,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_d=c_Panel.m_AddMSlicedImagePanel(t_root90,0.0f,0.0f,460.0f,530.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f).p_Clip(true);
		c_Panel.m_AddMLabelPanel(t_d,0.0f,24.0f,470.0f,52.0f,26,20,"NEW VERSION","hdr",44.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_d,5.0f,5.0f,60.0f,60.0f,1266,70,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMRoundedImagePanel(t_d,0.0f,104.0f,200.0f,200.0f,26,60,"icon",-1,0.15f,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_d,0.0f,-66.0f,540.0f,540.0f,26,50,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.8f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_d,0.0f,332.0f,470.0f,70.0f,26,30,"Update now to access\ncool, new features!","hdr",28.0f,3426654,0,0,true,false).p_Anchor(0.5f,0.5f);
		// The UPDATE label is nested in button 40 and shares its id.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_d,0.0f,28.0f,226.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,226.0f,80.0f,0,40,"UPDATE","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
