// Stand-in for the game's Facebook SDK glue (NativeFacebook, called by c_Facebook). It signs in
// one stand-in player, the same on every install (PLAYER_ID and PLAYER_NAME below are its
// setting), so a second install signs in as the same player: a login reports that player's user
// id and name; a logout signs out; the cached session is there while the player is signed in.
// The player has no friends and no requests, and an invite is not sent. Results go back through
// bb_facebook.g_FacebookSet*, as the real glue reports them.
package com.solvelix.wordvistas;

class NativeFacebook {
    static final String PLAYER_ID = "1000000000001";
    static final String PLAYER_NAME = "Stand-in Player";

    private static boolean inited;
    private static boolean signedIn;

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

    public static boolean Cached() {
        return signedIn;
    }

    /**
     * The name comes before the user id, which ends the connecting state.
     */
    public static void Login(boolean showUI) {
        signedIn = true;
        bb_facebook.g_FacebookSetField("name", PLAYER_NAME, true);
        bb_facebook.g_FacebookSetUserId(PLAYER_ID, true);
    }

    public static void Logout() {
        signedIn = false;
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
