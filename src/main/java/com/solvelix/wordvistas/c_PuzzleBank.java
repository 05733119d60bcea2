/*
 * Walks the word-check letter tree for one word length, depth first, and turns each word it
 * reaches into a puzzle and a multiplayer puzzle. The walk's position is kept in fields: the
 * depth, the chosen letter and tree location per depth, and the characters so far. Because of
 * this, Init46 can stop after a time slice and resume on the next call. The constructor must run
 * first, since it creates the commonness maps 1 to 5 for each collection and sets the tree root
 * for the word length.
 */
package com.solvelix.wordvistas;

class c_PuzzleBank
{
	c_EnStack154 m_puzzlesByCommonality = new c_EnStack154().m_EnStack_new();
	c_EnStack154 m_dailyPuzzlesByCommonality = new c_EnStack154().m_EnStack_new();
	c_EnStack155 m_multiplayerPuzzlesByCommonality = new c_EnStack155().m_EnStack_new();
	int m_wordLen = 0;
	int[] m_searchLoc = new int[8];
	boolean m_searchDone = false;
	int m_searchIndex = 0;
	int[] m_searchLetter = new int[8];
	c_EnIntStack m_searchWordChars = new c_EnIntStack().m_EnIntStack_new3();
	c_StringEnMap15 m_puzzleMap = new c_StringEnMap15().m_StringEnMap_new();
	c_StringEnMap16 m_multiplayerPuzzleMap = new c_StringEnMap16().m_StringEnMap_new();
	public final c_PuzzleBank m_PuzzleBank_new(int t_wordLen)
	{
		this.m_puzzlesByCommonality.p_Set89(1,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_puzzlesByCommonality.p_Set89(2,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_puzzlesByCommonality.p_Set89(3,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_puzzlesByCommonality.p_Set89(4,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_puzzlesByCommonality.p_Set89(5,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_dailyPuzzlesByCommonality.p_Set89(1,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_dailyPuzzlesByCommonality.p_Set89(2,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_dailyPuzzlesByCommonality.p_Set89(3,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_dailyPuzzlesByCommonality.p_Set89(4,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_dailyPuzzlesByCommonality.p_Set89(5,(new c_StringEnMap15().m_StringEnMap_new()));
		this.m_multiplayerPuzzlesByCommonality.p_Set92(1,(new c_StringEnMap16().m_StringEnMap_new()));
		this.m_multiplayerPuzzlesByCommonality.p_Set92(2,(new c_StringEnMap16().m_StringEnMap_new()));
		this.m_multiplayerPuzzlesByCommonality.p_Set92(3,(new c_StringEnMap16().m_StringEnMap_new()));
		this.m_multiplayerPuzzlesByCommonality.p_Set92(4,(new c_StringEnMap16().m_StringEnMap_new()));
		this.m_multiplayerPuzzlesByCommonality.p_Set92(5,(new c_StringEnMap16().m_StringEnMap_new()));
		this.m_wordLen=t_wordLen;
		this.m_searchLoc[0]=c_WordCheck.m_CheckStart(this.m_wordLen);
		return this;
	}
	public final c_PuzzleBank m_PuzzleBank_new2()
	{
		return this;
	}
	public final c_StringEnMap15 p_GetBank(int t_commonness,boolean t_daily,boolean t_multiplayer)
	{
		// Multiplayer requests always get null; only the regular and daily maps are returned here.
		if(t_multiplayer){
			return null;
		}
		c_EnStack154 t_bankCollection=this.m_puzzlesByCommonality;
		if(t_daily){
			t_bankCollection=this.m_dailyPuzzlesByCommonality;
		}
		return t_bankCollection.p_Get8(t_commonness);
	}
	public final boolean p_Init46(boolean t_maxTimed)
	{
		if(this.m_searchDone){
			return true;
		}
		int t_startTime=bb_app.g_Millisecs();
		// Timed calls stop after about 10 ms and return false until a later call finishes the
		// walk; untimed calls run to the end.
		while(this.m_searchDone==false && (!t_maxTimed || bb_app.g_Millisecs()-t_startTime<10)){
			int t_nextLoc=c_WordCheck.m_CheckLetterIndex(this.m_searchLoc[this.m_searchIndex],this.m_searchLetter[this.m_searchIndex]);
			// letter index 0..25 mapped to 'a'..'z'
			this.m_searchWordChars.p_Set9(this.m_searchIndex,this.m_searchLetter[this.m_searchIndex]+97);
			boolean t_processLetter=false;
			// A negative location ends a branch: values from -5 to -1 are taken as a word and
			// offered as puzzles, and lower values are skipped. Zero also means no further branch,
			// while a positive value descends one level, starting at letter 0.
			if(t_nextLoc<0){
				if(t_nextLoc>=-5){
					String t_word=bb_std_lang.fromChars(this.m_searchWordChars.p_ToArray2(0));
					if(c_AppData.m_CheckPuzzleWordInteresting(t_word,false)){
						new c_Puzzle().m_Puzzle_new(this,t_word);
					}
					// Multiplayer puzzles are attempted for every word, including those the
					// interest check rejects.
					new c_MultiplayerPuzzle().m_MultiplayerPuzzle_new(this,t_word);
				}
				t_processLetter=true;
			}else{
				if(t_nextLoc==0){
					t_processLetter=true;
				}else{
					this.m_searchIndex+=1;
					this.m_searchLoc[this.m_searchIndex]=t_nextLoc;
					this.m_searchLetter[this.m_searchIndex]=0;
				}
			}
			boolean t_validLetter=false;
			// Moves to the next letter at this depth; after the 26th it backs up a level and drops
			// that character, and backing up past the root ends the walk.
			while(t_processLetter && !this.m_searchDone && !t_validLetter){
				this.m_searchLetter[this.m_searchIndex]+=1;
				if(this.m_searchLetter[this.m_searchIndex]>=26){
					this.m_searchIndex-=1;
					if(this.m_searchIndex<0){
						this.m_searchDone=true;
					}else{
						this.m_searchWordChars.p_Pop();
					}
				}else{
					t_validLetter=true;
				}
			}
		}
		if(this.m_searchDone){
			c_GameLevels.m_RegisterPuzzlesInUse(this.m_wordLen);
		}
		return this.m_searchDone;
	}
}
