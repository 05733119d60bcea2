/*
 * Manages the bounty nodes laid over one words-grid node and keeps their number at a target of one
 * or two. A non-null game passed to p_Game spawns the first bounties from the game's current
 * bounty words. p_UpdateBountyStep later asks for new words until the target is met again. The
 * stack m_bountyNodes and the flag m_bountyActive are shared with each c_NodeGameBounty: a bounty
 * pushes itself onto the stack when created, removes itself when awarded or destroyed, and sets
 * m_bountyActive back to true on destroy.
 */
package com.solvelix.wordvistas;

class c_NodeGameBounties extends c_BaseNode{
	int m_flags;
	int m_activeBountyCount;
	c_NodeGameWords m_wordsNode;
	/**
	 * Cleared by a bounty's first fly-in and reset to true on destroy.
	 */
	boolean m_first;
	c_EnStack100 m_bountyNodes;
	c_Game m_game;
	/**
	 * Gates refilling: it goes false when no further bounty word node can be found, and true again
	 * when any bounty is destroyed.
	 */
	boolean m_bountyActive;
	public c_NodeGameBounties(){
		super();
		this.m_flags = 0;
		this.m_activeBountyCount = 1;
		this.m_wordsNode = null;
		this.m_first = true;
		this.m_bountyNodes = new c_EnStack100().m_EnStack_new();
		this.m_game = null;
		this.m_bountyActive = false;
	}
	public static c_NodeGameBounties m_CreateNodeGameBounties(c_BaseNode t_parent,c_NodeGameWords t_wordsNode,int t_flags){
		// Reuses a pooled instance when one is available, so every field must be re-initialised
		// through p_OnCreateNodeGameBounties.
		c_NodeGameBounties t_inst=bb_std_lang.as(c_NodeGameBounties.class,c_NodeGameBounties.m_GetFromPool());
		t_inst.p_OnCreateNodeGameBounties(t_parent,t_wordsNode,t_flags);
		return t_inst;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(205);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NodeGameBounties().m_NodeGameBounties_new(205);
	}
	public c_NodeGameBounties m_NodeGameBounties_new(int t_pool){
		super.m_BaseNode_new(t_pool);
		return this;
	}
	public int p_ExitAnimation(float t_delay){
		c_EnStackEnumerator20 t_=m_bountyNodes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameBounty t_bountyNode=t_.p_NextObject();
			t_bountyNode.p_ExitAnimation(t_delay);
		}
		m_bountyActive=false;
		return 0;
	}
	public int p_Flags2(int t_flags){
		m_flags=t_flags;
		m_activeBountyCount=1;
		// Flag bit 16 doubles the bounty count. For example, flags 48 gives 2 bounties, while
		// flags 32 gives 1.
		if((m_flags&16)==16){
			m_activeBountyCount=2;
		}
		return 0;
	}
	public int p_Game(c_Game t_game){
		// Passing the same game again returns early, so its bounties are not spawned twice.
		if(m_game==t_game){
			return 0;
		}
		m_game=t_game;
		if(m_game!=null){
			m_bountyActive=true;
			// Each slot keeps its current word and letter if it has one, otherwise draws a fresh
			// word. A slot whose word has no node in the grid is skipped.
			for(int t_i=0;t_i<m_activeBountyCount;t_i=t_i+1){
				String t_word=m_game.p_CurrentBountyWord(t_i);
				if(t_word.length()==0){
					t_word=m_game.p_BountyWord(true);
				}
				if(t_word.length()!=0){
					c_NodeGameWord t_wordNode=m_wordsNode.p_GetGameWordNode(t_word);
					if(t_wordNode!=null){
						c_NodeGameBounty.m_CreateNodeGameBounty(this,t_wordNode,m_game.p_CurrentBountyLetter(t_i));
					}
				}
			}
		}else{
			m_bountyActive=false;
		}
		return 0;
	}
	public c_NodeGameWord p_GetNextBountyWordNode(){
		String t_word=m_game.p_BountyWord(false);
		return m_wordsNode.p_GetGameWordNode(t_word);
	}
	public int p_OnCreateNodeGameBounties(c_BaseNode t_parent,c_NodeGameWords t_wordsNode,int t_flags){
		super.p_OnCreate2(t_parent,0,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_Flags2(t_flags);
		p_WordsNode2(t_wordsNode);
		p_LocalZ(20);
		return 0;
	}
	public int p_OnDestroy(){
		p_WordsNode2(null);
		m_bountyActive=false;
		m_bountyNodes.p_Clear();
		m_first=true;
		m_flags=0;
		m_activeBountyCount=1;
		return 0;
	}
	public int p_UpdateBountyStep(boolean t_punish){
		// With flag bit 32 set, any non-punishing step still pushes every bounty forward as a
		// punishing step.
		if(((m_flags&32)==32) && !t_punish){
			c_EnStackEnumerator20 t_=m_bountyNodes.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameBounty t_bntyNode=t_.p_NextObject();
				t_bntyNode.p_UpdateBountyStep(true);
			}
		}
		if(m_game!=null && m_bountyActive && !m_game.p_Finished()){
			// Each created bounty pushes itself onto m_bountyNodes, which is what advances this
			// loop. A null word node ends it by clearing m_bountyActive.
			while(m_bountyActive && m_bountyNodes.p_Length()<m_activeBountyCount){
				c_NodeGameWord t_wordNode=p_GetNextBountyWordNode();
				if(t_wordNode!=null){
					c_NodeGameBounty.m_CreateNodeGameBounty(this,t_wordNode,0);
				}else{
					m_bountyActive=false;
				}
			}
		}
		return 0;
	}
	public int p_WordsNode2(c_NodeGameWords t_wordsNode){
		// Detaches from the old words node before attaching the new one. m_game is also cleared,
		// so the next p_Game call respawns bounties even for the same game.
		if(m_wordsNode==t_wordsNode){
			return 0;
		}
		if(m_wordsNode!=null){
			m_wordsNode.p_BountiesNode(null);
		}
		m_game=null;
		m_wordsNode=t_wordsNode;
		if(m_wordsNode!=null){
			m_wordsNode.p_BountiesNode(this);
		}
		return 0;
	}
}
