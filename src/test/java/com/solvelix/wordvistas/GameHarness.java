package com.solvelix.wordvistas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /**
     * Launches the Activity the way the launcher does, as a new process of the app: the earlier
     * run's loop stops, and the objects the game makes once per process, whose contents, event
     * watchers or scenes bbInit drops, are dropped too. onCreate runs init and main, and the game
     * starts on the first frame.
     */
    static CerberusGame launch() {
        if (BBAndroidGame.AndroidGame() != null) {
            BBAndroidGame.AndroidGame()._quit = true;
        }
        bb_app.g__app = null;
        c_SceneLoading.m_done = false;
        c_AppData.m_instance = null;
        c_GameData.m_instance = null;
        c_AppAnalytics.m_instance = null;
        c_AppStore.m_instance = null;
        c_IconBar.m_instance = null;
        c_AppMain.m_cloudData = null;
        c_Account.m_updateClientReq = null;
        c_Account.m_requiredVersion = 0;
        c_Account.m_updateVersion = 0;
        c_Account.m_clientUpdated = false;
        c_Analytics.m_instance = null;
        while (NativeDDNA.HasEngagement()) { // answers to the earlier run's requests
            NativeDDNA.NextEngagement();
        }
        c_Scene.m_currentMainScene = null;
        c_AppAds.m_created = false;
        c_MaxAds.m_instance = null;
        controller = Robolectric.buildActivity(CerberusGame.class).setup();
        // Up to the game's start, where c_AppMain reads server_url, and not on to the first update,
        // which sends the first request.
        while ("".equals(c_GoogleAppEngine.m_serverUrl)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        if (server != null) {
            c_GoogleAppEngine.m_serverUrl = "http://localhost:" + server.getPort() + "/";
            c_SceneDictionaryDialog.m_dictionaryUrl = c_GoogleAppEngine.m_serverUrl;
        }
        return controller.get();
    }

    /**
     * Launches the game as a new install (on another device, when a run came before): the running
     * Activity is paused as leaving it would be, and the local state is cleared.
     */
    static CerberusGame launchNewInstall() {
        if (controller != null) {
            controller.pause();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("cerberusstate", Context.MODE_PRIVATE).edit().clear().commit();
        return launch();
    }

    /** A new install, with the server stand-in, run to its first level and one second into it. */
    static c_SceneGame newInstallInFirstLevel() throws Exception {
        startServer();
        launchNewInstall();
        if (!runUntil(() -> scene(c_SceneGame.class) != null, 4000)) {
            throw new AssertionError("the first level did not open");
        }
        runFrames(60);
        return scene(c_SceneGame.class);
    }

    /**
     * Launches the game for a returning player (one who has won a level, as the win dialog scores
     * it, and has seen today's news and daily gift) and runs it to the main menu.
     */
    static c_SceneMain launchToMainMenu() throws InterruptedException {
        launchNewInstall();
        runUntil(c_SceneLoading::m_Done2, 3000);
        c_AppData.m_AdjustItem(13, 10);
        c_AppData.m_NewsShown();
        c_AppData.m_SetDailyRewardCollected();
        controller.pause().stop().destroy();
        launch();
        runUntil(() -> scene(c_SceneMain.class) != null, 3600);
        runFrames(120); // its buttons pop in
        return scene(c_SceneMain.class);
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

    /**
     * A finger event (a MotionEvent action) on the game's view at a point in the engine's
     * coordinates, as the player's finger would make it.
     */
    static void touch(int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action,
                x * c_EngineApp.m_scaleX + c_EngineApp.m_DeviceLeftOffset,
                y * c_EngineApp.m_scaleY + c_EngineApp.m_DeviceTopOffset, 0);
        BBAndroidGame.AndroidGame()._view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap on the centre of a node: finger down, three frames, up, three frames. A rotated node's
     * box turns about its absolute position, as c_BaseNode.p_Inside reads it.
     */
    static void tap(c_BaseNode node) throws InterruptedException {
        double r = Math.toRadians(node.p_AbsoluteRotation());
        float w = node.p_AbsoluteWidth() / 2.0f;
        float h = node.p_AbsoluteHeight() / 2.0f;
        float x = node.p_AbsoluteX() + (float) (w * Math.cos(r) + h * Math.sin(r));
        float y = node.p_AbsoluteY() + (float) (h * Math.cos(r) - w * Math.sin(r));
        touch(android.view.MotionEvent.ACTION_DOWN, x, y);
        runFrames(3);
        touch(android.view.MotionEvent.ACTION_UP, x, y);
        runFrames(3);
    }

    /** One finger on the level's letter wheel: down on the word's first letter, over the others, up. */
    static void swipe(c_SceneGame game, String word) throws InterruptedException {
        float[] at = trace(game, word);
        touch(android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        runFrames(4);
    }

    /** A finger down on the word's first letter on the wheel, then over the rest; where it stops. */
    static float[] trace(c_SceneGame game, String word) throws InterruptedException {
        c_EnStack76 wheel = game.p_GetMGameBoard(300, true).p_LetterNodes();
        java.util.List<c_LabelNode> used = new java.util.ArrayList<>();
        float x = 0.0f;
        float y = 0.0f;
        for (int i = 0; i < word.length(); i++) {
            for (int j = 0; j < wheel.p_Length(); j++) {
                c_LabelNode letter = wheel.p_Get8(j);
                if (letter.p_Text().equals(word.substring(i, i + 1)) && !used.contains(letter)) {
                    used.add(letter);
                    x = letter.p_AbsoluteX() + letter.p_AbsoluteWidth() / 2.0f;
                    y = letter.p_AbsoluteY() + letter.p_AbsoluteHeight() / 2.0f;
                    touch(i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, x, y);
                    runFrames(4);
                    break;
                }
            }
        }
        return new float[] {x, y};
    }

    /**
     * Plays what a new player's first level teaches: swipes each word a word tutorial asks for,
     * until none asks for 2 s. Returns the words played, as the grid's word nodes.
     */
    static java.util.List<c_NodeGameWord> playWordTutorials(c_SceneGame game) throws InterruptedException {
        java.util.List<c_NodeGameWord> played = new java.util.ArrayList<>();
        while (runUntil(() -> wordTutorial() != null, 120)) {
            c_SceneTutorialWord asking = wordTutorial();
            swipe(game, asking.m_word);
            played.add(game.p_GetMGameWords(200, true).p_GetGameWordNode(asking.m_word));
            if (!runUntil(() -> asking.m_done, 600)) {
                throw new AssertionError("the tutorial for " + asking.m_word + " did not end");
            }
        }
        return played;
    }

    /**
     * Wins the running level as a player does: presses back on each dialog or tutorial in front of
     * the game, plays the word tutorials, swipes each word not yet on the grid, until the win
     * dialog comes; then taps its next button (40) until the dialog takes it, and runs until the
     * dialog has gone.
     */
    static void winLevel() throws InterruptedException {
        c_SceneGame game = scene(c_SceneGame.class);
        c_NodeGameWords grid = game.p_GetMGameWords(200, true);
        for (int tries = 0; scene(c_SceneWinDialog.class) == null; tries++) {
            if (tries == 5) {
                throw new AssertionError("level " + game.m_level.m_GameId + " was not won");
            }
            for (int i = 0; i < 5 && c_EngineApp.m_foregroundScenes.p_Length() > 0; i++) {
                runFrames(60); // a dialog that is already closing goes first
                if (c_EngineApp.m_foregroundScenes.p_Length() > 0) {
                    c_EngineApp.m_CallOnBack();
                }
            }
            playWordTutorials(game);
            for (int w = 0; w < grid.m_nodeWords.p_Length(); w++) {
                c_NodeGameWord word = grid.m_nodeWords.p_Get8(w);
                if (!word.m_revealed && !word.m_willBeRevealed) {
                    swipe(game, word.p_Word());
                }
            }
            runUntil(() -> scene(c_SceneWinDialog.class) != null, 180);
        }
        c_SceneWinDialog win = scene(c_SceneWinDialog.class);
        c_ButtonNode next = win.p_GetMButton(40, true);
        runUntil(() -> win.m_state >= 16 && !next.p_HasActions(0, true), 1800); // its sequence has shown the button
        for (int i = 0; i < 5 && !win.m_done; i++) {
            runFrames(60);
            tap(next);
        }
        runUntil(() -> scene(c_SceneWinDialog.class) == null, 1800);
    }

    private static c_SceneTutorialWord wordTutorial() {
        for (int i = 0; i < c_EngineApp.m_scenes.p_Length(); i++) {
            c_Scene s = c_EngineApp.m_scenes.p_Get8(i);
            if (s instanceof c_SceneTutorialWord && !((c_SceneTutorialWord) s).m_done) {
                return (c_SceneTutorialWord) s;
            }
        }
        return null;
    }

    /**
     * A new player's first level opens the piggy bank's introduction once its tutorials are done
     * (the remote configuration turns the piggy bank on); it is closed as the player closes it.
     */
    static void closePiggyBankIntro() throws InterruptedException {
        if (!runUntil(() -> scene(c_ScenePiggyBankDialog.class) != null, 600)) {
            throw new AssertionError("the piggy bank's introduction did not open");
        }
        c_ScenePiggyBankDialog piggy = scene(c_ScenePiggyBankDialog.class);
        runUntil(piggy::p_GetTouchable, 600);
        tap(piggy.p_GetMButton(40, true));
        if (!runUntil(() -> scene(c_ScenePiggyBankDialog.class) == null, 600)) {
            throw new AssertionError("the piggy bank's introduction did not close");
        }
    }

    /** The first running scene of the given class, or null. */
    static <T extends c_Scene> T scene(Class<T> type) {
        for (c_Stack7 scenes : new c_Stack7[] {c_EngineApp.m_scenes, c_EngineApp.m_foregroundScenes}) {
            for (int i = 0; i < scenes.p_Length(); i++) {
                if (type.isInstance(scenes.p_Get8(i))) {
                    return type.cast(scenes.p_Get8(i));
                }
            }
        }
        return null;
    }

    private GameHarness() {
    }
}
