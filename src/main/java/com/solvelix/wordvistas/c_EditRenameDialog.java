/*
 * Offers an in-place text field for renaming an editor item, placed at the given point and focused
 * on open. Submitting the field (id 200) with a non-empty, changed name validates it. An invalid
 * name shows a red error button over the field (id 300). A valid name renames the item, reselects
 * it under its parent in the scene and rebuilds the lists before closing. While m_showError is
 * set, back, Enter or a tap on the error hides the error and refocuses the field instead of
 * closing the dialog.
 */
package com.solvelix.wordvistas;

class c_EditRenameDialog extends c_Scene{
    c_EditGameData m_info=null;
    c_SceneEditData m_scene=null;
    float m_x=0.0f;
    float m_y=0.0f;
    boolean m_showError=false;
    public c_EditRenameDialog(){
    }
    public final c_EditRenameDialog m_EditRenameDialog_new(c_EditGameData info,c_SceneEditData scene,float topLeftX,float topLeftY){
        super.m_Scene_new("rename item dialog");
        this.m_info=info;
        this.m_scene=scene;
        this.m_x=topLeftX;
        this.m_y=topLeftY;
        this.p_SetupPanels();
        this.p_AutoGenScene();
        this.p_GetMNode(100,true).p_SetPosition(topLeftX,topLeftY);
        this.p_GetMInput(200,true).p_SetFocus();
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final c_EditRenameDialog m_EditRenameDialog_new2(){
        super.m_Scene_new("");
        return this;
    }
    public final boolean p_OnBack(){
        // While the error is visible, back only dismisses the error and keeps the dialog open.
        if(this.m_showError){
            this.p_ShowError(false);
            return true;
        }
        if(this.p_GetTouchable()){
            this.p_SetTouchable(false);
            c_EngineApp.m_RemoveForegroundScene(this,true);
            return true;
        }
        return false;
    }
    public final int p_OnNodeAction(int id,c_EventData callingNodeID,c_EventData dataID){
        if(id==10){
            this.p_OnBack();
        }else{
            if(id==300){
                this.p_ShowError(false);
            }else{
                if(id==200){
                    // An empty name is ignored and the dialog stays open. A name equal to the
                    // current display name closes the dialog without renaming.
                    String newName=callingNodeID.p_GetString3();
                    if(newName.compareTo("")!=0){
                        if(newName.compareTo(this.m_info.p_DisplayName())!=0){
                            if(!this.m_info.p_ValidName(newName)){
                                this.p_ShowError(true);
                                return 0;
                            }
                            // The parent is read before renaming and passed with the new name, so
                            // the scene can select the renamed child.
                            c_EditGameData parent=this.m_info.p_Parent();
                            this.m_info.p_Rename(newName);
                            this.m_scene.p_SetChildSelected2(parent,newName);
                            this.m_scene.p_SetupLists();
                        }
                        this.p_OnBack();
                    }
                }
            }
        }
        return 0;
    }
    public final int p_OnResize(){
        // Clearing the error first means the following p_OnBack really closes the dialog instead
        // of just hiding the error.
        this.p_ShowError(false);
        this.p_OnBack();
        return 0;
    }
    public final int p_OnUpdate2(float frameTime){
        // Pressing Enter (key 13) dismisses a visible error.
        if(this.m_showError && bb_input.g_KeyHit(13)!=0){
            this.p_ShowError(false);
        }
        return 0;
    }
    public final int p_SetupPanels(){
        c_Panel panel=this.p_PortraitPanel();
        c_Panel.m_AddMButtonPanel(panel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
        c_Panel inputNode=c_Panel.m_AddMNodePanel(panel,0.0f,0.0f,200.0f,60.0f,96,100);
        c_Panel.m_AddMImagePanel(inputNode,-6.0f,-2.0f,212.0f,73.0f,0,100,"editor/basic_box_selected",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMInputPanel(inputNode,0.0f,0.0f,200.0f,30.0f,30,200,this.m_info.p_DisplayName(),"txt",20.0f,0,4,0,false);
        // The error button covers the whole 200x60 node so it blocks the field, and it starts
        // hidden.
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(inputNode,0.0f,0.0f,200.0f,60.0f,0,300,"editor/button_red","",false,0.0f,true).p_Visible(false),0.0f,0.0f,200.0f,30.0f,30,300,"Invalid name!","txt",24.0f,16777215,0,0,false,false);
        this.p_SizeToScreen(0.0f);
        return 0;
    }
    public final int p_ShowError(boolean showit){
        // Does nothing when the state is unchanged, so the field is not refocused on every call.
        if(this.m_showError==showit){
            return 0;
        }
        this.m_showError=showit;
        this.p_GetMButton(300,true).p_Visible(this.m_showError);
        if(!this.m_showError){
            this.p_GetMInput(200,true).p_SetFocus();
        }
        return 0;
    }
}
