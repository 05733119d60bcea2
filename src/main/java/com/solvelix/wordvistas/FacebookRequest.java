package com.solvelix.wordvistas;

/**
 * Parsed from short JSON keys; any missing key yields an empty string.
 */
class FacebookRequest {
    String requestId = "";
    String userId = "";
    String userName = "";
    String message = "";
    String data = "";
    String action = "";
    String objectId = "";

    public final FacebookRequest initFields(String requestId, String userId, String userName, String message, String data, String action, String objectId) {
        this.requestId = requestId;
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.data = data;
        this.action = action;
        this.objectId = objectId;
        return this;
    }

    /**
     * Only the name, message and data fields are decoded; ids, action and object id stay raw.
     */
    public final FacebookRequest init(EnJsonObject object) {
        if (object != null) {
            this.requestId = object.getString("rid", "");
            this.userId = object.getString("uid", "");
            this.userName = Util.decodeString(object.getString("nm", ""));
            this.message = Util.decodeString(object.getString("ms", ""));
            this.data = Util.decodeString(object.getString("dt", ""));
            this.action = object.getString("ac", "");
            this.objectId = object.getString("ob", "");
        }
        return this;
    }

    public final String requestId() {
        return requestId;
    }
}
