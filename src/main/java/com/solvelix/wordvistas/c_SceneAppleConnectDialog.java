/*
 * Shows a dimmed bar with a spinner while an account connection runs, then fades out and removes
 * itself. When offline, the constructor opens a message dialog and kills the scene instead of
 * building it. p_OnUpdate2 moves from state 1, a 0.3 delay followed by m_Connect, to state 2,
 * which waits for the connection and account sync to settle. It then fades the panels and removes
 * the scene once the fade ends. Panels come from the static m_reuseablePanels map that all
 * instances share.
 */
package com.solvelix.wordvistas;

class c_SceneAppleConnectDialog extends c_AppScene{
	static int m_dialogOpen;
	static c_IntMap4 m_reuseablePanels;
	public final c_IntMap4 p_GetReusablePanels(){
		return c_SceneAppleConnectDialog.m_reuseablePanels;
	}
	boolean m_done=false;
	int m_state=0;
	float m_timer=.0f;
	public final c_SceneAppleConnectDialog m_SceneAppleConnectDialog_new(){
		super.m_AppScene_new("apple");
		// The counter is raised before the online check, so the offline path also increments
		// m_dialogOpen.
		c_SceneAppleConnectDialog.m_dialogOpen+=1;
		if(!c_Reachability.m_IsOnline()){
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1);
			this.m_done=true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		this.p_UseReusablePanels();
		this.p_AutoGenScene();
		c_BaseNode t_bg=this.p_GetMSlicedImage(100,false);
		t_bg.p_CanParseTouch2(true);
		t_bg.p_FadeIn(.25f,false);
		this.p_ResizeDialogBg(this.p_GetMRectangle(1,false));
		this.p_GetMRectangle(1,false).p_FadeIn(.25f,false);
		c_SpinnerAction.m_CreateSpinnerAction(this.p_GetMImage(120,true),1.0f,-1);
		c_EngineApp.m_AddForegroundScene(this);
		this.m_state=1;
		return this;
	}
	public final int p_SetupReusablePanels(){
		c_Panel t_portraitPanel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_portraitPanel,.0f,.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_portraitPanel,.0f,.0f,640.0f,960.0f,0,2,"","",false,.0f,false);
		c_Panel t_barPanel=c_Panel.m_AddMSlicedImagePanel(t_portraitPanel,.0f,-30.0f,640.0f,200.0f,70,100,"strip",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(25002).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_barPanel,.0f,-42.0f,400.0f,32.0f,126,110,"Signing in...","hdr",32.0f,16777215,-1,0,false,false);
		c_Panel.m_AddMImagePanel(t_barPanel,.0f,26.0f,64.0f,64.0f,126,120,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
		this.p_SizeToScreen(.0f);
		return 0;
	}
	public final boolean p_OnBack(){
		// Always consumes the back key, so the back key cannot dismiss the sign-in.
		return true;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			if(!this.p_GetMRectangle(1,false).p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}else{
			this.m_timer+=t_dt;
			if(this.m_state==1){
				if(this.m_timer>=0.3f){
					this.m_state=2;
					c_AccountApple.m_Connect();
				}
			}else{
				if(this.m_state==2){
					// State 2 ends once connecting, client updating and remote-dirty are all
					// clear, or once m_timer reaches 60. m_timer is never reset, so those 60
					// include the first 0.3. The session is restarted only if the connection
					// succeeded.
					if((!c_AccountApple.m_GetConnecting() && !c_Account.m_GetClientUpdating() && !c_Account.m_GetRemoteDirty()) || this.m_timer>=60.0f){
						if(c_AccountApple.m_GetConnected()){
							c_AppMain.m_RestartSession();
						}
						this.m_state=0;
						this.m_done=true;
					}
				}
			}
			if(this.m_done){
				this.p_GetMSlicedImage(100,false).p_FadeOut(.25f,false,false,0);
				this.p_GetMRectangle(1,false).p_FadeOut(.25f,false,false,0);
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.p_GetMRectangle(1,false));
		return 0;
	}
	public final int p_OnDestroy(){
		c_SceneAppleConnectDialog.m_dialogOpen-=1;
		return 0;
	}
}
