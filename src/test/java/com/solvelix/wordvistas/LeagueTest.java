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
}
