package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A list row (c_ItemNode in a c_ListNode) tapped in the running game: the bonus words list of a new
 * player's first level, which opens a tapped word in the dictionary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ListRowTapTest {

    @Test
    public void tapOnABonusWordRowOpensThatWordInTheDictionary() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        GameHarness.runFrames(60);
        c_SceneGame game = GameHarness.scene(c_SceneGame.class);
        GameHarness.playWordTutorials(game);
        GameHarness.swipe(game, "TARS"); // a word, but not one of the level's
        GameHarness.runFrames(60);
        GameHarness.tap(c_IconBar.m_GetExtraWordsButton());
        GameHarness.runFrames(60);
        c_SceneOtherWordsPlayed bonusWords = GameHarness.scene(c_SceneOtherWordsPlayed.class);
        assertNotNull(bonusWords);
        // Its dialog has popped in (c_BloopAction) to full size, and the pop is over.
        assertEquals(1.0f, bonusWords.m_dialog.p_ScaleX(), 0.0f);
        assertFalse(bonusWords.m_dialog.p_HasActions(0, true));

        c_ListNode list = bonusWords.p_GetMList(100, true);
        c_ItemNode row = null;
        for (int i = 0; i < list.m_items.p_Length(); i++) {
            // Rows of item type 120 are played words; with only TARS played there is one, and the
            // last such row is kept.
            if (list.m_items.p_Get8(i).p_ItemType() == 120) {
                row = list.m_items.p_Get8(i);
            }
        }
        // Throws if no row of type 120 was found.
        assertEquals("TARS", row.m_userString);
        // A finger dragged along the list scrolls it and taps no row.
        float x = row.p_AbsoluteX() + row.p_AbsoluteWidth() / 2.0f;
        float y = row.p_AbsoluteY() + row.p_AbsoluteHeight() / 2.0f;
        GameHarness.touch(MotionEvent.ACTION_DOWN, x, y);
        GameHarness.runFrames(3);
        // A 40-pixel move between DOWN and UP turns the touch into a drag.
        GameHarness.touch(MotionEvent.ACTION_MOVE, x, y + 40.0f);
        GameHarness.runFrames(3);
        GameHarness.touch(MotionEvent.ACTION_UP, x, y + 40.0f);
        GameHarness.runFrames(10);
        assertNull(GameHarness.scene(c_SceneDictionaryDialog.class));

        GameHarness.tap(row);
        GameHarness.runFrames(10);
        c_SceneDictionaryDialog dictionary = GameHarness.scene(c_SceneDictionaryDialog.class);
        assertNotNull(dictionary);
        // The dictionary is asked for the tapped word alone.
        assertEquals(1, c_DictionaryHandler.m_dictionary.p_Length());
        assertEquals("TARS", c_DictionaryHandler.m_dictionary.p_Get8(0));

        // Its loading spinner (c_SpinnerAction) turns anticlockwise, a turn a second, its angle
        // kept within a turn.
        c_ImageNode spinner = dictionary.p_GetMImage(7000, true);
        float turned = 0.0f;
        for (int frame = 0; frame < 90; frame++) {
            float before = spinner.p_Rotation2();
            GameHarness.runFrames(1);
            assertTrue(Math.abs(spinner.p_Rotation2()) < 360.0f);
            // Each frame's change is wrapped into [-180, 180), so a jump across the ±360 limit
            // counts as a small step: -355 to 0 counts as -5, not +355.
            turned += ((spinner.p_Rotation2() - before) % 360.0f + 540.0f) % 360.0f - 180.0f;
        }
        // 90 frames at 60 a second are 1.5 s, so one anticlockwise turn a second gives -540
        // degrees; 60 degrees of slack.
        assertEquals(-540.0f, turned, 60.0f);
    }
}
