/*
 * Acts as a Spine atlas whose regions are individual image files under m_path rather than areas of
 * a page. Regions are appended to a growable array, with m_regionsCount marking the filled part,
 * and p_UnLock trims the spare slots. A reference count decides when the regions' images are
 * claimed and released.
 */
package com.solvelix.wordvistas;

class c_SpineNodeFileAtlas implements c_SpineAtlas {
    c_SpineNodeImageRegion[] m_regions = new c_SpineNodeImageRegion[0];

    public final c_SpineNodeFileAtlas m_SpineNodeFileAtlas_new() {
        return this;
    }

    // While locked, every requested region is created and added
    public final c_SpineAtlasRegion p_GetRegion(String regionName) {
        if (m_locked) {
            // While locked, a lookup never searches. It creates a fresh region for the name, so
            // asking for the same name twice adds two entries.
            return p_AddRegion(null, regionName, 0, 0, 0, 0, 0, 0, 0, 0);
        } else {
            // Unlocked lookups scan linearly for an exact name match and return null when none
            // matches.
            for (int i = 0; i < bb_std_lang.length(m_regions); i = i + 1) {
                if (m_regions[i].m_name.compareTo(regionName) == 0) {
                    return m_regions[i];
                }
            }
        }
        return null;
    }

    public final void p_UnLock() {
        if (m_regionsCount < bb_std_lang.length(m_regions)) {
            // Shrinks the array to exactly m_regionsCount entries, dropping the unused capacity
            // left by growth.
            m_regions = (c_SpineNodeImageRegion[]) bb_std_lang.resize(m_regions, m_regionsCount, c_SpineNodeImageRegion.class);
        }
        m_locked = false;
    }
    boolean m_locked = false;

    public final c_SpineAtlasRegion p_AddRegion(c_SpineAtlasPage page, String regionName, int x, int y, int width, int height, int offsetX, int offsetY, int originalWidth, int originalHeight) {
        String fullPath = bb_gluefunctions.g_SpineCombinePaths(m_path, regionName);
        c_SpineNodeImageRegion newRegion = new c_SpineNodeImageRegion().m_SpineNodeImageRegion_new(regionName, fullPath);
        if (m_regionsCount >= bb_std_lang.length(m_regions)) {
            // Capacity grows to twice the length plus 10, giving 0 → 10 → 30 → 70.
            m_regions = (c_SpineNodeImageRegion[]) bb_std_lang.resize(m_regions, bb_std_lang.length(m_regions) * 2 + 10, c_SpineNodeImageRegion.class);
        }
        m_regions[m_regionsCount] = newRegion;
        m_regionsCount = m_regionsCount + 1;
        return newRegion;
    }

    public final void p_Lock() {
        m_locked = true;
    }
    int m_refCount = 0;

    public final void p_Free2(boolean overrideFreeCheck) {
        // Returns early at zero so the count never goes negative. Regions are freed when the count
        // reaches zero, or on any call with overrideFreeCheck as long as the count was above zero.
        if (m_refCount == 0) {
            return;
        }
        m_refCount = m_refCount - 1;
        if (overrideFreeCheck || m_refCount <= 0) {
            for (int i = 0; i < bb_std_lang.length(m_regions); i = i + 1) {
                m_regions[i].p_Free();
            }
        }
    }
    String m_path = "";

    public final void p_Use() {
        m_refCount = m_refCount + 1;
        // Only the first user, the move from 0 to 1, claims each region's image.
        if (m_refCount == 1) {
            for (int i = 0; i < bb_std_lang.length(m_regions); i = i + 1) {
                m_regions[i].p_Use();
            }
        }
    }
    int m_regionsCount = 0;
}
