/*
 * Plays a particle effect described by a JSON file as a scene node. Setting a file name fetches
 * particle data from a static cache, and once that data reports loaded, the node resets its
 * particle group and builds one emitter control per emitter. Each update waits for the data and
 * every emitter control to load, for the node to be visible and for the delay to run out. It then
 * replays pending skip-forward time in steps of at most 0.1 and advances emitters and particles by
 * elapsed time times play speed. Emitter controls are recycled through a static stack shared by
 * all nodes, and the nodes themselves come from object pool 10.
 */
package com.solvelix.wordvistas;

class c_ParticleNode extends c_BaseNode{
    public final c_ParticleNode m_ParticleNode_new(int t_type) {
        super.m_BaseNode_new(t_type);
        return this;
    }
    c_ParticleGroup m_particleGroup = null;
    String m_fileName = "";
    c_ParticleData m_particleData = null;
    float m_skipForward = .0f;
    /**
     * Shared free list of emitter controls for all particle nodes: ClearEmitterControls fills it
     * and AddEmitterControl drains it.
     */
    static c_Stack61 m_unusedEmitterControls;
    c_Stack61 m_emitterControls = new c_Stack61().m_Stack_new();
    /**
     * Stays true until ReadParticleData has used loaded data; while true, IsActive reports true
     * and Loaded reports false unless the load failed.
     */
    boolean m_initPhase = true;
    /**
     * A recycled control is re-bound through Init33, so a control is either in this node's list or
     * in the shared stack, never in both; each one feeds this node's particle group.
     */
    public final int p_AddEmitterControl(c_Emitter t_emitter) {
        if (m_unusedEmitterControls.p_IsEmpty()) {
            m_emitterControls.p_Push461(new c_EmitterControl().m_EmitterControl_new(m_particleGroup,t_emitter));
        } else {
            m_emitterControls.p_Push461(m_unusedEmitterControls.p_Pop().p_Init33(m_particleGroup,t_emitter));
        }
        return 0;
    }
    /**
     * The panel width drives both axes, so a 200 by 100 panel gives scale 200,200 and keeps the
     * effect's aspect; a width of zero or less leaves the scale the base set.
     */
    public final int p_ApplyMPanel(c_Panel t_pan,float t_parentX,float t_parentY) {
        super.p_ApplyMPanel(t_pan,t_parentX,t_parentY);
        if (t_pan != null) {
            float t_panWidth = t_pan.p_Width();
            if (t_panWidth > 0.0f) {
                p_SetScale(t_panWidth,t_panWidth);
            }
        }
        return 0;
    }
    /**
     * Each control is destroyed before it goes back to the shared stack, and the list is then
     * emptied so this node no longer refers to recycled controls.
     */
    public final int p_ClearEmitterControls() {
        c_Enumerator14 t_=m_emitterControls.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_EmitterControl t_ec=t_.p_NextObject();
            t_ec.p_Destroy();
            m_unusedEmitterControls.p_Push461(t_ec);
        }
        m_emitterControls.p_Clear();
        return 0;
    }
    float m_delayTimer = .0f;
    public final int p_DelayFX(float t_time) {
        // Negative delays clamp to 0; OnUpdate2 counts the delay down only while the node is
        // visible.
        m_delayTimer = t_time < 0.0f ? 0.0f : t_time;
        return 0;
    }
    boolean m_destroyWhenDone = false;
    public final boolean p_DestroyWhenDone() {
        return m_destroyWhenDone;
    }
    public final int p_DestroyWhenDone2(boolean t_enable) {
        m_destroyWhenDone = t_enable;
        return 0;
    }
    boolean m_detached = true;
    public final boolean p_Detached() {
        return m_detached;
    }
    /**
     * SetupRenderMatrix builds the matrix differently in each mode, so the render node is told its
     * matrix needs an update.
     */
    public final int p_Detached2(boolean t_enable) {
        m_detached = t_enable;
        if (p_RenderNode() != null) {
            p_RenderNode().p_MatrixNeedsUpdate(false);
        }
        return 0;
    }
    float m_playSpeed = 1.0f;
    boolean m_emit = true;
    public final int p_Emit(boolean t_enable) {
        m_emit = t_enable;
        return 0;
    }
    public final boolean p_Emit2() {
        return m_emit;
    }
    boolean m_autoUpdateDetachedParticles = true;
    /**
     * The name is normalized first: with folder "fx/", "fire" becomes "fx/fire.json". The static
     * folder must be set beforehand, because String.startsWith(null) throws NullPointerException.
     * An unchanged name returns early, so there is no reload or reset. Cached data that is already
     * loaded rebuilds the emitters at once; otherwise the node is reset and OnUpdate2 reads the
     * data when it arrives.
     */
    public final int p_FileName(String t_fileName) {
        if (!t_fileName.endsWith(".json")) {
            t_fileName=t_fileName + ".json";
        }
        if (!t_fileName.startsWith(m_folder)) {
            t_fileName=m_folder + t_fileName;
        }
        if (m_fileName.compareTo(t_fileName) == 0) {
            return 0;
        }
        m_fileName = t_fileName;
        m_particleData = m_LoadParticleData(t_fileName);
        if (m_particleData.p_Loaded()) {
            p_ReadParticleData();
        } else {
            p_ResetAll();
            m_initPhase = true;
        }
        return 0;
    }
    public final String p_FileName2() {
        return m_fileName;
    }
    /**
     * Counts as active while waiting for data, while any particle is alive, or while emitting with
     * at least one active emitter control; OnUpdate2 uses false here to trigger DestroyWhenDone.
     */
    public final boolean p_IsActive() {
        if (m_initPhase) {
            return true;
        }
        if (m_particleGroup.p_AliveParticles() > 0) {
            return true;
        }
        if (m_emit) {
            c_Enumerator14 t_=m_emitterControls.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_EmitterControl t_ec=t_.p_NextObject();
                if (t_ec.p_IsActive()!=0) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * A failed load counts as loaded, so callers polling this stop waiting.
     */
    public final boolean p_Loaded() {
        if (m_particleData.p_Failed()) {
            return true;
        }
        if (m_initPhase) {
            return false;
        }
        c_Enumerator14 t_=m_emitterControls.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_EmitterControl t_ec=t_.p_NextObject();
            if (!t_ec.p_Loaded()) {
                return false;
            }
        }
        return true;
    }
    public final int p_OnCreateParticleNode(c_BaseNode t_parent,int t_priority,float t_x,float t_y,String t_fileNameIn,float t_scale,float t_parentScale) {
        super.p_OnCreate2(t_parent,t_priority,t_x,t_y,0.0f,0.0f,0.5f,0.5f,t_scale,t_parentScale,0.0f,0,1.0f,16777215);
        p_RenderNode().p_FastRenderMatrix(false);
        // The group is created only once per node; a pooled node keeps the group that OnDestroy
        // reset.
        if (m_particleGroup == null) {
            m_particleGroup = new c_ParticleGroup().m_ParticleGroup_new(this);
        }
        p_FileName(t_fileNameIn);
        p_RenderNode().p_VerifyMatrix();
        return 0;
    }
    /**
     * Each factory takes a node from the pool and runs the matching create; this one uses priority
     * 0, position 0,0 and scale 1.
     */
    public static c_ParticleNode m_CreateParticleNode(c_BaseNode t_parent,String t_fileNameIn) {
        c_ParticleNode t_=bb_std_lang.as(c_ParticleNode.class,m_GetFromPool());
        t_.p_OnCreateParticleNode(t_parent,0,0.0f,0.0f,t_fileNameIn,1.0f,1.0f);
        return t_;
    }
    public static c_ParticleNode m_CreateParticleNode2(c_BaseNode t_parent,int t_priority,float t_x,float t_y,String t_fileNameIn,float t_scale,float t_parentScale) {
        c_ParticleNode t_=bb_std_lang.as(c_ParticleNode.class,m_GetFromPool());
        t_.p_OnCreateParticleNode(t_parent,t_priority,t_x,t_y,t_fileNameIn,t_scale,t_parentScale);
        return t_;
    }
    public static c_ParticleNode m_CreateParticleNode3(c_BaseNode t_parent,int t_priority,c_Panel t_pan,String t_fileNameIn) {
        c_ParticleNode t_=bb_std_lang.as(c_ParticleNode.class,m_GetFromPool());
        t_.p_OnCreateParticleNode2(t_parent,t_priority,t_pan,t_fileNameIn);
        return t_;
    }
    public final int p_OnCreateParticleNode2(c_BaseNode t_parent,int t_priority,c_Panel t_pan,String t_fileNameIn) {
        super.p_OnCreate3(t_parent,t_priority,t_pan,0.5f,0.5f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        p_RenderNode().p_FastRenderMatrix(false);
        // Unlike ApplyMPanel, width and height scale each axis separately here.
        if (p_Width() > 0.0f) {
            p_ScaleX2(p_Width());
        }
        if (p_Height() > 0.0f) {
            p_ScaleY2(p_Height());
        }
        if (m_particleGroup == null) {
            m_particleGroup = new c_ParticleGroup().m_ParticleGroup_new(this);
        }
        p_FileName(t_fileNameIn);
        return 0;
    }
    /**
     * Puts every field listed back to its starting value so a pooled node behaves like a new one;
     * the emitter controls return to the shared stack.
     */
    public final int p_OnDestroy() {
        m_particleGroup.p_ResetParticles();
        p_ClearEmitterControls();
        m_detached = true;
        m_emit = true;
        m_initPhase = true;
        m_fileName = "";
        m_delayTimer = .0f;
        m_playSpeed = 1.0f;
        m_destroyWhenDone = false;
        m_autoUpdateDetachedParticles = true;
        m_skipForward = .0f;
        return 0;
    }
    public final int p_OnRender() {
        m_particleGroup.p_Render2();
        return 0;
    }
    public final int p_OnUpdate2(float t_elapsed) {
        super.p_OnUpdate2(t_elapsed);
        // The delay counts down even while the data is still loading, as long as the node is
        // visible.
        if (m_delayTimer > 0.0f && p_Visible2()) {
            m_delayTimer -= t_elapsed;
        }
        if (m_initPhase) {
            // Data that loads after FileName was called is read here on the first update that sees
            // it loaded.
            if (!m_particleData.p_Loaded()) {
                return 0;
            } else {
                p_ReadParticleData();
            }
        }
        c_Enumerator14 t_=m_emitterControls.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_EmitterControl t_ec=t_.p_NextObject();
            if (!t_ec.p_Loaded()) {
                return 0;
            }
        }
        if (!p_Visible2()) {
            return 0;
        }
        if (m_delayTimer > 0.0f) {
            return 0;
        }
        if (m_emit) {
            // pre-simulate the skipped time in steps of at most 0.1
            while(m_skipForward > 0.0f){
                // For example, 0.25 pending is replayed as 0.1, 0.1 and then about 0.05. Skip time
                // only drains while emitting; otherwise it stays pending.
                if (m_skipForward < 0.1f) {
                    p_UpdateParticles(m_skipForward);
                    m_skipForward = 0.0f;
                } else {
                    p_UpdateParticles(0.1f);
                    m_skipForward -= 0.1f;
                }
            }
        }
        // A play speed of 2 with 0.016 elapsed advances the effect by 0.032.
        p_UpdateParticles(t_elapsed * m_playSpeed);
        // The check runs after this frame's update, so a node flagged with DestroyWhenDone removes
        // itself once nothing is alive or emitting.
        if (m_destroyWhenDone && !p_IsActive()) {
            p_Destroy();
        }
        return 0;
    }
    /**
     * Does nothing until the data is loaded. Skip-forward is added, not set, so time already
     * pending accumulates. initPhase is cleared last, after the emitter controls are rebuilt.
     */
    public final int p_ReadParticleData() {
        if (m_particleData.p_Loaded()) {
            m_particleGroup.p_ResetParticles();
            m_particleGroup.p_MaxParticles2(m_particleData.p_MaxParticles());
            m_skipForward += m_particleData.p_SkipForward();
            p_ClearEmitterControls();
            c_Enumerator13 t_=m_particleData.m_emitters.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_Emitter t_emitter=t_.p_NextObject();
                p_AddEmitterControl(t_emitter);
            }
            p_RenderNode().p_VerifyMatrix();
            m_initPhase = false;
        }
        return 0;
    }
    /**
     * Unlike ReadParticleData, this sets skip-forward outright, and it only resets the existing
     * emitter controls rather than rebuilding them.
     */
    public final int p_ResetAll() {
        p_ResetEmitters();
        if (m_particleData != null) {
            m_skipForward = m_particleData.p_SkipForward();
        }
        m_particleGroup.p_ResetParticles();
        return 0;
    }
    public final int p_ResetEmitters() {
        c_Enumerator14 t_=m_emitterControls.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_EmitterControl t_ec=t_.p_NextObject();
            t_ec.p_Reset();
        }
        return 0;
    }
    /**
     * In attached mode the base parent matrix is applied first. When a parent exists, the current
     * matrix is then replaced by the parent's render matrix with the parent's extra scale and
     * extra offset undone. For example, an extra scale of 2,0 gives a scale of 0.5,1.
     */
    public final int p_SetParentMatrix() {
        if (!m_detached) {
            super.p_SetParentMatrix();
        }
        c_BaseNode t_p=p_Parent();
        if (t_p != null) {
            bb_graphics_wrappedmojo2.g_SetMatrix(t_p.p_RenderNode().p_RenderMatrix());
            float t_s1=t_p.p_ExtraScaleX();
            float t_s2=t_p.p_ExtraScaleY();
            if (t_s1!=0.0f || t_s2!=0.0f){
                // Undoes the parent's extra scale; an axis whose scale is 0 is left unscaled.
                bb_graphics_wrappedmojo2.g_Scale(t_s1!=0.0f ? 1.0f/t_s1 : 1.0f,t_s2!=0.0f ? 1.0f/t_s2 : 1.0f);
            }
            float t_t1=t_p.p_ExtraOffsetX();
            float t_t2=t_p.p_ExtraOffsetY();
            if (t_t1!=0.0f || t_t2!=0.0f){
                bb_graphics_wrappedmojo2.g_Translate(-t_t1,-t_t2);
            }
        }
        return 0;
    }
    public final int p_SetupRenderMatrix() {
        if (!m_detached) {
            super.p_SetupRenderMatrix();
        } else {
            bb_graphics_wrappedmojo2.g_PushMatrix();
            p_SetParentMatrix();
            p_MatrixAddPosition();
            // keep only the translation of the detached node
            float[] t_m=bb_graphics_wrappedmojo2.g_GetMatrix();
            // Entries 0 to 3 become the identity, so the stored matrix keeps no rotation or scale;
            // UpdateParticles passes those to the emitters instead. The push and pop leave the
            // global matrix as it was.
            t_m[0]=1.0f;
            t_m[1]=0.0f;
            t_m[2]=0.0f;
            t_m[3]=1.0f;
            p_RenderNode().p_Matrix2(t_m);
            bb_graphics_wrappedmojo2.g_PopMatrix();
        }
        return 0;
    }
    /**
     * The old position is read before the base update. Live particles are shifted by old minus new
     * so they keep their world place: moving from x 100 to 130 calls DeltaX(-30). This only
     * happens when detached, past the init phase and with particles alive.
     */
    public final int p_UpdateAbsoluteXY(float t_x,float t_y) {
        float t_cx=p_AbsoluteX();
        float t_cy=p_AbsoluteY();
        super.p_UpdateAbsoluteXY(t_x,t_y);
        if (m_autoUpdateDetachedParticles) {
            if (!m_initPhase && m_detached) {
                if (m_particleGroup != null && m_particleGroup.p_AliveParticles() > 0) {
                    m_particleGroup.p_DeltaX(t_cx-p_AbsoluteX());
                    m_particleGroup.p_DeltaY(t_cy-p_AbsoluteY());
                }
            }
        }
        return 0;
    }
    /**
     * Emitters advance only while emitting, but existing particles always age. When detached,
     * emitters get the negated absolute rotation and the absolute scale, and particles get the
     * scale. When attached, identity values are used because the render matrix already carries
     * them.
     */
    public final int p_UpdateParticles(float t_elapsed) {
        if (m_emit) {
            p_RenderNode().p_VerifyMatrix();
            c_Enumerator14 t_=m_emitterControls.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_EmitterControl t_ec=t_.p_NextObject();
                if (m_detached) {
                    t_ec.p_Update6(t_elapsed,-p_AbsoluteRotation(),p_AbsoluteScaleX(),p_AbsoluteScaleY());
                } else {
                    t_ec.p_Update6(t_elapsed,0.0f,1.0f,1.0f);
                }
            }
        }
        if (m_detached) {
            m_particleGroup.p_Update5(t_elapsed,p_AbsoluteScaleX(),p_AbsoluteScaleY());
        } else {
            m_particleGroup.p_Update5(t_elapsed,1.0f,1.0f);
        }
        return 0;
    }
    static String m_folder;
    public static int m_SetFolder(String t_fldr) {
        m_folder = t_fldr;
        return 0;
    }
    public static String m_GetFolder() {
        return m_folder;
    }
    /**
     * Caches by the full normalized path, so every node using the same file shares one data
     * object; the result is never null.
     */
    public static c_ParticleData m_LoadParticleData(String t_f) {
        c_ParticleData t_output=m_particleDataMap.p_Get7(t_f);
        if (t_output == null) {
            t_output = new c_ParticleData().m_ParticleData_new(t_f,"");
            m_particleDataMap.p_Set52(t_f,t_output);
        }
        return t_output;
    }
    static c_StringEnMap6 m_particleDataMap;
    /**
     * Pool 10 holds recycled particle nodes; when it is empty, a new node is built with type 10.
     */
    public static Object m_GetFromPool() {
        c_Stack8 t_p=c_ObjectPool.m_GetPool(10);
        if (t_p.p_Length()>0) {
            return t_p.p_Pop();
        }
        return new c_ParticleNode().m_ParticleNode_new(10);
    }
}
