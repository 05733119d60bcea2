/*
 * A scene that owns a root c_Icon and a stack of icon zones. Updates, node actions, resizes,
 * resumes, destroy and cleanup are passed to the root icon. Zones and then icons receive panels in
 * p_SetupIconPanels and scene nodes in p_AutoGenScene. A stack saves scene z orders so that nested
 * raises can be undone one at a time.
 */
package com.solvelix.wordvistas;

class c_IconScene extends c_Scene {
	c_Icon m_icons = null;
	boolean m_portraitOnly = false;
	int m_dynamicZonePanelId = 0;
	int m_dynamicIconPanelId = 0;
	c_EnStack91 m_iconZones = new c_EnStack91().m_EnStack_new();
	c_Stack39 m_zStack = (new c_Stack39()).m_Stack_new();

	public final c_IconScene m_IconScene_new(String name, boolean portraitOnly, int dynamicZonePanelId) {
		super.m_Scene_new(name);
		m_portraitOnly = portraitOnly;
		m_dynamicZonePanelId = dynamicZonePanelId;
		// Icon panel ids sit 100 above zone ids; for a zone id of 1000, icon ids start at 1100.
		m_dynamicIconPanelId = m_dynamicZonePanelId + 100;
		m_icons=(new c_Icon().m_Icon_new2(this, 0, "icon scene"));
		return this;
	}

	/**
	 * Leaves m_icons null, portraitOnly false and both panel ids at 0.
	 */
	public final c_IconScene m_IconScene_new2() {
		super.m_Scene_new("");
		return this;
	}

	public final int p_AddIconZone(c_IconZone zone) {
		m_iconZones.p_Push772(zone);
		return 0;
	}

	public final int p_AutoGenScene() {
		super.p_AutoGenScene();
		c_EnStackEnumerator13 IT = m_iconZones.p_ObjectEnumerator();
		while (IT.p_HasNext()) {
			c_IconZone Z = IT.p_NextObject();
			Z.p_GrabNode(p_SceneNode());
		}
		m_icons.p_SetupNodes(p_SceneNode());
		return 0;
	}

	public int p_Update(float dt) {
		m_icons.p_Update(dt);
		super.p_Update(dt);
		return 0;
	}

	public final int p_OnNodeAction(int action, c_EventData data0, c_EventData data1) {
		m_icons.p_DoNodeAction(action, data0, data1);
		return 0;
	}

	public final int p_OnResize() {
		m_icons.p_DoResize();
		return 0;
	}

	public final int p_OnResume() {
		m_icons.p_Resume();
		return 0;
	}

	public final int p_Destroy() {
		m_icons.p_Destroy();
		super.p_Destroy();
		return 0;
	}

	public final int p_DoCleanUp() {
		m_icons.p_CleanUp();
		return 0;
	}

	public final int p_DoHide(int tag, boolean immediate) {
		if (immediate) {
			m_icons.p_ExclusiveHide(tag);
		}
		return 0;
	}

	public final int p_DoResetZOrder() {
		if (!m_zStack.p_IsEmpty())
			super.p_SetSceneZOrder(m_zStack.p_Pop());
		return 0;
	}

	/**
	 * Saves the current order before changing it so that p_DoResetZOrder can restore it. Starting
	 * at 10, setting 50 and then 60 pushes 10 and 50. Two resets then give 50 and 10, and a reset
	 * on an empty stack does nothing.
	 */
	public final int p_DoSetZOrder(int zOrder) {
		m_zStack.p_Push11(super.p_GetSceneZOrder());
		super.p_SetSceneZOrder(zOrder);
		return 0;
	}

	public final int p_DoShow(int tag, boolean slide) {
		m_icons.p_Show(tag, slide);
		return 0;
	}

	/**
	 * Returns the current id and advances it by 10; starting at 1000, successive calls return
	 * 1000, 1010, 1020.
	 */
	public final int p_GetDynamicZoneTag() {
		int id = m_dynamicZonePanelId;
		m_dynamicZonePanelId += 10;
		return id;
	}
	
	public final c_Icon p_Icons() {
		return m_icons;
	}

	public final int p_SetupIconPanels() {
		c_EnStackEnumerator13 IT = m_iconZones.p_ObjectEnumerator();
		while (IT.p_HasNext()) {
			c_IconZone z = IT.p_NextObject();
			// Portrait-only scenes skip landscape panels. Portrait panels are always added, to
			// zones before icons.
			if (!m_portraitOnly)
				z.p_OnAddPanels(p_LandscapePanel(), false);
			z.p_OnAddPanels(p_PortraitPanel(), true);
		}
		if (!m_portraitOnly)
			m_icons.p_AddPanels(p_LandscapePanel(), false);
		m_icons.p_AddPanels(p_PortraitPanel(), true);
		return 0;
	}
}
