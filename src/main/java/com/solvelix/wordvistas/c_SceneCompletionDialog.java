/*
 * Shows a modal dialog announcing that every puzzle is completed, with banners that promote other
 * apps. The constructor builds the panel tree, looks up the nodes by their panel ids, starts the
 * entry animations and registers the scene in the foreground. Action 40 (the red X) or the back
 * key closes it, and actions 60 and above open the store page for the chosen app. Closing sets
 * m_done, starts the exit animations and opens a set-selection scene. After that, each update
 * removes this dialog once the dialog node has no running actions.
 */
package com.solvelix.wordvistas;

class c_SceneCompletionDialog extends c_AppScene{
	c_IntEnStack m_crossPromoIndexes;
	c_SlicedImageNode m_dialog;
	c_RectangleNode m_bg;
	boolean m_done;
	public final c_SceneCompletionDialog m_SceneCompletionDialog_new(){
		super.m_AppScene_new("completion");
		// This must be filled before p_SetupPanels runs, because that method builds one banner
		// button per entry.
		this.m_crossPromoIndexes=c_AppMain.m_GetCrossPromoIndexes(3,true,-1);
		this.p_SetupPanels();
		this.p_AutoGenScene();
		// Ids 10 and 1 match the panel ids given in p_SetupPanels, so these lookups work only
		// after p_AutoGenScene has built the nodes.
		this.m_dialog=this.p_GetMSlicedImage(10,true);
		this.m_bg=this.p_GetMRectangle(1,true);
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
		this.m_bg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_Show(0,true);
		this.p_ResizeDialogBg(this.m_bg);
		return this;
	}
	public final int p_Close(){
		// Without this guard a second close would replay the sound and create a second
		// set-selection scene.
		if(this.m_done){
			return 0;
		}
		this.m_done=true;
		this.m_dialog.p_FadeOut(0.25f,false,false,0);
		this.m_dialog.p_ShrinkOut(0.25f,0);
		this.m_bg.p_FadeOut(0.25f,false,false,0);
		c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		c_IconBar.m_Hide(0,true);
		// The next scene is created while this dialog is still fading out; this dialog is removed
		// later, in p_OnUpdate2.
		new c_SceneSelectSet().m_SceneSelectSet_new(false);
		return 0;
	}
	public final int p_DoCrossPromo(int t_ind){
		c_AppAnalytics.m_OnCrossPromo("itemSelected",-1,String.valueOf(c_CrossPromo.m_GetAppName(t_ind))+"_banner","completion");
		c_CrossPromo.m_OpenAppStore(t_ind,4,"completion_banner");
		this.p_Close();
		return 0;
	}
	public final boolean p_OnBack(){
		this.p_Close();
		return true;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		return false;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_data2){
		if(this.m_done){
			return 0;
		}
		if(t_action==40){
			this.p_Close();
		}else{
			// Banner buttons use action ids 60 + loop index (60, 61, 62, ...), so any action at or
			// above 60 counts as a promo tap.
			if(t_action>=60){
				this.p_DoCrossPromo(t_data2.p_GetInt3());
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		if(this.m_done){
			// Removal waits until the exit animations have finished, so the fade and shrink are
			// seen in full.
			if(!this.m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portraitPanel=this.p_PortraitPanel();
		c_Panel t_panel=t_portraitPanel;
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_panel2=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,0.0f,460.0f,0.0f,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(t_panel2,5.0f,0.0f,60.0f,60.0f,1170,40,"redx","click",false,0.5f,false);
		c_Panel t_panel3=c_Panel.m_AddMSlicedImagePanel(t_panel2,0.0f,55.0f,520.0f,91.0f,26,30,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_panel3,0.0f,-16.0f,520.0f,35.0f,30,32,"ALL PUZZLES COMPLETED!","hdr",35.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_panel3,0.0f,18.0f,520.0f,25.0f,30,35,"More are coming soon","txt",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_panel2,0.0f,170.0f,436.0f,40.0f,26,50,"Try one of our other games:","txt",30.0f,0,0,0,true,false);
		// Banners stack downward from y=220 in steps of 180. With three entries they sit at 220,
		// 400 and 580, t_nextY ends at 760, and the dialog height becomes 790.
		float t_nextY=220.0f;
		for(int t_appI=0;t_appI<this.m_crossPromoIndexes.p_Length();t_appI=t_appI+1){
			int t_promIndex=this.m_crossPromoIndexes.p_Get8(t_appI);
			int t_appID=c_AppMain.m_GetCrossPromoAppId(t_promIndex);
			c_Panel t_panel4=c_Panel.m_AddMButtonPanel(t_panel2,0.0f,t_nextY,436.0f,170.0f,26,60+t_appI,c_AppMain.m_GetCrossPromoBanner(t_promIndex),"",false,0.0f,false).p_UserInt(t_appID);
			// An installed app gets an OPEN button, and any other app gets the store badge.
			if(c_CrossPromo.m_IsAppInstalled(t_appID)){
				c_Panel.m_AddMSlicedImagePanel(t_panel4,5.0f,10.0f,132.0f,48.0f,12,60,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215);
				c_Panel.m_AddMLabelPanel(t_panel4,5.0f,10.0f,132.0f,48.0f,12,60,"OPEN","hdr",28.0f,16777215,0,0,false,false);
			}else{
				c_Panel.m_AddMSlicedImagePanel(t_panel4,5.0f,10.0f,201.5f,60.0f,12,60,"googleplay_badge",0,0.5f,0.5f,1.0f,1.0f,16777215);
			}
			t_nextY+=180.0f;
		}
		t_panel2.p_BaseHeight2(t_nextY+30.0f);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
