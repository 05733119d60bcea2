/*
 * Parses a reward-table string into a shared static list, picks a weighted random entry that is
 * valid for the player's current coins and level, and applies it. m_Setup rebuilds the list only
 * when the string differs from the last one parsed, and each constructed entry pushes itself onto
 * m_Rewards. m_GetReward sums and walks weights over valid entries only, and p_Grant applies the
 * chosen entry by its type.
 */
package com.solvelix.wordvistas;

class c_DailyRewardInfo{
	/**
	 * Shared by all callers; m_currentData must hold a string before the first m_Setup, since
	 * compareTo is called on it.
	 */
	static c_EnStack135 m_Rewards;
	static String m_currentData;
	/**
	 * Selects what p_Grant gives, 0 to 5; the three booleans limit coin rewards to balance
	 * brackets checked in p_Valid.
	 */
	int m_Type;
	boolean m_MiddleCoins;
	boolean m_RichCoins;
	boolean m_PoorCoins;
	int m_Amount;
	int m_Weight;
	public c_DailyRewardInfo(){
		m_Type=0;
		m_MiddleCoins=false;
		m_RichCoins=false;
		m_PoorCoins=false;
		m_Amount=0;
		m_Weight=0;
	}
	/**
	 * Weighted pick among the entries valid for the player now. It returns the first entry whose
	 * running weight total exceeds the roll (0 to total-1). Example: weights 2 and 3 give total 5;
	 * rolls 0 and 1 pick the first, 2 to 4 the second. If nothing matches, the last entry is
	 * returned, valid or not.
	 */
	public static c_DailyRewardInfo m_GetReward(String t_data){
		m_Setup(t_data);
		int t_total=0;
		c_EnStackEnumerator24 t_enumerator=m_Rewards.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_DailyRewardInfo t_r=t_enumerator.p_NextObject();
			if(t_r.p_Valid()){
				t_total+=t_r.m_Weight;
			}
		}
		int t_rnd=(int)bb_random.g_Rnd3((float)t_total);
		int t_total2=0;
		c_EnStackEnumerator24 t_enumerator2=m_Rewards.p_ObjectEnumerator();
		while(t_enumerator2.p_HasNext()){
			c_DailyRewardInfo t_r2=t_enumerator2.p_NextObject();
			if(t_r2.p_Valid()){
				t_total2+=t_r2.m_Weight;
				if(t_total2>t_rnd){
					return t_r2;
				}
			}
		}
		return m_Rewards.p_GetLast();
	}
	/**
	 * Entries are separated by "-" and fields within an entry by ","; a new string clears the old
	 * entries before parsing.
	 */
	public static int m_Setup(String t_data){
		if(m_currentData.compareTo(t_data)!=0){
			m_currentData=t_data;
			if(m_Rewards==null){
				m_Rewards=(new c_EnStack135()).m_EnStack_new();
			}else{
				m_Rewards.p_Clear();
			}
			String[] t_datas=bb_std_lang.split(t_data,"-");
			int t_size=bb_std_lang.length(t_datas);
			// The constructor pushes each entry onto m_Rewards itself, so its result need not be
			// kept.
			for(int t_i=0;t_i<t_size;t_i=t_i+1){
				(new c_DailyRewardInfo()).m_DailyRewardInfo_new(t_datas[t_i]);
			}
		}
		return 0;
	}
	/**
	 * Fields are codes, amount and weight; a missing amount or weight stays 0, and a non-numeric
	 * one makes parseInt throw.
	 */
	public c_DailyRewardInfo m_DailyRewardInfo_new(String t_data){
		String[] t_datas=bb_std_lang.split(t_data,",");
		int t_size=bb_std_lang.length(t_datas);
		if(t_size>0){
			// Each letter either selects the reward type or restricts coin rewards to a wealth bracket
			String t_codes=t_datas[0].toUpperCase();
			int t_index=0;
			while(t_index<t_codes.length()){
				// A later type code overrides an earlier one, and unrecognised characters are
				// skipped.
				int t_k=(int)t_codes.charAt(t_index);
				t_index+=1;
				if(t_k==67){
					this.m_Type=0;
				}else{
					if(t_k==72){
						this.m_Type=5;
					}else{
						if(t_k==76){
							this.m_Type=2;
						}else{
							if(t_k==68){
								this.m_Type=3;
							}else{
								if(t_k==66){
									this.m_Type=4;
								}else{
									if(t_k==83){
										this.m_Type=1;
									}else{
										if(t_k==77){
											this.m_MiddleCoins=true;
										}else{
											if(t_k==82){
												this.m_RichCoins=true;
											}else{
												if(t_k==80){
													this.m_PoorCoins=true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Naming no bracket makes the entry valid in all three.
		if(!this.m_MiddleCoins && !this.m_RichCoins && !this.m_PoorCoins){
			this.m_MiddleCoins=true;
			this.m_RichCoins=true;
			this.m_PoorCoins=true;
		}
		if(t_size>1){
			this.m_Amount=Integer.parseInt(t_datas[1].trim());
		}
		if(t_size>2){
			this.m_Weight=Integer.parseInt(t_datas[2].trim());
		}
		m_Rewards.p_Push1069(this);
		return this;
	}
	public c_DailyRewardInfo m_DailyRewardInfo_new2(){
		return this;
	}
	/**
	 * The node is used only by the coin type, as the screen rectangle the coin animation starts
	 * from.
	 */
	public int p_Grant(c_BaseNode t_n){
		if(this.m_Type==0){
			c_AppData.m_GiveCoins(this.m_Amount,"daily","");
			c_IconBar.m_CoinsAdded(this.m_Amount,t_n.p_AbsoluteX(),t_n.p_AbsoluteY(),t_n.p_AbsoluteWidth(),t_n.p_AbsoluteHeight(),true);
		}else{
			if(this.m_Type==1){
				c_AppData.m_SetNumHints(c_AppData.m_GetNumHints()+this.m_Amount);
			}else{
				if(this.m_Type==2){
					c_AppData.m_SetNumHintsMulti(c_AppData.m_GetNumHintsMulti()+this.m_Amount);
				}else{
					if(this.m_Type==3){
						c_AppData.m_SetNumHintsDirected(c_AppData.m_GetNumHintsDirected()+this.m_Amount);
					}else{
						if(this.m_Type==4){
							c_AppData.m_AdjustItem(97,this.m_Amount);
						}else{
							if(this.m_Type==5){
								c_AppData.m_GrantHalfCostHints(this.m_Amount);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Coin brackets compare the balance with the item-25 multiple: with a multiple of 100, 50 is
	 * poor, 1000 or more is rich and 500 is middle. Types 2 to 4 need the current level's id to
	 * pass a threshold and are valid when there is no current level; types 1 and 5 are always
	 * valid.
	 */
	public boolean p_Valid(){
		if(this.m_Type==0){
			int t_coinMultiple=c_AppData.m_GetItem(25);
			int t_coins=c_AppData.m_GetItem(0);
			if(t_coins<t_coinMultiple){
				if(!this.m_PoorCoins){
					return false;
				}
			}else{
				if(t_coins>=t_coinMultiple*10){
					if(!this.m_RichCoins){
						return false;
					}
				}else{
					if(!this.m_MiddleCoins){
						return false;
					}
				}
			}
		}else{
			if(this.m_Type==2){
				if(c_AppData.m_Player2().p_GetCurrentLevel()!=null){
					if(c_AppData.m_Player2().p_GetCurrentLevel().m_GameId<c_AppData.m_GetItem(89)+1){
						return false;
					}
				}
			}
			if(this.m_Type==3){
				if(c_AppData.m_Player2().p_GetCurrentLevel()!=null){
					if(c_AppData.m_Player2().p_GetCurrentLevel().m_GameId<c_AppData.m_GetItem(90)+1){
						return false;
					}
				}
			}
			if(this.m_Type==4){
				if(c_AppData.m_Player2().p_GetCurrentLevel()!=null){
					if(c_AppData.m_Player2().p_GetCurrentLevel().m_GameId<c_AppData.m_GetLevelBee()+1){
						return false;
					}
				}
			}
		}
		return true;
	}
}
