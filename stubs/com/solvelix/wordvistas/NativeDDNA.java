// Stand-in for the game's deltaDNA analytics SDK glue (NativeDDNA, called by
// c_AnalyticsServiceDeltaDNA), events and engage service both. Nothing is sent anywhere: events
// are dropped. Each engagement request is answered at once from NativeDDNA.json beside this file
// (one object of parameters per decision point; a decision point that the file lacks gets empty
// parameters), queued in the form that c_AnalyticsServiceDeltaDNA.p_UpdateAsyncEvents reads:
// {"i":requestId,"n":name,"d":{"parameters":{...}}}. The user id is kept locally; an empty one is
// replaced by a new UUID, as the SDK generates one.
package com.solvelix.wordvistas;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

class NativeDDNA {
    private static String userId = "";
    private static NativeDDNAEventParameterCallback parameterCallback;
    private static NativeDDNAEventImageCallback imageCallback;
    private static JsonObject decisionPoints;
    private static final Queue<String> engagements = new ConcurrentLinkedQueue<>();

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
        if (decisionPoints == null) {
            try (InputStreamReader in = new InputStreamReader(NativeDDNA.class.getResourceAsStream("NativeDDNA.json"), StandardCharsets.UTF_8)) {
                decisionPoints = JsonParser.parseReader(in).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("parameters", decisionPoints.has(name) ? decisionPoints.getAsJsonObject(name).deepCopy() : new JsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("i", requestId);
        answer.addProperty("n", name);
        answer.add("d", data);
        engagements.add(answer.toString());
    }

    public static boolean HasEngagement() {
        return !engagements.isEmpty();
    }

    public static String NextEngagement() {
        String next = engagements.poll();
        return next != null ? next : "";
    }

    public static String GetUserID() {
        return userId;
    }

    public static void SetUserID(String in_userId) {
        userId = in_userId.length() != 0 ? in_userId : UUID.randomUUID().toString();
    }
}
