/*
 * A scene is a panel that owns a tree of scene nodes, a stack of child scenes, an event watcher
 * and optional timers. Scenes without a parent are also kept in one static list, ordered by the
 * global z order of their scene nodes. m_Scene_new must run first: it builds the portrait and
 * landscape sub-panels, creates the scene node and inserts the scene into that list. AutoGenScene
 * then chooses the panel for the current orientation and builds the scene's managed nodes from it.
 * Update, resize, touchability and z order changes pass down to the child scenes. Two static
 * fields track the current and the pending main scene, and Destroy clears both when they point at
 * the scene being torn down.
 */
package com.solvelix.wordvistas;

/**
 * Acts as list handler, event parser and timer handler for its own nodes; unless a subclass
 * overrides them, the On* hooks and list callbacks return neutral values.
 */
class c_Scene extends c_Panel implements c_ListHandler, c_EventParser, c_TimerHandler{
    /**
     * Holds 998 for portrait or 999 for landscape, the same tags used in the orientation panels'
     * UI ids.
     */
    int m_sceneMode=0;
    /**
     * The active orientation panel, which AutoGenScene, SizeToScreen and the panel lookups read.
     */
    c_Panel m_scenePanel;
    c_SceneBaseNode m_sceneNode;
    /**
     * Child scenes; Destroy kills them starting from the top of the stack.
     */
    c_EnStack23 m_childScenes;
    /**
     * Nesting counter: each SetTouchable(false) adds one and each SetTouchable(true) subtracts
     * one, and the scene counts as touchable while the value is zero or below.
     */
    int m_notTouchable;
    boolean m_foregroundScene;
    /**
     * Shared by all scenes; UpdateSceneOrderList keeps only parentless scenes in it, sorted so
     * that higher z comes first.
     */
    static c_EnList3 m_sceneZOrderList=null;
    static c_Scene m_currentMainScene=null;
    static c_Scene m_nextMainScene=null;
    public static c_Scene m_CurrentMainScene2(){
        return m_currentMainScene;
    }
    /**
     * Visits only the scenes in the z-order list, so child scenes are not visited directly; a null
     * exception stack kills every listed scene.
     */
    public static int m_KillAllScenes(c_EnStringStack exceptions){
        c_Enumerator5 t_enumerator=m_ZOrderList().p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_Scene t_scene=t_enumerator.p_NextObject();
            if(exceptions==null || !exceptions.p_Contains(t_scene.p_Name())){
                t_scene.p_KillScene();
            }
        }
        return 0;
    }
    public static c_EnList3 m_ZOrderList(){
        return m_sceneZOrderList;
    }
    String m_name;
    c_Scene m_dialogScene;
    c_Scene m_parentScene;
    /**
     * Sets only defaults; the child stack is created here so that it exists before m_Scene_new
     * runs.
     */
    public c_Scene(){
        super();
        m_sceneMode=0;
        m_scenePanel=null;
        m_sceneNode=null;
        m_childScenes=(new c_EnStack23()).m_EnStack_new();
        m_notTouchable=0;
        m_foregroundScene=false;
        m_name="";
        m_dialogScene=null;
        m_parentScene=null;
        m_sceneZOrderNode=null;
        m_eventWatcher=null;
        m_timers=null;
        m_reusingPanels=false;
    }
    /**
     * This scene's entry in the static list; null until the first insert, and kept but detached
     * while the scene has a parent so that it can be linked in again later.
     */
    c_EnNode3 m_sceneZOrderNode;
    /**
     * Reads m_sceneNode, so it needs the scene node to exist. A neighbour whose scene node is gone
     * reports z 0.
     */
    public final int p_UpdateSceneOrderList(){
        if(m_parentScene!=null){
            if(m_sceneZOrderNode!=null){
                m_sceneZOrderNode.p_Remove2();
            }
            return 0;
        }
        if(m_sceneZOrderNode==null){
            m_sceneZOrderNode=m_sceneZOrderList.p_AddLast3(this);
        }else{
            if(m_sceneZOrderNode.p_Detached()){
                m_sceneZOrderList.p_AddNodeLast(m_sceneZOrderNode);
            }
        }
        // The loop below stops only when the next entry's z is no greater and the previous entry's
        // z is no smaller. For example, a scene with z 4 settles between entries with z 5 and 3.
        // Ties do not move, so an appended scene stays after existing scenes with the same z.
        int t_zOrder=m_sceneNode.p_GlobalZ2();
        boolean t_adjusted=false;
        // Move the node until its neighbours are ordered by scene z order
        while(!t_adjusted){
            c_EnNode3 t_nextNode=m_sceneZOrderNode.p_NextNode();
            c_EnNode3 t_prevNode=m_sceneZOrderNode.p_PrevNode();
            if(t_nextNode!=null && t_nextNode.p_Value().p_GetSceneZOrder()>t_zOrder){
                m_sceneZOrderNode.p_Move6(t_nextNode,null);
            }else{
                if(t_prevNode!=null && t_prevNode.p_Value().p_GetSceneZOrder()<t_zOrder){
                    m_sceneZOrderNode.p_Move6(t_prevNode.p_RealPrevNode(),null);
                }else{
                    t_adjusted=true;
                }
            }
        }
        return 0;
    }
    /**
     * Call order matters: SetupSceneModes creates the two orientation panels that
     * SetSceneDesignSizes resizes, and the scene node must exist before UpdateSceneOrderList reads
     * its z.
     */
    public final c_Scene m_Scene_new(String t_name){
        super.m_Panel_new(c_EngineApp.m_GetDesignWidth(),c_EngineApp.m_GetDesignHeight());
        c_CodeTrace.m_LocPlot(t_name,true);
        m_eventWatcher=c_EventWatcher.m_Create(this);
        m_name=t_name;
        float t_i=c_EngineApp.m_GetDesignWidth();
        float t_j=c_EngineApp.m_GetDesignHeight();
        m_sceneNode=c_SceneBaseNode.m_CreateSceneNode(this);
        p_SetupSceneModes();
        // The shorter design side becomes the portrait width. For example, a 1280x720 design gives
        // a 720x1280 portrait size and a 1280x720 landscape size.
        if(t_i>t_j){
            p_SetSceneDesignSizes(t_j,t_i,t_i,t_j);
        }else{
            p_SetSceneDesignSizes(t_i,t_j,t_j,t_i);
        }
        m_sceneNode.p_RenderNode().p_SetAsScene();
        p_UpdateSceneOrderList();
        return this;
    }
    // Creates the managed node matching the panel's UI id type under the given parent node
    public int p_AutoGenMNode(c_Panel t_panel,c_BaseNode t_parent){
        int t_type=bb_uiid.g_GetUIIdType(t_panel.p_PanelId());
        int t_tag=bb_uiid.g_GetUIIdTag(t_panel.p_PanelId());
        // Image-like nodes get their flip and shape-preserving options applied after creation,
        // because these settings are not factory arguments.
        if(t_type==1011){
            c_RoundedImageNode t_roundedImage=t_parent.p_CreateMRoundedImage(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod2(6,16777215),t_panel.p_GetMod3(73,1.0f),t_panel.p_HasMod(46));
            if(t_panel.p_HasMod(35)){
                t_roundedImage.p_FlipY(true);
            }
            if(t_panel.p_HasMod(34)){
                t_roundedImage.p_FlipX(true);
            }
            if(t_panel.p_HasMod(63)){
                t_roundedImage.p_AutoPreserveImageShape2(true);
            }
        }else if(t_type==1012){
            c_ImageNode t_image=t_parent.p_CreateMImage(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod2(6,16777215),t_panel.p_HasMod(46));
            if(t_panel.p_HasMod(35)){
                t_image.p_FlipY(true);
            }
            if(t_panel.p_HasMod(34)){
                t_image.p_FlipX(true);
            }
            if(t_panel.p_HasMod(63)){
                t_image.p_AutoPreserveImageShape2(true);
            }
        }else if(t_type==1014){
            c_ButtonNode t_button=t_parent.p_CreateMButton(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod(18,""),t_panel.p_HasMod(45),t_panel.p_HasMod(62));
            if(t_panel.p_HasMod(35)){
                t_button.p_FlipY(true);
            }
            if(t_panel.p_HasMod(34)){
                t_button.p_FlipX(true);
            }
            if(t_panel.p_HasMod(31)){
                t_button.p_SliceX2(t_panel.p_GetMod3(31,0.5f));
            }
            if(t_panel.p_HasMod(32)){
                t_button.p_SliceY2(t_panel.p_GetMod3(32,0.5f));
            }
            // The default of 0 means the mod is unset, and the button then keeps its own touch
            // border.
            float t_touchBorder=t_panel.p_GetMod3(56,0.0f);
            if(t_touchBorder!=0.0f){
                t_button.p_TouchBorderPercent(t_touchBorder);
            }
        }else if(t_type==1013){
            t_parent.p_CreateMGesture(t_panel,t_tag,this);
        }else if(t_type==1000){
            t_parent.p_CreateMNode(t_panel,t_tag,this);
        }else if(t_type==1001){
            t_parent.p_CreateMRectangle(t_panel,t_tag,this,t_panel.p_GetMod2(6,16777215));
        }else if(t_type==1010){
            t_parent.p_CreateMCircleSlice(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod2(61,0),t_panel.p_GetMod2(6,16777215),t_panel.p_HasMod(46));
        }else if(t_type==1008){
            t_parent.p_CreateMSlicedImage(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod2(61,0),t_panel.p_GetMod3(31,0.5f),t_panel.p_GetMod3(32,0.5f),t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY(),t_panel.p_GetMod2(6,16777215));
        }else if(t_type==1009){
            t_parent.p_CreateMTiledImage(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod2(61,0),t_panel.p_GetMod3(57,0.3333f),t_panel.p_GetMod3(59,0.6667f),t_panel.p_GetMod3(58,0.3333f),t_panel.p_GetMod3(60,0.6667f),t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY(),t_panel.p_GetMod2(6,16777215),t_panel.p_HasMod(77));
        }else if(t_type==1015){
            t_parent.p_CreateMLabel(t_panel,t_tag,this,t_panel.p_GetMod(8,""),t_panel.p_GetMod(9,""),t_panel.p_GetMod3(10,0.0f),t_panel.p_GetMod2(6,0),t_panel.p_GetMod2(7,-1),t_panel.p_GetMod2(11,0),t_panel.p_HasMod(12),t_panel.p_HasMod(72));
        }else if(t_type==1016){
            t_parent.p_CreateMInput(t_panel,t_tag,this,t_panel.p_GetMod(8,""),t_panel.p_GetMod(9,""),t_panel.p_GetMod3(10,0.0f),t_panel.p_GetMod2(6,0),t_panel.p_GetMod2(7,-1),t_panel.p_GetMod2(11,1),false);
        }else if(t_type==1005){
            t_parent.p_CreateMList(t_panel,t_tag,this,t_panel.p_HasMod(19),0);
        }else if(t_type==1004){
            t_parent.p_CreateMScroll(t_panel,t_tag,this,t_panel.p_GetMod3(23,0.0f),t_panel.p_GetMod3(24,0.0f),0.0f,0.0f,t_panel.p_HasMod(25),t_panel.p_HasMod(26));
        }else if(t_type==1017){
            t_parent.p_CreateMMovie(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod(27,""),t_panel.p_GetMod(36,""),t_panel.p_HasMod(28),t_panel.p_HasMod(37),t_panel.p_GetMod2(6,16777215));
        }else if(t_type==1019){
            t_parent.p_CreateMParticle(t_panel,t_tag,this,t_panel.p_GetMod(4,""));
        }else if(t_type==1007){
            t_parent.p_CreateMSlider(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod(5,""),t_panel.p_HasMod(62));
        }else if(t_type==1018){
            t_parent.p_CreateMSpine(t_panel,t_tag,this,t_panel.p_GetMod(33,""),t_panel.p_GetMod(4,""),t_panel.p_GetMod(27,""),t_panel.p_GetMod(40,""),t_panel.p_GetMod2(6,16777215));
        }else if(t_type==1030){
            t_parent.p_CreateMSpineV2(t_panel,t_tag,this,t_panel.p_GetMod(33,""),t_panel.p_GetMod(4,""),t_panel.p_GetMod(27,""),t_panel.p_GetMod(40,""),t_panel.p_GetMod(78,""),t_panel.p_GetMod2(6,16777215));
        }else if(t_type==1002){
            t_parent.p_CreateMCircle(t_panel,t_tag,this,t_panel.p_GetMod2(6,16777215));
        }else if(t_type==1020){
            t_parent.p_CreateMAudio(t_panel,t_tag,this,t_panel.p_GetMod(41,""),t_panel.p_GetMod2(42,0),t_panel.p_GetMod3(43,1.0f),t_panel.p_GetMod3(44,0.0f));
        }else if(t_type==1021){
            t_parent.p_CreateMParallax(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod2(47,0),t_panel.p_GetMod2(48,0),t_panel.p_GetMod2(49,0),t_panel.p_GetMod2(50,0),t_panel.p_HasMod(53),t_panel.p_HasMod(54),t_panel.p_GetMod3(51,0.0f),t_panel.p_GetMod3(52,0.0f),t_panel.p_HasMod(55),t_panel.p_HasMod(46));
        }else if(t_type==1022){
            t_parent.p_CreateMNativeButton(t_panel,t_tag,this);
        }else if(t_type==1023){
            t_parent.p_CreateMNativeClip(t_panel,t_tag,this);
        }else if(t_type==1024){
            t_parent.p_CreateMNativeHtml(t_panel,t_tag,this,t_panel.p_GetMod(4,""),t_panel.p_GetMod(8,""),t_panel.p_GetMod2(23,0));
        }else if(t_type==1025){
            t_parent.p_CreateMNativeImage(t_panel,t_tag,this,t_panel.p_GetMod(4,""));
        }else if(t_type==1026){
            t_parent.p_CreateMNativeLabel(t_panel,t_tag,this,t_panel.p_GetMod(8,""),t_panel.p_GetMod(9,""),t_panel.p_GetMod3(10,0.0f),t_panel.p_GetMod2(6,0),t_panel.p_GetMod2(7,-1),t_panel.p_GetMod2(11,0),t_panel.p_HasMod(12),t_panel.p_GetMod(74,""));
        }else if(t_type==1027){
            t_parent.p_CreateMNativeInput(t_panel,t_tag,this,t_panel.p_GetMod(8,""),t_panel.p_GetMod(9,""),t_panel.p_GetMod3(10,0.0f),t_panel.p_GetMod2(6,0),t_panel.p_GetMod2(7,-1),t_panel.p_HasMod(66),t_panel.p_HasMod(68),t_panel.p_HasMod(67));
        }else if(t_type==1003){
            t_parent.p_CreateMAnimatic(t_panel,t_tag,this,t_panel.p_GetMod(27,""),t_panel.p_GetMod(36,""));
        }else if(t_type==1028){
            t_parent.p_CreateMScreenCapture(t_panel,t_tag,this);
        }else if(t_type==1029){
            t_parent.p_CreateMBox2d(t_panel,t_tag,this,0.0f,0.0f,0.015625f);
        }
        return 0;
    }
    /**
     * Refreshes the orientation panel first, so that nodes are built from the layout that matches
     * the current orientation.
     */
    public int p_AutoGenScene(){
        p_UpdateScenePanel();
        m_scenePanel.p_AutoGenMNodes(m_sceneNode,this);
        return 0;
    }
    /**
     * Returns false, meaning the back action was not handled, whenever the scene is hidden or
     * untouchable; otherwise the result comes from OnBack.
     */
    public boolean p_Back(){
        if(p_GetTouchable() && p_GetVisible()){
            return p_OnBack();
        }
        return false;
    }
    /**
     * Defaults to null, which makes UseReusablePanels assert and return without doing anything.
     */
    public c_IntMap4 p_GetReusablePanels(){
        return null;
    }
    /**
     * Destroys only timers that SetTimer kept, that is timers without auto-destroy. Does nothing
     * once m_sceneNode is null.
     */
    public final int p_ClearTimers(){
        if(m_sceneNode!=null && m_timers!=null){
            m_timers.p_Destroy();
            m_timers=null;
        }
        return 0;
    }
    public final int p_CloseDialog(){
        if(m_dialogScene!=null){
            m_dialogScene.p_ForceClose();
            m_dialogScene=null;
        }
        return 0;
    }
    /**
     * Order matters here. The static main-scene pointers are cleared so they never point at a
     * torn-down scene.
     */
    @Override
    public int p_Destroy(){
        c_CodeTrace.m_LocPlot(m_name,false);
        p_OnDestroy();
        if(m_currentMainScene==this){
            m_currentMainScene=null;
        }
        if(m_nextMainScene==this){
            m_nextMainScene=null;
        }
        p_CloseDialog();
        // Each child's KillScene first calls RemoveParentScene, which removes the child from this
        // stack, so the stack shrinks on every pass and the loop ends.
        while(m_childScenes.p_Length()!=0){
            m_childScenes.p_Get8(m_childScenes.p_Length()-1).p_KillScene();
        }
        if(m_eventWatcher!=null){
            m_eventWatcher.p_Destroy();
            m_eventWatcher=null;
        }
        // Must run before the scene node is released, because ClearTimers does nothing once
        // m_sceneNode is null.
        p_ClearTimers();
        if(m_sceneNode!=null){
            m_sceneNode.p_Destroy();
            m_sceneNode=null;
        }
        // Relies on the list entry that m_Scene_new created.
        m_sceneZOrderNode.p_Remove2();
        return 0;
    }
    @Override
    public final c_EventWatcher p_EventWatcher(){
        return m_eventWatcher;
    }
    public int p_ForceClose(){
        c_EngineApp.m_RemoveScene(this,true);
        return 0;
    }
    public final int p_ForegroundScene(boolean t_on){
        m_foregroundScene=t_on;
        return 0;
    }
    public final boolean p_ForegroundScene2(){
        return m_foregroundScene;
    }
    /**
     * Each typed getter combines a fixed type code with the caller's id into a UI id and searches
     * the scene node tree, optionally recursively.
     */
    public final c_ButtonNode p_GetMButton(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_ButtonNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1014,t_id),t_recurse,0));
    }
    public final c_CircleNode p_GetMCircle(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_CircleNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1002,t_id),t_recurse,0));
    }
    public final c_ImageNode p_GetMImage(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_ImageNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1012,t_id),t_recurse,0));
    }
    @Override
    public final c_Panel p_GetMImagePanel(int t_id,boolean t_recurse){
        return m_scenePanel.p_GetPanel(bb_uiid.g_UIId(1012,t_id),t_recurse);
    }
    public final c_InputNode p_GetMInput(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_InputNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1016,t_id),t_recurse,0));
    }
    @Override
    public final c_Panel p_GetMItemPanel(int t_id,boolean t_recurse){
        return m_scenePanel.p_GetPanel(bb_uiid.g_UIId(1006,t_id),t_recurse);
    }
    public final c_LabelNode p_GetMLabel(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_LabelNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1015,t_id),t_recurse,0));
    }
    public final c_ListNode p_GetMList(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_ListNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1005,t_id),t_recurse,0));
    }
    public final c_BaseNode p_GetMNode(int t_id,boolean t_recurse){
        return p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1000,t_id),t_recurse,0);
    }
    public final c_ParticleNode p_GetMParticle(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_ParticleNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1019,t_id),t_recurse,0));
    }
    public final c_RectangleNode p_GetMRectangle(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_RectangleNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1001,t_id),t_recurse,0));
    }
    public final c_SlicedImageNode p_GetMSlicedImage(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_SlicedImageNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1008,t_id),t_recurse,0));
    }
    public final c_SliderNode p_GetMSlider(int t_id,boolean t_recurse){
        return bb_std_lang.as(c_SliderNode.class,p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(1007,t_id),t_recurse,0));
    }
    /**
     * Returns 0 when there is no scene node, so such scenes sort as z 0 in the static list.
     */
    public final int p_GetSceneZOrder(){
        if(m_sceneNode!=null){
            return m_sceneNode.p_GlobalZ2();
        }
        return 0;
    }
    public final boolean p_GetTouchable(){
        return m_notTouchable<=0;
    }
    public final boolean p_GetVisible(){
        if(m_sceneNode!=null){
            return m_sceneNode.p_Visible2();
        }
        return false;
    }
    @Override
    public int p_HandleEvent(int t_source,c_EventData t_i,c_EventData t_j,c_EventData t_k){
        if(bb_uiid.g_GetUIIdType(t_source)==100){
            if(t_i.p_IsInt()){
                int t_ev=(t_i).p_GetInt3();
                c_CodeTrace.m_Plot(" Node event("+String.valueOf(t_ev)+")");
                p_OnNodeAction(t_ev,t_j,t_k);
            }
        }else{
            p_OnEvent(t_source,t_i,t_j,t_k);
        }
        return 0;
    }
    /**
     * Tries the scene first, then each direct child's OnKeyboardInput, and stops at the first
     * true. Children are asked through their hook only, so their own touch and visibility state
     * and their children are not consulted.
     */
    public final boolean p_HandleKeyboardInput(String t_key){
        if(p_GetTouchable() && p_GetVisible()){
            if(p_OnKeyboardInput(t_key)){
                return true;
            }
            c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                c_Scene t_node=t_enumerator.p_NextObject();
                if(t_node.p_OnKeyboardInput(t_key)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * OnResize runs last, after the node and all child scenes have been resized.
     */
    public final int p_HandleResize(){
        if(m_sceneNode!=null){
            m_sceneNode.p_HandleResize();
        }
        c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_Scene t_node=t_enumerator.p_NextObject();
            t_node.p_HandleResize();
        }
        p_OnResize();
        return 0;
    }
    @Override
    public final float p_Height(){
        return m_sceneNode.p_Height();
    }
    public boolean p_IsMainScene(){
        return m_currentMainScene==this;
    }
    /**
     * On switch-on, the delay returned by this scene's OnMainSceneStart is passed to the old main
     * scene's OnMainSceneStop. For example, a return of 0.5 gives the old scene 0.5. The current
     * pointer is set only after the old scene has been stopped. On switch-off, the scene stops
     * itself with -1 and no main scene remains.
     */
    public int p_IsMainScene2(boolean t_on){
        if(t_on){
            if(!p_IsMainScene()){
                m_nextMainScene=this;
                float t_delay=p_OnMainSceneStart(-1.0f);
                if(m_currentMainScene!=null){
                    m_currentMainScene.p_OnMainSceneStop(t_delay);
                }
                m_currentMainScene=this;
            }
        }else{
            if(p_IsMainScene()){
                if(m_nextMainScene==this){
                    m_nextMainScene=null;
                }
                p_OnMainSceneStop(-1.0f);
                m_currentMainScene=null;
            }
        }
        return 0;
    }
    /**
     * Detaching from the parent first removes the scene from the parent's child stack and puts it
     * back into the static z-order list.
     */
    public final int p_KillScene(){
        if(m_parentScene!=null){
            p_RemoveParentScene();
        }
        c_EngineApp.m_KillScene(this);
        return 0;
    }
    /**
     * The landscape sub-panel created by SetupSceneModes; the search is not recursive.
     */
    public final c_Panel p_LandscapePanel(){
        return p_GetPanel(bb_uiid.g_UIId(997,999),false);
    }
    @Override
    public final c_ItemNode p_ListItemType(c_ListNode t_listNode,int t_id,int t_itemType,int t_listIndex){
        if(t_listIndex==-1){
            return null;
        }
        c_Panel t_listPanel=t_listNode.p_ManagedPanel2();
        if(t_listPanel!=null){
            c_ItemNode t_itemNode=t_listNode.p_GetMPooledItem(t_listPanel,t_listIndex,t_id,t_itemType,(this));
            if(t_itemNode!=null){
                p_ListSetupItem(t_itemNode,t_itemType,t_listIndex,false);
            }
            return t_itemNode;
        }
        return null;
    }
    @Override
    public final float p_ListItemTypeSize(c_ListNode t_listNode,int t_id,int t_itemType){
        if(t_itemType==-1){
            return 0.0f;
        }
        c_Panel t_listPanel=t_listNode.p_ManagedPanel2();
        if(t_listPanel!=null){
            c_Panel t_itemPanel=t_listPanel.p_GetPanel(bb_uiid.g_UIId(1006,t_itemType),false);
            if(t_itemPanel!=null){
                if(t_listNode.p_Horizontal()){
                    return t_itemPanel.p_Width();
                }else{
                    return t_itemPanel.p_Height();
                }
            }
        }
        return 0.0f;
    }
    public final String p_Name(){
        return m_name;
    }
    public boolean p_OnBack(){
        return false;
    }
    public int p_OnDestroy(){
        return 0;
    }
    public int p_OnEvent(int t_source,c_EventData t_i,c_EventData t_j,c_EventData t_k){
        return 0;
    }
    public boolean p_OnKeyboardInput(String t_key){
        return false;
    }
    public final int p_OnLeave(){
        return 0;
    }
    public float p_OnMainSceneStart(float t_delay){
        return 0.0f;
    }
    /**
     * By default a scene that stops being the main scene is killed.
     */
    public int p_OnMainSceneStop(float t_delay){
        c_EngineApp.m_KillScene(this);
        return 0;
    }
    public int p_OnNodeAction(int t_action,c_EventData t_i,c_EventData t_j){
        return 0;
    }
    public int p_OnResize(){
        return 0;
    }
    public int p_OnResume(){
        return 0;
    }
    public int p_OnSuspend(){
        return 0;
    }
    public final int p_OnTouch(float t_x,float t_y){
        return 0;
    }
    public final int p_OnTouchCancel(){
        return 0;
    }
    public final int p_OnTouchDown(float t_x,float t_y){
        return 0;
    }
    public final int p_OnTouchMove(float t_x,float t_y){
        return 0;
    }
    public final int p_OnTouchUp(float t_x,float t_y){
        return 0;
    }
    public final int p_OnTouchable(boolean t_touchable){
        return 0;
    }
    public int p_OnUpdate2(float t_elapsedTime){
        return 0;
    }
    /**
     * The portrait sub-panel created by SetupSceneModes.
     */
    public final c_Panel p_PortraitPanel(){
        return p_GetPanel(bb_uiid.g_UIId(997,998),false);
    }
    /**
     * Does nothing unless the scene is a child of this one. Once detached, the child is a root
     * scene and is re-registered in the z-order list.
     */
    public final int p_RemoveChildScene(c_Scene t_scene){
        if(t_scene!=null && m_childScenes.p_Contains3(t_scene)){
            m_childScenes.p_RemoveEach(t_scene);
            t_scene.m_parentScene=null;
            t_scene.p_UpdateSceneOrderList();
        }
        return 0;
    }
    public final int p_RemoveParentScene(){
        if(m_parentScene!=null){
            m_parentScene.p_RemoveChildScene(this);
        }
        return 0;
    }
    /**
     * Set to true by UseReusablePanels.
     */
    boolean m_reusingPanels;
    public final c_BaseNode p_SceneNode(){
        return m_sceneNode;
    }
    public final c_Panel p_ScenePanel(){
        return m_scenePanel;
    }
    /**
     * UpdateScenePanel and SetupSceneModes overwrite this choice when they run.
     */
    public final int p_ScenePanel2(c_Panel t_panel){
        m_scenePanel=t_panel;
        return 0;
    }
    public int p_SetupReusablePanels(){
        return 0;
    }
    /**
     * Needs both orientation panels, so SetupSceneModes must have run first.
     */
    public final int p_SetSceneDesignSizes(float t_prot_width,float t_prot_height,float t_land_width,float t_land_height){
        p_PortraitPanel().p_SetBaseSize(t_prot_width,t_prot_height);
        p_LandscapePanel().p_SetBaseSize(t_land_width,t_land_height);
        return 0;
    }
    /**
     * The old z is read before it is changed, so that children sharing the parent's old z follow
     * it to the new value. For example, parent 10, child A 10 and child B 12 set to 20 gives A 20
     * and B 12.
     */
    public final int p_SetSceneZOrder(int t_zOrder){
        int t_i=m_sceneNode.p_GlobalZ2();
        if(m_sceneNode!=null){
            m_sceneNode.p_GlobalZ(t_zOrder);
        }
        c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_Scene t_node=t_enumerator.p_NextObject();
            if(t_node.p_GetSceneZOrder()==t_i){
                t_node.p_SetSceneZOrder(t_zOrder);
            }
        }
        p_UpdateSceneOrderList();
        return 0;
    }
    c_TimerTracker m_timers;
    /**
     * Returns null if there is no scene node. Auto-destroy timers are not tracked; all other
     * timers go into a tracker that is created on first use and destroyed by ClearTimers.
     */
    public final c_Timer p_SetTimer(int t_id,float t_time,boolean t_autoDestroy){
        c_Timer t_timer=null;
        if(m_sceneNode!=null){
            t_timer=c_Timer.m_Create(this,t_id,t_time);
            if(t_autoDestroy){
                t_timer.p_AutoDestroy();
            }else{
                if(m_timers==null){
                    m_timers=c_TimerTracker.m_Create();
                }
                m_timers.p_Push285(t_timer);
            }
        }
        return t_timer;
    }
    /**
     * The node is switched and OnTouchable is called only at the edges: true bringing the counter
     * to 0, or false bringing it to 1. For example, false, false, true leaves the counter at 1 and
     * the scene untouchable; one more true re-enables it. Children receive the same call, so their
     * counters move in step.
     */
    public final int p_SetTouchable(boolean t_touchable){
        if(t_touchable){
            m_notTouchable-=1;
        }else{
            m_notTouchable+=1;
        }
        if(m_notTouchable==0 && t_touchable){
            if(m_sceneNode!=null){
                m_sceneNode.p_Touchable2(true);
            }
            p_OnTouchable(true);
        }
        if(m_notTouchable==1 && !t_touchable){
            if(m_sceneNode!=null){
                m_sceneNode.p_Touchable2(false);
            }
            p_OnTouchable(false);
        }
        c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_Scene t_node=t_enumerator.p_NextObject();
            t_node.p_SetTouchable(t_touchable);
        }
        return 0;
    }
    public final int p_SetupSceneModes(){
        // Existing orientation panels are removed first, so repeated calls do not add duplicates.
        // The landscape panel takes the base size with width and height swapped.
        p_RemovePanel(bb_uiid.g_UIId(997,998));
        p_RemovePanel(bb_uiid.g_UIId(997,999));
        c_Panel t_portMode=p_AddPanel3(0.0f,0.0f,c_EngineApp.m_GetBaseWidth(),c_EngineApp.m_GetBaseHeight(),131072,bb_uiid.g_UIId(997,998),null);
        p_AddPanel3(0.0f,0.0f,c_EngineApp.m_GetBaseHeight(),c_EngineApp.m_GetBaseWidth(),131072,bb_uiid.g_UIId(997,999),null);
        if(c_EngineApp.m_GetLandscape()){
            m_sceneMode=999;
            m_scenePanel=t_portMode;
        }else{
            m_sceneMode=998;
            m_scenePanel=p_PortraitPanel();
        }
        return 0;
    }
    /**
     * An offset of 0 returns early without touching the list. Otherwise the node and every child
     * shift by the same amount, which keeps their relative order: parent 10 and child 12 shifted
     * by 5 become 15 and 17.
     */
    public final int p_ShiftSceneZOrder(int t_offset){
        if(t_offset==0){
            return 0;
        }
        if(m_sceneNode!=null){
            m_sceneNode.p_ShiftZOrder(t_offset);
        }
        c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_Scene t_node=t_enumerator.p_NextObject();
            t_node.p_ShiftSceneZOrder(t_offset);
        }
        p_UpdateSceneOrderList();
        return 0;
    }
    /**
     * Picks the orientation panel, resizes it to the base size, applies it to the scene node at
     * the origin, then adds a move action to the device's left and top offsets. Child scenes are
     * resized the same way.
     */
    public final int p_SizeToScreen(float t_delta){
        p_UpdateScenePanel();
        m_scenePanel.p_Resize(c_EngineApp.m_GetBaseWidth(),c_EngineApp.m_GetBaseHeight(),false);
        p_SceneNode().p_ApplyMPanel(m_scenePanel,0.0f,0.0f);
        c_MoveAction.m_CreateMoveAction2(p_SceneNode(),c_EngineApp.m_DeviceLeftOffset,c_EngineApp.m_DeviceTopOffset,0.0f,1);
        p_SceneNode().p_ActionsReadyUp(false);
        if(m_childScenes!=null){
            c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                c_Scene t_node=t_enumerator.p_NextObject();
                t_node.p_SizeToScreen(t_delta);
            }
        }
        return 0;
    }
    /**
     * OnUpdate2 runs before the node update, so changes it makes are picked up by the node in the
     * same frame; child scenes update afterwards.
     */
    public int p_Update(float t_elapsedTime){
        p_OnUpdate2(t_elapsedTime);
        if(m_sceneNode!=null){
            m_sceneNode.p_Update(t_elapsedTime);
        }
        c_EnStackEnumerator5 t_enumerator=m_childScenes.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_Scene t_node=t_enumerator.p_NextObject();
            t_node.p_Update(t_elapsedTime);
        }
        return 0;
    }
    /**
     * The landscape panel is chosen in landscape mode when it has content, or in any mode when the
     * portrait panel is empty. For example, a portrait device with an empty portrait panel still
     * uses the landscape layout.
     */
    public final int p_UpdateScenePanel(){
        c_Panel t_mode_land=p_LandscapePanel();
        c_Panel t_mode_prot=p_PortraitPanel();
        if(c_EngineApp.m_GetLandscape()){
            m_sceneMode=999;
        }else{
            m_sceneMode=998;
        }
        if((m_sceneMode==999 && !t_mode_land.p_IsEmpty()) || t_mode_prot.p_IsEmpty()){
            m_scenePanel=t_mode_land;
        }else{
            m_scenePanel=p_PortraitPanel();
        }
        return 0;
    }
    /**
     * On the first use the cache is empty: SetupReusablePanels builds the panels and the scene's
     * sub-panels are copied into the cache. On later uses the sub-panel map is replaced with the
     * cached entries, and the scene is sized to screen again.
     */
    public final int p_UseReusablePanels(){
        c_Map9 t_reusablePanels=p_GetReusablePanels();
        if(t_reusablePanels==null){
            bb_assert.g_EnAssert("0");
            return 0;
        }
        c_Map9 t_flattened=p_SubPanels();
        if(t_reusablePanels.p_Count()!=0){
            t_flattened.p_Clear();
            c_KeyEnumerator7 t_enumerator=t_reusablePanels.p_Keys().p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                int t_id=t_enumerator.p_NextObject();
                t_flattened.p_Set25(t_id,t_reusablePanels.p_Get8(t_id));
            }
            p_SizeToScreen(0.0f);
        }else{
            p_SetupReusablePanels();
            c_KeyEnumerator7 t_enumerator2=t_flattened.p_Keys().p_ObjectEnumerator();
            while(t_enumerator2.p_HasNext()){
                int t_id2=t_enumerator2.p_NextObject();
                t_reusablePanels.p_Set25(t_id2,t_flattened.p_Get8(t_id2));
            }
        }
        m_reusingPanels=true;
        return 0;
    }
    /**
     * Created with this scene in m_Scene_new, released in Destroy, and returned by EventWatcher.
     */
    c_EventWatcher m_eventWatcher;
    @Override
    public final float p_Width(){
        return m_sceneNode.p_Width();
    }
    @Override
    public final c_ItemNode p_ListItem(c_ListNode t_listNode,int t_listIndex){
        return null;
    }
    @Override
    public final int p_ListItemCount(c_ListNode t_listNode){
        return 0;
    }
    @Override
    public final float p_ListItemSize(c_ListNode t_listNode,int t_listIndex){
        return 0.0f;
    }
    @Override
    public int p_ListSetupItem(c_ItemNode t_itemNode,int t_itemNodeType,int t_listIndex,boolean t_forDisplay){
        return 0;
    }
    @Override
    public final int p_OnTimer(int t_timerId){
        return 0;
    }
}
