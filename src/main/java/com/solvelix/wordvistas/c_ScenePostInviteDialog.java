/*
 * Confirms that an invite was sent, using a small dialog with a GOT IT button (node 30), and
 * reports the send to analytics when built. The dialog bloops in after a 0.2 second delay while
 * the dark background fades in. Back, Enter and the button all lead to p_Close, which starts the
 * exit animations and sets m_done. p_OnUpdate2 then removes the scene once the dialog has no
 * actions left.
 */
package com.solvelix.wordvistas;

class c_ScenePostInviteDialog extends c_AppScene{
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	boolean m_done=false;
	public final c_ScenePostInviteDialog m_ScenePostInviteDialog_new(){
		super.m_AppScene_new("post invite dialog");
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		m_dialog.p_Bloop(0.4f,256).p_Delayed(0.2f);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		c_AppAnalytics.m_OnInviteSent();
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnEvent(int r_eventId,c_EventData r_data,c_EventData r_data2,c_EventData r_data3){
		// All events are ignored.
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String r_key){
		// Enter goes through p_OnNodeAction as if node 30 were pressed, so it is ignored once the
		// dialog has closed.
		if(r_key.compareTo("enter")==0){
			p_OnNodeAction(30,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int r_nodeID,c_EventData r_nodeData,c_EventData r_extra){
		if(m_done){
			return 0;
		}
		if(r_nodeID==30){
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float r_dt){
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_bg.p_Alpha2(0.6f);
		t_bg.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,0.0f,468.0f,342.0f,126,20,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_Visible(false);
		t_dialog.p_Anchor(0.5f,0.5f);
		c_Panel t_label=c_Panel.m_AddMLabelPanel(t_dialog,0.0f,30.0f,500.0f,50.0f,24,40,"Sent!","hdr",50.0f,16777215,0,0,true,false);
		t_label.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,113.0f,440.0f,84.0f,26,50,"You will get your reward\nwhen your friend uses your link\nand plays 12 levels.","hdr",28.0f,3426654,0,0,true,false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,28.0f,266.0f,80.0f,28,30,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,266.0f,80.0f,30,30,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
