/*
 * Shows a one-time dialog that pays out coins earned from accepted invites. The constructor reads
 * the pending invite count and coin amount from c_AppData, and it kills the scene if another copy
 * is open or either value is not positive; otherwise it builds the panels, animates them in and
 * registers as a foreground scene. p_Collect is reached from the button, back or enter. It pays
 * the coins once and starts a half-second timer, which p_OnUpdate2 counts down before calling
 * p_Close. p_OnUpdate2 removes the scene once the dialog's actions end, and the static open flag
 * set here is cleared only in p_OnDestroy.
 */
package com.solvelix.wordvistas;

class c_SceneInviteReward extends c_AppScene{
	/**
	 * Shared across instances so a second dialog built while one is open kills itself at once;
	 * cleared in p_OnDestroy.
	 */
	static boolean m_AlreadyOpen;
	
	int m_inviteCount=0;
	int m_inviteCoins=0;
	 
	c_SlicedImageNode m_dialog=null;
	c_RectangleNode m_bg=null;
	boolean m_done=false;
	/**
	 * Seconds left before the dialog closes after collecting; zero means nothing has been
	 * collected yet.
	 */
	float m_timer=0.0f;

	c_SceneInviteReward(){
		
	}
	
	public final c_SceneInviteReward m_SceneInviteReward_new(){
		super.m_AppScene_new("invite reward");

		if (m_AlreadyOpen)
		{
			p_KillScene();
			return this ;
		}
		
		m_inviteCount = c_AppData.m_GetInviteRewardCount();
		m_inviteCoins = c_AppData.m_GetInviteRewardCoins();
		
		// Nothing to pay: a zero or negative count or amount, e.g. 3 invites worth 0 coins, ends
		// the scene before the open flag is set.
		if (m_inviteCount <= 0 || m_inviteCoins  <= 0)
		{
			p_KillScene();
			return this ;
		}
	
		m_AlreadyOpen=true;
		
		// m_inviteCount must be set before p_SetupPanels, which turns it into the message text;
		// ids 10 and 1 looked up below are the dialog and scrim defined there.
		p_SetupPanels();
		p_AutoGenScene();

		m_dialog=p_GetMSlicedImage(10,true);
		m_bg=p_GetMRectangle(1,true);
		
			
		p_ResizeDialogBg(m_bg);

		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		m_dialog.p_Bloop(0.4f,256);
			
		// Child parts start p_Bloop after the dialog itself, with p_Delayed values stepping 0.1,
		// 0.15, 0.2 and 0.25.
		m_dialog.p_GetMSlicedImage(20,true).p_Bloop(0.4f,256).p_Delayed(0.1f);
		m_dialog.p_GetMImage(100,true).p_Bloop(0.4f,256).p_Delayed(0.15f);
		m_dialog.p_GetMLabel(120,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
		m_dialog.p_GetMButton(200,true).p_Bloop(0.4f,256).p_Delayed(0.25f);
	
		m_bg.p_FadeIn(0.25f,false);
			
		p_GetMLabel(110,true).p_Text2( String.valueOf(m_inviteCoins));
			
		c_AppData.m_ResetReturnRewardTime();
			
		c_EngineApp.m_AddForegroundScene(this );

		// Puts the coin counter at this scene's z order while the dialog is up; p_OnUpdate2 resets
		// it before removing the scene.
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());

		return this ;
	}
	
