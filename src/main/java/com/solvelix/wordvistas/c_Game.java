/*
 * Tracks one play of a word-puzzle level: which target words are found, which other dictionary
 * words were accepted, play and hint timing, and counters for stats. The constructor builds a
 * found/unfound map of the level's words, restores saved progress for non-test games, builds an id
 * string and fires event 10007, then sets the mode timers. p_PlayWord is the main entry point: it
 * banks play time, sorts the word into an outcome, fires event 10009 with an outcome code and may
 * end the game. Each Track method forwards to the in-play record when one exists, so progress
 * persists between sessions. Timed modes 2, 3 and 4 count down through p_UpdateGameModes(delta).
 */
package com.solvelix.wordvistas;

class c_Game {
	c_GameLevel m_level = null;
	/**
	 * Maps each target word to whether it has been found; its size is the goal that p_PlayWord
	 * checks for finishing.
	 */
	c_GameWordMap2 m_wordMap = null;
	String[] m_Words = bb_std_lang.emptyStringArray;
	/**
	 * Length of the level's word list, used by p_SetupGameInPlay to decide whether restored
	 * progress already finishes the game.
	 */
	int m_wordsToFind = 0;
	boolean m_testMode = false;
	boolean m_multiplayer = false;
	/**
	 * Mode 1 has no timer; modes 2, 3 and 4 are timed, and mode 4 also limits which words count.
	 */
	int m_gameMode = 0;
	int m_HintMode = 1;
	/**
	 * Raised only when a target word goes from unfound to found, so replaying a word never counts
	 * twice.
	 */
	int m_wordsFound = 0;
	/**
	 * Set only when the game is not a test and the level has a set; every Track method checks it
	 * for null.
	 */
	c_GameInPlay m_gameInPlayData = null;
	boolean m_DailyPuzzle = false;
	/**
	 * Accepted dictionary words that are not targets, keyed so a repeat can be told apart from a
	 * first play.
	 */
	c_GameWordMap2 m_otherValidWords = new c_GameWordMap2().m_GameWordMap_new2();
	/**
	 * Parallel to m_StartingHintIndex: entry i of each comes from the same saved "word,index"
	 * hint.
	 */
	c_EnStringStack m_StartingHintWord = new c_EnStringStack().m_EnStringStack_new3();
	c_EnIntStack m_StartingHintIndex = new c_EnIntStack().m_EnIntStack_new3();
	/**
	 * Whole seconds of play, capped at 600 whenever elapsed time is added.
	 */
	int m_playTime = 0;
	int m_hintsUsed = 0;
	/**
	 * Play time at the moment the first hint was used.
	 */
	int m_hintTime = 0;
	int m_unrankedWords = 0;
	String m_bountyWord = "";
	boolean m_finished = false;
	/**
	 * Millisecond timestamp of the last play-time update; while it is 0, elapsed time is not
	 * added.
	 */
	int m_startTime = 0;
	String m_id = "";
	boolean m_ContinuedGame = false;
	/**
	 * Both timers count down by the delta passed to p_UpdateGameModes; the maximum keeps the
	 * starting value so elapsed time can be derived.
	 */
	float m_multiplayerTimer = 0.0f;
	float m_maxMultiplayerTimer = 0.0f;
	float m_multiplayerHintTimer = 0.0f;
	/**
	 * In mode 4, the longest target words still to be found; it empties as they are played.
	 */
	c_GameWordMap2 m_multiplayerWords = new c_GameWordMap2().m_GameWordMap_new2();
	/**
	 * Marks every length that some target word has; an extra word of any other length is refused.
	 */
	c_BoolEnStack m_validWordLengths = new c_BoolEnStack().m_BoolEnStack_new3();
	c_NodeGameWords m_wordsNode = null;
	int m_multiplayerWordCount = 0;
	c_NodeGameBoard m_boardNode = null;
	boolean m_multiplayerQuit = false;
	int m_shuffles = 0;
	int m_duplicateWords = 0;
	int m_extraWords = 0;
	int m_invalidWords = 0;
	int m_invalid3s = 0;

	c_Game() {
	}

