/*
 * Holds one five-round league match between side 1, the opponent, and side 2, the local player.
 * Side 1 is loaded from the server's JSON, or simulated from a random seed when the game id is
 * "0". Each round begins with p_StartLeagueRound, during which word plays and shuffles are
 * recorded for side 2. p_EndLeagueRound stores that round's results, and after round 5, or an
 * early quit, p_SetWinner decides the match. p_ToJson sends side 2 back under the same keys the
 * constructor reads for side 1.
 */
package com.solvelix.wordvistas;

class c_MultiplayerGame {
    int m_GameMode;
    String m_GameId = "";
    int m_MatchCount = 0;
    int m_MatchTime = 0;
    String m_UserName = "";
    String m_UserId = "";
    String m_FacebookId = "";
    int m_League = 0;
    int m_LeagueStars = 0;
    int m_Level = 0;
    int m_Round = 0;
    /**
     * 0 while undecided, 1 when side 1 wins, 2 when side 2 wins, 3 for a tie.
     */
    int m_Winner = 0;
    int m_RandomSeed = 0;
    /**
     * Per-round arrays are indexed by round minus 1; suffix 1 is the opponent and suffix 2 the
     * local player.
     */
    int[] m_PlayTimes1 = new int[5];
    int[] m_Completes1 = new int[5];
    int[] m_WordCounts1 = new int[5];
    int[] m_PlayTimes2 = new int[5];
    int[] m_Completes2 = new int[5];
    int[] m_WordCounts2 = new int[5];
    int m_TotalCompletes1 = 0;
    int m_TotalPlayTime1 = 0;
    int m_TotalCompletes2 = 0;
    int m_TotalPlayTime2 = 0;
    c_EnStack127[] m_Recordings1 = new c_EnStack127[5];
    c_EnStack127[] m_Recordings2 = new c_EnStack127[5];

    /**
     * Opponent results are loaded only when pt, wc and co all exist with the same nonzero length,
     * and re is either absent or the same length. Anything beyond five entries is ignored. Each
     * recording string is split on "|", the separator p_ToJson joins with.
     */
    public final c_MultiplayerGame m_MultiplayerGame_new(c_EnJsonObject enJsonObject) {
        for (int i = 0; i < 5; i++) {
            this.m_Recordings1[i] = new c_EnStack127().m_EnStack_new();
            this.m_Recordings2[i] = new c_EnStack127().m_EnStack_new();
        }
        this.m_GameId = enJsonObject.p_Get2("gi", "0");
        if (this.m_GameId.length() == 0) {
            this.m_GameId = "0";
        }
        this.m_GameMode = enJsonObject.p_Get5("gm", 0);
        this.m_Level = enJsonObject.p_Get5("lv", 0);
        this.m_UserId = enJsonObject.p_Get2("us", "");
        this.m_UserName = c_Util.m_DecodeString(enJsonObject.p_Get2("un", ""));
        this.m_League = enJsonObject.p_Get5("lg", 0);
        this.m_LeagueStars = enJsonObject.p_Get5("ls", 0);
        this.m_RandomSeed = enJsonObject.p_Get5("rs", 0);
        this.m_FacebookId = enJsonObject.p_Get2("fbi", "");
        this.m_MatchCount = enJsonObject.p_Get5("mc", 0);
        this.m_MatchTime = enJsonObject.p_Get5("mt", 0);
        c_EnJsonArray playTimesArray = enJsonObject.p_GetArray("pt");
        c_EnJsonArray wordCountsArray = enJsonObject.p_GetArray("wc");
        c_EnJsonArray completesArray = enJsonObject.p_GetArray("co");
        c_EnJsonArray recordingsArray = enJsonObject.p_GetArray("re");
        if (playTimesArray != null && wordCountsArray != null && completesArray != null) {
            int p_Length = playTimesArray.p_Length();
            if (p_Length != 0 && wordCountsArray.p_Length() == p_Length && completesArray.p_Length() == p_Length && (recordingsArray == null || recordingsArray.p_Length() == p_Length)) {
                if (p_Length > 5) {
                    p_Length = 5;
                }
                for (int i2 = 0; i2 < p_Length; i2++) {
                    this.m_PlayTimes1[i2] = playTimesArray.p_GetInt2(i2, 0);
                    this.m_WordCounts1[i2] = wordCountsArray.p_GetInt2(i2, 0);
                    this.m_Completes1[i2] = completesArray.p_GetInt2(i2, 0);
                    if (recordingsArray != null) {
                        String string = recordingsArray.p_GetString2(i2, "");
                        if (string.length() != 0) {
                            String[] split = bb_std_lang.split(string, "|");
                            int length = bb_std_lang.length(split);
                            for (int i3 = 0; i3 < length; i3++) {
                                this.m_Recordings1[i2].p_Push1013(new c_MultiplayerRecording().m_MultiplayerRecording_new2(split[i3]));
                            }
                        }
                    }
                }
            }
        }
        // The round starts at 0, so p_StartLeagueRound must run before p_OnPlayWord or
        // p_OnShuffle, whose index is m_Round - 1.
        this.m_Round = 0;
        if (this.m_GameId.compareTo("0") != 0) {
            if (this.m_UserName.length() == 0) {
                this.m_UserName = c_NameData.m_CalcName(this.m_UserId);
            }
        } else {
            p_RandomizeGame();
        }
        return this;
    }

