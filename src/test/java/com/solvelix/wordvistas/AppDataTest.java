package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** c_AppData, the player's saved data and the word check, in the running game. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    /**
     * Relaunches with whatever data is saved. Allows up to 3000 frames for loading, then up to 600
     * more for either the game or the main menu, since a run can open on either.
     */
    private static void launchAndLoad() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2(), 3000));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null || GameHarness.scene(c_SceneMain.class) != null, 600));
    }

    /**
     * Coins given and spent send events 10005 (slot, new value) and 10013 (level id, type, amount)
     * to a watcher, as c_CoinsIcon and c_AppAnalytics read them, and come back
     * after a relaunch, both from an immediate save and from the delayed save every change asks
     * for. A relaunch with saved data is no longer a first run.
     */
    @Test
    public void coinsGivenAndSpentAreReadBackAfterARelaunch() throws Exception {
        launchAndLoad();
        // The first launch here is a first run. After the relaunch below it must no longer be one.
        assertTrue(c_AppData.m_GetFirstRun());
        List<String> events = new ArrayList<>();
        c_EventWatcher watcher = c_EventWatcher.m_Create((id, a, b, c) -> {
            // For 10005, a and b are read as ints (slot, value). For 10013, a and b are read as
            // strings and c as an int, so a coin gift reads "10013 '' video 50".
            events.add(id == 10005 ? id + " " + a.p_GetInt3() + " " + b.p_GetInt3()
                    : id + " '" + a.p_GetString3() + "' " + b.p_GetString3() + " " + c.p_GetInt3());
            return 0;
        });
        watcher.p_WatchEvent(10005);
        watcher.p_WatchEvent(10013);
        // Expected values are taken relative to the starting balance, so the test holds whatever
        // coins a new player starts with.
        int start = c_AppData.m_GetItem(0);

        c_AppData.m_GiveCoins(50, "video", "");
        c_AppData.m_AdjustItem(0, -20); // a hint bought with coins (c_SceneGame.p_PostHint)
        // GiveCoins sends 10005 before 10013, while AdjustItem sends only 10005. With start 100
        // the balances read 150, then 130.
        assertEquals(Arrays.asList("10005 0 " + (start + 50), "10013 '' video 50", "10005 0 " + (start + 30)), events);
        watcher.p_Destroy();
        // true asks for an immediate save, which the relaunch below reads back.
        c_AppData.m_RequestSave(true);

        launchAndLoad();
        assertEquals(start + 30, c_AppData.m_GetItem(0));
        assertFalse(c_AppData.m_GetFirstRun());

        c_AppData.m_AdjustItem(0, -10);
        // No save is asked for here. The 240 frames give the delayed save time to run before the
        // relaunch.
        GameHarness.runFrames(4 * 60);
        launchAndLoad();
        // 50 given, then 20 and 10 spent: start + 20.
        assertEquals(start + 20, c_AppData.m_GetItem(0));
    }

    /**
     * The shipped word tree ranks an everyday word 1..5 in either case, an uncommon word 97 and
     * anything else 0, and c_Game.p_PlayWord takes the 97 word as an extra word counted unranked.
     */
    @Test
    public void checkWordRanksWordsAsTheGameExpects() throws Exception {
        launchAndLoad();
        assertEquals(1, c_AppData.m_CheckWord("STAR"));
        assertEquals(1, c_AppData.m_CheckWord("star"));
        assertEquals(4, c_AppData.m_CheckWord("TSAR"));
        assertEquals(97, c_AppData.m_CheckWord("TARS"));
        assertEquals(0, c_AppData.m_CheckWord("RAST"));
        // Prefixes and two-letter strings of a ranked word rank 0.
        assertEquals(0, c_AppData.m_CheckWord("STA"));
        assertEquals(0, c_AppData.m_CheckWord("TA"));

        // launchAndLoad may have stopped on the main menu, so wait for the game scene itself.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 600));
        c_Game game = GameHarness.scene(c_SceneGame.class).m_game;
        // p_PlayWord returns false for a rank-97 word, yet the word is kept among the other valid
        // words and counted unranked.
        assertFalse(game.p_PlayWord("TARS", 1.0f));
        assertTrue(game.p_OtherValidWords().p_Contains("TARS"));
        assertEquals(1, game.m_unrankedWords);
    }

    /**
     * The daily gift's draw, c_DailyRewardInfo.m_GetReward as c_SceneDailyReward calls it, with the
     * configuration's dailyRewardInfo: each entry valid for the player comes in proportion to its
     * weight, the last one too, of weight 1.
     */
    @Test
    public void dailyGiftDrawsEachValidPrizeInProportionToItsWeight() throws Exception {
        launchAndLoad();
        String info = c_AppData.m_GetDailyRewardInfo();
        Map<c_DailyRewardInfo, Integer> drawn = new HashMap<>();
        int draws = 6000;
        for (int i = 0; i < draws; i++) {
            // Counts are keyed by the returned object. The lookups below match only if these are
            // the same objects that m_Rewards enumerates.
            drawn.merge(c_DailyRewardInfo.m_GetReward(info), 1, Integer::sum);
        }
        List<c_DailyRewardInfo> valid = new ArrayList<>();
        int total = 0;
        for (c_EnStackEnumerator24 e = c_DailyRewardInfo.m_Rewards.p_ObjectEnumerator(); e.p_HasNext(); ) {
            c_DailyRewardInfo reward = e.p_NextObject();
            if (reward.p_Valid()) {
                valid.add(reward);
                total += reward.m_Weight;
            }
        }
        // More than two valid entries, with the type 5 entry last.
        assertTrue(info, valid.size() > 2 && valid.get(valid.size() - 1).m_Type == 5);
        // Every valid entry was drawn at least once.
        assertEquals(valid.size(), drawn.size());
        for (c_DailyRewardInfo reward : valid) {
            // For example, weight 1 of a total of 20 expects 300 of the 6000 draws. The 25% margin
            // accepts 225 to 375.
            double expected = (double) draws * reward.m_Weight / total;
            assertEquals(expected, drawn.getOrDefault(reward, 0), expected * 0.25);
        }
    }
}