	public final c_Game m_Game_new(c_GameLevel t_level, boolean t_test, boolean t_multiplayer) {
		m_level = t_level;
		m_level.p_SortWords();
		m_wordMap = new c_GameWordMap2().m_GameWordMap_new(m_level.m_Words);
		m_Words = m_wordMap.p_ToKeyArray(false);
		m_wordsToFind = m_level.m_Words.p_Length();
		m_testMode = t_test;
		m_multiplayer = t_multiplayer;
		// The mode comes from the level's set, so a set can force a timed mode even outside
		// multiplayer.
		m_gameMode = m_level.m_Set.m_TestMode;
		if (t_multiplayer) {
			// A multiplayer game always gets a timed mode, falling back to mode 2 when the set
			// names none.
			if (m_gameMode != 2 && m_gameMode != 3 && m_gameMode != 4) {
				m_gameMode = 2;
			}
		} else {
			// multiplayer set modes only affect which in-play data is used below
			if (m_gameMode == 2 || m_gameMode == 3 || m_gameMode == 4) {
				// Only the local copy changes: m_multiplayer keeps the caller's value, but a fresh
				// unsaved in-play record is used below.
				t_multiplayer = true;
			}
		}
		m_HintMode = c_AppData.m_GetItem(47);
		// A special level starts with any of its words that also appear in the level with the
		// previous Id already marked found.
		if (m_level.m_Special) {
			c_GameLevel t_prevLevel = m_level.m_Set.p_GetLevel2(m_level.m_Id - 1);
			if (t_prevLevel != null) {
				c_EnStackEnumerator12 t_=t_prevLevel.m_Words.p_ObjectEnumerator();
				while (t_.p_HasNext()) {
					String t_word = t_.p_NextObject();
					if (m_wordMap.p_Contains(t_word)) {
						m_wordMap.p_Set6(t_word, true);
						m_wordsFound += 1;
					}
				}
			}
		}
		if (!t_test && m_level.m_Set != null) {
			c_GameInPlay t_gameInPlay = null;
			if (t_multiplayer) {
				// Multiplayer uses a new record, so its progress never overwrites the player's
				// saved games.
				t_gameInPlay = new c_GameInPlay().m_GameInPlay_new();
			} else {
				if (m_level.m_Set.m_Group.m_Daily) {
					m_DailyPuzzle = true;
					t_gameInPlay = c_AppData.m_Player2().m_DailyGameInPlay;
				} else {
					t_gameInPlay = c_AppData.m_Player2().m_GameInPlay;
				}
			}
			m_gameInPlayData = t_gameInPlay;
			// A completed record is cleared first, so replaying a finished level starts from
			// scratch.
			if (m_gameInPlayData.p_Completed2()) {
				m_gameInPlayData.p_Clear();
			}
			// Progress is restored only when the saved record belongs to this very level; any
			// other level's record is discarded.
			if (m_level == m_gameInPlayData.p_Level()) {
				p_SetupGameInPlay();
				m_ContinuedGame = true;
			} else {
				m_gameInPlayData.p_Clear();
			}
			String t_gamenum = "";
			String t_levelnum = "";
			String t_levelname = "";
			String t_trackingid = "";
			String t_waggleTracking = "";
			if (m_DailyPuzzle) {
				// Set number relative to the first set of the group, counted from 1: set Id 12
				// with a first set Id of 10 gives 12 + 1 - 10 = 3, written "03"; level Id 4 then
				// gives "DAILY 03-05".
				int t_mainSet = m_level.m_Set.m_Id+1;
				c_GameLevelSet t_firstMainSet = m_level.m_Set.m_Group.p_GetSet2(0);
				if (t_firstMainSet != null) {
					t_mainSet -= t_firstMainSet.m_Id;
				}
				int t_mainLevel = m_level.m_Id+1;
				t_levelnum = "DAILY " + bb_enif.g_EnIf(t_mainSet<10,"0" + String.valueOf(t_mainSet),String.valueOf(t_mainSet)) + "-" + bb_enif.g_EnIf(t_mainLevel<10,"0" + String.valueOf(t_mainLevel),String.valueOf(t_mainLevel));
				t_gamenum = "0";
				t_levelname = t_levelnum;
				t_trackingid = String.valueOf(m_level.m_TrackingId);
				t_waggleTracking = t_levelnum;
			} else {
				t_gamenum = String.valueOf(m_level.m_GameId);
				int t_mainSet2 = m_level.m_Set.m_Group.m_GameId;
				int t_sub = m_level.m_Set.m_SubId;
				int t_mainLevel2 = m_level.m_Id+1;
				// Each part is zero-padded to two digits: group game id 2, sub id 11 and level Id
				// 0 give "02-11-01".
				t_levelnum = bb_enif.g_EnIf(t_mainSet2<10,"0" + String.valueOf(t_mainSet2),String.valueOf(t_mainSet2)) + "-" + bb_enif.g_EnIf(t_sub<10,"0" + String.valueOf(t_sub),String.valueOf(t_sub)) + "-" + bb_enif.g_EnIf(t_mainLevel2<10,"0" + String.valueOf(t_mainLevel2),String.valueOf(t_mainLevel2));
				t_levelname = m_level.m_Set.m_Group.m_DisplayName + " " + m_level.m_Set.m_DisplayName + " " + String.valueOf(t_mainLevel2);
				t_trackingid = String.valueOf(m_level.m_TrackingId);
				int t_waggleSec = m_level.m_Set.m_Group.m_Id+1;
				int t_waggleSet = m_level.m_Set.m_Id+1;
				c_GameLevelSet t_firstSet = m_level.m_Set.m_Group.p_GetSet2(0);
				if (t_firstSet != null) {
					t_waggleSet -= t_firstSet.m_Id;
				}
				// Same two-digit form, built from the group Id plus 1, the set number relative to
				// the first set, and the level number.
				t_waggleTracking = bb_enif.g_EnIf(t_waggleSec<10,"0" + String.valueOf(t_waggleSec),String.valueOf(t_waggleSec)) + "-" + bb_enif.g_EnIf(t_waggleSet<10,"0" + String.valueOf(t_waggleSet),String.valueOf(t_waggleSet)) + "-" + bb_enif.g_EnIf(t_mainLevel2<10,"0" + String.valueOf(t_mainLevel2),String.valueOf(t_mainLevel2));
			}
			// Five fields joined by commas; this id is sent with event 10007 now and event 10004
			// when the game finishes.
			m_id = t_gamenum + "," + t_levelnum + "," + t_levelname + "," + t_trackingid + "," + t_waggleTracking;
			c_EventManager.m_CallEvent(10007,c_EventData.m_Create4(m_id),null,null);
		}
		// Mode setup runs after any restore, so timers always start at their full values.
		p_SetupGameModes();
		c_EnStackEnumerator12 t_2=m_level.m_Words.p_ObjectEnumerator();
		while (t_2.p_HasNext()) {
			String t_word2 = t_2.p_NextObject();
			m_validWordLengths.p_Set8(t_word2.length(), true);
		}
		// The clock starts only here, so time spent in setup and restore is not counted as play.
		this.m_startTime = bb_app.g_Millisecs();
		return this;
	}

