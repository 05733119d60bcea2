/*
 * Settings button icon with an update badge. Pressing it pulses the button and opens a
 * c_SceneSettingsDialog, and each update decides whether to reveal the badge.
 */
package com.solvelix.wordvistas;

class c_SettingsIcon extends c_Icon
{
	public final c_SettingsIcon m_SettingsIcon_new(c_IconScene t_scene) {
		super.m_Icon_new2(t_scene,2,"settings");
		p_InOutMode2(3);
		p_Tag2(10);
		return this;
	}
	public final c_SettingsIcon m_SettingsIcon_new2() {
		super.m_Icon_new3();
		return this;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_visibility) {
		// Button tag 10 is the event code checked in p_OnNodeAction. The badge uses tag 11, which
		// p_OnUpdate2 looks up, and its label starts as "1".
		c_Panel t_p = c_Panel.m_AddMButtonPanel(t_parent,10.0f,5.0f,72.0f,72.0f,1266,10,"button_settings","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_p2 = c_Panel.m_AddMSlicedImagePanel(t_p,-2.0f,-2.0f,28.0f,28.0f,18,11,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_p2,-2.0f,0.0f,28.0f,28.0f,30,11,"1","num",20.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		return t_p;
	}
	public final int p_OnNodeAction(int t_eventCode,c_EventData t_userData,c_EventData t_nodeData) {
		if(t_eventCode==10) {
			p_Node().p_Pulse(0.25f,1.25f,0);
			new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt) {
		// Show the update badge once the update dialog has been seen
		if(p_Available()) {
			if(p_Node()!=null) {
				if(p_Node().p_Visible2()) {
					if(!p_Node().p_HasActions(0,true)) {
						if(c_AppData.m_UpdateAvailable()!=0) {
							if(c_AppData.m_UpdateDialogShown()!=0) {
								if(!c_SceneUpdateDialog.m_IsOpen()) {
									c_BaseNode t_n = p_Node().p_GetMSlicedImage(11,true);
									if(t_n!=null) {
										if(!t_n.p_Visible2()) {
											t_n.p_Bloop(0.4f,256);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnGrabNode(c_BaseNode t_cn) {
		// Sets the touch border percentage to 0.2 on both axes of the button.
		bb_std_lang.as(c_ButtonNode.class,t_cn).p_TouchBorderPercentX1(0.2f);
		bb_std_lang.as(c_ButtonNode.class,t_cn).p_TouchBorderPercentY2(0.2f);
		return 0;
	}
}
