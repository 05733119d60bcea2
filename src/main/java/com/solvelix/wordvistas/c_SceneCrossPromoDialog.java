/*
 * Shows a modal dialog of cross-promotion banners, one button per index from
 * c_AppMain.m_GetCrossPromoIndexes. The constructor builds the panels, bloops the dialog in, fades
 * the backdrop, plays a slide-in sound and shows the icon bar. Tapping a banner reports it to
 * analytics, opens the store and closes; the close button or back also calls p_Close. p_Close
 * fades and shrinks the dialog, and p_OnUpdate2 removes the foreground scene once those actions
 * finish.
 */
package com.solvelix.wordvistas;

class c_SceneCrossPromoDialog extends c_AppScene{
    c_IntEnStack m_crossPromoIndexes = null;
    c_SlicedImageNode m_dialog = null;
    c_RectangleNode m_bg = null;
    boolean m_done = false;
    public final c_SceneCrossPromoDialog m_SceneCrossPromoDialog_new(int z) {
        super.m_AppScene_new("crossPromo");
        // Fetched before p_SetupPanels, whose banner loop reads these indexes.
        this.m_crossPromoIndexes=c_AppMain.m_GetCrossPromoIndexes(3,true,z);
        p_SetupPanels();
        p_AutoGenScene();
        this.m_dialog=p_GetMSlicedImage(2,true);
        this.m_bg=p_GetMRectangle(1,true);
        c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
        this.m_bg.p_FadeIn(0.25f,false);
        c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
        c_EngineApp.m_AddForegroundScene(this);
        c_IconBar.m_Show(0,true);
        p_ResizeDialogBg(this.m_bg);
        return this;
    }
    public final c_SceneCrossPromoDialog m_SceneCrossPromoDialog_new2() {
        super.m_AppScene_new2();
        return this;
    }
    /**
     * Guarded by m_done so the fade, sound and icon-bar hide happen once; later taps are ignored.
     */
    public final int p_Close() {
        if(!this.m_done) {
            this.m_done=true;
            this.m_dialog.p_FadeOut(0.25f,false,false,0);
            this.m_dialog.p_ShrinkOut(0.25f,0);
            this.m_bg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            c_IconBar.m_Hide(0,true);
        }
        return 0;
    }
    public final int p_DoCrossPromo(int crossPromoIndex) {
        c_AppAnalytics.m_OnCrossPromo("itemSelected",-1,c_CrossPromo.m_GetAppName(crossPromoIndex)+"_banner","main_scene");
        c_CrossPromo.m_OpenAppStore(crossPromoIndex,1,"list_banner");
        p_Close();
        return 0;
    }
    public final boolean p_OnBack() {
        p_Close();
        return true;
    }
    /**
     * Returns false so keyboard input is not consumed.
     */
    public final boolean p_OnKeyboardInput(String txt) {
        return false;
    }
    public final int p_OnNodeAction(int id,c_EventData src,c_EventData ex) {
        if(m_done) {
            return 0;
        }
        if(id==4) {
            p_Close();
        }else{
            // Banner buttons take IDs 5 upward, one per index, and the value passed on comes from
            // the event's extra data.
            if(id>=5) {
                p_DoCrossPromo(ex.p_GetInt3());
            }
        }
        return 0;
    }
    public final int p_OnResize() {
        p_ResizeDialogBg(this.m_bg);
        return 0;
    }
    public final int p_OnUpdate2(float elapsed) {
        if(m_done) {
            if(!this.m_dialog.p_HasActions(0,true)) {
                c_EngineApp.m_RemoveForegroundScene(this,true);
            }
        }
        return 0;
    }
    public final int p_SetupPanels() {
        c_Panel t_p=p_PortraitPanel();
        c_Panel t_ref=t_p;
        c_Panel.m_AddMRectanglePanel(t_ref,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
        c_Panel t_dialogPanel=c_Panel.m_AddMSlicedImagePanel(t_ref,0.0f,0.0f,460.0f,0.0f,126,2,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0f,0.0f,60.0f,60.0f,1170,4,"redx","click",false,0.5f,false);
        c_Panel t_bannerPanel=c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,55.0f,520.0f,91.0f,26,3,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_bannerPanel,0.0f,0.0f,520.0f,35.0f,30,3,"TRY OUR OTHER GAMES!","hdr",40.0f,16777215,0,0,true,false);
        // Banners start at y 155, each 170 high on a 180 step; with three banners y ends at 695
        // and the dialog height becomes 725.
        float t_y=155.0f;
        for(int t_i=0;t_i<m_crossPromoIndexes.p_Length();t_i=t_i+1) {
            int t_crossPromoIndex=m_crossPromoIndexes.p_Get8(t_i);
            int t_appId=c_AppMain.m_GetCrossPromoAppId(t_crossPromoIndex);
            c_Panel t_cpp=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,t_y,436.0f,170.0f,26,5+t_i,c_AppMain.m_GetCrossPromoBanner(t_crossPromoIndex),"",false,0.0f,false).p_UserInt(t_appId);
            // Installed apps get an OPEN button; others get a store badge instead.
            if(c_CrossPromo.m_IsAppInstalled(t_appId)) {
                c_Panel.m_AddMSlicedImagePanel(t_cpp,5.0f,10.0f,132.0f,48.0f,12,5,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215);
                c_Panel.m_AddMLabelPanel(t_cpp,5.0f,10.0f,132.0f,48.0f,12,5,"OPEN","hdr",28.0f,16777215,0,0,false,false);
            }else{
                c_Panel.m_AddMSlicedImagePanel(t_cpp,5.0f,10.0f,201.5f,60.0f,12,5,"googleplay_badge",0,0.5f,0.5f,1.0f,1.0f,16777215);
            }
            t_y+=180.0f;
        }
        // The dialog's height is set only after the loop, since it depends on how many banners
        // were added.
        t_dialogPanel.p_BaseHeight2(t_y+30.0f);
        p_SizeToScreen(0.0f);
        return 0;
    }
}
