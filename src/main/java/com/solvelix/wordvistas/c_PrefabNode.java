package com.solvelix.wordvistas;

/**
 * A node whose size, and optionally position, follows an assigned c_Panel. p_ApplyMPanel animates
 * to the panel's rectangle, passes the matching sub-panels to the managed components, then asks
 * for a layout pass. p_HandleResize re-applies the stored panel, and p_Destroy releases it.
 */
class c_PrefabNode extends c_BaseNode{
	boolean m_usePanelPosition = false;
	c_Panel m_panel = null;
	public int p_ApplyMPanel(c_Panel t_assignedPanel,float t_time,float t_delay){
		if(t_assignedPanel==null){
			return 0;
		}
		// When the panel changes, each component's panel is looked up by id inside the new panel,
		// so a component moves to the sub-panel with the same id.
		boolean t_newPanel = m_panel!=t_assignedPanel;
		m_panel = t_assignedPanel;
		c_SizeAction.m_CreateSizeAction2(this, t_assignedPanel.p_Width(), t_assignedPanel.p_Height(), t_time, 3);
		if(m_usePanelPosition){
			c_MoveAction.m_CreateMoveAction2(this, t_assignedPanel.p_X(), t_assignedPanel.p_Y(), t_time, 3);
		}
		p_ActionsReadyUp(false);
		if(p_ManagedComponents()!=null){
			c_NodeEnumerator4 iter= p_ManagedComponents().p_ObjectEnumerator();
			while(iter.p_HasNext()){
				c_BaseNode t_component = iter.p_NextObject().p_Value();
				c_Panel t_panel = t_component.p_ManagedPanel2();
				if(t_panel!=null){
					if(t_newPanel){
						t_panel = t_assignedPanel.p_GetPanel(t_panel.p_PanelId(), false);
					}
					t_component.p_ApplyMPanel(t_panel, t_time, 0.0f);
				}else{
					// A component with no panel of its own is sized and moved to cover the whole
					// prefab rectangle.
					c_SizeAction.m_CreateSizeAction2(t_component, t_assignedPanel.p_Width(), t_assignedPanel.p_Height(), t_time, 3);
					c_MoveAction.m_CreateMoveAction2(t_component, t_assignedPanel.p_X(), t_assignedPanel.p_Y(), t_time, 3);
					t_component.p_ActionsReadyUp(false);
				}
			}
		}
		p_HandleLayout(0.25f);
		return 0;
	}
	public int p_Destroy(){
		if(!p_SafeToDestroy(true)){
			return 0;
		}
		// A laid-out prefab asks its parent to re-layout before it is removed, so its siblings can
		// close the gap.
		if(p_IsLayedOut() && p_Parent()!=null){
			p_Parent().p_SetNeedLayout(0.25f, false, true);
		}
		super.p_Destroy();
		m_panel = null;
		m_usePanelPosition = false;
		return 0;
	}
	public int p_HandleLayout(float t_delay){
		p_SetNeedLayout(t_delay, false, true);
		if(p_IsLayedOut() && p_Parent()!=null){
			p_Parent().p_SetNeedLayout(t_delay, false, true);
		}
		return 0;
	}
	public int p_HandleResize(){
		p_ApplyMPanel(m_panel, 0.0f, 0.0f);
		super.p_HandleResize();
		return 0;
	}
	public c_Panel p_LayoutPanel(){
		return m_panel;
	}
	public c_Panel p_PrefabPanel(){
		return m_panel;
	}
	public int p_PrefabPanel2(c_Panel t_panel){
		p_ApplyMPanel(t_panel, 0.0f, 0.0f);
		return 0;
	}
	public boolean p_UsePanelPosition(){
		return m_usePanelPosition;
	}
	public int p_UsePanelPosition2(boolean t_usePanelPosition){
		m_usePanelPosition = t_usePanelPosition;
		if(m_usePanelPosition){
			// m_panel must already be set; the node jumps to the panel position in zero time.
			c_MoveAction.m_CreateMoveAction2(this, m_panel.p_X(), m_panel.p_Y(), 0.0f, 1);
			p_ActionsReadyUp(false);
		}
		return 0;
	}
}
