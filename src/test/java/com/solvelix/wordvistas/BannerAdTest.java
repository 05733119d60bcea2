package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A banner for a player past bannerLevel, through c_AppAds, the NativeMax glue and the MAX stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BannerAdTest {
    @Test
    public void bannerPastBannerLevelLogsOneImpressionForItsLoad() throws Exception {
        GameHarness.startServer();
        GameHarness.launchToMainMenu();
        c_GamePlayer player = c_AppData.m_Player2();
        player.p_SetSetUnlocked(player.m_setUnlocked + 1); // the next set's second puzzle, past bannerLevel 5
        player.p_SetLevelUnlocked(2);
        // The Activity is destroyed and launched again so the game starts from the changed
        // progress.
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneMain.class) != null, 3600));
        assertTrue(GameHarness.runUntil(c_AppAds::m_GetBannerAdShowing, 1800));
        // Extra frames give a second load time to show up in the count before it is checked.
        GameHarness.runFrames(60);
        // One banner is loaded in this process (a banner that is ready is shown again, not reloaded).
        assertEquals(1, AdsTest.impressions("BANNER"));
    }
}
