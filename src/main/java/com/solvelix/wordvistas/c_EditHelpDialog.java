/*
 * Shows an item's help text in a modal foreground scene. A translucent full-screen backdrop and a
 * full-screen button catch taps, and a box sized to the wrapped text holds the item's display name
 * and its help text. Any node action or a resize closes the scene through p_OnBack.
 */
package com.solvelix.wordvistas;

class c_EditHelpDialog extends c_Scene{
    c_EditGameData m_info=null;
    public c_EditHelpDialog(){
    }
    /**
     * Panels are built before AutoGenScene turns them into nodes, and only then is the scene
     * pushed to the foreground.
     */
    public final c_EditHelpDialog m_EditHelpDialog_new(c_EditGameData info){
        super.m_Scene_new("edit help dialog");
        this.m_info=info;
        this.p_SetupPanels();
        this.p_AutoGenScene();
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final c_EditHelpDialog m_EditHelpDialog_new2(){
        super.m_Scene_new("");
        return this;
    }
    /**
     * The touchable flag guards against a double removal: the first call disables touches and
     * removes the scene, and later calls return false.
     */
    public final boolean p_OnBack(){
        if(this.p_GetTouchable()){
            this.p_SetTouchable(false);
            c_EngineApp.m_RemoveForegroundScene(this,true);
            return true;
        }
        return false;
    }
    public final int p_OnNodeAction(int id,c_EventData callingNodeID,c_EventData unused){
        this.p_OnBack();
        return 0;
    }
    public final int p_OnResize(){
        this.p_OnBack();
        return 0;
    }
    public final int p_SetupPanels(){
        c_Panel panel=this.p_PortraitPanel();
        // A full-screen 640x960 rectangle at 30% alpha dims the scene behind. Button id 10 catches
        // a tap anywhere, and every action closes the dialog.
        c_Panel.m_AddMRectanglePanel(panel,0.0f,0.0f,640.0f,960.0f,0,10,0).p_Alpha2(0.3f);
        c_Panel.m_AddMButtonPanel(panel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
        // This label exists only to measure the wrapped text at a 600 target width. It is
        // destroyed before the real panels are added.
        c_LabelNode node=c_LabelNode.m_CreateLabelNode(this.p_SceneNode(),0,0.0f,0.0f,600.0f,0.0f,this.m_info.p_HelpText(),"txt",20.0f,16777215,0,0,true,false,null);
        node.p_ScaleWithScreen(false);
        node.p_AutoHeight2(true);
        node.p_AutoWidth2(true);
        node.p_AutoWidthTarget2(600.0f);
        float height=node.p_Height();
        float width=node.p_Width();
        // The width never drops below 200, so the box stays at least as wide as the 200-wide title
        // label.
        if(width<200.0f){
            width=200.0f;
        }
        node.p_Destroy();
        // The box is padded by 80 across and 100 down. Example: text measuring 300x120 gives a
        // 380x220 box, with a 340x140 field at y 60 and the text at y 70.
        c_Panel container=c_Panel.m_AddMSlicedImagePanel(panel,0.0f,0.0f,width+80.0f,height+100.0f,126,100,"editor/dialog_box",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(container,0.0f,20.0f,200.0f,30.0f,26,102,this.m_info.p_DisplayName(),"txt",24.0f,16777215,0,0,false,false);
        c_Panel.m_AddMSlicedImagePanel(container,0.0f,60.0f,width+40.0f,height+20.0f,26,101,"editor/input_field",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(container,0.0f,70.0f,width,height,26,101,this.m_info.p_HelpText(),"txt",20.0f,13553358,4,1,true,false);
        this.p_SizeToScreen(0.0f);
        return 0;
    }
}
