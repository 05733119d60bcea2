package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The level grid's letter cells (c_NodeGameLetter) in a new player's first level, driven by finger
 * events on the game's view; and the UI ids that node events travel under. A phone-sized screen
 * keeps the game's nodes on the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameNodesTest {

    @Test
    public void levelGridShowsItsLettersAsTheyArePlayedOrHinted() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        GameHarness.runFrames(60);
        c_SceneGame game = GameHarness.scene(c_SceneGame.class);
        c_NodeGameWords grid = game.p_GetMGameWords(200, true);

        // Every letter of every level word sits in the node at its cell, one node per cell, which
        // lists its word; no letter shows yet.
        Map<String, c_NodeGameLetter> cells = new HashMap<>();
        for (int i = 0; i < grid.p_GetNumberChildren(); i++) {
            if (grid.p_GetChild(i) instanceof c_NodeGameLetter) {
                c_NodeGameLetter cell = (c_NodeGameLetter) grid.p_GetChild(i);
                assertNull(cells.put(cell.p_GridX() + "," + cell.p_GridY(), cell));
            }
        }
        int letters = 0;
        for (int w = 0; w < grid.m_level.m_Words.p_Length(); w++) {
            c_NodeGameWord word = grid.m_nodeWords.p_Get8(w);
            assertEquals(grid.m_level.m_Words.p_Get8(w), word.p_Word());
            for (int i = 0; i < word.p_Word().length(); i++) {
                c_NodeGameLetter letter = word.p_GameLetterNodes().p_Get8(i);
                assertSame(letter, cells.get(letter.p_GridX() + "," + letter.p_GridY()));
                assertEquals(word.p_Word().substring(i, i + 1), letter.m_letter);
                assertTrue(letter.p_Words().p_Contains6(word));
                assertFalse(letter.m_labelNode.p_Visible2());
                letters++;
            }
        }
        assertEquals(letters, cells.size());

        // A swiped word reveals its letters, which show once they have flown in.
        List<c_NodeGameWord> played = GameHarness.playWordTutorials(game);
        assertFalse(played.isEmpty());
        GameHarness.runFrames(60);
        for (c_NodeGameWord word : played) {
            assertTrue(word.p_FinishedRevealing());
            for (int i = 0; i < word.p_GameLetterNodes().p_Length(); i++) {
                assertTrue(word.p_GameLetterNodes().p_Get8(i).p_GetRevealed());
                assertTrue(word.p_GameLetterNodes().p_Get8(i).m_labelNode.p_Visible2());
            }
        }

        // A tap on the hint button reaches the scene's handler, which shows one more letter for
        // the hint's cost.
        c_AppData.m_AdjustItem(0, c_AppData.m_GetHintCost());
        List<c_NodeGameLetter> hidden = new ArrayList<>();
        for (c_NodeGameLetter cell : cells.values()) {
            if (!cell.m_labelNode.p_Visible2()) {
                hidden.add(cell);
            }
        }
        GameHarness.tap(game.m_hintButton);
        GameHarness.runFrames(30);
        List<c_NodeGameLetter> hinted = new ArrayList<>();
        for (c_NodeGameLetter cell : hidden) {
            if (cell.m_labelNode.p_Visible2()) {
                hinted.add(cell);
            }
        }
        assertEquals(1, hinted.size());
        assertFalse(hinted.get(0).p_HintAvailable());

        // The directed hint offers the hidden letters and waits for event 10035, which the letter
        // tapped sends once it has shown itself.
        game.p_OnNodeAction(504, null, null); // as the directed-hint button does
        GameHarness.runFrames(30);
        c_SceneHintDirected pick = GameHarness.scene(c_SceneHintDirected.class);
        assertNotNull(pick);
        c_NodeGameLetter picked = pick.m_letterNodes.p_GetLast();
        c_NodeGameLetter notPicked = pick.m_letterNodes.p_Get8(0);
        assertEquals(1, picked.m_state);
        GameHarness.tap(picked);
        GameHarness.runFrames(30);
        assertTrue(pick.m_done);
        assertNull(GameHarness.scene(c_SceneHintDirected.class));
        assertTrue(picked.m_labelNode.p_Visible2());
        assertFalse(picked.p_HintAvailable());
        assertEquals(0, picked.m_state);
        assertTrue(notPicked.p_HintAvailable());

        // A word laid from a cell the grid already has shares that cell's node, and no other.
        c_NodeGameLetter shared = played.get(0).p_GameLetterNodes().p_GetLast();
        c_NodeGameWord crossing = c_NodeGameWord.m_CreateNodeGameWord(grid, shared.p_GridX(), shared.p_GridY(), shared.m_letter + "AR", 99);
        assertSame(shared, crossing.p_GameLetterNodes().p_Get8(0));
        assertEquals(2, shared.p_Words().p_Length());
        assertEquals(1, crossing.p_GameLetterNodes().p_Get8(1).p_Words().p_Length());
    }

    @Test
    public void aSwipeThatTheBoardsLockCancelsIsNotPlayedByTheNextTapOffTheLetters() throws Exception {
        c_SceneGame game = GameHarness.newInstallInFirstLevel();
        GameHarness.playWordTutorials(game);
        String word = null;
        for (int i = 0; word == null; i++) {
            word = game.m_game.p_WordPlayed(game.m_level.m_Words.p_Get8(i)) ? null : game.m_level.m_Words.p_Get8(i);
        }
        c_NodeGameBoard board = game.p_GetMGameBoard(300, true);
        float[] at = GameHarness.trace(game, word);
        // A dialog that opens mid-swipe locks the board, which cancels its touch.
        board.p_Touchable2(false);
        board.p_Touchable2(true);
        GameHarness.touch(android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        GameHarness.runFrames(4);
        // The next tap lands in the board's corner, on no letter.
        GameHarness.touch(android.view.MotionEvent.ACTION_DOWN, board.p_AbsoluteX() + 3, board.p_AbsoluteY() + 3);
        GameHarness.runFrames(2);
        GameHarness.touch(android.view.MotionEvent.ACTION_UP, board.p_AbsoluteX() + 3, board.p_AbsoluteY() + 3);
        GameHarness.runFrames(10);
        assertFalse(game.m_game.p_WordPlayed(word));
        GameHarness.swipe(game, word);
        assertTrue(game.m_game.p_WordPlayed(word));
    }

    @Test
    public void uiIdGivesBackItsTypeAndTagAndPlainEventsAreNoNodeEvents() {
        int rowTap = bb_uiid.g_UIId(100, 32765);
        assertEquals(100, bb_uiid.g_GetUIIdType(rowTap));
        assertEquals(32765, bb_uiid.g_GetUIIdTag(rowTap));
        // -1 is a panel's "no tag"; it must not borrow from the type.
        int noTag = bb_uiid.g_UIId(1006, -1);
        assertEquals(1006, bb_uiid.g_GetUIIdType(noTag));
        assertEquals(-1, bb_uiid.g_GetUIIdTag(noTag));
        // c_Scene takes only type 100 for a node action.
        assertEquals(0, bb_uiid.g_GetUIIdType(10035));
    }
}
