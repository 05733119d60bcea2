/*
 * Shows a rewards tutorial dialog over a daily puzzle scene. It raises the scene's pictures node
 * above a dimmed background while locking the four picture buttons and icon bar touches. Unlike a
 * startup timer, the constructor starts the animations at once, each delayed 0.2 s. The GOT IT
 * action 40, enter or back reach p_Close, which fades out, lowers the pictures to z 0, unlocks the
 * buttons and icon bar, and sets m_done. Later updates remove the foreground scene once the dialog
 * has no actions left.
 */
package com.solvelix.wordvistas;

class c_SceneTutorialDailyRewards extends c_AppScene{
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_SceneDailyPuzzle m_scene = null;
	public c_SceneTutorialDailyRewards m_SceneTutorialDailyRewards_new(c_SceneDailyPuzzle t_scene) {
		super.m_AppScene_new("tutorial daily rewards");
		this.m_scene = t_scene;
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg = p_GetMRectangle(10, true);
		this.m_dialog = (c_BaseNode)p_GetMSlicedImage(20, true);
		c_EngineApp.m_AddForegroundScene(this);
		// Z order 11 matches the dim rectangle's z set in p_SetupPanels.
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(this.m_dialogBg);
		this.m_dialogBg.p_FadeIn((float)0.25,false).p_Delayed((float)0.2);
		// Show the reward pictures above the overlay but keep them inert
		t_scene.p_GetPicsNode().p_GlobalZ(12);
		// Picture buttons 0 to 3 are locked here; p_Close unlocks the same four.
		for(int t_i=0;t_i<4;t_i=t_i+1){
			t_scene.p_GetPicButton(t_i).p_Locked2(true);
		}
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale((float)0.0,(float)0.0);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,(float)1.0,(float)1.0,(float)0.3,2).p_Delayed((float)0.2);
		c_SoundManager.m_DelaySound("ui_popup",(float)0.2,0,0,false,0,null,null);
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public c_SceneTutorialDailyRewards m_SceneTutorialDailyRewards_new2() {
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Guarded by m_done, so back, enter and the button can each fire without fading or unlocking
	 * twice.
	 */
	public boolean p_Close() {
		if(this.m_done==false){
			this.m_dialog.p_FadeOut((float)0.25,false,false,0);
			this.m_dialogBg.p_FadeOut((float)0.25,false,false,0);
			this.m_scene.p_GetPicsNode().p_GlobalZ(0);
			for(int t_i=0;t_i<4;t_i=t_i+1){
				this.m_scene.p_GetPicButton(t_i).p_Locked2(false);
			}
			c_IconBar.m_IconsTouchable(true);
			this.m_done = true;
		}
		return false;
	}
	/**
	 * With no startup delay, back closes immediately and is consumed. Once done, it passes
	 * through.
	 */
	public boolean p_OnBack() {
		boolean t_result=false;
		if(this.m_done==false){
			p_Close();
			t_result=true;
		}else{
			t_result=false;
		}
		return t_result;
	}
	public boolean p_OnKeyboardInput(String t_ch) {
		boolean t_result=false;
		if(((t_ch.compareTo("enter")==0) ? 1 : 0)!=0){
			p_OnNodeAction(40, null, null);
		}
		return t_result;
	}
	public int p_OnNodeAction(int t_actionId,c_EventData t_data,c_EventData t_extra) {
		if(this.m_done){
			return 0;
		}
		if(t_actionId==40){
			p_Close();
		}
		return 0;
	}
	public int p_OnResize() {
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	/**
	 * The scene is removed only after the dialog's 0.25 s fade-out has no actions left.
	 */
	public int p_OnUpdate2(float t_dt) {
		if(this.m_done){
			if(this.m_dialog.p_HasActions(0,true)==false){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		return 0;
	}
	public int p_SetupPanels() {
		c_Panel t_page=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_page,(float)0.0,(float)0.0,(float)640.0,(float)1200.0,0,10,0).p_Alpha2((float)0.6).p_GlobalZ(11).p_Visible(false);
		// The dialog sits at z 13, above the pictures raised to 12.
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_page,(float)0.0,(float)68.0,(float)392.0,(float)220.0,124,20,"tutorial_panel",0,(float)0.5,(float)0.5,(float)1.0,(float)1.0,(int)16777215L).p_GlobalZ(13).p_Anchor((float)0.5,(float)0.5).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,(float)-2.0,(float)10.0,(float)392.0,(float)112.0,26,30,"Play each day to\nunlock your rewards!","txt",(float)36.0,0,0,0,true,false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,(float)0.0,(float)18.0,(float)220.0,(float)80.0,28,40,"button_blue","click",false,(float)0.0,true).p_Anchor((float)0.5,(float)0.5);
		c_Panel.m_AddMLabelPanel(t_button,(float)0.0,(float)0.0,(float)220.0,(float)80.0,30,40,"GOT IT","hdr",(float)30.0,(int)16777215L,0,0,false,false);
		p_SizeToScreen((float)0.0);
		return 0;
	}
}
