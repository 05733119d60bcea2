package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back icon (c_BackIcon) and the device back key: each press goes back one screen. */
@RunWith(RobolectricTestRunner.class)
public class BackIconTest {
    /**
     * Frames run first so the scene has finished opening before the lookup; the lookup gives null
     * when no scene of that class is up.
     */
    static <T extends c_Scene> T after(int frames, Class<T> type) throws InterruptedException {
        GameHarness.runFrames(frames);
        return GameHarness.scene(type);
    }

    /**
     * Taps the icon bar's back icon itself, not the device key, so both routes to going back are
     * covered.
     */
    static void tapBack() throws InterruptedException {
        GameHarness.tap(c_IconBar.m_instance.m_backIcon.p_Node());
    }

    /**
     * The 120 frames let the transition finish; the check is on the exact class of the current
     * main scene.
     */
    static void assertScreen(Class<? extends c_Scene> type) throws InterruptedException {
        GameHarness.runFrames(120);
        assertEquals(type, c_Scene.m_CurrentMainScene2().getClass());
    }

    @Test
    public void eachBackPressGoesBackOneScreen() throws Exception {
        GameHarness.startServer();
        GameHarness.launchToMainMenu();
        // With every set finished, Play opens set selection; its rating dialog is put off. The
        // menu rebuilds with the daily puzzle's button, whose tutorial this player has seen.
        c_AppData.m_ForceSetUnlock(c_GameLevels.m_GetPlayableSetCount(), 0);
        c_AppData.m_SetTutorialDone(1024);
        GameHarness.tap(after(120, c_SceneMain.class).p_GetMButton(200, true));
        GameHarness.tap(after(120, c_SceneRatingDialog.class).m_dialog.p_GetMButton(40, true));
        // Item 1 is the second set in the list.
        GameHarness.tap(after(120, c_SceneSelectSet.class).m_list.m_items.p_Get8(1).p_GetMButton(300, true));
        GameHarness.tap(after(120, c_SceneSelectLevel.class).p_GetMNode(221, true).p_GetMButton(310, true));
        GameHarness.tap(after(180, c_SceneTutorialNo3.class).m_dialog.p_GetMButton(40, true));
        assertScreen(c_SceneGame.class);

        tapBack();
        assertScreen(c_SceneSelectLevel.class);
        // The device back key, between two icon taps, must step back exactly one screen as the
        // icon does.
        GameHarness.controller.get().onBackPressed();
        assertScreen(c_SceneSelectSet.class);
        tapBack();
        assertScreen(c_SceneMain.class);
    }
}