    public final c_MultiplayerGame m_MultiplayerGame_new2() {
        return this;
    }

    /**
     * Appends to the current round's side 2 recording list.
     */
    public final int p_OnPlayWord(String str, float f, float f2) {
        this.m_Recordings2[this.m_Round - 1].p_Push1013(new c_MultiplayerRecording().m_MultiplayerRecording_new(str, f, f2));
        return 0;
    }

    public final int p_OnShuffle(float f) {
        // A shuffle is recorded as the word "1" with a second value of 0.
        this.m_Recordings2[this.m_Round - 1].p_Push1013(new c_MultiplayerRecording().m_MultiplayerRecording_new("1", f, 0.0f));
        return 0;
    }

    /**
     * Returns true only once, when round 5's results are stored and the winner is set. It returns
     * false for rounds 1 to 4 and does nothing when the round is outside 1 to 5 or the game is
     * already decided.
     */
    public final boolean p_EndLeagueRound(int i, int i2, int i3) {
        if (this.m_Round < 1 || this.m_Round > 5 || this.m_Winner != 0) {
            return false;
        }
        this.m_PlayTimes2[this.m_Round - 1] = i;
        this.m_WordCounts2[this.m_Round - 1] = i2;
        this.m_Completes2[this.m_Round - 1] = i3;
        if (this.m_Round != 5) {
            return false;
        }
        p_SetWinner();
        return true;
    }

    /**
     * Gives every round from the current one through 5 the supplied play time and leaves their
     * completes unchanged, then decides the game. Example: quitting in round 3 with time 40 sets
     * play times 3, 4 and 5 to 40.
     */
    public final int p_QuitLeagueGame(int i) {
        if (this.m_Round < 1 || this.m_Round > 5 || this.m_Winner != 0) {
            return 0;
        }
        for (int i2 = this.m_Round; i2 <= 5; i2++) {
            this.m_PlayTimes2[i2 - 1] = i;
        }
        this.m_Round = 5;
        p_SetWinner();
        return 0;
    }

    public final int p_RoundLevel() {
        // Round 1 plays m_Level, and round 5 plays m_Level + 4.
        return this.m_Level + this.m_Round + -1;
    }

