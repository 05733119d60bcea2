/*
 * Forwards key/value strings and the user id to the native crash reporter; both methods return 0.
 */
package com.solvelix.wordvistas;

class c_Crashlytics {
    public static int m_SetString(String p_key, String p_val) {
        NativeCrashlytics.SetString(p_key, p_val);
        return 0;
    }

    public static int m_SetUserId(String p_id){
        NativeCrashlytics.SetUserId(p_id);
        return 0;
    }
}
