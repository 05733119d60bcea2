/*
 * Shows a cross-promotion button for another app and keeps it unavailable once that app is found
 * installed. A tap opens a dialog and sends analytics for the chosen creative. On delayed
 * activation it picks one of three creative images at random by weight and remembers the pick for
 * the tap.
 */
package com.solvelix.wordvistas;

class c_WordChumsAdIcon extends c_Icon
{
	/**
	 * Once set, nothing in this class clears it, so the icon is not offered again.
	 */
	boolean m_disabled = false;
	/**
	 * Creative number 1 to 3 chosen in p_OnActive; 0 until then.
	 */
	int m_creative = 0;
	public final c_WordChumsAdIcon m_WordChumsAdIcon_new(c_IconScene t_iconScene){
		super.m_Icon_new2(t_iconScene,128,"wordchums");
		p_InOutMode2(2);
		p_Tag2(70);
		p_Available2(false);
		p_OnResume();
		return this;
	}
	public final c_WordChumsAdIcon m_WordChumsAdIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	@Override
	public final int p_DoExit(){
		c_BaseNode t_node=p_Node();
		if(t_node!=null){
			t_node.p_RemoveExactActionType(512);
			t_node.p_ExitLeft(0.3f,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	@Override
	public final boolean p_DoShowAvailableCheck(){
		boolean t_adReady=c_AppData.m_GetWcShow();
		// Offering the icon also clears the stored tapped flag.
		if(!m_disabled && t_adReady){
			c_AppData.m_SetWcAdTapped(false);
			p_Available2(true);
			return true;
		}
		p_Available2(false);
		return false;
	}
	@Override
	public final int p_OnActive(boolean t_delay){
		if(t_delay && p_Node()!=null){
			c_ButtonNode t_idleIcon=bb_std_lang.as(c_ButtonNode.class,p_Node());
			int[] t_idleCrossPromo=new int[]{33,33,33};
			int t_total=0;
			int t_pick=-1;
			// The first loop leaves t_pick at the last non-zero weight as a fallback for the
			// weighted pick below.
			for(int t_idx=0;t_idx<3;t_idx=t_idx+1){
				if(t_idleCrossPromo[t_idx]!=0){
					t_total+=t_idleCrossPromo[t_idx];
					t_pick=t_idx+1;
				}
			}
			if(t_total>0){
				// Weights of 33 each total 99; r 40 passes 33 but falls below 66, picking creative
				// 2.
				int t_r=(int)(bb_random.g_Rnd3((float)(t_total)));
				int t_weight=0;
				for(int t_idx2=0;t_idx2<3;t_idx2=t_idx2+1){
					t_weight+=t_idleCrossPromo[t_idx2];
					if(t_idleCrossPromo[t_idx2]>0 && t_r<t_weight){
						t_pick=t_idx2+1;
						break;
					}
				}
			}
			// With no non-zero weight, t_pick stays -1 and the icon is disabled.
			if(t_pick>0){
				t_idleIcon.p_ImageName2("wordchums_crosspromo"+String.valueOf(t_pick));
				m_creative=t_pick;
			}else{
				p_Available2(false);
				m_disabled=true;
			}
		}
		return 0;
	}
	@Override
	public final c_Panel p_OnAddPanels(c_Panel t_root,boolean t_active){
		c_Panel t_window=null;
		t_window=c_Panel.m_AddMButtonPanel(t_root,10.0f,4.0f,110.0f,110.0f,746,70,"wordchums_crosspromo1","button_1",true,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		return t_window;
	}
	@Override
	public final int p_OnNodeAction(int t_tag,c_EventData t_event,c_EventData t_touchEvent){
		if(t_tag==70){
			p_Available2(false);
			c_AppData.m_SetWcAdTapped(true);
			c_AppAnalytics.m_OnCrossPromo("tap",m_creative,"","");
			(new c_SceneWordChumsDialog()).m_SceneWordChumsDialog_new(m_creative);
		}
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(c_AppData.m_GetWcInstalled()){
			m_disabled=true;
			p_Available2(false);
		}else{
			if(p_WordChumsInstalled()){
				c_AppData.m_SetWcInstalled(true);
				m_disabled=true;
				p_Available2(false);
			}
		}
		return 0;
	}
	public final boolean p_WordChumsInstalled(){
		return c_Util.m_AppExists("com.solvelix.wordchums");
	}
}
