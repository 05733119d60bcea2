/*
 * Builds one game level at a time for a level set, using a numbered state machine that is driven
 * by repeated m_Update calls. m_Start stores the set, the used-word map and the average puzzle
 * length, then enters state 2. The machine waits in state 3 until the puzzle bank is ready, runs
 * m_Init in state 4 to sort bank puzzles into small and large pools, and draws a random puzzle
 * from them. State 7 then runs m_SelectPuzzleWords, which either accepts the words (state 9) or
 * returns to state 4 for another puzzle. An empty pool leads through state 8 to state 9 with no
 * level. All state is static, so only one level is built at a time.
 */
package com.solvelix.wordvistas;

class c_GameLevelCreator {
	/**
	 * Set whose parameters currently fill the pools; m_Init rebuilds only when m_initToSet differs
	 * from it.
	 */
	static c_GameLevelSet m_set;
	static c_GameLevel m_level;
	/**
	 * States used: 2 start, 3 waiting for the bank, 4 drawing a puzzle, 6 letters given as text, 7
	 * selecting words, 8 failed, 9 ready, 10 handed out.
	 */
	static int m_state;
	static c_EnStack156 m_puzzleWords;
	static float m_averagePuzzleLength;
	static int m_minWordLength;
	/**
	 * Keys are words already used; in-range words found here are dropped from a puzzle and charged
	 * against the extra-word caps.
	 */
	static c_EnStringMap m_previouslyUsedWords;
	static c_EnStack159 m_possibleLargePuzzles;
	static c_EnStack159 m_possibleSmallPuzzles;
	static c_GameLevelSet m_initToSet;
	static int m_letterCount;
	static int m_wordCountMin;
	static int m_wordCountMedian;
	static int m_wordCountMax;
	static int m_commonalityMin;
	static int m_commonalityMax;
	static int m_baseCommonality;
	static int m_baseExtraWords;
	static int m_otherExtraWords;
	static int m_excludedExtraWords;
	/**
	 * Caps are set in m_Init; m_SelectPuzzleWords copies them into the working counts before each
	 * puzzle.
	 */
	static int m_baseExtraWordsCap;
	static int m_otherExtraWordsCap;
	static int m_excludedExtraWordsCap;
	/**
	 * Must be non-null before m_AddStateText runs; State2(2) sets it to "".
	 */
	static String m_stateText;
	public static int m_AddStateText(String text){
		if(text.length()!=0){
			if(m_stateText.length()!=0){
				m_stateText=m_stateText+"\n"+text;
			}else{
				m_stateText=text;
			}
		}
		return 0;
	}
	public static int m_ClearStateText(){
		m_stateText="";
		return 0;
	}
	/**
	 * Entering state 10 marks the level as handed out, so a later State2(2) does not destroy it.
	 * After state 8 this returns null.
	 */
	public static c_GameLevel m_GetLevel(){
		if(m_state==9 || m_state==10){
			m_State2(10);
			return m_level;
		}
		return null;
	}
	public static String m_GetStateText(){
		return m_stateText;
	}
	/**
	 * Only reached from state 4. Once the set is loaded, later calls do nothing until m_Start or
	 * m_Reset changes the set.
	 */
	public static int m_Init(){
		if(m_puzzleWords==null){
			m_puzzleWords=new c_EnStack156().m_EnStack_new();
		}
		if(m_possibleSmallPuzzles==null){
			m_possibleSmallPuzzles=new c_EnStack159().m_EnStack_new();
			m_possibleSmallPuzzles.p_FastAddRemove(true);
		}
		if(m_possibleLargePuzzles==null){
			m_possibleLargePuzzles=new c_EnStack159().m_EnStack_new();
			m_possibleLargePuzzles.p_FastAddRemove(true);
		}
		if(m_set!=m_initToSet){
			m_set=m_initToSet;
			m_possibleLargePuzzles.p_Clear();
			m_possibleSmallPuzzles.p_Clear();
			m_letterCount=m_set.m_GenerateLetterCount;
			m_minWordLength=m_set.m_GenerateMinWordLength;
			m_wordCountMin=m_set.m_GenerateWordCountMin;
			m_wordCountMedian=m_set.m_GenerateWordCountMedian;
			m_wordCountMax=m_set.m_GenerateWordCountMax;
			m_commonalityMin=1;
			m_commonalityMax=m_set.m_GenerateCommonalityMax;
			if(m_commonalityMax>5){
				m_commonalityMax=5;
			}
			if(m_set.m_GenerateBaseExtraWords>0){
				// Example: GenerateBaseExtraWords 2 and commonality max 5 give a ratio of 0.4 and
				// a base commonality of 2. The base cap is (int)1.3=1, the other cap is
				// (int)1.7=1, and the excluded cap is (int)0.5=0, which is then raised to 1.
				float rightRatio=(float)m_set.m_GenerateBaseExtraWords/5.0f;
				m_baseCommonality=(int)((float)m_commonalityMax/2.0f);
				if(m_baseCommonality<0){
					m_baseCommonality=1;
				}
				m_baseExtraWordsCap=(int)((float)m_baseCommonality*rightRatio+0.5f);
				m_otherExtraWordsCap=(int)((float)(m_commonalityMax-m_baseCommonality)*rightRatio+0.5f);
				m_excludedExtraWordsCap=(int)((float)(5-m_commonalityMax)*rightRatio+0.5f);
				if(m_baseExtraWords<1){
					m_baseExtraWords=1;
				}
				if(m_otherExtraWords<1){
					m_otherExtraWords=1;
				}
				if(m_excludedExtraWordsCap<1){
					m_excludedExtraWordsCap=1;
				}
			}else{
				m_baseExtraWords=0;
				m_otherExtraWords=0;
				m_baseExtraWordsCap=0;
				m_otherExtraWordsCap=0;
				m_excludedExtraWordsCap=0;
			}
			int maxLength=m_set.m_GenerateLetterCountMax;
			int startLength=m_letterCount;
			if(startLength>maxLength){
				startLength=maxLength;
			}
			// Scans every length from the level's letter count, or from the maximum if that is
			// smaller, up to the maximum.
			for(int lc=startLength;lc<=maxLength;lc=lc+1){
				c_EnMap29 gameLevelPuzzles=c_GamePuzzleBank.m_GetPuzzleBank(m_commonalityMax,lc,m_set.m_Group.m_Daily,m_set.m_Group.m_Multiplayer);
				bb_engineapp.g_ScreenLog(String.valueOf(m_letterCount)+" - "+String.valueOf(gameLevelPuzzles.p_Length())+"  cm: "+String.valueOf(m_commonalityMax)+"  lc: "+String.valueOf(lc),0);
				c_EnValueEnumerator11 it=gameLevelPuzzles.p_Values().p_ObjectEnumerator();
				while(true){
					if(!(it.p_HasNext())){
						break;
					}
					c_Puzzle puzzle=it.p_NextObject();
					int rare=0;
					int common=0;
					c_GameLevelWord[] words= puzzle.m_PuzzleWords;
					int index=0;
					while(index<bb_std_lang.length(words)){
						c_GameLevelWord word=words[index];
						index=index+1;
						if(word.m_Commonness<=m_commonalityMax){
							common=common+1;
						}else{
							rare=rare+1;
						}
					}
					// Rejects puzzles with too many words above the commonality limit, or whose
					// common words do not outnumber rare plus bonus words.
					if(rare>m_excludedExtraWordsCap){
						continue;
					}
					if(common<=rare+puzzle.m_BonusWordCount){
						continue;
					}
					if(common<m_wordCountMin){
						continue;
					}
					if(common>m_wordCountMax+m_baseExtraWordsCap+m_otherExtraWordsCap){
						continue;
					}
					// Example: with min 4, median 6, max 8 and both caps at 1, 7 common words go
					// to the small pool, 9 go to the large pool, and 11 were already rejected as
					// above 10.
					if(common<m_wordCountMedian+m_baseExtraWordsCap+m_otherExtraWordsCap){
						m_possibleSmallPuzzles.p_Push1216(puzzle);
					}else{
						m_possibleLargePuzzles.p_Push1216(puzzle);
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Example: "atc" rotated once gives "cat", so it is not jumbled against "cat". An empty text2
	 * returns true.
	 */
	public static boolean m_IsJumbled(String text1, String text2){
		int len=text2.length();
		// a letter order that is only a rotation of the word does not count as jumbled
		for(int i=0;i<len;i=i+1){
			if(text1.compareTo(text2)==0){
				return false;
			}
			text1=bb_std_lang.slice(text1,-1)+bb_std_lang.slice(text1,0,-1);
		}
		return true;
	}

	/**
	 * Clearing both sets makes the next m_Init rebuild the pools, even for the same set.
	 */
	public static int m_Reset(){
		m_set=null;
		m_initToSet=null;
		return 0;
	}
	/**
	 * Filters the current puzzle's words and trims them to the word-count limits before adding
	 * them to m_level. A false result means the puzzle should be rejected.
	 */
	public static boolean m_SelectPuzzleWords(){
		int scoreWords=0;
		int target;
		int hardMode=0;
		int shortWords=0;
		int rangeCommon=0;
		int rangeOther=0;
		m_baseExtraWords=m_baseExtraWordsCap;
		m_otherExtraWords=m_otherExtraWordsCap;
		m_excludedExtraWords=m_excludedExtraWordsCap;
		int il=(m_puzzleWords.p_Length())-1;
		// Walking from the end means removing the current word does not shift the words still to
		// be visited.
		for(int i=il;i>=0;i=i-1){
			c_GameLevelWord word=m_puzzleWords.p_Get8(i);
			if(word.m_Commonness<m_commonalityMin || word.m_Commonness>m_commonalityMax || word.m_Length<m_minWordLength){
				m_puzzleWords.p_RemoveLast2(word);
				// Counts words of valid length that were dropped only because their commonness was
				// out of range. They are charged against the excluded cap.
				if(word.m_Commonness<=5 && word.m_Length>=m_minWordLength){
					shortWords=shortWords+1;
				}
				continue;
			}
			if(word.m_Commonness<=m_baseCommonality){
				if(m_previouslyUsedWords.p_Contains(word.m_Word)){
					scoreWords=scoreWords+1;
					m_puzzleWords.p_RemoveLast2(word);
				}else{
					rangeCommon=rangeCommon+1;
				}
			}else{
				if(m_previouslyUsedWords.p_Contains(word.m_Word)){
					hardMode=hardMode+1;
					m_puzzleWords.p_RemoveLast2(word);
				}else{
					rangeOther=rangeOther+1;
				}
			}
		}
		// Used words beyond either cap reject the puzzle. The remaining caps are reduced by the
		// used counts.
		if(scoreWords>m_baseExtraWordsCap){
			return false;
		}
		if(hardMode>m_otherExtraWordsCap){
			return false;
		}
		m_baseExtraWords=m_baseExtraWords-scoreWords;
		m_otherExtraWords=m_otherExtraWords-hardMode;
		if(m_baseExtraWords<0){
			m_baseExtraWords=0;
		}
		if(m_otherExtraWords<0){
			m_otherExtraWords=0;
		}
		if(shortWords>m_excludedExtraWords){
			return false;
		}
		target=m_puzzleWords.p_Length();
		if(target<m_wordCountMin){
			return false;
		}
		if(target>m_wordCountMax){
			target=m_wordCountMax;
		}
		// Unused words in each class beyond their extra budget must all fit within the target,
		// otherwise the puzzle is rejected.
		int multiCommon=rangeCommon-m_baseExtraWords;
		int multiHard=rangeOther-m_otherExtraWords;
		if(multiCommon<0){
			multiCommon=0;
		}
		if(multiHard<0){
			multiHard=0;
		}
		if(multiCommon+multiHard>target){
			return false;
		}
		if(rangeCommon<m_baseExtraWords){
			m_baseExtraWords=rangeCommon;
		}
		if(rangeOther<m_otherExtraWords){
			m_otherExtraWords=rangeOther;
		}
		// Buckets exist only for lengths 2 to 7, so the range from m_minWordLength to
		// m_letterCount must lie within them or error "1" is raised.
		if(m_puzzleWords.p_Length()>target){
			boolean[] remove=new boolean[]{false, false, false, false, false, false, false, false, false, false};
			c_EnStack162 lengthPuzzleWords=new c_EnStack162().m_EnStack_new();
			for(int i=2;i<=7;i=i+1){
				c_EnStack156 wordList=new c_EnStack156().m_EnStack_new();
				wordList.p_FastAddRemove(true);
				lengthPuzzleWords.p_Set94(i,wordList);
			}
			c_EnStackEnumerator29 it1=m_puzzleWords.p_ObjectEnumerator();
			while(it1.p_HasNext()){
				c_GameLevelWord word=it1.p_NextObject();
				// Words whose class has no extra budget stay unbucketed and can never be removed.
				// remove[length] records that such a length still keeps a word.
				if(m_baseExtraWords==0 && word.m_Commonness<=m_baseCommonality){
					remove[word.m_Length]=true;
				}else{
					if(m_otherExtraWords==0 && word.m_Commonness>m_baseCommonality){
						remove[word.m_Length]=true;
					}else{
						c_EnStack156 wordList=lengthPuzzleWords.p_Get8(word.m_Length);
						wordList.p_Push1195(word);
					}
				}
			}
			int baseCount=0;
			int otherCount=0;
			while(m_puzzleWords.p_Length()>target){
				int length=0;
				int removeLength=-1;
				for(int i=m_minWordLength;i<=m_letterCount;i=i+1){
					if(lengthPuzzleWords.p_Get8(i)==null){
						bb_std_lang.print(String.valueOf(m_minWordLength)+", "+String.valueOf(m_letterCount)+"    i: "+String.valueOf(i));
						bb_std_lang.error("1");
					}
					// A bucket qualifies if it has more than one word, or if its length is already
					// kept by another word. Example: buckets of 3, 2 and 1 words for lengths 3, 4
					// and 5 choose length 3; on a tie the shorter length wins because of the
					// strict ">".
					if(lengthPuzzleWords.p_Get8(i).p_Length()>length && (remove[i] || lengthPuzzleWords.p_Get8(i).p_Length()>1)){
						length=lengthPuzzleWords.p_Get8(i).p_Length();
						removeLength=i;
					}
				}
				if(removeLength==-1){
					break;
				}
				c_EnStack156 lengthList=lengthPuzzleWords.p_Get8(removeLength);
				// Rnd3(length) gives a random index below the bucket size, which is then removed
				// from both the bucket and the puzzle.
				int pick=(int)bb_random.g_Rnd3(length);
				c_GameLevelWord word=lengthList.p_Get8(pick);
				lengthList.p_Remove(pick);
				m_puzzleWords.p_RemoveLast2(word);
				if(word.m_Commonness<=m_baseCommonality){
					baseCount=baseCount+1;
					// Once a class has used its budget, all its remaining bucketed words become
					// unremovable, and their lengths are flagged as kept.
					if(baseCount>=m_baseExtraWords){
						for(int i=m_minWordLength;i<=m_letterCount;i=i+1){
							c_EnStack156 wl=lengthPuzzleWords.p_Get8(i);
							for(int j=wl.p_Length()-1;j>=0;j=j-1){
								c_GameLevelWord w=wl.p_Get8(j);
								if(w.m_Commonness<=m_baseCommonality){
									remove[w.m_Length]=true;
									wl.p_Remove(j);
								}
							}
						}
					}
				}else{
					otherCount=otherCount+1;
					if(otherCount>=m_otherExtraWords){
						for(int i=m_minWordLength;i<=m_letterCount;i=i+1){
							c_EnStack156 wl=lengthPuzzleWords.p_Get8(i);
							for(int j=wl.p_Length()-1;j>=0;j=j-1){
								c_GameLevelWord w=wl.p_Get8(j);
								if(w.m_Commonness>m_baseCommonality){
									remove[w.m_Length]=true;
									wl.p_Remove(j);
								}
							}
						}
					}
				}
			}
		}
		// If no bucket qualified, the loop ends early, so the level can keep more words than the
		// target.
		c_EnStackEnumerator29 it3=m_puzzleWords.p_ObjectEnumerator();
		while(it3.p_HasNext()){
			c_GameLevelWord word=it3.p_NextObject();
			m_level.p_AddWord(word.m_Word);
		}
		return true;
	}
	/**
	 * A null puzzle leaves the state unchanged.
	 */
	public static int m_SetMainWord(c_Puzzle puzzle){
		if(puzzle!=null){
			m_level.p_Letters2(puzzle.m_Letters);
			m_level.p_JumbleLetters();
			m_AddStateText("...... using letters: "+m_level.p_Letters());
			m_SetPuzzleWords(puzzle.m_PuzzleWords);
			m_State2(7);
		}
		return 0;
	}
	/**
	 * Jumbling repeats until the shown order is not a rotation of the given letters. State 6 has
	 * no handling in State2 or m_Update.
	 */
	public static int m_SetMainWord2(String letters){
		if(letters.length()!=0){
			m_level.p_Letters2(letters);
			do{
				m_level.p_JumbleLetters();
			}while(!m_IsJumbled(m_level.p_Letters(),letters));
			m_AddStateText("...... using letters: "+m_level.p_Letters());
			m_State2(6);
		}
		return 0;
	}
	public static int m_SetPuzzleWords(c_GameLevelWord[] words){
		m_puzzleWords.p_Clear();
		m_puzzleWords.p_Push1198(words);
		return 0;
	}
	/**
	 * Only stores the inputs; the set is applied later by m_Init in state 4.
	 */
	public static int m_Start(c_GameLevelSet set,c_EnStringMap usedWords,float averagePuzzleLength){
		c_GameLevelCreator.m_initToSet=set;
		c_GameLevelCreator.m_previouslyUsedWords=usedWords;
		c_GameLevelCreator.m_averagePuzzleLength=averagePuzzleLength;
		m_State2(2);
		return 0;
	}

	/**
	 * Re-entering the current state is ignored. Some states chain directly, for example 7 to 9 or
	 * back to 4, within a single call.
	 */
	public static int m_State2(int state){
		int lastState=m_state;
		if(m_state==state){
			return 0;
		}
		m_state=state;
		if(state==2){
			m_ClearStateText();
			// A level handed out through state 10 belongs to the caller and is not destroyed here.
			if(m_level!=null && lastState!=10){
				m_level.p_Destroy();
			}
			m_level=new c_GameLevel().m_GameLevel_new("",m_set);
		}else{
			if(state==3){
				// If the bank is not ready, the machine stays in state 3 and m_Update polls it.
				if(!c_GamePuzzleBank.m_Initialized(m_letterCount,4)){
					m_AddStateText("... Init puzzle bank "+String.valueOf(m_letterCount));
					return 0;
				}
				m_State2(4);
			}else{
				if(state==4){
					m_Init();
				}else{
					if(state==6){
						return 0;
					}else{
						if(state==7){
							boolean success=m_SelectPuzzleWords();
							if(success){
								m_AddStateText("...... "+String.valueOf(m_level.m_Words.p_Length())+" words picked: ");
								m_State2(9);
							}else{
								m_AddStateText("...... words not good, redoing it");
								m_State2(4);
							}
						}else{
							if(state==8){
								if(m_level!=null){
									m_level.p_Destroy();
									m_level=null;
								}
								m_State2(9);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Advances the machine for about 10 ms per call. It returns true only on reaching state 9, and
	 * false when the time runs out or both pools are empty.
	 */
	public static boolean m_Update(){
		int timeGoal=bb_app.g_Millisecs()+10;
		do{
			if(m_state==2){
				m_State2(3);
			}else{
				if(m_state==4){
					if(m_possibleSmallPuzzles.p_IsEmpty() && m_possibleLargePuzzles.p_IsEmpty()){
						m_State2(8);
						return false;
					}
					m_level.p_Clear();
					c_Puzzle puzzle=null;
					// Small puzzles are preferred when the large pool is empty, or when the
					// average length exceeds the median and small puzzles remain.
					if(m_possibleLargePuzzles.p_IsEmpty() || (m_averagePuzzleLength>m_wordCountMedian && m_possibleSmallPuzzles.p_Length()>0)){
						puzzle=m_possibleSmallPuzzles.p_PopRandom();
					}else{
						puzzle=m_possibleLargePuzzles.p_PopRandom();
					}
					m_SetMainWord(puzzle);
					bb_engineapp.g_ScreenLog(String.valueOf(m_possibleSmallPuzzles.p_Length())+" - "+String.valueOf(m_possibleLargePuzzles.p_Length()),0);
				}else{
					if(m_state==3){
						if(c_GamePuzzleBank.m_Initialized(m_letterCount,4)){
							m_State2(4);
						}
					}else{
						if(m_state==9){
							return true;
						}
					}
				}
			}
		}while(!(bb_app.g_Millisecs()>timeGoal));
		return false;
	}
}
