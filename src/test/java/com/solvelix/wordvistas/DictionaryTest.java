/*
 * Plays a new install's first level to its win, passes the next level's tutorial, plays NET and
 * TEN there, then opens the dictionary icon. It waits for the dialog's status to reach 1, finds
 * both definitions among all the labels that labels() collects from the dialog's node tree, and
 * pages back and forward between the two words.
 */
package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dictionary icon in a level: the played words' definitions, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DictionaryTest {
    @Test
    public void dictionaryIconShowsThePlayedWordsDefinitionsPageByPage() throws Exception {
        c_SceneGame first = GameHarness.newInstallInFirstLevel();
        GameHarness.playWordTutorials(first); // ART, RAT
        // These words, with the tutorials' two, complete the level, so the win dialog below comes
        // up.
        for (String word : new String[] {"SAT", "TAR", "ARTS", "RATS", "STAR", "TSAR"}) {
            GameHarness.swipe(first, word);
        }
        // The first level has no dictionary icon (c_DictionaryIcon.p_AddWord); the second has.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneWinDialog.class) != null, 1200));
        // The win dialog runs 600 frames before its button 40 is tapped; the tutorial that follows
        // is closed with its own button 40.
        GameHarness.runFrames(600);
        GameHarness.tap(GameHarness.scene(c_SceneWinDialog.class).p_GetMButton(40, true));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneTutorialNo3.class) != null, 1200));
        GameHarness.runFrames(60);
        GameHarness.tap(GameHarness.scene(c_SceneTutorialNo3.class).p_GetMButton(40, true));
        GameHarness.runFrames(60);
        c_SceneGame second = GameHarness.scene(c_SceneGame.class);
        GameHarness.swipe(second, "NET");
        GameHarness.swipe(second, "TEN");
        GameHarness.runFrames(60);

        GameHarness.tap(c_IconBar.m_instance.m_dictionaryIcon.m_node);
        GameHarness.runFrames(10);
        c_SceneDictionaryDialog dialog = GameHarness.scene(c_SceneDictionaryDialog.class);
        // The labels are read only once m_status is 1, within 600 frames, and after 60 more
        // frames.
        assertTrue(GameHarness.runUntil(() -> dialog.m_status == 1, 600));
        GameHarness.runFrames(60);
        // The leading "|" puts bars on both sides of the first label too, so "|ten|the number 10|"
        // matches only whole label texts in that order.
        String shown = "|" + labels(dialog.p_SceneNode());
        assertTrue(shown, shown.contains("|net|a material made of threads knotted with spaces between|"));
        assertTrue(shown, shown.contains("|ten|the number 10|"));
        // It opens on the last word; back (190) and forward (191) page between them.
        assertEquals("TEN", dialog.p_GetMLabel(20, true).p_Text());
        GameHarness.tap(dialog.p_GetMButton(190, true));
        GameHarness.runFrames(60);
        assertEquals("NET", dialog.p_GetMLabel(20, true).p_Text());
        GameHarness.tap(dialog.p_GetMButton(191, true));
        GameHarness.runFrames(60);
        assertEquals("TEN", dialog.p_GetMLabel(20, true).p_Text());
    }

    /** The texts of the labels under a node, each followed by "|". */
    private static String labels(c_BaseNode node) {
        // The node's own text comes before its children's, so labels read in depth-first
        // pre-order.
        StringBuilder text = new StringBuilder(node instanceof c_LabelNode ? ((c_LabelNode) node).p_Text() + "|" : "");
        // A node whose m_children is null adds no children's text.
        for (int i = 0; node.m_children != null && i < node.m_children.p_Length(); i++) {
            text.append(labels(node.m_children.p_Get(i)));
        }
        return text.toString();
    }
}
