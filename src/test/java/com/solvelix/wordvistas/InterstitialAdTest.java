package com.solvelix.wordvistas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Interstitials after won levels from a new install (see AdsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class InterstitialAdTest {
    @Test
    public void interstitialShowsEverySecondWinFromTheThirdPuzzleAndNoneAfterRemoveAds() throws Exception {
        // The count read after each win is cumulative, so a level that shows no interstitial
        // repeats the previous count.
        GameHarness.newInstallInFirstLevel();
        int[] shown = new int[4];
        for (int level = 1; level <= 4; level++) {
            if (level == 3) {
                // Set before the third win, so only that win and the fourth play under remove-ads.
                c_AppData.m_SetItem(1, 1); // remove-ads, as c_AppStore sets it for a validated purchase
            }
            GameHarness.winLevel();
            int next = level + 1;
            // The next level's scene is up and no ad scene is left, so the impression count has
            // settled before it is read.
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null
                    && GameHarness.scene(c_SceneGame.class).m_level.m_GameId == next
                    && GameHarness.scene(c_SceneAd.class) == null, 1800));
            shown[level - 1] = AdsTest.impressions("INTER");
        }
        // adsLevels 2: two wins since the last ad; adsStartLevel 3: the third puzzle unlocked.
        // Without remove-ads the fourth win would show the second one.
        assertArrayEquals(new int[] {0, 1, 1, 1}, shown);
    }
}
