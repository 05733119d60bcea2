/*
 * Moves a node's anchor back and forth around its resting position by queueing one offset action
 * after another. The factory methods take an instance from pool 115 and call p_OnNewAction8 to
 * store the shake settings. p_OnStart records the node's current anchor as the base, and every leg
 * after that is relative to it, so p_OnStart must run before any update. Each update queues the
 * next leg only once no other action is pending. Cleanup puts the anchor back at the base, and
 * p_OnDestroy zeroes the fields before the instance is reused.
 */
package com.solvelix.wordvistas;

class c_ShakeAction extends c_NodeAction {
    boolean m_shakeStart = false;
    boolean m_first = false;
    int m_shakeTotalCount = 0;
    int m_shakeCount = 0;
    float m_shakeOffsetX = 0.0f;
    float m_shakeOffsetY = 0.0f;
    float m_shakeTime = 0.0f;
    int m_shakeType = 0;
    float m_shakeBaseAnchorX = 0.0f;
    float m_shakeBaseAnchorY = 0.0f;

    public final c_ShakeAction m_ShakeAction_new(int poolid) {
        super.m_NodeAction_new(poolid);
        return this;
    }

    public final int p_OnNewAction8(c_NodeAction t_action, int t_totalcount, float t_offsetx, float t_offsety, float t_time, int t_type) {
        // If the action is already done after p_Init4, the shake settings are left unset.
        p_Init4(t_action, 128, t_type, 0);
        if (p_Done()) {
            return 0;
        }
        this.m_shakeStart = true;
        this.m_first = true;
        this.m_shakeTotalCount = t_totalcount;
        this.m_shakeCount = 0;
        this.m_shakeOffsetX = t_offsetx;
        this.m_shakeOffsetY = t_offsety;
        this.m_shakeTime = t_time;
        // Flag 131072 replaces the caller's type with 2. Flag 65536 clears the count, which makes
        // the shake run until it is stopped.
        if (p_HasFlagSet(131072)) {
            this.m_shakeType = 2;
        }
        if (p_HasFlagSet(65536)) {
            this.m_shakeTotalCount = 0;
        }
        return 0;
    }

    public final int p_OnStart() {
        this.m_shakeBaseAnchorX = p_Node().p_AnchorX();
        this.m_shakeBaseAnchorY = p_Node().p_AnchorY();
        return 0;
    }

    // Alternates offset moves to either side of the base anchor; a total count of 0 shakes until stopped.
    public final int p_OnUpdate2(float t_deltaTime) {
        // Returning here while an action is pending paces the shake, so each offset finishes
        // before the next one is created.
        if (p_HasActions(0, true)) {
            return 0;
        }
        if (this.m_shakeStart) {
            if (this.m_shakeTotalCount <= 0 || this.m_shakeCount != this.m_shakeTotalCount) {
                // The first leg starts at the base, so it covers only half a swing and takes half
                // the time. Example: with an offset of 4 and a time of 0.2, the node moves from
                // base to base-4 in 0.1, and each full swing from -4 to +4 then takes 0.2.
                if (this.m_first) {
                    c_OffsetAction.m_CreateOffsetAction(this, this.m_shakeBaseAnchorX - this.m_shakeOffsetX, this.m_shakeBaseAnchorY - this.m_shakeOffsetY, this.m_shakeTime / 2.0f, this.m_shakeType);
                    this.m_first = false;
                } else {
                    c_OffsetAction.m_CreateOffsetAction(this, this.m_shakeBaseAnchorX - this.m_shakeOffsetX, this.m_shakeBaseAnchorY - this.m_shakeOffsetY, this.m_shakeTime, this.m_shakeType);
                }
                this.m_shakeStart = false;
            } else {
                p_CleanUp();
            }
        } else {
            // The count rises once per return leg. Trace for a total of 2: minus leg, count 1,
            // plus leg, minus leg, count 2, half-time leg back to the base, then the next minus
            // branch sees count equal to total and cleans up.
            this.m_shakeCount++;
            if (this.m_shakeTotalCount <= 0 || this.m_shakeCount != this.m_shakeTotalCount) {
                c_OffsetAction.m_CreateOffsetAction(this, this.m_shakeBaseAnchorX + this.m_shakeOffsetX, this.m_shakeBaseAnchorY + this.m_shakeOffsetY, this.m_shakeTime, this.m_shakeType);
            } else {
                // The last leg goes from an extreme back to the base, so it also takes half the
                // time.
                c_OffsetAction.m_CreateOffsetAction(this, this.m_shakeBaseAnchorX, this.m_shakeBaseAnchorY, this.m_shakeTime / 2.0f, this.m_shakeType);
            }
            this.m_shakeStart = true;
        }
        return 0;
    }

    public final int p_CleanUp() {
        // An action that is already done is skipped, so the anchor is not reset twice. Otherwise
        // the node is snapped to its base anchor, even if the shake is stopped partway through a
        // leg.
        if (p_Done()) {
            return 0;
        }
        super.p_CleanUp();
        p_Node().p_SetAnchor(this.m_shakeBaseAnchorX, this.m_shakeBaseAnchorY);
        return 0;
    }

    public static c_ShakeAction m_CreateShakeAction(c_NodeAction t_action, int t_totalcount, float t_offsetx, float t_offsety, float t_time, int t_type) {
        // Returns null when there is no parent action.
        if (t_action == null) {
            return null;
        }
        c_ShakeAction t_shake = bb_std_lang.as(c_ShakeAction.class, m_GetFromPool());
        t_shake.p_OnNewAction8(t_action, t_totalcount, t_offsetx, t_offsety, t_time, t_type);
        return t_shake;
    }

    public static c_ShakeAction m_CreateShakeAction2(c_BaseNode t_node, int t_totalcount, float t_offsetx, float t_offsety, float t_time, int t_type) {
        // Rejects a null or destroyed node and attaches the shake to that node's action list.
        if (t_node == null || t_node.p_Destroyed()) {
            return null;
        }
        c_ShakeAction t_shake = bb_std_lang.as(c_ShakeAction.class, m_GetFromPool());
        t_shake.p_OnNewAction8(t_node.p_Actions(), t_totalcount, t_offsetx, t_offsety, t_time, t_type);
        return t_shake;
    }

    public final int p_OnDestroy() {
        this.m_shakeStart = false;
        this.m_shakeTotalCount = 0;
        this.m_shakeCount = 0;
        this.m_shakeTime = 0.0f;
        this.m_shakeOffsetX = 0.0f;
        this.m_shakeOffsetY = 0.0f;
        this.m_shakeBaseAnchorX = 0.0f;
        this.m_shakeBaseAnchorY = 0.0f;
        this.m_shakeType = 0;
        return 0;
    }

    public static Object m_GetFromPool() {
        // Reuses a pooled instance when one is available; a new instance is tagged with the same
        // pool id so it goes back to that pool.
        c_Stack8 t_pool = c_ObjectPool.m_GetPool(115);
        if (t_pool.p_Length() > 0) {
            return t_pool.p_Pop();
        }
        return new c_ShakeAction().m_ShakeAction_new(115);
    }
}