	public final c_Game m_Game_new2() {
		return this;
	}

	/**
	 * Banks elapsed time first so the adjustment applies to an up-to-date total, clamps at 0 (10
	 * seconds adjusted by -30 gives 0), then the second update saves the new total and restarts
	 * the clock.
	 */
	public final int p_AdjustPlayTime(int t_adjust) {
		p_UpdatePlayTime();
		m_playTime += t_adjust;
		if (m_playTime < 0) {
			m_playTime = 0;
		}
		p_UpdatePlayTime();
		return 0;
	}

	public final c_StringEnStack p_BeeWords() {
		if (m_gameInPlayData != null) {
			return m_gameInPlayData.p_BeeWords();
		}
		return null;
	}

	public final c_NodeGameBoard p_BoardNode() {
		return m_boardNode;
	}

	public final int p_BoardNode2(c_NodeGameBoard t_node) {
		m_boardNode = t_node;
		return 0;
	}

	/**
	 * Needs m_wordsNode set through p_WordsNode2 first; the current bounty word is passed in so
	 * the node can work from it.
	 */
	public final String p_BountyWord(boolean t_avoid) {
		m_bountyWord = m_wordsNode.p_FindBountyWord2(m_bountyWord, t_avoid);
		return m_bountyWord;
	}

	/**
	 * Bees are shown only when item 97 is positive, this is the player's current normal or daily
	 * level, fewer bees than p_GetMaxBees have been placed, and flag 9 is set.
	 */
	public final boolean p_CanShowBees() {
		if (c_AppData.m_GetItem(97) <= 0) {
			return false;
		}
		if (m_level != c_AppData.m_Player2().p_GetCurrentLevel() && m_level != c_AppData.m_Player2().p_GetCurrentDailyLevel()) {
			return false;
		}
		if (p_BeeWords() != null && p_BeeWords().p_Length() >= p_GetMaxBees()) {
			return false;
		}
		if (!c_AppData.m_GetFlag(9)) {
			return false;
		}
		return true;
	}

