/*
 * Builds and drives a piggy bank button icon whose coin count and "full" state come from
 * c_PiggyBank. p_OnAddPanels lays out a hidden default container holding the button, back and
 * front images, a banner label, a "FULL" badge and an empty node, plus a win-screen container
 * copied from it by template. p_ApplyCorrectPanel applies one of the two containers, chosen by the
 * flag that p_SetToWinScreenPosition sets. p_UpdateDisplay refreshes the label and images on enter
 * and on event 10072, unless p_SuspendChanges(true) is in effect. Availability follows
 * c_PiggyBank.m_IsActive each update, unless p_SetForceHide(true) has frozen it.
 */
package com.solvelix.wordvistas;

class c_PiggyBankIcon extends c_Icon{
	int m_clickableTag = 0;
	c_Panel m_defaultContainer = null;
	c_Panel m_winScreenContainer = null;
	boolean m_forceHide = false;
	boolean m_suspendChanges = false;
	boolean m_useWinScreen = false;
	public c_PiggyBankIcon m_PiggyBankIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene, 16384, "piggybank");
		p_InOutMode2(3);
		p_Tag2(170);
		// The front image uses the tag one above the icon tag, so with tag 170 it is 171;
		// p_OnNodeAction reacts only to the button's own tag.
		m_clickableTag = m_tag + 1;
		p_Available2(c_PiggyBank.m_IsActive());
		p_WatchEvent(10072);
		return this;
	}
	public c_PiggyBankIcon m_PiggyBankIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	/**
	 * Stacks the front image, banner, label and badge on consecutive global Z values, so 50 gives
	 * 50, 51, 52 and 53; p_ResetZOrder puts all four back at 10.
	 */
	public int p_AdjustZOrder(int t_zorder){
		p_Node().p_GetMImage(m_clickableTag, true).p_GlobalZ(t_zorder);
		p_Node().p_GetMSlicedImage(15, true).p_GlobalZ(t_zorder + 1);
		p_Node().p_GetMLabel(16, true).p_GlobalZ(t_zorder + 2);
		p_Node().p_GetMImage(20, true).p_GlobalZ(t_zorder + 3);
		return 0;
	}
	public float p_ApplyCorrectPanel(){
		if(c_AppData.m_GetItem(70)!=0){
			c_AppData.m_Player2().p_GetSetUnlocked();
		}
		// The win-screen flag only takes effect here, so p_SetToWinScreenPosition must be called
		// before this runs (for example before p_DoEnter).
		c_Panel t_panel = (m_useWinScreen?m_winScreenContainer:m_defaultContainer);
		m_node.p_ApplyMPanel(t_panel, 0.0f, 0.0f);
		return 0.0f;
	}
	public int p_DoEnter(){
		// The panel is applied before the base enter logic and the fade-in, so the button fades in
		// at its final position.
		p_ApplyCorrectPanel();
		super.p_DoEnter();
		m_node.p_GetMButton(m_tag, true).p_FadeIn(0.25f, false);
		if(!m_suspendChanges){
			p_UpdateDisplay(-1, 0.0f, false);
		}
		return 0;
	}
	public int p_DoExit(){
		super.p_DoExit();
		m_node.p_GetMButton(m_tag, true).p_FadeOut(0.25f, false, false, 0);
		return 0;
	}
	public int p_DrawBanner(c_Panel t_panel){
		// The banner (tag 15) and its label (tag 16) start with "0000", which p_UpdateDisplay
		// overwrites with the coin count.
		c_Panel.m_AddMSlicedImagePanel(t_panel, 0.0f, -5.0f, 96.0f, 25.0f, 28, 15, "set_banner", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Color2(48878).p_Anchor(0.5f, 0.5f).p_LocalZ(10);
		c_Panel.m_AddMLabelPanel(t_panel, 0.0f, -4.5f, 96.0f, 25.0f, 28, 16, "0000", "hdr", 20.0f, 16777215, 0, 0, true, false).p_Anchor(0.5f, 0.5f).p_LocalZ(11);
		return 0;
	}
	public int p_DrawCoinTarget(c_Panel t_panel){
		c_Panel.m_AddMNodePanel(t_panel, 0.0f, 0.0f, 108.0f, 108.0f, 30, 31);
		return 0;
	}
	public int p_DrawIcon(c_Panel t_panel){
		c_Panel.m_AddMImagePanel(t_panel, 0.0f, 0.0f, 108.0f, 108.0f, 126, m_tag, "button_piggybank_back", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f).p_LocalZ(1);
		c_Panel.m_AddMImagePanel(t_panel, 0.0f, 0.0f, 108.0f, 108.0f, 126, m_clickableTag, "button_piggybank_front", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f).p_LocalZ(3);
		return 0;
	}
	public int p_DrawStoreBadge(c_Panel t_panel){
		// The badge (tag 20) starts hidden; p_UpdateDisplay shows it only while the bank counts as
		// full.
		c_Panel t_pb = c_Panel.m_AddMImagePanel(t_panel, -10.0f, -10.0f, 45.0f, 45.0f, 114, 20, "store_badge2", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f).p_Rotation(-10.0f).p_LocalZ(12).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_pb, 0.0f, 0.0f, 45.0f, 45.0f, 30, 20, "FULL", "hdr", 16.0f, 16777215, 0, 0, true, false).p_Anchor(0.5f, 0.5f);
		return 0;
	}
	public int p_HandleEvent(int t_eventId,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_eventId==10072 && !m_suspendChanges){
			p_UpdateDisplay(-1, 0.0f, false);
		}
		return 0;
	}
	public c_Panel p_OnAddPanels(c_Panel t_panel,boolean t_landscape){
		// The container, the button and the back image all carry m_tag; p_GetMButton(m_tag) picks
		// the button among them.
		m_defaultContainer = c_Panel.m_AddMNodePanel(t_panel, 22.0f, 215.0f, 108.0f, 108.0f, 114, m_tag).p_Anchor(0.5f, 0.5f).p_Visible(false);
		c_Panel t_pb = c_Panel.m_AddMButtonPanel(m_defaultContainer, 0.0f, 0.0f, 108.0f, 108.0f, 30, m_tag, "", "click", false, 0.0f, false).p_Anchor(0.5f, 0.5f);
		p_DrawIcon(t_pb);
		p_DrawBanner(t_pb);
		p_DrawStoreBadge(t_pb);
		p_DrawCoinTarget(t_pb);
		// The win-screen container has the same size and position, with tag 26, and takes its
		// contents from the default container through the template.
		m_winScreenContainer = t_panel.p_AddPanel3(22.0f, 215.0f, 108.0f, 108.0f, 114, 26, null).p_Anchor(0.5f, 0.5f).p_AddTemplate(m_defaultContainer, true).p_Visible(false);
		return t_pb;
	}
	public int p_OnGrabNode(c_BaseNode t_n){
		return 0;
	}
	public int p_OnNodeAction(int t_tag,c_EventData t_data,c_EventData t_data2){
		if(t_tag==m_tag){
			p_Node().p_GetMButton(m_tag, true).p_Pulse(0.25f, 1.25f, 0);
			p_ResetZOrder();
			// While the dialog is already open, a click only raises event 10071, so a second
			// dialog is never stacked on top.
			if(c_ScenePiggyBankDialog.m_IsOpen()){
				c_EventManager.m_CallEvent(10071, null, null, null);
			}else{
				c_EventManager.m_CallEvent(10070, null, null, null);
				new c_ScenePiggyBankDialog().m_ScenePiggyBankDialog_new("");
				m_node.p_GetMButton(m_tag, true).p_Pulse(0.25f, 1.25f, 0);
				c_SoundManager.m_PlaySound2("click", 0, 1.0f, 0, false, false);
			}
		}
		return 0;
	}
	public int p_OnUpdate2(float t_delta){
		if(m_forceHide){
			return 0;
		}
		// Keeps availability in step with c_PiggyBank in both directions, calling p_Available2
		// only when the state actually differs.
		if(!p_Available() && c_PiggyBank.m_IsActive()){
			p_Available2(true);
		}else if(p_Available() && !c_PiggyBank.m_IsActive()){
			p_Available2(false);
		}
		return 0;
	}
	public int p_ResetZOrder(){
		p_Node().p_GetMImage(m_clickableTag, true).p_GlobalZ(10);
		p_Node().p_GetMSlicedImage(15, true).p_GlobalZ(10);
		p_Node().p_GetMLabel(16, true).p_GlobalZ(10);
		p_Node().p_GetMImage(20, true).p_GlobalZ(10);
		return 0;
	}
	public int p_SetForceHide(boolean t_newValue){
		if(t_newValue){
			p_Available2(false);
			m_forceHide = true;
		}else{
			// Clearing the force-hide restores availability from c_PiggyBank right away, instead
			// of waiting for the next update.
			p_Available2(c_PiggyBank.m_IsActive());
			m_forceHide = false;
		}
		return 0;
	}
	public int p_SetToWinScreenPosition(boolean t_useWinScreen){
		m_useWinScreen = t_useWinScreen;
		return 0;
	}
	public int p_ShowParticles(){
		c_ImageNode t_i = p_Node().p_GetMImage(m_tag, true);
		// The particle effect is centred on the back image and fades out after a delay of 3.5
		// seconds.
		c_ParticleNode.m_CreateParticleNode2(t_i, 0, t_i.p_Width() / 2.0f, t_i.p_Height() / 2.0f, "wsfx_piggybank1", 1.2f, 1.2f).p_FadeOut(0.25f, false, false, 0).p_Delayed(3.5f);
		return 0;
	}
	public int p_SuspendChanges(boolean t_newValue){
		m_suspendChanges = t_newValue;
		return 0;
	}
	/**
	 * A t_edit of -1 shows the live coin count and full state; any other value shows that count,
	 * and full is derived from it, so 50 with a maximum of 50 counts as full. t_skipFullDisplay
	 * keeps the normal image and hides the badge even when full.
	 */
	public int p_UpdateDisplay(int t_edit,float t_animTime,boolean t_skipFullDisplay){
		if(!c_PiggyBank.m_IsActive()){
			return 0;
		}
		boolean t_full = c_PiggyBank.m_IsFull();
		int t_pc = c_PiggyBank.m_GetNumCoins();
		if(t_edit>-1){
			t_full = (t_edit>=c_PiggyBank.m_GetMaxCoins());
		}else{
			t_edit = t_pc;
		}
		c_ImageNode t_i = p_Node().p_GetMImage(m_tag, true);
		// With 12 coins the label becomes "12¢", applied after t_animTime.
		m_node.p_GetMLabel(16, true).p_SetTextWithDelay(String.valueOf(t_edit) + "\u00a2", t_animTime);
		if(t_full && !t_skipFullDisplay){
			t_i.p_ImageName2("button_piggybank_full");
			m_node.p_GetMImage(20, true).p_Visible(true);
		}else{
			t_i.p_ImageName2("button_piggybank_back");
			m_node.p_GetMImage(20, true).p_Visible(false);
		}
		return 0;
	}
}
