package com.solvelix.wordvistas;

/**
 * Fades a node from its current alpha or opacity to a target over time. Flag 262144 selects alpha
 * over opacity, 65536 shows a hidden node from zero first, and 131072 hides it at the end unless
 * 1048576 is also set.
 */
class FadeAction extends NodeAction {
    float time = 0.0f;
    float fade = 0.0f;
    float timeRemaining = 0.0f;
    float vFade = 0.0f;

    public static FadeAction createFadeActionOnNode(BaseNode nd, float f, float time, int flags) {
        if (nd == null || nd.destroyed()) {
            return null;
        }
        FadeAction action2 = StdLang.as(FadeAction.class, FadeAction.getFromPool());
        action2.onNewAction(nd.actions(), f, time, flags);
        return action2;
    }

    /**
     * Reuses a pooled instance from pool 105 when one is available; onDestroy resets fields before
     * reuse.
     */
    public static Object getFromPool() {
        ObjectStack stack = ObjectPool.getPool(105);
        if (stack.length() > 0) {
            return stack.pop();
        }
        return new FadeAction().fadeActionNew(105);
    }

    public static FadeAction createFadeAction(NodeAction action, float f, float time, int flags) {
        if (action == null) {
            return null;
        }
        FadeAction action2 = StdLang.as(FadeAction.class, FadeAction.getFromPool());
        action2.onNewAction(action, f, time, flags);
        return action2;
    }

    @Override
    public final boolean done() {
        return super.done();
    }

    /**
     * Cut short with flag 1, it jumps straight to the final fade value and applies the end-of-fade
     * hide rule.
     */
    @Override
    public final int cleanUp() {
        if (done()) {
            return 0;
        }
        super.cleanUp();
        if (hasFlagSet(1)) {
            if (hasFlagSet(262144)) {
                node().setAlpha(this.fade);
            } else {
                node().setOpacity(this.fade);
            }
            if (hasFlagSet(131072) && !hasFlagSet(1048576)) {
                node().setVisible(false);
            }
        }
        return 0;
    }

    @Override
    public final int onDestroy() {
        this.time = 0.0f;
        this.timeRemaining = 0.0f;
        this.fade = 0.0f;
        this.vFade = 0.0f;
        return 0;
    }

    @Override
    public final int done(boolean z) {
        super.done(z);
        if (hasFlagSet(524288)) {
            BaseNode.addCommand(3, node(), null);
        }
        return 0;
    }

    @Override
    public final int onStart() {
        float f = 0.0f;
        if (hasFlagSet(65536) && !node().isVisible()) {
            node().setVisible(true);
            if (hasFlagSet(262144)) {
                node().setAlpha(0.0f);
            } else {
                node().setOpacity(0.0f);
            }
        }
        // A zero or negative time applies the end value at once, so onUpdate never divides by
        // zero.
        if (this.time <= 0.0f) {
            if (hasFlagSet(262144)) {
                node().setAlpha(this.fade);
            } else {
                node().setOpacity(this.fade);
            }
            if (hasFlagSet(131072) && !hasFlagSet(1048576)) {
                node().setVisible(false);
            }
            done(true);
        } else {
            // vFade holds the distance still to cover. For example, going from 1.0 to 0.25 gives
            // vFade 0.75.
            if (hasFlagSet(262144)) {
                f = node().alpha() - this.fade;
            } else {
                f = node().opacity() - this.fade;
            }
            this.vFade = f;
            this.timeRemaining = this.time;
        }
        return 0;
    }

    public final FadeAction fadeActionNew(int deferId) {
        super.nodeActionNew(deferId);
        return this;
    }

    public final int onNewAction(NodeAction action, float f, float time, int flags) {
        initAction(action, 16, flags, 0);
        if (done()) {
            return 0;
        }
        this.time = time;
        this.fade = f;
        return 0;
    }

    @Override
    public final int onUpdate(float delta) {
        this.timeRemaining -= delta;
        if (this.timeRemaining <= 0.0f) {
            if (hasFlagSet(262144)) {
                node().setAlpha(this.fade);
            } else {
                node().setOpacity(this.fade);
            }
            if (hasFlagSet(131072) && !hasFlagSet(1048576)) {
                node().setVisible(false);
            }
            EventManager.callEvent(UiId.uiId(202, node().uniqueId()), null, null, null);
            done(true);
        } else {
            // Progress runs from 1 down to 0 as time elapses, so the value moves from the start
            // value to fade. With vFade 0.75 and p 0.5, the value is 0.625.
            float p = calcProgress(this.timeRemaining / this.time);
            if (hasFlagSet(262144)) {
                node().setAlpha((this.vFade * p) + this.fade);
            } else {
                node().setOpacity((this.vFade * p) + this.fade);
            }
        }
        return 0;
    }
}
