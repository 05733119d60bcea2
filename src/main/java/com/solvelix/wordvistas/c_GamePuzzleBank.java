/*
 * Caches one c_PuzzleBank per bank id in a shared stack, creating and initialising each bank on
 * first request.
 */
package com.solvelix.wordvistas;

class c_GamePuzzleBank{
	static c_EnStack153 m_puzzleBanks;
	
	public static c_StringEnMap15 m_GetPuzzleBank(int minWordCount,int bankId,boolean includeAll,boolean bonusWordsOnly){
		c_PuzzleBank pb = m_puzzleBanks.p_Get8(bankId);
		if(pb==null){
			pb = new c_PuzzleBank().m_PuzzleBank_new(bankId);
			m_puzzleBanks.p_Set86(bankId,pb);
			pb.p_Init46(false);
		}
		return pb.p_GetBank(minWordCount,includeAll,bonusWordsOnly);
	}
	
	/**
	 * The id is the word's uppercase letters sorted, so anagrams such as "team" and "meat" share
	 * one id.
	 */
	public static String m_GetPuzzleId(String word){
		c_EnStack2 pwl = new c_IntEnStack().m_IntEnStack_new(bb_std_lang.toChars(word.toUpperCase()));
		pwl.p_Sort(true);
		return bb_std_lang.fromChars(pwl.p_ToArray2(0));
	}

	/**
	 * Walks from startId up to bankId, past banks whose search is done, and returns p_Init46(true)
	 * for the first unfinished one or for bankId. A startId of -1, or one above bankId, starts at
	 * bankId.
	 */
	public static boolean m_Initialized(int bankId,int startId){
		if(startId==-1 || startId>bankId){
			startId = bankId;
		}
		while(startId<=bankId){
			c_PuzzleBank pb = m_puzzleBanks.p_Get8(startId);
			if(pb==null){
				pb = new c_PuzzleBank().m_PuzzleBank_new(startId);
				m_puzzleBanks.p_Set86(startId,pb);
			}
			if(startId>=bankId || !pb.m_searchDone){
				return pb.p_Init46(true);
			}
			startId++;
		}
		return false;
	}

	public static boolean m_Initialized2(int bankId){
		c_PuzzleBank pb = m_puzzleBanks.p_Get8(bankId);
		if(pb==null){
			pb = new c_PuzzleBank().m_PuzzleBank_new(bankId);
			m_puzzleBanks.p_Set86(bankId,pb);
		}
		return pb.p_Init46(true);
	}
}
