/*
 * Offers the player coins for watching a rewarded video ad. The constructor builds the panels,
 * pops in the dialog, fades in a backdrop and watches event 10037, which closes the dialog as back
 * does. WATCH (id 50, also reached by the enter key) sets m_showVideo before closing; either id 30
 * button closes without it. p_Close records the choice in app data item 84 and fires event 10020
 * with "NO" when declined. p_OnUpdate2 waits for the exit animations, shows the ad if it was
 * chosen, and then kills the scene.
 */
package com.solvelix.wordvistas;

class c_SceneVideoOfferDialog extends c_AppScene{
	c_BaseNode m_dialogBg = null;
	c_BaseNode m_dialog = null;
	boolean m_done = false;
	boolean m_showVideo = false;
	public final c_SceneVideoOfferDialog m_SceneVideoOfferDialog_new(){
		super.m_AppScene_new("video offer dialog");
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg = p_GetMRectangle(10,true);
		m_dialog = p_GetMSlicedImage(20,true);
		m_dialog.p_Bloop(0.4f,256).p_Delayed(0.2f);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		p_EventWatcher().p_WatchEvent(10037);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			// Declining stores 1 in item 84 and accepting stores 0, each once per dialog.
			if(!m_showVideo){
				c_AppData.m_SetItem(84,1);
				c_EventManager.m_CallEvent(10020,c_EventData.m_Create4("NO"),null,null);
			}else{
				c_AppData.m_SetItem(84,0);
			}
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			// Because of this flag, a second close cannot fire event 10020 again.
			m_done = true;
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnEvent(int t_eventID,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_eventID==10037){
			p_OnBack();
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		// The red X and the invisible hot area both use id 30 and fall through to p_Close with
		// m_showVideo still false.
		if(t_id==30){
			// dismissed without watching
		}else{
			if(t_id==50){
				m_showVideo = true;
			}else{
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// The ad call is made only after the dialog's own actions have ended, just before the
		// scene is killed.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			if(m_showVideo){
				c_AppAds.m_ShowRewardedAd();
			}
			p_KillScene();
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root0=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root0,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_p2=c_Panel.m_AddMSlicedImagePanel(t_root0,0.0f,0.0f,400.0f,230.0f,126,20,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(t_p2,5.0f,5.0f,60.0f,60.0f,1170,30,"redx","click",false,0.5f,false);
		// The amount is read from item 22 when the panels are built; a value of 25 gives "Get 25¢
		// free for".
		c_Panel.m_AddMLabelPanel(t_p2,0.0f,40.0f,400.0f,72.0f,26,40,"Get "+String.valueOf(c_AppData.m_GetItem(22))+"¢ free for\nwatching a video!","hdr",32.0f,16777215,0,0,true,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_p2,0.0f,18.0f,266.0f,80.0f,28,50,"button_blue","click",false,0.0f,true),0.0f,0.0f,266.0f,80.0f,30,50,"WATCH","hdr",30.0f,16777215,0,0,false,false);
		// An imageless button on the root panel, 172 by 72, also has id 30 and dismisses the
		// dialog.
		c_Panel.m_AddMButtonPanel(t_root0,4.0f,9.0f,172.0f,72.0f,1396,30,"","",false,0.0f,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
