/*
 * Pops up a context menu for one editor item at a given screen point. It offers Help, Rename, Copy
 * and Delete rows depending on the item, plus a hidden delete confirmation. Panel groups 100
 * (menu) and 200 (confirmation) are both moved to that point after AutoGenScene. Most button ids
 * close the menu and then open the help or rename dialog, or copy to storage. Delete swaps to the
 * confirmation, whose Yes deletes the item and refreshes the scene's selections and lists. A
 * resize simply closes the menu.
 */
package com.solvelix.wordvistas;

class c_EditMenuDialog extends c_Scene{
    c_EditGameData m_info=null;
    c_SceneEditData m_scene=null;
    float m_x=0.0f;
    float m_y=0.0f;
    public c_EditMenuDialog(){
    }
    public final c_EditMenuDialog m_EditMenuDialog_new(c_EditGameData info,c_SceneEditData scene,float topLeftX,float topLeftY){
        super.m_Scene_new("edit menu dialog");
        this.m_info=info;
        this.m_scene=scene;
        this.m_x=topLeftX;
        this.m_y=topLeftY;
        this.p_SetupPanels();
        this.p_AutoGenScene();
        // Positioning must follow AutoGenScene, because the group nodes looked up by id are only
        // generated there.
        this.p_GetMNode(100,true).p_SetPosition(topLeftX,topLeftY);
        this.p_GetMNode(200,true).p_SetPosition(topLeftX,topLeftY);
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final c_EditMenuDialog m_EditMenuDialog_new2(){
        super.m_Scene_new("");
        return this;
    }
    public final boolean p_OnBack(){
        if(this.p_GetTouchable()){
            this.p_SetTouchable(false);
            c_EngineApp.m_RemoveForegroundScene(this,true);
            return true;
        }
        return false;
    }
    /**
     * Ids: 10 is the full-screen backdrop (a tap outside cancels), 101 to 104 are the menu rows,
     * and 203/204 are Yes/No in the confirmation.
     */
    public final int p_OnNodeAction(int id,c_EventData callingNodeID,c_EventData dataID){
        if(id==10){
            this.p_OnBack();
        }else{
            if(id==101){
                this.p_OnBack();
                // The menu closes before the help dialog opens, so only one of them is in the
                // foreground.
                new c_EditHelpDialog().m_EditHelpDialog_new(this.m_info);
            }else{
                if(id==102){
                    this.p_OnBack();
                    // The rename dialog gets the same top-left point, so its input field appears
                    // where the menu was.
                    new c_EditRenameDialog().m_EditRenameDialog_new(this.m_info,this.m_scene,this.m_x,this.m_y);
                }else{
                    if(id==103){
                        this.p_OnBack();
                        this.m_info.p_CopyToStorage();
                        // After copying, sets the static default-to-copy flag on c_AddItemDialog.
                        c_AddItemDialog.m_defaultToCopy=true;
                    }else{
                        if(id==104){
                            // Delete does not close the menu; it only swaps to the confirmation
                            // group.
                            this.p_Verify2();
                        }else{
                            if(id==203){
                                // Deletes the item, then reselects with p_SetupSelections(1) and
                                // rebuilds the lists before closing.
                                this.m_info.p_Delete();
                                this.m_scene.p_SetupSelections(1);
                                this.m_scene.p_SetupLists();
                                this.p_OnBack();
                            }else{
                                // No returns to the menu without closing the dialog.
                                if(id==204){
                                    this.p_GetMNode(200,true).p_Visible(false);
                                    this.p_GetMNode(100,true).p_Visible(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    public final int p_OnResize(){
        this.p_OnBack();
        return 0;
    }
    public final int p_SetupPanels(){
        // Height: with help it starts at 32 (a 2-pixel top margin plus a 30-pixel row), otherwise
        // at 1. Rename adds 62 because it brings both the Rename and the Delete rows. Copy adds
        // 31. Example: help, rename and copy give 32+62+31=125, with rows at y 2, 33, 64 and 95.
        float height=1.0f;
        boolean needsHelp=false;
        if(this.m_info.p_HelpText().length()!=0){
            needsHelp=true;
            height=32.0f;
        }
        boolean needsRename=false;
        // Only items of type 5 get the Rename and Delete rows.
        if(this.m_info.p_Type()==5){
            needsRename=true;
            height+=62.0f;
        }
        boolean needsCopy=false;
        if(this.m_info.p_CanCopyToStorage()){
            needsCopy=true;
            height+=31.0f;
        }
        c_Panel panel;
        c_Panel node=this.p_PortraitPanel();
        panel=node;
        c_Panel.m_AddMButtonPanel(panel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
        c_Panel menuPanel=c_Panel.m_AddMNodePanel(panel,0.0f,0.0f,200.0f,height,96,100);
        c_Panel.m_AddMSlicedImagePanel(menuPanel,0.0f,0.0f,200.0f,height,96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
        // y is the top of the next row; each row is 30 tall with a 1-pixel gap, so y grows by 31.
        int y=2;
        if(needsHelp){
            c_Panel buttonPanel=c_Panel.m_AddMButtonPanel(menuPanel,2.0f,2.0f,196.0f,30.0f,0,101,"","",false,0.0f,false);
            c_Panel.m_AddMRectanglePanel(buttonPanel,0.0f,0.0f,196.0f,30.0f,0,101,3426654).p_Alpha2(0.5f);
            c_Panel.m_AddMLabelPanel(buttonPanel,0.0f,0.0f,196.0f,30.0f,10,101,"Help","txt",24.0f,16777215,0,0,false,false);
            y+=31;
        }
        if(needsRename){
            c_Panel buttonPanel2=c_Panel.m_AddMButtonPanel(menuPanel,2.0f,(float)y,196.0f,30.0f,0,102,"","",false,0.0f,false);
            c_Panel.m_AddMRectanglePanel(buttonPanel2,0.0f,0.0f,196.0f,30.0f,0,102,3426654).p_Alpha2(0.5f);
            c_Panel.m_AddMLabelPanel(buttonPanel2,0.0f,0.0f,196.0f,30.0f,10,102,"Rename","txt",24.0f,16777215,0,0,false,false);
            y+=31;
        }
        if(needsCopy){
            c_Panel buttonPanel3=c_Panel.m_AddMButtonPanel(menuPanel,2.0f,(float)y,196.0f,30.0f,0,103,"","",false,0.0f,false);
            c_Panel.m_AddMRectanglePanel(buttonPanel3,0.0f,0.0f,196.0f,30.0f,0,103,3426654).p_Alpha2(0.5f);
            c_Panel.m_AddMLabelPanel(buttonPanel3,0.0f,0.0f,196.0f,30.0f,10,103,"Copy","txt",24.0f,16777215,0,0,false,false);
            y+=31;
        }
        // The Delete row appears only together with Rename, and always last.
        if(needsRename){
            c_Panel buttonPanel4=c_Panel.m_AddMButtonPanel(menuPanel,2.0f,(float)y,196.0f,30.0f,0,104,"","",false,0.0f,false);
            c_Panel.m_AddMRectanglePanel(buttonPanel4,0.0f,0.0f,196.0f,30.0f,0,104,3426654).p_Alpha2(0.5f);
            c_Panel.m_AddMLabelPanel(buttonPanel4,0.0f,0.0f,196.0f,30.0f,10,104,"Delete","txt",24.0f,16777215,0,0,false,false);
        }
        // The confirmation needs at least 63 for its label and buttons. A copy-only menu (1+31=32)
        // therefore gets a taller confirmation box than the menu.
        if(height<63.0f){
            height=63.0f;
        }
        c_Panel confirmPanel;
        c_Panel node2=c_Panel.m_AddMNodePanel(panel,0.0f,0.0f,200.0f,height,96,200).p_Visible(false);
        confirmPanel=node2;
        c_Panel.m_AddMSlicedImagePanel(confirmPanel,0.0f,0.0f,200.0f,height,96,200,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(confirmPanel,0.0f,-16.0f,196.0f,30.0f,30,202,"Delete?","txt",24.0f,16777215,0,0,false,false);
        // The No and Yes buttons use the same 4,16 offset and differ only in their anchor value
        // (14 vs 22).
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(confirmPanel,4.0f,16.0f,94.0f,30.0f,14,204,"editor/button_red","",false,0.0f,false),0.0f,0.0f,94.0f,30.0f,0,204,"No","txt",24.0f,16777215,0,0,false,false);
        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(confirmPanel,4.0f,16.0f,94.0f,30.0f,22,203,"editor/button_green","",false,0.0f,false),0.0f,0.0f,94.0f,30.0f,0,203,"Yes","txt",24.0f,16777215,0,0,false,false);
        this.p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * Swaps the visible group from the menu (100) to the delete confirmation (200).
     */
    public final int p_Verify2(){
        this.p_GetMNode(200,true).p_Visible(true);
        this.p_GetMNode(100,true).p_Visible(false);
        return 0;
    }
}
