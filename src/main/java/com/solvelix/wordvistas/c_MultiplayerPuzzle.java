/*
 * Checks whether a set of letters makes a usable multiplayer puzzle and, if so, registers it in
 * the bank's multiplayer maps. The constructor first prepares the shared per-length word buckets,
 * then stores the letters and bank, then calls p_CheckValidity. That check finds every word in the
 * letters and splits each length into normal words (commonness up to 5) and bonus words. It
 * records which length/commonness pairs still give a playable set in m_validRanges and widens the
 * inherited commonness bounds. The static buckets are shared by every instance and refilled on
 * each check, so two checks must not run at the same time.
 */
package com.solvelix.wordvistas;

class c_MultiplayerPuzzle extends c_Puzzle
{
	/**
	 * Static buckets indexed by word length; m_Init fills slots 2 to 7.
	 */
	static c_EnStack156 [] m_wordsDataByLength;
	c_GameLevelWord [][] m_PuzzleWordsByLength = new c_GameLevelWord[][] {  };		
	/**
	 * Bonus-word tally per word length; it starts at zero for each new instance and
	 * p_CheckValidity adds to it.
	 */
	int [] m_BonusWordCountByLength = new int[8];
	/**
	 * Bitmask of length/commonness pairs that passed validation; p_SetValidWordRange sets the
	 * bits.
	 */
	int m_validRanges = 0;
	public c_MultiplayerPuzzle() {
	}
	/**
	 * m_Init must run before p_CheckValidity, because the check clears and fills the static
	 * buckets.
	 */
	public final c_MultiplayerPuzzle m_MultiplayerPuzzle_new(c_PuzzleBank m_bank,String m_Letters)
	{
		super.m_Puzzle_new2();
		m_Init();
		this.m_Letters=m_Letters;
		this.m_bank=m_bank;
		// The puzzle is registered once under each commonness level from the minimum to the
		// maximum, so it can be found from any level in that range.
		if(p_CheckValidity()) {
			m_bank.m_multiplayerPuzzleMap.p_Set90(this.m_id,this);
			for(int commonness=this.m_minCommanality;commonness<=this.m_maxCommanality;commonness=commonness+1){
				m_bank.m_multiplayerPuzzlesByCommonality.p_Get8(commonness).p_Set90(this.m_id,this);
			}
		}else {
			// Blanking the letters marks a rejected puzzle.
			this.m_Letters="";
		}
		return this;
	}
	public final c_MultiplayerPuzzle m_MultiplayerPuzzle_new2()
	{
		super.m_Puzzle_new2();
		return this;
	}
	@Override
	public final boolean p_CheckValidity()
	{
		m_id=c_GamePuzzleBank.m_GetPuzzleId(m_Letters);
		// Letters whose id is already in the bank's main puzzle map are rejected, so a puzzle is
		// never duplicated there.
		if(m_bank.m_puzzleMap.p_Contains(m_id)) {
			return false;
		}
		
		int letterCount=m_Letters.length();
				
		c_GameLevelWordFinder.m_Start(m_Letters,false); 
												
		c_EnMap28 m_WordsFound=c_GameLevelWordFinder.m_GetWordsFound ();
	
		//Calculate data for these words
		
		for(int len=3;len<=letterCount;len=len+1) {
			// Stale words left in the shared buckets by an earlier check are cleared, but only for
			// lengths this letter set can form.
			m_wordsDataByLength[len].p_Clear();
		}	
	
		c_EnValueEnumerator10 m_=m_WordsFound.p_Values().p_ObjectEnumerator();
		while(m_.p_HasNext()){
			c_GameLevelWord entry=m_.p_NextObject();
			// Only words that pass the interest check and have commonness of 10 or less are kept;
			// words from 6 to 10 later count as bonus words.
			if(c_AppData.m_CheckPuzzleWordInteresting(entry.m_Word,false)) {
				if(entry.m_Commonness<=10) {
					m_wordsDataByLength[entry.m_Length].p_Push1195(entry);
				}
			}
		}
		
		c_EnStack156 tmpStack=(new c_EnStack156()).m_EnStack_new();	
		
		// Resized to 8 slots so that it can be indexed directly by word length, up to 7.
		m_PuzzleWordsByLength=(c_GameLevelWord[][])bb_std_lang.resize(m_PuzzleWordsByLength,8,c_GameLevelWord[].class);

		int validWordCount=0;
		for(int wordLen=3;wordLen<=letterCount;wordLen=wordLen+1) {					
			//sort words into bonus and non-bonus							
			tmpStack.p_Clear();
			c_EnStackEnumerator29 e=m_wordsDataByLength[wordLen].p_ObjectEnumerator();																	
			while(e.p_HasNext()){
		 		c_GameLevelWord entry=e.p_NextObject();
		 		if(entry.m_Commonness<=5) {
			 		//Normal category
		 			tmpStack.p_Push1195(entry);
				}else	{
					//Bonus category
					m_BonusWordCountByLength[wordLen]=m_BonusWordCountByLength[wordLen]+1;
				}
			} 			
			int count=tmpStack.p_Length();
						
			// A length is kept only with at most 3 bonus words, at least 1 normal word and at most
			// 12 words in all. For example, 4 normal and 2 bonus words pass and add 4; 10 normal
			// and 3 bonus words give 13 and the length is emptied.
			if((m_BonusWordCountByLength[wordLen]<=3) && (count>=1) && (m_BonusWordCountByLength[wordLen]+count<=12)){
				//Valid words
				validWordCount=validWordCount+count;						
			}else	{
				//Mark Invalid, no words
				tmpStack.p_Clear();
			}
						
			m_PuzzleWordsByLength[wordLen]=tmpStack.p_ToArray2(0);				
		}
								
		//At least 2 words?
		if(validWordCount<2) {
			return false;
		}
		
		for(int wordLen=3;wordLen<=letterCount;wordLen=wordLen+1) {					
			// Each threshold from 1 to 5 is tried in turn, and kept words above the threshold
			// count as bonus. For example, with 1 bonus word and normal words of commonness 2, 3
			// and 5, threshold 2 gives 1 normal and 3 bonus words, which is valid; threshold 1
			// gives no normal word.
			for(int commonness=1;commonness<=5;commonness=commonness+1) {
				int bonusCount=m_BonusWordCountByLength[wordLen];
				int normalCount=0;
				c_GameLevelWord[] stackArr = m_PuzzleWordsByLength[wordLen];
				for (int i = 0; i < bb_std_lang.length(stackArr); i++) {
				    c_GameLevelWord entry = stackArr[i];
					if(entry.m_Commonness<=commonness) {
				 		//Normal category
						normalCount=normalCount+1;
					}else	{
						//Bonus category
						bonusCount=bonusCount+1;
					}
				}		
				
				if((bonusCount<=3) && (normalCount>=1)) {
					//Valid
					p_SetValidWordRange(wordLen,commonness);
					
					if(commonness<m_minCommanality) m_minCommanality=commonness;
					if(commonness>m_maxCommanality) m_maxCommanality=commonness;
				}
			}	
		}
		// A puzzle is rejected when its minimum commonness still exceeds its maximum after the
		// loop.
		if(m_minCommanality>m_maxCommanality) return false;
							
		//Now use data for Valid words
		tmpStack.p_Clear();
		// The final list holds every collected word, bonus words included, and not only the
		// filtered per-length arrays.
		for(int i=3;i<=letterCount;i=i+1) {
			tmpStack.p_Push1201(m_wordsDataByLength[i]);
			m_BonusWordCount=m_BonusWordCount+m_BonusWordCountByLength[i];
		}						
		m_PuzzleWords=tmpStack.p_ToArray2(0);
		return true;
	}
	public final int p_SetValidWordRange(int wordLen,int commonness)
	{
		// Each commonness level has 5 bits, one for each length from 3 to 7; length 5 at
		// commonness 2 sets bit 2 + 5 = 7.
		m_validRanges=m_validRanges | (1<<((wordLen-3)+(commonness-1)*5));
		return 0;
	}
	public static int m_Init()
	{
		// The buckets are built only once and then reused by every puzzle.
		if(bb_std_lang.length(m_wordsDataByLength)==0) {
			m_wordsDataByLength=new c_EnStack156[8];
			//Setup some basic data
			for(int len=2;len<=7;len=len+1) {
				m_wordsDataByLength[len]=(new c_EnStack156()).m_EnStack_new();
			}
		}
		return 0;
	}
}
