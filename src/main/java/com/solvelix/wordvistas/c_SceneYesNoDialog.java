/*
 * Shows a modal question with one or two buttons over a dimmed backdrop, fires the chosen button's
 * event code through c_EventManager and then removes itself. The constructor fills the shared
 * panel layout built by p_SetupReusablePanels, fades the dialog and backdrop in and registers the
 * scene as a foreground scene. A button press or a back press goes through p_OnNodeAction, which
 * calls p_Close. From then on m_done blocks further input, and p_OnUpdate2 waits for the
 * backdrop's fade-out to end before removing the scene.
 */
package com.solvelix.wordvistas;

class c_SceneYesNoDialog extends c_AppScene
{
	/**
	 * Event codes fired for the first and second button; a value of -1 or lower means no event is
	 * fired.
	 */
	int m_event1;//field
	int m_event2;//field
	c_BaseNode m_dialog;//field
	c_BaseNode m_dialogBg;//field
	/**
	 * Becomes nonzero once p_Close has run, after which p_OnBack and p_OnNodeAction do nothing.
	 */
	int m_done;//field
	static c_IntMap4 m_reuseablePanels;//global
	
	public c_SceneYesNoDialog() {
		m_event1 = -1;
		m_event2 = -1;
		m_dialog = null;
		m_dialogBg = null;
		m_done = 0;
	}
	public final c_SceneYesNoDialog m_SceneYesNoDialog_new(String t_question,String t_buttonLabel1,int t_event1,String t_buttonLabel2,int t_event2) {
		super.m_AppScene_new("yesno");
		m_event1 = t_event1;
		m_event2 = t_event2;
		p_UseReusablePanels();
		p_AutoGenScene();
		// The tags used in these lookups match the tag arguments in p_SetupReusablePanels: 30 for
		// the question label, 10 for the dialog panel, 1 for the backdrop and 21 to 23 for the
		// buttons.
		c_LabelNode t_question2 = p_GetMLabel(30,true);
		t_question2.p_Text2(t_question);
		m_dialog = p_GetMSlicedImage(10,false);
		m_dialogBg = p_GetMRectangle(1,false);
		// A single button is shown when there is no second label
		if(t_buttonLabel2.length()==0) {
			m_dialog.p_GetMButton(23,false).p_GetMLabel(23,false).p_Text2(t_buttonLabel1);
			m_dialog.p_GetMButton(21,false).p_Visible(false);
			m_dialog.p_GetMButton(22,false).p_Visible(false);
		} else {
			m_dialog.p_GetMButton(23,false).p_Visible(false);
			m_dialog.p_GetMButton(21,false).p_GetMLabel(21,false).p_Text2(t_buttonLabel1);
			m_dialog.p_GetMButton(22,false).p_GetMLabel(22,false).p_Text2(t_buttonLabel2);
		}
		m_dialog.p_FadeIn(0.25f,false);
		m_dialogBg.p_FadeIn(0.25f,false);
		// The backdrop is sized here and again in p_OnResize.
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_IntMap4 p_GetReusablePanels() {
		return m_reuseablePanels;
	}
	/**
	 * A back press acts as the second button, or as the single button 23 when only the first event
	 * is set. For example, event1=5 and event2=-1 give code 23, which fires event 5. It returns
	 * true in every case.
	 */
	public final boolean p_OnBack() {
		if(m_done==0){
			int t_event = 22;
			if(m_event2<=-1 && m_event1>-1) {
				t_event = 23;
			}
			p_OnNodeAction(t_event,null,null);
		}
		return true;
	}
	/**
	 * Codes 21 and 23 fire m_event1 and code 22 fires m_event2, each only when the code is
	 * non-negative, and the pressed button pulses. Any code, including an unknown one, ends in
	 * p_Close.
	 */
	public final int p_OnNodeAction(int t_eventCode,c_EventData t_userData,c_EventData t_nodeData) {
		if(m_done!=0) {
			return 0;
		} else {
			if(t_eventCode==21) {
				if(m_event1>-1) {
					c_EventManager.m_CallEvent(m_event1,null,null,null);
				}
				p_GetMButton(21,true).p_Pulse(0.25f,1.25f,0);
			} else {
				if(t_eventCode==22) {
					if(m_event2>-1) {
						c_EventManager.m_CallEvent(m_event2,null,null,null);
					}
					p_GetMButton(22,true).p_Pulse(0.25f,1.25f,0);
				} else {
					if(t_eventCode==23) {
						if(m_event1>-1) {
							c_EventManager.m_CallEvent(m_event1,null,null,null);
						}
						p_GetMButton(23,true).p_Pulse(0.25f,1.25f,0);
					}
				}
			}
			p_Close();
		}
		return 0;
	}
	/**
	 * Builds the portrait layout: a 640x1200 backdrop at alpha 0.6 and a 500x240 dialog holding
	 * the question label, two buttons at x -110 and 110, and a centred single button at x 0. All
	 * of it stays hidden until the constructor fades it in.
	 */
	public final int p_SetupReusablePanels() {
		c_Panel t_bg = p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_bg,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dp = c_Panel.m_AddMSlicedImagePanel(t_bg,0.0f,0.0f,500.0f,240.0f,126,10,"dialog_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dp,0.0f,0.0f,460.0f,140.0f,24,30,"","hdr",28.0f,3426654,0,0,true,false);
		c_Panel t_bp = c_Panel.m_AddMButtonPanel(t_dp,-110.0f,28.0f,200.0f,80.0f,28,21,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_bp,0.0f,2.0f,200.0f,80.0f,0,21,"","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_bp2 = c_Panel.m_AddMButtonPanel(t_dp,110.0f,28.0f,200.0f,80.0f,28,22,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_bp2,0.0f,0.0f,200.0f,80.0f,0,22,"","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_bp3 = c_Panel.m_AddMButtonPanel(t_dp,0.0f,28.0f,200.0f,80.0f,28,23,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_bp3,0.0f,0.0f,200.0f,80.0f,0,23,"","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Both parts fade out together, and m_done makes repeat calls do nothing.
	 */
	public final int p_Close() {
		if(m_done==0){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=1;
		}
		return 0;
	}
	public final int p_OnResize() {
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt) {
		// Remove the scene once the closing fade has finished
		if(m_done!=0 && !m_dialogBg.p_HasActions(0,true)) {
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
}
