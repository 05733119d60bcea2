/*
 * Keeps the signed-in user's social state in static fields and forwards actions to NativeFacebook.
 * Calls such as m_Login or m_RequestFriends set a pending flag and start a native operation. The
 * m_Set* methods take JSON or string results, rebuild the matching lists and maps, and clear that
 * flag, but only when critical is true. The user counts as connected exactly when m_userId is
 * non-empty, and m_SetUserId records each change of that state in the two connectionState flags.
 * m_Create must run before m_Login or m_GetConnected, because m_ResetUser sets m_userId to an
 * empty string and those calls need it non-null.
 */
package com.solvelix.wordvistas;

class c_Facebook {
    static boolean m_connectionStateChanged;
    static boolean m_connectionStateConnected;
    static String m_appId;
    static c_StringMap14 m_fields;
    static String m_userId;
    static c_Stack99 m_requests;
    static c_Stack98 m_friends;
    static c_StringMap24 m_friendsMap;
    static c_Stack98 m_invitableFriends;
    static c_StringMap24 m_invitableFriendsMap;
    static String m_scores;
    static int m_loginErrorCode;
    static int m_loginErrorSubcode;
    static int m_loginErrorCategory;
    static String m_loginErrorMessage;
    static int m_sendErrorCode;
    static String m_sendErrorMessage;
    static boolean m_requestingRequests;
    static boolean m_requestingFriends;
    static boolean m_requestingInvitableFriends;
    static boolean m_requestingScores;
    static boolean m_connecting;
    static int m_sendRequestStatus;
    static String m_sendRequestId;
    static String[] m_sendUserIds;
    static c_EnJsonObject m_permissionStatusList;
    static int m_permissionRequestStatus;
    static String m_permissionData;
    static String m_permissionResponse;
    static String m_accessToken;

    public static int m_Init() {
        int platformNum = 0;
        NativeFacebook.Init();
        return platformNum;
    }

    /**
     * Resets all user state first, so nothing from an earlier session carries into the new native
     * session.
     */
    public static int m_Create(String appId, String scope, int orientation, boolean enableUI, boolean menuMode) {
        c_Facebook.m_appId = appId;
        m_ResetUser(false);
        // results are discarded
        c_Util.m_EncodeString("");
        c_Util.m_DecodeString("");
        NativeFacebook.Create(appId, scope, orientation, enableUI, menuMode);
        return 0;
    }

    public static boolean m_Inited() {
        return NativeFacebook.Inited();
    }

    public static boolean m_Loaded() {
        return NativeFacebook.Loaded();
    }

    public static boolean m_Cached() {
        return NativeFacebook.Cached();
    }

    /**
     * Does nothing when already connected. Otherwise it marks m_connecting, which m_SetUserId
     * clears once a user id, even an empty one, arrives with critical true.
     */
    public static int m_Login(boolean silent) {
        if (!m_GetConnected()) {
            m_connecting = true;
            NativeFacebook.Login(silent);
        }
        return 0;
    }

    public static int m_Logout() {
        m_ResetUser(true);
        NativeFacebook.Logout();
        return 0;
    }

    /**
     * Status 1 marks the send as pending; m_SetSendResponse later moves it to 2 or 3.
     */
    public static int m_ShowInviteDialog(String subject, String message) {
        m_SetSendStatus(1);
        NativeFacebook.ShowInviteDialog(subject, message);
        return 0;
    }

    public static void m_RequestRequests() {
        m_requestingRequests = true;
        NativeFacebook.GetRequests();
    }

    public static int m_GetNumRequests() {
        return m_requests.p_Length();
    }

    /**
     * An index that is negative or past the end returns null instead of failing.
     */
    public static c_FacebookRequest m_GetRequest(int index) {
        if (index >= 0 && index < m_requests.p_Length()) {
            return m_requests.p_Get(index);
        }
        return null;
    }

    /**
     * Scans the list in order and returns the first request whose id equals requestId, or null
     * when none matches.
     */
    public static c_FacebookRequest m_GetRequestById(String requestId) {
        int x = 0;
        int sz = m_requests.p_Length();
        while (x < sz) {
            c_FacebookRequest request = m_requests.p_Get(x);
            if (request.p_RequestId().compareTo(requestId) == 0) {
                return request;
            }
            x++;
        }
        return null;
    }

    public static boolean m_GetRequestingRequests() {
        return m_requestingRequests;
    }

    public static void m_RequestFriends(int start) {
        m_requestingFriends = true;
        NativeFacebook.GetFriends(start);
    }

