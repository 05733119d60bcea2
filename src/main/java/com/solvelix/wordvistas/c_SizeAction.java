/*
 * Resizes a node from its current width and height to a target size over a set time. The factory
 * methods take an instance from pool 103 and call p_OnNewAction to store the target and duration.
 * p_OnStart either applies the target at once or records how far the start size is from the
 * target. After that, p_OnUpdate2 counts the remaining time down, interpolates the size, and
 * raises an event when the resize finishes.
 */
package com.solvelix.wordvistas;

class c_SizeAction extends c_NodeAction {
    float m_time = 0.0f;
    float m_w = 0.0f;
    float m_h = 0.0f;
    float m_timeRemaining = 0.0f;
    float m_vw = 0.0f;
    float m_vh = 0.0f;

    public final c_SizeAction m_SizeAction_new(int poolid) {
        super.m_NodeAction_new(poolid);
        return this;
    }

    public final int p_OnNewAction(c_NodeAction t_action, float t_w, float t_h, float t_time, int t_type) {
        p_Init4(t_action, 4, t_type, 0);
        if (p_Done()) {
            return 0;
        }
        this.m_time = t_time;
        this.m_w = t_w;
        this.m_h = t_h;
        return 0;
    }

    public final int p_OnStart() {
        // A zero or negative time finishes the action immediately. This also means p_OnUpdate2
        // never divides by a zero time.
        if (this.m_time <= 0.0f) {
            p_Node().p_SetSize(this.m_w, this.m_h);
            p_Done2(true);
        } else {
            // The start size minus the target is stored, so the size is target + delta × progress,
            // with the time ratio running from 1 to 0. Example: width 100 to 40 over 1s gives vw =
            // 60. After 0.25s the ratio is 0.75, which gives 85 if p_CalcProgress returns the
            // ratio unchanged.
            this.m_vw = p_Node().p_Width() - this.m_w;
            this.m_vh = p_Node().p_Height() - this.m_h;
            this.m_timeRemaining = this.m_time;
        }
        return 0;
    }

    public final int p_OnUpdate2(float t_deltaTime) {
        this.m_timeRemaining -= t_deltaTime;
        // When time runs out, the exact target is set instead of an interpolated value. Event 204
        // is then raised for this node's unique id.
        if (this.m_timeRemaining <= 0.0f) {
            p_Node().p_SetSize(this.m_w, this.m_h);
            c_EventManager.m_CallEvent(bb_uiid.g_UIId(204, p_Node().p_UniqueId()), null, null, null);
            p_Done2(true);
        } else {
            float t_progress = p_CalcProgress(this.m_timeRemaining / this.m_time);
            p_Node().p_SetSize(this.m_w + (this.m_vw * t_progress), this.m_h + (this.m_vh * t_progress));
        }
        return 0;
    }

    public final int p_CleanUp() {
        if (p_Done()) {
            return 0;
        }
        super.p_CleanUp();
        // The target size is applied on cleanup only when flag 1 is set. Without it, a resize
        // stopped early leaves the node at whatever size it had reached.
        if (p_HasFlagSet(1)) {
            p_Node().p_SetSize(this.m_w, this.m_h);
        }
        return 0;
    }

    public static c_SizeAction m_CreateSizeAction(c_NodeAction t_action, float t_w, float t_h, float t_time, int t_type) {
        if (t_action == null) {
            return null;
        }
        c_SizeAction t_size = bb_std_lang.as(c_SizeAction.class, m_GetFromPool());
        t_size.p_OnNewAction(t_action, t_w, t_h, t_time, t_type);
        return t_size;
    }

    public static c_SizeAction m_CreateSizeAction2(c_BaseNode t_node, float t_w, float t_h, float t_time, int t_type) {
        if (t_node == null || t_node.p_Destroyed()) {
            return null;
        }
        c_SizeAction t_size = bb_std_lang.as(c_SizeAction.class, m_GetFromPool());
        t_size.p_OnNewAction(t_node.p_Actions(), t_w, t_h, t_time, t_type);
        return t_size;
    }

    /**
     * All fields are zeroed so a pooled instance keeps no size or timing from its last use.
     */
    public final int p_OnDestroy() {
        this.m_time = 0.0f;
        this.m_timeRemaining = 0.0f;
        this.m_w = 0.0f;
        this.m_h = 0.0f;
        this.m_vw = 0.0f;
        this.m_vh = 0.0f;
        return 0;
    }

    public static Object m_GetFromPool() {
        c_Stack8 t_pool = c_ObjectPool.m_GetPool(103);
        if (t_pool.p_Length() > 0) {
            return t_pool.p_Pop();
        }
        return new c_SizeAction().m_SizeAction_new(103);
    }
}
