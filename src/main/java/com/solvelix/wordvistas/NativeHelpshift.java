/*
 * Installs Helpshift support for the current activity's application and opens its FAQ and
 * conversation screens. Create must install the SDK first. After that, each Show* call logs the
 * given profile in through HandleLogin, using it as the user id with an empty email and name, and
 * then opens a screen with the contact option always enabled.
 */
package com.solvelix.wordvistas;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.helpshift.Helpshift;
import com.helpshift.UnsupportedOSVersionException;

import java.util.HashMap;
import java.util.Map;

class NativeHelpshift {

    public static void Create(String profileGUID, String domain, String apiKey) {
        Activity activity = BBAndroidGame.AndroidGame().GetActivity();
        Map<String, Object> config = new HashMap<>();
        // The notification icon comes from the app's resources, and SDK logging is turned on.
        config.put("notificationIcon", R.drawable.ic_stat_gcm);
        config.put("enableLogging", true);

        try {
            Helpshift.install(activity.getApplication(), apiKey, domain, config);
        } catch (UnsupportedOSVersionException ex) {
            Log.e("MainApp", "Helpshift.install() called on the OS version: " + Build.VERSION.SDK_INT + " is not supported");
        }
    }

    static void HandleLogin(String profileGUID) {
        Map<String, String> config = new HashMap<>();
        config.put("userId", profileGUID);
        config.put("userEmail", "");
        config.put("userName", "");

        Helpshift.login(config);
    }

    /**
     * Does nothing, so no email screen is opened.
     */
    public static void OpenEmail(String emailAddress) {
    }

    public static void Show(String profileGUID) {
        HandleLogin(profileGUID);
        HashMap<String, Object> faqConfig = new HashMap<String, Object>();
        faqConfig.put("enableContactUs", "ALWAYS");

        Helpshift.showFAQs(BBAndroidGame.AndroidGame().GetActivity(), faqConfig);
    }

    public static void ShowConversation(String profileGUID) {

        HandleLogin(profileGUID);
        HashMap<String, Object> faqConfig = new HashMap<String, Object>();
        faqConfig.put("enableContactUs", "ALWAYS");

        Helpshift.showConversation(BBAndroidGame.AndroidGame().GetActivity(), faqConfig);
    }

    public static void ShowFAQSection(String profileGUID, String sectionPublishID) {
        HandleLogin(profileGUID);
        HashMap<String, Object> faqConfig = new HashMap<String, Object>();
        faqConfig.put("enableContactUs", "ALWAYS");

        Helpshift.showFAQSection(BBAndroidGame.AndroidGame().GetActivity(), sectionPublishID, faqConfig);
    }

    public static void ShowSingleFAQ(String profileGUID, String questionPublishID) {
        HandleLogin(profileGUID);
        HashMap<String, Object> faqConfig = new HashMap<String, Object>();
        faqConfig.put("enableContactUs", "ALWAYS");

        Helpshift.showSingleFAQ(BBAndroidGame.AndroidGame().GetActivity(), questionPublishID, faqConfig);
    }
}
