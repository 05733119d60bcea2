/*
 * Shows a one-time hint pointing at the icon bar's bee button, with a dimmed overlay, a sliced
 * dialog and a pulsing arrow. The constructor raises the bee button to this scene's z order, makes
 * it touchable and watches event 306. It also records tutorial flag 262144 as done immediately,
 * before any dismissal. Closing comes either from event 306 carrying the bee button's unique id or
 * from node action 30, the GOT IT button. p_Close restores the button and sets m_done, and
 * p_OnUpdate2 then removes the foreground scene once the dialog's fade-out ends.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialSpellingBee extends c_AppScene {
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_ImageNode m_arrow = null;
	c_ButtonNode m_beeButton = null;
	c_Scene m_mainScene = null;
	public final c_SceneTutorialSpellingBee m_SceneTutorialSpellingBee_new(c_Scene t_mainScene) {
		super.m_AppScene_new("tutorial spelling bee");
		c_EventManager.m_CallEvent(10065,c_EventData.m_Create(true),null,null);
		this.m_mainScene = t_mainScene;
		this.m_beeButton = c_IconBar.m_GetBeeButton();
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMSlicedImage(40,true);
		this.m_arrow = this.p_GetMImage(60,true);
		// Added as a foreground scene, which p_OnUpdate2 later removes with
		// m_RemoveForegroundScene.
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(this.m_dialogBg);
		// The background fades in at 0.3 s, while the dialog scale-in, popup sound and arrow
		// fade-in all start at 0.4 s.
		this.m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale(.0f,.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		this.m_arrow.p_FadeIn(0.25f,false).p_Delayed(0.4f);
		// Matching this scene's z order lets the bee button draw and take touches above the
		// overlay; p_Close puts it back to its parent's z.
		this.m_beeButton.p_GlobalZ(this.p_GetSceneZOrder());
		this.m_beeButton.p_BroadcastEvents2(true);
		this.m_beeButton.p_Touchable2(true);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow,1,1.1f,1.0f,16777215,393216);
		// Called after the bee button is fetched, because the arrow's position is taken from that
		// button's bounds.
		p_UpdateArrows();
		p_EventWatcher().p_WatchEvent(306);
		c_AppData.m_SetTutorialDone(262144);
		return this;
	}
	public final c_SceneTutorialSpellingBee m_SceneTutorialSpellingBee_new2() {
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close() {
		if(!this.m_done) {
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
			this.m_arrow.p_FadeOut(0.25f,false,false,0);
			// Restores the button to its parent's z rather than a fixed value, undoing the lift
			// from the constructor.
			this.m_beeButton.p_GlobalZ(this.m_beeButton.p_Parent().p_GlobalZ2());
			this.m_beeButton.p_BroadcastEvents2(false);
			this.m_beeButton.p_Touchable2(false);
			this.m_done = true;
		}
		return false;
	}
	public final boolean p_Done() {
		return this.m_done;
	}
	@Override
	public final boolean p_OnBack() {
		// Back never closes this tutorial: it only reports true while open and false once done.
		return !this.m_done;
	}
	@Override
	public final int p_OnEvent(int t_event_id,c_EventData t_data,c_EventData t_initiator,c_EventData t_cookie) {
		// Comparing the event's int with the bee button's id keeps other 306 events from closing
		// the tutorial.
		if(t_event_id==306 && t_data.p_GetInt3()==this.m_beeButton.p_UniqueId()) {
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnNodeAction(int t_nodeaction_id,c_EventData t_data,c_EventData t_cookie) {
		// Ignores node actions after closing so a second tap cannot rerun p_Close.
		if(this.m_done) {
			return 0;
		}
		if(t_nodeaction_id==30) {
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnResize() {
		p_ResizeDialogBg(this.m_dialogBg);
		p_UpdateArrows();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta) {
		if(this.m_done && !this.m_dialog.p_HasActions(0,true)) {
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels() {
		c_Panel t_portrait=p_PortraitPanel();
		c_Panel t_background=c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_background.p_Alpha2(0.6f);
		t_background.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,216.0f,492.0f,196.0f,124,40,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_Anchor(0.5f,0.5f);
		t_dialog.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,16.0f,492.0f,72.0f,26,50,"{$ea20bc}Spelling Bees{$} reveal letters\nand leave coins to collect!","txt",36.0f,0,0,0,true,false);
		// This button's node id 30 is the one p_OnNodeAction treats as dismissal.
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,30,"button_blue","click",false,0.0f,true);
		t_button.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,30,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		// The holder is centered and the arrow is anchored at its right-middle and rotated 225
		// degrees; p_UpdateArrows later moves the arrow node directly.
		c_Panel t_arrowHolder=c_Panel.m_AddMNodePanel(t_portrait,0.0f,0.0f,320.0f,100.0f,106,20);
		t_arrowHolder.p_Anchor(0.5f,0.5f);
		c_Panel t_arrow=c_Panel.m_AddMImagePanel(t_arrowHolder,-68.0f,0.0f,70.0f,70.0f,14,60,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f);
		t_arrow.p_Anchor(1.0f,0.5f);
		t_arrow.p_Rotation(225.0f);
		t_arrow.p_Visible(false);
		this.p_SizeToScreen(.0f);
		return 0;
	}
	public final int p_UpdateArrows() {
		// The arrow goes at the button's right edge and absolute y; for example, a button at x 20
		// with width 80 puts the arrow at x 100.
		this.m_arrow.p_X2(this.m_beeButton.p_AbsoluteX()+this.m_beeButton.p_Width());
		this.m_arrow.p_Y2(this.m_beeButton.p_AbsoluteY());
		return 0;
	}
}
