/*
 * Loads the shipped data in a started game and checks it against the asset files. One test
 * compares the first level's letters and words with its level JSON, on the wheel and in the grid.
 * It then plays one word and one non-word, recording the codes of event 10009. The other test
 * looks up today's daily level by the account's date items, then by a leap day. The game is
 * launched without clearing preferences; each test waits for loading to finish.
 */
package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipped data files, as a started game reads them. */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    private static void launchAndLoad() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        // Loading may take up to 3000 frames, about fifty seconds of looper time.
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2(), 3000));
    }

    /**
     * Compares letter sets regardless of order; for example "TAC" and "CAT" both become "ACT".
     */
    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /**
     * The word tree and level map load, the first level opens with the letters and words of its
     * file on the wheel and in the grid, a word of the level is accepted and revealed, and the
     * level's letters in their shuffled (non-word) order are refused by the word tree.
     */
    @Test
    public void firstLevelOpensWithItsLettersAndTakesOnlyWords() throws Exception {
        launchAndLoad();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 600));
        assertEquals("word tree read from its file", 3, c_WordCheck.m_status);
        c_SceneGame scene = GameHarness.scene(c_SceneGame.class);
        c_Game game = scene.m_game;
        assertEquals("level_001", scene.m_level.p_Name());

        JSONObject file;
        try (InputStream in = GameHarness.controller.get().getAssets().open("data/data/levels/base_level_group_0_1.json")) {
            // The group file keys its levels by name, matching the scene's level name.
            file = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("level_001");
        }
        // In the level's JSON, "b" holds its letter string and "e" holds its array of words.
        String letters = file.getString("b");
        JSONArray fileWords = file.getJSONArray("e");
        assertEquals(letters, scene.m_level.p_Letters());

        StringBuilder wheel = new StringBuilder();
        for (int i = 0; i < game.m_boardNode.letterNodes.p_Length(); i++) {
            wheel.append(game.m_boardNode.letterNodes.p_Get8(i).p_Text());
        }
        // The wheel shows the letters in its own order, so both sides are sorted first.
        assertEquals(sorted(letters), sorted(wheel.toString()));

        c_NodeGameWords grid = game.m_wordsNode;
        assertEquals(fileWords.length(), grid.m_nodeWords.p_Length());
        List<String> gridWords = new ArrayList<>();
        for (int i = 0; i < grid.m_nodeWords.p_Length(); i++) {
            c_NodeGameWord node = grid.m_nodeWords.p_Get8(i);
            StringBuilder cells = new StringBuilder();
            for (int j = 0; j < node.m_nodeLetters.p_Length(); j++) {
                cells.append(node.m_nodeLetters.p_Get8(j).m_letter);
            }
            // Each word node's cells, read in order, must spell that node's word.
            assertEquals(node.m_word, cells.toString());
            gridWords.add(node.m_word);
        }
        for (int i = 0; i < fileWords.length(); i++) {
            // With equal counts, every file word must appear among the grid's words.
            assertTrue(gridWords.contains(fileWords.getString(i)));
        }

        List<Integer> codes = new ArrayList<>();
        // Each event 10009 appends its code; the accepted word should give 1 and the refused
        // string 6, in that order.
        c_EventWatcher.m_Create((id, code, word, time) -> {
            codes.add(code.p_GetInt3());
            return 0;
        }).p_WatchEvent(10009);
        c_NodeGameWord first = grid.m_nodeWords.p_Get8(0);
        assertTrue(game.p_PlayWord(first.m_word, 1.0f));
        assertTrue(GameHarness.runUntil(() -> first.m_revealed, 300));
        for (int j = 0; j < first.m_nodeLetters.p_Length(); j++) {
            assertTrue(first.m_nodeLetters.p_Get8(j).m_revealed);
        }

        // The whole letter string, in file order, is not a word, so it is refused and the found
        // count stays at one.
        assertFalse(game.p_PlayWord(letters, 1.0f));
        assertEquals(Arrays.asList(1, 6), codes);
        assertEquals(1, game.m_wordsFound);
        GameHarness.runFrames(30);
        // Thirty frames later the second word is still hidden, so the refusal revealed nothing.
        assertFalse(grid.m_nodeWords.p_Get8(1).m_revealed);
    }

    /** Today's daily level is in the daily group, and so is the leap day's. */
    @Test
    public void currentDailyLevelIsFound() throws Exception {
        launchAndLoad();
        c_GameLevel today = c_AppData.m_Player2().p_GetCurrentDailyLevel();
        assertNotNull(today);
        // Items 11 and 12 give the month and day, for example 2 and 29 give "month_02" and
        // "level_029".
        assertEquals(String.format("month_%02d", c_Account.m_GetItem(11)), today.m_Set.p_Name());
        assertEquals(String.format("level_%03d", c_Account.m_GetItem(12)), today.p_Name());
        // Setting 2028-02-29 checks that a leap day also has a daily level.
        c_Account.m_SetItem(10, 2028, true, false);
        c_Account.m_SetItem(11, 2, true, false);
        c_Account.m_SetItem(12, 29, true, false);
        assertNotNull(c_AppData.m_Player2().p_GetCurrentDailyLevel());
    }
}
