/*
 * Pooled node action that moves a node's opacity, or its alpha when flag 262144 is set, from its
 * value at start toward the target m_fade over m_time, driven by the deltas passed to p_OnUpdate2.
 * Instances come from object pool 105 through the two factory methods and are configured by
 * p_OnNewAction. p_OnStart measures the distance to travel and p_OnUpdate2 steps through it.
 * p_OnDestroy zeroes the fields before reuse. When it finishes, flag 131072 without 1048576 hides
 * the node.
 */
package com.solvelix.wordvistas;

class c_FadeAction extends c_NodeAction {
    float m_time = 0.0f;
    float m_fade = 0.0f;
    float m_timeRemaining = 0.0f;
    float m_vFade = 0.0f;

    /**
     * Returns null for a missing or destroyed node; otherwise it passes the node's own actions
     * object as the parent action.
     */
    public static c_FadeAction m_CreateFadeAction2(c_BaseNode nd, float f, float time, int flags) {
        if (nd == null || nd.p_Destroyed()) {
            return null;
        }
        c_FadeAction action2 = bb_std_lang.as(c_FadeAction.class, c_FadeAction.m_GetFromPool());
        action2.p_OnNewAction(nd.p_Actions(), f, time, flags);
        return action2;
    }

    /**
     * Reuses a pooled instance when pool 105 has one; otherwise it builds a new one with the same
     * defer id.
     */
    public static Object m_GetFromPool() {
        c_Stack8 stack = c_ObjectPool.m_GetPool(105);
        if (stack.p_Length() > 0) {
            return stack.p_Pop();
        }
        return new c_FadeAction().m_FadeAction_new(105);
    }

    public static c_FadeAction m_CreateFadeAction(c_NodeAction action, float f, float time, int flags) {
        if (action == null) {
            return null;
        }
        c_FadeAction action2 = bb_std_lang.as(c_FadeAction.class, c_FadeAction.m_GetFromPool());
        action2.p_OnNewAction(action, f, time, flags);
        return action2;
    }

    @Override
    public final boolean p_Done() {
        return super.p_Done();
    }

    /**
     * Acts only for an unfinished action with flag 1 set: it snaps to the target and applies the
     * hide rule, as if the fade had run to its end.
     */
    @Override
    public final int p_CleanUp() {
        if (p_Done()) {
            return 0;
        }
        super.p_CleanUp();
        if (p_HasFlagSet(1)) {
            if (p_HasFlagSet(262144)) {
                p_Node().p_Alpha2(this.m_fade);
            } else {
                p_Node().p_Opacity2(this.m_fade);
            }
            if (p_HasFlagSet(131072) && !p_HasFlagSet(1048576)) {
                p_Node().p_Visible(false);
            }
        }
        return 0;
    }

    @Override
    public final int p_OnDestroy() {
        this.m_time = 0.0f;
        this.m_timeRemaining = 0.0f;
        this.m_fade = 0.0f;
        this.m_vFade = 0.0f;
        return 0;
    }

    /**
     * Flag 524288 queues command 3 on the node once the action completes.
     */
    @Override
    public final int p_Done2(boolean z) {
        super.p_Done2(z);
        if (p_HasFlagSet(524288)) {
            c_BaseNode.m_AddCommand(3, p_Node(), null);
        }
        return 0;
    }

    /**
     * With flag 65536, a hidden node is shown at 0 first, so the fade starts from fully
     * transparent. A time of zero or less applies the target at once and finishes without the 202
     * event. Otherwise m_vFade is the start value minus the target; for example, start 1.0 and
     * target 0.25 give 0.75.
     */
    @Override
    public final int p_OnStart() {
        float f = 0.0f;
        if (p_HasFlagSet(65536) && !p_Node().p_Visible2()) {
            p_Node().p_Visible(true);
            if (p_HasFlagSet(262144)) {
                p_Node().p_Alpha2(0.0f);
            } else {
                p_Node().p_Opacity2(0.0f);
            }
        }
        if (this.m_time <= 0.0f) {
            if (p_HasFlagSet(262144)) {
                p_Node().p_Alpha2(this.m_fade);
            } else {
                p_Node().p_Opacity2(this.m_fade);
            }
            if (p_HasFlagSet(131072) && !p_HasFlagSet(1048576)) {
                p_Node().p_Visible(false);
            }
            p_Done2(true);
        } else {
            if (p_HasFlagSet(262144)) {
                f = p_Node().p_Alpha() - this.m_fade;
            } else {
                f = p_Node().p_Opacity() - this.m_fade;
            }
            this.m_vFade = f;
            this.m_timeRemaining = this.m_time;
        }
        return 0;
    }

    public final c_FadeAction m_FadeAction_new(int deferId) {
        super.m_NodeAction_new(deferId);
        return this;
    }

    /**
     * If p_Init4 has already left the action done, the time and target are not stored.
     */
    public final int p_OnNewAction(c_NodeAction action, float f, float time, int flags) {
        p_Init4(action, 16, flags, 0);
        if (p_Done()) {
            return 0;
        }
        this.m_time = time;
        this.m_fade = f;
        return 0;
    }

    /**
     * Each update subtracts delta from the remaining time. Mid-fade, the value is m_vFade * p +
     * m_fade, where p comes from p_CalcProgress of the remaining fraction. For example, with
     * m_time 2 and 0.5 elapsed the ratio is 0.75; if p is 0.75, then with m_vFade 0.75 and m_fade
     * 0.25 the value is 0.8125. At zero or below, it snaps to the target, applies the hide rule
     * and fires event 202 for the node's unique id.
     */
    @Override
    public final int p_OnUpdate2(float delta) {
        this.m_timeRemaining -= delta;
        if (this.m_timeRemaining <= 0.0f) {
            if (p_HasFlagSet(262144)) {
                p_Node().p_Alpha2(this.m_fade);
            } else {
                p_Node().p_Opacity2(this.m_fade);
            }
            if (p_HasFlagSet(131072) && !p_HasFlagSet(1048576)) {
                p_Node().p_Visible(false);
            }
            c_EventManager.m_CallEvent(bb_uiid.g_UIId(202, p_Node().p_UniqueId()), null, null, null);
            p_Done2(true);
        } else {
            float p = p_CalcProgress(this.m_timeRemaining / this.m_time);
            if (p_HasFlagSet(262144)) {
                p_Node().p_Alpha2((this.m_vFade * p) + this.m_fade);
            } else {
                p_Node().p_Opacity2((this.m_vFade * p) + this.m_fade);
            }
        }
        return 0;
    }
}
