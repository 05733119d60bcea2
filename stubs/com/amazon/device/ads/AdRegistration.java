// Stand-in for the Amazon Publisher Services (DTB) SDK's AdRegistration: keeps the registration
// settings; no bid service is behind it.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    private static DTBAdNetworkInfo adNetworkInfo;
    private static String[] mraidSupportedVersions;
    private static MRAIDPolicy mraidPolicy;
    private static boolean testing;
    private static boolean logging;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    /**
     * This stub ignores the context and keeps the first appKey it gets, while the real SDK uses
     * the context to set itself up.
     */
    public static AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidSupportedVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }
}
