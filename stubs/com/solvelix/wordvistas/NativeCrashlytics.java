// Stand-in for the game's Firebase Crashlytics glue (NativeCrashlytics, called by c_Crashlytics):
// keeps the custom keys and user id locally; no crash reports are sent.
package com.solvelix.wordvistas;

import java.util.HashMap;

class NativeCrashlytics {
    private static final HashMap<String, String> keys = new HashMap<>();
    private static String userId = "";

    public static void SetString(String key, String value) {
        keys.put(key, value);
    }

    public static void SetUserId(String id) {
        userId = id;
    }
}