	public final int p_CurrentBountyLetter(int t_bountyIndex) {
		if (m_gameInPlayData != null) {
			return m_gameInPlayData.p_GetBountyLetter(t_bountyIndex);
		}
		return 0;
	}

	public final String p_CurrentBountyWord(int t_bountyIndex) {
		if (m_gameInPlayData != null) {
			return m_gameInPlayData.p_GetBountyWord(t_bountyIndex);
		}
		return "";
	}

	public final int p_DuplicateWords() {
		return m_duplicateWords;
	}

	public final int p_ExtraWords() {
		return m_extraWords;
	}

	public final boolean p_Finished() {
		return m_finished;
	}

	/**
	 * Returns at once when the state does not change, so event 10004 fires once per move into the
	 * finished state; the final play time is banked before it is reported.
	 */
	public final int p_Finished2(boolean t_finished) {
		if (t_finished == m_finished) {
			return 0;
		}
		m_finished = t_finished;
		if (m_finished) {
			p_UpdatePlayTime();
		}
		if (m_finished && m_level.m_Set != null && !m_testMode) {
			c_EventManager.m_CallEvent(10004,c_EventData.m_Create4(m_id),c_EventData.m_Create2(m_playTime),c_EventData.m_Create2(m_hintsUsed));
		}
		return 0;
	}

	public final c_GameInPlay p_GameInPlayData() {
		return m_gameInPlayData;
	}

	public final int p_GameMode() {
		return m_gameMode;
	}

	/**
	 * Scales with the number of level words: fewer than 6 gives 2, 6 to 8 gives 3, and 9 or more
	 * gives 4.
	 */
	public final int p_GetMaxBees() {
		if (m_level == null) {
			return 0;
		}
		if (m_level.m_Words == null) {
			return 0;
		}
		int t_count = m_level.m_Words.p_Length();
		if (t_count < 6) {
			return 2;
		}
		if (t_count < 9) {
			return 3;
		}
		return 4;
	}

	public final c_GameWordMap2 p_GetWordMap() {
		return m_wordMap;
	}

	public final int p_HintTime() {
		return m_hintTime;
	}

	public final int p_HintsUsed() {
		return m_hintsUsed;
	}

	public final String p_Id() {
		return m_id;
	}

	public final int p_IncrementDuplicateWords() {
		m_duplicateWords += 1;
		return 0;
	}

	public final int p_IncrementExtraWords() {
		m_extraWords += 1;
		return 0;
	}

	/**
	 * Each hint is saved at once; the first hint also banks play time and records it as the hint
	 * time.
	 */
	public final int p_IncrementHintsUsed() {
		m_hintsUsed += 1;
		p_TrackHintsUsed2(m_hintsUsed);
		if (m_hintsUsed == 1) {
			p_UpdatePlayTime();
			m_hintTime = m_playTime;
			p_TrackHintTime2(m_hintTime);
		}
		return 0;
	}

	public final int p_IncrementInvalid3s() {
		m_invalid3s += 1;
		return 0;
	}

	public final int p_IncrementInvalidWords() {
		m_invalidWords += 1;
		return 0;
	}

	public final int p_IncrementShuffles() {
		m_shuffles += 1;
		return 0;
	}

	public final int p_Invalid3s() {
		return m_invalid3s;
	}

	public final int p_InvalidWords() {
		return m_invalidWords;
	}

	public final c_GameLevel p_Level() {
		return m_level;
	}

	public final float p_MaxMultiplayerTimer() {
		return m_maxMultiplayerTimer;
	}

	public final boolean p_Multiplayer() {
		return m_multiplayer;
	}

	/**
	 * True only when the game ended with time left; a quit zeroes the timer first, so it never
	 * counts as complete.
	 */
	public final boolean p_MultiplayerComplete() {
		return m_finished && m_multiplayerTimer > 0.0f;
	}

