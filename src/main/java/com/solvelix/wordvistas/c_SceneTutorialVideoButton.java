/*
 * Shows a tutorial popup that dims the screen, points an arrow at the icon bar's video button, and
 * raises that button above the dimmed layer as the only touchable control while the game board and
 * two game buttons are disabled. The popup closes through p_Close, which is reached from the "GOT
 * IT" button (node 60), the Enter key, the back key, or a watched event 306 whose integer matches
 * the video button's id. p_Close restores everything the constructor changed and sets m_done.
 * p_OnUpdate2 then removes the scene once the dialog's fade-out has finished.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialVideoButton extends c_AppScene
{
	/**
	 * Set once by p_Close; it stops the restore from running twice and tells p_OnUpdate2 to remove
	 * the scene.
	 */
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_ImageNode m_arrow;
	/**
	 * Global z of the video button before it was raised, put back in p_Close.
	 */
	int m_videoButtonZ;
	c_ButtonNode m_videoButton;
	c_SceneGame m_gameScene;
	c_ButtonNode m_continueButton;
	
	public c_SceneTutorialVideoButton() 
	{
		super();
		this.m_done = false;
		this.m_dialog = null;
		this.m_dialogBg = null;
		this.m_arrow = null;
		this.m_videoButtonZ = 0;
		this.m_videoButton = null;
		this.m_gameScene = null;
		this.m_continueButton = null;
	}
	public final c_SceneTutorialVideoButton m_SceneTutorialVideoButton_new(c_SceneGame pGameScene) 
	{
		super.m_AppScene_new("tutorial video");
		this.m_gameScene = pGameScene;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		// Node ids 10, 20, 40 and 60 match those assigned in p_SetupPanels, so p_SetupPanels and
		// p_AutoGenScene must run before these lookups.
		this.m_dialogBg = this.p_GetMRectangle(10, true);
		this.m_dialog = this.p_GetMSlicedImage(20, true);
		this.m_arrow = this.p_GetMImage(40, true);
		this.m_continueButton = this.p_GetMButton(60, true);
		c_EngineApp.m_AddForegroundScene(this);
		this.p_SetSceneZOrder(11);
		// The background fades in after 0.3 s, while the dialog scale-up, popup sound and arrow
		// fade-in all start at 0.4 s.
		this.m_dialogBg.p_FadeIn(0.25f, false).p_Delayed(0.3f);
		p_ResizeDialogBg(this.m_dialogBg);
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale(0.0f, 0.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog, 1.0f, 1.0f, 0.3f, 2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup", 0.4f, 0, 0, false, 0, null, null);
		this.m_arrow.p_FadeIn(0.25f, false).p_Delayed(0.4f);
		c_IconBar.m_IconsTouchable(false);
		this.m_videoButton = c_IconBar.m_GetVideoButton();
		// Saved before raising the button to z 12, which is above the dimmed background at z 11,
		// so p_Close can return it to its place among the icons.
		this.m_videoButtonZ = this.m_videoButton.p_GlobalZ2();
		this.m_videoButton.p_GlobalZ(12);
		this.m_videoButton.p_BroadcastEvents2(true);
		this.m_videoButton.p_Touchable2(true);
		this.m_gameScene.p_GetMGameBoard(300, true).p_Touchable2(false);
		this.m_gameScene.p_GetMButton(400, true).p_Touchable2(false);
		this.m_gameScene.p_GetMButton(500, true).p_Touchable2(false);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow, 1, 1.1f, 1.0f, 16777215, 393216);
		// p_OnEvent checks event 306 against the video button's id.
		this.p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialVideoButton m_SceneTutorialVideoButton_new2() 
	{
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close() 
	{
		// Only the first call restores state; later calls do nothing, and the method returns false
		// in every case.
		if (!this.m_done) {
			this.m_dialog.p_FadeOut(0.25f, false, false, 0);
			this.m_dialogBg.p_FadeOut(0.25f, false, false, 0);
			this.m_arrow.p_FadeOut(0.25f, false, false, 0);
			this.m_videoButton.p_GlobalZ(this.m_videoButtonZ);
			this.m_videoButton.p_BroadcastEvents2(false);
			this.m_videoButton.p_Touchable2(false);
			// If the game scene has lost its scene node, its board and buttons are left untouched.
			if (this.m_gameScene.p_SceneNode() != null) {
				this.m_gameScene.p_GetMGameBoard(300, true).p_Touchable2(true);
				this.m_gameScene.p_GetMButton(400, true).p_Touchable2(true);
				this.m_gameScene.p_GetMButton(500, true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			this.m_done = true;
		}
		return false;
	}
	public final boolean p_Done() 
	{
		return this.m_done;
	}
	public final boolean p_OnBack() 
	{
		// Returns true to consume the back key while the popup is open; once closed the key passes
		// through.
		if (!this.m_done) {
			this.p_Close();
			return true;
		} else {
			return false;
		}
	}
	public final int p_OnEvent(int pId, c_EventData pData, c_EventData pData2, c_EventData pData3) 
	{
		if (pId == 306 && pData.p_GetInt3() == this.m_videoButton.p_UniqueId()) {
			this.p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String keyVirtual) 
	{
		// Enter acts like pressing the "GOT IT" button (node 60).
		if (keyVirtual.compareTo("enter") == 0) {
			this.p_OnNodeAction(60, null, null);
		}
		return false;
	}
	final public int p_OnNodeAction(int id, c_EventData pData1, c_EventData pData2) 
	{
		if (this.m_done) {
			return 0;
		}
		if (id == 60) {
			this.p_Close();
		}
		return 0;
	}
	public final int p_OnResize() 
	{
		this.p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float deltaSeconds) 
	{
		// Waits until the dialog's fade-out actions end so the popup is not removed mid-fade.
		if (this.m_done && !this.m_dialog.p_HasActions(0, true)) {
			c_EngineApp.m_RemoveForegroundScene(this, true);
		}
		return 0;
	}
	public final int p_SetupPanels() 
	{
		c_Panel newParentScene = this.p_PortraitPanel();
		// Coordinates are in a 640x1200 portrait layout; this full-size rectangle at alpha 0.6 and
		// z 11 dims everything below, while the dialog, arrow and button sit at z 12.
		c_Panel dialogBgPanel = c_Panel.m_AddMRectanglePanel(newParentScene, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0);
		dialogBgPanel.p_Alpha2(0.6f);
		dialogBgPanel.p_GlobalZ(11);
		dialogBgPanel.p_Visible(false);
		c_Panel parentScene = c_Panel.m_AddMSlicedImagePanel(newParentScene, 200.0f, 200.0f + 30.0f, 390.0f, 160.0f + 52.0f, 1396, 20, "tutorial_panel", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		parentScene.p_GlobalZ(12);
		parentScene.p_Anchor(0.5f, 0.5f);
		parentScene.p_Visible(false);
		c_Panel.m_AddMLabelPanel(parentScene, 0.0f, 5.0f, 390.0f, 114.0f, 26, 30, "Watch for free \u00a2's!", "txt", 36.0f, 0, 0, 0, true, false);
		// The dialogBgPanel variable is reused here for the arrow (id 40), which is anchored at
		// its right-middle point.
		dialogBgPanel = c_Panel.m_AddMImagePanel(newParentScene, 110.0f, 300.0f, 70.0f, 70.0f, 1396, 40, "tutorial_arrow", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		dialogBgPanel.p_GlobalZ(12);
		dialogBgPanel.p_Anchor(1.0f, 0.5f);
		dialogBgPanel.p_Visible(false);
		c_Panel newParentScene2 = c_Panel.m_AddMButtonPanel(parentScene, 0.0f, 18.0f, 220.0f, 80.0f, 28, 60, "button_blue", "click", false, 0.0f, true);
		newParentScene2.p_GlobalZ(12);
		newParentScene2.p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(newParentScene2, 0.0f, 0.0f, 220.0f, 80.0f, 30, 60, "GOT IT", "hdr", 30.0f, 16777215, 0, 0, false, false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
