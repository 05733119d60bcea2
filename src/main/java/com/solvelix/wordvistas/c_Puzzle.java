/*
 * Tests whether a set of letters makes a usable puzzle and, if it does, registers it in its bank.
 * Validation finds every word the letters form, splits them into puzzle words and bonus words, and
 * narrows the range of commonness the puzzle suits. A valid puzzle is stored in the bank's main
 * map and in the regular and daily maps for each commonness in that range, while a rejected one
 * has its letters cleared.
 */
package com.solvelix.wordvistas;

class c_Puzzle
{
	String m_Letters = "";
	c_PuzzleBank m_bank = null;
	String m_id = "";
	int m_BonusWordCount = 0;
	/**
	 * Starts high so lower commonness values found later replace it; a puzzle whose minimum is
	 * still above five is rejected.
	 */
	int m_minCommanality = 99;
	int m_maxCommanality = 5;
	c_GameLevelWord[] m_PuzzleWords = new c_GameLevelWord[0];
	public final c_Puzzle m_Puzzle_new(c_PuzzleBank t_bank,String t_letters)
	{
		this.m_Letters = t_letters;
		this.m_bank = t_bank;
		if(this.p_CheckValidity())
		{
			t_bank.m_puzzleMap.p_Set87(this.m_id,this);
			for(int t_commonness=this.m_minCommanality;t_commonness<=this.m_maxCommanality;t_commonness=t_commonness+1)
			{
				t_bank.m_puzzlesByCommonality.p_Get8(t_commonness).p_Set87(this.m_id,this);
				t_bank.m_dailyPuzzlesByCommonality.p_Get8(t_commonness).p_Set87(this.m_id,this);
			}
		}
		else
		{
			this.m_Letters = "";
		}
		return this;
	}
	public final c_Puzzle m_Puzzle_new2()
	{
		return this;
	}
	public boolean p_CheckValidity()
	{
		this.m_id = c_GamePuzzleBank.m_GetPuzzleId(this.m_Letters);
		if(this.m_bank.m_puzzleMap.p_Contains(this.m_id)){
			return false;
		}
		c_GameLevelWordFinder.m_Start(this.m_Letters,false);
		c_EnMap28 t_tempWordMap = c_GameLevelWordFinder.m_GetWordsFound();
		int t_ltrLen = this.m_Letters.length();
		c_EnStack156 t_tmpWordStack = new c_EnStack156().m_EnStack_new();
		c_EnValueEnumerator10 t_wordIt=t_tempWordMap.p_Values().p_ObjectEnumerator();
		while(t_wordIt.p_HasNext()){
			c_GameLevelWord t_word=t_wordIt.p_NextObject();
			// Puzzle words are common (below 6) and either shorter than all the letters or pass
			// the interest check; other words with commonness up to 10 count as bonus words.
			if(t_word.m_Commonness<6 && (t_word.m_Length<t_ltrLen || c_AppData.m_CheckPuzzleWordInteresting(t_word.m_Word,false))){
				t_tmpWordStack.p_Push1195(t_word);
			}else{
				if(t_word.m_Commonness<=10){
					this.m_BonusWordCount+=1;
				}
			}
		}
		// With more than 12 puzzle words, both lists are rebuilt from scratch, ignoring words of
		// two letters or fewer.
		if(t_tmpWordStack.p_Length()>12){
			this.m_BonusWordCount=0;
			t_tmpWordStack.p_Clear();
			c_EnValueEnumerator10 t_wordIt2=t_tempWordMap.p_Values().p_ObjectEnumerator();
			while(t_wordIt2.p_HasNext()){
				c_GameLevelWord t_word2=t_wordIt2.p_NextObject();
				if(t_word2.m_Length<=2){
					continue;
				}
				if(t_word2.m_Commonness<6 && (t_word2.m_Length<t_ltrLen || c_AppData.m_CheckPuzzleWordInteresting(t_word2.m_Word,false))){
					t_tmpWordStack.p_Push1195(t_word2);
				}else{
					if(t_word2.m_Commonness<=10){
						this.m_BonusWordCount+=1;
					}
				}
			}
		}
		if(t_tmpWordStack.p_Length()<2){
			return false;
		}
		if(t_tmpWordStack.p_Length()<this.m_BonusWordCount){
			return false;
		}
		c_EnStackEnumerator29 t_backIt=t_tmpWordStack.p_Backwards().p_ObjectEnumerator();
		while(t_backIt.p_HasNext()){
			c_GameLevelWord t_word3=t_backIt.p_NextObject();
			// The backward scan stops at the first word that does not use every letter, so only
			// the trailing run of full-length words sets the starting minimum.
			if(t_word3.m_Length!=t_ltrLen){
				break;
			}
			if(t_word3.m_Commonness<this.m_minCommanality){
				this.m_minCommanality=t_word3.m_Commonness;
			}
		}
		if(this.m_minCommanality>5){
			return false;
		}
		int[] t_longByCommon=new int[8];
		c_EnStackEnumerator29 t_fwdIt=t_tmpWordStack.p_ObjectEnumerator();
		while(t_fwdIt.p_HasNext()){
			c_GameLevelWord t_word4=t_fwdIt.p_NextObject();
			int t_l=t_word4.m_Length;
			if(t_longByCommon[t_l]==0 || t_longByCommon[t_l]>t_word4.m_Commonness){
				t_longByCommon[t_l]=t_word4.m_Commonness;
			}
		}
		// For example, a full-length minimum of 2 and a best one-letter-shorter word of 4 raises
		// the minimum to 4, so the puzzle is listed under commonness 4 and 5 only.
		if(t_longByCommon[t_ltrLen-1]>this.m_minCommanality){
			this.m_minCommanality=t_longByCommon[t_ltrLen-1];
		}
		if(this.m_maxCommanality<this.m_minCommanality){
			return false;
		}
		this.m_PuzzleWords=t_tmpWordStack.p_ToArray2(0);
		return true;
	}
}
