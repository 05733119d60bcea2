/*
 * Lays out a level's words as a grid of word nodes inside this node and keeps their reveal, hint,
 * bounty and bee state in step with a bound game object. Binding a game through Game() runs
 * Level2, which measures several column counts with CalcWordGrid and then builds the chosen grid;
 * UpdateGridCoords scales it to the node. VerifyWordsInPlay rebuilds the lists of unrevealed words
 * and hintable letters after reveals and hints. WordFound queues revealed words, and OnUpdate2
 * pops them in order to advance the bounties node. Bee hints run as a timer chain started by
 * SetupBees and handled in OnTimer.
 */
package com.solvelix.wordvistas;

class c_NodeGameWords extends c_BaseNode{
	c_BaseNode m_bgNode=null;
	int m_bountyFlags=0;
	c_NodeGameBounties m_bountiesNode=null;
	
	c_Game m_game=null;
	
	c_GameLevel m_level=null;
	/**
	 * Grid units: each letter cell is 4 units, rows are separated by 1 unit and columns by 2;
	 * OnDestroy restores these same defaults.
	 */
	int m_gridLetterSize=4;
	int m_gridBorderSize=1;
	int m_gridColumnBreakSize=2;
	/**
	 * Grid size in units, overwritten by every CalcWordGrid call, including the measuring passes
	 * in Level2.
	 */
	int m_gridWidth=0;
	int m_gridHeight=0;
	/**
	 * Scale from grid units to local pixels and the centering offsets, set by UpdateGridCoords and
	 * used by GetGridLocX/Y.
	 */
	float m_gridSquareWidth=0.0f;
	float m_gridSquareHeight=0.0f;
	float m_gridOffsetX=0.0f;
	float m_gridOffsetY=0.0f;
	/**
	 * Word nodes are stored at their word id, their index in the level word list, so WordFound can
	 * fetch a node with the id it finds.
	 */
	c_EnStack94 m_nodeWords=(new c_EnStack94()).m_EnStack_new();
	/**
	 * Rebuilt from scratch by VerifyWordsInPlay, together with the unrevealed word list below.
	 */
	c_EnStack97 m_letterNodesInPlay=(new c_EnStack97()).m_EnStack_new();
	c_LabelNode m_wordPlayedLabel=null;
	c_EnStack94 m_wordNodesInPlay=(new c_EnStack94()).m_EnStack_new();
	/**
	 * Set only while a single word's letters cover every letter still in play; see
	 * VerifyWordsInPlay.
	 */
	c_NodeGameWord m_lastWordNode=null;
	boolean m_LastWordInPlay=false;
	int m_gridMid=0;
	
	/**
	 * Paired FIFO queues: WordFound pushes to both together and OnUpdate2 pops both together, so
	 * entry N of the second holds whether word N had a bounty.
	 */
	c_EnDeque2 m_wordNodesRevealing=(new c_EnDeque2()).m_EnDeque_new();
	c_EnDeque3 m_wordNodesRevealingBountyCollected=(new c_EnDeque3()).m_EnDeque_new();
	/**
	 * Count shown on the bee icon, lowered by one each time timer 5 fires.
	 */
	int m_beeLabelCount=0;
	c_EnStack15 m_beeNodes=(new c_EnStack15()).m_EnStack_new();
	c_EnStack94 m_beeNodeWords=(new c_EnStack94()).m_EnStack_new();
	boolean m_beesAnimating=false;
	
	c_EnStack117 m_flyers=(new c_EnStack117()).m_EnStack_new();
	
	float m_revealedWordTime=.0f;
	
