/*
 * Shows a modal popup over the set-selection scene that lifts one set button and its ring above a
 * dimmed overlay until the player dismisses it. The constructor builds the panels, fetches the
 * background rectangle (id 10) and sliced dialog (id 20), and schedules their entrance after the
 * caller's delay. It also locks icon-bar touches and list scrolling. p_OnUpdate2 counts
 * m_buttonTimer down to raise the button. p_Close undoes the locks once and sets m_done, after
 * which p_OnUpdate2 kills the scene when the dialog's actions finish.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialSets extends c_AppScene {
	boolean m_done = false;
	boolean m_finished = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_SceneSelectSet m_setScene = null;
	float m_buttonTimer = .0f;
	c_ImageNode m_setRing = null;
	c_ButtonNode m_setButton = null;
	/**
	 * Every entrance effect starts 0.2 s after t_delay, so a delay of 0.5 shows the background
	 * fade, dialog scale-in and sound at 0.7 s.
	 */
	public final c_SceneTutorialSets m_SceneTutorialSets_new(c_SceneSelectSet t_setScene,c_ButtonNode t_setButton,c_ImageNode t_setRing,float t_delay) {
		super.m_AppScene_new("tutorial sets");
		this.m_setScene = t_setScene;
		this.m_setButton = t_setButton;
		this.m_setRing = t_setRing;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddScene(this);
		p_SetSceneZOrder(11);
		this.m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(t_delay+0.2f);
		this.m_dialog.p_Visible(true);
		// Scale starts at zero so the delayed scale action grows the dialog from nothing to full
		// size.
		this.m_dialog.p_SetScale(.0f,.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(t_delay+0.2f);
		c_SoundManager.m_DelaySound("ui_popup",t_delay+0.2f,0,0,false,0,null,null);
		p_ResizeDialogBg(this.m_dialogBg);
		c_IconBar.m_IconsTouchable(false);
		this.m_setScene.p_List().p_NonMoveable(true);
		// Starts a 0.1 s countdown; until it reaches zero, p_Close leaves the button's z and touch
		// mode untouched because they were never raised.
		this.m_buttonTimer = 0.1f;
		return this;
	}
	public final c_SceneTutorialSets m_SceneTutorialSets_new2() {
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Runs its body only on the first call and always returns false. List and button state are
	 * restored only while the set scene still has a scene node, and the button is lowered only if
	 * the timer already raised it.
	 */
	public final boolean p_Close() {
		if(!this.m_done) {
			this.m_finished = true;
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_IconBar.m_IconsTouchable(true);
			if(this.m_setScene.p_SceneNode()!=null) {
				this.m_setScene.p_List().p_NonMoveable(false);
				if(this.m_buttonTimer<=.0f) {
					this.m_setRing.p_GlobalZ(0);
					this.m_setButton.p_GlobalZ(0);
					this.m_setButton.p_ChangeToChildTouchOnly();
				}
			}
			this.m_done = true;
		}
		return false;
	}
	public final boolean p_Finished() {
		return this.m_finished;
	}
	@Override
	public final boolean p_OnBack() {
		if(this.m_done) {
			return false;
		}
		p_Close();
		return true;
	}
	@Override
	public final int p_OnResize() {
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta) {
		if(this.m_done) {
			// The scene stays alive while the dialog still has actions running, so the fade-out
			// finishes before p_KillScene.
			if(!this.m_dialog.p_HasActions(0,true)) {
				p_KillScene();
			}
			return 0;
		}
		// After a short delay, lift the set button and ring above the overlay
		if(this.m_buttonTimer>.0f) {
			this.m_buttonTimer -= t_delta;
			if(this.m_buttonTimer<=.0f) {
				this.m_buttonTimer = .0f;
				this.m_setRing.p_GlobalZ(12);
				this.m_setButton.p_GlobalZ(12);
				this.m_setButton.p_ChangeToNotChildTouchOnly();
			}
		}
		return 0;
	}
	public final int p_SetupPanels() {
		c_Panel t_portrait=p_PortraitPanel();
		c_Panel t_background=c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_background.p_Alpha2(0.6f);
		// The overlay sits at z 11, one below the dialog and the raised button and ring at z 12,
		// so those show above the dimming.
		t_background.p_GlobalZ(11);
		t_background.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,285.0f,600.0f,136.0f,250,20,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_GlobalZ(12);
		t_dialog.p_Anchor(0.5f,0.5f);
		t_dialog.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,-2.0f,-1.0f,560.0f,76.0f,30,30,"You are doing great.  Keep finding words to explore the Wordscapes!","txt",36.0f,0,0,0,true,false);
		this.p_SizeToScreen(.0f);
		return 0;
	}
}
