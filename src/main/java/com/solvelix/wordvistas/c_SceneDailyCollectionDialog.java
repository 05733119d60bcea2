/*
 * Shows a modal dialog that lists the unlocked daily collection photos in a three-column grid, and
 * opens a full-screen preview when a thumbnail is tapped. The constructor fills m_pics first, then
 * builds the panels, then the list rows, then plays the entry animation and registers the scene in
 * the foreground. p_ListSetupItem fills each grid row from m_pics. p_OnNodeAction sends thumbnail
 * taps to preview node 200 and sends taps on its button 203 back to hide the preview. Closing sets
 * m_done, which blocks further input, and p_OnUpdate2 removes the scene once the dialog's exit
 * actions have finished.
 */
package com.solvelix.wordvistas;

class c_SceneDailyCollectionDialog extends c_AppScene{
    /**
     * Photo file names, ordered from the highest unlocked slot to the lowest, because p_SetupPics
     * inserts each new name at index 0.
     */
    c_EnStringStack m_pics=new c_EnStringStack().m_EnStringStack_new3();
    c_BaseNode m_dialogBg=null;
    c_BaseNode m_dialog=null;
    /**
     * Set once by p_Close2. After that, node actions and back presses are ignored while the exit
     * animation plays.
     */
    boolean m_done=false;
    public final c_SceneDailyCollectionDialog m_SceneDailyCollectionDialog_new(){
        super.m_AppScene_new("daily collection dialog");
        // p_SetupPics must run before p_SetupList, because the row count comes from m_pics. The
        // panels must exist before p_AutoGenScene so that nodes 10 and 20 can be fetched.
        p_SetupPics();
        p_SetupPanels();
        p_AutoGenScene();
        m_dialogBg=p_GetMRectangle(10,true);
        m_dialog=p_GetMSlicedImage(20,true);
        p_SetupList();
        m_dialogBg.p_FadeIn(.25f,false);
        c_BloopAction.m_CreateBloopAction2(m_dialog,.4f,512);
        c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
        c_EngineApp.m_AddForegroundScene(this);
        p_ResizeDialogBg(m_dialogBg);
        return this;
    }
    /**
     * Starts the exit animations only once, because repeated calls see m_done and do nothing. The
     * scene itself is removed later, in p_OnUpdate2.
     */
    public final int p_Close2(boolean v){
        if(!m_done){
            m_dialog.p_ShrinkOut(0.25f,0);
            m_dialog.p_FadeOut(0.25f,false,false,0);
            m_dialogBg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            m_done=true;
        }
        return 0;
    }
    @Override
    public final int p_ListSetupItem(c_ItemNode item,int index,int slot,boolean target){
        // Only grid rows (template 110) are filled; spacer rows (140) are left as built. Row index
        // covers pictures index*3 to index*3+2, so with 7 pictures row 2 shows only button 120 for
        // picture 6, and the others stay hidden as set up.
        if(!target && slot==110){
            for(int j=0;j<3;j=j+1){
                int t_index=index*3+j;
                if(t_index>=m_pics.p_Length()){
                    return 0;
                }
                c_BaseNode t_button=item.p_GetMButton(120+j,false);
                // This picture index comes back to p_OnNodeAction through listData when the button
                // is tapped.
                t_button.p_UserInt(t_index);
                t_button.p_Visible(true);
                // Image 132 is the spinner shown under the thumbnail while image 133, marked async
                // in setup, loads its picture.
                c_SpinnerAction.m_CreateSpinnerAction(t_button.p_GetMImage(132,false),1.0f,-1);
                t_button.p_GetMImage(133,false).p_ImageName2(m_pics.p_Get8(t_index));
            }
            return 0;
        }
        return 0;
    }
    @Override
    public final boolean p_OnBack(){
        if(!m_done){
            // A visible button 203 means the preview is open, so back dismisses the preview first
            // and closes the dialog only on a later press.
            if(p_GetMButton(203,true).p_Visible2()){
                p_OnNodeAction(203,null,null);
            }else{
                p_Close2(true);
            }
        }
        return true;
    }
    @Override
    public final int p_OnNodeAction(int id,c_EventData triggerData,c_EventData listData){
        if(m_done){
            return 0;
        }
        // These are the three thumbnail buttons of a row. listData carries the picture index that
        // was stored by p_ListSetupItem.
        if(id==120 || id==121 || id==122){
            int t_pic=listData.p_GetInt3();
            c_BaseNode t_dialogNode=p_GetMNode(200,false);
            t_dialogNode.p_GetMImage(202,false).p_ImageName2(m_pics.p_Get8(t_pic));
            c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
            t_dialogNode.p_GetMRectangle(201,false).p_FadeIn(0.25f,false);
            c_BloopAction.m_CreateBloopAction2(t_dialogNode.p_GetMImage(202,false),.4f,512);
            // Button 203 covers the whole screen so that a tap anywhere dismisses the preview. Its
            // visibility also tells p_OnBack that the preview is open.
            t_dialogNode.p_GetMButton(203,false).p_Visible(true);
            return 0;
        }else{
            if(id==203){
                c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
                c_BaseNode t_dialogNode2=p_GetMNode(200,false);
                t_dialogNode2.p_GetMRectangle(201,false).p_FadeOut(0.25f,false,false,0);
                t_dialogNode2.p_GetMImage(202,false).p_ShrinkOut(0.25f,0);
                t_dialogNode2.p_GetMButton(203,false).p_Visible(false);
                return 0;
            }else{
                // Id 30 is the red close button on the dialog panel.
                if(id==30){
                    p_Close2(false);
                    return 0;
                }
            }
        }
        return 0;
    }
    @Override
    public final int p_OnResize(){
        p_ResizeDialogBg(m_dialogBg);
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float dt){
        if(m_done){
            // Waits until the dialog's shrink and fade actions are gone before killing the scene,
            // so the exit animation can finish.
            if(!m_dialog.p_HasActions(0,true)){
                p_KillScene();
            }
        }
        return 0;
    }
    public final int p_SetupList(){
        c_ListNode t_list=p_GetMList(100,true);
        t_list.p_ClearMItems();
        if(m_pics.p_Length()!=0){
            // Rounds up the division: for 7 pictures, 7/3 is 2, and 2*3 is less than 7, so 3 rows.
            int t_rows=m_pics.p_Length()/3;
            if(t_rows*3<m_pics.p_Length()){
                t_rows+=1;
            }
            // Thin 11-pixel spacer items (140) pad the top and bottom of the grid.
            t_list.p_InsertMItems(140,1,-1);
            t_list.p_InsertMItems(110,t_rows,-1);
            t_list.p_InsertMItems(140,1,-1);
            p_GetMLabel(95,true).p_Visible(false);
        }else{
            // Label 95 holds the empty-collection hint and is shown only when there are no
            // pictures.
            p_GetMLabel(95,true).p_Visible(true);
        }
        t_list.p_Reload(false);
        return 0;
    }
    public final int p_SetupPanels(){
        c_Panel t_vp=p_PortraitPanel();
        // The layout uses a 640x960 portrait space. The ids are 10 for the dim backdrop, 20 for
        // the dialog, 100 for the list, 110 for a row, 120 to 122 for the thumbnails and 200 for
        // the preview layer.
        c_Panel t_rp=c_Panel.m_AddMRectanglePanel(t_vp,0.0f,0.0f,640.0f,960.0f,0,10,0);
        t_rp.p_Alpha2(0.6f);
        t_rp.p_Visible(false);
        c_Panel t_dp=c_Panel.m_AddMSlicedImagePanel(t_vp,0.0f,0.0f,586.0f,775.0f,126,20,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_dp.p_Visible(false);
        t_dp.p_Anchor(0.5f,0.5f);
        c_Panel t_b=c_Panel.m_AddMButtonPanel(t_dp,5.0f,5.0f,60.0f,60.0f,1266,30,"redx","click",false,0.5f,false);
        t_b.p_Anchor(0.5f,0.5f);
        c_Panel t_l=c_Panel.m_AddMLabelPanel(t_dp,0.0f,12.0f,400.0f,56.0f,26,40,"COLLECTION","hdr",56.0f,16777215,0,0,false,false);
        c_Panel t_r=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,82.0f,546.0f,668.0f,26,90,"rounded_rect",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_r.p_Color2(0);
        t_r.p_Alpha2(0.15f);
        t_l=c_Panel.m_AddMLabelPanel(t_dp,0.0f,82.0f,546.0f,668.0f,26,95,"Build up your photo collection\nby completing daily puzzles","hdr",28.0f,16777215,0,0,true,false);
        t_l.p_Visible(false);
        c_Panel t_lp=c_Panel.m_AddMListPanel(t_dp,0.0f,82.0f,524.0f,668.0f,26,100,false);
        c_Panel t_ip=c_Panel.m_AddMItemPanel(t_lp,0.0f,0.0f,524.0f,178.0f,64,110);
        c_Panel t_temp=c_Panel.m_AddMButtonPanel(t_ip,0.0f,0.0f,167.0f,167.0f,8,120,"","",false,0.0f,false);
        t_temp.p_Visible(false);
        c_Panel t_i=c_Panel.m_AddMImagePanel(t_temp,0.0f,5.0f,64.0f,64.0f,30,132,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
        t_i=c_Panel.m_AddMImagePanel(t_temp,0.0f,0.0f,167.0f,167.0f,30,133,"",-1,0.0f,0.0f,1.0f,1.0f);
        t_i.p_Async();
        t_r=c_Panel.m_AddMRectanglePanel(t_temp,0.0f,5.0f,167.0f,167.0f,0,130,0);
        t_r.p_Alpha2(0.33f);
        c_Panel t_cp=c_Panel.m_AddMButtonPanel(t_ip,0.0f,0.0f,167.0f,167.0f,24,121,"","",false,0.0f,false);
        t_cp.p_Visible(false);
        // Buttons 121 and 122 copy template 120's children, so every thumbnail has the same images
        // 132, 133 and overlay 130.
        t_cp.p_AddTemplate(t_temp,true);
        t_cp=c_Panel.m_AddMButtonPanel(t_ip,0.0f,0.0f,167.0f,167.0f,16,122,"","",false,0.0f,false);
        t_cp.p_Visible(false);
        t_cp.p_AddTemplate(t_temp,true);
        c_Panel.m_AddMItemPanel(t_lp,0.0f,0.0f,524.0f,11.0f,64,140);
        c_Panel t_np=c_Panel.m_AddMNodePanel(t_vp,0.0f,0.0f,640.0f,960.0f,0,200);
        t_r=c_Panel.m_AddMRectanglePanel(t_np,0.0f,0.0f,640.0f,960.0f,0,201,0);
        t_r.p_Alpha2(1.0f);
        t_r.p_Visible(false);
        t_i=c_Panel.m_AddMImagePanel(t_np,0.0f,0.0f,640.0f,640.0f,126,202,"",-1,0.0f,0.0f,1.0f,1.0f);
        t_i.p_Anchor(0.5f,0.5f);
        t_i.p_Visible(false);
        t_b=c_Panel.m_AddMButtonPanel(t_np,0.0f,0.0f,640.0f,960.0f,0,203,"","",false,0.0f,false);
        t_b.p_Visible(false);
        p_SizeToScreen(0.0f);
        return 0;
    }
    public final int p_SetupPics(){
        // Scans 48 collection slots and collects a picture name for each one that is unlocked.
        for(int t_i=0;t_i<48;t_i=t_i+1){
            if(c_AppData.m_GetDailyCollectionUnlocked(t_i)){
                // four photos per daily sheet
                int t_p=t_i/4;
                // Slot t_i maps to sheet t_p+1 and photo t_i mod 4 plus 1. For example, slot 9
                // gives "photo_daily_3_2b.jpg".
                String t_pic="photo_daily_"+String.valueOf(t_p+1)+"_"+String.valueOf(t_i-t_p*4+1)+"b.jpg";
                m_pics.p_Insert(0,t_pic);
                // The sprite sheet load is requested once per unlocked photo, so the same sheet
                // can be requested up to four times.
                c_AppMain.m_LoadDailySpriteSheet(t_p+1);
            }
        }
        return 0;
    }
}
