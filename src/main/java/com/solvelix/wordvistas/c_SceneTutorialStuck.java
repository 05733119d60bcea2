/*
 * Shows a dimmed overlay telling the player to use the game scene's shuffle and hint buttons, with
 * a pulsing arrow aimed at each. The constructor lifts those two buttons (ids 400 and 500 in the
 * game scene) to z 12 and makes them touchable. It locks the game board (id 300) and the icon bar.
 * Shuffle, hint, GOT IT, Enter and back all route to p_Close3 with onboarding step 7, 6, 8, 8 and
 * 8 respectively, and p_Close3 unlocks everything once. p_OnUpdate2 then removes the foreground
 * scene after the dialog's fade-out.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialStuck extends c_AppScene {
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_ImageNode m_arrow1 = null;
	c_ImageNode m_arrow2 = null;
	c_SceneGame m_gameScene = null;
	c_ButtonNode m_hintButton = null;
	c_ButtonNode m_shuffleButton = null;
	/**
	 * Arrows fade in immediately, while the overlay, dialog scale-in and popup sound wait 0.2 s.
	 */
	public final c_SceneTutorialStuck m_SceneTutorialStuck_new(c_SceneGame t_gameScene) {
		super.m_AppScene_new("tutorial stuck");
		this.m_gameScene = t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMSlicedImage(20,true);
		this.m_arrow1 = this.p_GetMImage(40,true);
		this.m_arrow2 = this.p_GetMImage(50,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		this.m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		p_ResizeDialogBg(this.m_dialogBg);
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale(.0f,.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		this.m_arrow1.p_FadeIn(0.25f,false);
		this.m_arrow2.p_FadeIn(0.25f,false);
		// z 12 matches the dialog and arrows and sits above the overlay at 11, so both buttons
		// remain visible and tappable.
		this.m_shuffleButton = this.m_gameScene.p_GetMButton(400,true);
		this.m_shuffleButton.p_GlobalZ(12);
		this.m_shuffleButton.p_BroadcastEvents2(true);
		this.m_shuffleButton.p_Touchable2(true);
		this.m_hintButton = this.m_gameScene.p_GetMButton(500,true);
		this.m_hintButton.p_GlobalZ(12);
		this.m_hintButton.p_BroadcastEvents2(true);
		this.m_hintButton.p_Touchable2(true);
		// With the board untouchable, only the shuffle, hint and dialog buttons respond while the
		// tutorial is open.
		this.m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow1,1,1.1f,1.0f,16777215,393216);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow2,1,1.1f,1.0f,16777215,393216);
		p_UpdateArrows();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialStuck m_SceneTutorialStuck_new2() {
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * The onboarding step is saved before the fade-outs start. Because later calls do nothing,
	 * whichever route closes first decides the saved step. Buttons and board are restored only if
	 * the game scene still has a scene node, but the icon bar is re-enabled either way.
	 */
	public final boolean p_Close3(int t_onboardingStep) {
		if(!this.m_done) {
			c_AppData.m_SetOnboardingStep(t_onboardingStep);
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
			this.m_arrow1.p_FadeOut(0.25f,false,false,0);
			this.m_arrow2.p_FadeOut(0.25f,false,false,0);
			if(this.m_gameScene.p_SceneNode()!=null) {
				this.m_hintButton.p_GlobalZ(0);
				this.m_hintButton.p_BroadcastEvents2(false);
				this.m_hintButton.p_Touchable2(false);
				this.m_shuffleButton.p_GlobalZ(0);
				this.m_shuffleButton.p_BroadcastEvents2(false);
				this.m_shuffleButton.p_Touchable2(false);
				this.m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			this.m_done = true;
		}
		return false;
	}
	public final boolean p_Done() {
		return this.m_done;
	}
	@Override
	public final boolean p_OnBack() {
		if(this.m_done) {
			return false;
		}
		p_Close3(8);
		return true;
	}
	@Override
	public final int p_OnEvent(int t_event_id,c_EventData t_data,c_EventData t_initiator,c_EventData t_cookie) {
		if(t_event_id==306) {
			// The event's int selects the step: the shuffle id gives 7, the hint id gives 6, and
			// any other id returns without closing.
			int t_s=0;
			if(t_data.p_GetInt3()==this.m_shuffleButton.p_UniqueId()) {
				t_s=7;
			} else {
				if(t_data.p_GetInt3()!=this.m_hintButton.p_UniqueId()) {
					return 0;
				}
				t_s=6;
			}
			p_Close3(t_s);
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key) {
		// Enter is treated as the GOT IT button by forwarding node action 60; the method still
		// returns false.
		if(t_key.compareTo("enter")==0) {
			p_OnNodeAction(60,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_nodeaction_id,c_EventData t_data,c_EventData t_cookie) {
		if(this.m_done) {
			return 0;
		}
		// 60 is the GOT IT button's node id, which closes with step 8, the same step back uses.
		if(t_nodeaction_id==60) {
			p_Close3(8);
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
		t_background.p_GlobalZ(11);
		t_background.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,236.0f,494.0f,214.0f,378,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_GlobalZ(12);
		t_dialog.p_Anchor(0.5f,0.5f);
		t_dialog.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,25.0f,440.0f,76.0f,26,30,"If you get stuck, try tapping the {$ea20bc}shuffle{$} or {$ea20bc}hint{$} button","txt",36.0f,0,0,0,true,false);
		// arrow1 is mirrored and anchored left-middle, while arrow2 is anchored right-middle, so
		// each sits beside its button.
		c_Panel t_arrow1=c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,70.0f,70.0f,96,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f);
		t_arrow1.p_GlobalZ(12);
		t_arrow1.p_Anchor(0.0f,0.5f);
		t_arrow1.p_Flip(true,false);
		t_arrow1.p_Visible(false);
		c_Panel t_arrow2=c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,70.0f,70.0f,96,50,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f);
		t_arrow2.p_GlobalZ(12);
		t_arrow2.p_Anchor(1.0f,0.5f);
		t_arrow2.p_Visible(false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true);
		t_button.p_GlobalZ(12);
		t_button.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		this.p_SizeToScreen(.0f);
		return 0;
	}
	public final int p_UpdateArrows() {
		// Both arrows are vertically centered on their button. With shuffle at x 40 and width 100,
		// arrow1 starts at x 150. With hint at x 500 and width 100, arrow2's right edge lands at x
		// 490.
		this.m_arrow1.p_X2(this.m_shuffleButton.p_AbsoluteX()+this.m_shuffleButton.p_Width()*1.1f);
		this.m_arrow1.p_Y2(this.m_shuffleButton.p_AbsoluteY()+this.m_shuffleButton.p_Height()/2.0f);
		this.m_arrow2.p_X2(this.m_hintButton.p_AbsoluteX()-this.m_hintButton.p_Width()*0.1f);
		this.m_arrow2.p_Y2(this.m_hintButton.p_AbsoluteY()+this.m_hintButton.p_Height()/2.0f);
		return 0;
	}
}