	/**
	 * Elapsed timed-mode time: a 30-second game with 12 left gives 18.
	 */
	public final float p_MultiplayerPlayTime() {
		return m_maxMultiplayerTimer - m_multiplayerTimer;
	}

	public final boolean p_MultiplayerQuit() {
		return m_multiplayerQuit;
	}

	public final float p_MultiplayerTimer() {
		return m_multiplayerTimer;
	}

	public final int p_MultiplayerWordCount() {
		return m_multiplayerWordCount;
	}

	public final c_GameWordMap2 p_MultiplayerWords() {
		return m_multiplayerWords;
	}

	public final boolean p_OnLastWord() {
		// True when exactly one target word is still unfound.
		return m_wordsFound == m_wordMap.p_Length() - 1;
	}

	public final c_GameWordMap2 p_OtherValidWords() {
		return m_otherValidWords;
	}

	public final int p_PlayTime() {
		return m_playTime;
	}

	/**
	 * Outcome codes sent with event 10009: 1 new target word, 2 target already found, 6 refused by
	 * the dictionary check, 5 length not used by any target, 3 new extra word, 4 repeated extra
	 * word. Only outcome 1 returns true.
	 */
	public final boolean p_PlayWord(String t_word, float t_val) {
		if (m_finished) {
			return false;
		}
		// Play time is banked before any outcome so saved time stays current even for refused
		// words.
		p_UpdatePlayTime();
		c_EnMapNode25 t_node = m_wordMap.p_FindNode(t_word);
		if (t_node != null) {
			if (!t_node.p_Value()) {
				t_node.p_Value12(true);
				m_wordsFound += 1;
				p_TrackWordPlayed2(t_word);
				if (m_wordsNode != null) {
					m_wordsNode.p_WillBeRevealed(t_word);
				}
				c_EventManager.m_CallEvent(10009,c_EventData.m_Create2(1),c_EventData.m_Create4(t_word),c_EventData.m_Create3(t_val));
				// The finish check runs before the mode update; in mode 4 the mode update may
				// finish the game as well, and p_Finished2 ignores the repeat.
				p_Finished2(m_wordsFound >= m_wordMap.p_Length());
				p_UpdateGameModes2(t_word);
				return true;
			} else {
				c_EventManager.m_CallEvent(10009,c_EventData.m_Create2(2),c_EventData.m_Create4(t_word),c_EventData.m_Create3(t_val));
				return false;
			}
		}
		int t_wordScore = c_AppData.m_CheckWord(t_word);
		// Scores of 0 or less and of 98 or more are refused; 97 is accepted but counted as
		// unranked below.
		if (t_wordScore <= 0 || t_wordScore >= 98) {
			c_EventManager.m_CallEvent(10009,c_EventData.m_Create2(6),c_EventData.m_Create4(t_word),c_EventData.m_Create3(t_val));
			return false;
		}
		// Checked after the dictionary test, so a known word of an unused length gets code 5
		// rather than 6.
		if (!m_validWordLengths.p_Get8(t_word.length())) {
			c_EventManager.m_CallEvent(10009,c_EventData.m_Create2(5),c_EventData.m_Create4(t_word),c_EventData.m_Create3(t_val));
			return false;
		}
		if (!p_OtherValidWords().p_Contains(t_word)) {
			m_otherValidWords.p_Set6(t_word, true);
			p_TrackWordPlayed2(t_word);
			if (t_wordScore == 97) {
				m_unrankedWords += 1;
				p_TrackUnrankedWords2(m_unrankedWords);
			}
			c_EventManager.m_CallEvent(10009,c_EventData.m_Create2(3),c_EventData.m_Create4(t_word),c_EventData.m_Create3(t_val));
			return false;
		} else {
			c_EventManager.m_CallEvent(10009,c_EventData.m_Create2(4),c_EventData.m_Create4(t_word),c_EventData.m_Create3(t_val));
			return false;
		}
	}

	/**
	 * Zeroing the timer before finishing keeps p_MultiplayerComplete false for a quit game.
	 */
	public final int p_QuitMultiplayer() {
		m_multiplayerTimer = 0.0f;
		m_multiplayerQuit = true;
		p_Finished2(true);
		return 0;
	}

	public final int p_ResetStartTime() {
		m_startTime = bb_app.g_Millisecs();
		return 0;
	}

