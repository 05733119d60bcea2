/*
 * Shows a cross-promotion dialog and, if its button is tapped, opens the app store once the dialog
 * has faded out. The constructor loads the sprite sheet, builds the panels, animates them in and
 * adds the scene; p_OnNodeAction sends every tap to p_Close, and p_OnUpdate2 removes the scene
 * after the close fade.
 */
package com.solvelix.wordvistas;

class c_SceneWordChumsDialog extends c_AppScene{
	int m_creative=0;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	boolean m_done=false;
	boolean m_offerAccepted=false;
	/**
	 * Static, so the panel map is shared by every instance of this dialog.
	 */
	static c_IntMap4 m_reuseablePanels;
	public final c_SceneWordChumsDialog m_SceneWordChumsDialog_new(int p_creative){
		super.m_AppScene_new("WordChums");
		c_ImageManager.m_AddSpriteSheet("spritesheet/","wordchums.json","",true,true,"");
		m_creative=p_creative;
		p_UseReusablePanels();
		p_AutoGenScene();
		m_dialog=this.p_GetMSlicedImage(10,false);
		m_dialogBg=this.p_GetMRectangle(1,false);
		m_dialog.p_CanParseTouch2(true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_SceneWordChumsDialog m_SceneWordChumsDialog_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	public final c_IntMap4 p_GetReusablePanels(){
		return m_reuseablePanels;
	}
	public final boolean p_OnBack(){
		p_OnNodeAction(70,null,null);
		return true;
	}
	public final int p_OnNodeAction(int p_id,c_EventData p_event,c_EventData p_event2){
		if(m_done){
			return 0;
		}
		// Id 70 is the corner X, also used by back, and id 1 the full-screen button under the
		// dialog, so tapping outside closes too.
		if(p_id==70 || p_id==1){
			p_Close();
		}else{
			if(p_id==60){
				// The accept is logged now, but the store opens only after the close fade, in
				// p_OnUpdate2.
				c_AppAnalytics.m_OnCrossPromo("store",m_creative,"","");
				m_offerAccepted=true;
				p_Close();
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float p_dt){
		if(m_done){
			// Waits on the background fade started by p_Close; the store call passes "icon" plus
			// the creative number.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
				if(m_offerAccepted){
					c_CrossPromo.m_OpenAppStore(0,4,"icon"+String.valueOf(m_creative));
				}
			}
		}
		return 0;
	}
	public final int p_SetupReusablePanels(){
		c_Panel t_p=p_PortraitPanel();
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_p,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_bg.p_Alpha2(0.6f);
		t_bg.p_Visible(false);
		// Invisible button id 1 covers the screen beneath the dialog panel.
		c_Panel.m_AddMButtonPanel(t_p,0.0f,0.0f,640.0f,960.0f,0,1,"","",false,0.0f,false);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_p,0.0f,0.0f,628.0f,821.0f,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_p.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_p,0.0f,20.0f,236.0f,112.0f,24,21,"wordchums_crosspromo_ws_logo",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_p,0.0f,130.0f,188.0f,46.0f,24,31,"wordchums_crosspromo_wv_tag",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_p,0.0f,190.0f,600.0f,517.0f,24,41,"wordchums_crosspromo_ws_screens",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_ok=c_Panel.m_AddMButtonPanel(t_p,0.0f,711.0f,300.0f,90.0f,24,60,"button_blue","click",false,0.0f,true);
		t_ok.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_ok,0.0f,0.0f,300.0f,90.0f,0,60,"TRY NOW!","hdr",34.0f,16777215,0,0,false,false);
		c_Panel t_x=c_Panel.m_AddMButtonPanel(t_p,5.0f,5.0f,60.0f,60.0f,1042,70,"redx","click",false,0.5f,false);
		t_x.p_Anchor(0.5f,0.5f);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
