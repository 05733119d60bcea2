/*
 * Shows a centered spinning image as a foreground scene. p_Close fades it out once, and
 * p_OnUpdate2 removes the scene as soon as the image is no longer visible.
 */
package com.solvelix.wordvistas;

class c_SceneSpinner extends c_Scene
{
	boolean m_done;
	c_ImageNode m_spinner;
	public final c_SceneSpinner m_SceneSpinner_new(){
		super.m_Scene_new("spinner");
		p_SetupPanels();
		p_AutoGenScene();
		m_spinner=p_GetMImage(1,true);
		m_spinner.p_Spinner(1.0f);
		m_spinner.p_FadeIn(0.15f,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_spinner.p_FadeOut(0.15f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	/**
	 * Returning false leaves the back press for other handlers.
	 */
	public final boolean p_OnBack(){
		return false;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			if(!m_spinner.p_Visible2()){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_pp=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_pp,0.0f,0.0f,64.0f,64.0f,126,1,"spinner",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public c_SceneSpinner(){
		m_done=false;
		m_spinner=null;
	}
}
