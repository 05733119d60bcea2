package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The update prompts, from the versions in the server stand-in's client-update answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UpdatePromptTest {
    static final String STORE_PAGE = "market://details?id=com.solvelix.wordvistas";

    @Test
    public void aRequiredVersionStopsLoadingAndANewerOneIsOfferedBothOpeningTheStorePage() throws Exception {
        GameHarness.startServer();
        try {
            GameHarness.server.requiredVersion = 273;
            CerberusGame activity = GameHarness.launchNewInstall();
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneLoading.class) != null
                    && GameHarness.scene(c_SceneLoading.class).p_GetMNode(31, true).p_Visible2(), 3000));
            GameHarness.runFrames(60);
            // No activity may be started before the tap, so the store page checked next can only
            // come from the tap.
            assertNull(shadowOf(activity).getNextStartedActivity());
            GameHarness.tap(GameHarness.scene(c_SceneLoading.class).p_GetMButton(31, true));
            assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
            GameHarness.runFrames(300);
            // Three hundred more frames with no game scene show that the required version keeps
            // the game from going past the loading prompt.
            assertNull(GameHarness.scene(c_SceneGame.class));

            // A returning player (a score, item 13) with only a newer version offered.
            c_AppData.m_AdjustItem(13, 10);
            GameHarness.server.requiredVersion = 272;
            GameHarness.server.updateVersion = 273;
            // The activity is torn down and launched again, so the second half starts from a fresh
            // launch under the new server values.
            GameHarness.controller.pause().stop().destroy();
            activity = GameHarness.launch();
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneUpdateDialog.class) != null, 4800));
            GameHarness.runFrames(60);
            GameHarness.tap(GameHarness.scene(c_SceneUpdateDialog.class).p_GetMButton(40, true));
            assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
            // Unlike the required prompt, the offered update lets the dialog close within 120
            // frames after the tap.
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneUpdateDialog.class) == null, 120));
        } finally {
            GameHarness.server.requiredVersion = 272;
            GameHarness.server.updateVersion = 272;
        }
    }
}
