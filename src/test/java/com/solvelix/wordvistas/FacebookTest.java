/*
 * Checks Facebook sign-in and sign-out from the settings dialog, and that a second install
 * recovers the first one's progress by signing in. The test completes levels and connects through
 * button 105. It then checks that the server links the Facebook player id to the account, waits
 * until the progress is uploaded, and signs out. A fresh install starts on another level and
 * account until it connects. The server object lives in a static field, so its users survive the
 * reinstall while local preferences are cleared.
 */
package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Facebook sign-in from the settings dialog (105), through c_AccountFacebook, the Facebook
 * stand-in's one player and the server stand-in. A phone-sized screen keeps the game's nodes on
 * the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FacebookTest {
    /** The settings dialog as its icon opens it, once it has set the Facebook button's label. */
    private static c_SceneSettingsDialog settings() throws Exception {
        c_SceneSettingsDialog dialog = new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
        // About one second of looper time at 17 ms a frame, enough for the dialog to set its
        // label.
        GameHarness.runFrames(60);
        return dialog;
    }

    private static String label(c_SceneSettingsDialog dialog) {
        return dialog.p_GetMButton(105, true).p_GetMLabel(105, true).p_Text();
    }

    /** Taps 105 to sign in, and runs until the connect dialog and the session it restarts are over. */
    static void connect() throws Exception {
        c_SceneSettingsDialog dialog = settings();
        assertEquals("Sign in with Facebook", label(dialog));
        GameHarness.tap(dialog.p_GetMButton(105, true));
        // Connecting restarts the session, so all three must hold; the limit of 1800 frames is
        // about half a minute.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneFacebookConnectDialog.class) == null
                && GameHarness.scene(c_SceneResume.class) == null && !c_Account.m_GetClientUpdating(), 1800));
        assertTrue(c_AccountFacebook.m_GetConnected());
    }

    @Test
    public void connectDisconnectAndASecondInstallThatConnectsGetsTheFirstOnesProgress() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        c_GamePlayer player = c_AppData.m_Player2();
        for (int i = 0; i < 3; i++) {
            // Each call completes whatever level is current, so progress moves three levels ahead
            // of where a new install starts.
            player.p_SetLevelCompleted2(player.p_GetCurrentLevel());
        }
        int level = player.p_GetCurrentLevel().m_GameId;
        connect();
        String userId = c_Account.m_GetUserId();
        // The account id and the "fb:" key for the Facebook player both lead to one server user
        // object.
        assertSame(GameHarness.server.users.get(userId), GameHarness.server.usersByProvider.get("fb:" + NativeFacebook.PLAYER_ID));
        assertEquals(NativeFacebook.PLAYER_NAME, c_AccountFacebook.m_name);
        // Signing out before the upload finishes would leave the server with older progress for
        // the second install to fetch.
        assertTrue(GameHarness.runUntil(() -> !c_Account.m_GetRemoteDirty() && !c_Account.m_GetClientUpdating(), 600));

        c_SceneSettingsDialog dialog = settings();
        assertEquals("Sign out of Facebook", label(dialog));
        GameHarness.tap(dialog.p_GetMButton(105, true));
        GameHarness.runFrames(10);
        // Ten frames are enough for the same button to flip back to signing in.
        assertEquals("Sign in with Facebook", label(dialog));
        assertFalse(c_Facebook.m_GetConnected());
        // Neither a live nor a cached session is left for the next install to pick up.
        assertFalse(c_Facebook.m_Cached());

        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        assertNotEquals(userId, c_Account.m_GetUserId());
        assertNotEquals(level, c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
        connect();
        // Connecting on the new install switches to the first install's account and brings back
        // its level.
        assertEquals(userId, c_Account.m_GetUserId());
        assertEquals(level, c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
    }
}
