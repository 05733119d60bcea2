package com.solvelix.wordvistas;

/**
 * One letter cell of the word grid. It is a child of the c_NodeGameWords node and sits at its grid
 * cell (m_gridX, m_gridY in grid units, top-left anchored); a cell where words cross has a single
 * node that every crossing word lists. The cell draws a tile (m_bgNode), a glow outline behind it
 * and the letter, which shows once the letter is hinted or revealed. A coin left by a bee and a
 * bounty sitting on the letter are collected when it is revealed.
 * Timers: 1 a bee hints the letter, 2 a bee leaves a coin on it, 3 a hint flyer lands on it, 4
 * the delayed reveal shows.
 * States: 0 normal, 1 waiting for a tap that hints it (directed hint). Instances are pooled
 * under pool id 202.
 */
class c_NodeGameLetter extends c_BaseNode{
	c_NodeGameWords m_gameWordsNode=null;
	int m_gridX=0;
	int m_gridY=0;
	String m_letter="";
	/**
	 * Every word that passes through this cell; p_AddWordNode keeps the entries unique.
	 */
	c_EnStack94 m_wordNodes=new c_EnStack94().m_EnStack_new();
	c_BaseNode m_bgNode=null;
	c_BaseNode m_outlineNode=null;
	c_LabelNode m_labelNode=null;
	c_ImageNode m_coinNode=null;
	c_NodeGameBounty m_bountyNode=null;
	boolean m_revealed=false;
	boolean m_WillBeRevealed=false;
	/**
	 * m_revealed turns true at once, but this only when the reveal shows, and the tile colours
	 * follow this flag.
	 */
	boolean m_revealShown=false;
	boolean m_revealEffects=false;
	float m_revealDelay=.0f;
	boolean m_hinted=false;
	boolean m_hintAvailable=true;
	int m_hintFxType=0;
	int m_bonusLetter=0;
	boolean m_multiplayerHighlight=false;
	int m_state=0;
	public final c_NodeGameLetter m_NodeGameLetter_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	/**
	 * Returns the node already at that cell when an earlier word made one there, so crossing words
	 * share the cell; the caller then adds its word with p_AddWordNode.
	 */
	public static c_NodeGameLetter m_CreateNodeGameLetter(c_NodeGameWords t_gameWords,int t_gridX,int t_gridY,String t_letter){
		// m_nodeWords is filled by word index, so slots not reached yet are null.
		int t_count=t_gameWords.m_nodeWords.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_NodeGameWord t_word=t_gameWords.m_nodeWords.p_Get8(t_i);
			if(t_word!=null){
				c_EnStackEnumerator15 t_=t_word.m_nodeLetters.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_NodeGameLetter t_existing=t_.p_NextObject();
					// Cells match on position alone, so the existing letter is kept even if
					// t_letter differs.
					if(t_existing.m_gridX==t_gridX && t_existing.m_gridY==t_gridY){
						return t_existing;
					}
				}
			}
		}
		c_NodeGameLetter t_node=bb_std_lang.as(c_NodeGameLetter.class,c_NodeGameLetter.m_GetFromPool());
		t_node.p_OnCreateNodeGameLetter(t_gameWords,t_gridX,t_gridY,t_letter);
		return t_node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(202);
		// An empty pool falls back to a fresh node with the same pool id, 202.
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NodeGameLetter().m_NodeGameLetter_new(202);
	}
	/**
	 * The parent's grid metrics must already be set, as p_CalcWordGrid does before it makes the
	 * words.
	 */
	public final int p_OnCreateNodeGameLetter(c_NodeGameWords t_gameWords,int t_gridX,int t_gridY,String t_letter){
		super.p_OnCreate2(t_gameWords,0,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_gameWordsNode=t_gameWords;
		m_gridX=t_gridX;
		m_gridY=t_gridY;
		m_letter=t_letter;
		float t_w=m_gameWordsNode.m_gridSquareWidth*(float)(m_gameWordsNode.m_gridLetterSize);
		float t_h=m_gameWordsNode.m_gridSquareHeight*(float)(m_gameWordsNode.m_gridLetterSize);
		// The outline is a white tile a little larger than the tile and drawn behind it, so only
		// its border shows.
		m_outlineNode=c_RectangleNode.m_CreateRectangleNode(this,0,0.0f,0.0f,t_w,t_h,16777215);
		// Centre anchors let the tile and outline scale about the cell's middle in pulses and the
		// enter and exit animations.
		m_outlineNode.p_SetAnchor(0.5f,0.5f);
		m_outlineNode.p_LocalZ(-1);
		m_outlineNode.p_Visible(false);
		m_bgNode=c_RectangleNode.m_CreateRectangleNode(this,0,0.0f,0.0f,t_w,t_h,16777215);
		m_bgNode.p_SetAnchor(0.5f,0.5f);
		m_labelNode=c_LabelNode.m_CreateLabelNode(this,0,0.0f,0.0f,t_w,t_h,t_letter,"tile",28.0f,16777215,0,0,false,false,null);
		m_labelNode.p_SetAnchor(0.5f,0.5f);
		m_labelNode.p_ScaleWithScreen(false);
		m_labelNode.p_SingleCenteredTextMode(true);
		// The letter stays hidden until p_Hint3 or p_ShowRevealed makes it visible.
		m_labelNode.p_Visible(false);
		// Placement must come after the three children are made, since p_UpdateGridCoords sizes
		// each of them.
		p_UpdateGridCoords();
		p_UpdateColors();
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// The children (tile, outline, letter, coin) are destroyed with the node.
		m_gameWordsNode=null;
		m_gridX=0;
		m_gridY=0;
		m_letter="";
		// Word links are dropped so a reused node does not report the previous grid's words.
		m_wordNodes.p_Clear();
		m_bgNode=null;
		m_outlineNode=null;
		m_labelNode=null;
		m_coinNode=null;
		m_bountyNode=null;
		m_revealed=false;
		m_WillBeRevealed=false;
		m_revealShown=false;
		m_revealEffects=false;
		m_revealDelay=.0f;
		m_hinted=false;
		// Reset to true, matching the field's initial value, so a reused node can be hinted again.
		m_hintAvailable=true;
		m_hintFxType=0;
		m_bonusLetter=0;
		m_multiplayerHighlight=false;
		m_state=0;
		return 0;
	}
	public final int p_AddWordNode(c_NodeGameWord t_word){
		// Duplicates are skipped, so entry 0, which p_OnTouchUp records hints against, stays the
		// first word added.
		if(!m_wordNodes.p_Contains6(t_word)){
			m_wordNodes.p_Push796(t_word);
		}
		return 0;
	}
	public final c_EnStack94 p_Words(){
		return m_wordNodes;
	}
	public final c_BaseNode p_BgNode(){
		return m_bgNode;
	}
	public final int p_GridX(){
		return m_gridX;
	}
	public final int p_GridY(){
		return m_gridY;
	}
	public final boolean p_GetRevealed(){
		return m_revealed;
	}
	/**
	 * Places the cell from the parent's grid: a letter size of 4 units of 10 px gives a 40 px cell,
	 * with a 36 px tile and the letter 32 px high. A bounty on the letter moves with it.
	 */
	public final int p_UpdateGridCoords(){
		float t_w=m_gameWordsNode.m_gridSquareWidth*(float)(m_gameWordsNode.m_gridLetterSize);
		float t_h=m_gameWordsNode.m_gridSquareHeight*(float)(m_gameWordsNode.m_gridLetterSize);
		p_SetPosition(m_gameWordsNode.p_GetGridLocX((float)(m_gridX)),m_gameWordsNode.p_GetGridLocY((float)(m_gridY)));
		p_SetSize(t_w,t_h);
		// Children sit at the cell centre because their anchors are 0.5.
		m_outlineNode.p_SetPosition(t_w*0.5f,t_h*0.5f);
		m_outlineNode.p_SetSize(t_w,t_h);
		m_bgNode.p_SetPosition(t_w*0.5f,t_h*0.5f);
		m_bgNode.p_SetSize(t_w*0.9f,t_h*0.9f);
		m_labelNode.p_SetPosition(t_w*0.5f,t_h*0.5f);
		m_labelNode.p_SetSize(t_w,t_h);
		m_labelNode.p_FontSize2(t_h*0.8f);
		if(m_coinNode!=null){
			// This is the same corner p_PlaceCoinOnLetter uses, so a resize keeps the coin in
			// place.
			m_coinNode.p_SetPosition(t_w*0.8f,t_h*0.2f);
			m_coinNode.p_SetSize(t_w*0.4f,t_h*0.4f);
		}
		if(m_bountyNode!=null){
			m_bountyNode.p_Resize2(true);
		}
		return 0;
	}
	/**
	 * Tile colours come from the level set: hidden tiles use the tile colour and opacity (the
	 * challenge colour on bonus-word letters, the word colour on highlighted multiplayer letters),
	 * revealed tiles the set's second tile and letter colours at full opacity.
	 */
	public final int p_UpdateColors(){
		// Returns without changes when there is no level, so it can be called before one is set.
		if(m_gameWordsNode==null || m_gameWordsNode.m_level==null){
			return 0;
		}
		c_GameLevelSet t_set=m_gameWordsNode.m_level.m_Set;
		// Keyed on m_revealShown, not m_revealed, so a delayed reveal keeps the hidden colours
		// until timer 4 fires.
		if(m_revealShown){
			m_bgNode.p_Color2(t_set.m_TileBgColor2);
			m_bgNode.p_Alpha2(1.0f);
			m_labelNode.p_Color2(t_set.m_TileLetterColor2);
		}else{
			int t_color=t_set.m_TileBgColor;
			// A bonus letter takes the challenge colour even when the multiplayer highlight is on.
			if(m_bonusLetter!=0){
				// The challenge-word pink of the bonus word tutorial text.
				t_color=15343804;
			}else{
				if(m_multiplayerHighlight){
					t_color=t_set.m_WordBgColor;
				}
			}
			m_bgNode.p_Color2(t_color);
			m_bgNode.p_Alpha2(t_set.m_TileOpacity);
			m_labelNode.p_Color2(t_set.m_TileLetterColor);
		}
		return 0;
	}
	public final int p_SetBonusLetter(int t_bonus){
		m_bonusLetter=t_bonus;
		p_UpdateColors();
		return 0;
	}
	public final int p_MultiplayerHighlight(){
		m_multiplayerHighlight=true;
		p_UpdateColors();
		return 0;
	}
	public final int p_SetState(int t_state){
		m_state=t_state;
		// Only a letter waiting for its tap takes touches.
		p_CanParseTouch2(t_state==1);
		return 0;
	}
	/**
	 * A hintable letter is neither revealed nor hinted, and not held back by p_HintAvailable2.
	 */
	public final boolean p_HintAvailable(){
		return m_hintAvailable && !m_hinted && !m_revealed;
	}
	/**
	 * False reserves the letter for a hint that is on its way, so no other hint picks it.
	 */
	public final int p_HintAvailable2(boolean t_available){
		m_hintAvailable=t_available;
		return 0;
	}
	public final int p_HintFxType(int t_type){
		m_hintFxType=t_type;
		return 0;
	}
	/**
	 * Shows the letter on its hidden tile. t_force hints a letter reserved with
	 * p_HintAvailable2(false); t_fxType, unless -1, replaces the effect set by p_HintFxType: 2
	 * pops the letter in with the bloop curve, others with the small bloop. Returns false when the
	 * letter is revealed, already hinted or reserved.
	 */
	public final boolean p_Hint3(boolean t_animate,boolean t_force,c_BaseNode t_source,int t_fxType){
		if(m_revealed || m_hinted){
			return false;
		}
		// t_force lets a reserved letter through, but never a hinted or revealed one.
		if(!t_force && !m_hintAvailable){
			return false;
		}
		m_hinted=true;
		m_hintAvailable=false;
		if(t_fxType!=-1){
			m_hintFxType=t_fxType;
		}
		// The glow is dropped at once; p_ShowOutline2 refuses hinted letters, so it would not come
		// back.
		p_HideOutline2(false);
		m_labelNode.p_Visible(true);
		p_UpdateColors();
		if(t_animate){
			// Scale starts at zero so the action grows the letter from nothing.
			m_labelNode.p_SetScale(0.0f,0.0f);
			if(m_hintFxType==2){
				c_ScaleAction.m_CreateScaleAction2(m_labelNode,1.0f,1.0f,0.4f,257);
			}else{
				c_ScaleAction.m_CreateScaleAction2(m_labelNode,1.0f,1.0f,0.3f,513);
			}
			c_PulseAction.m_CreatePulseAction2(m_bgNode,1,1.2f,0.3f,16777215,0);
		}
		// The effect type applies to one hint only; the next hint uses type 0 unless it is set
		// again.
		m_hintFxType=0;
		// A bounty moves off a letter that has been given away.
		if(m_bountyNode!=null){
			m_bountyNode.p_HintPlayed();
		}
		return true;
	}
	/**
	 * Marks the letter revealed now and shows it after t_delay seconds (timer 4); with
	 * t_effects the tile pulses as it turns. A letter a crossing word already revealed is left
	 * alone.
	 */
	public final int p_Revealed2(float t_delay,boolean t_effects){
		if(m_revealed){
			return 0;
		}
		// Set before the delay, so hint checks and p_RewardBonus treat the letter as revealed at
		// once.
		m_revealed=true;
		m_WillBeRevealed=true;
		m_revealEffects=t_effects;
		m_revealDelay=t_delay;
		p_HideOutline2(false);
		if(t_delay>0.0f){
			p_SetTimer2(4,t_delay);
		}else{
			p_ShowRevealed();
		}
		// Must follow the flag above, since p_RewardBonus does nothing for an unrevealed letter.
		p_RewardBonus();
		return 0;
	}
	public final int p_ShowRevealed(){
		m_revealShown=true;
		m_labelNode.p_Visible(true);
		m_labelNode.p_SetScale(1.0f,1.0f);
		p_UpdateColors();
		if(m_revealEffects){
			c_PulseAction.m_CreatePulseAction2(m_bgNode,1,1.2f,0.3f,16777215,0);
		}
		return 0;
	}
	/**
	 * The letter flies from its glyph in the played-word label (entry t_index of t_drawLocs, in
	 * screen space) to its cell over t_time seconds, and the cell shows as revealed when it
	 * lands.
	 */
	public final int p_AnimatedLetterReveal(c_FontDrawInfo t_drawLocs,int t_index,float t_time){
		if(m_revealed){
			return 0;
		}
		// With no glyph at this index the letter does not fly, but the reveal still shows after
		// t_time.
		if(t_index<t_drawLocs.p_Length()){
			c_FontDrawParameters t_loc=t_drawLocs.p_Get8(t_index);
			// Glyph centre from screen to local space: subtract the absolute origin, then divide
			// by the absolute scale; for example, a centre of 300, an origin of 200 and a scale of
			// 2 give 50.
			float t_x=(t_loc.m_x+t_loc.m_width*0.5f-p_AbsoluteX())/p_AbsoluteScaleX();
			float t_y=(t_loc.m_y+t_loc.m_height*0.5f-p_AbsoluteY())/p_AbsoluteScaleY();
			m_labelNode.p_SetPosition(t_x,t_y);
			m_labelNode.p_SetScale(1.0f,1.0f);
			m_labelNode.p_Visible(true);
			c_MoveAction.m_CreateMoveAction2(m_labelNode,p_Width()*0.5f,p_Height()*0.5f,t_time,2);
		}
		p_Revealed2(t_time,true);
		return 0;
	}
	/**
	 * Collects what the revealed letter carries: its bounty is awarded when the letter shows, and
	 * a bee's coin is paid out and flies to the coin counter.
	 */
	public final int p_RewardBonus(){
		if(!m_revealed){
			return 0;
		}
		if(m_bountyNode!=null){
			m_bountyNode.p_AwardBonus(m_revealDelay);
		}
		if(m_coinNode!=null){
			// The coin is paid when the letter is marked revealed, not when a delayed reveal
			// shows.
			c_AppData.m_GiveCoins(1,"bee","");
			c_IconBar.m_CoinsAdded(1,m_coinNode.p_AbsoluteX(),m_coinNode.p_AbsoluteY(),m_coinNode.p_AbsoluteWidth(),m_coinNode.p_AbsoluteHeight(),false);
			m_coinNode.p_Destroy();
			// Nulled after destroy so a second call cannot pay the same coin again.
			m_coinNode=null;
		}
		return 0;
	}
	/**
	 * A bee leaves one coin on a hidden letter, in the tile's top-right corner.
	 */
	public final int p_PlaceCoinOnLetter(){
		if(m_revealed || m_coinNode!=null){
			return 0;
		}
		float t_w=p_Width();
		float t_h=p_Height();
		m_coinNode=c_ImageNode.m_CreateImageNode2(this,0,t_w*0.8f,t_h*0.2f,t_w*0.4f,t_h*0.4f,"coin",16777215,0.5f,0.5f,1.0f,1.0f,false);
		m_coinNode.p_LocalZ(1);
		c_BloopAction.m_CreateBloopAction2(m_coinNode,0.4f,256);
		return 0;
	}
	public final int p_BountyNode(c_NodeGameBounty t_bounty){
		m_bountyNode=t_bounty;
		return 0;
	}
	public final c_NodeGameBounty p_BountyNode2(){
		return m_bountyNode;
	}
	/**
	 * Particle effects are made for a 64 px cell.
	 */
	public final float p_GetParticleScale(){
		// For example, a 40 px cell gives 0.625.
		return p_Width()/64.0f;
	}
	public final int p_EnterAnimation(float t_delay){
		m_bgNode.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_bgNode,1.0f,1.0f,0.3f,256).p_Delayed(t_delay);
		// A hidden letter gets no scale action, as it is not visible.
		if(m_labelNode.p_Visible2()){
			m_labelNode.p_SetScale(0.0f,0.0f);
			c_ScaleAction.m_CreateScaleAction2(m_labelNode,1.0f,1.0f,0.3f,256).p_Delayed(t_delay);
		}
		return 0;
	}
	public final int p_ExitAnimation(float t_delay){
		// The outline fades over 0.25 s at once; the tile and letter shrink only after t_delay.
		p_HideOutline2(true);
		c_ScaleAction.m_CreateScaleAction2(m_bgNode,0.0f,0.0f,0.25f,8).p_Delayed(t_delay);
		c_ScaleAction.m_CreateScaleAction2(m_labelNode,0.0f,0.0f,0.25f,8).p_Delayed(t_delay);
		if(m_coinNode!=null){
			c_ScaleAction.m_CreateScaleAction2(m_coinNode,0.0f,0.0f,0.25f,8).p_Delayed(t_delay);
		}
		return 0;
	}
	/**
	 * Two quick pulses of the tile, as when a word already found is played again.
	 */
	public final int p_Flash4(boolean t_flash){
		if(!t_flash){
			return 0;
		}
		c_PulseAction.m_CreatePulseAction2(m_bgNode,2,1.15f,0.3f,16777215,0);
		return 0;
	}
	/**
	 * Shows the outline glowing between full alpha and t_intensity, one cycle per t_transitionSpeed
	 * seconds (1 when 0 or less), starting t_angle seconds into the cycle.
	 */
	public final int p_ShowOutline2(float t_angle,float t_intensity,float t_transitionSpeed){
		if(m_revealed || m_hinted){
			return 0;
		}
		float t_period=1.0f;
		// For example, 0 or -2 give a 1 s cycle, and 0.5 gives two cycles a second.
		if(t_transitionSpeed>0.0f){
			t_period=t_transitionSpeed;
		}
		// Earlier glow actions are removed first, so repeated calls do not stack glows.
		m_outlineNode.p_RemoveAllActions();
		m_outlineNode.p_Visible(true);
		// Alpha is reset because an animated p_HideOutline2 may have faded it out.
		m_outlineNode.p_Alpha2(1.0f);
		c_GlowAction.m_CreateGlowAction2(m_outlineNode,t_intensity,t_period,t_angle,0);
		return 0;
	}
	public final int p_HideOutline2(boolean t_animate){
		// An outline that is already hidden gets no fade and keeps its actions.
		if(!m_outlineNode.p_Visible2()){
			return 0;
		}
		// Stops the glow first, so it does not keep changing alpha during the fade.
		m_outlineNode.p_RemoveAllActions();
		if(t_animate){
			m_outlineNode.p_FadeOut(0.25f,false,false,0);
		}else{
			m_outlineNode.p_Visible(false);
		}
		return 0;
	}
	/**
	 * Sends a copy of the firework rocket from where it burst to this letter; the letter is hinted
	 * when the copy lands (timer 3).
	 */
	public final int p_CreateHintFlyer(c_ImageNode t_source){
		c_ImageNode t_flyer=c_ImageNode.m_CreateImageNode4(m_gameWordsNode,0,t_source);
		t_flyer.p_GlobalZ(t_source.p_GlobalZ2());
		// p_X and p_Y are in the words node's space, which is the flyer's parent, so this targets
		// the cell centre.
		float t_x=p_X()+p_Width()*0.5f;
		float t_y=p_Y()+p_Height()*0.5f;
		c_MoveAction.m_CreateMoveAction2(t_flyer,t_x,t_y,0.4f,8);
		c_ScaleAction.m_CreateScaleAction2(t_flyer,0.5f,0.5f,0.4f,0);
		// The fade starts at 0.3 s and lasts 0.1 s, ending as the 0.4 s move lands and timer 3
		// fires.
		t_flyer.p_FadeOut(0.1f,false,true,0).p_Delayed(0.3f);
		p_SetTimer2(3,0.4f);
		return 0;
	}
	/**
	 * Hints given by bees and hint flyers check the words again, as one may now be complete.
	 */
	@Override
	public final int p_OnTimer(int t_id){
		if(t_id==1){
			c_SoundManager.m_PlaySound2("bee_drop",0,1.0f,0,false,false);
			// Not forced, so a letter reserved or hinted before the bee arrives is skipped.
			if(p_Hint3(true,false,null,-1) && m_gameWordsNode.m_game!=null){
				m_gameWordsNode.p_VerifyWordsInPlay();
			}
		}else if(t_id==2){
			c_SoundManager.m_PlaySound2("bee_drop",0,1.0f,0,false,false);
			p_PlaceCoinOnLetter();
		}else if(t_id==3){
			// Forced, so a letter reserved with p_HintAvailable2(false) still takes the flyer's
			// hint.
			if(p_Hint3(true,true,null,-1) && m_gameWordsNode.m_game!=null){
				m_gameWordsNode.p_VerifyWordsInPlay();
			}
		}else if(t_id==4){
			p_ShowRevealed();
		}
		return 0;
	}
	/**
	 * In state 1 a tap hints the letter, records the hint against its first word so it is
	 * restored on reload, and sends event 10035 with this node's unique id.
	 */
	@Override
	public final int p_OnTouchUp(float t_x,float t_y){
		if(m_state!=1){
			return 0;
		}
		if(p_Hint3(true,false,null,-1)){
			// Without a game the hint still shows but is neither recorded nor checked.
			c_Game t_game=m_gameWordsNode.m_game;
			if(t_game!=null){
				c_NodeGameWord t_word=m_wordNodes.p_Get8(0);
				t_game.p_TrackHintPlayed2(t_word.p_Word(),t_word.p_GetLetterIndex(this));
				m_gameWordsNode.p_VerifyWordsInPlay();
			}
		}
		// Sent on every tap in state 1, even when the hint was refused.
		c_EventManager.m_CallEvent(10035,c_EventData.m_Create2(p_UniqueId()),null,null);
		return 0;
	}
}
