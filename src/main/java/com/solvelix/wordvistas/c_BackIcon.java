/*
 * Back button icon. The constructor registers it with icon id 4, the name "back" and tag 20, and
 * p_OnAddPanels builds a hidden 72x72 button panel under that tag. Its touch border is set to 0.2
 * on both axes. Pressing it pulses the node and raises event 10022 while the store dialog is open,
 * or 10003 otherwise.
 */
package com.solvelix.wordvistas;

class c_BackIcon extends c_Icon{
    public final c_BackIcon m_BackIcon_new(c_IconScene t_icon_scene_temp){
        super.m_Icon_new2(t_icon_scene_temp,4,"back");
        p_InOutMode2(2);
        p_Tag2(20);
        return this;
    }
    public final c_BackIcon m_BackIcon_new2(){
        super.m_Icon_new3();
        return this;
    }
    public final c_Panel p_OnAddPanels(c_Panel t_sp,boolean t_hasNotch){
        c_Panel t_p=c_Panel.m_AddMButtonPanel(t_sp,10.0f,5.0f,72.0f,72.0f,746,20,"button_back","click",false,
            0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
        return t_p;
    }
    public final int p_OnGrabNode(c_BaseNode t_n){
        bb_std_lang.as(c_ButtonNode.class,t_n).p_TouchBorderPercentX2(0.2f);
        bb_std_lang.as(c_ButtonNode.class,t_n).p_TouchBorderPercentY2(0.2f);
        return 0;
    }
    public final int p_OnNodeAction(int t_sn,c_EventData t_e,c_EventData t_c){
        if(t_sn==20){
            p_Node().p_Pulse(0.25f,1.25f,0);
            c_EventManager.m_CallEvent(c_SceneStoreV2Dialog.m_IsOpen() ? 10022 : 10003,null,null,null);
        }
        return 0;
    }
}
