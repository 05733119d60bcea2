package com.solvelix.wordvistas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: `mvn -q test -Dtest=Play`. Starts the server stand-in and the game's
 * Activity in Robolectric, runs the game for a while and prints each scene as it comes and goes.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        // A fixed port, unlike the other tests' startServer().
        GameHarness.startServer(GameServerStandIn.DEFAULT_PORT);
        GameHarness.launch();
        String shown = "";
        // 20 seconds at 60 frames a second.
        for (int frame = 0; frame < 60 * 20; frame++) {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < c_EngineApp.m_scenes.p_Length(); i++) {
                names.append(c_EngineApp.m_scenes.p_Get8(i).getClass().getSimpleName()).append(' ');
            }
            // Foreground scenes follow the scene stack on the same line.
            for (int i = 0; i < c_EngineApp.m_foregroundScenes.p_Length(); i++) {
                names.append(c_EngineApp.m_foregroundScenes.p_Get8(i).getClass().getSimpleName()).append(' ');
            }
            // A line is printed only when the scene list changes.
            if (!names.toString().equals(shown)) {
                shown = names.toString();
                System.out.printf("%6.2f s  scenes: %s%n", frame / 60.0, shown);
            }
            GameHarness.runFrames(1);
        }
        System.out.println("user id " + c_Account.m_GetUserId() + ", coins " + c_AppData.m_GetItem(0));
    }
}
