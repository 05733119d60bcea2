// Stand-in for the game's deltaDNA analytics SDK glue (NativeDDNA, called by
// c_AnalyticsServiceDeltaDNA). Nothing is sent anywhere: events are dropped and engagement
// requests get no answer. The user id is kept locally; an empty one is replaced by a new UUID, as
// the SDK generates one.
package com.solvelix.wordvistas;

import java.util.UUID;

class NativeDDNA {
    private static String userId = "";
    private static NativeDDNAEventParameterCallback parameterCallback;
    private static NativeDDNAEventImageCallback imageCallback;

    public static void Create(String environmentKey, String collectUrl, String engageUrl, String platform,
                              String in_userId, String clientVersion, boolean resetPlayer,
                              NativeDDNAEventParameterCallback in_parameterCallback,
                              NativeDDNAEventImageCallback in_imageCallback) {
        parameterCallback = in_parameterCallback;
        imageCallback = in_imageCallback;
        SetUserID(in_userId);
    }

    public static void RecordEvent(String name, String json) {
    }

    public static void RequestEngagement(String name, String json, int requestId) {
    }

    public static boolean HasEngagement() {
        return false;
    }

    public static String NextEngagement() {
        return "";
    }

    public static String GetUserID() {
        return userId;
    }

    public static void SetUserID(String in_userId) {
        userId = in_userId.length() != 0 ? in_userId : UUID.randomUUID().toString();
    }
}
