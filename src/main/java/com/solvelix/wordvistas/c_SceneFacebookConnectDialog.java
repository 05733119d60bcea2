/*
 * A modal "Connecting..." strip that starts a Facebook connection and closes itself when the
 * attempt settles. When offline it shows an OK dialog and kills itself at once. Otherwise it shows
 * a spinner, and p_OnUpdate2 steps through states: state 1 waits 0.3 s and then starts the connect
 * and restarts the session. State 2 waits until connecting, client updating and remote-dirty are
 * all false or 60 s pass, records the result in analytics, and fades out. A static counter counts
 * open instances, rising in the constructor and falling in p_OnDestroy.
 */
package com.solvelix.wordvistas;

class c_SceneFacebookConnectDialog extends c_AppScene{
	/**
	 * A value above zero means at least one instance has been constructed and not yet destroyed.
	 */
	static int m_dialogOpen;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	public final c_SceneFacebookConnectDialog m_SceneFacebookConnectDialog_new(){
		super.m_AppScene_new("facebook");
		m_dialogOpen+=1;
		if(c_Reachability.m_IsOnline()==false){
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1);
			m_done=true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		c_AppAnalytics.m_SetFacebookConnect(false);
		p_UseReusablePanels();
		p_AutoGenScene();
		c_SlicedImageNode t_siNode=p_GetMSlicedImage(100,false);
		t_siNode.p_CanParseTouch2(true);
		t_siNode.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(p_GetMRectangle(1,false));
		p_GetMRectangle(1,false).p_FadeIn(0.25f,false);
		c_SpinnerAction.m_CreateSpinnerAction(p_GetMImage(120,true),1.0f,-1);
		c_EngineApp.m_AddForegroundScene(this);
		m_state=1;
		return this;
	}
	boolean m_done;
	float m_timer;
	int m_state;
	public final c_IntMap4 p_GetReusablePanels(){
		return m_reuseablePanels;
	}
	public final boolean p_OnBack(){
		// Back is consumed without closing, so the user cannot dismiss the dialog mid-connect.
		return true;
	}
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(p_GetMRectangle(1,false));
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Removal waits for the background rectangle's fade-out to finish.
			if(!p_GetMRectangle(1,false).p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}else{
			m_timer+=t_dt;
			if(m_state==1){
				// The timer is not reset here, so the 60 s limit in state 2 counts from
				// construction.
				if(m_timer>=0.3f){
					m_state=2;
					c_AccountFacebook.m_Connect(true,false);
					c_AppMain.m_RestartSession();
				}
			}else{
				if(m_state==2){
					// The 60 s bound ends the wait even when a flag never clears.
					if((c_AccountFacebook.m_GetConnecting()==false && c_Account.m_GetClientUpdating()==false && c_Account.m_GetRemoteDirty()==false) || m_timer>=60.0f){
						if(c_AccountFacebook.m_GetConnected()){
							c_AppAnalytics.m_OnFacebookConnected();
						}else{
							// A connect that failed or timed out sets the analytics connect flag
							// to true instead.
							c_AppAnalytics.m_SetFacebookConnect(true);
						}
						m_state=0;
						m_done=true;
					}
				}
			}
			if(m_done){
				p_GetMSlicedImage(100,false).p_FadeOut(0.25f,false,false,0);
				p_GetMRectangle(1,false).p_FadeOut(0.25f,false,false,0);
			}
		}
		return 0;
	}
	public final int p_SetupReusablePanels(){
		c_Panel t_pPanel=p_PortraitPanel();
		c_Panel t_rp=c_Panel.m_AddMRectanglePanel(t_pPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_rp.p_Alpha2(0.6f);
		t_rp.p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_pPanel,0.0f,0.0f,640.0f,960.0f,0,2,"","",false,0.0f,false);
		c_Panel t_sip=c_Panel.m_AddMSlicedImagePanel(t_pPanel,0.0f,-30.0f,640.0f,200.0f,70,100,"strip",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_sip.p_Color2(25002);
		t_sip.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_sip,0.0f,-42.0f,400.0f,32.0f,126,110,"Connecting...","hdr",32.0f,16777215,-1,0,false,false);
		c_Panel.m_AddMImagePanel(t_sip,0.0f,26.0f,64.0f,64.0f,126,120,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
		p_SizeToScreen(0.0f);
		return 0;
	}
	static c_IntMap4 m_reuseablePanels;
}
