/*
 * Does the same bone-following placement as the first attachment class, but reads the bone through
 * a c_SpineBoneHandle's p_X, p_Y, p_RotationX and scale getters. Pooling works through the static
 * m_unused stack: m_Create pops from it and p_Destroy pushes onto it. Here the auto-kill test is
 * split out into p_ShouldAutoKill, and p_Update7 only moves the node and always returns 0. Callers
 * therefore query the two separately.
 */
package com.solvelix.wordvistas;

class c_SpineNodeAttachmentV2 {
    c_BaseNode m_node = null;
    /**
     * Every instance shares this stack. A popped instance is fully reset by p_Setup9, apart from
     * m_autoKill.
     */
    static c_Stack70 m_unused;
    c_SpineBoneHandle m_bone = null;

    // Reuses a pooled attachment when one is available
    public static c_SpineNodeAttachmentV2 m_Create(String p_name, c_BaseNode p_node, String p_bonename, c_SpineBoneHandle p_bone, float p_rotation, float p_offsetX, float p_offsetY, float p_scaleX, float p_scaleY) {
        if (m_unused.p_Length() > 0) {
            return m_unused.p_Pop().p_Setup9(p_name, p_node, p_bonename, p_bone, p_rotation, p_offsetX, p_offsetY, p_scaleX, p_scaleY);
        }
        return new c_SpineNodeAttachmentV2().m_SpineNodeAttachmentV2_new(p_name, p_node, p_bonename, p_bone, p_rotation, p_offsetX, p_offsetY, p_scaleX, p_scaleY);
    }

    public final c_SpineNodeAttachmentV2 m_SpineNodeAttachmentV2_new(String p_name, c_BaseNode p_node, String p_bonename, c_SpineBoneHandle p_bone, float p_rotation, float p_offsetX, float p_offsetY, float p_scaleX, float p_scaleY) {
        p_Setup9(p_name, p_node, p_bonename, p_bone, p_rotation, p_offsetX, p_offsetY, p_scaleX, p_scaleY);
        return this;
    }

    public final c_SpineNodeAttachmentV2 m_SpineNodeAttachmentV2_new2() {
        return this;
    }

    public final int p_AutoKill2(boolean p_autokill) {
        m_autoKill = p_autokill;
        return 0;
    }

    /**
     * The node is destroyed with the attachment, and the node and bone handle are nulled before
     * the instance is stacked for reuse.
     */
    public final int p_Destroy() {
        if (m_node != null) {
            m_node.p_Destroy();
        }
        m_node = null;
        m_bone = null;
        m_unused.p_Push513(this);
        return 0;
    }

    public final c_SpineNodeAttachmentV2 p_Setup9(String p_name, c_BaseNode p_node, String p_bonename, c_SpineBoneHandle p_bone, float p_rotation, float p_offsetX, float p_offsetY, float p_scaleX, float p_scaleY) {
        m_name = p_name;
        m_node = p_node;
        m_boneName = p_bonename;
        m_bone = p_bone;
        // The incoming rotation, offsets and scales are combined with the node's present
        // transform. For example, a node at x 4 given offsetX 6 stores offsetX 10.
        m_rotation = p_rotation + m_node.p_Rotation2();
        m_offsetX = p_offsetX + m_node.p_X();
        m_offsetY = p_offsetY + m_node.p_Y();
        m_scaleX = p_scaleX * m_node.p_ScaleX();
        m_scaleY = p_scaleY * m_node.p_ScaleY();
        m_visible = m_node.p_Visible2();
        // Place the node at its offset, rotated into the bone's world space
        float f_rad = -m_bone.p_RotationX();
        // At bone rotation 0, with the handle at (20, 30), offsetX 10 and offsetY 0 place the node
        // at (20, 40). Offset X moves along y, and offset Y moves along negative x.
        m_node.p_X2(m_bone.p_X() + (((float)Math.cos((double)(bb_std_lang.D2R * f_rad))) * (-m_offsetY)) - (((float)Math.sin((double)(bb_std_lang.D2R * f_rad))) * m_offsetX));
        m_node.p_Y2(m_bone.p_Y() + (((float)Math.sin((double)(bb_std_lang.D2R * f_rad))) * (-m_offsetY)) + (((float)Math.cos((double)(bb_std_lang.D2R * f_rad))) * m_offsetX));
        m_node.p_Rotation(m_rotation - f_rad);
        m_node.p_ScaleX2(m_bone.p_ScaleX() * m_scaleX);
        m_node.p_ScaleY2(m_bone.p_ScaleY() * m_scaleY);
        return this;
    }
    float m_offsetY = .0f;

    public final int p_Visible(boolean p_val) {
        // A repeated value is ignored, so the particle reset below happens only when the node
        // actually becomes visible.
        if (m_visible == p_val) {
            return 0;
        }
        m_visible = p_val;
        m_node.p_Visible(m_visible);
        if (m_visible) {
            // The node is re-placed as it is shown, because p_Update7 does nothing while the
            // attachment is hidden.
            p_Update7(false, false);
        }
        if (m_visible && m_node.p_PoolId() == 10) {
            bb_std_lang.as(c_ParticleNode.class, m_node).p_ResetAll();
        }
        return 0;
    }
    float m_offsetX = .0f;

    public final boolean p_ShouldAutoKill() {
        // Needs a non-null node. It is true only for a pool id 10 node whose c_ParticleNode
        // reports it is inactive, and only when auto-kill is set.
        if (m_autoKill && m_node.p_PoolId() == 10 && !bb_std_lang.as(c_ParticleNode.class, m_node).p_IsActive()) {
            return true;
        }
        return false;
    }
    float m_rotation = .0f;

    public final int p_Update7(boolean f_flipX, boolean f_flipY) {
        if (!(m_visible)) {
            return 0;
        }
        float f_rad = -m_bone.p_RotationX();
        m_node.p_X2(m_bone.p_X() + (((float)Math.cos((double)(bb_std_lang.D2R * f_rad))) * (-m_offsetY)) - (((float)Math.sin((double)(bb_std_lang.D2R * f_rad))) * m_offsetX));
        m_node.p_Y2(m_bone.p_Y() + (((float)Math.sin((double)(bb_std_lang.D2R * f_rad))) * (-m_offsetY)) + (((float)Math.cos((double)(bb_std_lang.D2R * f_rad))) * m_offsetX));
        m_node.p_Rotation(m_rotation - f_rad);
        m_node.p_ScaleX2(m_bone.p_ScaleX() * m_scaleX);
        m_node.p_ScaleY2(m_bone.p_ScaleY() * m_scaleY);
        // Mirroring negates the already computed position, so y 25 becomes -25.
        if (f_flipX) {
            m_node.p_X2(-m_node.p_X());
        }
        if (f_flipY) {
            m_node.p_Y2(-m_node.p_Y());
        }
        return 0;
    }
    float m_scaleX = .0f;
    float m_scaleY = .0f;

    public final boolean p_Visible2() {
        return m_visible;
    }
    boolean m_visible = false;
    String m_boneName = "";

    public final String p_Name() {
        return m_name;
    }
    String m_name = "";

    public final boolean p_AutoKill() {
        return m_autoKill;
    }
    boolean m_autoKill = false;
}
