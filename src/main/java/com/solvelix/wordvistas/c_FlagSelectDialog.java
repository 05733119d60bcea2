/*
 * Popup scene that lists the flag names from the edit data as toggle rows. The constructor copies
 * the names, builds the panels, paints each row's state, keeps the popup inside the scene and
 * pushes it as a foreground scene. Tapping a row toggles that flag and repaints; tapping the
 * backdrop, going back or resizing refreshes the editor's lists and closes the popup.
 */
package com.solvelix.wordvistas;

class c_FlagSelectDialog extends c_Scene{
	String[] m_flagStrings=bb_std_lang.emptyStringArray;
	c_EditGameData m_info=null;
	c_SceneEditData m_scene=null;
	public final c_FlagSelectDialog m_FlagSelectDialog_new(c_EditGameData p_info,c_SceneEditData p_scene,float p_x,float p_y){
		super.m_Scene_new("flag select dialog");
		c_EnStack129 t_flags=p_info.p_FlagData();
		// Names are stored in enumeration order, and index i is bound to node id 101+i in every
		// method below.
		m_flagStrings=bb_std_lang.resize(m_flagStrings,t_flags.p_Length());
		c_EnStackEnumerator28 t_=t_flags.p_ObjectEnumerator();
		int t_i=0;
		while(t_.p_HasNext()){
			c_MetaValue t_value=t_.p_NextObject();
			m_flagStrings[t_i]=t_value.p_Name();
			t_i+=1;
		}
		m_info=p_info;
		m_scene=p_scene;
		p_SetupPanels();
		p_AutoGenScene();
		p_UpdateButtons();
		c_BaseNode t_node=p_GetMNode(100,true);
		float t_height=t_node.p_Height();
		// Keep the popup inside the scene vertically
		if(p_y+t_height>p_SceneNode().p_Height()){
			p_y=p_SceneNode().p_Height()-t_height;
		}
		p_GetMNode(100,true).p_SetPosition(p_x,p_y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_FlagSelectDialog m_FlagSelectDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	@Override
	public final int p_OnResize(){
		p_OnBack();
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		// Touchable acts as a guard against closing twice: it is switched off before the scene is
		// removed.
		if(p_GetTouchable()){
			m_scene.p_RefreshLists();
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	public final int p_SetupPanels(){
		int t_numEntries=bb_std_lang.length(m_flagStrings);
		c_Panel t_root=p_PortraitPanel();
		float t_y=0.0f;
		// A full-screen button with id 10 sits behind the popup and catches taps outside it.
		c_Panel.m_AddMButtonPanel(t_root,0.0f,t_y,640.0f,960.0f,0,10,"","",false,0.0f,false);
		// Each row is 192 wide plus a 2-pixel frame, and 31 high including a 1-pixel gap; three
		// flags give a popup 3*31+1 = 94 high.
		float t_w=192.0f+2.0f;
		float t_h=30.0f+1.0f;
		// The popup container gets id 100, which the constructor uses to measure and place it.
		c_Panel t_popupPanel=c_Panel.m_AddMNodePanel(t_root,0.0f,t_y,t_w,((float)(t_numEntries))*t_h+1.0f,96,100);
		c_Panel.m_AddMSlicedImagePanel(t_popupPanel,0.0f,0.0f,t_w,((float)(t_numEntries))*t_h+1.0f,96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		float t_listY=0.0f+1.0f;
		for(int t_i=0;t_i<t_numEntries;t_i=t_i+1){
			c_Panel t_panel=c_Panel.m_AddMButtonPanel(t_popupPanel,0.0f+1.0f,t_listY,192.0f,30.0f,0,101+t_i,"","",false,0.0f,false);
			c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,192.0f,30.0f,0,101+t_i,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
			c_Panel.m_AddMLabelPanel(t_panel,0.0f,0.0f,192.0f,30.0f,30,101+t_i,m_flagStrings[t_i],"txt",20.0f,16777215,0,0,false,false);
			t_listY+=t_h;
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateButtons(){
		for(int t_i=0;t_i<bb_std_lang.length(m_flagStrings);t_i=t_i+1){
			// A set flag shows its glow image and a colored label without shadow; a cleared flag
			// hides the glow and uses color 0 with shadow 4.
			if(m_info.p_IsFlagSet(m_flagStrings[t_i])){
				p_GetMImage(101+t_i,true).p_Visible(true);
				p_GetMLabel(101+t_i,true).p_Color2(4259839);
				p_GetMLabel(101+t_i,true).p_Shadow2(0);
			}else{
				p_GetMImage(101+t_i,true).p_Visible(false);
				p_GetMLabel(101+t_i,true).p_Color2(0);
				p_GetMLabel(101+t_i,true).p_Shadow2(4);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnNodeAction(int p_id,c_EventData p_arg0,c_EventData p_arg1){
		// Any id below 101 (the backdrop is 10) closes; ids from 101 map to flag index id-101.
		if(p_id<101){
			p_OnBack();
		}else{
			m_info.p_ToggleFlag(m_flagStrings[p_id-101]);
			p_UpdateButtons();
		}
		return 0;
	}
}
