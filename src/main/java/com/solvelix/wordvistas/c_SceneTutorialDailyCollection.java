/*
 * Shows a tutorial popup on the daily puzzle scene that points a pulsing arrow at that scene's
 * collection button. While it is open, the button is raised to this scene's z order, made
 * touchable and set to broadcast events. Pressing that button, the dialog's GOT IT button, Enter
 * or Back calls p_Close. p_Close resets the button and sets m_done, and p_OnUpdate2 then removes
 * the scene after the dialog's animations end.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialDailyCollection extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_ImageNode m_arrow=null;
	c_ButtonNode m_collectionButton=null;
	c_SceneDailyPuzzle m_dailyScene=null;
	public final c_SceneTutorialDailyCollection m_SceneTutorialDailyCollection_new(c_SceneDailyPuzzle t_scene){
		super.m_AppScene_new("tutorial daily collection");
		this.m_dailyScene=t_scene;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		// Lookups by ids 10, 20 and 40 match the panels declared in p_SetupPanels, after
		// AutoGenScene has run.
		this.m_arrow=p_GetMImage(40,true);
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		// The dialog scales in 0.1 s after the backdrop fade starts, together with the sound and
		// the arrow fade.
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(0.25f,false).p_Delayed(0.4f);
		this.m_collectionButton=t_scene.p_GetCollectionButton();
		// Lifted to this scene's z order so the real button stays visible and usable above the
		// backdrop; p_Close drops it back to 0.
		this.m_collectionButton.p_GlobalZ(p_GetSceneZOrder());
		this.m_collectionButton.p_BroadcastEvents2(true);
		this.m_collectionButton.p_Touchable2(true);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1f,1.0f,16777215,393216);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialDailyCollection m_SceneTutorialDailyCollection_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_arrow.p_FadeOut(0.25f,false,false,0);
			m_collectionButton.p_GlobalZ(0);
			m_collectionButton.p_BroadcastEvents2(false);
			m_collectionButton.p_Touchable2(false);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_event,c_EventData t_eventData,c_EventData t_senderData,c_EventData t_targetData){
		// Closes when a 306 event carries the collection button's unique id, so using the
		// highlighted button also ends the tutorial.
		if(t_event==306 && t_eventData.p_GetInt3()==m_collectionButton.p_UniqueId()){
			p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_event){
		if(t_event.compareTo("enter")==0){
			// Calls p_Close directly; its own m_done check prevents a second close.
			p_Close();
		}
		return false;
	}
	public final int p_OnNodeAction(int t_event,c_EventData t_eventData,c_EventData t_senderData){
		if(m_done){
			return 0;
		}
		// 60 is the action id given to the GOT IT button panel.
		if(t_event==60){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel t_rect=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_rect.p_Alpha2(0.6f);
		t_rect.p_Visible(false);
		c_Panel t_dialogPanel=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,80.0f,404.0f,212.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialogPanel.p_Anchor(0.5f,0.5f);
		t_dialogPanel.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,5.0f,400.0f,114.0f,26,30,"Browse your photo collection here!","txt",36.0f,0,0,0,true,false);
		c_Panel t_arrow=c_Panel.m_AddMImagePanel(t_panel,10.0f,10.0f,70.0f,70.0f,876,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f);
		t_arrow.p_Anchor(1.0f,0.5f);
		// With the anchor at the right edge, the 180-degree turn flips the arrow image to point
		// the other way.
		t_arrow.p_Rotation(180.0f);
		t_arrow.p_Visible(false);
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true);
		t_btn.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
