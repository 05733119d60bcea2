package com.solvelix.wordvistas;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for c_Reachability, from Android's ConnectivityManager.
 */
class NativeReachability {
    private static ConnectivityManager connectivityManager;

    public static void Create() {
        connectivityManager = (ConnectivityManager) BBAndroidGame.Activity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * True when the active network is connected. Create is run first if it has not been.
     */
    public static boolean IsOnline() {
        if (connectivityManager == null) {
            // Only the first call creates the manager. Later calls reuse it.
            Create();
        }
        // This is null when no network is active, for example in airplane mode.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
