// Stand-in for the Helpshift support SDK: installs, logs in and shows nothing (no support screens
// exist here).
package com.helpshift;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

public class Helpshift {
    private static boolean installed;
    private static Map<String, String> userData;

    /**
     * All arguments are ignored and nothing is ever thrown, while the SDK throws this on an
     * unsupported Android version.
     */
    public static void install(Application application, String apiKey, String domain, Map<String, Object> config)
            throws UnsupportedOSVersionException {
        installed = true;
    }

    public static void login(Map<String, String> data) {
        userData = data;
    }

    public static void showFAQs(Activity activity, Map<String, Object> config) {
    }

    public static void showConversation(Activity activity, Map<String, Object> config) {
    }

    public static void showFAQSection(Activity activity, String sectionPublishId, Map<String, Object> config) {
    }

    public static void showSingleFAQ(Activity activity, String questionPublishId, Map<String, Object> config) {
    }
}
