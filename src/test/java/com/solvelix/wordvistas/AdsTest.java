package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads from a new install, as c_AppAds shows them through the NativeMax glue and the MAX stand-in,
 * with the remote configuration's ads and videos values. One install a test class: c_Analytics is
 * made once a process, so a second install in one run gets no configuration. A phone-sized screen
 * keeps the game's nodes on the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AdsTest {
    /** The ad_impression events that NativeMax has logged for the format, revenue paid at zero. */
    static int impressions(String format) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // All three substrings must appear in the same log line.
            if (item.msg.contains("ad_impression") && item.msg.contains("ad_format=" + format)
                    && item.msg.contains("value=0.0")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void videoWatchedFromTheStoresOfferPaysVideoCoinsAndLogsItsImpression() throws Exception {
        GameHarness.playWordTutorials(GameHarness.newInstallInFirstLevel());
        GameHarness.tap(c_IconBar.m_GetShopButton());
        // Fails the test if the store has not opened within the limit.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneStoreV2Dialog.class) != null, 120));
        GameHarness.runFrames(60);
        // Closing the store offers the video; WATCH (50) shows it.
        GameHarness.tap(GameHarness.scene(c_SceneStoreV2Dialog.class).p_GetMButton(600, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneVideoOfferDialog.class) != null, 120));
        GameHarness.runFrames(40);
        // Read right before the video, so the checks below see only what the reward adds.
        int coins = c_AppData.m_GetItem(0);
        GameHarness.tap(GameHarness.scene(c_SceneVideoOfferDialog.class).p_GetMButton(50, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneAd.class) != null, 120));
        // The ad must both appear and then close before the reward is checked.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneAd.class) == null, 600));

        // Item 22 holds 25 after this single video, and the coin total in item 0 rises by the same
        // 25.
        assertEquals(25, c_AppData.m_GetItem(22));
        assertEquals(coins + 25, c_AppData.m_GetItem(0));
        // Exactly one impression, so the video was shown and logged once.
        assertEquals(1, impressions("REWARDED"));
        // The next video is loaded for the next offer.
        assertTrue(GameHarness.runUntil(c_AppAds::m_GetRewardedAdReady, 120));
    }
}