    public static c_FacebookFriend m_GetFriend(int index) {
        if (index < 0 || index >= m_friends.p_Length()) {
            return null;
        }
        return m_friends.p_Get(index);
    }

    public static c_FacebookFriend m_GetFriend2(String userId) {
        return m_friendsMap.p_Get(userId);
    }

    public static boolean m_GetRequestingFriends() {
        return m_requestingFriends;
    }

    /**
     * Removes only the first local match. The break is needed because removal shifts the later
     * entries and leaves sz stale. The native delete is sent even when no local request matched.
     */
    public static int m_DeleteRequest(String requestId) {
        int x = 0;
        int sz = m_requests.p_Length();
        while (x < sz) {
            if (m_requests.p_Get(x).p_RequestId().compareTo(requestId) == 0) {
                m_requests.p_Remove(x);
                break;
            }
            x++;
        }
        NativeFacebook.DeleteRequest(requestId);
        return 0;
    }

    public static int m_Suspend() {
        NativeFacebook.Suspend();
        return 0;
    }

    public static int m_Resume() {
        NativeFacebook.Resume();
        return 0;
    }

    public static boolean m_GetConnected() {
        return m_userId.compareTo("") != 0;
    }

    public static boolean m_GetConnecting() {
        return m_connecting;
    }

    public static String m_GetUserId() {
        return m_userId;
    }

    public static int m_GetSendStatus() {
        return m_sendRequestStatus;
    }

    public static String m_GetField(String field) {
        return m_fields.p_Get(field);
    }

    /**
     * Like the other setters that take critical, this ignores the call when critical is false.
     */
    public static int m_SetAccessToken(String accessToken, boolean critical) {
        if (critical) {
            c_Facebook.m_accessToken = accessToken;
        }
        return 0;
    }

    /**
     * Connection state is compared before and after the assignment. Setting the same id, or a
     * different non-empty id while connected, leaves m_connectionStateChanged untouched. Going
     * from "" to "123", for example, sets both Changed and Connected to true. Nothing in this
     * class clears the changed flag.
     */
    public static int m_SetUserId(String userId, boolean critical) {
        if (critical) {
            boolean oldConnected = m_GetConnected();
            c_Facebook.m_userId = userId;
            m_connecting = false;
            boolean newConnected = m_GetConnected();
            if (oldConnected != newConnected) {
                m_connectionStateConnected = newConnected;
                m_connectionStateChanged = true;
            }
        }
        return 0;
    }

    public static int m_SetField(String field, String value, boolean critical) {
        if (critical) {
            m_fields.p_Set2(field, value);
        }
        return 0;
    }

    /**
     * Each reset goes through the bb_facebook setters with the given critical flag. The local
     * collections and pending flags are then cleared unconditionally, so even a non-critical reset
     * empties them. The permission response falls back to "declined" and the send error code to
     * -1.
     */
    public static int m_ResetUser(boolean critical) {
        bb_facebook.g_FacebookSetLoginError(0, 0, 0, "", critical);
        bb_facebook.g_FacebookSetUserId("", critical);
        bb_facebook.g_FacebookSetAccessToken("", critical);
        bb_facebook.g_FacebookSetRequests("", critical);
        bb_facebook.g_FacebookSetFriends("", critical);
        bb_facebook.g_FacebookSetInvitableFriends("", critical);
        bb_facebook.g_FacebookSetScores("", critical);
        bb_facebook.g_FacebookSetField("name", "", critical);
        bb_facebook.g_FacebookSetPermissionStatusList("", critical);
        bb_facebook.g_FacebookSetPermissionResponse("declined", critical);
        bb_facebook.g_FacebookSetPermission("", critical);
        bb_facebook.g_FacebookSetPermissionStatus(0);
        bb_facebook.g_FacebookSetSendResponse("", bb_std_lang.emptyStringArray, -1, "", critical);
        m_userId = "";
        m_fields.p_Clear();
        m_requests.p_Clear();
        m_requestingRequests = false;
        m_friends.p_Clear();
        m_friendsMap.p_Clear();
        m_requestingFriends = false;
        m_invitableFriends.p_Clear();
        m_invitableFriendsMap.p_Clear();
        m_requestingInvitableFriends = false;
        m_scores = "";
        m_requestingScores = false;
        return 0;
    }

