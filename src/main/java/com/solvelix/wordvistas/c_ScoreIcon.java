/*
 * Shows app data item 13, less m_pending, as a number on a bar beside an icon, and hides the bar
 * when that value is not positive. p_UpdateScore does the work. It runs on enter, when the node is
 * grabbed, on resize, and whenever watched event 10005 arrives carrying item 13.
 */
package com.solvelix.wordvistas;

class c_ScoreIcon extends c_Icon
{
	/**
	 * Amount subtracted from the stored item before display; m_points holds the result of the
	 * latest update.
	 */
	int m_pending;//field
	int m_points;//field
	public final c_ScoreIcon m_ScoreIcon_new(c_IconScene t_scene) {
		super.m_Icon_new2(t_scene,16,"score");
		p_InOutMode2(2);
		p_Tag2(40);
		p_WatchEvent(10005);
		return this;
	}
	public c_ScoreIcon() {
		super();
		m_pending=0;
		m_points=0;
	}
	public final c_ScoreIcon m_ScoreIcon_new2() {
		super.m_Icon_new3();
		return this;
	}
	public final int p_DoEnter() {
		super.p_DoEnter();
		p_UpdateScore();
		// The bar fades in on enter only when there are points to show.
		if(m_points>0) {
			m_node.p_GetMSlicedImage(40,true).p_FadeIn(0.25f,false);
		}
		return 0;
	}
	public final int p_DoExit() {
		super.p_DoExit();
		m_node.p_GetMSlicedImage(40,true).p_FadeOut(0.25f,false,false,0);
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_visibility) {
		c_Panel t_p = c_Panel.m_AddMImagePanel(t_parent,4.0f,5.0f,72.0f,72.0f,746,40,"button_extrawords",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_p2 = c_Panel.m_AddMSlicedImagePanel(t_p,20.0f,0.0f,72.0f,72.0f,30,40,"button_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.0f,0.5f).p_LocalZ(-1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_p2,0.0f,0.0f,72.0f,72.0f,30,40,"","num",30.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		return t_p;
	}
	public final int p_OnGrabNode(c_BaseNode t_cn) {
		t_cn.p_GetMLabel(40,true).p_AutoWidth2(true);
		p_UpdateScore();
		return 0;
	}
	public final int p_UpdateScore() {
		if(!p_Active()) {
			return 0;
		}
		c_BaseNode t_n = p_Node();
		if(t_n!=null) {
			// For example, item 13 = 50 with m_pending = 20 shows "30". With 20 and 20 the result
			// is 0, so the bar fades out.
			m_points=c_AppData.m_GetItem(13)-m_pending;
			if(m_points>0) {
				c_LabelNode t_lbl = t_n.p_GetMLabel(40,true);
				t_lbl.p_Text2(String.valueOf(m_points));
				t_lbl.p_Width();
				// Stretch the bar to fit the score label
				c_SlicedImageNode t_bar = t_n.p_GetMSlicedImage(40,true);
				// The width is the label width plus 1.2 times the bar panel's layout width. For
				// example, a label 40 wide and a 72 panel give 40 + 86.4 = 126.4.
				t_bar.p_Width2(t_lbl.p_Width()+t_bar.p_ManagedPanel2().p_Width()*1.2f);
				if(!t_bar.p_Visible2()) {
					t_bar.p_FadeIn(0.25f,false);
				}
				// The label centre sits at half the bar width plus 0.15 of the panel width, e.g.
				// 63.2 + 10.8 = 74.
				t_lbl.p_SetPosition(t_bar.p_Width()*0.5f+t_bar.p_ManagedPanel2().p_Width()*0.15f,t_bar.p_Height()*0.5f);
			} else {
				c_SlicedImageNode t_bar = t_n.p_GetMSlicedImage(40,true);
				t_bar.p_FadeOut(0.25f,false,false,0);
			}
		}
		return 0;
	}
	public final int p_OnResize() {
		p_UpdateScore();
		return 0;
	}
	public final int p_HandleEvent(int t_eventCode,c_EventData t_data,c_EventData t_event,c_EventData t_buttonNode) {
		// Only notifications about item 13 trigger a refresh.
		if(t_eventCode==10005 && t_data.p_GetInt3()==13) {
			p_UpdateScore();
		}
		return 0;
	}
}
