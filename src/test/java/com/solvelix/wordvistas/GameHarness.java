package com.solvelix.wordvistas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game's Activity under Robolectric, with the server stand-in on loopback, and runs frames. */
final class GameHarness {
    static GameServerStandIn server;
    static ActivityController<CerberusGame> controller;

    /**
     * The server stand-in on loopback, once per test JVM: on the port that R.string.server_url
     * names, or with 0 on any free port (the game is pointed at it once it has started).
     */
    static void startServer(int port) throws Exception {
        if (server == null) {
            server = new GameServerStandIn(c_AppMain.m_ACCOUNT_SECRET, "YOUR_STORE_SECRET");
            server.start(port);
        }
    }

    static void startServer() throws Exception {
        startServer(0);
    }

    /** Launches the Activity the way the launcher does: onCreate runs init and main and starts the game. */
    static CerberusGame launch() {
        bb_app.g__app = null;
        c_SceneLoading.m_done = false;
        controller = Robolectric.buildActivity(CerberusGame.class).setup();
        if (server != null) {
            c_GoogleAppEngine.m_serverUrl = "http://localhost:" + server.getPort() + "/";
        }
        return controller.get();
    }

    /** Runs game frames (about 60 a second of the looper's clock) until the condition holds. */
    static boolean runUntil(BooleanSupplier condition, int maxFrames) throws InterruptedException {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            if (i % 4 == 0) {
                Thread.sleep(2); // lets the loader and HTTP threads finish their work
            }
        }
        return condition.getAsBoolean();
    }

    static void runFrames(int frames) throws InterruptedException {
        runUntil(() -> false, frames);
    }

    /** The first running scene of the given class, or null. */
    static <T extends c_Scene> T scene(Class<T> type) {
        for (int i = 0; i < c_EngineApp.m_scenes.p_Length(); i++) {
            c_Scene s = c_EngineApp.m_scenes.p_Get8(i);
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        for (int i = 0; i < c_EngineApp.m_foregroundScenes.p_Length(); i++) {
            c_Scene s = c_EngineApp.m_foregroundScenes.p_Get8(i);
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        return null;
    }

    private GameHarness() {
    }
}
