package com.solvelix.wordvistas;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device id for c_DeviceID: the device's ANDROID_ID, or, where there is none (or it is the value
 * some old devices share), a random UUID kept in the preferences so it stays the same across runs.
 */
class NativeDeviceID {
    static final String PREFS_KEY = "deviceId";
    // The id a batch of Android 2.2 devices all report.
    static final String SHARED_ANDROID_ID = "9774d56d682e549c";
    private static String deviceId = "";

    public static void OnCreate() {
        Activity activity = BBAndroidGame.Activity();
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty id, or the shared one, falls through to the stored UUID.
        if (androidId != null && androidId.length() != 0 && !androidId.equals(SHARED_ANDROID_ID)) {
            deviceId = androidId;
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(NativeUtil.PREFS_NAME, Context.MODE_PRIVATE);
        // An id stored by an earlier run wins, so the fallback stays stable across runs.
        deviceId = prefs.getString(PREFS_KEY, "");
        if (deviceId.length() == 0) {
            deviceId = UUID.randomUUID().toString();
            // apply writes to disk in the background; the id is already in memory for this run.
            prefs.edit().putString(PREFS_KEY, deviceId).apply();
        }
    }

    /**
     * Works out the id on first use if OnCreate has not run.
     */
    public static String GetDeviceID() {
        // An empty id means it has not been worked out yet.
        if (deviceId.length() == 0) {
            OnCreate();
        }
        return deviceId;
    }
}
