/*
 * Pops up a list of the game's object names so the user can pick one as the string value of
 * m_info. The constructor sizes the panels to the name count, fills and scrolls the list, keeps
 * the dialog's bottom on screen and shows it as a foreground scene. Tapping an item stores its
 * name and refreshes m_scene's lists; any other action, going back or a resize closes the dialog.
 */
package com.solvelix.wordvistas;

class c_LinkSelectDialog extends c_Scene
{
	String[] m_linkStrings = bb_std_lang.emptyStringArray;
	c_EditGameData m_info;
	c_SceneEditData m_scene;
	public final c_LinkSelectDialog m_LinkSelectDialog_new(c_EditGameData t_gameInfo,c_EditGameData t_info,c_SceneEditData t_scene,float t_x,float t_y)
	{
		super.m_Scene_new("enum select dialog");
		m_linkStrings = t_gameInfo.p_GetObjectNames(true);
		this.m_info = t_info;
		this.m_scene = t_scene;
		p_SetupPanels();
		p_AutoGenScene();
		c_ListNode t_listNode = p_GetMList(200, true);
		// Adds one item of tag 201 per name; their content is filled later through
		// p_ListSetupItem.
		t_listNode.p_InsertMItems(201, bb_std_lang.length(m_linkStrings), -1);
		t_listNode.p_Reload(false);
		// t_found ends as the index of the first name equal to the current value; with no match
		// the list is not scrolled.
		int t_found = 0;
		String[] t_2 = m_linkStrings;
		int t_3 = 0;
		while (t_3 < bb_std_lang.length(t_2)) {
			String t_s = t_2[t_3];
			t_3 += 1;
			if (t_s.compareTo(t_info.p_StringVal2()) == 0) {
				t_listNode.p_ScrollToItem(t_found, true, 0.5f, 0.6f);
				break;
			}
			t_found += 1;
		}
		float t_mid = p_GetMNode(100, true).p_Height();
		// Only the bottom edge is kept in view: a 328-high panel at y=800 in a 960-high scene
		// moves up to y=632.
		if (t_y + t_mid > p_SceneNode().p_Height()) {
			t_y = p_SceneNode().p_Height() - t_mid;
		}
		p_GetMNode(100, true).p_SetPosition(t_x, t_y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_LinkSelectDialog m_LinkSelectDialog_new2()
	{
		super.m_Scene_new("");
		return this;
	}
	public final int p_ListSetupItem(c_ItemNode t_item,int t_itemID,int t_listID,boolean t_selected)
	{
		c_LabelNode t_text = t_item.p_GetMLabel(201, false);
		// An empty name is shown as "none", but the raw empty string is still what gets stored on
		// the item.
		t_text.p_Text2(bb_enif.g_EnIf(m_linkStrings[t_itemID].compareTo("") == 0, "none", m_linkStrings[t_itemID]));
		t_item.p_UserString2(m_linkStrings[t_itemID]);
		// The current value gets its glow image; every other row uses color 0 with shadow 4.
		if (m_linkStrings[t_itemID].compareTo(m_info.p_StringVal2()) == 0) {
			t_item.p_GetMImage(201, false).p_Visible(true);
		} else {
			t_text.p_Color2(0);
			t_text.p_Shadow2(4);
		}
		return 0;
	}
	public final boolean p_OnBack()
	{
		// Turning touch off first makes closing happen once; later calls return false and do
		// nothing.
		if (p_GetTouchable()) {
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this, true);
			return true;
		} else {
			return false;
		}
	}
	public final int p_OnNodeAction(int t_tag,c_EventData t_triggerData,c_EventData t_value)
	{
		// Only item taps (tag 201) change the value; the full-screen button panel (tag 10) and
		// other tags close the dialog unchanged.
		if (t_tag != 201) {
			p_OnBack();
			return 0;
		}
		this.m_info.p_StringVal(t_value.p_GetString3());
		this.m_scene.p_RefreshLists();
		p_OnBack();
		return 0;
	}
	public final int p_OnResize()
	{
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels()
	{
		// More than 12 names caps the visible rows at 12 with a 328-high panel (12*26+16);
		// otherwise the height is rows*26+4, e.g. 5 names give 134.
		int t_h = bb_std_lang.length(this.m_linkStrings);
		float t_sbarH=0.0f;
		if (t_h > 12) {
			t_h = 12;
			t_sbarH = (float)(328);
		} else {
			t_sbarH = (float)(t_h * 26 + 4);
		}
		c_Panel t_rt = p_PortraitPanel();
		c_Panel.m_AddMButtonPanel(t_rt, 0.0f, 0.0f, (float)(640), (float)(960), 0, 10, "", "", false, 0.0f, false);
		c_Panel t_info = c_Panel.m_AddMNodePanel(t_rt, 0.0f, 0.0f, (float)(194), t_sbarH, 96, 100);
		c_Panel.m_AddMSlicedImagePanel(t_info, 0.0f, 0.0f, (float)(194), t_sbarH, 96, 100, "editor/button_grey", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel t_panel1 = c_Panel.m_AddMListPanel(t_info, 1.0f, 1.0f, (float)(194 - 2), (float)(t_h * 26 + 6 * 2), 0, 200, false);
		c_Panel t_item = c_Panel.m_AddMItemPanel(t_panel1, 0.0f, 0.0f, (float)(194 - 2), 26.0f, 0, 201);
		c_Panel.m_AddMImagePanel(t_item, 0.0f, 1.0f, (float)(194 - 2), 24.0f, 0, 201, "editor/input_glow", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Visible(false);
		// The label color works out to 0x40FFFF.
		c_Panel.m_AddMLabelPanel(t_item, 0.0f, 1.0f, (float)(194 - 2), 24.0f, 0, 201, "", "txt", 24.0f, 0x40 << 16 | 0xff << 8 | 0xff, 0, 0, false, false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
