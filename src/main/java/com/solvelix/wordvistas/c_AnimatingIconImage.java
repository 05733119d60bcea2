/*
 * Base animation for an icon that flies from an absolute screen point into the centre of a target
 * node. The image is shrunk to its start size, curved toward the centre while rescaling, and then
 * faded and shrunk out. An optional amount label and particle trail can be attached. Callers poll
 * p_Done, which checks the image's remaining actions, to know when to drop the animation.
 */
package com.solvelix.wordvistas;

class c_AnimatingIconImage {
    c_BaseNode m_target=null;
    int m_amount=0;
    c_BaseNode m_imageNode=null;
    /**
     * Chooses the action mask that p_Done checks.
     */
    boolean m_doneAfterAllActions=false;

    c_AnimatingIconImage() {
    }

    /**
     * Uses a duration of 1.0, a base curve of 0.3 and no particle effect.
     */
    public final c_AnimatingIconImage m_AnimatingIconImage_new(c_BaseNode t_target, int t_amount, String t_imageName, float t_x, float t_y, float t_width, float t_height, float t_scale, float t_delay, boolean t_showAmount) {
        this.m_target = t_target;
        this.m_amount = t_amount;
        p_Animate2(t_imageName, t_x, t_y, t_width, t_height, t_scale, 1.0f, t_delay, t_showAmount, "", 0.3f);
        return this;
    }

    public final c_AnimatingIconImage m_AnimatingIconImage_new2(c_BaseNode t_target, int t_amount, String t_imageName, float t_x, float t_y, float t_width, float t_height, float t_scale, float t_duration, float t_delay, boolean t_showAmount, boolean t_done, String t_particleName, float t_curve) {
        this.m_target = t_target;
        this.m_amount = t_amount;
        this.m_doneAfterAllActions = t_done;
        p_Animate2(t_imageName, t_x, t_y, t_width, t_height, t_scale, t_duration, t_delay, t_showAmount, t_particleName, t_curve);
        return this;
    }

    /**
     * Sets nothing, so subclasses fill in the fields themselves.
     */
    public final c_AnimatingIconImage m_AnimatingIconImage_new3() {
        return this;
    }

    public final int p_Animate2(String t_imageName, float t_x, float t_y, float t_width, float t_height, float t_scale, float t_duration, float t_delay, boolean t_showAmount, String t_particleName, float t_curve) {
        // Without a target nothing is created, and p_Done reports done at once.
        if (this.m_target != null) {
            c_BaseNode t_canvas = this.m_target;
            float t_areaX = t_canvas.p_AbsoluteX();
            float t_areaY = t_canvas.p_AbsoluteY();
            float t_areaW = t_canvas.p_Width();
            float t_areaH = t_canvas.p_Height();
            float t_startX = t_x - t_areaX;
            float t_startY = t_y - t_areaY;
            // The image starts at canvas size, scaled so it first appears at the given width and
            // height.
            float t_startScaleX = t_width / this.m_target.p_Width();
            float t_startScaleY2 = t_height / this.m_target.p_Height();
            c_BaseNode t_image = c_ImageNode.m_CreateImageNode2(this.m_target, 0, t_startX, t_startY, t_areaW, t_areaH, t_imageName, 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
            this.m_imageNode = t_image;
            this.m_imageNode.p_SetAnchor(0.5f, 0.5f);
            this.m_imageNode.p_SetScale(t_startScaleX, t_startScaleY2);
            if (t_showAmount && this.m_amount > 1) {
                c_LabelNode t_label = c_LabelNode.m_CreateLabelNode(this.m_imageNode, 0, 0.0f, 0.0f, t_areaW, t_areaH, String.valueOf(this.m_amount), "hdr", 28.0f, 16777215, 9, 0, false, true, null);
            }
            if (t_particleName.length() != 0) {
                c_ParticleNode t_sfx = c_ParticleNode.m_CreateParticleNode2(this.m_imageNode, 0, this.m_imageNode.p_Width() * 0.5f, this.m_imageNode.p_Height() * 0.5f, t_particleName, 0.75f, 0.75f);
            }
            float t_curveValue = 0.0f;
            float t_curveDuration = 0.0f;
            // A delayed icon stays hidden, then fades in 0.1 seconds after its delay. Its flight
            // is shortened by 0.4 to 0.5 seconds, so a duration of 1.0 gives about 0.5 to 0.6.
            // Without a delay, the duration varies by about 0.1 either way.
            if (t_delay > 0.0f) {
                t_curveValue = t_curve + (bb_random.g_Rnd3(0.2f) - 0.1f);
                t_curveDuration = t_duration + (bb_random.g_Rnd3(0.1f) - 0.5f);
                this.m_imageNode.p_Visible(false);
                c_NodeAction t_fadeIn = this.m_imageNode.p_FadeIn(0.1f, false).p_Delayed(t_delay + 0.1f);
            } else {
                t_curveValue = t_curve + (bb_random.g_Rnd3(0.2f) - 0.1f);
                t_curveDuration = t_duration + (bb_random.g_Rnd3(0.2f) - 0.1f);
            }
            c_NodeAction t_scaleAction = this.m_imageNode.p_DoRescale(t_scale, t_scale, t_curveDuration, 2).p_Delayed(t_delay);
            c_NodeAction t_curveAction = this.m_imageNode.p_DoCurvedMove(t_areaW / 2.0f, t_areaH / 2.0f, t_curveValue, t_curveDuration, 2).p_Delayed(t_delay);
            // The fade-out offset comes from g_EnIf3 on whether a particle name was given,
            // choosing between -0.1 and 0.5 relative to arrival.
            c_NodeAction t_fadeOut = this.m_imageNode.p_FadeOut(0.1f, false, false, 524290).p_Delayed((t_delay + t_curveDuration) + bb_enif.g_EnIf3(t_particleName.length() == 0, -0.1f, 0.5f));
            c_NodeAction t_shrinkOut = this.m_imageNode.p_ShrinkOut(0.25f, 524290).p_Delayed(t_delay + t_curveDuration);
        }
        return 0;
    }

    public boolean p_Done() {
        if (this.m_imageNode == null) {
            return true;
        }
        // The mask passed to p_HasActions comes from g_EnIf2 on m_doneAfterAllActions, choosing
        // between 0 and 512.
        if (this.m_imageNode.p_HasActions(bb_enif.g_EnIf2(this.m_doneAfterAllActions, 0, 512), true)) {
            return false;
        }
        this.m_imageNode = null;
        return true;
    }
}
