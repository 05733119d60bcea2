package com.solvelix.wordvistas;

/**
 * Static holder for the current user's login, friend, request, score, send and permission state;
 * callers outside reach it only through these static methods.
 */
class Facebook {
    static boolean connectionStateChanged;
    static boolean connectionStateConnected;
    static String appId;
    static StringToStringMap fields;
    static String userId;
    static FacebookRequestStack requests;
    static FacebookFriendStack friends;
    static FacebookFriendMap friendsMap;
    static FacebookFriendStack invitableFriends;
    static FacebookFriendMap invitableFriendsMap;
    static String scores;
    static int loginErrorCode;
    static int loginErrorSubcode;
    static int loginErrorCategory;
    static String loginErrorMessage;
    static int sendErrorCode;
    static String sendErrorMessage;
    static boolean requestingRequests;
    static boolean requestingFriends;
    static boolean requestingInvitableFriends;
    static boolean requestingScores;
    static boolean connecting;
    static int sendRequestStatus;
    static String sendRequestId;
    static String[] sendUserIds;
    static EnJsonObject permissionStatusList;
    static int permissionRequestStatus;
    static String permissionData;
    static String permissionResponse;
    static String accessToken;

    public static int init() {
        int platformNum = 0;
        NativeFacebook.Init();
        return platformNum;
    }

    /**
     * Clears any previous user without the critical flag, so most per-user setters leave their
     * fields alone and only the direct assignments in resetUser take effect.
     */
    public static int create(String appId, String scope, int orientation, boolean enableUI, boolean menuMode) {
        Facebook.appId = appId;
        resetUser(false);
        // results are discarded
        Util.encodeString("");
        Util.decodeString("");
        NativeFacebook.Create(appId, scope, orientation, enableUI, menuMode);
        return 0;
    }

    public static boolean inited() {
        return NativeFacebook.Inited();
    }

    public static boolean loaded() {
        return NativeFacebook.Loaded();
    }

    public static boolean cached() {
        return NativeFacebook.Cached();
    }

    /**
     * Does nothing when a non-empty user id is already set; connecting stays true until setUserId
     * is called with critical set.
     */
    public static int login(boolean silent) {
        if (!getConnected()) {
            connecting = true;
            NativeFacebook.Login(silent);
        }
        return 0;
    }

    public static int logout() {
        resetUser(true);
        NativeFacebook.Logout();
        return 0;
    }

    /**
     * Status 1 marks a send in progress; setSendResponse later moves it to 2 or 3.
     */
    public static int showInviteDialog(String subject, String message) {
        setSendStatus(1);
        NativeFacebook.ShowInviteDialog(subject, message);
        return 0;
    }

    public static void requestRequests() {
        requestingRequests = true;
        NativeFacebook.GetRequests();
    }

    public static int getNumRequests() {
        return requests.length();
    }

    public static FacebookRequest getRequest(int index) {
        if (index >= 0 && index < requests.length()) {
            return requests.get(index);
        }
        return null;
    }

    /**
     * Linear search; returns the first request whose id matches exactly, or null.
     */
    public static FacebookRequest getRequestById(String requestId) {
        int x = 0;
        int sz = requests.length();
        while (x < sz) {
            FacebookRequest request = requests.get(x);
            if (request.requestId().compareTo(requestId) == 0) {
                return request;
            }
            x++;
        }
        return null;
    }

    public static boolean getRequestingRequests() {
        return requestingRequests;
    }

    public static void requestFriends(int start) {
        requestingFriends = true;
        NativeFacebook.GetFriends(start);
    }

    public static FacebookFriend getFriend(int index) {
        if (index < 0 || index >= friends.length()) {
            return null;
        }
        return friends.get(index);
    }

    public static FacebookFriend getFriendByUserId(String userId) {
        return friendsMap.get(userId);
    }

    public static boolean getRequestingFriends() {
        return requestingFriends;
    }

    /**
     * Removes only the first local match, but the native delete is issued even when no local
     * request matched.
     */
    public static int deleteRequest(String requestId) {
        int x = 0;
        int sz = requests.length();
        while (x < sz) {
            if (requests.get(x).requestId().compareTo(requestId) == 0) {
                requests.remove(x);
                break;
            }
            x++;
        }
        NativeFacebook.DeleteRequest(requestId);
        return 0;
    }

    public static int suspend() {
        NativeFacebook.Suspend();
        return 0;
    }

    public static int resume() {
        NativeFacebook.Resume();
        return 0;
    }

    /**
     * Connected means a non-empty user id; userId must never be null or this throws.
     */
    public static boolean getConnected() {
        return userId.compareTo("") != 0;
    }

    public static boolean getConnecting() {
        return connecting;
    }

    public static String getUserId() {
        return userId;
    }

    public static int getSendStatus() {
        return sendRequestStatus;
    }

    public static String getField(String field) {
        return fields.get(field);
    }

    public static int setAccessToken(String accessToken, boolean critical) {
        if (critical) {
            Facebook.accessToken = accessToken;
        }
        return 0;
    }

    /**
     * Raises connectionStateChanged only when the connected flag flips, so setting one non-empty
     * id over another does not signal a change.
     */
    public static int setUserId(String userId, boolean critical) {
        if (critical) {
            boolean oldConnected = getConnected();
            Facebook.userId = userId;
            connecting = false;
            boolean newConnected = getConnected();
            if (oldConnected != newConnected) {
                connectionStateConnected = newConnected;
                connectionStateChanged = true;
            }
        }
        return 0;
    }

    public static int setField(String field, String value, boolean critical) {
        if (critical) {
            fields.set(field, value);
        }
        return 0;
    }

