package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine runtime stand-ins (stubs/), as the game's own code rests on them. */
@RunWith(RobolectricTestRunner.class)
public class EngineRuntimeTest {
    /**
     * The runtime runs the game's frames on the main looper while the Activity is in front.
     * Pausing the Activity suspends the game: c_AppMain.p_OnSuspend saves the player's data
     * through SaveState, so coins given just before (which otherwise wait for the account's
     * delayed save) are read back from the saved state, and no frame runs until the Activity
     * resumes.
     */
    @Test
    public void pauseSavesAndStopsTheGameAndResumeRunsItAgain() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        // The expected balance is taken before the change.
        int coins = c_AppData.m_GetItem(0) + 25;
        c_AppData.m_AdjustItem(0, 25);

        GameHarness.controller.pause();
        // Read after pausing. The count must stay the same through the 30 frames below.
        int frame = c_EngineApp.m_GetUpdateNumber();
        GameHarness.runFrames(30);
        assertEquals(frame, c_EngineApp.m_GetUpdateNumber());
        // Rereads the saved state, so the 25 coins can only come from the save made on suspend.
        c_AppData.m_Load();
        assertEquals(coins, c_AppData.m_GetItem(0));

        GameHarness.controller.resume();
        GameHarness.runFrames(30);
        // More than 10 of the 30 frames must have run, allowing a few frames' delay on resume.
        assertTrue(c_EngineApp.m_GetUpdateNumber() > frame + 10);
    }

    /**
     * Back reaches c_EngineApp.p_OnBack as key 416; when no scene takes it, as on the loading
     * screen, the app closes: bb_app.g_EndApp's error("") ends the game and finishes the Activity.
     */
    @Test
    public void backThatNoSceneTakesClosesTheApp() throws Exception {
        GameHarness.startServer();
        CerberusGame activity = GameHarness.launch();
        // Still on the loading screen, where no scene takes Back.
        assertNotNull(GameHarness.scene(c_SceneLoading.class));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After the Activity finishes, no further frame runs.
        int frame = c_EngineApp.m_GetUpdateNumber();
        GameHarness.runFrames(10);
        assertEquals(frame, c_EngineApp.m_GetUpdateNumber());
    }

    /**
     * bb_std_lang's string rules as the game's code uses them: slice counts negative bounds from
     * the end (a rotation of a word is no jumble), split keeps empty pieces, the last one too (an
     * empty list entry reads 0), and the JSON reader cuts a string out of its quotes with
     * slice(1,-1) before unescaping it.
     */
    @Test
    public void stringRulesAsTheGameCodeUsesThem() {
        bb_main.bbInit(); // the program's globals (the JSON reader's shared empty string), set first
        // CDAB is a rotation of ABCD, so it is not a jumble.
        assertFalse(c_GameLevelCreator.m_IsJumbled("ABCD", "CDAB"));
        // Swapping two letters makes a jumble.
        assertTrue(c_GameLevelCreator.m_IsJumbled("ABCD", "ABDC"));
        // The empty middle piece reads 0.
        assertEquals(0, c_AppData.m_ListValue("5,,7", 1));
        assertEquals(7, c_AppData.m_ListValue("5,,7", 2));
        // An index past the last piece also reads 0.
        assertEquals(0, c_AppData.m_ListValue("5,10,", 9));
        c_EnJsonObject json = new c_EnJsonObject().m_EnJsonObject_new4("{\"w\":\"a\\\"b\\u0041\",\"e\":\"\"}");
        assertEquals("a\"bA", json.p_GetString("w", "?"));
        assertEquals("", json.p_GetString("e", "?"));
    }
}