    /**
     * Always clears first, so an empty json leaves no friends but still ends the pending request.
     * Null array entries are skipped. m_FacebookFriend_new2 returns its receiver, so the second
     * null test never skips anything. Each friend goes into both the ordered list and the map
     * keyed by user id.
     */
    public static int m_SetFriends(String json, boolean critical) {
        if (critical) {
            m_friends.p_Clear();
            m_friendsMap.p_Clear();
            if (json.length() != 0) {
                c_FacebookFriend friend;
                c_EnJsonArray array = new c_EnJsonArray().m_EnJsonArray_new2(json);
                int sz = array.p_Length();
                int x = 0;
                while (x < sz) {
                    c_EnJsonObject object = array.p_GetObject2(x);
                    if (!(object == null || (friend = new c_FacebookFriend().m_FacebookFriend_new2(object)) == null)) {
                        m_friends.p_Push(friend);
                        m_friendsMap.p_Set(friend.p_UserId(), friend);
                    }
                    x++;
                }
            }
            m_requestingFriends = false;
        }
        return 0;
    }

    /**
     * Follows the same flow as m_SetFriends but fills the invitable list and map.
     */
    public static int m_SetInvitableFriends(String json, boolean critical) {
        if (critical) {
            m_invitableFriends.p_Clear();
            m_invitableFriendsMap.p_Clear();
            if (json.length() != 0) {
                c_FacebookFriend friend;
                c_EnJsonArray array = new c_EnJsonArray().m_EnJsonArray_new2(json);
                int sz = array.p_Length();
                int x = 0;
                while (x < sz) {
                    c_EnJsonObject object = array.p_GetObject2(x);
                    if (!(object == null || (friend = new c_FacebookFriend().m_FacebookFriend_new2(object)) == null)) {
                        m_invitableFriends.p_Push(friend);
                        m_invitableFriendsMap.p_Set(friend.p_UserId(), friend);
                    }
                    x++;
                }
            }
            m_requestingInvitableFriends = false;
        }
        return 0;
    }

    /**
     * Rebuilds the request list from a JSON array, skipping entries by the same rules as
     * m_SetFriends. No id map is kept, so lookups by id scan the list.
     */
    public static int m_SetRequests(String json, boolean critical) {
        if (critical) {
            m_requests.p_Clear();
            if (json.length() != 0) {
                c_FacebookRequest request;
                c_EnJsonArray array = new c_EnJsonArray().m_EnJsonArray_new2(json);
                int sz = array.p_Length();
                int x = 0;
                while (x < sz) {
                    c_EnJsonObject object = array.p_GetObject2(x);
                    if (!(object == null || (request = new c_FacebookRequest().m_FacebookRequest_new2(object)) == null)) {
                        m_requests.p_Push(request);
                    }
                    x++;
                }
            }
            m_requestingRequests = false;
        }
        return 0;
    }

    /**
     * Stores the raw JSON without parsing it.
     */
    public static int m_SetScores(String json, boolean critical) {
        if (critical) {
            m_scores = json;
            m_requestingScores = false;
        }
        return 0;
    }

    public static int m_SetLoginError(int code, int subcode, int category, String message, boolean critical) {
        if (critical) {
            m_loginErrorCode = code;
            m_loginErrorSubcode = subcode;
            m_loginErrorCategory = category;
            m_loginErrorMessage = message;
        }
        return 0;
    }

    public static int m_SetSendStatus(int status) {
        m_sendRequestStatus = status;
        return 0;
    }

    /**
     * Plus signs in the error message become spaces, so "Not+allowed" becomes "Not allowed". A
     * non-empty response id sets send status 2; an empty one sets 3.
     */
    public static void m_SetSendResponse(String response, String[] ids, int errorCode, String errorMessage, boolean critical) {
        if (critical) {
            m_sendRequestId = response;
            m_sendUserIds = ids;
            m_sendErrorCode = errorCode;
            m_sendErrorMessage = bb_std_lang.replace(errorMessage, "+", " ");
            if (m_sendRequestId.length() != 0) {
                m_SetSendStatus(2);
            } else {
                m_SetSendStatus(3);
            }
        }
    }

    /**
     * Stores the permission regardless of critical and always returns an empty string.
     */
    public static String m_SetPermission(String permission, boolean critical) {
        m_permissionData = permission;
        return "";
    }

    /**
     * Acts only when update is true. An empty json sets the list to null instead of parsing it.
     */
    public static void m_SetPermissionStatusList(String json, boolean update) {
        if (update) {
            if (json.compareTo("") != 0) {
                m_permissionStatusList = new c_EnJsonObject().m_EnJsonObject_new4(json);
            } else {
                m_permissionStatusList = null;
            }
        }
    }

    public static void m_SetPermissionStatus(int status) {
        m_permissionRequestStatus = status;
    }

    public static void m_SetPermissionResponse(String permission, boolean update) {
        if (update) {
            m_permissionResponse = permission;
        }
    }
}
