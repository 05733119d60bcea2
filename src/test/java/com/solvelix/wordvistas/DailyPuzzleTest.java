package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily puzzle from the main menu's button 210: today's level with its butterflies, the win
 * dialog that puts the stars on the month's photo, the daily puzzle scene, and the next day's level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DailyPuzzleTest {
    /**
     * Filled by the 10013 watchers that openTodaysLevel adds, as type followed by amount. JUnit
     * gives each test a fresh instance, so entries never carry over between tests.
     */
    private final List<String> paid = new ArrayList<>();

    @Test
    public void dailyLevelsAreWonForTheMonthsPhotosDayAfterDay() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(c_SceneLoading::m_Done2, 3000));
        // A returning player with three sets unlocked, as the settings' unlock slider leaves it.
        c_AppData.m_AdjustItem(13, 10);
        c_AppData.m_ForceSetUnlock(3, 0);
        // Relaunch so the game starts from the data just set.
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();
        try {
            c_SceneGame game = openTodaysLevel();
            // No butterfly caught yet: the daily meter's three stars are all still to be reached.
            c_BaseNode meter = c_IconBar.m_GetDailyPointsIcon().p_Node();
            for (int star = 105; star <= 107; star++) {
                assertEquals("star_empty", meter.p_GetMImage(star, true).p_ImageName());
            }
            // Recorded so the relaunch below can wait for the day to change.
            int today = c_Account.m_GetItem(12);
            assertNotNull(game.p_GetMGameWords(200, true).p_BountiesNode2());
            GameHarness.swipe(game, bountyWord(game)); // the word the daily word tutorial asks for
            closeTutorials();
            // The wheel's letters as shown spell no word on any day.
            GameHarness.swipe(game, game.m_level.m_letters);
            // The bounty word is the only word found. The wheel's letters count as one invalid
            // word.
            assertEquals(1, game.m_game.p_InvalidWords());
            assertEquals(1, game.m_game.p_WordsFound());
            c_SceneDailyPuzzle puzzle = win(game);
            // The win paid m_GetDailyPuzzleCoins(0) as a 10013 event of type "pic".
            assertTrue(paid.contains("pic" + c_AppData.m_GetDailyPuzzleCoins(0)));
            // The index is derived as (item 11 − 1) × 4. For example, item 11 = 3 gives 8.
            assertTrue(c_AppData.m_GetDailyCollectionUnlocked((c_Account.m_GetItem(11) - 1) * 4));

            closeTutorials();
            GameHarness.tap(puzzle.p_GetMButton(500, true));
            GameHarness.runFrames(30);
            c_SceneDailyCollectionDialog photos = GameHarness.scene(c_SceneDailyCollectionDialog.class);
            // With item 11 = 3 the first picture is "photo_daily_3_1b.jpg".
            assertEquals("photo_daily_" + c_Account.m_GetItem(11) + "_1b.jpg", photos.m_pics.p_Get8(0));
            GameHarness.tap(photos.p_GetMButton(30, true));
            GameHarness.runFrames(30);
            GameHarness.tap(puzzle.p_GetMButton(305, true));
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 300));
            // Button 305 opens a game that is not the daily puzzle.
            assertFalse(GameHarness.scene(c_SceneGame.class).m_game.m_DailyPuzzle);
            // Back on the main menu, today's puzzle is done: 210 opens the daily puzzle, where
            // PLAY tells the player to come back tomorrow.
            closeTutorials();
            GameHarness.tap(c_IconBar.m_instance.m_backIcon.p_Node());
            GameHarness.runFrames(60);
            GameHarness.tap(mainMenu().p_GetMButton(210, true));
            GameHarness.runFrames(60);
            closeTutorials();
            GameHarness.tap(GameHarness.scene(c_SceneDailyPuzzle.class).p_GetMButton(300, true));
            assertNotNull(GameHarness.scene(c_SceneDailyTomorrow.class));

            // The next day, as the server's clock tells it to the relaunched game.
            GameHarness.server.clockOffset = 86400;
            GameHarness.controller.pause().stop().destroy();
            GameHarness.launch();
            // Up to 3600 frames for the relaunched game to learn the new day.
            assertTrue(GameHarness.runUntil(() -> c_Account.m_GetItem(12) != today, 3600));
            // The state that the daily win stored is at this install's level: it is offered once,
            // and 60 keeps the local data.
            mainMenu();
            // 300 frames allow for the question coming up after the main menu.
            GameHarness.tap(cloudQuestion(300).p_GetMButton(60, true));
            c_SceneGame next = openTodaysLevel();
            // The new day brings a different level object.
            assertNotSame(game.m_level, next.m_level);
            win(next);
        } finally {
            // Reset even when an assertion fails, so other tests see the real clock.
            GameHarness.server.clockOffset = 0;
        }
    }

    /**
     * Install A signs in and wins a daily puzzle, which stores its state on the server. Another
     * install that signs in to the same player is asked once, in today's level, and LOAD (40)
     * brings that state's coins and daily puzzle; a third keeps its own data with 60.
     */
    @Test
    public void dailyWinsStateIsOfferedToTheNextInstallThatSignsIn() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        FacebookTest.connect();
        c_AppData.m_AdjustItem(13, 10);
        c_AppData.m_ForceSetUnlock(3, 0);
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();
        win(openTodaysLevel());
        // The server keeps the state compressed and Base64-encoded, and it decodes to JSON. Entry
        // 0 of its "it" array holds the coins.
        c_EnJsonObject saved = new c_EnJsonObject().m_EnJsonObject_new4(c_Util.m_DecompressFromBase64(
                GameHarness.server.users.get(c_Account.m_GetUserId()).state));
        int coins = saved.p_GetArray("it").p_GetInt2(0, 0);

        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        FacebookTest.connect();
        GameHarness.tap(askedInTodaysLevel().p_GetMButton(40, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCloudDataDialog.class) == null, 900));
        assertEquals(coins, c_AppData.m_GetItem(0));
        assertTrue(c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted());
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();
        mainMenu();
        // After loading, a relaunch must not ask again within 300 frames.
        assertFalse(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCloudDataDialog.class) != null, 300));

        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        // Five more coins than the saved state, so keeping the local data is distinguishable from
        // loading.
        c_AppData.m_GiveCoins(coins + 5, "video", "");
        FacebookTest.connect();
        GameHarness.tap(askedInTodaysLevel().p_GetMButton(60, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCloudDataDialog.class) == null, 900));
        assertEquals(coins + 5, c_AppData.m_GetItem(0));
        assertFalse(c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted());
    }

    /** The cloud-data question, as today's level asks it once the daily tutorial's button has opened it. */
    private static c_SceneCloudDataDialog askedInTodaysLevel() throws Exception {
        c_SceneMain main = mainMenu();
        // Button 210 is tapped only after the daily tutorial is up and has had 60 frames to
        // settle.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneTutorialDailyPuzzle.class) != null, 300));
        GameHarness.runFrames(60);
        GameHarness.tap(main.p_GetMButton(210, true));
        return cloudQuestion(600);
    }

    /** The cloud-data question once it has come up, within maxFrames. */
    private static c_SceneCloudDataDialog cloudQuestion(int maxFrames) throws Exception {
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneCloudDataDialog.class) != null, maxFrames));
        // Lets the dialog settle before its buttons are tapped.
        GameHarness.runFrames(60);
        return GameHarness.scene(c_SceneCloudDataDialog.class);
    }

    /** The main menu once the player has closed what it opens on arrival: news, the day's gift, a tutorial. */
    private static c_SceneMain mainMenu() throws Exception {
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneMain.class) != null, 3600));
        // News and the day's gift can follow each other. The loop closes each one until neither
        // comes up within 150 frames.
        while (GameHarness.runUntil(() -> GameHarness.scene(c_SceneNewsDialog.class) != null
                || GameHarness.scene(c_SceneDailyReward.class) != null, 150)) {
            c_SceneNewsDialog news = GameHarness.scene(c_SceneNewsDialog.class);
            c_SceneDailyReward gift = GameHarness.scene(c_SceneDailyReward.class);
            if (news != null) {
                GameHarness.tap(news.p_GetMButton(110, true));
            } else {
                // The gift needs button 120 inside node 111 first, then button 200 once 60 frames
                // have passed.
                GameHarness.tap(gift.m_dialog.p_GetMNode(111, true).p_GetMButton(120, true));
                GameHarness.runFrames(60);
                GameHarness.tap(gift.p_GetMButton(200, true));
            }
            GameHarness.runFrames(90);
        }
        closeTutorials();
        return GameHarness.scene(c_SceneMain.class);
    }

    private c_SceneGame openTodaysLevel() throws Exception {
        c_SceneMain main = mainMenu();
        // A new watcher is added on each call and never destroyed, so later payouts may be
        // recorded more than once. The contains checks are unaffected.
        c_EventWatcher.m_Create((id, level, type, amount) -> {
            paid.add(type.p_GetString3() + amount.p_GetInt3());
            return 0;
        }).p_WatchEvent(10013);
        GameHarness.tap(main.p_GetMButton(210, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 300));
        c_SceneGame game = GameHarness.scene(c_SceneGame.class);
        // The opened level is the very object the player holds as today's daily level.
        assertSame(c_AppData.m_Player2().p_GetCurrentDailyLevel(), game.m_level);
        GameHarness.runFrames(120);
        return game;
    }

    /** Taps GOT IT or OKAY (40, 60 or 30) on a tutorial dialog that covers the scene, once it is up. */
    private static void closeTutorials() throws Exception {
        // Gives a tutorial time to open before the scenes are searched.
        GameHarness.runFrames(60);
        for (int i = 0; i < c_EngineApp.m_foregroundScenes.p_Length(); i++) {
            c_Scene tutorial = c_EngineApp.m_foregroundScenes.p_Get8(i);
            c_ButtonNode found = null;
            // Keeps the first of 40, 60 and 30 that the scene has.
            for (int id : new int[] {40, 60, 30}) {
                found = found != null ? found : tutorial.p_GetMButton(id, true);
            }
            c_ButtonNode button = found;
            // Only scenes whose class name starts with c_SceneTutorial are closed. Any other scene
            // is passed over.
            if (tutorial.getClass().getSimpleName().startsWith("c_SceneTutorial") && button != null) {
                // Waits for the button's panel to be visible with no actions running. If 300
                // frames pass first, the tap still goes ahead.
                GameHarness.runUntil(() -> button.p_Parent().p_Visible2() && !button.p_Parent().p_HasActions(0, true), 300);
                GameHarness.tap(button);
                GameHarness.runFrames(30);
                // Closes at most one tutorial per call.
                return;
            }
        }
    }

    /** The first word left on the grid, one with a butterfly when there is one. */
    private static String bountyWord(c_SceneGame game) {
        c_NodeGameWords words = game.p_GetMGameWords(200, true);
        c_NodeGameWord pick = null;
        for (int i = 0; i < words.p_GetNumGameWordNodes(); i++) {
            c_NodeGameWord word = words.p_GetGameWordNode2(i);
            // Takes the first unrevealed word, replacing it only with a later one that has a
            // bounty when the current pick has none.
            if (!word.p_GetRevealed() && (pick == null || word.p_HasBounty() && !pick.p_HasBounty())) {
                pick = word;
            }
        }
        // If every word is revealed, pick stays null and this throws NullPointerException.
        return pick.p_Word();
    }

    /**
     * Plays the level's words, butterflies first, and follows the win dialog until it has put the
     * stars on the photo and closed to the daily puzzle scene.
     */
    private static c_SceneDailyPuzzle win(c_SceneGame game) throws Exception {
        // Read before play so the three stars the win adds can be checked.
        int stars = c_Account.m_GetItem(16);
        // Each pass closes any tutorial that came up, then plays one more word, until the win
        // dialog appears.
        for (closeTutorials(); GameHarness.scene(c_SceneWinDailyDialog.class) == null; closeTutorials()) {
            GameHarness.swipe(game, bountyWord(game));
        }
        c_SceneWinDailyDialog dialog = GameHarness.scene(c_SceneWinDailyDialog.class);
        // Allows up to 1200 frames for the dialog to place the stars and close on its own.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneWinDailyDialog.class) == null, 1200));
        // Three stars for the butterflies, one landed on the photo's meter for each.
        assertEquals(3, dialog.m_starsEarned);
        assertEquals(stars + 3, c_Account.m_GetItem(16));
        return GameHarness.scene(c_SceneDailyPuzzle.class);
    }
}
