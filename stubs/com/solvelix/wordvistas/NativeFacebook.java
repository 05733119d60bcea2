// Stand-in for the game's Facebook SDK glue (NativeFacebook, called by c_Facebook). Sign-in is
// not available: the SDK reports itself initialised with no cached session, every login is
// refused, and friend, request and invite calls answer with nothing. Results go back through
// bb_facebook.g_FacebookSet*, as the real glue reports them.
package com.solvelix.wordvistas;

class NativeFacebook {
    static final int LOGIN_ERROR_CODE = 1;
    static final String LOGIN_ERROR_MESSAGE = "Facebook login is not available";

    private static boolean inited;

    public static void Init() {
    }

    public static void Create(String appId, String scope, int orientation, boolean enableUI, boolean menuMode) {
        inited = true;
    }

    public static boolean Inited() {
        return inited;
    }

    public static boolean Loaded() {
        return inited;
    }

    /**
     * No session is ever cached.
     */
    public static boolean Cached() {
        return false;
    }

    /**
     * Refuses the login: records the error, then reports an empty user id, which ends the
     * connecting state.
     */
    public static void Login(boolean showUI) {
        bb_facebook.g_FacebookSetLoginError(LOGIN_ERROR_CODE, 0, 0, LOGIN_ERROR_MESSAGE, true);
        bb_facebook.g_FacebookSetUserId("", true);
    }

    public static void Logout() {
        bb_facebook.g_FacebookSetUserId("", true);
    }

    /**
     * The invite ends without a request id, which the game reads as not sent.
     */
    public static void ShowInviteDialog(String subject, String message) {
        bb_facebook.g_FacebookSetSendResponse("", new String[0], 0, "", true);
    }

    public static void GetRequests() {
        bb_facebook.g_FacebookSetRequests("", true);
    }

    public static void GetFriends(int start) {
        bb_facebook.g_FacebookSetFriends("", true);
    }

    public static void DeleteRequest(String requestId) {
    }

    public static void Suspend() {
    }

    public static void Resume() {
    }
}
