/*
 * Shows a modal dialog saying the app must be updated to play this month's daily puzzles. Setup
 * and teardown follow the same steps as the tomorrow dialog. The panels are declared and
 * generated, the dialog and backdrop fade in, and the scene joins the foreground. p_Close starts
 * the fade-outs and sets m_done, and p_OnUpdate2 removes the scene once the backdrop's actions
 * end. The UPDATE button also pulses and calls c_AppMain.m_UpdateApp, while the red X and back
 * only close the dialog.
 */
package com.solvelix.wordvistas;

class c_SceneDailyUpdate extends c_AppScene
{

	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	/**
	 * Once set, it blocks a second close or a second m_UpdateApp call while the fade-out is still
	 * running.
	 */
	int m_done=0;
	public final c_SceneDailyUpdate m_SceneDailyUpdate_new(){
		super.m_AppScene_new("daily update");
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMSlicedImage(10,false);
		m_dialogBg=p_GetMRectangle(1,false);
		m_dialog.p_FadeIn(0.25f,false);
		m_dialogBg.p_FadeIn(0.25f,false);
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		return this;
	}
	public final int p_Close(){
		if(m_done==0){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=1;
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_nodeData,c_EventData t_extra){
		if((m_done)!=0){
			return 0;
		}
		// Action 60 comes from the UPDATE button, and its pulse plays alongside the fade-out
		// started by p_Close.
		if(t_action==60){
			p_GetMButton(60,true).p_Pulse(0.25f,1.25f,0);
			p_Close();
			c_AppMain.m_UpdateApp();
		}else if(t_action==20){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		// m_done alone is not enough, because removal also waits for the backdrop's fade-out to
		// finish.
		if(m_done!=0 && !m_dialogBg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portraitPanel=p_PortraitPanel();
		c_Panel t_root=t_portraitPanel;
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialog_panel=c_Panel.m_AddMSlicedImagePanel(t_root,0.0f,0.0f,480.0f,330.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_dialog_panel,5.0f,5.0f,60.0f,60.0f,1266,20,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialog_panel,0.0f,40.0f,550.0f,52.0f,24,40,"DAILY PUZZLE","hdr",48.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialog_panel,0.0f,125.0f,460.0f,56.0f,24,50,"Please update Wordscapes Uncrossed to\nplay this month's daily puzzles","hdr",28.0f,3426654,0,0,true,false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog_panel,0.0f,28.0f,226.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,226.0f,80.0f,0,60,"UPDATE","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
