package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The panel and node classes (c_Panel, c_BaseNode, c_AppScene, c_ButtonNode). */
@RunWith(RobolectricTestRunner.class)
public class PanelNodesTest {
    /**
     * The first level's scene finds the nodes its panels made by (type, tag) UI id: the shuffle
     * button (tag 400) is the c_ButtonNode managed by the scene panel's sub-panel of that id, and
     * found only as a button (tag 400 as a label or a board is no node); the board (type 2001, tag
     * 300, c_AppScene's own lookup) holds the level's letters.
     */
    @Test
    public void sceneFindsItsPanelNodesById() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        // Launch builds the scene later, so wait for it; every lookup below needs it non-null.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        c_SceneGame scene = GameHarness.scene(c_SceneGame.class);

        c_ButtonNode shuffle = scene.p_GetMButton(400, true);
        assertNotNull(shuffle);
        // The sub-panel's UI id pairs type 1014 with tag 400; the button must point at exactly
        // this panel and carry its id.
        c_Panel panel = scene.m_scenePanel.p_GetPanel(bb_uiid.g_UIId(1014, 400), true);
        assertSame(panel, shuffle.m_managedPanel);
        assertEquals(panel.p_PanelId(), shuffle.m_managedId);
        // Lookups match type as well as tag, so tag 400 asked for as a label or a board finds
        // nothing.
        assertNull(scene.p_GetMLabel(400, true));
        assertNull(scene.p_GetMGameBoard(400, true));

        c_NodeGameBoard board = scene.p_GetMGameBoard(300, true);
        // The board holds one letter node per character of the level's letters.
        assertEquals(scene.m_level.p_Letters().length(), board.p_LetterNodes().p_Length());
    }
}