    /**
     * The setter calls honour the critical flag, but the direct assignments and clears below
     * always run, so the local lists are emptied even when critical is false.
     */
    public static int resetUser(boolean critical) {
        FacebookGlobals.facebookSetLoginError(0, 0, 0, "", critical);
        FacebookGlobals.facebookSetUserId("", critical);
        FacebookGlobals.facebookSetAccessToken("", critical);
        FacebookGlobals.facebookSetRequests("", critical);
        FacebookGlobals.facebookSetFriends("", critical);
        FacebookGlobals.facebookSetInvitableFriends("", critical);
        FacebookGlobals.facebookSetScores("", critical);
        FacebookGlobals.facebookSetField("name", "", critical);
        FacebookGlobals.facebookSetPermissionStatusList("", critical);
        FacebookGlobals.facebookSetPermissionResponse("declined", critical);
        FacebookGlobals.facebookSetPermission("", critical);
        // Permission status is reset without regard to the critical flag.
        FacebookGlobals.facebookSetPermissionStatus(0);
        // A send status of -1 with an empty id ends in status 3 when critical is true.
        FacebookGlobals.facebookSetSendResponse("", StdLang.emptyStringArray, -1, "", critical);
        userId = "";
        fields.clear();
        requests.clear();
        requestingRequests = false;
        friends.clear();
        friendsMap.clear();
        requestingFriends = false;
        invitableFriends.clear();
        invitableFriendsMap.clear();
        requestingInvitableFriends = false;
        scores = "";
        requestingScores = false;
        return 0;
    }

    /**
     * Replaces the whole list; an empty string leaves it empty. A later entry with a repeated user
     * id replaces the earlier one in the map while both stay in the list.
     */
    public static int setFriends(String json, boolean critical) {
        if (critical) {
            friends.clear();
            friendsMap.clear();
            if (json.length() != 0) {
                FacebookFriend friend;
                EnJsonArray array = new EnJsonArray().initFromJson(json);
                int sz = array.length();
                int x = 0;
                while (x < sz) {
                    EnJsonObject object = array.getObjectAt(x);
                    // Null array entries are skipped rather than failing the whole parse.
                    if (!(object == null || (friend = new FacebookFriend().init(object)) == null)) {
                        friends.push(friend);
                        friendsMap.set(friend.userId(), friend);
                    }
                    x++;
                }
            }
            requestingFriends = false;
        }
        return 0;
    }

    public static int setInvitableFriends(String json, boolean critical) {
        if (critical) {
            invitableFriends.clear();
            invitableFriendsMap.clear();
            if (json.length() != 0) {
                FacebookFriend friend;
                EnJsonArray array = new EnJsonArray().initFromJson(json);
                int sz = array.length();
                int x = 0;
                while (x < sz) {
                    EnJsonObject object = array.getObjectAt(x);
                    if (!(object == null || (friend = new FacebookFriend().init(object)) == null)) {
                        invitableFriends.push(friend);
                        invitableFriendsMap.set(friend.userId(), friend);
                    }
                    x++;
                }
            }
            requestingInvitableFriends = false;
        }
        return 0;
    }

    /**
     * Replaces all requests; the requesting flag clears only when critical is set.
     */
    public static int setRequests(String json, boolean critical) {
        if (critical) {
            requests.clear();
            if (json.length() != 0) {
                FacebookRequest request;
                EnJsonArray array = new EnJsonArray().initFromJson(json);
                int sz = array.length();
                int x = 0;
                while (x < sz) {
                    EnJsonObject object = array.getObjectAt(x);
                    if (!(object == null || (request = new FacebookRequest().init(object)) == null)) {
                        requests.push(request);
                    }
                    x++;
                }
            }
            requestingRequests = false;
        }
        return 0;
    }

    public static int setScores(String json, boolean critical) {
        if (critical) {
            scores = json;
            requestingScores = false;
        }
        return 0;
    }

    public static int setLoginError(int code, int subcode, int category, String message, boolean critical) {
        if (critical) {
            loginErrorCode = code;
            loginErrorSubcode = subcode;
            loginErrorCategory = category;
            loginErrorMessage = message;
        }
        return 0;
    }

    public static int setSendStatus(int status) {
        sendRequestStatus = status;
        return 0;
    }

    /**
     * Status becomes 2 when a response id came back and 3 otherwise; plus signs in the message
     * become spaces.
     */
    public static void setSendResponse(String response, String[] ids, int errorCode, String errorMessage, boolean critical) {
        if (critical) {
            sendRequestId = response;
            sendUserIds = ids;
            sendErrorCode = errorCode;
            sendErrorMessage = StdLang.replace(errorMessage, "+", " ");
            if (sendRequestId.length() != 0) {
                setSendStatus(2);
            } else {
                setSendStatus(3);
            }
        }
    }

    /**
     * Stores the value whatever the critical flag is, and always returns an empty string.
     */
    public static String setPermission(String permission, boolean critical) {
        permissionData = permission;
        return "";
    }

    /**
     * An empty string clears the list to null, so readers must check for null.
     */
    public static void setPermissionStatusList(String json, boolean update) {
        if (update) {
            if (json.compareTo("") != 0) {
                permissionStatusList = new EnJsonObject().initFromJson(json);
            } else {
                permissionStatusList = null;
            }
        }
    }

    public static void setPermissionStatus(int status) {
        permissionRequestStatus = status;
    }

    public static void setPermissionResponse(String permission, boolean update) {
        if (update) {
            permissionResponse = permission;
        }
    }
}
