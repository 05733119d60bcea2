/*
 * Moves a node's anchor to a target offset over a set time as a pooled node action. Creation pops
 * an instance from pool 114 or builds a new one, then p_OnNewAction stores the target and
 * duration. p_OnStart records the gap between the current anchor and the target, and each
 * p_OnUpdate2 reduces the remaining time and places the anchor part way along that gap.
 * p_OnDestroy zeroes every field so a reused instance carries no earlier values.
 */
package com.solvelix.wordvistas;

class c_OffsetAction extends c_NodeAction {
    float m_offsetX = 0.0f;
    float m_offsetY = 0.0f;
    float m_time = 0.0f;
    float m_timeRemaining = 0.0f;
    float m_vOffsetX = 0.0f;
    float m_vOffsetY = 0.0f;

    public static c_OffsetAction m_CreateOffsetAction(c_NodeAction parent, float posX, float posY,
                                                      float moveTime, int flags) {
        // Callers get null here and must check for it before use.
        if (parent == null) return null;
        c_OffsetAction obj = bb_std_lang.as(c_OffsetAction.class,m_GetFromPool());
        obj.p_OnNewAction(parent, posX, posY, moveTime, flags);
        return obj;
    }

    public static c_OffsetAction m_CreateOffsetAction2(c_BaseNode forNode, float posX, float posY,
                                                       float moveTime, int flags) {
        if (forNode != null && !forNode.p_Destroyed()) {
            c_OffsetAction obj = bb_std_lang.as(c_OffsetAction.class,m_GetFromPool());
            obj.p_OnNewAction(forNode.p_Actions(), posX, posY, moveTime, flags);
            return obj;
        } else return null;
    }

    public static Object m_GetFromPool() {
        c_Stack8 pooledObjects = c_ObjectPool.m_GetPool(114);
        if (pooledObjects.p_Length() > 0) {
            return pooledObjects.p_Pop();
        } else return new c_OffsetAction().m_OffsetAction_new(114);
    }

    public final c_OffsetAction m_OffsetAction_new(int pool) {
        super.m_NodeAction_new(pool);
        return this;
    }

    @Override
    public final int p_CleanUp() {
        // An action that is already finished is skipped, so the snap below runs only when cleanup
        // interrupts a move.
        if (p_Done()) return 0;
        super.p_CleanUp();

        // Flag 1 makes an interrupted move end exactly on the target.
        if (p_HasFlagSet(1)) p_Node().p_SetAnchor(m_offsetX, m_offsetY);
        return 0;
    }

    @Override
    public final int p_OnDestroy() {
        m_time = 0.0f;
        m_timeRemaining = 0.0f;
        m_offsetX = 0.0f;
        m_offsetY = 0.0f;
        m_vOffsetX = 0.0f;
        m_vOffsetY = 0.0f;
        return 0;
    }

    public final int p_OnNewAction(c_NodeAction parent, float posX, float posY, float moveTime,
                                   int flags) {
        p_Init4(parent, 128, flags, 0);
        if (p_Done()) return 0;

        m_offsetX = posX;
        m_offsetY = posY;
        m_time = moveTime;
        return 0;
    }

    @Override
    public final int p_OnStart() {
        // A zero or negative duration jumps straight to the target and finishes at once, which
        // also keeps m_time from being a divisor in p_OnUpdate2.
        if (m_time <= 0.0f) {
            p_Node().p_SetAnchor(m_offsetX, m_offsetY);
            p_Done2(true);
        } else {
            // The stored vector points from the target back to the start anchor, so the anchor
            // equals target plus vector scaled by the progress value.
            m_vOffsetX = p_Node().p_AnchorX() - m_offsetX;
            m_vOffsetY = p_Node().p_AnchorY() - m_offsetY;
            m_timeRemaining = m_time;
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float delta) {
        m_timeRemaining -= delta;

        // If a frame takes the remaining time past zero, the anchor lands exactly on the target
        // instead of beyond it.
        if (m_timeRemaining <= 0.0f) {
            p_Node().p_SetAnchor(m_offsetX, m_offsetY);
            p_Done2(true);
        } else {
            // For example, with m_time 2 and 0.5 elapsed, remaining is 1.5 and the ratio passed in
            // is 0.75, which falls toward 0 as the move ends.
            float p = p_CalcProgress(m_timeRemaining / m_time);
            p_Node().p_SetAnchor(m_offsetX + m_vOffsetX * p, m_offsetY + m_vOffsetY * p);
        }
        return 0;
    }
}
