/*
 * Spelling-bee icon showing the count of item 97 and opening the spelling-bee dialog. The
 * constructor registers tag 160 and watches three events: 10005 refreshes the count, 10065 may
 * make the icon available, and 10066 makes it unavailable. It enters from the left and fades out
 * on exit. A press opens the dialog only when item 98 equals 1, or raises event 10067 if the
 * dialog is already open.
 */
package com.solvelix.wordvistas;

class c_BeeIcon extends c_Icon{
    public final c_BeeIcon m_BeeIcon_new(c_IconScene t_icon_scene_temp){
        super.m_Icon_new2(t_icon_scene_temp,8192,"spellingbee");
        p_InOutMode2(0);
        p_Tag2(160);
        p_WatchEvent(10005);
        p_WatchEvent(10065);
        p_WatchEvent(10066);
        // The icon starts available only when the bee icon is enabled and tutorial 262144 no
        // longer needs to run.
        boolean t_available=c_AppData.m_GetBeeIconEnabled() && c_AppData.m_NeedTutorial(262144)==0;
        p_Available2(t_available);
        return this;
    }
    public final c_BeeIcon m_BeeIcon_new2(){
        super.m_Icon_new3();
        return this;
    }
    public final int p_DoEnter(){
        super.p_DoEnter();
        m_node.p_RemoveAllActions();
        m_node.p_EnterLeft(0.25f,0);
        m_node.p_FadeIn(0.0f,false);
        return 0;
    }
    public final int p_DoExit(){
        super.p_DoExit();
        m_node.p_RemoveAllActions();
        m_node.p_FadeOut(0.3f,false,false,0);
        return 0;
    }
    public final c_ButtonNode p_GetBeeButton(){
        return m_node.p_GetMButton(160,true);
    }
    public final c_BaseNode p_GetNode(){
        return m_node;
    }
    public final int p_HandleEvent(int t_eventId,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
        switch(t_eventId){
            case 10005:
                // Only an event whose int payload is 97, the item shown on the counter, refreshes
                // it.
                if(t_data.p_GetInt3()!=97){
                    break;
                }
                p_UpdateBees();
                break;
            case 10065:
                // Ignored when the icon is already available or bee icons are disabled.
                if((p_Available() || !c_AppData.m_GetBeeIconEnabled())){
                    break;
                }
                // While tutorial 262144 is pending, the icon becomes available only if the data
                // flag is true or item 97 is above zero. For example, with a null data argument
                // and a count of 0, it stays unavailable.
                if(c_AppData.m_NeedTutorial(262144)!=0 && (t_data==null || !t_data.p_GetBool2())){
                    if(c_AppData.m_GetItem(97)<=0){
                        break;
                    }
                }
                p_Available2(true);
                p_UpdateBees();
                break;
            case 10066:
                p_Available2(false);
                break;
        }
        return 0;
    }
    public final c_Panel p_OnAddPanels(c_Panel t_sp,boolean t_hasNotch){
        // Node panel 160 holds button 160, which holds two labels at the same spot: label 160
        // shows the "x" count and label 161 is blank.
        c_Panel t_p=c_Panel.m_AddMNodePanel(t_sp,8.0f,11.0f,108.0f,108.0f,876,160).p_Anchor(0.5f,0.5f).
            p_Visible(false);
        c_Panel t_pa=c_Panel.m_AddMButtonPanel(t_p,0.0f,0.0f,108.0f,108.0f,14,160,"button_bee","click",
            false,0.0f,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_pa,0.0f,15.0f,85.0f,28.0f,28,160,"x"+String.valueOf(c_AppData.m_GetItem(97)),
            "num",20.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_pa,0.0f,15.0f,85.0f,28.0f,28,161,"","num",20.0f,16777215,0,0,false,false)
            .p_Anchor(0.5f,0.5f);
        return t_p;
    }
    public final int p_OnBeesAdded(){
        c_PulseAction.m_CreatePulseAction2(p_GetBeeButton(),1,1.3f,0.3f,
            16777215,131072);
        c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
        return 0;
    }
    public final int p_OnGrabNode(c_BaseNode t_n){
        return 0;
    }
    public final int p_OnNodeAction(int t_sn,c_EventData t_e,c_EventData t_c){
        if(t_sn==160){
            // A press does nothing unless item 98 equals 1.
            if(c_AppData.m_GetItem(98)==1){
                if(c_SceneSpellingBeeDialog.m_IsOpen()){
                    c_EventManager.m_CallEvent(10067,null,null,null);
                }else{
                    c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
                    p_Node().p_Pulse(0.25f,1.25f,0);
                    new c_SceneSpellingBeeDialog().m_SceneSpellingBeeDialog_new(false);
                }
            }
        }
        return 0;
    }
    public final int p_OnUpdate2(float t_dt){
        // Runs on every update, so label 161 stays hidden and the count label stays shown.
        p_Node().p_GetMLabel(161,true).p_Visible(false);
        p_Node().p_GetMLabel(160,true).p_Visible(true);
        return 0;
    }
    public final int p_SetBeeNum(int t_num){
        // A count of 3 is shown as "x3".
        m_node.p_GetMLabel(160,true).p_Text2("x"+String.valueOf(t_num));
        return 0;
    }
    public final int p_Touchable2(boolean t_touchable){
        c_BaseNode t_n=p_Node();
        // The node may be null, so touchability is forwarded only when a node exists.
        if(t_n!=null){
            t_n.p_Touchable2(t_touchable);
        }
        return 0;
    }
    public final int p_UpdateBees(){
        p_SetBeeNum(c_AppData.m_GetItem(97));
        return 0;
    }
}
