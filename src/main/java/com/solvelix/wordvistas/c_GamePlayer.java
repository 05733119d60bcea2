/*
 * Tracks a player's progress through level sets: the highest unlocked set and level, the last
 * completed daily date, and two in-progress games (regular and daily) that are saved to and
 * restored from one JSON object. Unlock changes go through p_SetSetUnlocked and
 * p_SetLevelUnlocked, which clear the regular game, mirror the value into account items 0 and 1,
 * and raise events 10011 and 10012. Event 10062 reconciles those account items with local state,
 * adopting higher remote progress and overwriting lower. p_UnlockSet and p_VerifyUnlocksNow step
 * past sets reported as excluded.
 */
package com.solvelix.wordvistas;

class c_GamePlayer implements c_EventParser{
    c_EventWatcher m_eventWatcher = null;
	int m_setUnlocked = 0;
	int m_levelUnlocked = 0;
	int m_dailyYear = 0;
	int m_dailyMonth = 0;
	int m_dailyDay = 0;
	/**
	 * Set index the unlock animation starts from. p_ClearSetAnimations, p_LoadJson and
	 * p_SetLevelCompleted set it to m_setUnlocked, and p_ResetUnlocks sets it to 0.
	 */
	int m_animateFromSet = 0;
	c_GameInPlay m_GameInPlay = new c_GameInPlay().m_GameInPlay_new();
	c_GameInPlay m_DailyGameInPlay = new c_GameInPlay().m_GameInPlay_new();
	
	/**
	 * Watching event 10062 is what routes account progress changes into p_HandleEvent.
	 */
	public final c_GamePlayer m_GamePlayer_new(){
		m_eventWatcher = c_EventWatcher.m_Create(this);
		m_eventWatcher.p_WatchEvent(10062);
		return this;
	}
	
	public final int p_ClearSetAnimations(){
		m_animateFromSet = m_setUnlocked;
		return 0;
	}
	
