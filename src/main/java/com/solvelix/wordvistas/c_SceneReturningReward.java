/*
 * Shows a welcome-back coin reward dialog as a foreground scene. Construction builds the panels,
 * animates each part in with staggered delays, shows the reward amount and marks the daily reward
 * collected at once. Collecting through the button, Enter or back grants coins once and starts a
 * half-second timer. The update closes the dialog when the timer runs out, then restores the coin
 * bar's order, removes the scene and fires event 10029. A static flag allows only one instance
 * open at a time.
 */
package com.solvelix.wordvistas;

class c_SceneReturningReward extends c_AppScene{
	/**
	 * Set on construction and cleared in p_OnDestroy; a second construction while it is set kills
	 * itself straight away.
	 */
	static boolean m_AlreadyOpen;
	c_SlicedImageNode m_dialog;
	c_RectangleNode m_bg;
	int m_returnCoinAmount;
	boolean m_done;
	float m_timer;
	c_SceneReturningReward(){
		super();
		this.m_dialog=null;
		this.m_bg=null;
		this.m_returnCoinAmount=0;
		this.m_done=false;
		this.m_timer=.0f;
	}
	public final c_SceneReturningReward m_SceneReturningReward_new(){
		super.m_AppScene_new("daily reward");
		// Returns before any panels are built, so m_dialog and m_bg stay null for that instance.
		if(c_SceneReturningReward.m_AlreadyOpen){
			this.p_KillScene();
			return this;
		}
		c_SceneReturningReward.m_AlreadyOpen=true;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialog=this.p_GetMSlicedImage(10,true);
		this.m_bg=this.p_GetMRectangle(1,true);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(0.4f,256);
		this.m_dialog.p_GetMSlicedImage(20,true).p_Bloop(0.4f,256).p_Delayed(0.1f);
		this.m_dialog.p_GetMImage(100,true).p_Bloop(0.4f,256).p_Delayed(0.15f);
		this.m_dialog.p_GetMLabel(120,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
		this.m_dialog.p_GetMButton(200,true).p_Bloop(0.4f,256).p_Delayed(0.25f);
		this.m_bg.p_FadeIn(0.25f,false);
		this.p_ResizeDialogBg(this.m_bg);
		this.p_SetupRewards();
		// The reward is marked collected when the dialog opens, before the player presses collect.
		c_AppData.m_SetDailyRewardCollected();
		c_EngineApp.m_AddForegroundScene(this);
		// The coins bar is raised to this scene's order so the coin fly-in shows above the dialog;
		// it is reset in the update after closing.
		c_IconBar.m_SetCoinsZOrder(this.p_GetSceneZOrder());
		return this;
	}
	/**
	 * The m_done guard makes repeat calls no-ops, and the shrink and fade actions on m_dialog are
	 * what the update waits on before removal.
	 */
	public final int p_Close(){
		if(this.m_done){
			return 0;
		}
		this.m_done=true;
		this.m_dialog.p_ShrinkOut(0.25f,0);
		this.m_dialog.p_FadeOut(0.25f,false,false,0);
		this.m_bg.p_FadeOut(0.25f,false,false,0);
		return 0;
	}
	public final int p_Collect(){
		if(this.m_done){
			return 0;
		}
		// A zero timer means coins are not yet given; setting it to 0.5 blocks further grants and
		// starts the countdown to close.
		if(this.m_timer==0.0f){
			this.p_GetMButton(200,true).p_Locked2(true);
			this.m_timer=0.5f;
			c_BaseNode t_coinNode=this.p_GetMImage(110,true);
			c_AppData.m_GiveCoins(this.m_returnCoinAmount,"return","");
			c_AppData.m_RequestSave(true);
			// The coin fly-in starts from the coin image's on-screen rectangle, and then that
			// image is hidden.
			c_IconBar.m_CoinsAdded(this.m_returnCoinAmount,t_coinNode.p_AbsoluteX(),t_coinNode.p_AbsoluteY(),t_coinNode.p_AbsoluteWidth(),t_coinNode.p_AbsoluteHeight(),false);
			t_coinNode.p_Visible(false);
		}
		return 0;
	}
	/**
	 * Back runs the same collect path as the button rather than closing directly.
	 */
	public final boolean p_OnBack(){
		this.p_Collect();
		return true;
	}
	public final int p_OnDestroy(){
		c_SceneReturningReward.m_AlreadyOpen=false;
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_char){
		if(t_char.compareTo("enter")==0){
			this.p_OnNodeAction(200,null,null);
		}
		return false;
	}
	/**
	 * Any action id collects; Enter is routed here with id 200.
	 */
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(!this.m_done){
			this.p_Collect();
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		if(this.m_done){
			if(!this.m_dialog.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_EngineApp.m_RemoveForegroundScene(this,true);
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
			return 0;
		}
		// close the dialog once the post-collect delay runs out
		if(this.m_timer>0.0f){
			this.m_timer-=t_delta;
			if(this.m_timer<=0.0f){
				this.p_Close();
			}
		}
		return 0;
	}
	/**
	 * Builds an overlay with id 1 at 60% alpha, the dialog (10), banner (20), present image (100),
	 * message (120) and button (200). A coin image and an amount label share id 110 and are
	 * fetched by image or label lookup. Most parts start hidden so the construction animations
	 * reveal them.
	 */
	public final int p_SetupPanels(){
		c_Panel t_portrait=this.p_PortraitPanel();
		c_Panel t_overlay=c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_overlay.p_Alpha2(0.6f);
		t_overlay.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,0.0f,490.0f,530.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_Visible(false);
		t_dialog.p_Anchor(0.5f,0.5f);
		c_Panel t_banner=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,15.0f,550.0f,91.0f,26,20,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_banner.p_Color2(15474619);
		t_banner.p_Visible(false);
		t_banner.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_banner,0.0f,0.0f,550.0f,52.0f,30,20,"WELCOME BACK","hdr",52.0f,16777215,0,0,false,false);
		c_Panel t_present=c_Panel.m_AddMImagePanel(t_dialog,0.0f,-38.0f,152.0f,173.0f,30,100,"reward_present",-1,0.0f,0.0f,1.0f,1.0f);
		t_present.p_Visible(false);
		t_present.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_present,0.0f,72.0f,70.0f,70.0f,26,110,"coin",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_present,0.0f,3.0f,152.0f,30.0f,28,110,"","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_message=c_Panel.m_AddMLabelPanel(t_dialog,0.0f,105.0f,400.0f,70.0f,30,120,"Great to see you again!\nWe have a {$ec1fbb}present{$} for you...","hdr",30.0f,16777215,0,0,true,false);
		t_message.p_Visible(false);
		t_message.p_Anchor(0.5f,0.5f);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,28.0f,226.0f,80.0f,28,200,"button_blue","click",false,0.0f,true);
		t_button.p_Visible(false);
		t_button.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,226.0f,80.0f,0,200,"COLLECT","hdr",30.0f,16777215,0,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_SetupRewards(){
		// The amount is kept for p_Collect and shown as text on the present's label.
		this.m_returnCoinAmount=c_AppData.m_GetReturnRewardAmount();
		this.p_GetMLabel(110,true).p_Text2(String.valueOf(this.m_returnCoinAmount));
		return 0;
	}
}
