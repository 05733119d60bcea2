/*
 * A foreground popup that lists the edit data's enum value names as buttons. Picking one stores
 * that name as the enum value, refreshes the scene's lists and closes the popup. The constructor
 * copies the names, builds panels, generates the scene, clamps the list's Y so it fits the scene
 * height, then registers as a foreground scene. Ids below 101 close it without a change, and a
 * resize also closes it.
 */
package com.solvelix.wordvistas;

class c_EnumSelectDialog extends c_Scene{
	String[] m_enumStrings=new String[0];
	c_EditGameData m_info=null;
	c_SceneEditData m_scene=null;
	public c_EnumSelectDialog(){
	}
	public final c_EnumSelectDialog m_EnumSelectDialog_new(c_EditGameData t_info,c_SceneEditData t_scene,float t_x,float t_y){
		super.m_Scene_new("enum select dialog");
		c_EnStack129 t_enums=t_info.p_EnumData();
		// Names are stored in enumeration order, so index i matches button id 101+i.
		m_enumStrings=new String[t_enums.p_Length()];
		int t_index=0;
		c_EnStackEnumerator28 t_iter=t_enums.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_MetaValue t_enumItem=t_iter.p_NextObject();
			m_enumStrings[t_index]=t_enumItem.p_Name();
			t_index+=1;
		}
		m_info=t_info;
		m_scene=t_scene;
		p_SetupPanels();
		p_AutoGenScene();
		float t_dlgHeight=p_GetMNode(100,true).p_Height();
		// Example: scene height 960, list height 311 and requested Y 800 give Y 649.
		if(t_y+t_dlgHeight>p_SceneNode().p_Height()){
			t_y=p_SceneNode().p_Height()-t_dlgHeight;
		}
		p_GetMNode(100,true).p_SetPosition(t_x,t_y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data1,c_EventData t_data2){
		if(t_id<101){
			p_OnBack();
			return 0;
		}
		// Button id 101+i selects m_enumStrings[i].
		int t_index=t_id-101;
		m_info.p_EnumVal2(m_enumStrings[t_index]);
		m_scene.p_RefreshLists();
		p_OnBack();
		return 0;
	}
	public final c_EnumSelectDialog m_EnumSelectDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	public final boolean p_OnBack(){
		// The touchable flag keeps the scene from being removed twice; a second call returns
		// false.
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	public final int p_OnResize(){
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels(){
		int t_numE=bb_std_lang.length(m_enumStrings);
		c_Panel t_portPanel=p_PortraitPanel();
		int t_mnodePanel=10;
		float t_x=0.0f;
		float t_y=0.0f;
		c_Panel t_parentPanel=c_Panel.m_AddMButtonPanel(t_portPanel,t_x,t_y,640.0f,960.0f,0,t_mnodePanel,"","",false,0.0f,false);
		c_Panel t_elementPanel=null;
		int t_elementID=100;
		float t_width=194.0f;
		// Each row takes 31 units (30 high plus a 1 gap), plus a top border of 1, so 10 entries
		// give 311.
		float t_height=(float)(t_numE*31+1);
		float t_x2=0.0f;
		float t_y2=0.0f;
		t_elementPanel=c_Panel.m_AddMNodePanel(t_parentPanel,t_x2,t_y2,t_width,t_height,96,t_elementID);
		c_Panel t_borderPanel=t_elementPanel;
		c_Panel.m_AddMSlicedImagePanel(t_borderPanel,0.0f,0.0f,194.0f,(float)(t_numE*31+1),96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		String t_curVal=m_info.p_EnumVal();
		float t_y3=1.0f;
		for(int t_i=0;t_i<t_numE;t_i=t_i+1){
			int t_mtnbID=t_i+101;
			c_Panel t_parentPanel2=c_Panel.m_AddMButtonPanel(t_elementPanel,1.0f,t_y3,192.0f,30.0f,0,t_mtnbID,"","",false,0.0f,false);
			String t_txt="";
			int t_color=0;
			int t_align=0;
			// The current value gets a glow image, colour 4259839 and align 0; other entries use
			// colour 0 and align 4.
			if(m_enumStrings[t_i].compareTo(t_curVal)==0){
				c_Panel.m_AddMImagePanel(t_parentPanel2,0.0f,0.0f,192.0f,30.0f,0,t_mtnbID,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
				t_txt=m_enumStrings[t_i];
				t_color=4259839;
				t_align=0;
			}else{
				t_txt=m_enumStrings[t_i];
				t_color=0;
				t_align=4;
			}
			c_Panel.m_AddMLabelPanel(t_parentPanel2,0.0f,0.0f,192.0f,30.0f,30,t_mtnbID,t_txt,"txt",20.0f,t_color,t_align,0,false,false);
			t_y3+=31.0f;
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
}
