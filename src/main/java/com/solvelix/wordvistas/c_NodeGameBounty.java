/*
 * A single bounty marker with a spine animation that perches on one letter of a word node and
 * flies to the daily points icon once awarded. m_state moves from 0 (new) to 1 (placed by the
 * first p_Move7), then 2 (awarded), 3 (flying to the icon), and 5 (fading, then destroyed).
 * p_OnUpdate2 drives the timed transitions each frame. The letter link is two-way: p_LetterNode
 * registers this node on the letter and reports the word and letter index to the parent's game, so
 * every letter change untracks the old position first.
 */
package com.solvelix.wordvistas;

class c_NodeGameBounty extends c_BaseNode{
	c_NodeGameLetter m_letterNode;
	c_ImageNode m_bgNode;
	c_SpineNode m_animNode;
	c_NodeGameBounties m_parentNode;
	int m_state;
	int m_bonusValue;
	/**
	 * Amount added to the icon's pending display, taken back when the flight ends or on destroy.
	 */
	int m_pendingValue;
	/**
	 * Delay before an awarded bounty (state 2) starts its flight (state 3).
	 */
	float m_awardTimer;
	c_NodeGameWord m_wordNode;
	/**
	 * Last grid position, kept so the next move's duration can scale with the distance.
	 */
	float m_gridX;
	float m_gridY;
	int m_animState;
	float m_animTimer;
	public c_NodeGameBounty(){
		super();
		this.m_letterNode = null;
		this.m_bgNode = null;
		this.m_animNode = null;
		this.m_parentNode = null;
		this.m_state = 0;
		this.m_bonusValue = 0;
		this.m_pendingValue = 0;
		this.m_awardTimer = .0f;
		this.m_wordNode = null;
		this.m_gridX = .0f;
		this.m_gridY = .0f;
		this.m_animState = 0;
		this.m_animTimer = .0f;
	}
	public static c_NodeGameBounty m_CreateNodeGameBounty(c_NodeGameBounties t_parent,c_NodeGameWord t_wordNode,int t_letterIndex){
		c_NodeGameBounty t_inst=bb_std_lang.as(c_NodeGameBounty.class,c_NodeGameBounty.m_GetFromPool());
		t_inst.p_OnCreateNodeGameBounty(t_parent,t_wordNode,t_letterIndex);
		return t_inst;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(206);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NodeGameBounty().m_NodeGameBounty_new(206);
	}
	public c_NodeGameBounty m_NodeGameBounty_new(int t_pool){
		super.m_BaseNode_new(t_pool);
		return this;
	}
	/**
	 * State 1 holds "landed1" for 8 seconds before p_OnUpdate2 starts rotating idle variants.
	 */
	public int p_AnimState(int t_state){
		if(m_animState==t_state){
			return 0;
		}
		m_animState=t_state;
		if(m_animState==0){
			m_animNode.p_SetAnimation2("flying",true,0.3f,false);
			m_animTimer=0.0f;
		}else{
			if(m_animState==1){
				m_animNode.p_SetAnimation2("landed1",true,0.3f,false);
				m_animTimer=8.0f;
			}
		}
		return 0;
	}
	public int p_AwardBonus(float t_delay){
		// The state guard makes the award happen only once. A delay of 0 makes p_State(2) go
		// straight on to state 3.
		if(m_state<2){
			m_awardTimer=t_delay;
			p_State(2);
		}
		return 0;
	}
	public int p_ExitAnimation(float t_delay){
		// Bounties already awarded (state 2 or later) keep flying instead of fading.
		if(m_state<2){
			c_FadeAction t_action=p_FadeOut(0.25f,false,false,0);
			t_action.p_Delayed(t_delay);
		}
		return 0;
	}
	public int p_FindNewBountyWord(){
		c_NodeGameWord t_wordNode=m_parentNode.p_GetNextBountyWordNode();
		if(t_wordNode!=null){
			p_SetWordNode(t_wordNode,0);
		}else{
			p_SetWordNode(null,0);
			p_Destroy();
		}
		return 0;
	}
	public int p_HintPlayed(){
		p_UpdateBountyStep(false);
		return 0;
	}
	public int p_LetterNode(c_NodeGameLetter t_letterNode){
		if(m_letterNode==t_letterNode){
			return 0;
		}
		// Untracks the old position while the old letter and word are still known.
		if(m_letterNode!=null && m_wordNode!=null){
			m_parentNode.m_game.p_UnTrackBountyPosition2(m_wordNode.p_Word(),m_wordNode.p_GetLetterIndex(m_letterNode));
			m_letterNode.p_BountyNode(null);
		}
		m_letterNode=t_letterNode;
		if(m_letterNode!=null){
			// A letter that already carries a bounty makes this one drop its word and destroy
			// itself.
			if(m_letterNode.p_BountyNode2()!=null){
				p_SetWordNode(null,0);
				p_Destroy();
			}else{
				m_letterNode.p_BountyNode(this);
				p_Resize2(false);
			}
			m_letterNode.p_RewardBonus();
			m_parentNode.m_game.p_TrackBountyPosition2(m_wordNode.p_Word(),m_wordNode.p_GetLetterIndex(m_letterNode));
		}
		return 0;
	}
	public int p_Move7(float t_gridX,float t_gridY,boolean t_teleport){
		float t_xPos=m_parentNode.m_wordsNode.p_GetGridLocX(t_gridX);
		float t_yPos=m_parentNode.m_wordsNode.p_GetGridLocY(t_gridY);
		// The first placement flies in from two cells up-left, a distance of sqrt(8) ≈ 2.83 cells.
		// That gives a duration of 2.83 × 0.2 ≈ 0.57 s and fades in over half of it.
		if(m_state==0){
			float t_startX=m_parentNode.m_wordsNode.p_GetGridLocX(t_gridX-2.0f);
			float t_startY=m_parentNode.m_wordsNode.p_GetGridLocY(t_gridY-2.0f);
			m_parentNode.m_first=false;
			float t_flyOffset=(float)Math.sqrt(8.0f);
			p_SetPosition(t_startX,t_startY);
			float t_duration=t_flyOffset*0.2f;
			c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,t_xPos,t_yPos,0.3f,t_duration,16);
			p_Opacity2(0.0f);
			p_FadeIn(t_duration*0.5f,false);
			p_State(1);
		}else{
			if(t_teleport){
				c_MoveAction.m_CreateMoveAction2(this,t_xPos,t_yPos,0.0f,2);
			}else{
				// The duration is the grid distance times 0.06. For example, moving from (1,1) to
				// (4,5) gives a distance of 5, so the move takes 0.3.
				float t_dstX=m_gridX-t_gridX;
				float t_dstY=m_gridY-t_gridY;
				float t_offset=(float)Math.sqrt(t_dstX*t_dstX+t_dstY*t_dstY)*0.06f;
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,t_xPos,t_yPos,0.6f,t_offset,2);
			}
		}
		m_gridX=t_gridX;
		m_gridY=t_gridY;
		return 0;
	}
	public int p_OnCreateNodeGameBounty(c_NodeGameBounties t_parent,c_NodeGameWord t_wordNode,int t_bonusValue){
		m_parentNode=t_parent;
		// Pushed before anything else so the parent's refill loop sees its count grow. The third
		// argument becomes the letter index for p_SetWordNode, and the bonus is always 1.
		m_parentNode.m_bountyNodes.p_Push838(this);
		m_bonusValue=1;
		super.p_OnCreate2(t_parent,0,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_bgNode=c_ImageNode.m_CreateImageNode2(this,0,0.0f,0.0f,1.0f,1.0f,"",16777215,0.0f,0.0f,1.0f,1.0f,false);
		m_bgNode.p_SetAnchor(0.5f,0.5f);
		m_animNode=c_SpineNode.m_CreateSpineNode(this,0,0.0f,0.0f,1.0f,1.0f,"butterfly","butterfly","flying","",16777215);
		m_animState=0;
		c_Game t_game=m_parentNode.m_game;
		if(t_game!=null){
			int t_color=16728678;
			// A tile background colour of 0 allows seven tints. Any other colour allows only the
			// first six.
			if(t_game.p_Level().m_Set.m_TileBgColor==0){
				int t_3=(int)bb_random.g_Rnd3(7.0f);
				if(t_3==0){
					m_animNode.p_Tint2(16749903);
				}else{
					if(t_3==1){
						m_animNode.p_Tint2(16444767);
					}else{
						if(t_3==2){
							m_animNode.p_Tint2(11960274);
						}else{
							if(t_3==3){
								m_animNode.p_Tint2(6477311);
							}else{
								if(t_3==4){
									m_animNode.p_Tint2(12381268);
								}else{
									if(t_3==5){
										m_animNode.p_Tint2(t_color);
									}else{
										if(t_3==6){
											m_animNode.p_Tint2(16777215);
										}
									}
								}
							}
						}
					}
				}
			}else{
				int t_32=(int)bb_random.g_Rnd3(6.0f);
				if(t_32==0){
					m_animNode.p_Tint2(16749903);
				}else{
					if(t_32==1){
						m_animNode.p_Tint2(16444767);
					}else{
						if(t_32==2){
							m_animNode.p_Tint2(11960274);
						}else{
							if(t_32==3){
								m_animNode.p_Tint2(6477311);
							}else{
								if(t_32==4){
									m_animNode.p_Tint2(12381268);
								}else{
									if(t_32==5){
										m_animNode.p_Tint2(t_color);
									}
								}
							}
						}
					}
				}
			}
		}
		p_SetWordNode(t_wordNode,t_bonusValue);
		return 0;
	}
	public int p_OnDestroy(){
		if(m_parentNode!=null){
			// Re-enables the parent's refilling and leaves its stack so a replacement can be
			// spawned.
			m_parentNode.m_bountyActive=true;
			m_parentNode.m_bountyNodes.p_RemoveEach10(this);
		}
		m_wordNode=null;
		p_LetterNode(null);
		m_awardTimer=0.0f;
		m_state=0;
		m_gridX=0.0f;
		m_gridY=0.0f;
		m_bonusValue=0;
		m_bgNode=null;
		m_animNode=null;
		m_animState=0;
		// A bounty destroyed mid-award takes its amount back out of the icon's pending display.
		// State 5 zeroes the value first, so a completed flight subtracts nothing here.
		if(m_pendingValue>0){
			c_IconBar.m_GetDailyPointsIcon().p_AdjustPending(-m_pendingValue);
		}
		m_pendingValue=0;
		m_animTimer=0.0f;
		return 0;
	}
	public int p_OnUpdate2(float t_dt){
		// State 5 waits for its fade to finish. State 3 waits for its flight to finish, then
		// settles the pending amount on the icon.
		if(m_state==5){
			boolean t_actionsLeft=p_HasActions(0,true);
			if(!t_actionsLeft){
				p_SetWordNode(null,0);
				p_Destroy();
			}
		}else{
			if(m_state==3){
				boolean t_actionsLeft2=p_HasActions(0,true);
				if(!t_actionsLeft2){
					c_IconBar.m_GetDailyPointsIcon().p_AdjustPending(-m_pendingValue);
					c_IconBar.m_GetDailyPointsIcon().p_OnPointsAdded();
					c_IconBar.m_GetDailyPointsIcon().p_PlayPointAddedSound();
					p_State(5);
				}
			}else{
				if(m_awardTimer>0.0f){
					m_awardTimer-=t_dt;
					if(m_awardTimer<=0.0f){
						p_State(3);
					}
				}
				// Losing the letter outside the flight ends the bounty.
				if(m_state!=3 && m_letterNode==null){
					p_State(5);
				}
			}
		}
		// Shows the flying animation while any action runs. Otherwise it shows the landed
		// animation and re-applies the letter's reward each frame.
		if(p_HasActions(0,true) && m_state!=5){
			p_AnimState(0);
		}else{
			p_AnimState(1);
			if(m_letterNode!=null){
				m_letterNode.p_RewardBonus();
			}
		}
		if(m_animTimer>0.0f){
			m_animTimer-=t_dt;
			// Every 3 seconds the truncated roll plus one picks the next landed variant. For
			// example, a roll of 1.4 gives "landed2".
			if(m_animTimer<=0.0f && m_animState==1){
				m_animTimer=3.0f;
				float t_val=bb_random.g_Rnd3(2.0f);
				String t_anim="landed"+String.valueOf((int)t_val+1);
				m_animNode.p_SetNextAnimation(t_anim,true,0.3f,false);
			}
		}
		return 0;
	}
	public int p_Resize2(boolean t_teleport){
		if(m_letterNode!=null){
			float t_w=m_letterNode.p_Width();
			float t_h=m_letterNode.p_Height();
			p_SetSize(t_w,t_h);
			m_bgNode.p_SetSize(t_w,t_h);
			m_bgNode.p_SetPosition(t_w*0.5f,t_h*0.5f);
			// The animation scales against an 80-wide letter, so a letter 60 wide gives a scale of
			// 0.75.
			float t_scale=t_w/80.0f;
			m_animNode.p_SetScale(t_scale,t_scale);
			m_animNode.p_SetPosition(t_w*0.5f,t_h*0.9f);
			p_Move7(m_letterNode.p_GridX(),m_letterNode.p_GridY(),t_teleport);
		}
		return 0;
	}
	public int p_SetWordNode(c_NodeGameWord t_wordNode,int t_letterIndex){
		if(m_wordNode==t_wordNode){
			return 0;
		}
		if(m_wordNode!=null){
			if(m_letterNode!=null){
				m_parentNode.m_game.p_UnTrackBountyPosition2(m_wordNode.p_Word(),m_wordNode.p_GetLetterIndex(m_letterNode));
				m_letterNode.p_BountyNode(null);
				m_letterNode=null;
			}
		}
		m_wordNode=t_wordNode;
		if(m_wordNode!=null){
			// The word chooses the bounty letter from the letter at position t_letterIndex-1. If
			// none is returned, another word is sought.
			c_NodeGameLetter t_letterNode=m_wordNode.p_GetBountyLetterNode(m_wordNode.p_GameLetterNodes().p_Get8(t_letterIndex-1));
			if(t_letterNode==null){
				p_FindNewBountyWord();
				return 0;
			}
			p_LetterNode(t_letterNode);
		}else{
			p_LetterNode(null);
		}
		return 0;
	}
	public int p_State(int t_state){
		if(m_state==t_state){
			return 0;
		}
		m_state=t_state;
		// Leaving the parent's stack here lets a replacement spawn while this bounty is still
		// flying. The item is credited at once.
		if(m_state==2){
			if(m_parentNode!=null){
				m_parentNode.m_bountyNodes.p_RemoveEach10(this);
			}
			// Awards the point immediately; the icon's pending display is settled when state 3 ends.
			c_AppData.m_AdjustItem(65,m_bonusValue);
			m_pendingValue=m_bonusValue;
			c_IconBar.m_GetDailyPointsIcon().p_AdjustPending(m_pendingValue);
			c_SoundManager.m_PlaySound2("daily_butterfly_played",0,1.0f,0,false,false);
			if(m_awardTimer<=0.0f){
				p_State(3);
			}
		}else{
			if(m_state==3){
				if(m_letterNode!=null){
					float t_scale=m_letterNode.p_GetParticleScale();
					c_ParticleNode t_foundFX=c_ParticleNode.m_CreateParticleNode2(m_letterNode,0,m_letterNode.p_Width()/2.0f,m_letterNode.p_Height()/2.0f,"wsfx_bflycollect01",t_scale,t_scale);
					t_foundFX.p_DestroyWhenDone2(true);
				}
				c_BaseNode t_target=c_IconBar.m_GetDailyPointsIcon().p_Target();
				float t_x=t_target.p_AbsoluteX();
				float t_y=t_target.p_AbsoluteY();
				t_x+=t_target.p_Width()*0.5f;
				// The flight target is the icon's top-centre, expressed in the parent's
				// coordinates.
				float t_srcX=p_Parent().p_AbsoluteX();
				float t_srcY=p_Parent().p_AbsoluteY();
				t_x-=t_srcX;
				t_y-=t_srcY;
				int t_zTemp=11;
				p_GlobalZ(t_zTemp);
				t_srcX=p_AbsoluteX();
				t_srcY=p_AbsoluteY();
				// Distances are truncated to whole grid cells. For example, 3.7 and 4 cells become
				// 3 and 4, giving sqrt(25) = 5 and a flight time of 0.3.
				int t_diffx=(int)((t_x-t_srcX)/m_parentNode.m_wordsNode.p_GetGridSquareWidth());
				int t_diffy=(int)((t_y-t_srcY)/m_parentNode.m_wordsNode.p_GetGridSquareHeight());
				float t_duration=(float)Math.sqrt((float)(t_diffx*t_diffx+t_diffy*t_diffy));
				int t_dismount=(int)t_duration;
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,t_x,t_y,-0.2f,(float)t_dismount*0.06f,2);
				p_LetterNode(null);
			}else{
				if(m_state==5){
					p_LetterNode(null);
					m_awardTimer=0.0f;
					m_pendingValue=0;
					p_FadeOut(0.25f,false,false,0);
				}
			}
		}
		return 0;
	}
	public int p_UpdateBountyStep(boolean t_punish){
		if(m_state==1){
			// Only a placed bounty on a letter that will not be revealed hops to another letter.
			// If no letter is found, a punishing step moves it to a new word and a non-punishing
			// step leaves it where it is.
			if(m_letterNode!=null && !m_letterNode.m_WillBeRevealed){
				c_NodeGameLetter t_letterNode=m_wordNode.p_GetBountyLetterNode(m_letterNode);
				if(t_letterNode!=null){
					p_LetterNode(t_letterNode);
				}else{
					if(t_punish){
						p_FindNewBountyWord();
					}
				}
			}
		}
		return 0;
	}
}
