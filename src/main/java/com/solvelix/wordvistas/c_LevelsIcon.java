/*
 * The levels icon adds one hidden button panel with tag 25 and widens that button's touch border.
 * When the button is tapped, it pulses and raises event 10028.
 */
package com.solvelix.wordvistas;

class c_LevelsIcon extends c_Icon{
	public c_LevelsIcon(){
	}
	final public c_LevelsIcon m_LevelsIcon_new(c_IconScene t_game){
		super.m_Icon_new2(t_game,1024,"levels");
		p_InOutMode2(1);
		p_Tag2(25);
		return this;
	}
	final public c_LevelsIcon m_LevelsIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	final public c_Panel p_OnAddPanels(c_Panel t_panel,boolean t_front){
		return c_Panel.m_AddMButtonPanel(t_panel,92.0f,5.0f,72.0f,72.0f,746,25,"button_levels","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
	}
	final public int p_OnGrabNode(c_BaseNode t_node){
		// The grabbed node must be a ButtonNode; both of its touch-border percentages are set to
		// 0.2.
		bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentX2(.2f);
		bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentY2(.2f);
		return 0;
	}
	final public int p_OnNodeAction(int t_tag,c_EventData t_a,c_EventData t_b){
		// Only tag 25, the tag given to both the icon and its button panel, triggers the pulse and
		// the event; other tags are ignored.
		if(t_tag==25){
			p_Node().p_Pulse(.25f,1.25f,0);
			c_EventManager.m_CallEvent(10028,null,null,null);
		}
		return 0;
	}
}
