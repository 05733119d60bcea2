package com.solvelix.wordvistas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A league game through the server stand-in: lgsg starts it, lgeg ends it. */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest {
    /** What c_SceneMultiplayerVersus does on LEAGUE, until the server has answered lgsg. */
    static c_MultiplayerGame startLeagueGame() throws Exception {
        c_Multiplayer.m_ApplyPendingLeagueMonth(false);
        c_Multiplayer.m_StartLeagueGame(2);
        assertTrue(GameHarness.runUntil(() -> !c_Multiplayer.m_GetStartingLeagueGame(), 600));
        return c_Multiplayer.m_GetLeagueGame();
    }

    @Test
    public void leagueGameStartsAndEndsThroughTheServerAndIsPlayedByTheNextPlayer() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2() && !c_Account.m_GetUserId().isEmpty(), 3000));
        String userId = c_Account.m_GetUserId();
        c_MultiplayerGame game = startLeagueGame();
        assertNotNull(game);
        assertNotEquals("", game.m_UserName);
        // Each round as c_SceneMultiplayerVersus/c_SceneMultiplayerRound start it and c_SceneGame
        // plays and ends it: one word, completed in a second.
        String[] words = new String[5];
        for (int round = 0; round < 5; round++) {
            c_Multiplayer.m_StartLeagueRound();
            c_GameLevel level = c_GameLevels.m_GetMultiplayerLevel(game.m_League, game.p_RoundLevel());
            assertNotNull(level);
            if (round == 0) {
                c_Multiplayer.m_OnLeagueGameStarted();
            }
            words[round] = level.m_Words.p_Get8(0);
            c_Multiplayer.m_OnPlayWord(words[round], 1.0f, 1.0f);
            c_Multiplayer.m_EndLeagueRound(1, 1, 1);
        }
        assertTrue(GameHarness.runUntil(() -> GameHarness.server.recordings.size() == 1, 600));
        // c_SceneMultiplayerFinal: the won game promotes the player from league 13.
        c_Multiplayer.m_EndLeagueGame();
        assertNull(c_Multiplayer.m_GetLeagueGame());
        assertEquals(12, c_Multiplayer.m_GetLeague());
        assertEquals(5, c_Account.m_GetItem(c_Multiplayer.m_GetLevelItem(13)));

        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2() && !c_Account.m_GetUserId().isEmpty(), 3000));
        assertNotEquals(userId, c_Account.m_GetUserId());
        c_MultiplayerGame next = startLeagueGame();
        assertNotEquals("0", next.m_GameId);
        assertEquals(userId, next.m_UserId);
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, next.m_Completes1);
        assertEquals(words[0], next.m_Recordings1[0].p_Get8(0).m_Action);
    }

    /**
     * A league match as the player plays it: LEAGUE in c_SceneMultiplayer, opened as main-menu node
     * 205 opens it (c_SceneMain builds that button only when m_multiplayer is set, which nothing
     * sets), every round won by spelling the grid's words, CONTINUE after each round, then
     * c_SceneMultiplayerFinal, whose NEW GAME starts the next match.
     */
    @Test
    public void leagueMatchEndsInTheFinalScreenAndNewGameStartsTheNext() throws Exception {
        GameHarness.startServer();
        GameHarness.launchToMainMenu();
        new c_SceneMultiplayer().m_SceneMultiplayer_new();
        GameHarness.runFrames(60);
        GameHarness.tap(GameHarness.scene(c_SceneMultiplayer.class).p_GetMButton(230, true));
        c_SceneGame previous = null;
        for (int round = 0; round < 5; round++) {
            // CONTINUE opens the next round once the results have faded out.
            c_SceneGame last = previous;
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null
                    && GameHarness.scene(c_SceneGame.class) != last
                    && GameHarness.scene(c_SceneGame.class).m_gameStarted, 1200));
            c_SceneGame game = GameHarness.scene(c_SceneGame.class);
            previous = game;
            for (int i = 0; i < game.m_level.m_Words.p_Length(); i++) {
                if (game.p_GetMGameWords(200, true).p_GetGameWordNode(game.m_level.m_Words.p_Get8(i)) != null) {
                    GameHarness.swipe(game, game.m_level.m_Words.p_Get8(i));
                }
            }
            assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneMultiplayerRound.class) != null, 600));
            c_BaseNode next = GameHarness.scene(c_SceneMultiplayerRound.class).m_dialog.p_GetMButton(200, true);
            assertTrue(GameHarness.runUntil(() -> next.p_Visible2() && !next.p_HasActions(0, true), 600));
            GameHarness.tap(next);
        }
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneMultiplayerFinal.class) != null, 600));
        c_SceneMultiplayerFinal last = GameHarness.scene(c_SceneMultiplayerFinal.class);
        c_BaseNode newGame = last.m_dialog.p_GetMButton(100, true);
        assertTrue(GameHarness.runUntil(() -> last.m_stateTimer == 0.0f && !newGame.p_HasActions(0, true), 600));
        assertNull(c_Multiplayer.m_GetLeagueGame()); // scored and ended
        GameHarness.tap(newGame);
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneMultiplayerVersus.class) != null, 120));
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null
                && GameHarness.scene(c_SceneGame.class).m_multiplayer && !GameHarness.scene(c_SceneGame.class).m_gameOver
                && c_Multiplayer.m_GetLeagueGame() != null, 1200));
    }
}
