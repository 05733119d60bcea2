/*
 * Decides from stored app flags and items whether the free gift should be offered.
 */
package com.solvelix.wordvistas;

class c_FreeGift {
    public static boolean m_IsEnabled() {
        return c_AppData.m_GetFlag(17);
    }
    public static int m_SetEnabled(boolean t_e) {
        return c_AppData.m_SetFlag(17,t_e);
    }
    /**
     * True only when the piggy bank is enabled, flag 17 is set, the unlocked level has reached
     * stored item 118, and flag 18 is clear.
     */
    public static boolean m_ShouldShow() {
        if(!c_PiggyBank.m_IsEnabled()){
            return false;
        }
        boolean t_levelVerify = false;
        if(c_AppData.m_GetUnlockedLevel()>=c_AppData.m_GetItem(118)){
            t_levelVerify = true;
        }
        boolean t_notShown = false;
        if(!c_AppData.m_GetFlag(18)){
            t_notShown = true;
        }
        return m_IsEnabled() && t_levelVerify && t_notShown;
    }
}
