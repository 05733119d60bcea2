/*
 * Shows a tutorial pointing at a main scene's daily puzzle button (button 210). It dims the
 * screen, pops up a dialog at the given middle y and pulses an arrow beside the daily button at
 * the given button y. The constructor schedules delayed fades, the scale-in and the sound. It
 * raises the daily button to this scene's z order with touch and broadcasting on, watches event
 * 306, and records tutorial flag 1024 right away. A 306 event carrying the button's id, or enter,
 * closes the dialog, and later updates kill the scene once the dialog's fade ends.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialDailyPuzzle extends c_AppScene{
	c_Scene m_mainScene = null;
	float m_dailyButtonY = (float)0.0;
	float m_middleButtonY = (float)0.0;
	c_BaseNode m_dialogBg = null;
	c_BaseNode m_dialog = null;
	c_ImageNode m_arrow = null;
	c_ButtonNode m_dailyButton = null;
	boolean m_done = false;
	/**
	 * The two y values are stored before p_SetupPanels runs, because the panel layout reads them.
	 */
	public c_SceneTutorialDailyPuzzle m_SceneTutorialDailyPuzzle_new(c_Scene t_mainScene,float t_dailyButtonY,float t_middleButtonY) {
		super.m_AppScene_new("tutorial daily button");
		this.m_mainScene = t_mainScene;
		this.m_dailyButtonY = t_dailyButtonY;
		this.m_middleButtonY = t_middleButtonY;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg = p_GetMRectangle(10, true);
		this.m_dialog = (c_BaseNode)p_GetMSlicedImage(40, true);
		this.m_arrow=p_GetMImage(60, true);
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(this.m_dialogBg);
		// The background fades in after 0.3 s; the dialog scale-in, popup sound and arrow fade-in
		// follow at 0.4 s.
		this.m_dialogBg.p_FadeIn((float)0.25,false).p_Delayed((float)0.3);
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale((float)0.0,(float)0.0);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,(float)1.0,(float)1.0,(float)0.3,2).p_Delayed((float)0.4);
		c_SoundManager.m_DelaySound("ui_popup",(float)0.4,0,0,false,0,null,null);
		this.m_arrow.p_FadeIn((float)0.25,false).p_Delayed((float)0.4);
		// Bring the daily button above the overlay so it stays tappable
		this.m_dailyButton=this.m_mainScene.p_GetMButton(210, true);
		this.m_dailyButton.p_GlobalZ(p_GetSceneZOrder());
		this.m_dailyButton.p_BroadcastEvents2(true);
		this.m_dailyButton.p_Touchable2(true);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow,1,(float)1.1,(float)1.0,16777215,393216);
		p_EventWatcher().p_WatchEvent(306);
		// The tutorial is marked done as soon as it is shown, not when it closes.
		c_AppData.m_SetTutorialDone(1024);
		return this;
	}
	public c_SceneTutorialDailyPuzzle m_SceneTutorialDailyPuzzle_new2() {
		super.m_AppScene_new2();
		return this;
	}
	public boolean p_Close() {
		if(this.m_done==false){
			this.m_dialog.p_FadeOut((float)0.25,false,false,0);
			this.m_dialogBg.p_FadeOut((float)0.25,false,false,0);
			this.m_arrow.p_FadeOut((float)0.25,false,false,0);
			this.m_dailyButton.p_GlobalZ(0);
			this.m_dailyButton.p_BroadcastEvents2(false);
			this.m_dailyButton.p_Touchable2(false);
			this.m_done = true;
		}
		return false;
	}
	/**
	 * Back is swallowed while the tutorial is open but does not close it; only a daily button tap
	 * or enter does.
	 */
	public boolean p_OnBack() {
		boolean t_result=false;
		if(this.m_done==false){
			t_result=true;
		}
		return t_result;
	}
	public int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_extra,c_EventData t_extra2) {
		if(t_id==306){
			// The event's int payload is compared with the daily button's unique id, so 306 events
			// from any other node are ignored.
			if(t_data.p_GetInt3()==this.m_dailyButton.p_UniqueId()){
				p_Close();
			}
			return 0;
		}
		return 0;
	}
	public boolean p_OnKeyboardInput(String t_ch) {
		boolean t_result=false;
		if(((t_ch.compareTo("enter")==0) ? 1 : 0)!=0){
			// Enter behaves like tapping the daily button by forwarding action 210 to the main
			// scene, then closes. p_Close's m_done guard makes repeats harmless.
			this.m_mainScene.p_OnNodeAction(210, null, null);
			p_Close();
		}
		return t_result;
	}
	public int p_OnNodeAction(int t_actionId,c_EventData t_data,c_EventData t_extra) {
		if(this.m_done){
			return 0;
		}
		return 0;
	}
	public int p_OnResize() {
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	/**
	 * Ends with p_KillScene once the dialog's fade-out has no actions left.
	 */
	public int p_OnUpdate2(float t_dt) {
		if(this.m_done){
			if(this.m_dialog.p_HasActions(0,true)==false){
				p_KillScene();
			}
		}
		return 0;
	}
	public int p_SetupPanels() {
		c_Panel t_page=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_page,(float)0.0,(float)0.0,(float)640.0,(float)1200.0,0,10,0).p_Alpha2((float)0.6).p_Visible(false);
		// The dialog is anchored inside a node at m_middleButtonY. The arrow node sits at
		// m_dailyButtonY, and the arrow image, at x -68 and anchored on its right edge, lands left
		// of that node's centre.
		c_Panel t_node=c_Panel.m_AddMNodePanel(t_page,(float)0.0,this.m_middleButtonY,(float)320.0,(float)100.0,126,30).p_Anchor((float)0.5,(float)0.5);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_node,(float)0.0,(float)14.0,(float)430.0,(float)132.0,30,40,"tutorial_panel",0,(float)0.5,(float)0.5,(float)1.0,(float)1.0,(int)16777215L).p_Anchor((float)0.5,(float)0.5).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,(float)0.0,(float)0.0,(float)400.0,(float)72.0,30,50,"Play a new puzzle each\nday and earn rewards!","txt",(float)36.0,0,0,0,true,false);
		t_node = c_Panel.m_AddMNodePanel(t_page, 0, this.m_dailyButtonY, (float)320.0, (float)100.0, 126, 20).p_Anchor((float)0.5,(float)0.5);
		c_Panel.m_AddMImagePanel(t_node,(float)-68.0,(float)0.0,(float)70.0,(float)70.0,14,60,"tutorial_arrow",-1,(float)0.0,(float)0.0,(float)1.0,(float)1.0).p_Anchor((float)1.0,(float)0.5).p_Rotation((float)0.0).p_Visible(false);
		p_SizeToScreen((float)0.0);
		return 0;
	}
}
