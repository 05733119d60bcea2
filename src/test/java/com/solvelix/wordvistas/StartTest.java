package com.solvelix.wordvistas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherGoesThroughLoadingToTheFirstLevel() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertNotNull(GameHarness.scene(c_SceneLoading.class));
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2(), 3000));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 600));
    }
}
