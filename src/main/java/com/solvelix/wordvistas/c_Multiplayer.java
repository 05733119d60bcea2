/*
 * Tracks the local player's league standing and runs one league match at a time against the
 * server. The league is read from account item 21, stars from item 22, the win streak from item 23
 * and the league month from item 20. A match starts with m_StartLeagueGame, which posts "lgsg";
 * p_OnHttpRequestComplete turns the JSON reply into m_leagueGame. Round calls are forwarded to
 * that game until it has a winner, and m_EndLeagueRound posts the finished game as "lgeg".
 * m_EndLeagueGame then applies the result to stars and league and drops the game.
 */
package com.solvelix.wordvistas;

class c_Multiplayer implements c_IOnHttpRequestComplete {
    /**
     * Single callback object handed to every server post, so replies come back to
     * p_OnHttpRequestComplete. It is set by m_Create, which has to run before any request is
     * started.
     */
    static c_Multiplayer m_instance;

    public final c_Multiplayer m_Multiplayer_new() {
        return this;
    }

    public static int m_Create() {
        m_instance = new c_Multiplayer().m_Multiplayer_new();
        return 0;
    }

    /**
     * Falls back to "You" when the account name is empty.
     */
    public static String m_GetName() {
        String userName = c_Account.m_GetPlayer().p_GetName();
        if (userName.length() != 0) {
            return userName;
        }
        return "You";
    }

    public static int m_GetLeague() {
        return m_GetPlayerLeague(c_Account.m_GetPlayer());
    }

    /**
     * League numbers run from 13, the entry league and the default whenever item 21 is 0 or there
     * is no player, down to 1, which is the highest. Promotion lowers the number.
     */
    public static int m_GetPlayerLeague(c_AccountPlayer p) {
        int league = 13;
        if (p != null) {
            league = p.p_GetItem(21);
            if (league == 0) {
                league = 13;
            }
        }
        return league;
    }

    public static int m_GetLeagueStars() {
        return m_GetPlayerLeagueStars(c_Account.m_GetPlayer());
    }

    /**
     * Defaults to 1 star only when no league is stored; once a league exists, item 22 is returned
     * as is, including 0.
     */
    public static int m_GetPlayerLeagueStars(c_AccountPlayer p) {
        int leagueStars = 1;
        if (p != null) {
            int league = p.p_GetItem(21);
            if (league != 0) {
                leagueStars = p.p_GetItem(22);
            }
        }
        return leagueStars;
    }

    /**
     * Stars needed to fill a league: 5 for leagues 9 and lower, 4 for 10, 3 for 11, 2 for 12 and 1
     * for 13 and above.
     */
    public static int m_GetMaxLeagueStars(int league) {
        if (league <= 9) {
            return 5;
        }
        if (league <= 10) {
            return 4;
        }
        if (league <= 11) {
            return 3;
        }
        if (league <= 12) {
            return 2;
        }
        return 1;
    }

    /**
     * A missing league is first initialised to league 13 with 1 star. A star is added below the
     * maximum; at the maximum the player moves up one league with 1 star, and league 1 stays
     * capped. Example: league 11 with 3 stars becomes league 10 with 1 star.
     */
    public static int m_AddLeagueStar() {
        int league = c_Account.m_GetItem(21);
        if (league == 0) {
            c_Account.m_SetItem(21, 13, true, false);
            c_Account.m_SetItem(22, 1, true, false);
            league = 13;
        }
        int leagueStars = c_Account.m_GetItem(22);
        int maxStars = m_GetMaxLeagueStars(league);
        if (leagueStars < maxStars) {
            c_Account.m_SetItem(22, leagueStars + 1, true, false);
        } else if (league > 1) {
            c_Account.m_SetItem(21, league - 1, true, false);
            c_Account.m_SetItem(22, 1, true, false);
        }
        return 0;
    }

    /**
     * Takes a star while any remain. At 0 stars, and only when canDemote is true and the league is
     * below 13, the player moves down one league. The star count is then set from the league held
     * before the move. Example: league 10 with 0 stars becomes league 11 with 4 - 1 = 3 stars.
     */
    public static int m_RemoveLeagueStar(boolean canDemote) {
        int league = c_Account.m_GetItem(21);
        if (league == 0) {
            c_Account.m_SetItem(21, 13, true, false);
            c_Account.m_SetItem(22, 1, true, false);
            league = 13;
        }
        int leagueStars = c_Account.m_GetItem(22);
        m_GetMaxLeagueStars(league);
        if (leagueStars > 0) {
            c_Account.m_SetItem(22, leagueStars - 1, true, false);
        } else if (league < 13 && canDemote) {
            c_Account.m_SetItem(21, league + 1, true, false);
            c_Account.m_SetItem(22, m_GetMaxLeagueStars(league) - 1, true, false);
        }
        return 0;
    }

