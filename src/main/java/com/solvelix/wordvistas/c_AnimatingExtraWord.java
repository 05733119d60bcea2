/*
 * Animates a found word flying from its source label into the centre of a target node, where it
 * shrinks and fades out. It copies the label's text, font and size into a new label on the target.
 * A duplicate word counts for nothing. p_Done lets the caller poll until the animation has
 * finished.
 */
package com.solvelix.wordvistas;

class c_AnimatingExtraWord extends c_AnimatingIconImage {
    c_LabelNode m_wordNode=null;
    boolean m_duplicate=false;

    c_AnimatingExtraWord() {
    }

    public final c_AnimatingExtraWord m_AnimatingExtraWord_new(c_BaseNode t_target, c_LabelNode t_fromNode, String t_word, boolean t_duplicate) {
        super.m_AnimatingIconImage_new3();
        this.m_amount = 1;
        c_BaseNode t_canvas = t_target;
        float t_areaW = t_fromNode.p_AbsoluteWidth();
        float t_areaH = t_fromNode.p_AbsoluteHeight();
        // Centre of the source label, expressed in the canvas's local coordinates.
        float t_startX = (t_fromNode.p_AbsoluteX() + t_areaW * 0.5f) - t_canvas.p_AbsoluteX();
        float t_startY = (t_fromNode.p_AbsoluteY() + t_areaH * 0.5f) - t_canvas.p_AbsoluteY();
        c_LabelNode t_label = c_LabelNode.m_CreateLabelNode(t_canvas, 0, t_startX, t_startY, t_areaW, t_areaH, t_word, t_fromNode.p_FontName(), t_fromNode.p_FontSize(), 16777215, 0, 0, false, false, null);
        this.m_wordNode = t_label;
        this.m_wordNode.p_FadeIn(0.0f, false);
        // A duplicate word counts as 0 instead of 1.
        if (t_duplicate) {
            this.m_amount = 0;
            this.m_duplicate = t_duplicate;
        }
        this.m_wordNode.p_SetAnchor(0.5f, 0.5f);
        // The move and the shrink both last 0.5 seconds; the 0.1-second fade starts at 0.4, so it
        // ends with the move.
        c_NodeAction t_scaleAction = c_ScaleAction.m_CreateScaleAction2(this.m_wordNode, 0.3f, 0.3f, 0.5f, 2);
        c_NodeAction t_curveAction = c_CurvedMoveAction.m_CreateCurvedMoveAction2(this.m_wordNode, t_canvas.p_Width() * 0.5f, t_canvas.p_Height() * 0.5f, -0.25f, 0.5f, 2);
        c_NodeAction t_fadeOut = c_FadeAction.m_CreateFadeAction2(this.m_wordNode, 0.0f, 0.1f, 655362).p_Delayed(0.4f);
        return this;
    }

    public final c_AnimatingExtraWord m_AnimatingExtraWord_new2() {
        super.m_AnimatingIconImage_new3();
        return this;
    }

    /**
     * Reports completion once no actions matching mask 512 remain on the label; the node is then
     * cleared, so later calls return true at once.
     */
    public final boolean p_Done() {
        if (this.m_wordNode == null) {
            return true;
        }
        if (this.m_wordNode.p_HasActions(512, true)) {
            return false;
        }
        this.m_wordNode = null;
        return true;
    }
}
