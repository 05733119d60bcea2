/*
 * Launches a new player, who goes from the loading scene straight into a game, not to the main
 * menu. After a score is recorded and the Activity is torn down, a relaunch lands on the main menu
 * instead.
 */
package com.solvelix.wordvistas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void newPlayerGoesToTheFirstLevelAndAReturningOneToTheMainMenu() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertNotNull(GameHarness.scene(c_SceneLoading.class));
        assertTrue(GameHarness.runUntil(c_SceneLoading::m_Done2, 3000));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 600));
        assertNull(GameHarness.scene(c_SceneMain.class));

        // A won level adds to the score (item 13), as the win dialog does; the state is saved.
        c_AppData.m_AdjustItem(13, 10);
        // Takes the Activity through the pause, stop and destroy order of a real exit before
        // launch builds a new one.
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneMain.class) != null, 3600));
        assertNull(GameHarness.scene(c_SceneGame.class));
    }
}