    /**
     * Pending requests are matched by reference in p_OnHttpRequestComplete; clearing them makes
     * any late reply match nothing and be ignored.
     */
    static c_HttpRequest m_startLeagueGameReq = null;
    static c_HttpRequest m_endLeaguGameReq = null;
    static c_MultiplayerGame m_leagueGame = null;

    public static int m_ClearLeagueGame() {
        m_leagueGame = null;
        m_startLeagueGameReq = null;
        m_endLeaguGameReq = null;
        return 0;
    }

    public static c_MultiplayerGame m_GetLeagueGame() {
        return m_leagueGame;
    }

    public static int m_GetLeagueMonth() {
        return m_GetPlayerLeagueMonth(c_Account.m_GetPlayer());
    }

    /**
     * A month stored on the player wins; when item 20 is 0 or there is no player, the account's
     * pending month is used.
     */
    public static int m_GetPlayerLeagueMonth(c_AccountPlayer p) {
        if (p != null) {
            int month = p.p_GetItem(20);
            if (month != 0) {
                return month;
            }
        }
        return c_Account.m_GetPendingLeagueMonth();
    }

    /**
     * Gives an empty string when no month is known or its month part is outside 1 to 12.
     */
    public static String m_GetLeagueMonthTitle() {
        int m = m_GetLeagueMonth();
        int m2 = 0;
        if (m != 0) {
            // The league month is stored as YYYYMM; keep the month part.
            m2 = m - ((m / 100) * 100);
        }
        switch (m2) {
            case 1:
                return "JANUARY";
            case 2:
                return "FEBRUARY";
            case 3:
                return "MARCH";
            case 4:
                return "APRIL";
            case 5:
                return "MAY";
            case 6:
                return "JUNE";
            case 7:
                return "JULY";
            case 8:
                return "AUGUST";
            case 9:
                return "SEPTEMBER";
            case 10:
                return "OCTOBER";
            case 11:
                return "NOVEMBER";
            case 12:
                return "DECEMBER";
            default:
                return "";
        }
    }

    /**
     * Returns false, changing nothing, when there is no pending month, when it equals the stored
     * month, or when no month is stored yet and force is false. Otherwise the season resets:
     * leagues 9 and better drop to 9, all others go to 13, stars become 1 and the streak in item
     * 23 becomes 0, all before the account adopts the pending month.
     */
    public static boolean m_ApplyPendingLeagueMonth(boolean force) {
        int pendingLeagueMonth = c_Account.m_GetPendingLeagueMonth();
        if (pendingLeagueMonth == 0) {
            return false;
        }
        int item = c_Account.m_GetItem(20);
        if (item != 0 || force) {
            if (pendingLeagueMonth == item) {
                return false;
            }
            if (m_GetLeague() <= 9) {
                c_Account.m_SetItem(21, 9, true, false);
            } else {
                c_Account.m_SetItem(21, 13, true, false);
            }
            c_Account.m_SetItem(22, 1, true, false);
            c_Account.m_SetItem(23, 0, true, false);
            c_Account.m_ApplyPendingLeagueMonth();
            return true;
        }
        return false;
    }

    /**
     * Does nothing while m_Winner is 0, so the game stays active. Winner 2, the local side, raises
     * the streak and adds one star, plus a second star from the third consecutive win on. Winner 1
     * clears the streak and takes a star only in leagues 9 and better, without demotion. A tie
     * changes nothing, but the game is still dropped.
     */
    public static int m_EndLeagueGame() {
        if (m_leagueGame != null && m_leagueGame.m_Winner != 0) {
            if (m_leagueGame.m_Winner == 2) {
                int win = c_Account.m_GetItem(23) + 1;
                c_Account.m_SetItem(23, win, true, false);
                m_AddLeagueStar();
                if (win >= 3) {
                    m_AddLeagueStar();
                }
            } else if (m_leagueGame.m_Winner == 1) {
                c_Account.m_SetItem(23, 0, true, false);
                if (c_Account.m_GetItem(21) <= 9) {
                    m_RemoveLeagueStar(false);
                }
            }
            m_leagueGame = null;
        }
        return 0;
    }

    public static boolean m_GetStartingLeagueGame() {
        return m_startLeagueGameReq != null;
    }

    /**
     * Posts the game only when p_EndLeagueRound reports that the fifth round was stored and a
     * winner set. Rounds 1 to 4 only record their results locally.
     */
    public static int m_EndLeagueRound(int playTime, int wordCount, int completes) {
        if (m_leagueGame == null) {
            return 0;
        }
        if (!m_leagueGame.p_EndLeagueRound(playTime, wordCount, completes)) {
            return 0;
        }
        m_endLeaguGameReq = c_Account.m_ServerPost("lgeg", "", m_leagueGame.p_ToJson(), m_instance, true, true);
        return 0;
    }

