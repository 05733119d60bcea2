/*
 * Moves a node by fading it out, jumping it to the target while it is invisible, then fading it
 * back to its earlier opacity. Each half runs as a child c_FadeAction: p_OnStart starts the
 * fade-out, and p_OnUpdate2 either starts the fade-in or ends the action. Instances are reused
 * through pool 121.
 */
package com.solvelix.wordvistas;

class c_FadeMoveAction extends c_NodeAction {
    float m_duration = 0.0f;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_alpha = 0.0f;

    /**
     * A null or destroyed node gives null.
     */
    public static c_FadeMoveAction m_CreateFadeMoveAction2(c_BaseNode nd, float x, float y, float duration, int flags) {
        if (nd == null || nd.p_Destroyed()) {
            return null;
        }
        c_FadeMoveAction action2 = bb_std_lang.as(c_FadeMoveAction.class, c_FadeMoveAction.m_GetFromPool());
        action2.p_OnNewAction(nd.p_Actions(), x, y, duration, flags);
        return action2;
    }

    public static Object m_GetFromPool() {
        c_Stack8 stack = c_ObjectPool.m_GetPool(121);
        if (stack.p_Length() > 0) {
            return stack.p_Pop();
        }
        return new c_FadeMoveAction().m_FadeMoveAction_new(121);
    }

    /**
     * Attaches the new action under another action, not directly to a node.
     */
    public static c_FadeMoveAction m_CreateFadeMoveAction(c_NodeAction action, float x, float y, float duration, int flags) {
        if (action == null) {
            return null;
        }
        c_FadeMoveAction action2 = bb_std_lang.as(c_FadeMoveAction.class, c_FadeMoveAction.m_GetFromPool());
        action2.p_OnNewAction(action, x, y, duration, flags);
        return action2;
    }

    @Override
    public final int p_CleanUp() {
        if (p_Done()) {
            return 0;
        }
        super.p_CleanUp();
        // An unfinished move that is cleaned up with flag 1 set still leaves the node at the
        // target.
        if (p_HasFlagSet(1)) {
            p_Node().p_SetPosition(this.m_x, this.m_y);
        }
        return 0;
    }

    public final c_FadeMoveAction m_FadeMoveAction_new(int deferId) {
        super.m_NodeAction_new(deferId);
        return this;
    }

    @Override
    public final int p_OnDestroy() {
        this.m_duration = 0.0f;
        this.m_x = 0.0f;
        this.m_y = 0.0f;
        // The alpha resets to fully opaque for the next pooled use.
        this.m_alpha = 1.0f;
        return 0;
    }

    @Override
    public final int p_OnStart() {
        // A zero or negative duration moves the node at once, with no fade.
        if (this.m_duration <= 0.0f) {
            p_Node().p_SetPosition(this.m_x, this.m_y);
            p_Done2(true);
        } else {
            // The current opacity is saved so that the fade-in restores it.
            this.m_alpha = p_Node().p_Opacity();
            c_FadeAction.m_CreateFadeAction(this, 0.0f, this.m_duration, p_Flags());
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float delta) {
        if (!p_HasActions(0, true)) {
            // An opacity of 0 means the fade-out has just ended. Any other value means the fade-in
            // has ended.
            if (p_Node().p_Opacity() == 0.0f) {
                p_Node().p_SetPosition(this.m_x, this.m_y);
                c_FadeAction.m_CreateFadeAction(this, this.m_alpha, this.m_duration, p_Flags());
            } else {
                p_Done2(true);
            }
        }
        return 0;
    }

    public final int p_OnNewAction(c_NodeAction action, float x, float y, float duration, int flags) {
        p_Init4(action, 528, flags, 0);
        if (p_Done()) {
            return 0;
        }
        // Each half gets half the time, so a duration of 1.0 gives 0.5 out and 0.5 in.
        this.m_duration = duration / 2.0f;
        this.m_x = x;
        this.m_y = y;
        return 0;
    }
}
