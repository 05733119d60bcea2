package com.solvelix.wordvistas;

/**
 * Fades out, jumps to (x, y), then fades back to the starting opacity. Each half takes half of the
 * given duration.
 */
class FadeMoveAction extends NodeAction {
    float duration = 0.0f;
    float x = 0.0f;
    float y = 0.0f;
    float alpha = 0.0f;

    public static FadeMoveAction createFadeMoveActionOnNode(BaseNode nd, float x, float y, float duration, int flags) {
        if (nd == null || nd.destroyed()) {
            return null;
        }
        FadeMoveAction action2 = StdLang.as(FadeMoveAction.class, FadeMoveAction.getFromPool());
        action2.onNewAction(nd.actions(), x, y, duration, flags);
        return action2;
    }

    public static Object getFromPool() {
        ObjectStack stack = ObjectPool.getPool(121);
        if (stack.length() > 0) {
            return stack.pop();
        }
        return new FadeMoveAction().fadeMoveActionNew(121);
    }

    public static FadeMoveAction createFadeMoveAction(NodeAction action, float x, float y, float duration, int flags) {
        if (action == null) {
            return null;
        }
        FadeMoveAction action2 = StdLang.as(FadeMoveAction.class, FadeMoveAction.getFromPool());
        action2.onNewAction(action, x, y, duration, flags);
        return action2;
    }

    @Override
    public final int cleanUp() {
        if (done()) {
            return 0;
        }
        super.cleanUp();
        if (hasFlagSet(1)) {
            node().setPosition(this.x, this.y);
        }
        return 0;
    }

    public final FadeMoveAction fadeMoveActionNew(int deferId) {
        super.nodeActionNew(deferId);
        return this;
    }

    /**
     * Alpha goes back to 1, not 0, so a reused pooled action has a full-opacity default.
     */
    @Override
    public final int onDestroy() {
        this.duration = 0.0f;
        this.x = 0.0f;
        this.y = 0.0f;
        this.alpha = 1.0f;
        return 0;
    }

    @Override
    public final int onStart() {
        if (this.duration <= 0.0f) {
            node().setPosition(this.x, this.y);
            done(true);
        } else {
            // Records the opacity so the fade back in can return to it.
            this.alpha = node().opacity();
            FadeAction.createFadeAction(this, 0.0f, this.duration, flags());
        }
        return 0;
    }

    @Override
    public final int onUpdate(float delta) {
        // Runs only once the child fade has finished. Zero opacity means the fade-out just ended,
        // so the node moves and fades back in. Otherwise the fade-in has ended and the action
        // completes.
        if (!hasActions(0, true)) {
            if (node().opacity() == 0.0f) {
                node().setPosition(this.x, this.y);
                FadeAction.createFadeAction(this, this.alpha, this.duration, flags());
            } else {
                done(true);
            }
        }
        return 0;
    }

    public final int onNewAction(NodeAction action, float x, float y, float duration, int flags) {
        initAction(action, 528, flags, 0);
        if (done()) {
            return 0;
        }
        // For example, a duration of 1.0 gives 0.5 seconds for each fade.
        this.duration = duration / 2.0f;
        this.x = x;
        this.y = y;
        return 0;
    }
}
