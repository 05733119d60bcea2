/*
 * Keeps a c_BaseNode pinned to a c_SpineBone so that it follows the bone's world position,
 * rotation and scale. m_Create takes an instance from the static m_unUsed stack when one is there,
 * and p_Destroy puts it back. p_Setup4 stores the offsets and places the node once. After that,
 * p_Update7 repeats the placement on each call while the attachment is visible.
 */
package com.solvelix.wordvistas;

class c_SpineNodeAttachment {
    c_BaseNode m_node = null;
    /**
     * Shared by all instances: p_Destroy pushes onto it and m_Create pops from it, and p_Setup4
     * then overwrites every stored transform value.
     */
    static c_Stack62 m_unUsed;

    // Reuses a pooled attachment when one is available
    public static c_SpineNodeAttachment m_Create(String name, c_BaseNode node, String boneName, c_SpineBone bone, float rotation, float offsetX, float offsetY, float scaleX, float scaleY) {
        if (m_unUsed.p_Length() > 0) {
            return m_unUsed.p_Pop().p_Setup4(name, node, boneName, bone, rotation, offsetX, offsetY, scaleX, scaleY);
        }
        return new c_SpineNodeAttachment().m_SpineNodeAttachment_new(name, node, boneName, bone, rotation, offsetX, offsetY, scaleX, scaleY);
    }

    public final c_SpineNodeAttachment m_SpineNodeAttachment_new(String name, c_BaseNode node, String boneName, c_SpineBone bone, float rotation, float offsetX, float offsetY, float scaleX, float scaleY) {
        p_Setup4(name, node, boneName, bone, rotation, offsetX, offsetY, scaleX, scaleY);
        return this;
    }

    public final c_SpineNodeAttachment m_SpineNodeAttachment_new2() {
        return this;
    }

    public final int p_AutoKill2(boolean val) {
        m_autoKill = val;
        return 0;
    }

    /**
     * The node is destroyed together with the attachment, and both references are cleared before
     * pooling, so a pooled instance holds no node or bone.
     */
    public final int p_Destroy() {
        if (m_node != null) {
            m_node.p_Destroy();
        }
        m_node = null;
        m_bone = null;
        m_unUsed.p_Push478(this);
        return 0;
    }

    public final c_SpineNodeAttachment p_Setup4(String name, c_BaseNode node, String boneName, c_SpineBone bone, float rotation, float offsetX, float offsetY, float scaleX, float scaleY) {
        m_name = name;
        m_node = node;
        m_boneName = boneName;
        m_bone = bone;
        // The node's current rotation, position and scale are folded into the stored values. A
        // node already rotated 15 and given rotation 30 keeps 45 relative to the bone. Node and
        // bone must both be non-null here.
        m_rotation = rotation + m_node.p_Rotation2();
        m_offsetX = offsetX + m_node.p_X();
        m_offsetY = offsetY + m_node.p_Y();
        m_scaleX = scaleX * m_node.p_ScaleX();
        m_scaleY = scaleY * m_node.p_ScaleY();
        m_visible = m_node.p_Visible2();
        // Place the node at its offset, rotated into the bone's world space
        float worldRotation = -m_bone.m_WorldRotation;
        // With bone rotation 0 the sine terms vanish and the offsets swap axes. With the bone at
        // (100, 50), offsetX 10 puts the node at (100, 60), while offsetY 5 alone puts it at (95,
        // 50).
        m_node.p_X2(m_bone.m_WorldX + (((float)Math.cos((double)(bb_std_lang.D2R * worldRotation))) * (-m_offsetY)) - (((float)Math.sin((double)(bb_std_lang.D2R * worldRotation))) * m_offsetX));
        m_node.p_Y2(m_bone.m_WorldY + (((float)Math.sin((double)(bb_std_lang.D2R * worldRotation))) * (-m_offsetY)) + (((float)Math.cos((double)(bb_std_lang.D2R * worldRotation))) * m_offsetX));
        m_node.p_Rotation(m_rotation - worldRotation);
        m_node.p_ScaleX2(m_bone.m_WorldScaleX * m_scaleX);
        m_node.p_ScaleY2(m_bone.m_WorldScaleY * m_scaleY);
        return this;
    }
    float m_rotation = .0f;
    float m_offsetX = .0f;
    float m_offsetY = .0f;
    float m_scaleX = .0f;
    float m_scaleY = .0f;
    String m_boneName = "";

    public final int p_Visible(boolean visible) {
        // Setting the same value again returns at once, so the re-placement and particle reset
        // below run only on a real change.
        if (m_visible == visible) {
            return 0;
        }
        m_visible = visible;
        m_node.p_Visible(m_visible);
        if (m_visible) {
            // p_Update7 leaves hidden nodes untouched, so a node being shown again is re-placed
            // here before it can appear at a stale position.
            p_Update7(false, false);
        }
        if (m_visible && m_node.p_PoolId() == 10) {
            bb_std_lang.as(c_ParticleNode.class, m_node).p_ResetAll();
        }
        return 0;
    }
    c_SpineBone m_bone = null;

    /**
     * Returns true only when auto-kill is on, the node's pool id is 10 and that c_ParticleNode is
     * no longer active. A hidden attachment returns false without moving its node.
     */
    public final boolean p_Update7(boolean flipX, boolean flipY) {
        if (!(m_visible)) {
            return false;
        }
        float worldRotation = -m_bone.m_WorldRotation;
        m_node.p_X2(m_bone.m_WorldX + (((float)Math.cos((double)(bb_std_lang.D2R * worldRotation))) * (-m_offsetY)) - (((float)Math.sin((double)(bb_std_lang.D2R * worldRotation))) * m_offsetX));
        m_node.p_Y2(m_bone.m_WorldY + (((float)Math.sin((double)(bb_std_lang.D2R * worldRotation))) * (-m_offsetY)) + (((float)Math.cos((double)(bb_std_lang.D2R * worldRotation))) * m_offsetX));
        m_node.p_Rotation(m_rotation - worldRotation);
        m_node.p_ScaleX2(m_bone.m_WorldScaleX * m_scaleX);
        m_node.p_ScaleY2(m_bone.m_WorldScaleY * m_scaleY);
        // Flipping negates the coordinate that was just placed, so x 40 becomes -40.
        if (flipX) {
            m_node.p_X2(-m_node.p_X());
        }
        if (flipY) {
            m_node.p_Y2(-m_node.p_Y());
        }
        if (m_autoKill && m_node.p_PoolId() == 10 && !bb_std_lang.as(c_ParticleNode.class, m_node).p_IsActive()) {
            return true;
        }
        return false;
    }
    String m_name = "";

    public final String p_Name() {
        return m_name;
    }
    boolean m_visible = false;

    public final boolean p_Visible2() {
        return m_visible;
    }

    public final boolean p_AutoKill() {
        return m_autoKill;
    }
    boolean m_autoKill = false;
}
