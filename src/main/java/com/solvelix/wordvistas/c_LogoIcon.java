/*
 * Title-logo icon with tag 60 that can skip its fade-in once and can move its image between a
 * large and a small layout panel.
 */
package com.solvelix.wordvistas;

class c_LogoIcon extends c_Icon
{
	boolean m_skipNextFadeIn;
	public final c_LogoIcon m_LogoIcon_new(c_IconScene t_scene)
	{
		m_Icon_new2(t_scene, 64, "logo");
		p_InOutMode2(1);
		p_Tag2(60);
		return this;
	}
	public final c_LogoIcon m_LogoIcon_new2()
	{
		super.m_Icon_new3();
		return this;
	}
	public final int p_DoEnter()
	{
		// With the flag set, the node is made fully visible at once and its running actions are
		// cancelled; clearing the flag limits this to the next entry only.
		if (this.m_skipNextFadeIn) {
			this.m_skipNextFadeIn = false;
			p_Node().p_Visible(true);
			p_Node().p_Alpha2(1.0f);
			p_Node().p_Opacity2(1.0f);
			p_Node().p_RemoveAllActions();
		} else {
			super.p_DoEnter();
		}
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_rt,boolean t_flat)
	{
		// The root panel starts hidden; image panel 60 holds the large layout and panel 61 only
		// gives the box used for the small layout.
		c_Panel t_info = c_Panel.m_AddMNodePanel(t_rt, 0.0f, 0.0f, (float)(640), (float)(960), 0, 60).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_info, 0.0f, -344.0f, 413.54f, 107.3f, 126, 60, "title01", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		t_info.p_AddPanel3(0.0f, 10.0f, 256.68f, 66.6f, 250, 61, null);
		return t_info;
	}
	public final int p_SetSmallLogo(boolean t_small,float t_textOffsetY)
	{
		c_BaseNode t_node = p_Node();
		if (t_node != null) {
			float t_textOffset = 0.0f;
			// The text offset is applied only while the icon is active; otherwise it stays 0.
			if (p_Active()) {
				t_textOffset = t_textOffsetY;
			}
			c_Panel t_panel = null;
			if (t_small) {
				t_panel = t_node.p_ManagedPanel2().p_GetPanel(61, true);
			} else {
				t_panel = t_node.p_ManagedPanel2().p_GetMImagePanel(60, true);
			}
			t_node.p_GetMImage(60, true).p_ApplyMPanel(t_panel, t_textOffset, 0.0f);
		}
		return 0;
	}
}