	/**
	 * Replays saved words into the two maps, counting only target words not already marked, so
	 * words pre-found on a special level are not counted twice.
	 */
	public final int p_SetupGameInPlay() {
		if (m_gameInPlayData != null) {
			c_EnStackEnumerator12 t_=m_gameInPlayData.p_GetWordsPlayed().p_ObjectEnumerator();
			while (t_.p_HasNext()) {
				String t_word = t_.p_NextObject();
				if (m_wordMap.p_Contains(t_word)) {
					if (!m_wordMap.p_Get7(t_word)) {
						m_wordMap.p_Set6(t_word, true);
						m_wordsFound += 1;
					}
				} else {
					m_otherValidWords.p_Set6(t_word, true);
				}
			}
			c_EnStackEnumerator12 t_2=m_gameInPlayData.p_GetHintsPlayed().p_ObjectEnumerator();
			while (t_2.p_HasNext()) {
				String t_hint = t_2.p_NextObject();
				// Each hint is saved as "word,index"; entries without exactly two parts are
				// skipped, and a non-numeric index makes Integer.parseInt throw.
				String[] t_parts = bb_std_lang.split(t_hint,",");
				if (bb_std_lang.length(t_parts) == 2) {
					m_StartingHintWord.p_Push(t_parts[0]);
					m_StartingHintIndex.p_Push11(Integer.parseInt(t_parts[1].trim()));
				}
			}
			m_playTime = m_gameInPlayData.p_PlayTime();
			m_hintsUsed = m_gameInPlayData.p_HintsUsed();
			m_hintTime = m_gameInPlayData.p_HintTime();
			m_unrankedWords = m_gameInPlayData.p_UnrankedWords();
			if (m_DailyPuzzle) {
				m_bountyWord = m_gameInPlayData.p_GetBountyWord(0);
			}
			// Called before the constructor starts the clock, so m_startTime is still 0 and
			// finishing here adds no elapsed time to the restored play time.
			p_Finished2(m_wordsFound >= m_wordsToFind);
		}
		return 0;
	}

	public final int p_SetupGameModes() {
		if (m_gameMode == 1) {
		} else {
			if (m_gameMode == 2) {
				// Mode 2 runs 30 seconds with the first hint after 15; mode 3 runs 60 seconds with
				// the first hint after 18.
				m_multiplayerTimer = 30.0f;
				m_maxMultiplayerTimer = 30.0f;
				m_multiplayerHintTimer = 15.0f;
			} else {
				if (m_gameMode == 3) {
					m_multiplayerTimer = 60.0f;
					m_maxMultiplayerTimer = 60.0f;
					m_multiplayerHintTimer = 18.0f;
				} else {
					if (m_gameMode == 4) {
						m_multiplayerTimer = 30.0f;
						m_maxMultiplayerTimer = 30.0f;
						m_multiplayerHintTimer = 15.0f;
						// only the longest words count in this mode
						int t_biggest = 0;
						int t_c = m_level.m_Words.p_Length();
						for (int t_i = 0; t_i < t_c; t_i = t_i + 1) {
							int t_len = m_level.m_Words.p_Get8(t_i).length();
							if (t_len > t_biggest) {
								t_biggest = t_len;
							}
						}
						for (int t_i2 = 0; t_i2 < t_c; t_i2 = t_i2 + 1) {
							String t_word = m_level.m_Words.p_Get8(t_i2);
							if (t_word.length() == t_biggest) {
								m_multiplayerWords.p_Set6(t_word, true);
							}
						}
					}
				}
			}
		}
		return 0;
	}

	public final int p_Shuffles() {
		return m_shuffles;
	}

	public final boolean p_TestMode() {
		return m_testMode;
	}

