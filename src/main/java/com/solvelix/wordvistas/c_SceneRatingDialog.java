/*
 * Shows a "rate the app" prompt as a foreground scene. p_SetupPanels declares the layout,
 * p_AutoGenScene builds nodes from it, and the constructor then fetches the dialog and backdrop by
 * id and staggers their entrance animations. Star buttons 21–25 set m_stars and unlock the rate
 * button 30. Buttons 30 and 40 and the back key all end in p_Close. After the exit animations
 * finish, p_OnUpdate2 removes the scene and, only when rate was chosen, opens the app rating for
 * five stars or a support conversation otherwise.
 */
package com.solvelix.wordvistas;

class c_SceneRatingDialog extends c_AppScene
{
	c_BaseNode m_dialog;
	c_RectangleNode m_bg;
	c_ButtonNode m_rateButton;
	boolean m_done;
	
	boolean m_rateUs;
	int m_stars;
	
	public c_SceneRatingDialog()
	{
		m_dialog=null;
		m_bg=null;
		m_rateButton=null;
		
		m_done=false;
		
		m_rateUs=false;
		m_stars=0;
	}
	
	public final c_SceneRatingDialog m_SceneRatingDialog_new()
	{
		// Panels must be declared before p_AutoGenScene builds them, and every p_GetM lookup below
		// needs the built nodes.
		super.m_AppScene_new("rating");
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMSlicedImage(10,true);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		m_bg=p_GetMRectangle(1,true);
		p_ResizeDialogBg(m_bg);
		m_dialog.p_Bloop(0.4f,0x100);
		// Delays step by 0.05s, so the label and stars pop in one after another, left to right.
		m_dialog.p_GetMLabel(10,true).p_Bloop(0.4f,0x100).p_Delayed(0.1f);
		m_dialog.p_GetMButton(21,true).p_Bloop(0.4f,0x100).p_Delayed(0.15f);
		m_dialog.p_GetMButton(22,true).p_Bloop(0.4f,0x100).p_Delayed(0.20f);
		m_dialog.p_GetMButton(23,true).p_Bloop(0.4f,0x100).p_Delayed(0.25f);
		m_dialog.p_GetMButton(24,true).p_Bloop(0.4f,0x100).p_Delayed(0.3f);
		m_dialog.p_GetMButton(25,true).p_Bloop(0.4f,0x100).p_Delayed(0.35f);
		m_dialog.p_GetMButton(30,true).p_Bloop(0.4f,0x100).p_Delayed(0.25f);
		m_dialog.p_GetMButton(40,true).p_Bloop(0.4f,0x100).p_Delayed(0.4f);
		m_bg.p_FadeIn(0.25f,false);
		m_rateButton=m_dialog.p_GetMButton(30,true);
		m_rateButton.p_Locked2(true);
		// Rate button stays grey and locked until a star is picked
		m_rateButton.p_Tint2(9474192);
		c_AppData.m_SetRemindRating();
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	
	public final int p_Close(){
		// m_done makes closing happen once, so a back press during the exit animation cannot log
		// analytics or play the sound a second time.
		if(!m_done){
			m_done=true;
			// Reports "rate" only after button 30; m_stars stays 0 if the dialog is dismissed
			// before any star is picked.
			c_AppAnalytics.m_OnRatingPrompt(bb_enif.g_EnIf(m_rateUs,"rate","no"),m_stars);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	
	public final int p_OnNodeAction(int id,c_EventData data,c_EventData extra){
		if(id==30 || id==40){
			if(id==30){
				m_rateUs=true;
			}
			p_Close(); 
		}else if(id==21 || id==22 || id==23 || id==24 || id==25){
			// Star ids map to counts: tapping id 23 gives (23-21)+1 = 3 stars.
			this.m_stars=(id-21)+1;
			// i runs 1..5 over ids 21..25; stars up to m_stars show full and the rest empty, so
			// picking a lower count clears the higher stars.
			for(int i=1;i<=5;i=i+1){
				m_dialog.p_GetMButton((i+21)-1,true).p_ImageName2(bb_enif.g_EnIf(i<=this.m_stars,"rate_star_full","rate_star_empty"));
			}
			// Unlocking happens only on the first star pick; later picks leave the button as it
			// is.
			if(m_rateButton.p_Locked()){
				m_rateButton.p_Locked2(false);
				m_rateButton.p_Tint2(16777215);
			}
		}
		return 0;
	}
	
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float dt){
		if(m_done){
			// Scene removal waits until the dialog has no running actions, so the shrink and fade
			// started in p_Close can finish.
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
				if(m_rateUs){
					if(m_stars==5){
						c_AppMain.m_RateApp();
					}else{
						c_Helpshift.m_ShowConversation(c_Account.m_GetUserId());
					}
				}
			}
			return 0;
		}
		return 0;
	}
	
	public final int p_SetupPanels(){
		c_Panel p=p_PortraitPanel();
		// Full-screen backdrop with id 1 at 0.6 alpha, hidden until the constructor fades it in.
		c_Panel pp=c_Panel.m_AddMRectanglePanel(p,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		pp.p_Alpha2(0.6f).p_Visible(false);
		float dialogW=460.0f;
		float dialogH=330.0f;
		pp=c_Panel.m_AddMSlicedImagePanel(p,0.0f,0.0f,dialogW,dialogH,0x7e,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		pp.p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(pp,0.0f,40.0f,dialogW-60.0f,64.0f,0x1a,10,"What do you think of\n"+c_AppMain.m_AppName+"?","hdr",32.0f,16777215,0,0,true,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		// Row node 20 holds five 80-wide star buttons placed side by side, filling its 400 width.
		p=c_Panel.m_AddMNodePanel(pp,0.0f,5.0f,400.0f,80.0f,0x1e,20);
		float w=80.0f;
		c_Panel.m_AddMButtonPanel(p,0.0f,0.0f,w,w,0,21,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(p,w,0.0f,w,w,0,22,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(p,w*2,0.0f,w,w,0,23,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(p,w*3,0.0f,w,w,0,24,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(p,w*4,0.0f,w,w,0,25,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		p=c_Panel.m_AddMButtonPanel(pp,0.0f,18.0f,266.0f,80.0f,0x1c,30,"button_blue","click",false,0.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(p,0.0f,0.0f,266.0f,80.0f,0x1a,30,"RATE US","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(pp,5.0f,5.0f,60.0f,60.0f,0x12,40,"redx","click",false,0.5f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
