package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The placeholder other product (bb_main's init) in MORE GAMES and in set selection: its banner,
 * and a tap that logs cross_promo and opens its tracker link, the app not being installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CrossPromoTest {
    static final String LINK = "https://app.adjust.net.in/?campaign=&creative=list_banner";

    /** Taps the banner; asserts that the tracker link opened and cross_promo itemSelected was logged once. */
    static void tapBannerOpensTheLink(c_ButtonNode banner) throws InterruptedException {
        assertEquals("othergame_banner", banner.m_image.p_ImageName());
        assertTrue(banner.m_image.p_Image().p_Loaded() && !banner.m_image.p_Image().p_Failed());
        ShadowLog.clear();
        GameHarness.tap(banner);
        // getNextStartedActivity also takes the intent off the queue, so the later null check sees
        // only intents started after this.
        assertEquals(LINK, shadowOf(GameHarness.controller.get()).getNextStartedActivity().getDataString());
        assertEquals(1, ShadowLog.getLogs().stream()
                .filter(l -> l.msg.contains("logEvent cross_promo") && l.msg.contains("action=itemSelected")).count());
    }

    @Test
    public void moreGamesAndSetSelectionShowThePlaceholderGame() throws Exception {
        GameHarness.startServer();
        c_SceneMain main = GameHarness.launchToMainMenu();
        GameHarness.tap(main.p_GetMButton(240, true));
        GameHarness.runFrames(60);
        c_SceneCrossPromoDialog dialog = GameHarness.scene(c_SceneCrossPromoDialog.class);
        // No button 6 means exactly one banner.
        assertNull(dialog.p_GetMButton(6, true)); // one banner (5)
        tapBannerOpensTheLink(dialog.p_GetMButton(5, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCrossPromoDialog.class) == null, 60));
        // The close button (4) closes it and opens nothing.
        GameHarness.tap(main.p_GetMButton(240, true));
        GameHarness.runFrames(60);
        GameHarness.tap(GameHarness.scene(c_SceneCrossPromoDialog.class).p_GetMButton(4, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCrossPromoDialog.class) == null, 60));
        assertNull(shadowOf(GameHarness.controller.get()).getNextStartedActivity());

        // A player who has reached the second set has the level's levels icon; its tutorial goes
        // first. Set selection's footer holds the same entry (400).
        c_AppData.m_ForceSetUnlock(1, 0);
        GameHarness.tap(main.p_GetMButton(200, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneTutorialNo3.class) != null, 300));
        GameHarness.runFrames(60);
        // Back dismisses the tutorial before the levels icon is tapped.
        c_EngineApp.m_CallOnBack();
        GameHarness.runFrames(60);
        GameHarness.tap(c_IconBar.m_GetLevelsIcon().p_Node());
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneSelectSet.class) != null, 120));
        GameHarness.runFrames(60);
        c_SceneSelectSet sets = GameHarness.scene(c_SceneSelectSet.class);
        // No entry 401 means the footer holds one banner.
        assertNull(sets.p_GetMButton(401, true));
        tapBannerOpensTheLink(sets.p_GetMButton(400, true));
    }
}