	public final int p_TrackBeeWord2(String t_word) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackBeeWord(t_word, m_level);
		}
		return 0;
	}

	public final int p_TrackBountyPosition2(String t_word, int t_index) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackBountyPosition(t_word, t_index, m_level);
		}
		return 0;
	}

	public final int p_TrackHintPlayed2(String t_letter, int t_position) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackHintPlayed(t_letter, t_position, m_level);
		}
		return 0;
	}

	public final int p_TrackHintTime2(int t_val) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackHintTime(t_val, m_level);
		}
		return 0;
	}

	public final int p_TrackHintsUsed2(int t_val) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackHintsUsed(t_val, m_level);
		}
		return 0;
	}

	public final int p_TrackPlayTime2(int t_val) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackPlayTime(t_val, m_level);
		}
		return 0;
	}

	public final int p_TrackUnrankedWords2(int t_val) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackUnrankedWords(t_val, m_level);
		}
		return 0;
	}

	public final int p_TrackWordPlayed2(String t_word) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_TrackWordPlayed(t_word, m_level);
		}
		return 0;
	}

	public final int p_UnTrackBountyPosition2(String t_word, int t_index) {
		if (m_gameInPlayData != null) {
			m_gameInPlayData.p_UnTrackBountyPosition(t_word, t_index, m_level);
		}
		return 0;
	}

	public final int p_UnrankedWords() {
		return m_unrankedWords;
	}

	public final int p_UpdateGameModes(float t_delta) {
		if (p_Finished()) {
			return 0;
		}
		if (m_gameMode == 1) {
		} else {
			if (m_gameMode == 2 || m_gameMode == 3 || m_gameMode == 4) {
				// When the countdown reaches 0 it is pinned to 0 and the game finishes, which also
				// stops later calls through the p_Finished check.
				if (m_multiplayerTimer > 0.0f) {
					m_multiplayerTimer -= t_delta;
					if (m_multiplayerTimer <= 0.0f) {
						m_multiplayerTimer = 0.0f;
						p_Finished2(true);
						return 0;
					}
				}
				// Hints stop in the last 3 seconds; after the first, a hint fires every 5 seconds,
				// or every 7 in mode 3.
				if (m_multiplayerTimer > 3.0f) {
					m_multiplayerHintTimer -= t_delta;
					if (m_multiplayerHintTimer <= 0.0f) {
						c_EventManager.m_CallEvent(10023,null,null,null);
						m_multiplayerHintTimer = 5.0f;
						if (m_gameMode == 3) {
							m_multiplayerHintTimer = 7.0f;
						}
					}
				}
			}
		}
		return 0;
	}

	public final int p_UpdateGameModes2(String t_word) {
		if (m_gameMode == 1) {
		} else {
			// Modes 2 and 3 count every new target word; mode 4 counts only the longest words and
			// finishes once all are found.
			if (m_gameMode == 2 || m_gameMode == 3) {
				m_multiplayerWordCount += 1;
			} else {
				if (m_gameMode == 4) {
					if (m_multiplayerWords.p_Contains(t_word)) {
						m_multiplayerWordCount += 1;
						m_multiplayerWords.p_Remove3(t_word);
						if (m_multiplayerWords.p_IsEmpty()) {
							p_Finished2(true);
						}
					}
				}
			}
		}
		return 0;
	}

	public final int p_UpdatePlayTime() {
		if (m_startTime != 0) {
			// Integer division keeps whole seconds, and the start time is reset below on every
			// call, so the leftover fraction is dropped: 2500 ms elapsed adds 2 seconds and loses
			// 500 ms.
			int t_count = (bb_app.g_Millisecs() - m_startTime) / 1000;
			if (t_count > 0) {
				m_playTime += t_count;
				if (m_playTime > 600) {
					m_playTime = 600;
				}
			}
		}
		// Resetting the start time even when nothing was added means each second is counted once;
		// the total is then saved.
		m_startTime = bb_app.g_Millisecs();
		p_TrackPlayTime2(m_playTime);
		return 0;
	}

	/**
	 * Reads the lengths marked in the constructor, one for each length found among the level's
	 * words.
	 */
	public final boolean p_ValidWordLength(int t_len) {
		return m_validWordLengths.p_Get8(t_len);
	}

	public final boolean p_WasBonusWordPlayed(String t_word) {
		if (m_gameInPlayData != null) {
			return m_gameInPlayData.p_WasBonusWordPlayed(t_word);
		}
		return false;
	}

	public final boolean p_WordPlayed(String t_word) {
		return m_wordMap.p_Get7(t_word);
	}

	public final int p_WordsFound() {
		return m_wordsFound;
	}

	public final c_NodeGameWords p_WordsNode() {
		return m_wordsNode;
	}

	public final int p_WordsNode2(c_NodeGameWords t_node) {
		m_wordsNode = t_node;
		return 0;
	}
}
