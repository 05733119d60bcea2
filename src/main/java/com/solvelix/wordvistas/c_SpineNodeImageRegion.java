/*
 * Serves one Spine atlas region as a whole standalone c_EnImage. Offsets are always zero, and
 * original sizes equal the image's own size. p_Use and p_Free bracket the image's use count, and
 * p_Draw22 draws the image under a pushed transform.
 */
package com.solvelix.wordvistas;

class c_SpineNodeImageRegion implements c_SpineAtlasRegion {
    c_EnImage m_image = null;
    String m_name = "";

    public final c_SpineNodeImageRegion m_SpineNodeImageRegion_new(String regionName, String fullName) {
        m_name = regionName;
        String filePath = fullName + ".png";
        // Prefers the name with ".png" appended when the image manager already knows that file,
        // and otherwise asks the asset manager for the path.
        if (!(c_ImageManager.m_IsFileKnown(filePath))) {
            filePath = c_AssetManager.m_ImagePath(fullName);
        }
        m_image = c_ImageManager.m_GetEnImage(filePath, true, true);
        return this;
    }

    public final c_SpineNodeImageRegion m_SpineNodeImageRegion_new2() {
        return this;
    }

    public final int p_GetOffsetX() {
        return 0;
    }

    public final int p_GetOffsetY() {
        return 0;
    }

    public final int p_GetOriginalHeight() {
        return m_image.p_Height();
    }

    public final int p_GetHeight() {
        return m_image.p_Height();
    }

    public final int p_GetWidth() {
        return m_image.p_Width();
    }

    public final int p_GetOriginalWidth() {
        return m_image.p_Width();
    }

    public final int p_Free() {
        // Pairs with p_Use: each PushUse there is undone by a PopUse here, and a null image is
        // skipped in both.
        if (m_image != null) {
            m_image.p_PopUse();
        }
        return 0;
    }

    public final void p_Draw22(float x, float y, float baseRotation, float baseScaleX, float baseScaleY, float slotRotation, float slotScaleX, float slotScaleY, float localOffsetX, float localOffsetY, float[] vertices) {
        if (m_image != null) {
            // The transforms stack in this order: move to (x, y), apply the slot rotation and
            // scale, then the base rotation and scale, then the local offset. Identity values are
            // skipped, and the matrix is popped after drawing at the origin.
            bb_graphics_wrappedmojo2.g_PushMatrix();
            bb_graphics_wrappedmojo2.g_Translate(x, y);
            if (slotRotation != .0f) {
                bb_graphics_wrappedmojo2.g_Rotate(slotRotation);
            }
            if (slotScaleX != 1.0f || slotScaleY != 1.0f) {
                bb_graphics_wrappedmojo2.g_Scale(slotScaleX, slotScaleY);
            }
            if (baseRotation != .0f) {
                bb_graphics_wrappedmojo2.g_Rotate(baseRotation);
            }
            if (baseScaleX != 1.0f || baseScaleY != 1.0f) {
                bb_graphics_wrappedmojo2.g_Scale(baseScaleX, baseScaleY);
            }
            bb_graphics_wrappedmojo2.g_Translate(localOffsetX, localOffsetY);
            m_image.p_Draw(0.0f, 0.0f);
            bb_graphics_wrappedmojo2.g_PopMatrix();
        }
    }

    public final boolean p_Loaded() {
        return m_image.p_Loaded();
    }

    public final int p_Use() {
        if (m_image != null) {
            m_image.p_PushUse();
        }
        return 0;
    }
}