	public final int p_Close(){
		if (!m_done)
		{
			m_done=true;

			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		
		return 0;
	}

	public final int p_Collect(){
		// A running timer means the reward was already collected
		if (!m_done && m_timer<=0.0f)
		{
			// Locking the button together with the done and timer check keeps repeated taps from
			// paying more than once.
			p_GetMButton(200,true).p_Locked2(true);
			m_timer=1.0f/2.0f;
	
			c_BaseNode child=p_GetMImage(110,true);
	
			c_AppData.m_GiveCoins(m_inviteCoins, "invite", "");
			c_AppData.m_AdjustInviteRewarded(m_inviteCount);
			c_AppData.m_RequestSave(true);
			
			// Coins start from the coin image's on-screen rectangle, and the image is then hidden.
			c_IconBar.m_CoinsAdded(m_inviteCoins,child.p_AbsoluteX(),child.p_AbsoluteY(),child.p_AbsoluteWidth(),child.p_AbsoluteHeight(), false);
			
			child.p_Visible(false);
		}
		
		return 0;
	}

	@Override
	public final boolean p_OnBack(){
		// Back collects instead of just closing, so backing out still pays the reward.
		p_Collect();
		return true;
	}

	@Override
	public final int p_OnDestroy(){
		m_AlreadyOpen=false;
		return 0;
	}	

	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			// Enter acts like a press of button 200, and the key is reported as not handled either
			// way.
			p_OnNodeAction(200,null,null);
		}
		return false;
	}	

	@Override
	public final int p_OnNodeAction(int t_identifier,c_EventData t_data,c_EventData t_extraData){
		// Any identifier triggers collection; the guard inside p_Collect makes repeats do nothing.
		if (!m_done) p_Collect();
		
		return 0;
	}	

	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}	

	@Override
	public final int p_OnUpdate2(float t_dt){
		if (m_done)
		{
			// Waits for the shrink and fade actions started in p_Close to end before restoring the
			// coin z order, removing the scene and raising event 10029.
			if(!m_dialog.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_EngineApp.m_RemoveForegroundScene(this , true);
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
		} 
		else 
		{
			if(m_timer>0.0f){
				// Example: with 0.25 s frames the timer goes 0.5, 0.25, 0, and p_Close runs on the
				// second update; after that m_done sends updates to the branch above.
				m_timer-=t_dt;
				if(m_timer<=0.0f){
					p_Close();
				}
			}
		}

		return 0;
	}	

	public final int p_SetupPanels(){
		c_Panel t_root2=p_PortraitPanel();

		//Scrim...
		c_Panel t_ly=t_root2;
		c_Panel t_group=t_ly;
		// Scrim covering the 640 by 1200 portrait area at 0.6 alpha; like the other top-level
		// parts it starts hidden until the constructor animates it in.
		c_Panel t_images=c_Panel.m_AddMRectanglePanel(t_group,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_images.p_Alpha2(0.6f);
		t_images.p_Visible(false);

		//Dialog
		c_Panel t_ly2=t_root2;
		c_Panel t_group2=t_ly2;
		c_Panel t_images2=c_Panel.m_AddMSlicedImagePanel(t_group2,0.0f,0.0f,410.0f,530.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_images2.p_Visible(false);
		t_images2.p_Anchor(0.5f,0.5f);
		c_Panel t_group3=(t_images2);
		
		//Banner
		c_Panel t_ly3=c_Panel.m_AddMSlicedImagePanel(t_group3,0.0f,15.0f,470.0f,91.0f,26,20,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_ly3.p_Color2(15474619);
		t_ly3.p_Visible(false);
		t_ly3.p_Anchor(0.5f,0.5f);
		c_Panel t_text=c_Panel.m_AddMLabelPanel(t_ly3,0.0f,0.0f,470.0f,52.0f,30,20,"INVITE REWARDS","hdr",44.0f,16777215,0,0,false,false);
		
		//Reward present
		c_Panel t_ly4=c_Panel.m_AddMImagePanel(t_group3,0.0f,-38.0f,152.0f,173.0f,30,100,"reward_present",-1,0.0f,0.0f,1.0f,1.0f);
		t_ly4.p_Visible(false);
		t_ly4.p_Anchor(0.5f,0.5f);
		
		// The coin image and the count label share id 110: the constructor finds the label with
		// p_GetMLabel and p_Collect finds the image with p_GetMImage.
		c_Panel t_image=c_Panel.m_AddMImagePanel(t_ly4,0.0f,72.0f,70.0f,70.0f,26,110,"coin",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_text3=c_Panel.m_AddMLabelPanel(t_ly4,0.0f,3.0f,152.0f,30.0f,28,110,"","hdr",30.0f,16777215,0,0,false,false);
		
		String t_str="";
		
		// Counts 1 to 9 are spelled out and any other value uses digits, e.g. 12 gives "12
		// invites".
		switch(m_inviteCount){
			case 1:
				t_str="One invite";
				break;
			case 2:
				t_str="Two invites";
				break;
			case 3:
				t_str="Three invites";
				break;
			case 4:
				t_str="Four invites";
				break;
			case 5:
				t_str="Five invites";
				break;
			case 6:
				t_str="Six invites";
				break;
			case 7:
				t_str="Seven invites";
				break;
			case 8:
				t_str="Eight invites";
				break;
			case 9:
				t_str="Nine invites";
				break;
			default:
				t_str=String.valueOf(m_inviteCount)+" invites";
				break;
		}

		//additional text. 
		c_Panel t_ly5=c_Panel.m_AddMLabelPanel(t_group3,0.0f,105.0f,470.0f,70.0f,30,120,t_str+" accepted.\nThank you for sharing!","hdr",28.0f,3426654,0,0,true,false);
		t_ly5.p_Visible(false);
		t_ly5.p_Anchor(0.5f,0.5f);

		//Button
		c_Panel t_ly6=c_Panel.m_AddMButtonPanel(t_group3,0.0f,28.0f,226.0f,80.0f,28,200,"button_blue","click",false,0.0f,true);
		t_ly6.p_Visible(false);
		t_ly6.p_Anchor(0.5f,0.5f);
		t_text=c_Panel.m_AddMLabelPanel(t_ly6,0.0f,0.0f,226.0f,80.0f,0,200,"COLLECT","hdr",30.0f,16777215,0,0,false,false);
			
		p_SizeToScreen(0.0f);
	
		return 0;
	}		
}
