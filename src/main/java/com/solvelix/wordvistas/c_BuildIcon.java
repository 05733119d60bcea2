/*
 * Icon named "build" (in/out mode 1, tag 5) whose panels are a hidden node panel holding one
 * "Build 272" label.
 */
package com.solvelix.wordvistas;

class c_BuildIcon extends c_Icon
{
	@Override public final c_Panel p_OnAddPanels(c_Panel t_topPanel,boolean t_firstTime){
		c_Panel t_=c_Panel.m_AddMNodePanel(t_topPanel,0.0f,0.0f,640.0f,125.0f,1860,5).p_Visible(false);
		// t_ now points at the label, so the label is returned rather than its hidden container.
		t_=c_Panel.m_AddMLabelPanel(t_,5.0f,5.0f,80.0f,24.0f,124,5,"Build 272","txt",24.0f,16777215,1,0,false,false);
		return t_;
	}
	public final c_BuildIcon m_BuildIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,1,"build");
		p_InOutMode2(1);
		p_Tag2(5);
		return this;
	}
	public final c_BuildIcon m_BuildIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
}
