/*
 * Shows an invite dialog that lets the player send an invite by email, text or a general share,
 * with a Facebook path for action 401. A button action stores the chosen channel in m_openInvite
 * and starts a 0.3 s timer. When the timer expires, p_OnUpdate2 launches that channel and moves
 * the choice into m_inviteSent. Later updates poll the channel's result and, on success, close
 * this dialog and open the post-invite dialog. Once closed, the scene removes itself after the
 * dialog's shrink and fade actions end.
 */
package com.solvelix.wordvistas;

class c_SceneInviteDialog extends c_AppScene{
	c_SlicedImageNode m_dialog;
	c_RectangleNode m_bg;
	boolean m_done;
	/**
	 * 0 means no launch pending; 1 Facebook, 2 email, 3 text, 4 general share.
	 */
	int m_openInvite;
	float m_openTimer;
	/**
	 * Same codes as m_openInvite; nonzero means a launched channel's result is still being polled.
	 */
	int m_inviteSent;
	public c_SceneInviteDialog(){
		m_dialog=null;
		m_bg=null;
		m_done=false;
		m_openInvite=0;
		m_openTimer=.0f;
		m_inviteSent=0;
	}
	public final c_SceneInviteDialog m_SceneInviteDialog_new(){
		super.m_AppScene_new("invite dialog");
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialog=p_GetMSlicedImage(10,true);
		this.m_bg=p_GetMRectangle(1,true);
		p_ResizeDialogBg(this.m_bg);
		this.m_bg.p_FadeIn(.25f,false);
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,.4f,512);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_ShrinkOut(.25f,0);
			this.m_dialog.p_FadeOut(.25f,false,false,0);
			this.m_bg.p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		// Input is ignored while closing or while a launch is pending.
		if(this.m_done || this.m_openInvite!=0){
			return false;
		}
		if(t_key.compareTo("enter")==0){
			// Enter behaves like the More button (404), opening a general share.
			p_OnNodeAction(404,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_extra){
		// Blocking actions while a launch is pending stops repeated taps from changing the channel
		// before it opens.
		if(this.m_done || this.m_openInvite!=0){
			return 0;
		}
		if(t_action==20){
			p_Close();
		}else{
			if(t_action==401){
				c_AppAnalytics.m_OnUIInteraction("Invite","Button","Facebook","Pressed");
				this.m_openInvite=1;
			}else{
				if(t_action==402){
					c_AppAnalytics.m_OnUIInteraction("Invite","Button","Email","Pressed");
					this.m_openInvite=2;
				}else{
					if(t_action==403){
						c_AppAnalytics.m_OnUIInteraction("Invite","Button","Text","Pressed");
						this.m_openInvite=3;
					}else{
						if(t_action==404){
							c_AppAnalytics.m_OnUIInteraction("Invite","Button","More","Pressed");
							this.m_openInvite=4;
						}
					}
				}
			}
		}
		// The channel is not opened here; p_OnUpdate2 opens it after this 0.3 s timer runs out.
		if(this.m_openInvite!=0){
			this.m_openTimer=.3f;
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		if(this.m_done){
			// Waits for the dialog's shrink and fade actions to finish before removing the scene.
			if(!this.m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(this.m_openInvite!=0){
			this.m_openTimer-=t_elapsed;
			if(this.m_openTimer<=0.0f){
				String t_message=c_AppAnalytics.m_GetInviteMessage();
				// The Facebook path opens only when connected; otherwise nothing is launched and
				// m_inviteSent is left unchanged.
				if(this.m_openInvite==1){
					if(c_Facebook.m_GetConnected()){
						c_Facebook.m_ShowInviteDialog("Wordscapes Uncrossed Invitation",t_message);
						this.m_inviteSent=this.m_openInvite;
					}
				}else{
					// Email, text and the general share get the invite URL appended on a new line
					// after the message.
					String t_shareText=t_message+"\n"+c_AppAnalytics.m_GetInviteUrl();
					if(this.m_openInvite==2){
						c_EngineApp.m_SendEmail("","","Wordscapes Uncrossed",t_shareText,"",false);
					}else{
						if(this.m_openInvite==3){
							c_EngineApp.m_SendText("",t_shareText);
						}else{
							// Code 4, and any other nonzero code, falls through to the general
							// share.
							c_Util.m_ShareText(t_shareText,"Wordscapes Uncrossed");
						}
					}
					this.m_inviteSent=this.m_openInvite;
				}
				// Clearing it ends the launch branch, so the next updates poll m_inviteSent
				// instead.
				this.m_openInvite=0;
			}
		}else{
			// Wait for the send result, then show the follow-up dialog on success
			if(this.m_inviteSent!=0){
				// Facebook status 1 keeps polling without clearing m_inviteSent, and status 2
				// closes and opens the follow-up. For statuses 1, 1, 2 it waits two updates and
				// then shows the post-invite dialog; any other status just stops polling.
				if(this.m_inviteSent==1){
					if(c_Facebook.m_GetSendStatus()==1){
						return 0;
					}
					this.m_inviteSent=0;
					if(c_Facebook.m_GetSendStatus()==2){
						p_Close();
						new c_ScenePostInviteDialog().m_ScenePostInviteDialog_new();
					}
				}else{
					// A response of -1 means none yet, so polling continues; 0 stops polling
					// without a follow-up, and any other value counts as sent.
					if(c_EngineApp.m_GetSendResponse()==-1){
						return 0;
					}
					this.m_inviteSent=0;
					if(c_EngineApp.m_GetSendResponse()!=0){
						p_Close();
						new c_ScenePostInviteDialog().m_ScenePostInviteDialog_new();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Node ids used elsewhere: 1 backdrop, 10 dialog, 20 close action, 402 to 404 for the send
	 * buttons.
	 */
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_bg.p_Alpha2(.6f);
		t_bg.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,0.0f,530.0f,600.0f,126,10,"dialog_panel",0,.5f,.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1266,20,"redx","click",false,.5f,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,50.0f,520.0f,50.0f,24,100,"Get Free Coins","hdr",50.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,-3.0f,146.0f,520.0f,64.0f,24,200,"Invite friends and family and receive\ncoins when they try Wordscapes Uncrossed:","hdr",28.0f,3426654,0,0,true,false).p_Anchor(.5f,.5f);
		c_Panel t_prizebg=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,230.0f,590.0f,90.0f,24,300,"set_banner",1,.5f,.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(.5f,.5f);
		c_Panel t_prizes=c_Panel.m_AddMNodePanel(t_prizebg,0.0f,0.0f,580.0f,90.0f,30,300);
		// The per-invite reward shown here comes from item 71.
		c_Panel.m_AddMLabelPanel(t_prizes,161.0f,-2.0f,90.0f,90.0f,6,300,"+"+String.valueOf(c_AppData.m_GetItem(71)),"hdr",36.0f,16777215,0,2,false,false);
		c_Panel.m_AddMImagePanel(t_prizes,242.0f,-4.0f,90.0f,90.0f,6,2,"store_coins_1",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_prizes,327.0f,-2.0f,90.0f,90.0f,6,3,"each!","hdr",36.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,360.0f,400.0f,26.0f,24,400,"Send Invite:","hdr",36.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		c_Panel t_emailbutton=c_Panel.m_AddMButtonPanel(t_dialog,-140.0f,405.0f,120.0f,120.0f,24,402,"button_email","click",false,0.0f,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_emailbutton,0.0f,-30.0f,120.0f,30.0f,28,402,"Email","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_textbutton=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,405.0f,120.0f,120.0f,24,403,"button_text","click",false,0.0f,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_textbutton,0.0f,-30.0f,120.0f,30.0f,28,403,"Text","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_morebutton=c_Panel.m_AddMButtonPanel(t_dialog,140.0f,405.0f,120.0f,120.0f,24,404,"button_more","click",false,0.0f,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_morebutton,0.0f,-30.0f,120.0f,30.0f,28,404,"More","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
