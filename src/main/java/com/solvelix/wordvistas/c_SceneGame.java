/*
 * Runs one word-puzzle round: it builds the screen layout, creates the round's game state from a
 * level, and reacts to button presses, keyboard keys and watched events. A played word arrives
 * through event 10009, which sets sounds, counters, warnings and a pending "word found" that is
 * sent on later, either by a short timer or when the next word starts. Each frame, p_OnUpdate2
 * counts down the timers, keeps time spent paused or behind tutorials out of play time, and starts
 * the game on the first frame after the scene stops transitioning. That first frame also picks
 * tutorials and popups, and p_SetGameOver, queued by event 10004 or a finished game, records the
 * result and opens the round-end dialog. Hint buttons share a coin or free-count rule: p_TryHint
 * checks affordability, and p_PostHint charges the cost and refreshes the button.
 */
package com.solvelix.wordvistas;

/**
 * Game scene; it also implements the delayed-load interface, and p_Loaded reports ready once every
 * node in the scene graph has loaded.
 */
class c_SceneGame extends c_AppFadeScene implements c_DelayedLoadScene{
	/**
	 * Level being played; set once in the constructor after the null fallback and the
	 * pending-collection swap.
	 */
	c_GameLevel m_level=null;
	/**
	 * Round state built from m_level; most UI decisions (daily, multiplayer, finished) are read
	 * from it rather than stored here.
	 */
	c_Game m_game=null;
	boolean m_multiplayer=false;
	boolean m_testMode=false;
	/**
	 * The hint buttons, hint counts and hint costs hold the last values read from app data;
	 * p_SetupHintButton* re-read them, and the costs of the multi and directed hints are derived
	 * from m_hintCost.
	 */
	c_ButtonNode m_hintButton=null;
	c_ButtonNode m_hintButtonMulti=null;
	c_ButtonNode m_hintButtonDirected=null;
	c_ButtonNode m_hintButtonDirectedClose=null;
	/**
	 * Timer bar under the hint button; the constructor picks node 511 or 510 depending on whether
	 * multi hints are unlocked, and hides the other one.
	 */
	c_SlicedImageNode m_hintTimerNode=null;
	c_LabelNode m_hintTimerLabel=null;
	int m_numHints=0;
	int m_hintCost=0;
	boolean m_hintSale=false;
	int m_numHintsMulti=0;
	int m_hintCostMulti=0;
	int m_numHintsDirected=0;
	int m_hintCostDirected=0;
	/**
	 * Last half-cost timer value shown, in seconds; 0 means the timer bar is hidden. Compared each
	 * frame so the label is only rewritten on change.
	 */
	int m_hintTimer=0;
	/**
	 * Whole seconds last shown on the multiplayer countdown label; updated only when the rounded
	 * timer changes.
	 */
	int m_multiplayerSeconds=0;
	/**
	 * Copy of c_GameLevels.m_Version; when the global version moves on, p_OnUpdate2 re-applies the
	 * set's background and colours.
	 */
	int m_setVersion=0;
	/**
	 * Seconds of idle before the hint button shakes, reset from item 44 and lowered by
	 * p_AutoDecreaseHintShakeTime on each mistake.
	 */
	float m_hintShakeTime=0.0f;
	c_SceneTutorialWord m_wordTutorial=null;
	boolean m_lastWordWasButterfly=false;
	/**
	 * Seconds left in which p_SendWordFound skips a new acknowledgment, so two callouts don't
	 * overlap; set to the callout delay plus 1.0.
	 */
	float m_attaboyTimer=0.0f;
	c_SceneTutorialStuck m_stuckTutorial=null;
	c_SceneTutorialExtraWord m_extraWordTutorial=null;
	c_SceneTutorialSpellingBee m_beeTutorial=null;
	c_SceneTutorialBonusWord m_bonusWordTutorial=null;
	c_SceneTutorialNo3 m_no3Tutorial=null;
	c_SceneTutorialVideoButton m_videoButtonTutorial=null;
	c_SceneTutorialRemoveAds m_removeAdsTutorial=null;
	c_SceneTutorialDailyWord m_dailyWordTutorial=null;
	c_SceneTutorialDailyGame m_dailyGameTutorial=null;
	c_SceneTutorialAlpha m_alphaOrderTutorial=null;
	c_SceneTutorialDailyButterfly m_dailyButterflyTutorial=null;
	c_SceneTutorialHintMulti m_hintMultiTutorial=null;
	c_SceneTutorialHintDirected m_hintDirectedTutorial=null;
	/**
	 * Set by event 10004 or an already-finished game; p_SetGameOver only runs on a frame when the
	 * scene is touchable.
	 */
	boolean m_queueGameOver=false;
	boolean m_gameOver=false;
	boolean m_fromLevelSelect=false;
	c_SceneYesNoDialog m_multiplayerQuitDialog=null;
	/**
	 * Flags for the three top banners (bonus duplicate 700, invalid length 800, swipe 810);
	 * p_CloseWarnings slides out whichever are set.
	 */
	boolean m_showingExtraWordWarning=false;
	boolean m_showing3LetterWarning=false;
	boolean m_showingTapWarning=false;
	/**
	 * Set once by p_OnTransitionOut so the exit animation runs only once and word capsule updates
	 * stop.
	 */
	boolean m_transitionedOut=false;
	/**
	 * Pending word waiting to be delivered by p_SendWordFound; empty means nothing is pending.
	 */
	String m_wordFound="";
	boolean m_extraWordFound=false;
	boolean m_duplicateExtraWordFound=false;
	/**
	 * Countdown until the pending word is sent; 0.3 seconds after a valid or extra word.
	 */
	float m_wordFoundTimer=0.0f;
	/**
	 * Length of the running enter or exit animation, counted down in p_OnUpdate2; the transition
	 * is complete once it reaches 0 or below.
	 */
	float m_transitionTimer=0.0f;
	/**
	 * Set when the scene is leaving through back or the transition out; later back presses and
	 * most per-frame work stop.
	 */
	boolean m_done=false;
	boolean m_winCheat=false;
	/**
	 * False until the first frame after the enter transition; that frame resets start time, fires
	 * analytics and picks tutorials.
	 */
	boolean m_gameStarted=false;
	/**
	 * Millisecond timestamp when play was last blocked by a tutorial or a non-touchable scene; 0
	 * means not currently blocked.
	 */
	int m_notPlayingTime=0;
	boolean m_setColorUpdateMode=false;
	public c_SceneGame(){
	}
	/**
	 * Order matters here: invalid words are removed before c_Game is built, panels are laid out
	 * and generated before any p_GetM* lookup, and hint buttons are fetched before the p_Setup*
	 * calls that need them. With t_hidden the scene stays invisible and p_StartUp is not called.
	 */
	public final c_SceneGame m_SceneGame_new(c_GameLevel t_level,boolean t_testMode,boolean t_hidden,boolean t_multiplayer,boolean t_fromLevelSelect){
		super.m_AppFadeScene_new("game");
		this.m_fromLevelSelect=t_fromLevelSelect;
		// Banner ads are switched on once the player's unlocked puzzle count passes the value of
		// item 74.
		if(!c_AppAds.m_GetAllowBannerAds() && c_AppData.m_Player2().p_GetPuzzleUnlocked()>c_AppData.m_GetItem(74)){
			c_AppAds.m_SetAllowBannerAds(true);
		}
		// A null level falls back to the last level from c_GameLevels.
		if(t_level==null){
			t_level=c_GameLevels.m_GetLastLevel();
		}
		// Only normal (non-test, non-multiplayer) rounds may have the level replaced by a pending
		// level collection, and only when it is not the game already in play.
		if(!t_testMode && !t_level.m_Set.m_Group.m_Multiplayer){
			if(t_level.m_Set.m_Group.m_Daily){
				c_AppData.m_Player2().m_DailyGameInPlay.p_Level();
			}else if(t_level!=c_AppData.m_Player2().m_GameInPlay.p_Level()){
				t_level=c_AppData.m_ApplyPendingLevelCollection(t_level);
			}
		}
		// Must run before the c_Game is created so the game sees the trimmed word list and the
		// restored random seed.
		m_RemoveInvalidWords(t_level);
		c_IconBar.m_ClearExtraWords();
		this.m_level=t_level;
		this.m_game=(new c_Game()).m_Game_new(t_level,t_testMode,t_multiplayer);
		this.m_multiplayer=m_game.p_Multiplayer();
		this.m_testMode=t_testMode;
		c_IconBar.m_GetDailyPointsIcon().p_CustomizeColors(m_game);
		// Adds bit 1024 to the icon bar's game-scene mask once p_GetSetUnlocked is non-zero;
		// p_OnTransitionIn shows the bar with this mask.
		if(c_AppData.m_Player2().p_GetSetUnlocked()!=0){
			c_IconBar.m_GAME_SCENE|=1024;
		}
		// The levels icon is offered only in ordinary single-player rounds.
		c_IconBar.m_GetLevelsIcon().p_Available2(!m_testMode && !m_game.m_DailyPuzzle && !m_multiplayer);
		p_SetupPanels();
		p_AutoGenScene();
		p_OnResize();
		if(m_game.m_DailyPuzzle){
			c_SoundManager.m_PreloadSound("daily_star_fill",0,false);
			c_SoundManager.m_PreloadSound("daily_butterfly_played",0,false);
		}
		m_hintButton=p_GetMButton(500,true);
		m_hintButtonMulti=p_GetMButton(502,true);
		m_hintButtonDirected=p_GetMButton(504,true);
		m_hintButtonDirectedClose=p_GetMButton(505,true);
		// Of the two timer bars (510 on the plain hint button, 511 on the multi-hint button), only
		// one is used; the other is hidden.
		if(c_AppData.m_GetUnlockedHintsMulti()){
			m_hintTimerNode=p_GetMSlicedImage(511,true);
			m_hintTimerLabel=p_GetMLabel(511,true);
			p_GetMSlicedImage(510,true).p_Visible(false);
		}else{
			m_hintTimerNode=p_GetMSlicedImage(510,true);
			m_hintTimerLabel=p_GetMLabel(510,true);
			p_GetMSlicedImage(511,true).p_Visible(false);
		}
		p_SetupHintButton();
		p_SetupHintButtonMulti();
		p_SetupHintButtonDirected();
		p_UpdateHintTimer();
		// Registers every event id handled in p_OnEvent; an id not watched here never reaches it,
		// so adding a case there needs a matching watch.
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10028);
		p_EventWatcher().p_WatchEvent(10004);
		p_EventWatcher().p_WatchEvent(10006);
		p_EventWatcher().p_WatchEvent(10009);
		p_EventWatcher().p_WatchEvent(10016);
		p_EventWatcher().p_WatchEvent(10005);
		p_EventWatcher().p_WatchEvent(10023);
		p_EventWatcher().p_WatchEvent(10024);
		p_EventWatcher().p_WatchEvent(10025);
		p_EventWatcher().p_WatchEvent(10026);
		p_EventWatcher().p_WatchEvent(10036);
		p_EventWatcher().p_WatchEvent(10073);
		// Event 10030 drives the missed-bounty tutorial and is only watched for daily puzzles.
		if(m_game.m_DailyPuzzle){
			p_EventWatcher().p_WatchEvent(10030);
		}
		c_GameLevelSet t_levelSet=m_game.p_Level().m_Set;
		// Ordinary levels use the set's background when one is named; daily and multiplayer rounds
		// always use the daily background.
		if(!m_game.m_DailyPuzzle && !t_multiplayer){
			if(t_level.m_Set.m_BgImage.length()!=0){
				p_GetMImage(1,true).p_ImageName2(t_level.m_Set.m_BgImage);
			}
		}else{
			p_GetMImage(1,true).p_ImageName2(c_AppData.m_GetDailyBackground());
		}
		if(m_game.m_DailyPuzzle){
			// Bounty flags depend on the configured bounty type and appearance
			int t_bountyFlags=304;
			int t_bountyType=c_AppData.m_GetItem(76);
			// Type 3 draws a type from a seed made of the set and level ids, e.g. set 2, level 0
			// gives 2*42 + 1*666 = 750, so the same ids give the same seed. The global seed is
			// saved and restored so other random draws are unaffected.
			if(t_bountyType==3){
				int t_oldSeed=bb_random.g_Seed;
				bb_random.g_Seed=t_level.m_Set.m_Id*42+(t_level.m_Id+1)*666;
				t_bountyType=(int)(bb_random.g_Rnd3(3.0f));
				bb_random.g_Seed=t_oldSeed;
			}
			// Type 0, and any value outside 0 to 2, keeps 304.
			if(t_bountyType==0){
			}else if(t_bountyType==1){
				t_bountyFlags=306;
			}else if(t_bountyType==2){
				t_bountyFlags=308;
			}
			int t_bountyAppearance=c_AppData.m_GetItem(79);
			if(t_bountyAppearance==0){
			}else if(t_bountyAppearance==1){
				t_bountyFlags^=32;
			}else if(t_bountyAppearance==2){
				t_bountyFlags^=16;
			}else if(t_bountyAppearance==3){
				t_bountyFlags^=16;
				t_bountyFlags^=32;
			}
			if(m_game.m_DailyPuzzle && c_AppData.m_NeedTutorial(512)!=0){
				t_bountyFlags^=128;
			}
			p_GetMGameWords(200,true).p_BountyFlags(t_bountyFlags);
		}
		p_GetMGameWords(200,true).p_Game(m_game);
		p_GetMGameBoard(300,true).p_Game(m_game);
		// The words node gets the word label so it can show played words there; the label
		// auto-sizes to its text.
		p_GetMGameWords(200,true).p_SetWordPlayedLabel(p_GetMLabel(600,true));
		p_GetMLabel(600,true).p_AutoWidth2(true);
		// The three warning banners (700, 800, 810) are raised to global z 11 and coloured from
		// the set's callout colours.
		p_GetMRectangle(700,true).p_GlobalZ(11);
		p_GetMRectangle(700,true).p_Color2(m_game.p_Level().m_Set.m_CalloutBgColor);
		p_GetMLabel(700,true).p_Color2(m_game.p_Level().m_Set.m_CalloutTextColor);
		p_GetMRectangle(800,true).p_GlobalZ(11);
		p_GetMRectangle(800,true).p_Color2(m_game.p_Level().m_Set.m_CalloutBgColor);
		p_GetMLabel(800,true).p_Color2(m_game.p_Level().m_Set.m_CalloutTextColor);
		p_GetMRectangle(810,true).p_GlobalZ(11);
		p_GetMRectangle(810,true).p_Color2(m_game.p_Level().m_Set.m_CalloutBgColor);
		p_GetMLabel(810,true).p_Color2(m_game.p_Level().m_Set.m_CalloutTextColor);
		// If three-letter words are not valid in this game, the "no 3" image in the length warning
		// is made visible.
		if(!m_game.p_ValidWordLength(3)){
			p_GetMImage(801,true).p_Visible(true);
		}
		p_GetMLabel(600,true).p_Color2(t_level.m_Set.m_WordLetterColor);
		p_GetMSlicedImage(600,true).p_Color2(t_level.m_Set.m_WordBgColor);
		// Multiplayer starts with the countdown label already showing the whole seconds of the
		// timer.
		if(t_multiplayer){
			m_multiplayerSeconds=(int)(m_game.p_MultiplayerTimer());
			p_UpdateMultiplayerTimerUI();
		}
		if(m_game.p_CanShowBees()){
			c_SoundManager.m_PreloadSound("bee_in",0,false);
			c_SoundManager.m_PreloadSound("bee_out",0,false);
			c_SoundManager.m_PreloadSound("bee_drop",0,false);
		}
		// The scene is registered with the engine before the version is captured and app modules
		// are told the game started.
		c_EngineApp.m_AddScene(this);
		m_setVersion=c_GameLevels.m_Version;
		// The second argument tells modules whether this is the player's current level; the third
		// whether the game continues a saved one.
		c_EnAppModule.m_HandleAppModulesGameStarted(t_level.m_GameId,t_level==c_AppData.m_Player2().p_GetCurrentLevel(),m_game.m_ContinuedGame);
		m_hintShakeTime=(float)c_AppData.m_GetItem(44);
		if(t_hidden){
			p_SceneNode().p_Visible(false);
		}else{
			p_StartUp();
		}
		return this;
	}
	public final c_SceneGame m_SceneGame_new2(){
		super.m_AppFadeScene_new2();
		return this;
	}
	/**
	 * When the level has removed words, the first call stores the current global seed on the level
	 * and later calls restore it, so the level always plays with the same seed. Always returns 0.
	 */
	public static int m_RemoveInvalidWords(c_GameLevel t_level){
		if(!t_level.m_checkedForInvalidWords){
			t_level.p_RemoveInvalidWords();
		}
		if(t_level.m_checkedForInvalidWords && t_level.m_removedWord){
			if(t_level.p_GetLevelSeed()==0){
				t_level.p_SetLevelSeed(bb_random.g_Seed);
			}else{
				bb_random.g_Seed=t_level.p_GetLevelSeed();
			}
		}
		return 0;
	}
	public final c_GameLevel p_Level(){
		return m_level;
	}
	/**
	 * m_transitionTimer is counted down in p_OnUpdate2, so this reports true once the exit
	 * animation time has passed.
	 */
	public final boolean p_IsTransitionOutCompleted(){
		if(m_transitionTimer<=0.0f){
			return true;
		}
		return false;
	}
	public final c_Game p_Game2(){
		return m_game;
	}
	/**
	 * Each mistake or shuffle cuts 5 seconds from the shake threshold, but never below the current
	 * idle time plus 10. E.g. idle 4: threshold 30 becomes 25, and threshold 16 becomes 11, then
	 * is raised to 14. Below 14 nothing changes.
	 */
	public final int p_AutoDecreaseHintShakeTime(){
		if(m_hintShakeTime>=m_hintShakeTimer+10.0f){
			m_hintShakeTime-=5.0f;
			if(m_hintShakeTime<m_hintShakeTimer+10.0f){
				m_hintShakeTime=m_hintShakeTimer+10.0f;
			}
		}
		return 0;
	}
	/**
	 * Delivers the pending word once: extra words go to the icon bar (skipped in multiplayer or
	 * while bees animate), and other words are revealed in the word list and may get an
	 * acknowledgment callout if none showed recently. Both cases tell the icon bar and clear the
	 * pending state. Called by the timer, when a new word starts, and on transition out.
	 */
	public final int p_SendWordFound(){
		if(m_wordFound.length()==0){
			return 0;
		}
		if(m_extraWordFound){
			if(!m_multiplayer && m_game.p_WordsNode()!=null && !m_game.p_WordsNode().p_AnimatingBees()){
				c_IconBar.m_ExtraWordAdded(p_GetMLabel(600,true),m_wordFound,m_duplicateExtraWordFound);
			}
		}else{
			p_GetMGameWords(200,true).p_WordFound(m_wordFound);
			if(m_attaboyTimer<=0.0f){
				p_AcknowledgmentOpportunity(m_wordFound,0,null,false);
			}
		}
		c_IconBar.m_WordAdded(m_wordFound);
		m_wordFound="";
		m_wordFoundTimer=0.0f;
		return 0;
	}
	/**
	 * Also refreshes the word capsule first, which sends any older pending word before this one
	 * replaces it.
	 */
	public final int p_WordFound2(String t_word,boolean t_extraWord,float t_timer,boolean t_duplicateExtraWord){
		p_UpdateWordInPlay(t_word);
		m_wordFound=t_word;
		m_extraWordFound=t_extraWord;
		m_duplicateExtraWordFound=t_duplicateExtraWord;
		m_wordFoundTimer=t_timer;
		return 0;
	}
	String m_wordInPlayDisplay="";
	/**
	 * True only when the capsule has text and its node (600) is still visible; a fading capsule
	 * keeps its text until it is hidden.
	 */
	public final boolean p_IsWordInPlay(){
		return m_wordInPlayDisplay.length()!=0 && p_GetMSlicedImage(600,true).p_Visible2();
	}
	boolean m_isFreeGiftActive=false;
	/**
	 * Keeps the word capsule (node 600) in step with the letters being swiped; called every frame
	 * with the board's current word. It does nothing after transition out or game over.
	 */
	public final int p_UpdateWordInPlay(String t_word){
		if(m_transitionedOut){
			return 0;
		}
		if(m_gameOver){
			return 0;
		}
		// The tap-warning flag clears itself once its banner has finished sliding away and is
		// hidden.
		if(m_showingTapWarning){
			c_BaseNode t_tapWarning=p_GetMRectangle(810,true);
			if(!t_tapWarning.p_Visible2() && !t_tapWarning.p_HasActions(0,true)){
				m_showingTapWarning=false;
			}
		}
		if(t_word.compareTo(m_wordInPlayDisplay)!=0){
			c_SlicedImageNode t_wordBg=p_GetMSlicedImage(600,true);
			// For an empty word the capsule fades only when visible and idle; the stored text is
			// updated at that moment, so a busy capsule is retried next frame.
			if(t_word.compareTo("")==0){
				if(t_wordBg.p_Visible2() && !t_wordBg.p_HasActions(0,true)){
					m_wordInPlayDisplay=t_word;
					t_wordBg.p_FadeOut(0.25f,false,false,0);
				}
			}else{
				// A new word closes the single-player warnings, except while the swipe warning is
				// showing.
				if(!m_showingTapWarning && !m_multiplayer){
					p_CloseWarnings();
				}
				m_wordInPlayDisplay=t_word;
				// A word in progress flushes any pending found word before the capsule shows the
				// new letters.
				p_SendWordFound();
				c_LabelNode t_wordLabel=p_GetMLabel(600,true);
				t_wordLabel.p_Color2(m_level.m_Set.m_WordLetterColor);
				t_wordLabel.p_Text2(t_word);
				t_wordLabel.p_Visible(true);
				t_wordLabel.p_SetAnchor(0.5f,0.5f);
				t_wordLabel.p_SetScale(1.0f,1.0f);
				bb_enif.g_EnIf3(t_word.compareTo("")!=0,0.0f,t_wordLabel.p_Width());
				// Capsule width is the text width plus 60% of the panel width, never below the
				// panel width. With a 72-wide panel: text 100 gives 143.2, text 20 gives 63.2,
				// which is raised to 72.
				float t_bgWidth=t_wordLabel.p_Width()+t_wordBg.p_ManagedPanel2().p_Width()*0.6f;
				if(t_bgWidth<t_wordBg.p_ManagedPanel2().p_Width()){
					t_bgWidth=t_wordBg.p_ManagedPanel2().p_Width();
				}
				t_wordBg.p_Width2(t_bgWidth);
				t_wordBg.p_Visible(true);
				t_wordBg.p_Opacity2(1.0f);
				// The label is placed slightly left of centre and below centre of the capsule
				// (0.48, 0.59).
				t_wordLabel.p_SetPosition(t_wordBg.p_Width()*0.48f,t_wordBg.p_Height()*0.59f);
			}
		}
		return 0;
	}
	/**
	 * Called by most actions other than a letter tap, so only consecutive taps count toward the
	 * swipe warning.
	 */
	public final int p_ResetLetterTap(){
		p_CloseWarnings();
		m_tapCount=0;
		return 0;
	}
	int m_misWordCount=0;
	public final int p_MisWordIncrement(){
		m_misWordCount+=1;
		p_AutoDecreaseHintShakeTime();
		return 0;
	}
	/**
	 * Restarts the idle clock and restores the shake threshold from item 44; called on a valid
	 * word, an extra word, any hint and after each shake.
	 */
	public final int p_MisWordReset(){
		m_hintShakeTimer=0.0f;
		m_misWordCount=0;
		m_hintShakeTime=(float)c_AppData.m_GetItem(44);
		return 0;
	}
	/**
	 * Seconds to wait while the last word is in play before the words node shows its outline;
	 * counts down once and stays at 0.
	 */
	float m_lastWordOutlineTimer=3.0f;
	/**
	 * Popups are allowed only after the game starts, with no word being swiped, no tutorial, the
	 * scene touchable and no module popup showing.
	 */
	public final boolean p_OnIsPopupOkay(){
		if(m_gameStarted && !p_IsWordInPlay() && !p_IsShowingTutorial() && p_GetTouchable() && !c_EnAppModule.m_HandleAppModulesIsShowingPopup()){
			return true;
		}
		return false;
	}
	public final boolean p_Loaded(){
		return p_SceneNode().p_AllLoaded();
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		return 0;
	}
	public final int p_OnTransitionStart(){
		// Word list hidden during the transition; p_OnTransitionIn makes it visible again and
		// plays its enter animation.
		p_GetMGameWords(200,true).p_Visible(false);
		return 0;
	}
	public final int p_OnTransitionIn(){
		p_SceneNode().p_Visible(true);
		c_IconBar.m_CleanUp();
		c_IconBar.m_SetupExtraWords(m_game);
		c_IconBar.m_SetupDictionary(m_game);
		// Icon bar mask: 38 in multiplayer, otherwise the game-scene mask, plus 512 for daily
		// puzzles.
		int t_sceneBits=bb_enif.g_EnIf2(m_multiplayer,38,c_IconBar.m_GAME_SCENE);
		if(m_game!=null){
			// Event 10066 is raised when this game cannot show bees.
			if(!m_game.p_CanShowBees()){
				c_EventManager.m_CallEvent(10066,null,null,null);
			}
		}
		// Level headers 20 and 21 fade in only outside daily puzzles.
		if(m_game.m_DailyPuzzle){
			t_sceneBits+=512;
		}else{
			p_GetMNode(20,true).p_FadeIn(0.25f,false);
			p_GetMNode(21,true).p_FadeIn(0.25f,false);
		}
		c_IconBar.m_Show(t_sceneBits,false);
		c_IconBar.m_GetVideoIcon().p_Show2(false);
		c_EnAppModule.m_HandleAppModulesShowIcons("game");
		c_SoundManager.m_PlaySound2("game_start",0,1.0f,0,false,false);
		c_AppMain.m_SetMusic(m_game.m_DailyPuzzle?"music_daily_puzzle":c_AppMain.m_GetNextGameMusicName());
		c_AppMain.m_PlayMusic();
		p_GetMImage(1,true).p_FadeIn(0.25f,false);
		p_GetMRectangle(1100,true).p_FadeIn(0.25f,false);
		p_GetMGameBoard(300,true).p_Bloop(0.6f,256);
		p_GetMGameBoard(300,true).p_Opacity2(0.0f);
		p_GetMGameBoard(300,true).p_FadeIn(0.25f,false);
		p_GetMGameWords(200,true).p_Visible(true);
		m_transitionTimer=p_GetMGameWords(200,true).p_EnterAnimation(0.0f);
		p_GetMButton(400,true).p_EnterLeft(0.25f,0);
		// Hint buttons enter only in single-player; the multi and directed ones also need their
		// unlock.
		if(!m_multiplayer){
			p_GetMButton(500,true).p_EnterRight(0.25f,0);
			if(c_AppData.m_GetUnlockedHintsMulti()){
				p_GetMButton(502,true).p_EnterRight(0.25f,0);
			}
			if(c_AppData.m_GetUnlockedHintsDirected()){
				p_GetMButton(504,true).p_EnterLeft(0.25f,0);
			}
		}
		// The transition is held for at least 0.6 seconds even if the word animation is shorter.
		if(m_transitionTimer<0.6f){
			m_transitionTimer=0.6f;
		}
		return 0;
	}
	/**
	 * Runs once: it flushes the pending word, cancels touches and starts every exit animation. A
	 * finished game that was not quit delays the board exit by 1.5 seconds so the word list can
	 * play first. An unfinished game cuts the timer to 40% and any exit is held at least 0.3
	 * seconds; e.g. timer 2.0 unfinished becomes 0.8.
	 */
	public final int p_OnTransitionOut(){
		if(!m_transitionedOut){
			p_SendWordFound();
			float t_wordMatrixOffset=bb_enif.g_EnIf3(m_game.p_Finished() && !m_game.p_MultiplayerQuit(),1.5f,0.0f);
			// Scene order is shifted back by 1000 as it starts to leave.
			p_ShiftSceneZOrder(-1000);
			p_GetMImage(1,true).p_FadeIn(0.15f,false);
			p_GetMRectangle(1100,true).p_FadeIn(0.15f,false);
			// After game over the level headers are hidden at once rather than faded.
			if(m_gameOver){
				p_GetMNode(20,true).p_Visible(false);
				p_GetMNode(21,true).p_Visible(false);
			}else{
				p_GetMNode(20,true).p_FadeOut(0.25f,false,false,0);
				p_GetMNode(21,true).p_FadeOut(0.25f,false,false,0);
			}
			p_GetMSlicedImage(600,true).p_RemoveAllActions();
			p_GetMSlicedImage(600,true).p_FadeOut(0.25f,false,false,0).p_Delayed(0.3f);
			m_wordFoundTimer=0.0f;
			p_GetMGameBoard(300,true).p_TouchCancel();
			p_GetMGameBoard(300,true).p_FadeOut(0.25f,false,false,0).p_Delayed(0.1f+t_wordMatrixOffset);
			m_transitionTimer=p_GetMGameWords(200,true).p_ExitAnimation(t_wordMatrixOffset);
			p_GetMGameBoard(300,true).p_ShrinkOut(m_transitionTimer-t_wordMatrixOffset,0).p_Delayed(t_wordMatrixOffset);
			p_GetMGameBoard(300,true).p_FadeOut(m_transitionTimer-t_wordMatrixOffset,false,false,0).p_Delayed(t_wordMatrixOffset);
			p_GetMButton(400,true).p_ExitLeft(0.25f,0);
			p_GetMButton(500,true).p_ExitRight(0.25f,0);
			p_GetMButton(502,true).p_ExitRight(0.25f,0);
			p_GetMButton(504,true).p_ExitLeft(0.25f,0);
			if(!m_game.p_Finished()){
				m_transitionTimer*=0.4f;
			}
			if(m_transitionTimer<0.3f){
				m_transitionTimer=0.3f;
			}
			m_transitionedOut=true;
			m_done=true;
		}
		return 0;
	}
	/**
	 * Same check as p_IsTransitionOutCompleted; both use the one shared m_transitionTimer.
	 */
	public final boolean p_IsTransitionInCompleted(){
		if(m_transitionTimer<=0.0f){
			return true;
		}
		return false;
	}
	/**
	 * Finishes a hint attempt: it plays a sound by hint type (4, 3, or any other), and if the hint
	 * worked outside test mode, uses a free hint of that type when one is left; otherwise it takes
	 * the cost from item 0 unless m_state is 1. The event then carries the game id, the sale flag
	 * and the cost actually paid (0 when free). m_state is always reset to 0.
	 */
	public final int p_PostHint(int t_hintType,boolean t_hintUsed,int t_cost,int t_eventId){
		if(t_hintUsed){
			if(t_hintType==4){
				c_SoundManager.m_PlaySound2("hint_arrow_hit",0,1.0f,0,false,false);
			}else if(t_hintType==3){
				c_SoundManager.m_PlaySound2("hint_rocket_launch",0,1.0f,0,false,false);
			}else{
				c_SoundManager.m_PlaySound2("hint_thunder",0,1.0f,0,false,false);
			}
			if(!m_testMode){
				m_game.p_IncrementHintsUsed();
				// Only types 1, 3 and 4 have free counters; using one sets the cost to 0 and
				// rebuilds that button so the badge shows the new count.
				if(t_hintType==1 && m_numHints>0){
					m_numHints-=1;
					c_AppData.m_SetNumHints(m_numHints);
					t_cost=0;
					p_SetupHintButton();
				}else if(t_hintType==3 && m_numHintsMulti>0){
					m_numHintsMulti-=1;
					c_AppData.m_SetNumHintsMulti(m_numHintsMulti);
					t_cost=0;
					p_SetupHintButtonMulti();
				}else if(t_hintType==4 && m_numHintsDirected>0){
					m_numHintsDirected-=1;
					c_AppData.m_SetNumHintsDirected(m_numHintsDirected);
					t_cost=0;
					p_SetupHintButtonDirected();
				}else if(m_state!=1){
					c_AppData.m_AdjustItem(0,-t_cost);
				}
				if(t_eventId!=-1){
					c_EventManager.m_CallEvent(t_eventId,c_EventData.m_Create4(m_game.p_Id()),c_EventData.m_Create(m_hintSale),c_EventData.m_Create2(t_cost));
				}
			}
		}else{
			c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		}
		m_state=0;
		return 0;
	}
	/**
	 * Refreshes the plain hint button from app data: with free hints left it shows the large image
	 * and a count badge; otherwise it shows the coin cost. Returns early until the button has been
	 * looked up in the constructor.
	 */
	public final int p_SetupHintButton(){
		if(m_hintButton==null){
			return 0;
		}
		m_numHints=c_AppData.m_GetNumHints();
		m_hintCost=c_AppData.m_GetHintCost();
		m_hintSale=c_AppData.m_GetHalfCostHintSale();
		c_SlicedImageNode t_badge=m_hintButton.p_GetMSlicedImage(501,true);
		c_LabelNode t_label=m_hintButton.p_GetMLabel(501,true);
		t_label.p_Text2(String.valueOf(m_numHints));
		if(m_numHints>0){
			m_hintButton.p_ImageName2("button_hint_lg");
			m_hintButton.p_GetMLabel(500,true).p_Text2("");
			t_badge.p_Visible(true);
			// Badge grows once the text is wider than half the label. E.g. label 34, text 25: 25 >
			// 17, so the width is 34 + 8 = 42; text 10 keeps 34.
			float t_badgeWidth=t_label.p_TextWidth()>t_label.p_Width()*0.5f?t_label.p_Width()+(t_label.p_TextWidth()-t_label.p_Width()*0.5f):t_label.p_Width();
			t_badge.p_Width2(t_badgeWidth);
			t_label.p_X2(t_badge.p_Width()/2.0f);
		}else{
			t_label.p_Text2("");
			// The cost label is the number followed by U+221E as written; the image switches to
			// the smaller no-badge version.
			m_hintButton.p_GetMLabel(500,true).p_Text2(String.valueOf(m_hintCost)+"\u221e");
			m_hintButton.p_ImageName2("button_hint");
			t_badge.p_Visible(false);
		}
		m_hintButton.p_UseTouchRadius(true);
		m_hintButton.p_TouchBorderPercent(-0.1f);
		return 0;
	}
	public final int p_SetupHintButtonMulti(){
		if(m_hintButtonMulti==null){
			return 0;
		}
		m_numHintsMulti=c_AppData.m_GetNumHintsMulti();
		// Multi hints cost three times the current plain hint cost, e.g. 100 gives 300, so
		// p_SetupHintButton must have read m_hintCost first.
		m_hintCostMulti=m_hintCost*3;
		c_SlicedImageNode t_badge=m_hintButtonMulti.p_GetMSlicedImage(503,true);
		c_LabelNode t_label=m_hintButtonMulti.p_GetMLabel(503,true);
		t_label.p_Text2(String.valueOf(m_numHintsMulti));
		if(m_numHintsMulti>0){
			m_hintButtonMulti.p_ImageName2("button_multihint_lg");
			t_badge.p_Visible(true);
			m_hintButtonMulti.p_GetMLabel(502,true).p_Text2("");
			float t_badgeWidth2=t_label.p_TextWidth()>t_label.p_Width()*0.5f?t_label.p_Width()+(t_label.p_TextWidth()-t_label.p_Width()*0.5f):t_label.p_Width();
			t_badge.p_Width2(t_badgeWidth2);
			t_label.p_X2(t_badge.p_Width()/2.0f);
		}else{
			m_hintButtonMulti.p_ImageName2("button_multihint");
			m_hintButtonMulti.p_GetMLabel(502,true).p_Text2(String.valueOf(m_hintCostMulti)+"\u221e");
			t_label.p_Text2("");
			t_badge.p_Visible(false);
		}
		m_hintButtonMulti.p_UseTouchRadius(true);
		m_hintButtonMulti.p_TouchBorderPercent(-0.2f);
		return 0;
	}
	public final int p_SetupHintButtonDirected(){
		if(m_hintButtonDirected==null){
			return 0;
		}
		// While the directed hint is open, its cancel button (505) is visible and the main button
		// is not refreshed.
		if(m_hintButtonDirectedClose.p_Visible2()){
			return 0;
		}
		m_numHintsDirected=c_AppData.m_GetNumHintsDirected();
		// Directed hints cost twice the plain hint cost, e.g. 100 gives 200.
		m_hintCostDirected=m_hintCost*2;
		c_SlicedImageNode t_badge=m_hintButtonDirected.p_GetMSlicedImage(506,true);
		c_LabelNode t_label=m_hintButtonDirected.p_GetMLabel(506,true);
		t_label.p_Text2(String.valueOf(m_numHintsDirected));
		if(m_numHintsDirected>0){
			m_hintButtonDirected.p_ImageName2("button_dhint_lg");
			t_badge.p_Visible(true);
			m_hintButtonDirected.p_GetMLabel(504,true).p_Text2("");
			float t_badgeWidth2=t_label.p_TextWidth()>t_label.p_Width()*0.5f?t_label.p_Width()+(t_label.p_TextWidth()-t_label.p_Width()*0.5f):t_label.p_Width();
			t_badge.p_Width2(t_badgeWidth2);
			t_label.p_X2(t_badge.p_Width()/2.0f);
		}else{
			m_hintButtonDirected.p_ImageName2("button_dhint");
			m_hintButtonDirected.p_GetMLabel(504,true).p_Text2(String.valueOf(m_hintCostDirected)+"\u221e");
			t_label.p_Text2("");
			t_badge.p_Visible(false);
		}
		m_hintButtonDirected.p_UseTouchRadius(true);
		m_hintButtonDirected.p_TouchBorderPercent(-0.2f);
		return 0;
	}
	/**
	 * Common entry for all hint buttons: it resets the idle timers and tap count, then uses the
	 * hint if the player has enough coins in item 0, has a free hint, or the call is
	 * tutorial-driven (a t_tutorialId other than -1 marks it done and sets m_state 1). Otherwise
	 * it opens a refill or store dialog.
	 */
	public final int p_TryHint(int t_hintType,int t_cost,int t_numHints,c_BaseNode t_node,int t_eventId,int t_tutorialId){
		p_ClearInactiveTimer();
		p_ResetLetterTap();
		p_MisWordReset();
		boolean t_noTap=false;
		if(t_tutorialId!=-1){
			m_state=1;
			c_AppData.m_SetTutorialDone(t_tutorialId);
			t_noTap=true;
		}
		if(c_AppData.m_GetItem(0)>=t_cost || t_numHints>0 || m_state==1){
			// Directed hints (type 4) open a separate scene only when letters are still available.
			// The button swaps with its cancel button, and the outcome returns through event
			// 10036, which calls p_PostHint.
			if(t_hintType==4){
				c_EnStack97 t_letters=p_GetMGameWords(200,true).p_GetAvailableLetterNodes();
				if(t_letters.p_IsNotEmpty()){
					m_hintButtonDirectedClose.p_Visible(true);
					m_hintButtonDirectedClose.p_Locked2(false);
					m_hintButtonDirected.p_Visible(false);
					m_hintButtonDirected.p_Locked2(true);
					c_SoundManager.m_PlaySound2("hint_arrow_tap",0,1.0f,0,false,false);
					(new c_SceneHintDirected()).m_SceneHintDirected_new(this,t_letters,t_noTap);
				}
			}else{
				// Other types apply at once; p_PostHint charges only if the words node reports the
				// hint was used.
				boolean t_hintUsed=p_GetMGameWords(200,true).p_Hint(t_hintType,t_node);
				p_PostHint(t_hintType,t_hintUsed,t_cost,t_eventId);
			}
		}else{
			p_CheckShowRefill(t_cost);
		}
		return 0;
	}
	/**
	 * Node 400 shuffles the board (counted, and reported in multiplayer), 500/502/504 are the
	 * three hint types, and a tap on any warning banner (700, 800, 810) closes the warnings.
	 */
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_data,c_EventData t_param2){
		if(t_nodeId==400){
			p_ClearInactiveTimer();
			p_ResetLetterTap();
			p_GetMGameBoard(300,true).p_Shuffle(true);
			m_game.p_IncrementShuffles();
			c_SoundManager.m_PlaySound2("shuffle_letters",0,1.0f,0,false,false);
			p_AutoDecreaseHintShakeTime();
			if(m_multiplayer){
				c_Multiplayer.m_OnShuffle(m_game.p_MultiplayerPlayTime());
			}
		}else if(t_nodeId==500){
			p_TryHint(1,m_hintCost,m_numHints,null,10008,-1);
		}else if(t_nodeId==502){
			p_TryHint(3,m_hintCostMulti,m_numHintsMulti,p_GetMButton(502,true),10033,-1);
		}else if(t_nodeId==504){
			// The directed hint passes tutorial id 131072 when that tutorial is pending, which
			// makes this use free.
			p_TryHint(4,m_hintCostDirected,m_numHintsDirected,null,10034,bb_enif.g_EnIf2(c_AppData.m_NeedTutorial(131072)==1,131072,-1));
		}else if(t_nodeId==700 || t_nodeId==800 || t_nodeId==810){
			p_CloseWarnings();
		}
		return 0;
	}
	float m_hintShakeTimer=0.0f;
	int m_tapCount=0;
	/**
	 * Counts taps that did not form a word; on the third, while fewer than 4 sets are unlocked,
	 * the "Swipe the letters" banner slides in and leaves after 2 seconds, and the count restarts.
	 */
	public final int p_OnLetterTap(){
		m_tapCount+=1;
		if(m_tapCount==3 && c_AppData.m_Player2().p_GetSetUnlocked()<4){
			p_GetMRectangle(810,true).p_RemoveAllActions();
			p_GetMRectangle(810,true).p_EnterTop(0.2f,1048578);
			p_GetMRectangle(810,true).p_ExitTop(0.2f,1048578).p_Delayed(2.0f);
			m_showingTapWarning=true;
			m_tapCount=0;
		}
		return 0;
	}
	/**
	 * Only V (video offer dialog) and T (alpha-order tutorial when none is showing) act; the other
	 * listed keys do nothing, and the method always returns false.
	 */
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("V")==0 || t_key.compareTo("v")==0){
			(new c_SceneVideoOfferDialog()).m_SceneVideoOfferDialog_new();
		}else if((t_key.compareTo("T")==0) || (t_key.compareTo("t")==0)){
			if(!p_IsShowingTutorial()){
				m_alphaOrderTutorial=(new c_SceneTutorialAlpha()).m_SceneTutorialAlpha_new(this);
			}
		}else if((t_key.compareTo("S")==0) || (t_key.compareTo("s")==0) || (t_key.compareTo("R")==0) || (t_key.compareTo("r")==0) || (t_key.compareTo("N")==0) || (t_key.compareTo("n")==0) || (t_key.compareTo("W")==0) || (t_key.compareTo("w")==0) || (t_key.compareTo("p")==0) || (t_key.compareTo("P")==0)){
		}else if((t_key.compareTo("A")==0) || (t_key.compareTo("a")==0)){
		}else if((t_key.compareTo("Q")==0) || (t_key.compareTo("q")==0)){
		}else if((t_key.compareTo("Z")==0) || (t_key.compareTo("z")==0)){
		}else if((t_key.compareTo("X")==0) || (t_key.compareTo("x")==0)){
		}else if((t_key.compareTo("C")==0) || (t_key.compareTo("c")==0)){
		}
		return false;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_param2,c_EventData t_param3){
		// Events 10003 and 10028 act only when the game is not over, no flyer is animating and a
		// hint is available; 10028 also routes back to set selection.
		if(t_id==10003){
			c_NodeGameWords t_wordsNode=p_GetMGameWords(200,true);
			if(m_gameOver || t_wordsNode.p_HasFlyer()){
				return 0;
			}
			if(t_wordsNode.p_HintAvailable()){
				p_OnBack();
			}
		}else if(t_id==10005){
			// Event 10005 carries an item id; items 63 and 91 refresh the plain hint button, 92
			// and 93 the multi and directed buttons, sliding them in when newly unlocked, and 97
			// re-runs bee setup.
			int t_item=t_data.p_GetInt3();
			if(t_item==63 || t_item==91){
				p_SetupHintButton();
			}else if(t_item==92){
				p_SetupHintButtonMulti();
				if(c_AppData.m_GetUnlockedHintsMulti() && !m_gameOver){
					p_GetMButton(502,true).p_EnterRight(0.25f,0);
				}
			}else if(t_item==93){
				p_SetupHintButtonDirected();
				if(c_AppData.m_GetUnlockedHintsDirected() && !m_gameOver){
					p_GetMButton(504,true).p_EnterLeft(0.25f,0);
				}
			}else if(t_item==97){
				if(m_game.p_CanShowBees()){
					m_setupBees=false;
					c_IconBar.m_SetupExtraWords(m_game);
				}
			}
		}else if(t_id==10036){
			// Directed hint closed: the buttons swap back, and the cost is only charged with event
			// 10034 when the returned flag says it was used.
			m_hintButtonDirectedClose.p_Visible(false);
			m_hintButtonDirectedClose.p_Locked2(true);
			m_hintButtonDirected.p_Visible(true);
			m_hintButtonDirected.p_Locked2(false);
			p_PostHint(4,t_data.p_GetBool2(),m_hintCostDirected,bb_enif.g_EnIf2(t_data.p_GetBool2(),10034,-1));
		}else if(t_id==10028){
			c_NodeGameWords t_words=p_GetMGameWords(200,true);
			if(m_gameOver || t_words.p_HasFlyer()){
				return 0;
			}
			if(t_words.p_HintAvailable()){
				m_gotoSetSelect=true;
				p_OnBack();
			}
		}else if(t_id==10006){
			m_buyingHint=false;
		}else if(t_id==10004){
			m_queueGameOver=true;
		}else if(t_id==10016){
			p_ResetLetterTap();
			(new c_SceneOtherWordsPlayed()).m_SceneOtherWordsPlayed_new(m_game);
		}else if(t_id==10009){
			// Event 10009 reports a played word: t_data holds the result type, t_param2 the word,
			// t_param3 the play time. Types 1 to 6 below each set their own sound, counter and
			// capsule animation.
			c_LabelNode t_wordLabel=p_GetMLabel(600,true);
			c_BaseNode t_wordBg=p_GetMSlicedImage(600,true);
			int t_type=t_data.p_GetInt3();
			String t_word=t_param2.p_GetString3();
			float t_playTime=t_param3.p_GetFloat2();
			if(m_multiplayer){
				c_Multiplayer.m_OnPlayWord(t_word,m_game.p_MultiplayerPlayTime(),t_playTime);
			}
			p_Game2();
			// Type 1: the word is sent after 0.3 seconds and the idle clock resets.
			if(t_type==1){
				p_ResetLetterTap();
				t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
				t_wordBg.p_Pulse(0.25f,1.25f,0);
				c_SoundManager.m_PlaySound2("word_valid",0,1.0f,0,false,false);
				p_WordFound2(t_word,false,0.3f,false);
				p_MisWordReset();
				c_NodeGameWord t_word2=p_GetMGameWords(200,true).p_GetGameWordNode(t_word);
				if(t_word2==null){
					return 0;
				}
				// A run of played words with no bounty is counted, and the last such word is kept
				// for event 10030. E.g. three in a row give a count of 3; any bounty word resets
				// the count to 0.
				m_lastMissedBountyWord="";
				if(t_word2.p_HasBounty()){
					m_missedBountyWordCount=0;
				}else{
					m_lastMissedBountyWord=t_word;
					m_missedBountyWordCount+=1;
				}
				// On the last word, an interstitial ad is fetched when the ad rules allow it.
				if(m_game.p_OnLastWord() && c_AppAds.m_GetShouldFetchInterstitialAd(10,1)){
					c_AppAds.m_FetchInterstitialAd();
				}
			}else{
				p_Game2();
				// Type 2: the word is flashed in the list and counted as a duplicate and a
				// mistake.
				if(t_type==2){
					p_ResetLetterTap();
					m_game.p_IncrementDuplicateWords();
					t_wordBg.p_Pulse(0.25f,1.25f,0);
					t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
					c_SoundManager.m_PlaySound2("word_already",0,1.0f,0,false,false);
					p_GetMGameWords(200,true).p_Flash(t_word);
					p_MisWordIncrement();
				}else{
					p_Game2();
					// Type 3: the word is counted and delivered as an extra word in single-player
					// with a one-time tutorial (flag 4); in multiplayer only a sound plays. The
					// early return skips the mistake logic.
					if(t_type==3){
						p_ResetLetterTap();
						m_game.p_IncrementExtraWords();
						t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
						t_wordBg.p_Pulse(0.25f,1.25f,0);
						if(!m_multiplayer){
							p_WordFound2(t_word,true,0.3f,false);
							c_SoundManager.m_PlaySound2("word_extra",0,1.0f,0,false,false);
							if(c_AppData.m_NeedTutorial(4)!=0){
								c_AppData.m_SetTutorialDone(4);
								m_extraWordTutorial=(new c_SceneTutorialExtraWord()).m_SceneTutorialExtraWord_new(this);
							}
						}else{
							c_SoundManager.m_PlaySound2("word_already",0,1.0f,0,false,false);
						}
						p_MisWordReset();
						return 0;
					}else{
						p_Game2();
						if(t_type==5){
							// A tap or one-letter swipe counts toward the swipe warning instead of
							// being treated as a word.
							if(!m_showingTapWarning && (!t_wordBg.p_Visible2() || t_wordLabel.p_Text().length()<=1)){
								p_OnLetterTap();
							}
							m_game.p_IncrementInvalid3s();
							int t_len=t_word.length();
							// In multiplayer each length 3 to 8 (index length - 3) shows the
							// length banner only the first time; later words of that length just
							// shake and return.
							if(m_multiplayer && t_len>=3 && t_len<=8){
								if(m_wordLengthWarning[t_len-3]){
									t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
									t_wordBg.p_Shake(0.1f,0.05f,0);
									c_SoundManager.m_PlaySound2("word_invalid",0,1.0f,0,false,false);
									return 0;
								}else{
									m_wordLengthWarning[t_len-3]=true;
								}
							}
							if(t_wordBg.p_Visible2()){
								// Capsule text of one letter is a deselect with no shake, empty
								// text just fades, and longer text is a rejected word. Every
								// visible case counts as a mistake.
								if(t_wordLabel.p_Text().length()==1){
									t_wordBg.p_FadeOut(0.15f,false,false,0);
									c_SoundManager.m_PlaySound2("letter_deselect_01",0,1.0f,0,false,false);
								}else if(t_wordLabel.p_Text().length()==0){
									t_wordBg.p_FadeOut(0.25f,false,false,0);
								}else{
									p_ResetLetterTap();
									t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
									t_wordBg.p_Shake(0.1f,0.05f,0);
									c_SoundManager.m_PlaySound2("word_invalid",0,1.0f,0,false,false);
								}
								p_MisWordIncrement();
							}
							c_BaseNode t_warningNode=p_GetMRectangle(800,true);
							c_BaseNode t_warningNode2=t_warningNode.p_GetMLabel(800,true);
							// Length 3 shows the prebuilt "No 3 letter words" label with its
							// image; any other length hides them and writes e.g. "No 5 letter
							// words" into label 802.
							if(t_len==3){
								t_warningNode2.p_Visible(true);
								t_warningNode.p_GetMImage(801,true).p_Visible(true);
								t_warningNode.p_GetMLabel(802,true).p_Text2("");
							}else{
								t_warningNode2.p_Visible(false);
								t_warningNode.p_GetMImage(801,true).p_Visible(false);
								t_warningNode.p_GetMLabel(802,true).p_Text2("No "+String.valueOf(t_len)+" letter words");
							}
							t_warningNode.p_RemoveAllActions();
							t_warningNode.p_EnterTop(0.2f,1048578);
							t_warningNode.p_ExitTop(0.2f,1048578).p_Delayed(2.0f);
							m_showing3LetterWarning=true;
						}else{
							p_Game2();
							// Type 4: the icon bar flashes and a mistake is counted. The second
							// time the same word arrives in single-player, the "Bonus word already
							// found" banner is shown; the first time it is only recorded.
							if(t_type==4){
								p_ResetLetterTap();
								m_game.p_IncrementDuplicateWords();
								t_wordBg.p_Pulse(0.25f,1.25f,0);
								t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
								c_SoundManager.m_PlaySound2("word_already",0,1.0f,0,false,false);
								c_IconBar.m_FlashExtraWord(0.2f);
								p_MisWordIncrement();
								if(m_duplicateBonusWordCount.p_Contains(t_word) && !m_multiplayer){
									p_GetMRectangle(700,true).p_RemoveAllActions();
									p_GetMRectangle(700,true).p_EnterTop(0.2f,1048578);
									p_GetMRectangle(700,true).p_ExitTop(0.2f,1048578).p_Delayed(2.0f);
									m_showingExtraWordWarning=true;
								}else{
									m_duplicateBonusWordCount.p_Set6(t_word,true);
								}
								return 0;
							}else{
								p_Game2();
								// Type 6: the same tap handling as type 5, but a rejected word
								// counts as invalid and no banner is shown.
								if(t_type==6){
									if(!m_showingTapWarning && (!t_wordBg.p_Visible2() || t_wordLabel.p_Text().length()<=1)){
										p_OnLetterTap();
									}
									if(t_wordBg.p_Visible2()){
										if(t_wordLabel.p_Text().length()==1){
											t_wordBg.p_FadeOut(0.15f,false,false,0);
											c_SoundManager.m_PlaySound2("letter_deselect_01",0,1.0f,0,false,false);
											return 0;
										}else if(t_wordLabel.p_Text().length()==0){
											t_wordBg.p_FadeOut(0.25f,false,false,0);
											return 0;
										}
										p_ResetLetterTap();
										m_game.p_IncrementInvalidWords();
										t_wordBg.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
										t_wordBg.p_Shake(0.1f,0.05f,0);
										c_SoundManager.m_PlaySound2("word_invalid",0,1.0f,0,false,false);
										p_MisWordIncrement();
									}
								}
							}
						}
					}
				}
			}
		}else if(t_id==10030){
			// When the last missed non-bounty word matches the event's word and at least three
			// were missed in a row, the daily puzzle shows the butterfly tutorial once (flag
			// 4096); other games ask app modules for their "missedCollect" tutorial.
			if(!m_done && !m_gameOver){
				if(m_lastMissedBountyWord.length()!=0){
					if(t_data.p_GetString3().compareTo(m_lastMissedBountyWord)==0){
						if(m_missedBountyWordCount>=3){
							if(m_game.m_DailyPuzzle){
								if(c_AppData.m_NeedTutorial(4096)!=0){
									c_AppData.m_SetTutorialDone(4096);
									m_dailyButterflyTutorial=(new c_SceneTutorialDailyButterfly()).m_SceneTutorialDailyButterfly_new(this);
								}
							}else{
								c_EnAppModule.m_HandleAppModulesShowTutorial("missedCollect",this,false);
							}
						}
					}
				}
			}
		}else if(t_id==10023){
			// Event 10023 applies a type-1 hint with no cost or counter change.
			if(!m_done && !m_gameOver){
				if(p_GetMGameWords(200,true).p_Hint(1,null)){
					c_SoundManager.m_PlaySound2("hint",0,1.0f,0,false,false);
				}
			}
		}else if(t_id==10025){
			// Yes on the quit dialog (10025) quits the multiplayer game; No (10026) only forgets
			// the dialog.
			m_multiplayerQuitDialog=null;
			p_QuitMultiplayerGame();
			return 0;
		}else if(t_id==10026){
			m_multiplayerQuitDialog=null;
		}else if(t_id==10073){
			m_isFreeGiftActive=false;
		}
		return 0;
	}
	/**
	 * Returns false when back does nothing. Multiplayer opens a confirmation dialog and returns
	 * true without setting m_done. Every other path sets m_done, which blocks later back presses
	 * and most per-frame work.
	 */
	public final boolean p_OnBack(){
		if(m_done){
			return false;
		}
		if(m_testMode){
			(new c_SceneEditData()).m_SceneEditData_new();
		}else if(m_multiplayer){
			if(m_game.p_Finished()){
				return false;
			}
			if(p_IsShowingTutorial()){
				return false;
			}
			m_multiplayerQuitDialog=(new c_SceneYesNoDialog()).m_SceneYesNoDialog_new("Do you really want to quit?","YES",10025,"NO",10026);
			return true;
		}else if(m_game.m_DailyPuzzle){
			if(m_game.p_Finished()){
				return false;
			}
			if(p_IsShowingTutorial()){
				return false;
			}
			// Leaving a daily puzzle saves play time and sets item 66 to 0 before returning to the
			// daily scene.
			m_game.p_UpdatePlayTime();
			if(c_AppAds.m_GetTestAds()){
				c_AppAds.m_SetNeedToShowInterstitialAd(true);
			}
			c_AppData.m_SetItem(66,0);
			(new c_SceneDailyPuzzle()).m_SceneDailyPuzzle_new(false);
		}else{
			// In one-screen mode back is ignored for ordinary levels.
			if(c_AppData.m_OneScreenMode()){
				return false;
			}
			if(m_game.p_Finished()){
				return false;
			}
			if(p_IsShowingTutorial()){
				return false;
			}
			m_game.p_UpdatePlayTime();
			if(c_AppAds.m_GetTestAds()){
				c_AppAds.m_SetNeedToShowInterstitialAd(true);
			}
			// The target depends on how the scene was reached: level select, set select (set by
			// event 10028), or the main scene.
			if(m_fromLevelSelect){
				(new c_SceneSelectLevel()).m_SceneSelectLevel_new(m_level.m_Set.m_Id);
			}else if(m_gotoSetSelect){
				(new c_SceneSelectSet()).m_SceneSelectSet_new(true);
			}else{
				c_IconBar.m_SetSmallLogo(false,0.0f);
				(new c_SceneMain()).m_SceneMain_new(false,false);
			}
		}
		m_done=true;
		return true;
	}
	/**
	 * Closes every open tutorial scene and clears its field; the stuck tutorial closes with
	 * argument 8.
	 */
	public final int p_OnDestroy(){
		if(m_wordTutorial!=null){
			m_wordTutorial.p_Close();
			m_wordTutorial=null;
		}
		if(m_stuckTutorial!=null){
			m_stuckTutorial.p_Close3(8);
			m_stuckTutorial=null;
		}
		if(m_extraWordTutorial!=null){
			m_extraWordTutorial.p_Close();
			m_extraWordTutorial=null;
		}
		if(m_beeTutorial!=null){
			m_beeTutorial.p_Close();
			m_beeTutorial=null;
		}
		if(m_bonusWordTutorial!=null){
			m_bonusWordTutorial.p_Close();
			m_bonusWordTutorial=null;
		}
		if(m_no3Tutorial!=null){
			m_no3Tutorial.p_Close();
			m_no3Tutorial=null;
		}
		if(m_videoButtonTutorial!=null){
			m_videoButtonTutorial.p_Close();
			m_videoButtonTutorial=null;
		}
		if(m_removeAdsTutorial!=null){
			m_removeAdsTutorial.p_Close();
			m_removeAdsTutorial=null;
		}
		if(m_dailyWordTutorial!=null){
			m_dailyWordTutorial.p_Close();
			m_dailyWordTutorial=null;
		}
		if(m_dailyGameTutorial!=null){
			m_dailyGameTutorial.p_Close();
			m_dailyGameTutorial=null;
		}
		if(m_alphaOrderTutorial!=null){
			m_alphaOrderTutorial.p_Close();
			m_alphaOrderTutorial=null;
		}
		if(m_dailyButterflyTutorial!=null){
			m_dailyButterflyTutorial.p_Close();
			m_dailyButterflyTutorial=null;
		}
		if(m_hintMultiTutorial!=null){
			m_hintMultiTutorial.p_Close();
			m_hintMultiTutorial=null;
		}
		if(m_hintDirectedTutorial!=null){
			m_hintDirectedTutorial.p_Close();
			m_hintDirectedTutorial=null;
		}
		return 0;
	}
	/**
	 * Covers all fourteen tutorial fields plus any tutorial shown by an app module; most popups
	 * and idle timers check this.
	 */
	public final boolean p_IsShowingTutorial(){
		return m_wordTutorial!=null || m_stuckTutorial!=null || m_extraWordTutorial!=null || m_hintMultiTutorial!=null || m_hintDirectedTutorial!=null || m_bonusWordTutorial!=null || m_no3Tutorial!=null || m_videoButtonTutorial!=null || m_removeAdsTutorial!=null || m_dailyWordTutorial!=null || m_dailyGameTutorial!=null || m_dailyButterflyTutorial!=null || m_alphaOrderTutorial!=null || m_beeTutorial!=null || c_EnAppModule.m_HandleAppModulesIsShowingTutorial();
	}
	/**
	 * Set once bees are placed; cleared by item 97 in event 10005 so they are placed again.
	 */
	boolean m_setupBees=false;
	public final int p_OnUpdate2(float t_elapsed){
		// A queued game over waits until the scene accepts touches.
		if(m_queueGameOver && p_GetTouchable()){
			m_queueGameOver=false;
			p_SetGameOver();
		}
		if(m_transitionTimer>0.0f){
			m_transitionTimer-=t_elapsed;
		}
		// Time when play is blocked (not touchable or a tutorial showing) is taken off play time
		// in whole seconds when play resumes. E.g. 2500 ms blocked removes 2 seconds; under 1000
		// ms removes nothing.
		if(m_gameStarted && !m_gameOver){
			if(p_GetTouchable() && !p_IsShowingTutorial()){
				if(m_notPlayingTime!=0){
					int t_diff=(bb_app.g_Millisecs()-m_notPlayingTime)/1000;
					if(t_diff>0){
						m_game.p_AdjustPlayTime(-t_diff);
					}
					m_notPlayingTime=0;
				}
			}else{
				if(m_notPlayingTime==0){
					m_notPlayingTime=bb_app.g_Millisecs();
				}
			}
		}
		// Sends the pending word once its 0.3 second delay runs out.
		if(m_wordFoundTimer>0.0f){
			m_wordFoundTimer-=t_elapsed;
			if(m_wordFoundTimer<=0.0f){
				p_SendWordFound();
			}
		}
		if(m_attaboyTimer>0.0f){
			m_attaboyTimer-=t_elapsed;
			if(m_attaboyTimer<=0.0f){
				m_attaboyTimer=0.0f;
			}
		}
		// Work below stops once the scene is leaving or another scene is the main one; the timers
		// above still run.
		if(m_done){
			return 0;
		}
		if(!p_IsMainScene()){
			return 0;
		}
		if(c_GameLevels.m_Version!=m_setVersion){
			// The set's background and colours are only re-applied while p_TransitionState is 5;
			// otherwise the version stays old and this is retried each frame.
			if(p_TransitionState()==5){
				m_setVersion=c_GameLevels.m_Version;
				if(m_level.m_Set.m_BgImage.length()!=0 && !m_game.m_DailyPuzzle && !m_multiplayer){
					p_GetMImage(1,true).p_ImageName2(m_level.m_Set.m_BgImage);
				}
				p_GetMLabel(600,true).p_Color2(m_level.m_Set.m_WordLetterColor);
				p_GetMSlicedImage(600,true).p_Color2(m_level.m_Set.m_WordBgColor);
				if(!m_setColorUpdateMode){
					p_GetMGameWords(200,true).p_UpdateColors();
					p_GetMGameBoard(300,true).p_UpdateColors();
				}
			}
		}
		// The first frame with no transition starts the game. An already finished game queues game
		// over at once.
		if(!m_gameStarted && !p_IsTransitioning()){
			m_gameStarted=true;
			m_game.p_ResetStartTime();
			if(m_game.p_Finished()){
				m_queueGameOver=true;
			}
			if(!m_game.p_TestMode()){
				if(m_game.m_DailyPuzzle){
					// Analytics for a game start fire once per level tracking id: daily levels use
					// their own stored id, and ordinary levels count only when they are the
					// player's current level.
					if(c_AppData.m_GetLastDailyLevelStartedTrackingId()!=m_level.m_TrackingId){
						c_AppData.m_SetLastDailyLevelStartedTrackingId(m_level.m_TrackingId);
						c_AppAnalytics.m_OnGameStarted(m_game);
					}
				}else if(c_AppData.m_Player2().p_GetCurrentLevel()==m_level){
					if(c_AppData.m_GetLastLevelStartedTrackingId()!=m_level.m_TrackingId){
						c_AppData.m_SetLastLevelStartedTrackingId(m_level.m_TrackingId);
						c_AppAnalytics.m_OnGameStarted(m_game);
					}
				}
			}
			// App modules may claim the first frame with their own tutorial; otherwise, outside
			// multiplayer, a cloud-data prompt, a daily tutorial or the level tutorials are shown.
			if(!c_EnAppModule.m_HandleAppModulesShowTutorial("game",this,false) && !m_multiplayer){
				if(c_AppScene.m_IsPopupOkay() && c_AppMain.m_ShouldAskToLoadCloudData()!=0){
					(new c_SceneCloudDataDialog()).m_SceneCloudDataDialog_new();
				}else if(m_game.m_DailyPuzzle){
					if(c_AppData.m_NeedTutorial(512)!=0){
						c_AppData.m_SetTutorialDone(512);
						c_AppData.m_SetTutorialDone(1024);
						m_dailyWordTutorial=(new c_SceneTutorialDailyWord()).m_SceneTutorialDailyWord_new(this);
					}
				}else{
					// Only the first matching tutorial in this chain starts; each marks its flag
					// done so it shows once.
					if(c_AppData.m_NeedTutorial(1)!=0 && m_level.m_GameId==1 && !m_level.p_IsUnlocked()){
						c_AppData.m_SetOnboardingStep(1);
						c_AppData.m_SetTutorialDone(1);
						m_wordTutorial=(new c_SceneTutorialWord()).m_SceneTutorialWord_new(this,m_level.m_Words.p_Get8(0),1);
					}else if(c_AppData.m_NeedTutorial(2)!=0 && m_level.m_GameId==3 && !m_level.p_IsUnlocked()){
						c_AppData.m_SetTutorialDone(2);
						m_stuckTutorial=(new c_SceneTutorialStuck()).m_SceneTutorialStuck_new(this);
					}else if(c_AppData.m_NeedTutorial(8)!=0){
						// Checks the level's words in list order and gives the bonus-word tutorial
						// to the first bonus word not yet played; if every bonus word is played
						// the flag stays pending.
						int t_len=m_level.m_Words.p_Length();
						// The first unplayed bonus word in list order gets the tutorial scene.
						for(int t_i=0;t_i<t_len;t_i=t_i+1){
							String t_word=m_level.m_Words.p_Get8(t_i);
							boolean t_isBonus=m_level.m_Bonus.p_Get8(t_i);
							if(!m_game.p_WordPlayed(t_word) && t_isBonus){
								c_AppData.m_SetTutorialDone(8);
								m_bonusWordTutorial=(new c_SceneTutorialBonusWord()).m_SceneTutorialBonusWord_new(this,t_word);
								break;
							}
						}
					}else if(c_AppData.m_NeedTutorial(65536)!=0 && c_AppData.m_GetUnlockedHintsDirected()){
						c_AppData.m_SetTutorialDone(65536);
						m_hintDirectedTutorial=(new c_SceneTutorialHintDirected()).m_SceneTutorialHintDirected_new(this);
					}else if(c_AppData.m_NeedTutorial(32768)!=0 && c_AppData.m_GetUnlockedHintsMulti()){
						c_AppData.m_SetTutorialDone(32768);
						m_hintMultiTutorial=(new c_SceneTutorialHintMulti()).m_SceneTutorialHintMulti_new(this);
					}else if(c_AppData.m_GetBeeIconEnabled() && c_AppData.m_NeedTutorial(262144)!=0 && c_AppData.m_GetItem(97)>0){
						m_beeTutorial=(new c_SceneTutorialSpellingBee()).m_SceneTutorialSpellingBee_new(this);
					}
					// The alpha-order and length tutorials only start when nothing from the chain
					// above is showing.
					if(c_AppData.m_NeedTutorial(16384)!=0 && !p_IsShowingTutorial()){
						if(m_level.m_Words.p_Length()>=10){
							c_AppData.m_SetTutorialDone(16384);
							m_alphaOrderTutorial=(new c_SceneTutorialAlpha()).m_SceneTutorialAlpha_new(this);
						}
					}
					if(c_AppData.m_NeedTutorial(64)!=0 && !p_IsShowingTutorial()){
						// Target length is 3 for the "hard" collection and 2 otherwise; the
						// tutorial shows only when the level has no word of that length.
						int t_targetLen=bb_enif.g_EnIf2(c_AppData.m_GetLevelCollection().compareTo("hard")==0,3,2);
						boolean t_found3LetterWord=false;
						int t_len2=m_level.m_Words.p_Length();
						for(int t_i2=0;t_i2<t_len2;t_i2=t_i2+1){
							String t_word2=m_level.m_Words.p_Get8(t_i2);
							if(t_word2.length()==t_targetLen){
								t_found3LetterWord=true;
								break;
							}
						}
						if(!t_found3LetterWord){
							c_AppData.m_SetTutorialDone(64);
							m_no3Tutorial=(new c_SceneTutorialNo3()).m_SceneTutorialNo3_new(this,t_targetLen);
						}
					}
				}
			}
			// Free gift and piggy bank checks run only on the game's first frame.
			p_UpdateFreeGift();
			p_UpdatePiggyBank();
		}
		// Module popups that are ready are shown whenever popups are allowed and no tutorial is
		// up.
		if(c_AppScene.m_IsPopupOkay() && !p_IsShowingTutorial()){
			if(c_EnAppModule.m_HandleAppModulesPopupReady()){
				c_EnAppModule.m_HandleAppModulesPopupOkay();
			}
		}
		// Keeps the capsule in step with the board's current swipe every frame.
		p_UpdateWordInPlay(p_GetMGameBoard(300,true).p_Word());
		if(!m_multiplayer){
			// Outside multiplayer, the remove-ads tutorial waits until an ad has shown, no
			// tutorial or word is in play and no free gift is open; the video-button tutorial
			// waits for the video button.
			if(m_gameStarted && !m_gameOver && p_ShowedAd()){
				if(c_AppData.m_NeedTutorial(256)!=0){
					if(!p_IsShowingTutorial()){
						if(!p_IsWordInPlay()){
							if(!m_isFreeGiftActive){
								c_AppData.m_SetTutorialDone(256);
								m_removeAdsTutorial=(new c_SceneTutorialRemoveAds()).m_SceneTutorialRemoveAds_new(this);
							}
						}
					}
				}
			}
			if(m_gameStarted && !m_gameOver){
				if(c_AppData.m_NeedTutorial(128)!=0 && !p_IsShowingTutorial() && !p_IsWordInPlay() && c_IconBar.m_GetShowingVideoButton()){
					c_AppData.m_SetTutorialDone(128);
					m_videoButtonTutorial=(new c_SceneTutorialVideoButton()).m_SceneTutorialVideoButton_new(this);
				}
			}
		}
		// Only one finished tutorial is cleared per frame because of the else-if chain. The word
		// tutorial runs in two steps: step 1 uses word 0, and when done step 2 starts with word 1.
		if(m_wordTutorial!=null && m_wordTutorial.p_Done()){
			if(m_wordTutorial.p_TutorialNumber()<2){
				m_wordTutorial=(new c_SceneTutorialWord()).m_SceneTutorialWord_new(this,m_level.m_Words.p_Get8(m_wordTutorial.p_TutorialNumber()),m_wordTutorial.p_TutorialNumber()+1);
			}else{
				m_wordTutorial=null;
			}
		}else if(m_stuckTutorial!=null && m_stuckTutorial.p_Done()){
			m_stuckTutorial=null;
		}else if(m_extraWordTutorial!=null && m_extraWordTutorial.p_Done()){
			m_extraWordTutorial=null;
		}else if(m_bonusWordTutorial!=null && m_bonusWordTutorial.p_Done()){
			m_bonusWordTutorial=null;
		}else if(m_no3Tutorial!=null && m_no3Tutorial.p_Done()){
			m_no3Tutorial=null;
		}else if(m_videoButtonTutorial!=null && m_videoButtonTutorial.p_Done()){
			m_videoButtonTutorial=null;
		}else if(m_removeAdsTutorial!=null && m_removeAdsTutorial.p_Done()){
			m_removeAdsTutorial=null;
		}else if(m_dailyWordTutorial!=null && m_dailyWordTutorial.p_Done()){
			m_dailyWordTutorial=null;
			m_dailyGameTutorial=(new c_SceneTutorialDailyGame()).m_SceneTutorialDailyGame_new(this);
		}else if(m_dailyGameTutorial!=null && m_dailyGameTutorial.p_Done()){
			m_dailyGameTutorial=null;
		}else if(m_dailyButterflyTutorial!=null && m_dailyButterflyTutorial.p_Done()){
			m_dailyButterflyTutorial=null;
		}else if(m_alphaOrderTutorial!=null && m_alphaOrderTutorial.p_Done()){
			m_alphaOrderTutorial=null;
		}else if(m_beeTutorial!=null && m_beeTutorial.p_Done()){
			m_beeTutorial=null;
		}else if(m_hintMultiTutorial!=null && m_hintMultiTutorial.p_Done()){
			m_hintMultiTutorial=null;
		}else if(m_hintDirectedTutorial!=null && m_hintDirectedTutorial.p_Done()){
			m_hintDirectedTutorial=null;
		}
		// Bees are placed the first time popups are allowed after the game starts.
		if(m_gameStarted){
			if(!m_setupBees){
				if(p_OnIsPopupOkay()){
					c_NodeGameWords t_words=p_GetMGameWords(200,true);
					if(t_words!=null){
						t_words.p_SetupBees();
						m_setupBees=true;
					}
				}
			}
		}
		// Idle time adds up only when the hint button is touchable, the level's game id is above
		// 3, and no word or tutorial is showing. At the threshold the button shakes and
		// p_MisWordReset starts the count again.
		if(m_hintButton.p_Touchable() && m_level.m_GameId>3 && !p_IsWordInPlay() && !p_IsShowingTutorial()){
			m_hintShakeTimer+=t_elapsed;
			if(m_hintShakeTimer>=m_hintShakeTime){
				m_hintButton.p_Shake(0.1f,0.05f,0);
				c_SoundManager.m_PlaySound2("hint_jiggle",0,1.0f,0,false,false);
				p_MisWordReset();
			}
		}
		// Runs every frame so a change in the hint timer or hint cost refreshes the buttons.
		p_UpdateHintTimer();
		if(m_gameStarted && !m_gameOver){
			m_game.p_UpdateGameModes(t_elapsed);
			if(m_multiplayer){
				p_UpdateMultiplayer();
			}
		}
		c_NodeGameWords t_wordsNode=p_GetMGameWords(200,true);
		// While the last word is in play, the outline appears after 3 seconds of time when popups
		// are allowed, and only once.
		if(t_wordsNode.m_LastWordInPlay){
			if(m_lastWordOutlineTimer>0.0f && !m_transitionedOut && c_AppScene.m_IsPopupOkay()){
				m_lastWordOutlineTimer-=t_elapsed;
				if(m_lastWordOutlineTimer<=0.0f){
					m_lastWordOutlineTimer=0.0f;
					t_wordsNode.p_ShowOutline();
				}
			}
		}
		return 0;
	}
	public final int p_OnResume(){
		// Resuming restarts the play clock; suspending saves time played so far.
		m_game.p_ResetStartTime();
		return 0;
	}
	public final int p_OnSuspend(){
		m_game.p_UpdatePlayTime();
		return 0;
	}
	/**
	 * Shows a random praise callout, or "OUT OF TIME" when t_timedOut, and returns its node, or
	 * null when none is shown. t_forceType 2 forces it as if the word used every letter, and 3
	 * treats it as a bonus word. A word as long as the level's letters (e.g. 6 of 6) also counts
	 * as forced.
	 */
	public final c_BaseNode p_AcknowledgmentOpportunity(String t_word,int t_forceType,c_BaseNode t_parent,boolean t_timedOut){
		c_BaseNode t_sceneNode=t_parent==null?p_SceneNode():t_parent;
		boolean t_force=false;
		if(t_word.length()>=m_level.p_Letters().length() || t_forceType==2){
			t_force=true;
		}
		boolean t_bonus=false;
		if(m_level.p_IsBonusWord(t_word) || t_forceType==3){
			t_bonus=true;
		}
		boolean t_tutorial=false;
		// During the word tutorial, ordinary calls (type 0, not timed out) show nothing.
		if((m_wordTutorial!=null && t_forceType==0) && !t_timedOut){
			t_tutorial=false;
		}else{
			t_tutorial=true;
		}
		if(!t_tutorial){
			return null;
		}
		if(t_forceType==0 && !t_timedOut){
			// Daily puzzles only praise bounty words. A second bounty word in a row before the end
			// is skipped half the time once item 65 is at least 2.
			if(m_game.m_DailyPuzzle){
				c_NodeGameWord t_wordNode=p_GetMGameWords(200,true).p_GetGameWordNode(t_word);
				if(t_wordNode!=null && t_wordNode.p_HasBounty()){
					t_tutorial=true;
					if(!m_game.p_Finished() && m_lastWordWasButterfly){
						if(c_AppData.m_GetItem(65)>=2){
							if(!(bb_random.g_Rnd()<0.5f)){
								t_tutorial=false;
							}
						}
					}
					m_lastWordWasButterfly=true;
				}else{
					m_lastWordWasButterfly=false;
					t_tutorial=false;
				}
			}else{
				// Elsewhere it shows on a finished game, a bonus word, or a word longer than 3
				// letters that is forced or wins a 25% draw; && binds tighter than || here.
				if(m_game.p_Finished() || t_bonus || t_word.length()>3 && (t_force || bb_random.g_Rnd()<0.25f)){
					t_tutorial=true;
				}else{
					t_tutorial=false;
				}
			}
		}
		if(!t_tutorial){
			return null;
		}
		c_GameAcknowledgment t_acknowledgment=c_GameAcknowledgment.m_GetRandom();
		if(t_acknowledgment==null){
			return null;
		}
		c_Panel t_panel=p_GetPanel(1000,true);
		if(t_panel==null){
			return null;
		}
		c_BaseNode t_ack=c_BaseNode.m_CreateBaseNode2(t_sceneNode,1000,t_panel,0.5f,0.5f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_panel.p_AutoGenMNodes(t_ack,this);
		c_LabelNode t_label=t_ack.p_GetMLabel(1000,true);
		t_label.p_AutoWidth2(true);
		t_ack.p_LocalZ(1000);
		c_LabelNode t_label2=t_ack.p_GetMLabel(1000,true);
		t_label2.p_Text2("");
		t_label2.p_Width2(0.0f);
		t_label2.p_Text2(t_timedOut?"OUT OF TIME":t_acknowledgment.m_Text);
		t_label2.p_Color2(m_game.p_Level().m_Set.m_CalloutTextColor);
		c_SlicedImageNode t_image=t_ack.p_GetMSlicedImage(1000,true);
		t_image.p_ImageName2(t_acknowledgment.m_BgImageName);
		float t_imageWidth=t_label2.p_Width()+t_image.p_ManagedPanel2().p_Width()*0.2f;
		t_image.p_Width2(t_imageWidth);
		t_image.p_Color2(m_game.p_Level().m_Set.m_CalloutBgColor);
		t_ack.p_SetScale(0.8f,0.8f);
		t_ack.p_Visible(false);
		// Timing example: a revealed-word time of 0.4 gives a delay of 0.5, a scale-up at 0.7, a
		// fade and drift at 1.4 (1.15 when finished), and m_attaboyTimer 1.5.
		float t_delay=p_GetMGameWords(200,true).p_RevealedWordTime()+0.1f;
		t_ack.p_FadeIn(0.1f,false).p_Delayed(t_delay);
		c_ScaleAction.m_CreateScaleAction2(t_ack,1.0f,1.0f,0.15f,8).p_Delayed(0.2f+t_delay);
		float t_fadeDelay=bb_enif.g_EnIf3(m_game.p_Finished(),0.65f,0.9f)+t_delay;
		c_FadeAction.m_CreateFadeAction2(t_ack,0.0f,0.3f,131081).p_Delayed(t_fadeDelay);
		c_OffsetAction.m_CreateOffsetAction2(t_ack,0.5f,0.0f,0.3f,8).p_Delayed(t_fadeDelay);
		c_SoundManager.m_DelaySound("attaboy",t_delay,0,4,false,0,null,null);
		m_attaboyTimer=t_delay+1.0f;
		return t_ack;
	}
	/**
	 * Indexed by word length - 3 for lengths 3 to 8; true once the multiplayer length banner has
	 * been shown for that length.
	 */
	boolean[] m_wordLengthWarning=new boolean[6];
	/**
	 * Bonus words already repeated once this round; a second repeat shows the duplicate banner.
	 */
	c_StringEnMap14 m_duplicateBonusWordCount=(new c_StringEnMap14()).m_StringEnMap_new();
	/**
	 * Zeroes the board's inaction timer so its own idle behaviour restarts after a player action.
	 */
	public final int p_ClearInactiveTimer(){
		p_GetMGameBoard(300,true).m_InactionTimer=0.0f;
		return 0;
	}
	/**
	 * Makes this the main scene; in one-screen mode it may also open the rating dialog.
	 */
	public final int p_StartUp(){
		p_IsMainScene2(true);
		if(c_AppData.m_OneScreenMode() && c_AppData.m_CheckShowRating()){
			(new c_SceneRatingDialog()).m_SceneRatingDialog_new();
		}
		return 0;
	}
	/**
	 * Builds the panel tree on a 640-wide portrait layout: background (1), headers (20, 21), word
	 * list (200), word capsule (600), board (300), shuffle (400), the hint buttons with badges and
	 * timer bars, the callout template (1000) and three warning banners. Ids here are the keys
	 * every p_GetM* lookup uses.
	 */
	public final int p_SetupPanels(){
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		c_Panel t_panel=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,640.0f,1136.0f,126,1,"",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel t_gamePanel=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,960.0f,58,100);
		p_AddFloatingLabelPanel(t_gamePanel,0.0f,5.0f,640.0f,42.0f,250,20,"LEVEL "+String.valueOf(m_level.m_GameId),"hdr",32.0f,m_level.m_Set.m_GameTitleColor,0,false).p_Visible(false);
		p_AddFloatingLabelPanel(t_gamePanel,0.0f,35.0f,640.0f,42.0f,250,21,m_level.m_Set.m_DisplayName.toUpperCase()+" "+String.valueOf(m_level.m_Id+1),"hdr",26.0f,m_level.m_Set.m_GameTitleColor,0,false).p_Visible(false);
		c_AppScene.m_AddMGameWordsPanel(t_gamePanel,0.0f,80.0f,600.0f,360.0f,410,200);
		c_Panel t_wordPanel=c_Panel.m_AddMSlicedImagePanel(t_gamePanel,0.0f,455.0f,72.0f,72.0f,378,600,"word_capsule",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_wordPanel,0.0f,0.0f,60.0f,60.0f,30,600,"","tile",60.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_AppScene.m_AddMGameBoardPanel(t_gamePanel,0.0f,532.0f,600.0f,400.0f,378,300).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(t_panel,8.0f,455.0f,120.0f,120.0f,874,400,"button_shuffle","",false,0.0f,false).p_Visible(false);
		c_Panel t_hintPanel=c_Panel.m_AddMButtonPanel(t_panel,8.0f,455.0f,120.0f,120.0f,1394,500,"","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_hintPanel,4.0f,22.0f,60.0f,22.0f,28,500,"","num",22.0f,16777215,0,0,false,false);
		c_Panel t_hintPanelBadge=c_Panel.m_AddMSlicedImagePanel(t_hintPanel,8.0f,8.0f,34.0f,34.0f,20,501,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_Visible(false).p_LocalZ(200);
		c_Panel.m_AddMLabelPanel(t_hintPanelBadge,0.0f,0.0f,34.0f,34.0f,30,501,"","num",23.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		c_Panel t_hintTimerPanel=c_Panel.m_AddMSlicedImagePanel(t_hintPanel,0.0f,-30.0f,88.0f,42.0f,28,510,"button_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_hintTimerPanel,10.0f,0.0f,80.0f,22.0f,30,510,"","num",22.0f,16777215,0,1,false,false);
		c_Panel t_hintPanelMulti=c_Panel.m_AddMButtonPanel(t_panel,8.0f,572.0f,120.0f,120.0f,1394,502,"","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_hintPanelMulti,4.0f,22.0f,60.0f,22.0f,28,502,"","num",22.0f,16777215,0,0,false,false);
		c_Panel t_hintPanelMultiBadge=c_Panel.m_AddMSlicedImagePanel(t_hintPanelMulti,7.0f,7.0f,34.0f,34.0f,20,503,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_Visible(false).p_LocalZ(200);
		c_Panel.m_AddMLabelPanel(t_hintPanelMultiBadge,0.0f,0.0f,34.0f,34.0f,30,503,"","num",23.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		c_Panel t_hintMultiTimerPanel=c_Panel.m_AddMSlicedImagePanel(t_hintPanelMulti,0.0f,-35.0f,88.0f,42.0f,28,511,"button_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_hintMultiTimerPanel,10.0f,0.0f,80.0f,22.0f,30,511,"","num",22.0f,16777215,0,1,false,false);
		c_Panel t_hintPanelDirected=c_Panel.m_AddMButtonPanel(t_panel,8.0f,572.0f,120.0f,120.0f,874,504,"","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_hintPanelDirected,4.0f,22.0f,60.0f,22.0f,28,504,"","num",22.0f,16777215,0,0,false,false);
		c_Panel t_hintPanelDirectedBadge=c_Panel.m_AddMSlicedImagePanel(t_hintPanelDirected,7.0f,7.0f,34.0f,34.0f,20,506,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_Visible(false).p_LocalZ(200);
		c_Panel.m_AddMLabelPanel(t_hintPanelDirectedBadge,0.0f,0.0f,34.0f,34.0f,30,506,"","num",23.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		c_Panel.m_AddMButtonPanel(t_panel,8.0f,572.0f,120.0f,120.0f,874,505,"button_dhint_cancel","",false,0.0f,false).p_Visible(false);
		c_Panel t_acknowledgmentPanel=t_panel.p_AddPanel3(0.0f,350.0f,500.0f,81.0f,378,1000,null).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_acknowledgmentPanel,0.0f,0.0f,500.0f,81.0f,30,1000,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_acknowledgmentPanel,0.0f,0.0f,500.0f,52.0f,30,1000,"","hdr",52.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		// Each warning banner has a label, a 2-pixel line at 30% alpha behind it, and a full-size
		// button with the same id, so a tap reaches p_OnNodeAction and closes it.
		c_Panel t_duplicateWarning=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,80.0f,90,700,-1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_duplicateWarning,0.0f,0.0f,640.0f,80.0f,30,700,"Bonus word already found","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMRectanglePanel(t_duplicateWarning,0.0f,-2.0f,640.0f,2.0f,28,700,0).p_Alpha2(0.3f).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_duplicateWarning,0.0f,0.0f,640.0f,80.0f,0,700,"","",false,0.0f,false);
		c_Panel t_3LetterWarning=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,80.0f,90,800,-1).p_Visible(false);
		c_Panel t_no3Panel=c_Panel.m_AddMNodePanel(t_3LetterWarning,0.0f,0.0f,326.0f,49.0f,126,801);
		c_Panel.m_AddMImagePanel(t_no3Panel,-142.0f,0.0f,50.0f,50.0f,30,801,"no3_txt",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_3LetterWarning,28.0f,0.0f,640.0f,80.0f,30,800,"No 3 letter words","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_3LetterWarning,0.0f,0.0f,640.0f,80.0f,30,802,"","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMRectanglePanel(t_3LetterWarning,0.0f,-2.0f,640.0f,2.0f,28,800,0).p_Alpha2(0.3f).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_3LetterWarning,0.0f,0.0f,640.0f,80.0f,0,800,"","",false,0.0f,false);
		c_Panel t_tapWarning=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,80.0f,90,810,-1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_tapWarning,0.0f,0.0f,640.0f,80.0f,30,810,"Swipe the letters","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMRectanglePanel(t_tapWarning,0.0f,-2.0f,640.0f,2.0f,28,810,0).p_Alpha2(0.3f).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_tapWarning,0.0f,0.0f,640.0f,80.0f,0,810,"","",false,0.0f,false);
		// Rectangle 1100 is as tall as the banner ad and sits just above the layout; it starts
		// hidden and transparent.
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,1100,0).p_Alpha2(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * 1 while a tutorial-triggered hint is in progress, making it free; reset to 0 by p_PostHint.
	 */
	int m_state=0;
	boolean m_buyingHint=false;
	/**
	 * Opens a coin refill dialog only when item 105 is 1 and the last purchase is a valid,
	 * non-special product whose id contains neither "bank" nor "ads". It always opens if refill
	 * was not declined, otherwise with a 75% chance; any other case opens the store with the hint
	 * cost.
	 */
	public final int p_CheckShowRefill(int t_hintCost){
		c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		m_buyingHint=true;
		boolean t_showRefill=false;
		if(c_AppData.m_GetItem(105)==1){
			String t_productId=c_Account.m_GetLastPurchase();
			c_AppStoreProduct t_product=c_AppStore.m_GetProduct2(t_productId);
			if(t_product!=null && (!t_product.p_Valid() || t_product.m_Special || t_productId.indexOf("bank")!=-1 || t_productId.indexOf("ads")!=-1)){
				t_product=null;
			}
			if(t_product!=null){
				if(!c_Account.m_GetRefillDeclined() || bb_random.g_Rnd()<0.75f){
					t_showRefill=true;
				}
			}
		}
		if(t_showRefill){
			(new c_SceneRefillCoinsDialog()).m_SceneRefillCoinsDialog_new();
		}else{
			(new c_SceneStoreV2Dialog()).m_SceneStoreV2Dialog_new(t_hintCost,true);
		}
		return 0;
	}
	/**
	 * Closes only the banners whose flags are set, clearing each flag and cutting short its
	 * delayed exit.
	 */
	public final int p_CloseWarnings(){
		if(m_showingExtraWordWarning){
			m_showingExtraWordWarning=false;
			p_GetMRectangle(700,true).p_RemoveAllActions();
			p_GetMRectangle(700,true).p_ExitTop(0.2f,1048578);
		}
		if(m_showing3LetterWarning){
			m_showing3LetterWarning=false;
			p_GetMRectangle(800,true).p_RemoveAllActions();
			p_GetMRectangle(800,true).p_ExitTop(0.2f,1048578);
		}
		if(m_showingTapWarning){
			m_showingTapWarning=false;
			p_GetMRectangle(810,true).p_RemoveAllActions();
			p_GetMRectangle(810,true).p_ExitTop(0.2f,1048578);
		}
		return 0;
	}
	int m_missedBountyWordCount=0;
	String m_lastMissedBountyWord="";
	boolean m_gotoSetSelect=false;
	/**
	 * Ends the league round with the maximum timer, the word count and 0 as the last argument,
	 * then quits the league game and the game.
	 */
	public final int p_QuitMultiplayerGame(){
		c_Multiplayer.m_EndLeagueRound((int)(m_game.p_MaxMultiplayerTimer()),m_game.p_MultiplayerWordCount(),0);
		c_Multiplayer.m_QuitLeagueGame((int)(m_game.p_MaxMultiplayerTimer()));
		m_game.p_QuitMultiplayer();
		return 0;
	}
	/**
	 * Marks the game over. Multiplayer closes the quit dialog, shows "OUT OF TIME" when the timer
	 * ran out without quitting, and ends the round. Outside test mode it records the result and
	 * calls p_OnTransitionOut first so m_transitionTimer holds the exit length passed to the round
	 * or win dialog.
	 */
	public final int p_SetGameOver(){
		m_gameOver=true;
		if(m_multiplayer){
			if(m_multiplayerQuitDialog!=null){
				m_multiplayerQuitDialog.p_Close();
				m_multiplayerQuitDialog=null;
			}
			p_UpdateMultiplayerTimerUI();
			if(m_game.p_MultiplayerTimer()==0.0f && !m_game.p_MultiplayerQuit()){
				p_AcknowledgmentOpportunity("",0,null,true);
			}
			c_Multiplayer.m_EndLeagueRound((int)(m_game.p_MultiplayerPlayTime()),m_game.p_MultiplayerWordCount(),m_game.p_MultiplayerComplete()?1:0);
		}
		if(!m_testMode){
			if(m_multiplayer){
				p_CloseWarnings();
				p_OnTransitionOut();
				(new c_SceneMultiplayerRound()).m_SceneMultiplayerRound_new(m_game,m_transitionTimer);
			}else{
				boolean t_completed=false;
				if(m_game.m_DailyPuzzle){
					// Daily puzzles are marked played and completed and cloud data is saved;
					// ordinary levels report whether this play completed the level.
					c_AppData.m_SetDailyPuzzlePlayed(c_Account.m_GetItem(12),true);
					c_AppData.m_Player2().p_SetDailyLevelCompleted(m_level);
					c_AppMain.m_SaveCloudData();
					t_completed=true;
				}else{
					t_completed=c_AppData.m_Player2().p_SetLevelCompleted2(m_level);
				}
				if(!m_winCheat && t_completed){
					c_AppAnalytics.m_OnGameFinished(m_game);
				}
				if(t_completed){
					// Completing game ids 1 to 4 moves the onboarding step to 2, 4, 9 and 10.
					if(m_level.m_GameId==1){
						c_AppData.m_SetOnboardingStep(2);
					}else if(m_level.m_GameId==2){
						c_AppData.m_SetOnboardingStep(4);
					}else if(m_level.m_GameId==3){
						c_AppData.m_SetOnboardingStep(9);
					}else if(m_level.m_GameId==4){
						c_AppData.m_SetOnboardingStep(10);
					}
				}
				if(t_completed){
					// Finishing the last level of a set requests the "levels" analytics data.
					if(m_level.m_Id==m_level.m_Set.p_GetLevelCount()-1){
						c_AppAnalytics.m_RequestData("levels");
					}
				}
				p_CloseWarnings();
				p_OnTransitionOut();
				c_IconBar.m_GetLevelsIcon().p_Available2(false);
				if(m_game.m_DailyPuzzle){
					(new c_SceneWinDailyDialog()).m_SceneWinDailyDialog_new(m_game,m_transitionTimer);
				}else{
					(new c_SceneWinDialog()).m_SceneWinDialog_new(m_game,t_completed,m_transitionTimer);
				}
			}
		}
		return 0;
	}
	/**
	 * Rewrites the timer label only when the seconds change, and hides the bar at 0. Buttons are
	 * rebuilt when the stored costs no longer match app data or the x2 and x3 rule.
	 */
	public final int p_UpdateHintTimer(){
		int t_hintTimerSeconds=c_AppData.m_GetHalfCostHintTimer();
		if(t_hintTimerSeconds!=m_hintTimer){
			if(t_hintTimerSeconds!=0){
				m_hintTimer=t_hintTimerSeconds;
				String t_timeStr=c_Util.m_SecondsToTimeString(t_hintTimerSeconds,false,false,false);
				m_hintTimerLabel.p_Text2(t_timeStr);
				m_hintTimerNode.p_Visible(true);
			}else{
				m_hintTimer=0;
				m_hintTimerNode.p_Visible(false);
			}
		}
		if(m_hintCost!=c_AppData.m_GetHintCost()){
			p_SetupHintButton();
		}
		if(m_hintCostMulti!=m_hintCost*3){
			p_SetupHintButtonMulti();
		}
		if(m_hintCostDirected!=m_hintCost*2){
			p_SetupHintButtonDirected();
		}
		return 0;
	}
	/**
	 * Shows the countdown rounded up: 12.4 seconds becomes 12 then 13, except at the full timer,
	 * which is shown as is. A timer at or below 0 shows 0.
	 */
	public final int p_UpdateMultiplayer(){
		int t_multiplayerSeconds=0;
		if(m_game.p_MultiplayerTimer()>0.0f){
			t_multiplayerSeconds=(int)(m_game.p_MultiplayerTimer());
			if(t_multiplayerSeconds<p_Game2().p_MaxMultiplayerTimer()){
				t_multiplayerSeconds+=1;
			}
		}
		if(t_multiplayerSeconds!=m_multiplayerSeconds){
			m_multiplayerSeconds=t_multiplayerSeconds;
			p_UpdateMultiplayerTimerUI();
		}
		return 0;
	}
	/**
	 * Formats the seconds as "00:" plus two digits, e.g. 7 gives "00:07" and 45 gives "00:45", on
	 * header node 20.
	 */
	public final int p_UpdateMultiplayerTimerUI(){
		String t_timer="00:";
		if(m_multiplayerSeconds<10){
			t_timer+="0";
		}
		t_timer+=String.valueOf(m_multiplayerSeconds);
		p_SetupFloatingLabel(p_GetMNode(20,true),t_timer);
		return 0;
	}
	/**
	 * Offers the free gift only on the player's current level when popups are allowed and no
	 * tutorial is showing; the flag set here holds back the remove-ads tutorial until event 10073.
	 */
	public final int p_UpdateFreeGift(){
		boolean t_canShow=c_AppScene.m_IsPopupOkay();
		t_canShow=t_canShow && !p_IsShowingTutorial();
		t_canShow=t_canShow && m_level==c_AppData.m_Player2().p_GetCurrentLevel();
		if(t_canShow && c_FreeGift.m_ShouldShow()){
			m_isFreeGiftActive=true;
			(new c_SceneFreeGiftDialog()).m_SceneFreeGiftDialog_new();
		}
		return 0;
	}
	/**
	 * Same popup gate as the free gift. The piggy bank dialog opens when it should become active
	 * and flag 13 is unset, or when it is active and full and either flag 15 is set or this is
	 * level 0 the first time (flag 16 unset).
	 */
	public final int p_UpdatePiggyBank(){
		boolean t_canShow=c_AppScene.m_IsPopupOkay();
		t_canShow=t_canShow && !p_IsShowingTutorial();
		t_canShow=t_canShow && m_level==c_AppData.m_Player2().p_GetCurrentLevel();
		boolean t_autoPick=c_PiggyBank.m_ShouldSetActive() && !c_AppData.m_GetFlag(13);
		boolean t_pickNow=c_PiggyBank.m_IsActive() && c_PiggyBank.m_IsFull();
		if(!t_canShow){
		}else if(t_autoPick){
			String t_productId="";
			(new c_ScenePiggyBankDialog()).m_ScenePiggyBankDialog_new(t_productId);
		}else if(t_pickNow){
			String t_productId2="";
			boolean t_firstLevel=m_level.m_Id==0;
			boolean t_firstTime=!c_AppData.m_GetFlag(16);
			// && binds tighter than ||. Showing clears flag 15 and, on level 0, sets flag 16 so
			// the first-level offer happens once.
			if(c_AppData.m_GetFlag(15) || t_firstLevel && t_firstTime){
				(new c_ScenePiggyBankDialog()).m_ScenePiggyBankDialog_new(t_productId2);
				c_AppData.m_SetFlag(15,false);
				if(t_firstLevel){
					c_AppData.m_SetFlag(16,true);
				}
			}
		}
		return 0;
	}
}