    /**
     * Quitting decides the winner locally but posts nothing.
     */
    public static int m_QuitLeagueGame(int playTime) {
        if (m_leagueGame != null && m_leagueGame.m_Winner == 0) {
            m_leagueGame.p_QuitLeagueGame(playTime);
        }
        return 0;
    }

    public static int m_StartLeagueRound() {
        if (m_leagueGame == null) {
            return 0;
        }
        m_leagueGame.p_StartLeagueRound();
        return 0;
    }

    /**
     * Stores the game's first level plus 5 in the league's level item. A game covers five
     * consecutive levels, so the next start asks for the level after them.
     */
    public static int m_OnLeagueGameStarted() {
        if (m_leagueGame == null) {
            return 0;
        }
        int leagueLevelItem = m_GetLevelItem(m_leagueGame.m_League);
        if (leagueLevelItem == -1) {
            return 0;
        }
        c_Account.m_SetItem(leagueLevelItem, m_leagueGame.m_Level + 5, true, false);
        return 0;
    }

    public static int m_OnPlayWord(String str, float f, float f2) {
        if (m_leagueGame != null && m_leagueGame.m_Winner == 0) {
            m_leagueGame.p_OnPlayWord(str, f, f2);
        }
        return 0;
    }

    public static int m_OnShuffle(float f) {
        if (m_leagueGame != null && m_leagueGame.m_Winner == 0) {
            m_leagueGame.p_OnShuffle(f);
        }
        return 0;
    }

    /**
     * Any previous game and its requests are dropped first. Nothing is sent when no league month
     * is known or the league has no level item.
     */
    public static int m_StartLeagueGame(int gameMode) {
        m_ClearLeagueGame();
        int month = m_GetLeagueMonth();
        if (month == 0) {
            return 0;
        }
        int league = m_GetLeague();
        int leagueLevelItem = m_GetLevelItem(league);
        if (leagueLevelItem == -1) {
            return 0;
        }
        int item = c_Account.m_GetItem(leagueLevelItem);
        // The query carries month, mode, league and stored level as "&lm=..&gm=..&lg=..&lv=..",
        // with an empty body.
        m_startLeagueGameReq = c_Account.m_ServerPost("lgsg", ((("&lm=" + String.valueOf(month)) + "&gm=" + String.valueOf(gameMode)) + "&lg=" + String.valueOf(league)) + "&lv=" + String.valueOf(item), "", m_instance, true, true);
        return 0;
    }

    // Account item that stores the current level for the given league.
    public static int m_GetLevelItem(int league) {
        // Leagues 0 to 13 map to items 38 down to 25; for example, league 13 uses item 25 and
        // league 9 uses item 29.
        if (league < 0 || league > 13) {
            return -1;
        }
        return 38 - league;
    }

    @Override // com.solvelix.wordvistas.c_IOnHttpRequestComplete
    public final void p_OnHttpRequestComplete(c_HttpRequest httpRequest) {
        if (httpRequest == m_startLeagueGameReq) {
            m_startLeagueGameReq = null;
            // A reply counts as failed on status -1, on empty text, on the text "error", or when
            // it does not begin with "{". A failed reply leaves m_leagueGame null.
            boolean failed = httpRequest.p_Status() == -1 || httpRequest.p_ResponseText().length() == 0 || httpRequest.p_ResponseText().compareTo("error") == 0 || bb_std_lang.slice(httpRequest.p_ResponseText(), 0, 1).compareTo("{") != 0;
            if (!failed) {
                c_EnJsonObject jsonObject = new c_EnJsonObject().m_EnJsonObject_new4(httpRequest.p_ResponseText());
                if (jsonObject.p_Contains("gi")) {
                    // A game id in the reply starts the season: if no month is stored yet but one
                    // is pending, the pending month is applied with force before the game is
                    // built.
                    if (c_Account.m_GetItem(20) == 0 && c_Account.m_GetPendingLeagueMonth() != 0) {
                        m_ApplyPendingLeagueMonth(true);
                    }
                    m_leagueGame = new c_MultiplayerGame().m_MultiplayerGame_new(jsonObject);
                }
            }
        } else if (httpRequest == m_endLeaguGameReq) {
            m_endLeaguGameReq = null;
            if (httpRequest.p_Status() != -1 && httpRequest.p_ResponseText().length() != 0 && httpRequest.p_ResponseText().compareTo("error") != 0) {
                bb_std_lang.slice(httpRequest.p_ResponseText(), 0, 1).compareTo("{");
            }
        }
    }
}
