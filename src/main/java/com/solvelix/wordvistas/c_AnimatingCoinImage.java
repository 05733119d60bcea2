/*
 * Animates a coin icon that flies from a screen position into the centre of a target node, scaling
 * to a final size. It places an image, plus an amount label and a sparkle trail if asked, under
 * the target in local coordinates. It then queues the scale, curved move and fade-out actions and
 * a coin sound timed to the arrival. Random jitter varies the path and timing so that several
 * coins launched together spread out.
 */
package com.solvelix.wordvistas;

class c_AnimatingCoinImage extends c_AnimatingIconImage {

    c_AnimatingCoinImage() {
    }

    public final c_AnimatingCoinImage m_AnimatingCoinImage_new(c_BaseNode t_target, int t_amount, String t_imageName, float t_x, float t_y, float t_width, float t_height, float t_scale, float t_delay, boolean t_showAmount, boolean t_sparkle) {
        super.m_AnimatingIconImage_new3();
        this.m_amount = t_amount;
        c_BaseNode t_canvas = t_target;
        float t_areaX = t_canvas.p_AbsoluteX();
        float t_areaY = t_canvas.p_AbsoluteY();
        float t_areaW = t_canvas.p_Width();
        float t_areaH = t_canvas.p_Height();
        // Converts the absolute start point into the canvas's local coordinates.
        float t_startX = t_x - t_areaX;
        float t_startY = t_y - t_areaY;
        // The image is created at full canvas size and scaled down so it first appears at the
        // requested width and height.
        float t_startScaleX = t_width / t_canvas.p_Width();
        float t_startScaleY = t_height / t_canvas.p_Height();
        c_BaseNode t_image = c_ImageNode.m_CreateImageNode2(t_canvas, 0, t_startX, t_startY, t_areaW, t_areaH, t_imageName, 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
        this.m_imageNode = t_image;
        this.m_imageNode.p_SetAnchor(0.5f, 0.5f);
        this.m_imageNode.p_SetScale(t_startScaleX, t_startScaleY);
        // A single coin shows no number.
        if (t_showAmount && this.m_amount > 1) {
            c_LabelNode t_label = c_LabelNode.m_CreateLabelNode(this.m_imageNode, 0, 0.0f, 0.0f, t_areaW, t_areaH, String.valueOf(t_amount), "num", 24.0f, 6176267, 0, 0, false, false, null);
        }
        if (t_sparkle) {
            c_Panel t_panel = t_canvas.p_ManagedPanel2();
            c_ParticleNode t_sfx = c_ParticleNode.m_CreateParticleNode2(this.m_imageNode, 0, t_areaW / 2.0f, t_areaH / 2.0f, "wsfx_sparkletrail01", t_panel.p_GetSizeDeltaScaleX(), t_panel.p_GetSizeDeltaScaleY());
            t_sfx.p_LocalZ(-1);
        }
        float t_curveValue = 0.2f;
        // The bend direction depends on which offset dominates; for start (100, 80), 160 exceeds
        // 100, so the curve becomes -0.2.
        if (bb_math.g_Abs2(t_startY * 2.0f) > bb_math.g_Abs2(t_startX)) {
            t_curveValue = -0.2f;
        }
        float t_curveDuration = 0.0f;
        if (t_delay > 0.0f) {
            float t_preDelayDuration = 0.0f;
            // Adds a random change of up to about 30% of the curve, either way, so coins launched
            // together follow different paths.
            t_curveValue += (bb_random.g_Rnd3(0.6f) - 0.3f) * t_curveValue;
            t_preDelayDuration = 0.7f + (bb_random.g_Rnd3(0.3f) - 0.1f);
            t_curveDuration = t_preDelayDuration;
            // A delayed coin starts hidden and scatters to a random point near its start, within
            // 1.5 coin widths, before its main flight.
            this.m_imageNode.p_Visible(false);
            c_NodeAction t_staggerIn = c_FadeAction.m_CreateFadeAction2(this.m_imageNode, 1.0f, 0.1f, 65538);
            float t_angle = bb_random.g_Rnd3(360.0f);
            float t_jitterX = (float) Math.sin(bb_std_lang.D2R * t_angle) * t_width * bb_random.g_Rnd3(1.5f);
            float t_jitterY = (float) Math.cos(t_angle * bb_std_lang.D2R) * t_width * bb_random.g_Rnd3(1.5f);
            c_NodeAction t_staggerMove = c_CurvedMoveAction.m_CreateCurvedMoveAction2(this.m_imageNode, t_startX + t_jitterX, t_startY + t_jitterY, 0.4f, 0.2f, 2);
        } else {
            float t_preDelayDuration2 = 0.0f;
            t_curveValue += (bb_random.g_Rnd3(0.6f) - 0.3f) * t_curveValue;
            t_preDelayDuration2 = 0.7f + (bb_random.g_Rnd3(0.2f) - 0.1f);
            t_curveDuration = t_preDelayDuration2;
        }
        c_NodeAction t_scaleAction = c_ScaleAction.m_CreateScaleAction2(this.m_imageNode, t_scale, t_scale, t_curveDuration, 2).p_Delayed(t_delay);
        c_NodeAction t_curveAction = c_CurvedMoveAction.m_CreateCurvedMoveAction2(this.m_imageNode, t_areaW / 2.0f, t_areaH / 2.0f, t_curveValue, t_curveDuration, 2).p_Delayed(t_delay);
        // The fade-out starts 0.1 seconds before the move ends, so the coin disappears as it
        // arrives.
        c_NodeAction t_fadeOut = c_FadeAction.m_CreateFadeAction2(this.m_imageNode, 0.0f, 0.1f, 655362).p_Delayed((t_delay + t_curveDuration) - 0.1f);
        // The sound plays when the flight ends.
        c_SoundManager.m_DelaySound("ui_coin", t_delay + t_curveDuration, 0, 0, false, 0, null, null);
        return this;
    }

    public final c_AnimatingCoinImage m_AnimatingCoinImage_new2() {
        super.m_AnimatingIconImage_new3();
        return this;
    }
}
