/*
 * Shows a modal notice about opting out of interest-based advertising, with a close button and
 * tappable links. The constructor builds the panels, pops the dialog in, fades in the scrim and
 * registers as a foreground scene. p_Close is reached from the close button or back and starts the
 * exit animations; p_OnUpdate2 removes the scene once the dialog has no actions left. Taps on the
 * body text carry a string key that p_OnNodeAction maps to a fixed web address, which it opens in
 * the browser.
 */
package com.solvelix.wordvistas;

class c_SceneLegalDialog extends c_AppScene{
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * Set once closing starts; from then on node actions are ignored and p_OnUpdate2 waits for the
	 * exit animation to end.
	 */
	boolean m_done=false;

	c_SceneLegalDialog(){
		
	}
	
	public final c_SceneLegalDialog m_SceneLegalDialog_new(){
		super.m_AppScene_new("legal");

		p_SetupPanels();
		p_AutoGenScene();
		// Id 0 is the scrim rectangle and id 10 is the dialog panel, both defined in
		// p_SetupPanels.
		m_dialogBg=p_GetMRectangle(0,true);
		m_dialog=p_GetMSlicedImage(10,true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this );
		return this ;
	}
	
	public final int p_Close(){
		if (!m_done)
		{
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}

	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}

	@Override
	public final int p_OnNodeAction(int t_identifier,c_EventData t_data,c_EventData t_extraData){
		// Ignores taps during the exit animation so that no link can open after closing begins.
		if (m_done)return 0;
	
		if (t_identifier==20)
		{
			p_Close();
		}
		else if (t_identifier==50 && t_data.p_IsString())
		{
			// Id 50 is the body label, and its data names the link tapped; only three keys map to
			// an address, and any other key returns without opening anything.
			String t_buf="";
	
			String t_v=t_data.p_GetString3();

			if(t_v.compareTo("apple")==0){
				t_buf="https://support.apple.com/en-us/HT202074";
			}else{
				if(t_v.compareTo("youradchoices")==0){
					t_buf="http://www.youradchoices.com";
				}else{
					if(t_v.compareTo("networkadvertising")==0){
						t_buf="http://www.networkadvertising.org";
					}else{
						return 0;
					}
				}
			}
			
			c_Util.m_LaunchBrowser(t_buf);
		}

		return 0;
	}	

	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}	

	@Override
	public final int p_OnUpdate2(float t_dt){
		if (m_done)
		{
			// Removal waits until the fade and shrink actions on the dialog have finished.
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this , true);
			}
		}

		return 0;
	}	

	public final int p_SetupPanels(){
		c_Panel t_root2=p_PortraitPanel();
		
		// The notice is built from five fixed strings, which are joined in this order into label
		// 50.
		String t_globalLegal="";
		String t_ironSourceLegal="";
		String t_admobLegal="";
		String t_appLifecycleLegal="";
		String t_androidLegal = "";
			

		// Global legal...
		t_globalLegal="Consumers may opt out of receiving interest-based ads in our services for mobile applications by following these steps: \n";
		
		// Android opt-out steps...
		t_androidLegal =  "\nFor Android devices with OS 2.2 or higher and Google Play Services version 4.0 and higher, go to Google Settings App > Ads > Enable 'Opt out of interest-based advertising' or go to Settings > Google > Personal info & Privacy > Ads Settings > Enable 'Opt out of Ads Personalization.' Also make sure to click 'Reset advertising ID.'";
		
		
		// The @youradchoices and @networkadvertising tags inside the braces match keys handled in
		// p_OnNodeAction.
		t_ironSourceLegal="\n\nExamplesoft may display to you behaviorally targeted advertising. If you wish to 'opt out' of certain targeted advertising, please visit {#0000ff @youradchoices U1}www.youradchoices.com{@} and/or {#0000ff @networkadvertising U1}www.networkadvertising.org{@}. Please note that the links above may not reach all Examplesoft's advertising partners and certain behaviorally targeted advertising may still be displayed to you. If you want to be certain that no behaviorally targeted advertisements are displayed to you, please do not use or access the services. \n";
		

		t_admobLegal="\nSome services may include the use of in-game advertisements or brand placement. Such ads or sponsorships will be noted as such within the services. \n";
		t_appLifecycleLegal="\nAdditionally, please note that If you 'opt out' it does not mean that you will no longer receive advertising. It just means that the advertising you see displayed will not be customized to you and your interests and may be less relevant to you.";
		
		//Scrim
		c_Panel t_ly=t_root2;
		c_Panel t_group=t_ly;
		c_Panel t_images=c_Panel.m_AddMRectanglePanel(t_group,0.0f,0.0f,640.0f,1200.0f,0,0,0);
		t_images.p_Alpha2(0.6f);
		t_images.p_Visible(false);
		
		float t_width=520.0f;
		
		//Dialog
		c_Panel t_ly2=t_root2;
		c_Panel t_group2=t_ly2;
		c_Panel t_images2=c_Panel.m_AddMSlicedImagePanel(t_group2,0.0f,0.0f,t_width,830.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_images2.p_Visible(false);
		t_images2.p_Anchor(0.5f,0.5f);
		c_Panel t_group3=(t_images2);
		
		//Header
		c_Panel t_ly3=c_Panel.m_AddMButtonPanel(t_group3,5.0f,5.0f,60.0f,60.0f,1170,20,"redx","click",false,0.5f,false);
		c_Panel t_text=c_Panel.m_AddMLabelPanel(t_group3,0.0f,20.0f,t_width,72.0f,26,30,"OPT-OUT STEPS","hdr",36.0f,2899536,0,0,true,false);
	
		//List
		c_Panel t_ly5=c_Panel.m_AddMNodePanel(t_group3,0.0f,24.0f,480.0f,718.0f,1948,40);
		float t_listWidth=475.0f;
		float t_listHeight=713.0f;

		t_text=c_Panel.m_AddMLabelPanel(t_ly5,0.0f,0.0f,t_listWidth,t_listHeight,30,45,"Interest-Based Advertising \n","hdr",24.0f,0,0,5,true,false);
		// The body label sits 35 below heading label 45 and carries id 50, which p_OnNodeAction
		// checks for link taps.
		t_text=c_Panel.m_AddMLabelPanel(t_ly5,0.0f,35.0f,t_listWidth,t_listHeight,30,50,t_globalLegal+t_androidLegal+t_ironSourceLegal+t_admobLegal+t_appLifecycleLegal,"hdr",18.0f,0,0,5,true,false);
				
		p_SizeToScreen(0.0f);
	
		return 0;
	}		
}