	c_NodeGameWords(){}
	/**
	 * Takes an instance from the pool or builds one, then runs creation so the background node
	 * exists before any layout.
	 */
	public static c_NodeGameWords m_CreateNodeGameWords(c_BaseNode t_parent_node,int t_add_mode,c_Panel t_panel){
		c_NodeGameWords t_=bb_std_lang.as(c_NodeGameWords.class,m_GetFromPool());
		t_.p_OnCreateNodeGameWords(t_parent_node,t_add_mode,t_panel);
		return t_;
	}
	/**
	 * Reuses a pooled instance when the pool under key 200 is non-empty; otherwise constructs a
	 * new one, passing 200 as its display type.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(200);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_NodeGameWords()).m_NodeGameWords_new(200);
	}
	public final c_NodeGameWords m_NodeGameWords_new(int t_display_type){
		super.m_BaseNode_new(t_display_type);
		return this;
	}
	/**
	 * Flyers added here are updated every frame by OnUpdate2 until RemoveFlyer takes them out.
	 */
	public final int p_AddFlyer(c_NodeGameWordsFlyer t_flyer){
		m_flyers.p_Push957(t_flyer);
		return 0;
	}
	/**
	 * Builds a bee sprite at the icon bar's bee button, flies it to the centre of the word's first
	 * letter, then its last letter, then off the right edge, and fades it out. Hintable letters it
	 * passes get letter timers so they react as the bee arrives. With baseDelay 0 the moves start
	 * at 0.1 s, 1.15 s and 2.15 s, and the fade starts at 2.95 s.
	 */
	public final int p_AnimateBee(c_NodeGameWord t_word,c_EnStack97 t_wordsAnimated,float t_baseDelay,boolean t_lastWord){
		if(t_word!=null){
			c_BaseNode t_firstLetter=p_GetBeeFirstLetter(t_word);
			c_BaseNode t_startingLetter=p_GetBeeLastLetter(t_word);
			if(t_firstLetter!=null && t_startingLetter!=null){
				c_BaseNode t_bn=c_IconBar.m_GetBeeButton();
				// The bee is a child of this node, so the button's absolute position is converted
				// into this node's local space.
				float t_x=t_bn.p_AbsoluteX()-p_AbsoluteX();
				float t_y=t_bn.p_AbsoluteY()-p_AbsoluteY();
				float t_sz=t_firstLetter.p_Width();
				// Bee size follows the letter size but never exceeds a sixth of this node's width.
				if(t_sz>p_Width()/6.0f){
					t_sz=p_Width()/6.0f;
				}
				float t_spineScale=t_sz/64.0f;
				c_BaseNode t_an=c_BaseNode.m_CreateBaseNode(this,1,0.0f,0.0f,t_sz,t_sz,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
				c_SpineNode t_spine=c_SpineNode.m_CreateSpineNode(t_an,1,t_sz*0.7f,t_sz*1.0f,t_spineScale,t_spineScale,"bee","","animation","",16777215);
				// Draws the bee one level above the bee button so it appears over the icon bar.
				t_an.p_GlobalZ(c_IconBar.m_GetBeeButton().p_GlobalZ2()+1);
				t_an.p_AnchorX2(0.5f);
				t_an.p_AnchorY2(0.5f);
				t_x+=t_bn.p_Width()*0.6f;
				t_y+=t_bn.p_Height()*0.65f;
				t_an.p_X2(t_x);
				t_an.p_Y2(t_y);
				// Kept hidden until the fade-in, which waits for the base delay.
				t_an.p_Visible(false);
				t_an.p_FadeIn(0.25f,false).p_Delayed(t_baseDelay);
				m_beeNodes.p_Push124(t_an);
				// Timer 4 pulses the bee icon and, 0.125 s later, timer 5 counts the label down.
				p_SetTimer2(4,t_baseDelay);
				c_BaseNode t_ptl=null;
				t_ptl=c_ParticleNode.m_CreateParticleNode(null,"ws_beetrail");
				t_spine.p_AddAttachment(t_ptl,"ws_beetrail","bone",0.0f,0.0f,1.0f,1.0f,0.0f,true,false);
				t_ptl.p_LocalZ(-1);
				float t_slideDelay=0.1f;
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_an,t_firstLetter.p_X()+t_firstLetter.p_Width()/2.0f,t_firstLetter.p_Y()+t_firstLetter.p_Height()/2.0f,-0.1f,0.8f,32).p_Delayed(t_baseDelay+t_slideDelay);
				t_slideDelay+=1.05f;
				float t_exitY=t_startingLetter.p_Y()+t_startingLetter.p_Height()/2.0f;
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_an,t_startingLetter.p_X()+t_startingLetter.p_Width()/2.0f,t_exitY,0.0f,0.75f,32).p_Delayed(t_baseDelay+t_slideDelay);
				int t_i=0;
				int t_wordSize=t_word.p_GameLetterNodes().p_Length();
				c_EnStackEnumerator15 t_=t_word.p_GameLetterNodes().p_ObjectEnumerator();
				boolean t_firstLetterSet=false;
				while(t_.p_HasNext()){
					c_NodeGameLetter t_ln=t_.p_NextObject();
					// Letters already revealed, scheduled for reveal, or already triggered by an
					// earlier bee in this run are skipped; the shared list keeps two bees from
					// triggering the same first letter.
					if(!t_wordsAnimated.p_Contains7(t_ln) && !t_ln.p_GetRevealed() && !t_ln.m_WillBeRevealed){
						if(t_ln.p_HintAvailable()){
							// Spreads triggers over the 0.75 s second slide; for a 5-letter word
							// with baseDelay 0, letter 2 fires at 0.05+1.15+2/5*0.75 = 1.5 s.
							float t_fdelay=t_baseDelay+0.05f+t_slideDelay+(float)(t_i)/(float)(t_wordSize)*0.75f;
							// Only the first eligible letter gets timer 1 and is recorded in the
							// shared list; later ones get timer 2.
							if(!t_firstLetterSet){
								t_ln.p_SetTimer2(1,t_fdelay);
								t_wordsAnimated.p_Push817(t_ln);
								t_firstLetterSet=true;
							}else{
								t_ln.p_SetTimer2(2,t_fdelay);
							}
						}
					}
					t_i+=1;
				}
				t_slideDelay+=1.0f;
				// Only the last bee of a run schedules timer 7, which plays the exit sound.
				if(t_lastWord){
					p_SetTimer2(7,t_baseDelay+t_slideDelay);
				}
				// Screen width minus this node's absolute X is the screen's right edge in local
				// space; adding the bee size puts it fully off screen.
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_an,c_EngineApp.m_GetScreenWidth()-p_AbsoluteX()+t_sz,t_exitY,0.1f,1.0f,32).p_Delayed(t_baseDelay+t_slideDelay);
				// The 0.2 s fade starts 0.2 s before the 1 s exit move ends, so both finish
				// together.
				c_FadeAction.m_CreateFadeAction2(t_an,0.0f,0.2f,655360).p_Delayed(t_baseDelay+t_slideDelay+1.0f-0.2f);
			}
		}
		return 0;
	}
	public final boolean p_AnimatingBees(){
		return m_beesAnimating;
	}
	/**
	 * Ignores a repeat of the current node; a new node receives the current game.
	 */
	public final int p_BountiesNode(c_NodeGameBounties t_node){
		if(m_bountiesNode==t_node){
			return 0;
		}
		m_bountiesNode=t_node;
		if(t_node!=null){
			t_node.p_Game(m_game);
		}
		return 0;
	}
	public final c_NodeGameBounties p_BountiesNode2(){
		return m_bountiesNode;
	}
	/**
	 * Stores the flags for IsBountyFlagSet here and forwards them to the bounties node when one
	 * exists.
	 */
	public final int p_BountyFlags(int t_val){
		m_bountyFlags=t_val;
		if(m_bountiesNode!=null){
			m_bountiesNode.p_Flags2(t_val);
		}
		return 0;
	}
	/**
	 * Measures, and with create set also builds, a grid with the given number of columns,
	 * returning its width/height ratio. Words fill columns top to bottom: id = col*numRows+row.
	 * With 7 words and 3 columns, numRows = (7+2)/3 = 3, so column 0 holds ids 0-2, column 1 ids
	 * 3-5 and column 2 id 6. numColumns must be at least 1.
	 */
	public final float p_CalcWordGrid(int t_numColumns,boolean t_create){
		c_EnStack45 t_words=m_level.m_Words;
		int t_wordSize=t_words.p_Length();
		int[] t_columnLengths=new int[t_numColumns];
		int t_numRows=(t_wordSize+t_numColumns-1)/t_numColumns;
		int t_verticalPadding=2;
		// Margin shrinks as rows grow: 4 units for 1-2 rows, 3 for 3 rows, 2 for 4-5 rows and 1
		// for 6 or more.
		if(t_numRows<=5){
			t_verticalPadding=2;
		}else{
			t_verticalPadding=1;
		}
		if(t_numRows<=3){
			t_verticalPadding+=1;
		}
		if(t_numRows<=2){
			t_verticalPadding+=1;
		}
		// For 3 rows with margin 3: 4*3 + 1*2 + 3*2 = 20 units high.
		int t_calcHeight=m_gridLetterSize*t_numRows+m_gridBorderSize*(t_numRows-1)+t_verticalPadding*2;
		for(int t_row=0;t_row<t_numRows;t_row=t_row+1){
			for(int t_col=0;t_col<t_numColumns;t_col=t_col+1){
				int t_wordId=t_col*t_numRows+t_row;
				if(t_wordId<t_wordSize){
					int t_wordLength=t_words.p_Get8(t_wordId).length();
					int t_len=t_wordLength*m_gridLetterSize;
					if(t_len>t_columnLengths[t_col]){
						t_columnLengths[t_col]=t_len;
					}
				}
			}
		}
		// The same margin is used on left and right; each column is as wide as its longest word
		// times the letter size.
		int t_calcWidth=t_verticalPadding*2+m_gridColumnBreakSize*(t_numColumns-1);
		for(int t_col2=0;t_col2<t_numColumns;t_col2=t_col2+1){
			t_calcWidth+=t_columnLengths[t_col2];
		}
		m_gridWidth=t_calcWidth;
		m_gridHeight=t_calcHeight;
		if(t_create){
			// Coordinates are refreshed before nodes are created, using the grid size just stored.
			p_UpdateGridCoords();
			int[] t_columnXPositions=new int[t_numColumns];
			// Each column starts after the previous column's width plus the column gap.
			t_columnXPositions[0]=t_verticalPadding;
			for(int t_col3=1;t_col3<t_numColumns;t_col3=t_col3+1){
				t_columnXPositions[t_col3]=t_columnXPositions[t_col3-1]+t_columnLengths[t_col3-1]+m_gridColumnBreakSize;
			}
			for(int t_row2=0;t_row2<t_numRows;t_row2=t_row2+1){
				for(int t_col4=0;t_col4<t_numColumns;t_col4=t_col4+1){
					int t_wordId2=t_col4*t_numRows+t_row2;
					if(t_wordId2<t_wordSize){
						String t_word=t_words.p_Get8(t_wordId2);
						// The margin variable is reused as the running row Y, so each word is
						// placed at its column X and the current row's Y.
						c_NodeGameWord t_wn=c_NodeGameWord.m_CreateNodeGameWord(this,t_columnXPositions[t_col4],t_verticalPadding,t_word,t_wordId2);
						m_nodeWords.p_Set73(t_wordId2,t_wn);
						// Words the game already records as played are shown revealed straight
						// away.
						if(m_game!=null){
							if(m_game.p_WordPlayed(t_word)){
								t_wn.p_Revealed(false,true);
							}
						}
					}
				}
				// Moves the row Y down by one letter cell plus the row border.
				t_verticalPadding+=m_gridLetterSize+m_gridBorderSize;
			}
		}
		return (float)(t_calcWidth)/(float)(t_calcHeight);
	}
	/**
	 * Starts every word's enter animation and returns the latest end time so callers can wait for
	 * the whole grid.
	 */
	public final float p_EnterAnimation(float t_timeOffset){
		float t_maxTime=t_timeOffset;
		c_EnStackEnumerator14 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_wn=t_.p_NextObject();
			float t_endTime=t_wn.p_EnterAnimation(t_timeOffset);
			if(t_endTime>t_maxTime){
				t_maxTime=t_endTime;
			}
		}
		if(m_game!=null){
			// The bounties node is created only when the level set's TestMode is 1.
			if(m_game.p_Level().m_Set.m_TestMode==1){
				c_NodeGameBounties.m_CreateNodeGameBounties(this,this,m_bountyFlags);
			}
		}
		return t_maxTime;
	}
	/**
	 * The returned time covers only the word nodes; the bounties node and bee sprites animate
	 * alongside without extending it.
	 */
	public final float p_ExitAnimation(float t_timeOffset){
		float t_maxTime=t_timeOffset;
		c_EnStackEnumerator14 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_wn=t_.p_NextObject();
			float t_endTime=t_wn.p_ExitAnimation(t_timeOffset);
			if(t_endTime>t_maxTime){
				t_maxTime=t_endTime;
			}
		}
		if(m_bountiesNode!=null){
			m_bountiesNode.p_ExitAnimation(t_timeOffset);
		}
		p_HideOutline();
		c_EnStackEnumerator3 t_2=m_beeNodes.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_BaseNode t_bn=t_2.p_NextObject();
			t_bn.p_FadeOut(0.25f,false,false,0);
		}
		return t_maxTime;
	}
	/**
	 * Returns null when the game has no bounties in play; otherwise, for each bounty with a
	 * non-empty word, collects the letter node at that bounty's letter index from every word node
	 * carrying that word.
	 */
	public final c_EnStack97 p_FindBountyLetterNodes(){
		if(m_game.p_GameInPlayData().p_GetBountiesInPlay()==null){
			return null;
		}
		int t_numBounties=m_game.p_GameInPlayData().p_GetBountiesInPlay().p_Length();
		c_EnStack97 t_bountyLetters=(new c_EnStack97()).m_EnStack_new();
		for(int t_i=0;t_i<t_numBounties;t_i=t_i+1){
			String t_bountyWord=m_game.p_CurrentBountyWord(t_i);
			int t_bountyLetterId=m_game.p_CurrentBountyLetter(t_i);
			if(t_bountyWord.compareTo("")!=0){
				c_EnStackEnumerator14 t_3=m_nodeWords.p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					c_NodeGameWord t_tword=t_3.p_NextObject();
					if(t_tword.m_word.compareTo(t_bountyWord)==0){
						t_bountyLetters.p_Push817(t_tword.m_nodeLetters.p_Get8(t_bountyLetterId));
					}
				}
			}
		}
		return t_bountyLetters;
	}
	/**
	 * Returns the nearest eligible word to (x,y) in grid units, or an empty string when none is
	 * eligible. Eligible words are unplayed, not scheduled for reveal and without a bounty. Flag 2
	 * skips longer words and lets a strictly shorter one win regardless of distance; flag 4 does
	 * the reverse. With both set, only words equal in length to the first pick can replace it.
	 */
	public final String p_FindBountyWord(float t_x,float t_y,boolean t_random,String t_exceptWord,boolean t_bountyNodeAvailable){
		c_EnStackEnumerator14 t_3=m_nodeWords.p_ObjectEnumerator();
		float t_closest=0.0f;
		String t_word="";
		int t_wordLen=0;
		while(t_3.p_HasNext()){
			c_NodeGameWord t_wn=t_3.p_NextObject();
			if(!m_game.p_WordPlayed(t_wn.m_word) && !t_wn.m_willBeRevealed && !t_wn.p_HasBounty()){
				int t_newWordLen=t_wn.m_word.length();
				boolean t_newWordBest=false;
				// The first eligible word is taken outright; length rules only compare later
				// candidates with it.
				if(t_word.length()!=0){
					if(p_IsBountyFlagSet(2)!=0){
						if(t_newWordLen>t_wordLen){
							continue;
						}
						if(t_newWordLen<t_wordLen){
							t_newWordBest=true;
						}
					}
					if(p_IsBountyFlagSet(4)!=0){
						if(t_newWordLen<t_wordLen){
							continue;
						}
						if(t_newWordLen>t_wordLen){
							t_newWordBest=true;
						}
					}
				}
				// Word centres are truncated to whole units before the distance is measured.
				int t_wx=(int)(t_wn.m_gridX+t_wn.m_gridW/2.0f);
				int t_wy=(int)(t_wn.m_gridY+t_wn.m_gridH/2.0f);
				float t_dx=t_wx-t_x;
				float t_dy=t_wy-t_y;
				float t_dist=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
				// Example with flag 2: best "CAT" at distance 5; "DOGS" is skipped as longer, "ON"
				// at distance 9 replaces it as shorter, and a 2-letter word at distance 4 would
				// then replace "ON".
				if(t_word.length()==0 || t_newWordBest || t_dist<t_closest){
					t_closest=t_dist;
					t_word=t_wn.m_word;
					t_wordLen=t_newWordLen;
				}
			}
		}
		return t_word;
	}
	/**
	 * Returns the given word itself when it has a node that is free; otherwise picks a search
	 * point and returns the nearest eligible word from FindBountyWord.
	 */
	public final String p_FindBountyWord2(String t_word,boolean t_onlyBounties){
		float t_x=.0f;
		float t_y=.0f;
		boolean t_random=false;
		c_NodeGameWord t_wn=p_GetGameWordNode(t_word);
		if(t_wn!=null && !t_wn.m_willBeRevealed && !t_wn.p_HasBounty()){
			return t_word;
		}
		// With onlyBounties and flag 128 the search starts at the top centre of the grid.
		if(t_onlyBounties && p_IsBountyFlagSet(128)!=0){
			t_x=(float)(m_gridWidth)/2.0f;
			t_y=.0f;
			t_random=true;
		}else{
			if(t_wn!=null){
				// With flag 1 the search centres on the given word, or on the grid centre when the
				// word has no node; without it a random point within the grid is used.
				if(p_IsBountyFlagSet(1)!=0){
					t_x=t_wn.m_gridX+t_wn.m_gridW/2.0f;
					t_y=t_wn.m_gridY+t_wn.m_gridH/2.0f;
				}else{
					t_x=bb_random.g_Rnd3((float)(m_gridWidth)+1.0f);
					t_y=bb_random.g_Rnd3((float)(m_gridHeight)+1.0f);
				}
			}else{
				if(p_IsBountyFlagSet(1)!=0){
					t_x=(float)(m_gridWidth)/2.0f;
					t_y=(float)(m_gridHeight)/2.0f;
				}else{
					t_x=bb_random.g_Rnd3((float)(m_gridWidth)+1.0f);
					t_y=bb_random.g_Rnd3((float)(m_gridHeight)+1.0f);
				}
			}
		}
		return p_FindBountyWord(t_x,t_y,t_random,t_word,t_onlyBounties);
	}
	/**
	 * Flashes only the first word node with a matching word.
	 */
	public final int p_Flash(String t_word){
		c_EnStackEnumerator14 t_3=m_nodeWords.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_NodeGameWord t_wn=t_3.p_NextObject();
			if(t_wn.m_word.compareTo(t_word)==0){
				t_wn.p_Flash3();
				break;
			}
		}
		return 0;
	}
	/**
	 * Binds a game, or unbinds with null. The previous game's link back is cleared only if it
	 * still points here. With a game, Level2 builds the grid before the word nodes receive the
	 * game, since the nodes are created there. Bee words the game has already tracked then have
	 * their hints restored.
	 */
	public final int p_Game(c_Game t_gameData){
		if(m_game==t_gameData){
			return 0;
		}
		if(m_game!=null){
			if(m_game.p_WordsNode()==this){
				m_game.p_WordsNode2(null);
			}
		}
		m_game=t_gameData;
		if(t_gameData!=null){
			t_gameData.p_WordsNode2(this);
			p_Level2(m_game.p_Level());
			c_EnStackEnumerator14 t_3=m_nodeWords.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_NodeGameWord t_wn=t_3.p_NextObject();
				t_wn.p_Game(m_game);
			}
			// Needs a bound game, which is why it runs only in this branch.
			p_VerifyWordsInPlay();
		}
		if(m_bountiesNode!=null){
			m_bountiesNode.p_Game(m_game);
		}
		if(m_game!=null){
			c_EnStack97 t_bountyLetters=p_FindBountyLetterNodes();
			c_EnStack45 t_beeWords=m_game.p_BeeWords();
			if(t_beeWords!=null && t_beeWords.p_Length()>0){
				c_EnStackEnumerator12 t_4=t_beeWords.p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					String t_beeWord=t_4.p_NextObject();
					c_EnStackEnumerator14 t_5=m_nodeWords.p_ObjectEnumerator();
					while(t_5.p_HasNext()){
						c_NodeGameWord t_wn2=t_5.p_NextObject();
						if(t_wn2.m_word.compareTo(t_beeWord)==0){
							boolean t_foundFirstLetter=false;
							c_EnStackEnumerator15 t_6=t_wn2.m_nodeLetters.p_ObjectEnumerator();
							while(t_6.p_HasNext()){
								c_NodeGameLetter t_ln=t_6.p_NextObject();
								// Bounty letters are left untouched. The first other letter, and
								// any later one whose hint is no longer available, is hinted; the
								// remaining later letters get a coin.
								if(!p_IsLetterNodeIsBountyLetterNode(t_bountyLetters,t_ln)){
									if(t_foundFirstLetter && t_ln.p_HintAvailable()){
										t_ln.p_PlaceCoinOnLetter();
									}else{
										t_ln.p_Hint3(true,false,null,-1);
										t_foundFirstLetter=true;
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Collects hintable letters still in play, dropping repeats so each letter node appears once.
	 */
	public final c_EnStack97 p_GetAvailableLetterNodes(){
		c_EnStack97 t_available=(new c_EnStack97()).m_EnStack_new();
		c_EnStackEnumerator15 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_hn=t_.p_NextObject();
			if(t_hn.p_HintAvailable() && !t_available.p_Contains7(t_hn)){
				t_available.p_Push817(t_hn);
			}
		}
		return t_available;
	}
	/**
	 * Groups hintable letters by the first word in each letter's word list, returning each such
	 * word once.
	 */
	public final c_EnStack94 p_GetAvailableWordNodes(){
		c_EnStack94 t_available=(new c_EnStack94()).m_EnStack_new();
		c_EnStackEnumerator15 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_hn=t_.p_NextObject();
			if(t_hn.p_HintAvailable() && !t_available.p_Contains6(t_hn.p_Words().p_Get8(0))){
				t_available.p_Push796(t_hn.p_Words().p_Get8(0));
			}
		}
		return t_available;
	}
	public final c_NodeGameLetter p_GetBeeFirstLetter(c_NodeGameWord t_word){
		return t_word.p_GameLetterNodes().p_GetFirst();
	}
	public final c_NodeGameLetter p_GetBeeLastLetter(c_NodeGameWord t_word){
		return t_word.p_GameLetterNodes().p_GetLast();
	}
	/**
	 * Picks the best bee word from the candidate stack, which SetupBees fills with all word nodes
	 * and shrinks as words are chosen. Revealed, bounty, bonus and already tracked bee words are
	 * skipped, as are words whose first letter is in the letter list unless the ignore flag is
	 * set. Ranking is by the Check4 score, then by greater length, then a coin flip via
	 * Rnd3(2)==1.
	 */
	public final c_NodeGameWord p_GetBeeWord(c_EnStack94 t_wordsToExclude,c_EnStack97 t_lettersToExclude,boolean t_ignoreExcludedLetters){
		c_EnStackEnumerator14 t_=t_wordsToExclude.p_ObjectEnumerator();
		c_NodeGameWord t_bestWord=null;
		while(t_.p_HasNext()){
			c_NodeGameWord t_wn=t_.p_NextObject();
			if(!t_wn.p_GetRevealed() && !t_wn.p_HasBounty() && !t_wn.p_BonusWord()){
				boolean t_inBees=false;
				c_EnStack45 t_beeWords=m_game.p_BeeWords();
				if(t_beeWords!=null){
					c_EnStackEnumerator12 t_3=t_beeWords.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						String t_word=t_3.p_NextObject();
						if(t_word.compareTo(t_wn.p_Word())==0){
							t_inBees=true;
						}
					}
				}
				if(!t_inBees){
					if(!t_lettersToExclude.p_Contains7(t_wn.p_GameLetterNodes().p_GetFirst()) || t_ignoreExcludedLetters){
						if(t_bestWord!=null){
							int t_bestWordCheck=c_WordCheck.m_Check4(t_bestWord.m_word);
							int t_wnWordCheck=c_WordCheck.m_Check4(t_wn.m_word);
							if(t_wnWordCheck>t_bestWordCheck || (t_wnWordCheck==t_bestWordCheck && (t_wn.m_word.length()>t_bestWord.m_word.length() || (t_wn.m_word.length()==t_bestWord.m_word.length() && bb_random.g_Rnd3(2.0f)==1.0f)))){
								t_bestWord=t_wn;
							}
						}else{
							t_bestWord=t_wn;
						}
					}
				}
			}
		}
		return t_bestWord;
	}
	/**
	 * Linear search returning the first node with that word, or null when there is none.
	 */
	public final c_NodeGameWord p_GetGameWordNode(String t_word){
		int t_wordSize=m_nodeWords.p_Length();
		for(int t_i=0;t_i<t_wordSize;t_i=t_i+1){
			c_NodeGameWord t_wn=m_nodeWords.p_Get8(t_i);
			if(t_wn.m_word.compareTo(t_word)==0){
				return t_wn;
			}
		}
		return null;
	}
	public final c_NodeGameWord p_GetGameWordNode2(int t_wordIndex){
		return m_nodeWords.p_Get8(t_wordIndex);
	}
	public final int p_GetGridHeight(){
		return m_gridHeight;
	}
	/**
	 * Converts grid units to local pixels; with offset 10 and square width 5, x = 4 gives 30.
	 */
	public final float p_GetGridLocX(float t_x){
		return m_gridOffsetX+t_x*m_gridSquareWidth;
	}
	public final float p_GetGridLocY(float t_y){
		return m_gridOffsetY+t_y*m_gridSquareHeight;
	}
	public final float p_GetGridSquareHeight(){
		return m_gridSquareHeight;
	}
	public final float p_GetGridSquareWidth(){
		return m_gridSquareWidth;
	}
	public final int p_GetNumGameWordNodes(){
		return m_nodeWords.p_Length();
	}
	public final boolean p_HasFlyer(){
		return m_flyers.p_Length()>0;
	}
	public final int p_HideOutline(){
		c_EnStackEnumerator15 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_hn=t_.p_NextObject();
			t_hn.p_HideOutline2(true);
		}
		return 0;
	}
	/**
	 * Applies one hint and reports whether any hint was given. In a daily puzzle, type 1 only
	 * hints bounty words. Multiplayer mode 4 picks a random eligible multiplayer word with its own
	 * hint size; other multiplayer modes hint the word with the smallest hint value. Single player
	 * type 3 spreads up to five letters over the words in play, type 4 gives nothing, and other
	 * types prefer bounty words and then follow the game's hint mode.
	 */
	public final boolean p_Hint(int t_hintType,c_BaseNode t_comboButton){
		if(m_game.m_DailyPuzzle && t_hintType==1){
			c_EnStackEnumerator14 t_=m_nodeWords.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameWord t_wn=t_.p_NextObject();
				if(t_wn.p_HasBounty()){
					if(t_wn.p_Hint2(null,4)){
						p_VerifyWordsInPlay();
						return true;
					}
				}
			}
			return false;
		}else{
			if(m_game.p_Multiplayer()){
				if(m_game.p_GameMode()==4){
					c_EnStack2 t_numHintLetters=(new c_EnIntStack()).m_EnIntStack_new3();
					c_EnStack94 t_wordsWithHints=(new c_EnStack94()).m_EnStack_new();
					String[] t_2=m_game.m_Words;
					int t_3=0;
					while(t_3<bb_std_lang.length(t_2)){
						String t_w=t_2[t_3];
						t_3=t_3+1;
						if(!m_game.p_MultiplayerWords().p_Contains(t_w)){
							continue;
						}
						c_NodeGameWord t_wn=p_GetGameWordNode(t_w);
						int t_multiplayerHintSize=t_wn.p_GetMultiplayerHint(m_game.p_GameMode());
						if(t_multiplayerHintSize>=0){
							t_numHintLetters.p_Push11(t_multiplayerHintSize);
							t_wordsWithHints.p_Push796(t_wn);
						}
					}
					int t_numHints=t_wordsWithHints.p_Length();
					if(t_numHints!=0){
						// A random index from the eligible words; the hint sizes were pushed in
						// the same order, so the same index picks the matching size.
						int t_hintNum=(int)(bb_random.g_Rnd3((float)(t_numHints)));
						c_NodeGameWord t_hintWord=t_wordsWithHints.p_Get8(t_hintNum);
						int t_hintSize=t_numHintLetters.p_Get8(t_hintNum);
						return t_hintWord.p_DoMultiplayerHint(m_game.p_GameMode(),t_hintSize);
					}
				}else{
					c_NodeGameWord t_hintWord2=null;
					int t_minHint=0;
					String[] t_4=m_game.m_Words;
					int t_5=0;
					while(t_5<bb_std_lang.length(t_4)){
						String t_w2=t_4[t_5];
						t_5=t_5+1;
						c_NodeGameWord t_wn2=p_GetGameWordNode(t_w2);
						int t_newMinHint=t_wn2.p_GetMultiplayerHint(m_game.p_GameMode());
						if(t_newMinHint>=0){
							// Keeps the smallest non-negative hint value; ties keep the earliest
							// word in the game's word order.
							if(t_hintWord2==null || t_minHint>t_newMinHint){
								t_hintWord2=t_wn2;
								t_minHint=t_newMinHint;
							}
						}
					}
					if(t_hintWord2!=null){
						return t_hintWord2.p_DoMultiplayerHint(m_game.p_GameMode(),t_minHint);
					}
				}
			}else{
				if(t_hintType==3){
					c_EnStack94 t_availableWordNodes=p_GetAvailableWordNodes();
					t_availableWordNodes.p_FastAddRemove(true);
					if(t_availableWordNodes.p_IsEmpty()){
						return false;
					}
					int t_desiredHints=0;
					t_desiredHints=5;
					// Random non-bounty word nodes are dropped until at most five remain; a popped
					// bounty word is pushed back.
					while(t_availableWordNodes.p_Length()>5){
						c_NodeGameWord t_wordNode=t_availableWordNodes.p_PopRandom();
						if(t_wordNode.p_HasBounty()){
							t_availableWordNodes.p_Push796(t_wordNode);
						}
					}
					// Asks for no more hints than there are free hintable letters, so the
					// round-robin loop below can finish.
					int t_freeLetters=p_GetAvailableLetterNodes().p_Length();
					if(t_freeLetters<t_desiredHints){
						t_desiredHints=t_freeLetters;
					}
					c_EnStack97 t_letters=(new c_EnStack97()).m_EnStack_new();
					t_letters.p_FastAddRemove(true);
					// Round robin: each pass takes the first available hint letter of each word,
					// and marking it unavailable makes the next pass pick a different letter.
					while(t_desiredHints>0){
						c_EnStackEnumerator14 t_6=t_availableWordNodes.p_ObjectEnumerator();
						while(t_6.p_HasNext()){
							c_NodeGameWord t_wordNode2=t_6.p_NextObject();
							if(t_desiredHints==0){
								break;
							}
							int t_hintId=t_wordNode2.p_FirstAvailableHint();
							c_NodeGameLetter t_nodeLetter=t_wordNode2.p_GameLetterNodes().p_Get8(t_hintId);
							if(t_nodeLetter!=null){
								t_nodeLetter.p_HintAvailable2(false);
								t_letters.p_Push817(t_nodeLetter);
								t_desiredHints-=1;
							}
						}
					}
					(new c_FireworkFlyer()).m_FireworkFlyer_new(this,t_letters);
					return true;
				}
				if(t_hintType!=4){
					if(m_bountiesNode!=null){
						c_EnStackEnumerator14 t_7=m_nodeWords.p_ObjectEnumerator();
						while(t_7.p_HasNext()){
							c_NodeGameWord t_wn3=t_7.p_NextObject();
							if(t_wn3.p_HasBounty()){
								if(t_wn3.p_Hint2(null,-1)){
									return true;
								}
							}
						}
					}
					int t_mode=m_game.m_HintMode;
					String[] t_8=m_game.m_Words;
					// Hint mode 2 hints the first word in level order that accepts one.
					if(t_mode==2){
						int t_9=0;
						while(t_9<bb_std_lang.length(t_8)){
							String t_w3=t_8[t_9];
							t_9=t_9+1;
							if(p_GetGameWordNode(t_w3).p_Hint2(null,-1)){
								return true;
							}
						}
						return false;
					}
					// Otherwise hints the word whose first available hint index is lowest, with
					// ties keeping the earlier word.
					c_NodeGameWord t_hintWord3=null;
					int t_minHint2=0;
					int t_10=0;
					while(t_10<bb_std_lang.length(t_8)){
						String t_s=t_8[t_10];
						t_10=t_10+1;
						c_NodeGameWord t_wn4=p_GetGameWordNode(t_s);
						if(t_wn4!=null){
							int t_newminHint=t_wn4.p_FirstAvailableHint();
							if(t_newminHint>=0){
								if(t_hintWord3==null || t_minHint2>t_newminHint){
									t_hintWord3=t_wn4;
									t_minHint2=t_newminHint;
								}
							}
						}
					}
					if(t_hintWord3!=null){
						boolean t_result=t_hintWord3.p_Hint2(null,4);
						if(t_result){
							p_VerifyWordsInPlay();
						}
						return t_result;
					}
				}
			}
			return false;
		}
	}
	public final boolean p_HintAvailable(){
		c_EnStackEnumerator15 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_hn=t_.p_NextObject();
			if(t_hn.p_HintAvailable()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns 1 only when every bit of flag is set: with flags 6, flag 2 gives 1 and flag 3 gives
	 * 0.
	 */
	public final int p_IsBountyFlagSet(int t_flag){
		if((m_bountyFlags&t_flag)==t_flag){
			return 1;
		}
		return 0;
	}
	/**
	 * Compares by identity; a null list counts as no bounty letters.
	 */
	public final boolean p_IsLetterNodeIsBountyLetterNode(c_EnStack97 t_bountyLetters,c_NodeGameLetter t_letter){
		if(t_bountyLetters==null){
			return false;
		}
		c_EnStackEnumerator15 t_=t_bountyLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_hn=t_.p_NextObject();
			if(t_hn==t_letter){
				return true;
			}
		}
		return false;
	}
	/**
	 * Chooses the column count, from 1 to 5, that gives the largest uniform scale, stopping at the
	 * first count that does not improve it. For a 600x400 node: 1 column at 30x50 units scales to
	 * 400/50 = 8, 2 columns at 60x27 scale to 600/60 = 10, and 3 columns at 90x20 scale to 600/90
	 * = 6.67, so 2 columns are built.
	 */
	public final int p_Level2(c_GameLevel t_level){
		m_level=t_level;
		if(t_level!=null){
			float t_aspRatio=p_Width()/p_Height();
			float t_bestRatio=0.0f;
			int t_bestNumColumns=1;
			int t_numColumns=0;
			for(t_numColumns=1;t_numColumns<=5;t_numColumns=t_numColumns+1){
				float t_gridAspectRatio=p_CalcWordGrid(t_numColumns,false);
				float t_ratio=0.0f;
				// A grid narrower than the node is limited by height; otherwise it is limited by
				// width.
				if(t_gridAspectRatio<t_aspRatio){
					t_ratio=p_Height()/(float)(m_gridHeight);
				}else{
					t_ratio=p_Width()/(float)(m_gridWidth);
				}
				if(t_ratio>t_bestRatio){
					t_bestRatio=t_ratio;
					t_bestNumColumns=t_numColumns;
				}else{
					break;
				}
			}
			p_CalcWordGrid(t_bestNumColumns,true);
		}
		// Without a game every word is shown revealed.
		if(m_game==null){
			p_RevealAll();
		}
		return 0;
	}
	/**
	 * Creates this node filling its parent and a background node the same size, which
	 * UpdateGridCoords later resizes.
	 */
	public final int p_OnCreateNodeGameWords(c_BaseNode t_parent_node,int t_add_mode,c_Panel t_panel){
		super.p_OnCreate3(t_parent_node,t_add_mode,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_bgNode=c_BaseNode.m_CreateBaseNode(this,0,0.0f,0.0f,p_Width(),p_Height(),0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		p_Game(null);
		m_level=null;
		m_bgNode=null;
		m_nodeWords.p_Clear();
		m_bountiesNode=null;
		m_letterNodesInPlay.p_Clear();
		m_wordNodesInPlay.p_Clear();
		m_lastWordNode=null;
		m_LastWordInPlay=false;
		m_wordPlayedLabel=null;
		m_gridWidth=0;
		m_gridHeight=0;
		m_gridMid=0;
		m_gridSquareWidth=0.0f;
		m_gridSquareHeight=0.0f;
		m_gridOffsetX=0.0f;
		m_gridOffsetY=0.0f;
		m_gridLetterSize=4;
		m_gridColumnBreakSize=2;
		m_gridBorderSize=1;
		m_bountyFlags=0;
		m_wordNodesRevealing.p_Clear();
		m_wordNodesRevealingBountyCollected.p_Clear();
		m_beeLabelCount=0;
		m_beeNodes.p_Clear();
		m_beeNodeWords.p_Clear();
		m_beesAnimating=false;
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_UpdateGridCoords();
		return 0;
	}
	@Override
	public final int p_OnTimer(int t_id){
		if(m_level!=null){
			if(t_id==1){
				m_beesAnimating=false;
				c_EventManager.m_CallEvent(10066,null,null,null);
				p_SetTimer2(2,0.3f);
			}else{
				if(t_id==2){
					if(m_game!=null){
						c_IconBar.m_SetupExtraWords(m_game);
					}
				}else{
					if(t_id==3){
						p_SetTimer2(6,0.1f);
						float t_delay=0.0f;
						c_EnStack97 t_animatedLetterNodes=(new c_EnStack97()).m_EnStack_new();
						c_EnStackEnumerator14 t_=m_beeNodeWords.p_ObjectEnumerator();
						while(t_.p_HasNext()){
							c_NodeGameWord t_word=t_.p_NextObject();
							p_AnimateBee(t_word,t_animatedLetterNodes,t_delay,t_word==m_beeNodeWords.p_GetLast());
							t_delay+=0.4f;
						}
						// With three bees launched at 0, 0.4 and 0.8 s, the delay reaches 1.2, so
						// timer 1 fires at 1.35 s.
						p_SetTimer2(1,t_delay+0.15f);
					}else{
						if(t_id==4){
							c_IconBar.m_GetBeeNode().p_Pulse(0.25f,1.25f,0);
							p_SetTimer2(5,0.125f);
						}else{
							if(t_id==5){
								if(m_beeLabelCount>0){
									m_beeLabelCount-=1;
									c_IconBar.m_SetBeeNum(m_beeLabelCount);
								}
							}else{
								if(t_id==6){
									c_SoundManager.m_PlaySound2("bee_in",0,1.0f,0,false,false);
								}else{
									if(t_id==7){
										c_SoundManager.m_PlaySound2("bee_out",0,1.0f,0,false,false);
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		if(m_bountiesNode!=null){
			c_NodeGameWord t_node=m_wordNodesRevealing.p_GetFirst();
			if(t_node!=null){
				if(t_node.p_FinishedRevealing()){
					m_wordNodesRevealing.p_PopFirst();
					boolean t_bountyWord=m_wordNodesRevealingBountyCollected.p_PopFirst();
					p_UpdateBountyStep(t_bountyWord);
					c_EventManager.m_CallEvent(10030,c_EventData.m_Create4(t_node.p_Word()),null,null);
				}
			}
		}
		c_EnStackEnumerator21 t_flyer2=m_flyers.p_ObjectEnumerator();
		while(t_flyer2.p_HasNext()){
			c_NodeGameWordsFlyer t_f=t_flyer2.p_NextObject();
			t_f.p_Update(t_delta);
		}
		return 0;
	}
	/**
	 * Removes every occurrence of the flyer.
	 */
	public final int p_RemoveFlyer(c_NodeGameWordsFlyer t_flyer){
		m_flyers.p_RemoveEach11(t_flyer);
		return 0;
	}
	public final int p_RevealAll(){
		c_EnStackEnumerator14 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_wn=t_.p_NextObject();
			t_wn.p_Revealed(false,true);
		}
		return 0;
	}
	public final float p_RevealedWordTime(){
		return m_revealedWordTime;
	}
	public final int p_SetWordPlayedLabel(c_LabelNode t_node){
		m_wordPlayedLabel=t_node;
		return 0;
	}
	/**
	 * Chooses bee words and starts the bee timer chain when the game allows bees. The stored bee
	 * count is capped by the game's maximum minus bee words already tracked; a stored count of 5
	 * with maximum 3 and one tracked word gives 2 bees.
	 */
	public final int p_SetupBees(){
		if(m_game!=null && m_game.p_CanShowBees()){
			m_beeNodes.p_Clear();
			m_beeNodeWords.p_Clear();
			// The label starts at the stored count before this run's deductions and is counted
			// down per bee by timer 5.
			m_beeLabelCount=c_AppData.m_GetItem(97);
			c_EnStack94 t_wordsToExclude=(new c_EnStack94()).m_EnStack_new3(m_nodeWords.p_ToArray2(0));
			c_EnStack97 t_lettersToExclude=(new c_EnStack97()).m_EnStack_new();
			c_NodeGameWord t_word=null;
			c_EnStack45 t_prevBeeWords=m_game.p_BeeWords();
			int t_numBees=c_AppData.m_GetItem(97);
			int t_maxBees=m_game.p_GetMaxBees()-t_prevBeeWords.p_Length();
			if(t_numBees>t_maxBees){
				t_numBees=t_maxBees;
			}
			for(int t_i=0;t_i<t_numBees;t_i=t_i+1){
				t_word=p_GetBeeWord(t_wordsToExclude,t_lettersToExclude,false);
				if(t_word==null){
					// If every candidate's first letter is already used, the pick is retried while
					// ignoring that exclusion.
					t_word=p_GetBeeWord(t_wordsToExclude,t_lettersToExclude,true);
				}
				if(t_word!=null){
					m_beeNodeWords.p_Push796(t_word);
					t_wordsToExclude.p_RemoveEach9(t_word);
					// Each chosen word leaves the candidate pool and its first letter is excluded
					// from later picks; the stored count is reduced once per bee.
					t_lettersToExclude.p_Push817(t_word.p_GameLetterNodes().p_GetFirst());
					m_game.p_TrackBeeWord2(t_word.m_word);
					c_AppData.m_AdjustItem(97,-1);
					if(c_AppData.m_GetItem(97)==0){
						c_AppData.m_SetFlag(8,true);
					}
				}
			}
			if(m_beeNodeWords.p_Length()>0){
				m_beesAnimating=true;
				// The first bee timer fires sooner when the bee icon is already available.
				p_SetTimer2(3,c_IconBar.m_IsBeeIconAvailable()?0.05f:0.35f);
				c_EventManager.m_CallEvent(10065,null,null,null);
				c_IconBar.m_SetBeeNum(m_beeLabelCount);
			}
		}
		return 0;
	}
	public final int p_ShowOutline(){
		if(m_lastWordNode!=null){
			m_lastWordNode.p_ShowOutline2(0.5f,0.1f,0.0f);
		}
		c_EnStackEnumerator15 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_hn=t_.p_NextObject();
			t_hn.p_ShowOutline2(0.5f,0.1f,0.0f);
		}
		return 0;
	}
	public final int p_UpdateBountyStep(boolean t_step){
		if(m_bountiesNode!=null){
			m_bountiesNode.p_UpdateBountyStep(t_step);
		}
		return 0;
	}
	public final int p_UpdateColors(){
		c_EnStackEnumerator14 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_wn=t_.p_NextObject();
			t_wn.p_UpdateColors();
		}
		return 0;
	}
	/**
	 * Fits the grid with one uniform square size and centres it along the axis with slack. For a
	 * 600x400 node and a 60x20 grid the width ratio is 10 and the height ratio 20, so the scale is
	 * 10 and offsetY = (400-200)/2 = 100. The grid size must be non-zero, so CalcWordGrid must
	 * have run first.
	 */
	public final int p_UpdateGridCoords(){
		float t_ratio=p_Width()/(float)(m_gridWidth);
		if(t_ratio>p_Height()/(float)(m_gridHeight)){
			m_gridSquareWidth=p_Height()/(float)(m_gridHeight);
			m_gridSquareHeight=p_Height()/(float)(m_gridHeight);
			float t_letterWidth=m_gridSquareWidth*(float)(m_gridWidth);
			m_gridOffsetX=(p_Width()-t_letterWidth)/2.0f;
			m_gridOffsetY=0.0f;
		}else{
			m_gridSquareWidth=t_ratio;
			m_gridSquareHeight=t_ratio;
			m_gridOffsetX=0.0f;
			m_gridOffsetY=(p_Height()-m_gridSquareWidth*(float)(m_gridHeight))/2.0f;
		}
		m_bgNode.p_SetSize(p_Width(),p_Height());
		c_EnStackEnumerator14 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_w=t_.p_NextObject();
			t_w.p_UpdateGridCoords();
		}
		return 0;
	}
	/**
	 * Rebuilds the in-play lists. Each unrevealed word first rechecks its reveal state, with the
	 * hint-word check only in single player, so it can drop out in the same pass. The word with
	 * the most letters in play, earliest on ties, becomes the last-word candidate. It is kept only
	 * if those letters cover every letter in play: one word with 3 letters left gives 3 <= 3 and
	 * is kept, while words with 3 and 2 give 5 > 3 and it is cleared.
	 */
	public final int p_VerifyWordsInPlay(){
		m_letterNodesInPlay.p_Clear();
		m_wordNodesInPlay.p_Clear();
		c_EnStackEnumerator14 t_4=m_nodeWords.p_ObjectEnumerator();
		int t_maxAvailableLetters=0;
		while(t_4.p_HasNext()){
			c_NodeGameWord t_wn=t_4.p_NextObject();
			if(!t_wn.m_revealed){
				t_wn.p_CheckLettersRevealed();
				if(!m_game.p_Multiplayer()){
					t_wn.p_CheckHintWordRevealed();
				}
			}
			if(!t_wn.m_revealed){
				m_wordNodesInPlay.p_Push796(t_wn);
				int t_numAvailableLetters=t_wn.p_GetLettersInPlay(m_letterNodesInPlay);
				if(t_numAvailableLetters>t_maxAvailableLetters){
					m_lastWordNode=t_wn;
					t_maxAvailableLetters=t_numAvailableLetters;
				}
			}
		}
		int t_letterNodesInPlayCount=m_letterNodesInPlay.p_Length();
		m_LastWordInPlay=t_maxAvailableLetters>0 && t_letterNodesInPlayCount<=t_maxAvailableLetters;
		if(!m_LastWordInPlay){
			m_lastWordNode=null;
		}
		return 0;
	}
	public final int p_WillBeRevealed(String t_word){
		c_NodeGameWord t_wn=p_GetGameWordNode(t_word);
		if(t_wn!=null){
			t_wn.p_WillBeRevealed2();
		}
		return 0;
	}
	/**
	 * Finds the word's id in the level list and uses it to index the word nodes, which
	 * CalcWordGrid stored by the same id. The reveal's return value is kept as the revealed word
	 * time. The in-play lists are rebuilt even when the word is not in the level.
	 */
	public final int p_WordFound(String t_word){
		int t_wordId=m_game.p_Level().m_Words.p_Find5(t_word,0);
		if(t_wordId>=0){
			c_NodeGameWord t_wn=m_nodeWords.p_Get8(t_wordId);
			if(m_bountiesNode!=null){
				m_wordNodesRevealing.p_PushLast3(t_wn);
				m_wordNodesRevealingBountyCollected.p_PushLast4(t_wn.p_HasBounty());
			}
			m_revealedWordTime=t_wn.p_Revealed(true,true);
		}
		p_VerifyWordsInPlay();
		return 0;
	}
}
