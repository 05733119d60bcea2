package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game and its server stand-in through c_Account: login (upcl), the cloud state (svst/ldst),
 * GDPR consent and the purchase check.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * The fixed id the platform sign-in answers with; using it on both installs is what maps them
     * to the same server user.
     */
    static final String APPLE_ID = "apple-user-1";

    /** A new install, run until the loading scene has finished. */
    static void launchAndLoad() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        // The user id stays empty until the login answer arrives, so a non-empty id shows the
        // server was reached.
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2() && !c_Account.m_GetUserId().isEmpty(), 3000));
    }

    /**
     * Signs in through the Apple connect dialog, the platform having answered with the id, and runs
     * until the dialog has gone and the session it restarts has loaded.
     */
    static void signInWithApple() throws Exception {
        // Set before the dialog is created, so the dialog finds the platform answer already there.
        bb_applesignin.g_AppleSignInSetUserId(APPLE_ID);
        new c_SceneAppleConnectDialog().m_SceneAppleConnectDialog_new();
        assertTrue(GameHarness.runUntil(() -> c_SceneAppleConnectDialog.m_dialogOpen == 0
                && GameHarness.scene(c_SceneResume.class) == null, 1200));
    }

    @Test
    public void loadingSceneLogsInWithTheIdTheServerGives() throws Exception {
        launchAndLoad();
        String userId = c_Account.m_GetUserId();
        assertNotEquals("", userId);
        assertTrue(GameHarness.server.users.containsKey(userId));
    }

    @Test
    public void stateSavedInOneRunIsLoadedThroughLdstOnAnotherDeviceAndRestoresProgress() throws Exception {
        launchAndLoad();
        signInWithApple();
        String userId = c_Account.m_GetUserId();
        c_GamePlayer player = c_AppData.m_Player2();
        for (int i = 0; i < 3; i++) {
            // Each call completes the current level, so the level read below is three past the
            // start.
            player.p_SetLevelCompleted2(player.p_GetCurrentLevel());
        }
        c_AppData.m_GiveCoins(250, "level", "");
        int level = player.p_GetCurrentLevel().m_GameId;
        // Lets pending remote updates finish before the forced save, so the saved state holds the
        // levels and coins.
        assertTrue(GameHarness.runUntil(() -> !c_Account.m_GetRemoteDirty() && !c_Account.m_GetClientUpdating(), 600));
        c_AppMain.m_SaveCloudData();
        assertTrue(GameHarness.runUntil(() -> GameHarness.server.users.get(userId).state.length() != 0, 600));

        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2() && !c_Account.m_GetUserId().isEmpty(), 3000));
        assertNotEquals(userId, c_Account.m_GetUserId());
        // A fresh install has its own id and no cloud data until sign-in.
        assertNull(c_AppMain.m_GetCloudData());
        signInWithApple();
        assertEquals(userId, c_Account.m_GetUserId());
        assertTrue(GameHarness.runUntil(() -> c_AppMain.m_GetCloudData() != null, 600));
        // Item 0 is the coin count: sign-in restores the id but not the saved coins.
        assertEquals(0, c_AppData.m_GetItem(0));

        // The account's items have brought the level over, so c_SceneMain does not open the dialog
        // itself here; it is opened as c_SceneMain opens it, and LOAD is pressed.
        c_SceneCloudDataDialog dialog = new c_SceneCloudDataDialog().m_SceneCloudDataDialog_new();
        assertEquals("LEVEL " + level, dialog.p_GetMLabel(80, true).p_Text());
        // Called directly rather than by a tap, so no frames need to pass before it.
        dialog.p_OnNodeAction(40, null, null);
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCloudDataDialog.class) == null, 900));
        assertEquals(250, c_AppData.m_GetItem(0));
        assertEquals(level, c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
        assertEquals(userId, c_Account.m_GetUserId());
    }

    @Test
    public void gdprConsentIsAcknowledgedOnlyWhenSignedWithTheAccountSecret() throws Exception {
        launchAndLoad();
        GameServerStandIn.User user = GameHarness.server.users.get(c_Account.m_GetUserId());
        c_Account.m_secret = "not the account secret";
        c_Account.m_SaveGDPRConsentToServer();
        // m_gdprReq goes back to null once the request has finished, whatever the answer was.
        assertTrue(GameHarness.runUntil(() -> c_Account.m_gdprReq == null, 300));
        assertFalse(c_AppData.m_GetFlag(4));
        assertEquals("", user.gdprVersion);

        c_Account.m_secret = c_AppMain.m_ACCOUNT_SECRET;
        c_Account.m_SaveGDPRConsentToServer();
        assertTrue(GameHarness.runUntil(() -> c_Account.m_gdprReq == null, 300));
        assertTrue(c_AppData.m_GetFlag(4));
        assertEquals(c_AppData.m_GetGDPRVersion(), user.gdprVersion);
    }

    @Test
    public void purchaseCheckAnswersNotValidAndGivesNoCoins() throws Exception {
        launchAndLoad();
        NativeStore.SetTestPurchasesPaid(true);
        c_Store.m_BuyProduct2("coins_small", null);
        c_HttpRequest[] check = new c_HttpRequest[1];
        // Captured while in flight, because the field is cleared once the check completes.
        assertTrue(GameHarness.runUntil(() -> (check[0] = c_Store.m_transactionRequest) != null, 300));
        assertTrue(GameHarness.runUntil(() -> c_Store.m_transactionRequest == null, 300));
        c_EnJsonObject answer = new c_EnJsonObject().m_EnJsonObject_new4(check[0].p_ResponseText());
        assertEquals(1, answer.p_Get5("OK", 0));
        assertNotEquals(104, answer.p_Get5("e", 0));
        // No transaction is left pending and no coins are granted.
        assertFalse(NativeStore.Transactions());
        assertEquals(0, c_AppData.m_GetItem(0));
    }
}