	/**
	 * The short keys must match those read back in p_LoadJson.
	 */
	public final c_EnJsonObject p_CreateJson(){
		c_EnJsonObject jBank = new c_EnJsonObject().m_EnJsonObject_new();
		jBank.p_Set5("lu",m_levelUnlocked);
		jBank.p_Set5("su",m_setUnlocked);
		jBank.p_Set5("dy",m_dailyYear);
		jBank.p_Set5("dm",m_dailyMonth);
		jBank.p_Set5("dd",m_dailyDay);
		jBank.p_Set("gip",m_GameInPlay.p_CreateJson());
		jBank.p_Set("dip",m_DailyGameInPlay.p_CreateJson());
		return jBank;
	}

	
	public final c_GameLevel p_GetCurrentDailyLevel(){
		// p_GetCurrentDailyLevelCompleted reads account items 11 and 12 as month and day; here
		// they are passed with a fixed year value.
		return c_GameLevels.m_GetDailyLevel(c_Account.m_GetItem(12),c_Account.m_GetItem(11),2017);
	}

	
	/**
	 * True when the stored daily date is on or after today's account date (items 10, 11, 12). With
	 * stored 2020-3-5, today 2020-3-5 gives true, while today 2020-3-6 gives false.
	 */
	public final boolean p_GetCurrentDailyLevelCompleted(){
		int year = c_Account.m_GetItem(10);
		int month = c_Account.m_GetItem(11);
		int day = c_Account.m_GetItem(12);
		if(year<=m_dailyYear){
			if(year==m_dailyYear){
				if(month>m_dailyMonth || month==m_dailyMonth && day>m_dailyDay){
					return false;
				}
			}
			return true;
		}
		return false;
	}

	
	public final c_GameLevel p_GetCurrentLevel(){
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount()){
			return null;
		}
		return c_GameLevels.m_GetLevel(m_setUnlocked,m_levelUnlocked);
	}

	
	public final c_GameLevelSet p_GetCurrentSet(){
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount()){
			return null;
		}
		return c_GameLevels.m_GetSet(m_setUnlocked);
	}

	
	/**
	 * The current set, or any negative id, reports the next level index. Later sets report -1.
	 * Earlier sets are complete, so they report their full level count.
	 */
	public final int p_GetLevelUnlocked(int setId){
		if(setId==m_setUnlocked || setId<0){
			return m_levelUnlocked;
		}else if(setId>m_setUnlocked){
			return -1;
		}
		return c_GameLevels.m_GetLevelCount(setId);
	}

	
	public final c_GameLevel p_GetNextLevel(){
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount()){
			return null;
		}
		return c_GameLevels.m_GetLevel(m_setUnlocked,m_levelUnlocked);
	}

	
	/**
	 * Global puzzle number: the current set's first game id plus the level offset, or 0 once no
	 * playable set remains.
	 */
	public final int p_GetPuzzleUnlocked(){
		c_GameLevelSet gls = p_GetCurrentSet();
		if(gls!=null){
			return gls.m_LevelGameId+m_levelUnlocked;
		}
		return 0;
	}

	
	public final int p_GetSetAnimatedFrom(){
		return m_animateFromSet;
	}

	
	public final int p_GetSetUnlocked(){
		return m_setUnlocked;
	}

	
	/**
	 * Example with local set 2, level 5: account set 3, level 0 is adopted and 10015 raised;
	 * account set 2, level 3 is lower, so the account items are rewritten to 2 and 5.
	 */
	@Override
	public final int p_HandleEvent(int eventId, c_EventData emitter, c_EventData context, c_EventData source){
		if(eventId==10062){
			int sid = c_Account.m_GetItem(0);
			int lid = c_Account.m_GetItem(1);
			if(sid>m_setUnlocked){
				p_SetSetUnlocked(sid);
				p_SetLevelUnlocked(lid);
				c_EventManager.m_CallEvent(10015,null,null,null);
			}else if(sid==m_setUnlocked && lid>m_levelUnlocked){
				p_SetLevelUnlocked(lid);
				c_EventManager.m_CallEvent(10015,null,null,null);
			}else if(sid!=m_setUnlocked || lid!=m_levelUnlocked){
				c_Account.m_SetItem(0,m_setUnlocked,true,false);
				c_Account.m_SetItem(1,m_levelUnlocked,true,false);
			}
		}
		return 0;
	}

	
	/**
	 * In the current set only levels below m_levelUnlocked count, so the level at m_levelUnlocked
	 * itself reports false.
	 */
	public final boolean p_IsLevelUnlocked(int setId,int levelId){
		if(setId==m_setUnlocked){
			if(m_levelUnlocked>levelId){
				return true;
			}
			return false;
		}
		if(setId<m_setUnlocked){
			return true;
		}
		return false;
	}

	
	/**
	 * Missing keys default to 0. A null object leaves every field unchanged.
	 */
	public final int p_LoadJson(c_EnJsonObject jBank){
		if(jBank!=null){
			m_setUnlocked = jBank.p_Get5("su",0);
			m_levelUnlocked = jBank.p_Get5("lu",0);
			m_dailyYear = jBank.p_Get5("dy",0);
			m_dailyMonth = jBank.p_Get5("dm",0);
			m_dailyDay = jBank.p_Get5("dd",0);
			m_animateFromSet = m_setUnlocked;
			// Without a "gip" object, the regular game is read from the top-level object, so game
			// fields stored flat still load.
			c_EnJsonObject job = jBank.p_GetObject("gip");
			if(job!=null){
				m_GameInPlay.p_LoadJson(job);
			}else{
				m_GameInPlay.p_LoadJson(jBank);
			}
			job = jBank.p_GetObject("dip");
			m_DailyGameInPlay.p_LoadJson(job);
		}
		return 0;
	}

	
	/**
	 * The regular game is always cleared, but unlocks are reset and a save is requested only when
	 * some progress exists. If set 0 is excluded, set 1 is unlocked instead.
	 */
	public final int p_ResetUnlocks(){
		m_GameInPlay.p_Clear();
		if(m_setUnlocked!=0 || m_levelUnlocked!=0){
			m_animateFromSet = 0;
			p_SetSetUnlocked(0);
			p_SetLevelUnlocked(0);
			c_GameLevelSet gls = c_GameLevels.m_GetSet(0);
			if(gls!=null){
				if(gls.p_Excluded()){
					p_UnlockSet(1);
				}
			}
			c_AppData.m_RequestSave(false);
		}
		return 0;
	}

	
	/**
	 * Non-daily levels return false. The stored date advances only for a level dated up to today
	 * and later than the stored date. Example: today 2021-1-3, level 12-31 gives levelYear 2020;
	 * with stored 2020-12-30 the day check fails (31 > 30), so 2020-12-31 is stored and saved. Any
	 * daily level that passes the first check marks the daily game completed and returns true.
	 */
	public final boolean p_SetDailyLevelCompleted(c_GameLevel dl){
		if(!dl.m_Set.m_Group.m_Daily){
			return false;
		}
		int year = c_Account.m_GetItem(10);
		int month = c_Account.m_GetItem(11);
		int day = c_Account.m_GetItem(12);
		int dy = dl.p_GetDailyMonth();
		int dd = dl.p_GetDailyDay();
		// a December level seen in January belongs to the previous year
		int levelYear = year;
		if(month==1 && dy==12){
			levelYear = year-1;
		}
		if(levelYear<year || levelYear==year && (dy<month || dy==month && dd<=day)){
			// A level on or before the stored date returns early without touching the stored date.
			if(levelYear<=m_dailyYear){
				if(levelYear==m_dailyYear){
					if(dy<m_dailyMonth || dy==m_dailyMonth && dd<=m_dailyDay){
						m_DailyGameInPlay.p_Completed(true);
						return true;
					}
				}else{
					m_DailyGameInPlay.p_Completed(true);
					return true;
				}
			}
			m_dailyYear = levelYear;
			m_dailyMonth = dy;
			m_dailyDay = dd;
			c_AppData.m_RequestSave(true);
		}
		m_DailyGameInPlay.p_Completed(true);
		return true;
	}

	
	/**
	 * Returns true only when progress advances; replays in earlier sets return false. Completing
	 * the last level moves to the next set. Example: for a 20-level set, completing level 19 gives
	 * 20 >= 20. Completing level 4 while m_levelUnlocked is 5 gives 5, not above 5, so it returns
	 * false.
	 */
	public final boolean p_SetLevelCompleted(int setId,int levelId){
		if(setId>c_GameLevels.m_GetPlayableSetCount()){
			return false;
		}
		m_GameInPlay.p_Clear();
		if(setId<m_setUnlocked){
			return false;
		}
		m_animateFromSet = m_setUnlocked;
		if(setId>m_setUnlocked){
			m_animateFromSet = m_setUnlocked;
			p_UnlockSet(setId);
		}
		// Reads m_setUnlocked rather than setId, because p_UnlockSet may have clamped the value or
		// skipped excluded sets.
		c_GameLevelSet gls = c_GameLevels.m_GetSet(m_setUnlocked);
		if(gls!=null){
			levelId+=1;
			if(levelId>=gls.p_GetLevelCount()){
				p_UnlockSet(m_setUnlocked+1);
				c_AppData.m_AdjustItem(10,1);
				c_AppData.m_AdjustItem(50,1);
				return true;
			}else if(levelId>m_levelUnlocked){
				p_SetLevelUnlocked(levelId);
				c_AppData.m_AdjustItem(10,1);
				c_AppData.m_AdjustItem(50,1);
				return true;
			}
		}
		return false;
	}

	
	public final boolean p_SetLevelCompleted2(c_GameLevel level){
		return p_SetLevelCompleted(level.m_Set.m_Id,level.m_Id);
	}

	
	/**
	 * Unchanged values do nothing, so repeats raise no event and request no save.
	 */
	public final int p_SetLevelUnlocked(int levelId){
		if(levelId!=m_levelUnlocked){
			m_GameInPlay.p_Clear();
			m_levelUnlocked = levelId;
			c_Account.m_SetItem(1,levelId,true,false);
			c_EventManager.m_CallEvent(10012,c_EventData.m_Create2(levelId),null,null);
			c_AppData.m_RequestSave(true);
			c_AppData.m_CheckAllowReferrerRewards();
		}
		return 0;
	}

	
	/**
	 * Unlike p_SetLevelUnlocked, this requests no save itself; p_UnlockSet and p_ResetUnlocks do.
	 */
	public final int p_SetSetUnlocked(int setId){
		if(setId!=m_setUnlocked){
			m_GameInPlay.p_Clear();
			m_setUnlocked = setId;
			c_Account.m_SetItem(0,setId,true,false);
			c_EventManager.m_CallEvent(10011,c_EventData.m_Create2(setId),null,null);
			c_AppData.m_CheckAllowReferrerRewards();
		}
		return 0;
	}

	
	/**
	 * Negative ids are ignored. Ids past the end clamp to the playable count, where
	 * p_GetCurrentSet returns null. The unlock only moves forward and resets the level to 0,
	 * recursing past excluded sets.
	 */
	public final int p_UnlockSet(int setId){
		if(setId<0){
			return 0;
		}else if(setId>=c_GameLevels.m_GetPlayableSetCount()){
			setId = c_GameLevels.m_GetPlayableSetCount();
		}
		if(m_setUnlocked<setId){
			m_GameInPlay.p_Clear();
			p_SetSetUnlocked(setId);
			p_SetLevelUnlocked(0);
			c_AppData.m_RequestSave(true);
			c_GameLevelSet gls = c_GameLevels.m_GetSet(setId);
			if(gls!=null){
				if(gls.p_Excluded()){
					p_UnlockSet(setId+1);
				}
			}
		}
		return 0;
	}

	
	/**
	 * Advances while the current set is excluded. It stops when the lookup returns null or
	 * p_UnlockSet leaves the same set in place, for example at the clamp.
	 */
	public final int p_VerifyUnlocksNow(){
		c_GameLevelSet gls = c_GameLevels.m_GetSet(m_setUnlocked);
		while(gls!=null){
			if(gls.p_Excluded()){
				p_UnlockSet(m_setUnlocked+1);
				c_GameLevelSet gls2 = c_GameLevels.m_GetSet(m_setUnlocked);
				if(gls2==gls){
					break;
				}
				gls = gls2;
			}else{
				break;
			}
		}
		return 0;
	}

}