    // Builds a simulated opponent from the random seed when no real game id was given.
    public final int p_RandomizeGame() {
        // The global generator is reseeded, so the same seed always yields the same opponent name,
        // stars and results.
        bb_random.g_Seed = this.m_RandomSeed;
        this.m_UserName = c_NameData.m_CalcName(String.valueOf(this.m_RandomSeed));
        this.m_League = c_Multiplayer.m_GetLeague();
        // The draw is truncated to an int; for leagues above 9 a 0 is raised to 1 star.
        this.m_LeagueStars = (int) bb_random.g_Rnd3(c_Multiplayer.m_GetMaxLeagueStars(this.m_League));
        if (this.m_League > 9 && this.m_LeagueStars == 0) {
            this.m_LeagueStars = 1;
        }
        // Sort the five round levels by difficulty, then by word count, remembering their round indices.
        c_EnStack171 sortedLevels = new c_EnStack171().m_EnStack_new();
        c_EnStack2 sortedRounds = new c_EnStack2().m_EnStack_new();
        for (int i = 0; i < 5; i++) {
            c_GameLevel level = c_GameLevels.m_GetMultiplayerLevel(this.m_League, this.m_Level + i);
            float difficulty = level.p_GetDifficulty();
            int wordCount = level.m_Words.p_Length();
            boolean inserted = false;
            int i2 = 0;
            while (true) {
                int i3 = i2;
                if (i3 >= sortedLevels.p_Length()) {
                    break;
                }
                c_GameLevel otherLevel = sortedLevels.p_Get8(i3);
                float otherDifficulty = otherLevel.p_GetDifficulty();
                int otherWordCount = otherLevel.m_Words.p_Length();
                // A level is inserted before the first one that is harder or, at equal difficulty,
                // has more words. Equal levels therefore keep round order, and sortedRounds holds
                // the same insertion positions.
                if (difficulty >= otherDifficulty && (difficulty != otherDifficulty || wordCount >= otherWordCount)) {
                    i2 = i3 + 1;
                } else {
                    sortedLevels.p_Insert15(i3, level);
                    sortedRounds.p_Insert2(i3, i);
                    inserted = true;
                    break;
                }
            }
            if (!inserted) {
                sortedLevels.p_Push1293(level);
                sortedRounds.p_Push11(i);
            }
        }
        // Number of easiest levels the opponent completes, depending on the league.
        float rnd = bb_random.g_Rnd();
        // Leagues above 4 complete 1 to 5 rounds with chances of 10, 20, 40, 20 and 10 percent.
        // League 4 completes 2 to 5 rounds at 20, 30, 30 and 20 percent, league 3 completes 3 to 5
        // at 25, 50 and 25, and league 2 completes 4 or 5 at 50 each. Leagues 1 and lower always
        // complete 5.
        int completeCount = 2;
        if (this.m_League > 4) {
            if (rnd < 0.1f) {
                completeCount = 1;
            } else if (rnd < 0.3f) {
                completeCount = 2;
            } else if (rnd < 0.7f) {
                completeCount = 3;
            } else if (rnd < 0.9f) {
                completeCount = 4;
            } else {
                completeCount = 5;
            }
        } else if (this.m_League == 4) {
            if (rnd < 0.2f) {
                completeCount = 2;
            } else if (rnd < 0.5f) {
                completeCount = 3;
            } else if (rnd < 0.8f) {
                completeCount = 4;
            } else {
                completeCount = 5;
            }
        } else if (this.m_League == 3) {
            if (rnd < 0.25f) {
                completeCount = 3;
            } else if (rnd < 0.75f) {
                completeCount = 4;
            } else {
                completeCount = 5;
            }
        } else if (this.m_League == 2) {
            if (rnd < 0.5f) {
                completeCount = 4;
            } else {
                completeCount = 5;
            }
        } else {
            completeCount = 5;
        }
        int maxTime = this.m_GameMode == 3 ? 60 : 30;
        // Each round's rank is its position in the easiness order, and the completeCount easiest
        // rounds are marked complete.
        for (int round = 0; round < 5; round++) {
            int rank = -1;
            int i16 = 0;
            while (true) {
                int i17 = i16;
                if (i17 >= 5) {
                    break;
                }
                if (sortedRounds.p_Get8(i17) == round) {
                    rank = i17;
                    break;
                }
                i16 = i17 + 1;
            }
            this.m_Completes1[round] = rank < completeCount ? 1 : 0;
            if (this.m_Completes1[round] != 0) {
                // In mode 3 the limit is 60, so a completed round takes 30 plus a truncated draw
                // below 54 - 30 = 24 seconds. A round not completed takes the full limit.
                int minTime = (int) (maxTime * 0.5f);
                this.m_PlayTimes1[round] = minTime + ((int) bb_random.g_Rnd3((maxTime * 0.9f) - minTime));
            } else {
                this.m_PlayTimes1[round] = maxTime;
            }
        }
        return 0;
    }

