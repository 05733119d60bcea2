/*
 * A pooled scene node for one word placed on a letter grid. It builds one c_NodeGameLetter per
 * character, laid out left to right from its grid cell, and passes reveal, hint, bonus, animation,
 * colour and layout changes down to those letters. Letter state also flows back up: once the
 * letters are revealed, the word marks itself revealed and reports to the game held by the parent
 * words node. Most methods read m_gameWordsNode, so p_OnCreateNodeGameWord must run first, and
 * p_OnDestroy resets each field so a recycled instance starts blank.
 */
package com.solvelix.wordvistas;

class c_NodeGameWord extends c_BaseNode
{
	c_NodeGameWords m_gameWordsNode=null;
	int m_gridX=0;
	int m_gridY=0;
	/**
	 * Letters in word order: entry i holds character i of m_word, which is what the index-based
	 * hint and bounty code relies on.
	 */
	c_EnStack97 m_nodeLetters=new c_EnStack97().m_EnStack_new();
	c_BaseNode m_bgNode=null;
	c_SlicedImageNode m_outlineNode=null;
	c_SlicedImageNode m_outlineBgNode=null;
	boolean m_outlineHidden=false;
	String m_word="";
	boolean m_bonusWord=false;
	/**
	 * Position of this word in the level, used to look up the level's m_Bonus flag in p_Game.
	 */
	int m_wordIndex=0;
	boolean m_revealed=false;
	/**
	 * Set by p_Revealed and p_WillBeRevealed2 to mark a pending reveal; only p_OnDestroy clears it
	 * again.
	 */
	boolean m_willBeRevealed=false;
	/**
	 * Size in grid units: a 5-letter word with m_gridLetterSize 2 gives m_gridW 10 and m_gridH 2.
	 */
	int m_gridW=0;
	int m_gridH=0;
	public final c_NodeGameWord m_NodeGameWord_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	/**
	 * Callers should create words here rather than through the constructor, so the instance comes
	 * from pool 201 and is fully initialised.
	 */
	public static c_NodeGameWord m_CreateNodeGameWord(c_NodeGameWords t_gameWords,int t_gridX,int t_gridY,String t_word,int t_wordIdx){
		c_NodeGameWord t_node=bb_std_lang.as(c_NodeGameWord.class,c_NodeGameWord.m_GetFromPool());
		t_node.p_OnCreateNodeGameWord(t_gameWords,t_gridX,t_gridY,t_word,t_wordIdx);
		return t_node;
	}
	/**
	 * Pops a recycled instance from pool 201 if one exists, otherwise allocates a new one tagged
	 * with the same pool id.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(201);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NodeGameWord().m_NodeGameWord_new(201);
	}
	/**
	 * Stops at the first letter carrying a bounty node; a word with no letters gives false.
	 */
	public final boolean p_HasBounty(){
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			if(t_letter.m_bountyNode!=null){
				return true;
			}
		}
		return false;
	}
	/**
	 * Leaves the word untouched while any letter is still unrevealed. When all are revealed it
	 * sets m_revealed and reports the word through PlayWord; the m_revealed guard makes that
	 * report happen once. Nothing happens without a game, and the result is always 0.
	 */
	public final int p_CheckLettersRevealed(){
		if(!m_revealed && m_gameWordsNode.m_game!=null){
			c_EnStackEnumerator15 t_4=m_nodeLetters.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_NodeGameLetter t_letter=t_4.p_NextObject();
				if(!t_letter.m_revealed){
					return 0;
				}
			}
			m_revealed=true;
			m_gameWordsNode.m_game.p_PlayWord(m_word,0.0f);
		}
		return 0;
	}
	/**
	 * Unlike p_CheckLettersRevealed, an unrevealed letter only blocks completion if it can still
	 * be hinted. Once no hintable letter is left, the word is revealed without animation and
	 * reported to the game.
	 */
	public final int p_CheckHintWordRevealed(){
		if(!m_revealed && m_gameWordsNode.m_game!=null){
			c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameLetter t_letter=t_.p_NextObject();
				if(!t_letter.m_revealed){
					if(t_letter.p_HintAvailable()){
						return 0;
					}
				}
			}
			p_Revealed(true,false);
			m_gameWordsNode.m_game.p_PlayWord(m_word,0.0f);
		}
		return 0;
	}
	/**
	 * Returns the index of the first hintable letter, or -1 if the word is already revealed or no
	 * letter can be hinted.
	 */
	public final int p_FirstAvailableHint(){
		if(m_revealed){
			return -1;
		}
		int t_1=m_nodeLetters.p_Length();
		for(int t_=0;t_<t_1;t_=t_+1){
			if(m_nodeLetters.p_Get8(t_).p_HintAvailable()){
				return t_;
			}
		}
		return -1;
	}
	/**
	 * Hints the first hintable letter and records the word and letter index with the game's hint
	 * tracking; returns false when there is nothing to hint.
	 */
	public final boolean p_Hint2(c_BaseNode t_source,int t_fxType){
		int t_idx=p_FirstAvailableHint();
		if(t_idx<0){
			return false;
		}
		m_nodeLetters.p_Get8(t_idx).p_Hint3(true,false,t_source,t_fxType);
		m_gameWordsNode.m_game.p_TrackHintPlayed2(m_word,t_idx);
		return true;
	}
	/**
	 * True only once every letter has shown its reveal; an empty word counts as finished.
	 */
	public final boolean p_FinishedRevealing(){
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			if(!t_.p_NextObject().m_revealShown){
				return false;
			}
		}
		return true;
	}
	public final int p_Flash3(){
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.p_Flash4(true);
		}
		return 0;
	}
	public final boolean p_DoMultiplayerHint(int t_player,int t_letterIdx){
		if(m_revealed){
			return false;
		}
		// -1 means "choose for me" through p_GetMultiplayerHint; any other index is hinted
		// directly.
		if(t_letterIdx==-1){
			t_letterIdx=p_GetMultiplayerHint(t_player);
		}
		if(t_letterIdx>=0){
			c_NodeGameLetter t_letter=m_nodeLetters.p_Get8(t_letterIdx);
			t_letter.p_Hint3(true,false,null,-1);
			m_gameWordsNode.m_game.p_TrackHintPlayed2(m_word,t_letterIdx);
			return true;
		}
		return false;
	}
	/**
	 * Both branches leave the last hintable letter alone. Player 4 gets a random pick among the
	 * hintable indices only when there are at least two. Other players get the first hintable
	 * index, but only once a second one is found: hintable letters at 1 and 3 give 1, while only 1
	 * gives -1.
	 */
	public final int p_GetMultiplayerHint(int t_player){
		if(m_revealed){
			return -1;
		}
		if(t_player==4){
			c_EnStack2 t_hintLetters=(new c_EnIntStack().m_EnIntStack_new3());
			int t_2=m_nodeLetters.p_Length();
			for(int t_=0;t_<t_2;t_=t_+1){
				c_NodeGameLetter t_letter=m_nodeLetters.p_Get8(t_);
				if(t_letter.p_HintAvailable()){
					t_hintLetters.p_Push11(t_);
				}
			}
			int t_n=t_hintLetters.p_Length();
			if(t_n>1){
				return t_hintLetters.p_Get8((int)bb_random.g_Rnd3((float)t_n));
			}
		}else{
			int t_2=-1;
			int t_3=m_nodeLetters.p_Length();
			for(int t_4=0;t_4<t_3;t_4=t_4+1){
				c_NodeGameLetter t_letter2=m_nodeLetters.p_Get8(t_4);
				if(t_letter2.p_HintAvailable()){
					if(t_2!=-1){
						return t_2;
					}
					t_2=t_4;
				}
			}
		}
		return -1;
	}
	/**
	 * Staggers the letters 0.04s apart and returns the delay after the last one, so the caller can
	 * chain words. A start of 0.1 with 3 letters uses 0.1, 0.14 and 0.18, and returns 0.22.
	 */
	public final float p_EnterAnimation(float t_startDelay){
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.p_EnterAnimation(t_startDelay);
			t_startDelay+=0.04f;
		}
		return t_startDelay;
	}
	/**
	 * Same stagger as p_EnterAnimation, but for the exit.
	 */
	public final float p_ExitAnimation(float t_startDelay){
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.p_ExitAnimation(t_startDelay);
			t_startDelay+=0.04f;
		}
		return t_startDelay;
	}
	/**
	 * Brings the node in line with the game's saved state. A word already played is revealed
	 * immediately with animation. Otherwise, starting hints are re-applied from the parallel lists
	 * m_StartingHintWord and m_StartingHintIndex. Bonus marking is applied only in test mode or on
	 * the player's current level.
	 */
	public final int p_Game(c_Game t_game){
		if(t_game==null){
			return 0;
		}
		if(t_game.p_WordPlayed(m_word)){
			p_Revealed(false,true);
		}else{
			int t_1=t_game.m_StartingHintWord.p_Length();
			for(int t_=0;t_<t_1;t_=t_+1){
				if(t_game.m_StartingHintWord.p_Get8(t_).compareTo(m_word)==0){
					c_NodeGameLetter t_letter=m_nodeLetters.p_Get8(t_game.m_StartingHintIndex.p_Get8(t_));
					if(t_letter!=null){
						t_letter.p_Hint3(false,false,null,-1);
					}
				}
			}
			if(t_game.p_TestMode() || t_game.p_Level()==c_AppData.m_Player2().p_GetCurrentLevel()){
				// A word becomes a bonus word only if the level flags its index and that bonus has
				// not yet been played; every letter is then tagged.
				if(t_game.p_Level().m_Bonus.p_Get8(m_wordIndex) && !t_game.p_WasBonusWordPlayed(m_word)){
					m_bonusWord=true;
					c_EnStackEnumerator15 t_2=m_nodeLetters.p_ObjectEnumerator();
					while(t_2.p_HasNext()){
						c_NodeGameLetter t_letter2=t_2.p_NextObject();
						t_letter2.p_SetBonusLetter(1);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Attaches the node to the words node, stores grid placement and word, and builds the
	 * background and letter children. Each letter is registered back through AddWordNode;
	 * p_GetBountyLetterNode later treats letters with two or more word nodes differently.
	 */
	public final int p_OnCreateNodeGameWord(c_NodeGameWords t_gameWords,int t_gridX,int t_gridY,String t_word,int t_wordIdx){
		super.p_OnCreate2(t_gameWords,0,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_gameWordsNode=t_gameWords;
		m_gridX=t_gridX;
		m_gridY=t_gridY;
		m_word=t_word;
		m_wordIndex=t_wordIdx;
		m_gridW=t_word.length()*m_gameWordsNode.m_gridLetterSize;
		m_gridH=m_gameWordsNode.m_gridLetterSize;
		// The background is created at the current size; p_UpdateGridCoords below resizes it once
		// the letters exist.
		m_bgNode=c_BaseNode.m_CreateBaseNode(this,0,0.0f,0.0f,p_Width(),p_Height(),0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		int t_1 = t_word.length();
		for(int t_=0;t_<t_1;t_=t_+1){
			c_NodeGameLetter t_child=c_NodeGameLetter.m_CreateNodeGameLetter(t_gameWords,t_gridX,t_gridY,bb_std_lang.slice(t_word,t_,t_+1));
			m_nodeLetters.p_Push817(t_child);
			t_child.p_AddWordNode(this);
			// Each letter starts m_gridLetterSize grid units to the right of the previous one.
			t_gridX+=m_gameWordsNode.m_gridLetterSize;
		}
		// Must come after the letters are pushed, because the width is computed from the letter
		// count.
		p_UpdateGridCoords();
		p_LocalZ(3);
		if(m_gameWordsNode.m_game!=null){
			// In game mode 4, the letters of words in the game's multiplayer list are highlighted.
			if(m_gameWordsNode.m_game.p_GameMode()==4 && m_gameWordsNode.m_game.p_MultiplayerWords().p_Contains(m_word)){
				c_EnStackEnumerator15 t_2=m_nodeLetters.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_NodeGameLetter t_letter=t_2.p_NextObject();
					t_letter.p_MultiplayerHighlight();
				}
			}
		}
		return 0;
	}
	/**
	 * Adds unrevealed, hintable letters to a stack shared across words, skipping ones already in
	 * it. The returned count still includes those duplicates, so it is per word while the stack is
	 * the union.
	 */
	public final int p_GetLettersInPlay(c_EnStack97 t_lettersInPlay){
		int t_letterCnt=0;
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			if(!t_letter.m_revealed){
				if(t_letter.p_HintAvailable()){
					if(!t_lettersInPlay.p_Contains7(t_letter)){
						t_lettersInPlay.p_Push817(t_letter);
					}
					t_letterCnt+=1;
				}
			}
		}
		return t_letterCnt;
	}
	@Override
	public final int p_OnDestroy(){
		m_bgNode=null;
		m_outlineNode=null;
		m_outlineBgNode=null;
		m_outlineHidden=false;
		m_gameWordsNode=null;
		m_nodeLetters.p_Clear();
		m_gridX=0;
		m_gridY=0;
		m_gridW=0;
		m_gridH=0;
		m_word="";
		m_bonusWord=false;
		m_wordIndex=0;
		m_revealed=false;
		m_willBeRevealed=false;
		return 0;
	}
	/**
	 * Does nothing and returns 0 if the word is already revealed. The animated path flies letters
	 * from the played-word label. The first delay scales with the distance from the first letter
	 * to the label's first glyph: distance 400 over a parent height of 1000 gives 400/1000*0.3 =
	 * 0.12s. Each further letter adds 0.05s, and the time after the last letter is returned. The
	 * non-animated path reveals letters 0.2s apart and returns 0.
	 */
	public final float p_Revealed(boolean t_hinted,boolean t_animate){
		if(!m_revealed){
			m_revealed=true;
			m_willBeRevealed=true;
			c_LabelNode t_wordPlayedLabel=m_gameWordsNode.m_wordPlayedLabel;
			if(t_animate && t_wordPlayedLabel!=null){
				// Used as the first delay when there is no first letter or the label has no draw
				// locations.
				float t_maxT=0.5f;
				c_FontDrawInfo t_drawLocs=t_wordPlayedLabel.p_GetDrawLocs();
				int t_letterCnt=m_nodeLetters.p_Length();
				c_NodeGameLetter t_firstNode=m_nodeLetters.p_Get8(0);
				if(t_firstNode!=null && t_drawLocs.p_IsNotEmpty()){
					float t_dx=t_firstNode.p_AbsoluteX()-t_drawLocs.p_Get8(0).m_x;
					float t_dy=t_firstNode.p_AbsoluteY()-t_drawLocs.p_Get8(0).m_y;
					float t_dist=(float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
					t_maxT=(t_dist/m_gameWordsNode.p_Height())*0.3f;
				}
				float t_t=t_maxT;
				for(int t_i=0;t_i<t_letterCnt;t_i=t_i+1){
					c_NodeGameLetter t_letter=m_nodeLetters.p_Get8(t_i);
					t_letter.p_AnimatedLetterReveal(t_drawLocs,t_i,t_t);
					t_t+=0.05f;
				}
				return t_t;
			}
			c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
			float t_t2=0.0f;
			while(t_.p_HasNext()){
				c_NodeGameLetter t_letter2=t_.p_NextObject();
				t_letter2.p_Revealed2(t_t2,t_hinted);
				t_t2+=0.2f;
			}
		}
		return 0.0f;
	}
	/**
	 * Pulses each letter's background in turn, 0.12s apart.
	 */
	public final int p_ShowOutline2(float t_angle,float t_intensity,float t_transitionSpeed){
		float t_ti=0.0f;
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.m_bgNode.p_Pulse(0.36f,1.25f,0).p_Delayed(t_ti);
			t_ti+=0.12f;
		}
		return 0;
	}
	public final boolean p_BonusWord(){
		return m_bonusWord;
	}
	public final String p_Word(){
		return m_word;
	}
	/**
	 * Position is the grid offset plus the cell index times the square size: offset 10, m_gridX 3
	 * and square width 20 give x = 70. Width is square width × letter count × letter size. The
	 * letters are then updated so they follow the word.
	 */
	public final int p_UpdateGridCoords(){
		p_X2(m_gameWordsNode.m_gridOffsetX+(float)m_gridX*m_gameWordsNode.m_gridSquareWidth);
		p_Y2(m_gameWordsNode.m_gridOffsetY+(float)m_gridY*m_gameWordsNode.m_gridSquareHeight);
		float t_w=m_gameWordsNode.m_gridSquareWidth*(float)m_nodeLetters.p_Length()*(float)m_gameWordsNode.m_gridLetterSize;
		float t_h=m_gameWordsNode.m_gridSquareHeight*(float)m_gameWordsNode.m_gridLetterSize;
		p_SetSize(t_w,t_h);
		m_bgNode.p_SetSize(t_w,t_h);
		// The outline nodes are resized only when present, and their corner scale is proportional
		// to the word's height.
		if(m_outlineNode!=null){
			float t_cornerScale=t_h/73.0f;
			m_outlineNode.p_SetSize(t_w,t_h);
			m_outlineNode.p_SetCornerScales(t_cornerScale,t_cornerScale);
			m_outlineBgNode.p_SetSize(t_w,t_h);
			m_outlineBgNode.p_SetCornerScales(t_cornerScale,t_cornerScale);
		}
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.p_UpdateGridCoords();
		}
		return 0;
	}
	public final int p_UpdateColors(){
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.p_UpdateColors();
		}
		return 0;
	}
	/**
	 * Picks the letter that should receive a bounty: unrevealed, without a bounty, and hintable.
	 * The first candidate used by only one word is returned at once. A candidate shared by two or
	 * more words is kept as a fallback, unless bounty flag 64 is set. If t_avoid is given, the
	 * forward scan only considers letters after it.
	 */
	public final c_NodeGameLetter p_GetBountyLetterNode(c_NodeGameLetter t_avoid){
		c_NodeGameLetter t_node2Letter=null;
		c_NodeGameLetter t_bestLetter=null;
		if(!m_revealed && m_gameWordsNode.m_game!=null){
			boolean t_checkAvoid=t_avoid!=null;
			c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameLetter t_nodeLetter=t_.p_NextObject();
				if(t_checkAvoid){
					if(t_nodeLetter==t_avoid){
						t_checkAvoid=false;
					}
				}else{
					if((!t_nodeLetter.m_revealed) && t_nodeLetter.m_bountyNode==null && t_nodeLetter.p_HintAvailable()){
						if(t_nodeLetter.m_wordNodes.p_Length()>=2 && m_gameWordsNode.p_IsBountyFlagSet(64)==0){
							if(t_node2Letter==null){
								t_node2Letter=t_nodeLetter;
							}
						}else{
							t_bestLetter=t_nodeLetter;
							break;
						}
					}
				}
			}
		}
		if(t_bestLetter!=null){
			return t_bestLetter;
		}
		// With flag 256, a backward pass also runs. When t_avoid is set, the first step jumps to
		// its index and the loop decrement moves to the letter before it, so this pass covers the
		// letters ahead of t_avoid.
		if(m_gameWordsNode.p_IsBountyFlagSet(256)!=0){
			for(int t_i=m_nodeLetters.p_Length()-1;t_i>=0;t_i=t_i+-1){
				if(t_avoid!=null){
					t_i=m_nodeLetters.p_Find6(t_avoid,0);
					t_avoid=null;
				}else{
					c_NodeGameLetter t_nodeLetter2=m_nodeLetters.p_Get8(t_i);
					if((!t_nodeLetter2.m_revealed) && t_nodeLetter2.m_bountyNode==null && t_nodeLetter2.p_HintAvailable()){
						if(t_nodeLetter2.m_wordNodes.p_Length()>=2 && m_gameWordsNode.p_IsBountyFlagSet(64)==0){
							if(t_node2Letter==null){
								t_node2Letter=t_nodeLetter2;
							}
						}else{
							return t_nodeLetter2;
						}
					}
				}
			}
		}
		// Null when no letter qualifies at all.
		return t_node2Letter;
	}
	/**
	 * A letter not in this word also yields 0, the same as the first letter.
	 */
	public final int p_GetLetterIndex(c_NodeGameLetter t_node){
		int t_index=0;
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			if(t_letter==t_node){
				return t_index;
			}
			t_index+=1;
		}
		return 0;
	}
	/**
	 * Marks the word and all its letters as pending reveal without setting m_revealed.
	 */
	public final int p_WillBeRevealed2(){
		m_willBeRevealed=true;
		c_EnStackEnumerator15 t_=m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_letter.m_WillBeRevealed=true;
		}
		return 0;
	}
	public final boolean p_GetRevealed(){
		return m_revealed;
	}
	public final c_EnStack97 p_GameLetterNodes(){
		return m_nodeLetters;
	}
}
