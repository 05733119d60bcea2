/*
 * Floating editor dialog for picking an RGB color with three sliders and applying it to an
 * edit-data entry. It reads the entry's int value and splits it into channels for the sliders.
 * Whenever a slider reports, it rebuilds m_color and tints the Select button with it as a preview.
 * Select writes the color back and refreshes the scene's lists; an outside tap, back or a resize
 * closes the dialog without saving.
 */
package com.solvelix.wordvistas;

class c_ColorSelectDialog extends c_Scene
{
	c_EditGameData m_info;
	c_SceneEditData m_scene;
	/**
	 * Packed preview color, rebuilt from the m_r, m_g and m_b slider values.
	 */
	int m_color;
	int m_r;
	int m_g;
	int m_b;
	
	public c_ColorSelectDialog(){
		super();
		m_info = null;
		m_scene = null;
		m_color = 0;
		m_r = 0;
		m_g = 0;
		m_b = 0;
	}
	public final c_ColorSelectDialog m_ColorSelectDialog_new(c_EditGameData t_info,c_SceneEditData t_scene,float t_x,float t_y)
	{
		super.m_Scene_new("color select dialog");
		this.m_info = t_info;
		this.m_scene = t_scene;
		m_color = m_info.p_IntVal2();
		m_r = (int)c_ColorRGB.m_R(m_color);
		m_g = (int)c_ColorRGB.m_G(m_color);
		m_b = (int)c_ColorRGB.m_B(m_color);
		p_SetupPanels();
		p_AutoGenScene();
		// Slider tags: 110 is red, 112 is green, and 111 is blue.
		p_GetMSlider(110,true).p_SetColors(16711680,3426654);
		p_GetMSlider(112,true).p_SetColors(65280,3426654);
		p_GetMSlider(111,true).p_SetColors(255,3426654);
		p_GetMSlider(110,true).p_SetMinMaxVal(0.0f,255.0f,false);
		p_GetMSlider(112,true).p_SetMinMaxVal(0.0f,255.0f,false);
		p_GetMSlider(111,true).p_SetMinMaxVal(0.0f,255.0f,false);
		p_GetMSlider(110,true).p_SetVal((float)m_r);
		p_GetMSlider(112,true).p_SetVal((float)m_g);
		p_GetMSlider(111,true).p_SetVal((float)m_b);
		p_GetMSlider(110,true).p_SetFill("editor/slider_fill_red");
		p_GetMSlider(112,true).p_SetFill("editor/slider_fill_green");
		p_GetMSlider(111,true).p_SetFill("editor/slider_fill_blue");
		p_GetMButton(120,true).p_Color2(m_color);
		// Tag 100 is the dialog node, placed at the caller's position.
		p_GetMNode(100,true).p_SetPosition(t_x,t_y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_ColorSelectDialog m_ColorSelectDialog_new2()
	{
		super.m_Scene_new("");
		return this;
	}
	@Override
	public final boolean p_OnBack()
	{
		// The touchable flag makes closing happen only once; later calls return false.
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action_id,c_EventData t_1,c_EventData t_2)
	{
		if(t_action_id==10){
			p_OnBack();
			return 0;
		}
		if(t_action_id==120){
			m_info.p_IntVal(m_color);
			m_scene.p_RefreshLists();
			p_OnBack();
			return 0;
		}
		// Sliders pass their value as a float in t_1, which is truncated to int.
		if(t_action_id==110){
			m_r = (int)t_1.p_GetFloat2();
		}
		if(t_action_id==112){
			m_g = (int)t_1.p_GetFloat2();
		}
		if(t_action_id==111){
			m_b = (int)t_1.p_GetFloat2();
		}
		// Also reached for any other action id, which simply rebuilds the same color.
		m_color = c_ColorRGB.m_Color(m_r,m_g,m_b);
		p_GetMButton(120,true).p_Color2(m_color);
		return 0;
	}
	@Override
	public final int p_OnResize()
	{
		// Any resize closes the dialog and discards the unsaved color.
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels()
	{
		c_Panel t_panels=p_PortraitPanel();
		// A full-screen button sits behind the dialog with action 10, so a tap outside the dialog
		// closes it.
		c_Panel.m_AddMButtonPanel(t_panels,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_panels,0.0f,0.0f,200.0f,124.0f,96,100);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,200.0f,124.0f,96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMSliderPanel(t_dialog,3.0f,2.0f,194.0f,28.0f,0,110,"editor/slider_field","editor/slider_knob_red",false);
		c_Panel.m_AddMSliderPanel(t_dialog,3.0f,32.0f,194.0f,28.0f,0,112,"editor/slider_field","editor/slider_knob_green",false);
		c_Panel.m_AddMSliderPanel(t_dialog,3.0f,62.0f,194.0f,28.0f,0,111,"editor/slider_field","editor/slider_knob_blue",false);
		c_Panel t_select=c_Panel.m_AddMButtonPanel(t_dialog,3.0f,92.0f,194.0f,28.0f,0,120,"editor/color_clicker_box","",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_select,0.0f,0.0f,194.0f,28.0f,10,120,"Select","txt",24.0f,0,4,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