    /**
     * More completed rounds wins, and equal completes fall back to the lower total time. Example:
     * 3 completes each with totals of 120 and 135 gives winner 1. Totals are added onto the
     * fields, and the guards in the callers let this run only once per game.
     */
    public final int p_SetWinner() {
        for (int i = 0; i < 5; i++) {
            if (this.m_Completes1[i] != 0) {
                this.m_TotalCompletes1++;
            }
            if (this.m_Completes2[i] != 0) {
                this.m_TotalCompletes2++;
            }
            this.m_TotalPlayTime1 += this.m_PlayTimes1[i];
            this.m_TotalPlayTime2 += this.m_PlayTimes2[i];
        }
        if (this.m_TotalCompletes1 > this.m_TotalCompletes2) {
            this.m_Winner = 1;
            return 0;
        } else if (this.m_TotalCompletes2 > this.m_TotalCompletes1) {
            this.m_Winner = 2;
            return 0;
        } else if (this.m_TotalPlayTime1 < this.m_TotalPlayTime2) {
            this.m_Winner = 1;
            return 0;
        } else if (this.m_TotalPlayTime1 > this.m_TotalPlayTime2) {
            this.m_Winner = 2;
            return 0;
        } else {
            this.m_Winner = 3;
            return 0;
        }
    }

    /**
     * The shared generator restarts from the game's seed at every round.
     */
    public final int p_StartLeagueRound() {
        this.m_Round++;
        bb_random.g_Seed = this.m_RandomSeed;
        return 0;
    }

    /**
     * Name, ids, month, league and stars come from the account at call time, not from this game.
     * Side 2's results go under pt, wc, co and re, and side 1's under vpt, vwc and vco.
     */
    public final String p_ToJson() {
        c_EnJsonObject json = new c_EnJsonObject().m_EnJsonObject_new();
        json.p_Set2("un", c_Util.m_EncodeString(c_Multiplayer.m_GetName()));
        json.p_Set2("us", c_Account.m_GetUserId());
        json.p_Set2("fbi", c_Account.m_GetFacebookId());
        json.p_Set5("lm", c_Multiplayer.m_GetLeagueMonth());
        json.p_Set5("lg", c_Multiplayer.m_GetLeague());
        json.p_Set5("ls", c_Multiplayer.m_GetLeagueStars());
        json.p_Set5("lv", this.m_Level);
        c_EnJsonArray playTimes2Array = new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray playTimes1Array = new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray wordCounts2Array = new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray wordCounts1Array = new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray completes2Array = new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray completes1Array = new c_EnJsonArray().m_EnJsonArray_new();
        c_EnJsonArray recordingsArray = new c_EnJsonArray().m_EnJsonArray_new();
        for (int i = 0; i < 5; i++) {
            playTimes2Array.p_Add3(this.m_PlayTimes2[i]);
            wordCounts2Array.p_Add3(this.m_WordCounts2[i]);
            completes2Array.p_Add3(this.m_Completes2[i]);
            playTimes1Array.p_Add3(this.m_PlayTimes1[i]);
            wordCounts1Array.p_Add3(this.m_WordCounts1[i]);
            completes1Array.p_Add3(this.m_Completes1[i]);
            // Joins a round's recordings with "|"; a round with no recordings adds an empty
            // string.
            String str = "";
            int p_Length = this.m_Recordings2[i].p_Length();
            int i2 = 0;
            while (true) {
                int i3 = i2;
                if (i3 >= p_Length) {
                    break;
                }
                c_MultiplayerRecording recording = this.m_Recordings2[i].p_Get8(i3);
                if (str.length() != 0) {
                    str = str + "|";
                }
                str = str + recording.p_ToString();
                i2 = i3 + 1;
            }
            recordingsArray.p_Add6(str);
        }
        json.p_Set("pt", playTimes2Array);
        json.p_Set("wc", wordCounts2Array);
        json.p_Set("co", completes2Array);
        json.p_Set("re", recordingsArray);
        json.p_Set("vpt", playTimes1Array);
        json.p_Set("vwc", wordCounts1Array);
        json.p_Set("vco", completes1Array);
        json.p_Set5("rs", this.m_RandomSeed);
        json.p_Set5("gm", this.m_GameMode);
        json.p_Set5("wi", this.m_Winner);
        json.p_Set2("gi", this.m_GameId);
        json.p_Set5("mc", this.m_MatchCount);
        json.p_Set5("mt", this.m_MatchTime);
        return json.p_ToJson();
    }
}
