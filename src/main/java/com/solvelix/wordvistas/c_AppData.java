package com.solvelix.wordvistas;

/**
 * The app's persistent player and config store. Items (int slots, 0 = coins), flags, tutorial bits
 * and the other values below are kept in one JSON document, written with bb_app.g_SaveState and
 * read back with bb_app.g_LoadState. The same document also carries the game player, the account's
 * local state, the analytics attribution data and the app modules' data, since the state slot is
 * shared by the whole app.
 */
class c_AppData extends c_EnAppData{
	/**
	 * Non-null once m_Create has run; m_RequestSave does nothing before that.
	 */
	static c_AppData m_instance;
	static c_GamePlayer m_player;
	static c_EnStack46 m_purchases;
	static c_EnStringMap2 m_offers;
	static c_EnStringMap3 m_offerCooldowns;
	static c_EnStringMap6 m_wordCounts;
	static c_IntEnStack m_items=(new c_IntEnStack()).m_IntEnStack_new3();
	static int m_flags=0;
	static int m_tutorials=0;
	static boolean m_firstRun=false;
	static int m_startTime=0;
	static String m_deviceId="";
	static String m_pushToken="";
	static String m_levelCollection="base";
	static String m_pendingLevelCollection="base";
	static String m_easyLevels="";
	static String m_hardLevels="";
	static int m_lastLevelTrackingId=0;
	static int m_lastDailyLevelTrackingId=0;
	static int m_skippedNext=0;
	static String m_dailyPuzzleData="";
	static String m_dailyPuzzleStars="";
	static int m_dailyPlayed=0;
	static c_IntEnStack m_dailyCollection=(new c_IntEnStack()).m_IntEnStack_new3();
	static String m_dailyRewardInfo="";
	static int m_dailyRewardDay=0;
	static int m_returnRewardTime=0;
	static int m_invitesAccepted=0;
	static int m_invitesRewarded=0;
	static int m_pendingNewsNumber=0;
	static String m_pendingNewsData="";
	static int m_newsNumber=0;
	static String m_newsData="";
	static int m_newsShown=0;
	static int m_ratingRemindTime=0;
	static int m_bannerPlacement=0;
	static boolean m_allowVideoButton=false;
	static boolean m_allowEarnedCoinOffersButton=false;
	static String m_storeVariantId="variant1";
	/**
	 * Null until a variant is stored or loaded; m_CreateJson writes "lsv" only when it is set.
	 */
	static c_EnJsonObject m_localStoreVariants=null;
	static boolean m_wcInstalled=false;
	static boolean m_wcAdTapped=false;
	static int m_wcTapTime=0;
	static String m_offerId="";
	static final String m_GDPR_VERSION="1";
	public c_AppData(){
	}
	public final c_AppData m_AppData_new(){
		super.m_EnAppData_new();
		return this;
	}
	/**
	 * Creates the single instance, which the constructor of c_EnAppData registers as
	 * c_EnAppModule.m_appData, together with the player and the store records. Later calls do
	 * nothing.
	 */
	public static int m_Create(){
		// The guard keeps a later call from replacing the player and stores that already hold
		// loaded data.
		if(m_instance==null){
			m_instance=(new c_AppData()).m_AppData_new();
			m_player=(new c_GamePlayer()).m_GamePlayer_new();
			m_purchases=(new c_EnStack46()).m_EnStack_new();
			m_offers=(new c_EnStringMap2()).m_EnStringMap_new();
			m_offerCooldowns=(new c_EnStringMap3()).m_EnStringMap_new();
			m_wordCounts=(new c_EnStringMap6()).m_EnStringMap_new();
		}
		return 0;
	}
	/**
	 * Reads the saved state. An empty state is a first run.
	 */
	public static int m_Load(){
		// m_Create runs first because m_LoadJson clears and fills m_player, m_purchases and
		// m_offerCooldowns.
		m_Create();
		m_LoadJson((new c_EnJsonObject()).m_EnJsonObject_new4(bb_app.g_LoadState()));
		return 0;
	}
	public static int m_Save(){
		bb_app.g_SaveState(m_CreateJson().p_ToJson());
		return 0;
	}
	/**
	 * An immediate save is written at once. Otherwise the account's local dirty timer runs, and its
	 * save goes through the app's c_IAccountApp.p_Save. A remote save also marks the account remote
	 * dirty, which sends the modules' remote data.
	 */
	@Override
	public final int p_SetAppDataSave(boolean t_force,boolean t_remote){
		// A forced save writes the whole document now, and the local dirty call is skipped.
		if(t_force){
			m_Save();
		}else{
			c_Account.m_SetLocalDirty(false,false);
		}
		if(t_remote){
			c_Account.m_SetRemoteDirty(false,t_force);
		}
		return 0;
	}
	public static int m_RequestSave(boolean t_immediate){
		// Before m_Create there is nothing to save, so the request is dropped.
		if(m_instance!=null){
			m_instance.p_SetAppDataSave(t_immediate,false);
		}
		return 0;
	}
	public static c_EnJsonObject m_CreateJson(){
		c_EnJsonObject t_json=(new c_EnJsonObject()).m_EnJsonObject_new();
		// Schema version; m_LoadJson does not read it.
		t_json.p_Set5("v",1);
		// Each short key here must match the key and default that m_LoadJson reads.
		t_json.p_Set("it",m_items.p_ToJsonArray());
		t_json.p_Set5("fl",m_flags);
		t_json.p_Set5("tu",m_tutorials);
		t_json.p_Set5("st",m_startTime);
		t_json.p_Set2("di",m_deviceId);
		t_json.p_Set2("pt",m_pushToken);
		t_json.p_Set2("lc",m_levelCollection);
		t_json.p_Set2("plc",m_pendingLevelCollection);
		t_json.p_Set2("el",m_easyLevels);
		t_json.p_Set2("hl",m_hardLevels);
		t_json.p_Set5("lt",m_lastLevelTrackingId);
		t_json.p_Set5("ldt",m_lastDailyLevelTrackingId);
		t_json.p_Set5("sn",m_skippedNext);
		t_json.p_Set2("dpd",m_dailyPuzzleData);
		t_json.p_Set2("dps",m_dailyPuzzleStars);
		t_json.p_Set5("dpp",m_dailyPlayed);
		t_json.p_Set("dcu",m_dailyCollection.p_ToJsonArray());
		t_json.p_Set2("dri",m_dailyRewardInfo);
		t_json.p_Set5("drd",m_dailyRewardDay);
		t_json.p_Set5("rrt",m_returnRewardTime);
		t_json.p_Set5("iva",m_invitesAccepted);
		t_json.p_Set5("ivr",m_invitesRewarded);
		t_json.p_Set5("nws",m_newsShown);
		t_json.p_Set5("rr",m_ratingRemindTime);
		t_json.p_Set5("bp",m_bannerPlacement);
		t_json.p_Set6("avb",m_allowVideoButton);
		t_json.p_Set6("aeb",m_allowEarnedCoinOffersButton);
		t_json.p_Set2("sv",m_storeVariantId);
		if(m_localStoreVariants!=null){
			t_json.p_Set("lsv",m_localStoreVariants);
		}
		t_json.p_Set6("wci",m_wcInstalled);
		t_json.p_Set6("wct",m_wcAdTapped);
		t_json.p_Set5("wctt",m_wcTapTime);
		t_json.p_Set2("co",m_offerId);
		c_EnJsonArray t_offers=(new c_EnJsonArray()).m_EnJsonArray_new();
		// Offers are written as an array in map order; on load each is keyed again by its
		// m_ProductID.
		c_EnMapNode10 t_node=m_offers.p_FirstNode();
		while(t_node!=null){
			t_offers.p_Add(t_node.p_Value().p_CreateJson());
			t_node=t_node.p_NextNode();
		}
		t_json.p_Set("of",t_offers);
		c_EnJsonArray t_cooldowns=(new c_EnJsonArray()).m_EnJsonArray_new();
		c_EnMapNode11 t_node2=m_offerCooldowns.p_FirstNode();
		while(t_node2!=null){
			t_cooldowns.p_Add(t_node2.m_value.p_CreateJson());
			t_node2=t_node2.p_NextNode();
		}
		t_json.p_Set("oc",t_cooldowns);
		c_EnJsonArray t_purchases=(new c_EnJsonArray()).m_EnJsonArray_new();
		// Push order is kept, and m_PurchaseCount counts every entry, repeats included.
		for(int t_i=0;t_i<m_purchases.p_Length();t_i=t_i+1){
			t_purchases.p_Add(m_purchases.m_data[t_i].p_CreateJson());
		}
		t_json.p_Set("pu",t_purchases);
		// m_player is used directly, so this needs m_Create to have run.
		t_json.p_Set("gp",m_player.p_CreateJson());
		// The account is saved only once it exists, since its player list is made by m_Create.
		if(c_Account.m_instance!=null){
			t_json.p_Set("ac",c_Account.m_LocalSave());
		}
		// Always written; m_LoadJson reads it back only when present.
		t_json.p_Set("aa",c_AppAnalytics.m_CreateJson());
		// Modules write into the same object, so their keys must not match the short keys above.
		if(c_EnAppModule.m_registeredModules!=null){
			c_EnAppModule.m_HandleAppModulesSave(t_json);
		}
		return t_json;
	}
	/**
	 * Missing keys give the first-run values, so an empty document sets up a new player.
	 */
	public static int m_LoadJson(c_EnJsonObject t_json){
		// Cleared first so a second load does not add to the items already held.
		m_items.p_Clear();
		m_items.p_PushJsonArray(t_json.p_GetArray("it"));
		// A new player's items that neither code nor an engagement key sets: 75, the coins for
		// each leftover daily star (c_SceneWinDailyDialog); 109 and 110, the piggy bank's minimum
		// and maximum, and 113, its coins per won level (c_PiggyBank).
		if(!t_json.p_Contains("it")){
			m_items.p_Set9(75,5);
			m_items.p_Set9(109,100);
			m_items.p_Set9(110,1000);
			m_items.p_Set9(113,20);
		}
		m_flags=t_json.p_Get5("fl",0);
		m_tutorials=t_json.p_Get5("tu",0);
		// Only a start without saved data is a first run; c_AppAnalytics sends newPlayer then.
		m_firstRun=t_json.p_IsEmpty();
		// A missing start time becomes now, so install age counts from the first run.
		m_startTime=t_json.p_Get5("st",c_Util.m_UTCTime());
		m_deviceId=t_json.p_Get2("di","");
		m_pushToken=t_json.p_Get2("pt","");
		m_levelCollection=t_json.p_Get2("lc","base");
		// Without a saved pending value it equals the current collection, so the next apply
		// switches nothing.
		m_pendingLevelCollection=t_json.p_Get2("plc",m_levelCollection);
		m_easyLevels=t_json.p_Get2("el","");
		m_hardLevels=t_json.p_Get2("hl","");
		m_lastLevelTrackingId=t_json.p_Get5("lt",0);
		m_lastDailyLevelTrackingId=t_json.p_Get5("ldt",0);
		m_skippedNext=t_json.p_Get5("sn",0);
		m_dailyPuzzleData=t_json.p_Get2("dpd","");
		m_dailyPuzzleStars=t_json.p_Get2("dps","");
		m_dailyPlayed=t_json.p_Get5("dpp",0);
		m_dailyCollection.p_Clear();
		m_dailyCollection.p_PushJsonArray(t_json.p_GetArray("dcu"));
		m_dailyRewardInfo=t_json.p_Get2("dri","");
		m_dailyRewardDay=t_json.p_Get5("drd",0);
		m_returnRewardTime=t_json.p_Get5("rrt",0);
		m_invitesAccepted=t_json.p_Get5("iva",0);
		m_invitesRewarded=t_json.p_Get5("ivr",0);
		m_newsShown=t_json.p_Get5("nws",0);
		m_ratingRemindTime=t_json.p_Get5("rr",0);
		m_bannerPlacement=t_json.p_Get5("bp",0);
		m_allowVideoButton=t_json.p_Get6("avb",false);
		m_allowEarnedCoinOffersButton=t_json.p_Get6("aeb",false);
		m_storeVariantId=t_json.p_Get2("sv","variant1");
		// Stored variants are added back to c_StoreVariants on each load.
		m_localStoreVariants=t_json.p_GetObject("lsv");
		if(m_localStoreVariants!=null){
			c_StoreVariants.m_Add(m_localStoreVariants);
		}
		m_wcInstalled=t_json.p_Get6("wci",false);
		m_wcAdTapped=t_json.p_Get6("wct",false);
		m_wcTapTime=t_json.p_Get5("wctt",0);
		m_offerId=t_json.p_Get2("co","");
		// Rebuilt from the saved array, keyed by product id.
		m_offers=(new c_EnStringMap2()).m_EnStringMap_new();
		c_EnJsonArray t_offers=t_json.p_GetArray("of");
		if(t_offers!=null){
			for(int t_i=0;t_i<t_offers.p_Length();t_i=t_i+1){
				c_Offer t_offer=(new c_Offer()).m_Offer_new(t_offers.p_GetObject2(t_i));
				m_offers.p_Set46(t_offer.m_ProductID,t_offer);
			}
		}
		m_offerCooldowns.p_Clear();
		c_EnJsonArray t_cooldowns=t_json.p_GetArray("oc");
		if(t_cooldowns!=null){
			for(int t_i2=0;t_i2<t_cooldowns.p_Length();t_i2=t_i2+1){
				c_OfferCooldown t_cooldown=(new c_OfferCooldown()).m_OfferCooldown_new(t_cooldowns.p_GetObject2(t_i2));
				m_offerCooldowns.p_Set47(t_cooldown.m_Sku,t_cooldown);
			}
		}
		m_purchases.p_Clear();
		c_EnJsonArray t_purchases=t_json.p_GetArray("pu");
		if(t_purchases!=null){
			for(int t_i3=0;t_i3<t_purchases.p_Length();t_i3=t_i3+1){
				m_purchases.p_Push389((new c_Purchase()).m_Purchase_new(t_purchases.p_GetObject2(t_i3)));
			}
		}
		m_player.p_LoadJson(t_json.p_GetObject("gp"));
		// A null entry still makes the account's local player.
		if(c_Account.m_instance!=null){
			c_Account.m_LocalLoad(t_json.p_GetObject("ac"));
		}
		c_EnJsonObject t_attribution=t_json.p_GetObject("aa");
		if(t_attribution!=null){
			c_AppAnalytics.m_LoadJson(t_attribution);
		}
		if(c_EnAppModule.m_registeredModules!=null){
			c_EnAppModule.m_HandleAppModulesLoad(t_json);
		}
		return 0;
	}
	public static c_GamePlayer m_Player2(){
		return m_player;
	}
	public static int m_GetItem(int t_slot){
		return m_items.p_Get8(t_slot);
	}
	/**
	 * A change sends event 10005 with the slot and then the new value.
	 */
	public static int m_SetItem(int t_slot,int t_value){
		// Negative slots are ignored, and an unchanged value neither saves nor sends the event.
		if(t_slot<0 || m_items.p_Get8(t_slot)==t_value){
			return 0;
		}
		m_items.p_Set9(t_slot,t_value);
		// Deferred save through the account's local dirty timer.
		m_RequestSave(false);
		c_EventManager.m_CallEvent(10005,c_EventData.m_Create2(t_slot),c_EventData.m_Create2(t_value),null);
		return 0;
	}
	public static int m_AdjustItem(int t_slot,int t_amount){
		if(t_amount!=0){
			// Example: a slot holding 40 with t_amount -15 becomes 25; the sum is stored as is, so
			// it can go below 0.
			m_SetItem(t_slot,m_GetItem(t_slot)+t_amount);
		}
		return 0;
	}
	public static boolean m_GetFlag(int t_flag){
		// Example: flag 6 tests 1<<6 = 64. Flags 0 to 31 fit; Java masks the shift count, so flag
		// 32 reads flag 0.
		return (m_flags&1<<t_flag)!=0;
	}
	public static int m_SetFlag(int t_flag,boolean t_value){
		// Only a real change is saved.
		int t_flags=t_value ? m_flags|1<<t_flag : m_flags&~(1<<t_flag);
		if(t_flags!=m_flags){
			m_flags=t_flags;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * Gives 1 while the tutorial bit is not done, otherwise 0.
	 */
	public static int m_NeedTutorial(int t_bit){
		// t_bit is a mask (1, 2, ...); with several bits, any one already set counts as done here.
		return (m_tutorials&t_bit)==0 ? 1 : 0;
	}
	public static int m_SetTutorialDone(int t_bit){
		// Saves only when some bit of the mask was not yet set.
		if((m_tutorials&t_bit)!=t_bit){
			m_tutorials|=t_bit;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * Progress loaded from elsewhere can pass the levels that the first tutorials run on (1 runs
	 * on level 1, 2 on level 3), so those are marked done.
	 */
	public static int m_SkipFinishedTutorials(){
		int t_level=m_GetUnlockedLevel();
		if(t_level>1){
			m_SetTutorialDone(1);
		}
		if(t_level>3){
			m_SetTutorialDone(2);
		}
		return 0;
	}
	public static boolean m_GetFirstRun(){
		return m_firstRun;
	}
	public static int m_SetFirstRun(boolean t_firstRun){
		if(t_firstRun!=m_firstRun){
			m_firstRun=t_firstRun;
			m_RequestSave(false);
		}
		return 0;
	}
	public static String m_GetDeviceId(){
		// Made once and saved, so the id stays the same across runs while the state is kept.
		if(m_deviceId.length()==0){
			m_deviceId=c_DeviceID.m_GetDeviceID();
			m_RequestSave(false);
		}
		return m_deviceId;
	}
	public static String m_GetPushToken(){
		return m_pushToken;
	}
	public static int m_SetPushToken(String t_token){
		// Only a changed token is saved.
		if(t_token.compareTo(m_pushToken)!=0){
			m_pushToken=t_token;
			m_RequestSave(false);
		}
		return 0;
	}
	public static String m_GetGDPRVersion(){
		return m_GDPR_VERSION;
	}
	public static int m_GetSecondsSinceStartTime(){
		// Negative when m_startTime is later than the current time.
		return c_Util.m_UTCTime()-m_startTime;
	}
	public static int m_GetDaysSinceInstall(){
		// Integer division: 86399 seconds is day 0, 86400 is day 1.
		return m_GetSecondsSinceStartTime()/86400;
	}
	/**
	 * App tracking transparency exists only on iOS.
	 */
	public static boolean m_IsATTEnabled(){
		return false;
	}
	public static boolean m_OneScreenMode(){
		return false;
	}
	/**
	 * 272 is this build's version.
	 */
	public static int m_UpdateAvailable(){
		return c_Account.m_GetUpdateVersion()>272 ? 1 : 0;
	}
	public static int m_UpdateDialogShown(){
		// Counts as shown once item 106 has reached the account's update version.
		return m_GetItem(106)>=c_Account.m_GetUpdateVersion() ? 1 : 0;
	}
	/**
	 * Referrer rewards are allowed once the player has finished the first set.
	 */
	public static int m_CheckAllowReferrerRewards(){
		c_Account.m_SetAllowReferrerRewards(m_player.p_GetSetUnlocked()>=1);
		return 0;
	}
	public static int m_GiveCoins(int t_amount,String t_type,String t_levelId){
		// The event goes out even when t_amount is 0, though the coins are then left alone.
		m_AdjustItem(0,t_amount);
		c_EventManager.m_CallEvent(10013,c_EventData.m_Create4(t_levelId),c_EventData.m_Create4(t_type),c_EventData.m_Create2(t_amount));
		return 0;
	}
	/**
	 * Item 63 holds the end time of the half-cost hint sale.
	 */
	public static int m_GetHalfCostHintTimer(){
		// Example: item 63 at 1000 with now at 940 leaves 60 seconds; an end in the past gives 0,
		// never a negative value.
		int t_left=m_GetItem(63)-c_Util.m_UTCTime();
		return t_left>0 ? t_left : 0;
	}
	public static boolean m_GetHalfCostHintSale(){
		return m_GetHalfCostHintTimer()>0;
	}
	/**
	 * The minutes are added to a sale still running.
	 */
	public static int m_GrantHalfCostHints(int t_minutes){
		// Example: 60 seconds left and 5 minutes granted set the end to now + 60 + 300.
		m_SetItem(63,c_Util.m_UTCTime()+m_GetHalfCostHintTimer()+t_minutes*60);
		// Written at once, on top of the deferred save m_SetItem requested.
		m_RequestSave(true);
		return 0;
	}
	public static int m_GetHintCost(){
		if(m_GetHalfCostHintSale()){
			// Integer halving: a cost of 25 becomes 12.
			return m_GetItem(25)/2;
		}
		return m_GetItem(25);
	}
	public static int m_GetNumHints(){
		return m_GetItem(91);
	}
	public static int m_SetNumHints(int t_num){
		return m_SetItem(91,t_num);
	}
	public static int m_GetNumHintsMulti(){
		return m_GetItem(92);
	}
	public static int m_SetNumHintsMulti(int t_num){
		return m_SetItem(92,t_num);
	}
	public static int m_GetNumHintsDirected(){
		return m_GetItem(93);
	}
	public static int m_SetNumHintsDirected(int t_num){
		return m_SetItem(93,t_num);
	}
	/**
	 * Unlocked by buying them (flag 6) or by passing the level in item 89; 0 there means never.
	 */
	public static boolean m_GetUnlockedHintsMulti(){
		// && binds tighter than ||, so flag 6 alone unlocks. Example: item 89 at 20 unlocks from
		// level 21.
		return m_GetFlag(6) || m_GetItem(89)!=0 && m_GetUnlockedLevel()>m_GetItem(89);
	}
	public static boolean m_GetUnlockedHintsDirected(){
		return m_GetFlag(7) || m_GetItem(90)!=0 && m_GetUnlockedLevel()>m_GetItem(90);
	}
	public static String m_GetLevelCollection(){
		return m_levelCollection;
	}
	/**
	 * The new collection waits until ApplyPendingLevelCollection, so a level in play keeps its
	 * words.
	 */
	public static int m_SetLevelCollection(String t_collection){
		// Compared with the pending value, so setting the current collection again cancels a
		// pending switch.
		if(t_collection.compareTo(m_pendingLevelCollection)!=0){
			m_pendingLevelCollection=t_collection;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * Switches to the pending collection and unloads the level files, so they load again from the
	 * new collection. The given level is swapped for the one at the same place.
	 */
	public static c_GameLevel m_ApplyPendingLevelCollection(c_GameLevel t_level){
		if(m_pendingLevelCollection.compareTo(m_levelCollection)!=0){
			m_levelCollection=m_pendingLevelCollection;
			// The old level object belongs to the unloaded data, so it is looked up again by set
			// id and level id.
			c_GameLevels.m_ReloadDataFile();
			if(t_level!=null){
				t_level=c_GameLevels.m_GetLevel(t_level.m_Set.m_Id,t_level.m_Id);
			}
			m_RequestSave(false);
		}
		return t_level;
	}
	public static int m_ForceSetUnlock(int t_set,int t_level){
		m_player.p_SetSetUnlocked(t_set);
		m_player.p_SetLevelUnlocked(t_level);
		// The unlocks are checked after both are set, then saved at once.
		m_player.p_VerifyUnlocksNow();
		m_player.p_ClearSetAnimations();
		m_RequestSave(true);
		return 0;
	}
	public static int m_GetUnlockedLevel(){
		return m_player.p_GetPuzzleUnlocked();
	}
	/**
	 * Items 10 and 50 count the levels played; they are raised to the levels before the unlocked
	 * one.
	 */
	public static int m_RecalcLevelsPlayed(){
		// Example: a count of 30 lifts items 10 and 50 to 30 but never lowers them.
		int t_count=c_GameLevels.m_GetCountToLevel(m_player.p_GetSetUnlocked(),m_player.p_GetLevelUnlocked(-1));
		if(m_GetItem(10)<t_count){
			m_SetItem(10,t_count);
		}
		if(m_GetItem(50)<t_count){
			m_SetItem(50,t_count);
		}
		return 0;
	}
	/**
	 * The lists are tracking ids separated by commas.
	 */
	public static int m_SetEasyLevels(String t_levels){
		m_easyLevels=t_levels;
		m_RequestSave(false);
		return 0;
	}
	public static int m_SetHardLevels(String t_levels){
		m_hardLevels=t_levels;
		m_RequestSave(false);
		return 0;
	}
	public static boolean m_IsEasyLevel(int t_trackingId){
		// Commas on both sides match whole ids only: 12 does not match in "112,120".
		return (","+m_easyLevels+",").indexOf(","+String.valueOf(t_trackingId)+",")!=-1;
	}
	public static boolean m_IsHardLevel(int t_trackingId){
		return (","+m_hardLevels+",").indexOf(","+String.valueOf(t_trackingId)+",")!=-1;
	}
	/**
	 * The word's commonality from the word tree; 0 when it is not a word.
	 */
	public static int m_CheckWord(String t_word){
		return c_WordCheck.m_Check4(t_word);
	}
	/**
	 * A plural made by adding S to another word is not interesting, unless plurals are allowed.
	 */
	public static boolean m_CheckPuzzleWordInteresting(String t_word,boolean t_allowPlurals){
		int t_len=t_word.length();
		// Words of 2 letters or fewer are always interesting.
		if(!t_allowPlurals && t_len>2){
			int t_last=(int)Character.toLowerCase(t_word.charAt(t_len-1));
			int t_before=(int)Character.toLowerCase(t_word.charAt(t_len-2));
			// 115 is 's'; endings in "ss" are kept.
			if(t_last==115 && t_before!=115){
				int t_rank=m_CheckWord(t_word.substring(0,t_len-1));
				// Only a stem ranked 1 to 97 makes the plural dull; a stem that is not a word (0)
				// or ranked 98 and above keeps it.
				if(t_rank>0 && t_rank<98){
					return false;
				}
			}
		}
		return true;
	}
	public static int m_ExportSetInfo(){
		String t_text="id,gameId,group,set,name,levels\n";
		for(int t_i=0;t_i<c_GameLevels.m_GetSetCount();t_i=t_i+1){
			c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_i);
			t_text=t_text+String.valueOf(t_set.m_Id)+","+String.valueOf(t_set.m_GameId)+","+t_set.m_Group.p_Name()+","+t_set.p_Name()+","+t_set.m_DisplayName+","+String.valueOf(t_set.p_GetLevelCount())+"\n";
		}
		c_Util.m_ExportTextFile(m_levelCollection+"_set_info.csv",t_text,"csv");
		return 0;
	}
	public static int m_ExportLevelInfo(){
		String t_text="gameId,trackingId,set,level,letters,words,difficulty\n";
		for(int t_i=0;t_i<c_GameLevels.m_GetSetCount();t_i=t_i+1){
			c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_i);
			for(int t_j=0;t_j<t_set.p_GetLevelCount();t_j=t_j+1){
				c_GameLevel t_level=t_set.p_GetLevel2(t_j);
				if(t_level!=null){
					t_text=t_text+String.valueOf(t_level.m_GameId)+","+String.valueOf(t_level.m_TrackingId)+","+t_set.p_Name()+","+t_level.p_Name()+","+t_level.p_Letters()+","+String.valueOf(t_level.m_Words.p_Length())+","+String.valueOf(t_level.p_GetDifficulty())+"\n";
				}
			}
		}
		c_Util.m_ExportTextFile(m_levelCollection+"_level_info.csv",t_text,"csv");
		return 0;
	}
	/**
	 * Counts each word over all levels, with the levels it appears in.
	 */
	public static int m_ExportWordInfo(){
		// Rebuilt on each call so repeated exports do not add up.
		m_wordCounts=(new c_EnStringMap6()).m_EnStringMap_new();
		for(int t_i=0;t_i<c_GameLevels.m_GetSetCount();t_i=t_i+1){
			c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_i);
			for(int t_j=0;t_j<t_set.p_GetLevelCount();t_j=t_j+1){
				c_GameLevel t_level=t_set.p_GetLevel2(t_j);
				if(t_level!=null){
					for(int t_k=0;t_k<t_level.m_Words.p_Length();t_k=t_k+1){
						String t_word=t_level.m_Words.p_Get8(t_k);
						c_WordCount t_count=m_wordCounts.p_Get7(t_word);
						if(t_count==null){
							t_count=(new c_WordCount()).m_WordCount_new(t_word);
							m_wordCounts.p_Set81(t_word,t_count);
						}
						t_count.m_count+=1;
						// A word that appears twice in one level counts 2 and lists that level
						// twice.
						t_count.m_levels.p_Push(t_set.p_Name()+"/"+t_level.p_Name());
					}
				}
			}
		}
		String t_text="word,count,levels\n";
		c_EnMapNode27 t_node=m_wordCounts.p_FirstNode();
		while(t_node!=null){
			t_text=t_text+t_node.m_value.m_word+","+String.valueOf(t_node.m_value.m_count)+","+bb_std_lang.join(" ",t_node.m_value.m_levels.p_ToArray2(0))+"\n";
			t_node=t_node.p_NextNode();
		}
		c_Util.m_ExportTextFile(m_levelCollection+"_word_info.csv",t_text,"csv");
		return 0;
	}
	/**
	 * Item 6 holds the onboarding step.
	 */
	public static int m_GetOnboardingStep(){
		return m_GetItem(6);
	}
	public static int m_SetOnboardingStep(int t_step){
		return m_SetItem(6,t_step);
	}
	public static int m_GetLastLevelStartedTrackingId(){
		return m_lastLevelTrackingId;
	}
	public static int m_SetLastLevelStartedTrackingId(int t_trackingId){
		m_lastLevelTrackingId=t_trackingId;
		m_RequestSave(false);
		return 0;
	}
	public static int m_GetLastDailyLevelStartedTrackingId(){
		return m_lastDailyLevelTrackingId;
	}
	public static int m_SetLastDailyLevelStartedTrackingId(int t_trackingId){
		m_lastDailyLevelTrackingId=t_trackingId;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * Item 99 is the level at which bees are introduced; item 98 at 1 turns the bee icon on.
	 */
	public static int m_GetLevelBee(){
		return m_GetItem(99);
	}
	public static boolean m_GetBeeIconEnabled(){
		return m_GetItem(98)==1;
	}
	/**
	 * Bees become playable now (flag 9). The icon waits for the next daily reward, which grants
	 * the bee gift and copies item 100 to item 98.
	 */
	public static int m_EnableBees(){
		if(m_GetItem(98)!=1){
			// Item 100 waits for the daily reward; skipped once the icon is already on.
			m_SetItem(100,1);
		}
		m_SetFlag(9,true);
		return 0;
	}
	static int m_DailyMonth(){
		// Account item 11 is the daily month; 0 means no daily date has been stored yet, so server
		// time is used.
		int t_month=c_Account.m_GetItem(11);
		if(t_month==0){
			t_month=c_Util.m_LocalDate(c_Account.m_GetServerTime())[1];
		}
		return t_month;
	}
	static int m_Today(){
		// Packs year, month and day as YYYYMMDD, one number per date; 0 before the first daily
		// update.
		return c_Account.m_GetItem(10)*10000+c_Account.m_GetItem(11)*100+c_Account.m_GetItem(12);
	}
	/**
	 * Moves the account's daily date (items 10, 11, 12) to today. A new month restarts the
	 * pictures (item 13), the stars (item 16) and the days played. True when the date changed.
	 */
	public static boolean m_UpdateDailyPuzzle(){
		int[] t_date=c_Util.m_LocalDate(c_Account.m_GetServerTime());
		if(t_date[0]==c_Account.m_GetItem(10) && t_date[1]==c_Account.m_GetItem(11) && t_date[2]==c_Account.m_GetItem(12)){
			return false;
		}
		// A change of year counts as a new month, so the same month a year later still resets.
		boolean t_newMonth=t_date[0]!=c_Account.m_GetItem(10) || t_date[1]!=c_Account.m_GetItem(11);
		c_Account.m_SetItem(10,t_date[0],true,false);
		c_Account.m_SetItem(11,t_date[1],true,false);
		c_Account.m_SetItem(12,t_date[2],true,false);
		if(t_newMonth){
			c_Account.m_SetItem(13,0,true,false);
			c_Account.m_SetItem(16,0,true,false);
			// Days played are bits by day (m_SetDailyPuzzlePlayed), so they restart with the
			// month.
			m_dailyPlayed=0;
			m_RequestSave(false);
		}
		return true;
	}
	public static boolean m_HaveDailyContent(){
		return m_player.p_GetCurrentDailyLevel()!=null;
	}
	/**
	 * The background of today's daily set, or the starter gradient when there is none.
	 */
	public static String m_GetDailyBackground(){
		c_GameLevel t_level=m_player.p_GetCurrentDailyLevel();
		if(t_level!=null && t_level.m_Set.m_BgImage.length()!=0){
			return t_level.m_Set.m_BgImage;
		}
		return "grad_starter";
	}
	public static String m_GetDailyHeader(){
		return "daily_header_"+String.valueOf(m_DailyMonth());
	}
	static int m_ListValue(String t_list,int t_index){
		String[] t_parts=bb_std_lang.split(t_list,",");
		// An empty list or a negative index gives 0; an index past the end takes the last value.
		// Example: "10,20,30" at index 5 gives 30.
		if(t_list.length()==0 || t_index<0){
			return 0;
		}
		if(t_index>=bb_std_lang.length(t_parts)){
			t_index=bb_std_lang.length(t_parts)-1;
		}
		return c_Util.m_StrToInt(t_parts[t_index].trim());
	}
	/**
	 * Daily puzzle data lists the coins for pictures 0 to 3, separated by commas.
	 */
	public static int m_GetDailyPuzzleCoins(int t_picture){
		return m_ListValue(m_dailyPuzzleData,t_picture);
	}
	/**
	 * Daily puzzle stars lists, for pictures 0 to 3, the month's stars (account item 16) that
	 * unlock each one.
	 */
	public static int m_GetDailyPuzzlePoints(int t_picture){
		return m_ListValue(m_dailyPuzzleStars,t_picture);
	}
	public static int m_GetCurrentDailyPuzzlePoints(){
		// Reads the list at the current picture in account item 13.
		return m_GetDailyPuzzlePoints(c_Account.m_GetItem(13));
	}
	public static int m_GetPreviousDailyPuzzlePoints(){
		int t_picture=c_Account.m_GetItem(13);
		// Picture 0 has no earlier one, so 0 is returned.
		if(t_picture<=0){
			return 0;
		}
		return m_GetDailyPuzzlePoints(t_picture-1);
	}
	/**
	 * Butterflies needed for 1 to 3 stars: a quarter of the total per star, rounded up. A total
	 * of 0 takes the daily milestone total in item 66.
	 */
	public static int m_GetDailyStarRequirement(int t_star,int t_total){
		if(t_total==0){
			t_total=m_GetItem(66);
		}
		// Example: a total of 10 needs 3, 5 and 8 for stars 1 to 3 (13/4, 23/4, 33/4).
		return (t_total*t_star+3)/4;
	}
	public static int m_SetDailyPuzzlePlayed(int t_day,boolean t_played){
		// t_day is a bit index, 0 to 31; the save is requested even when nothing changed.
		m_dailyPlayed=t_played ? m_dailyPlayed|1<<t_day : m_dailyPlayed&~(1<<t_day);
		m_RequestSave(false);
		return 0;
	}
	public static int m_SetDailyPuzzleData(String t_data){
		m_dailyPuzzleData=t_data;
		m_RequestSave(false);
		return 0;
	}
	public static int m_SetDailyPuzzleStars(String t_stars){
		m_dailyPuzzleStars=t_stars;
		m_RequestSave(false);
		return 0;
	}
	public static boolean m_GetDailyCollectionUnlocked(int t_index){
		return m_dailyCollection.p_Contains2(t_index);
	}
	public static int m_SetDailyCollectionUnlocked(int t_index){
		if(!m_dailyCollection.p_Contains2(t_index)){
			m_dailyCollection.p_Push11(t_index);
			m_RequestSave(false);
		}
		return 0;
	}
	public static boolean m_GetAnyDailyCollectionUnlocked(){
		return m_dailyCollection.p_IsNotEmpty();
	}
	public static String m_GetDailyRewardInfo(){
		return m_dailyRewardInfo;
	}
	public static int m_SetDailyRewardInfo(String t_info){
		m_dailyRewardInfo=t_info;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * Once a day, while a reward table is set.
	 */
	public static boolean m_GetDailyRewardReady(){
		// Comparing with m_Today allows one claim per account date, not one per 24 hours.
		return m_dailyRewardInfo.length()!=0 && m_dailyRewardDay!=m_Today();
	}
	public static int m_SetDailyRewardCollected(){
		m_dailyRewardDay=m_Today();
		m_RequestSave(true);
		return 0;
	}
	public static int m_AdjustSkippedNext(int t_amount){
		m_skippedNext+=t_amount;
		// Clamped at 0, so extra decrements are absorbed.
		if(m_skippedNext<0){
			m_skippedNext=0;
		}
		m_RequestSave(false);
		return 0;
	}
	public static int m_GetSkippedNext(){
		return m_skippedNext;
	}
	/**
	 * Ready when the player has been away for item 34 seconds (0 turns it off) and has reached
	 * the level in item 49.
	 */
	public static boolean m_GetReturnRewardReady(){
		// A return time of 0 was never set and holds the reward back. Example: item 34 at 3600
		// needs an hour since m_ResetReturnRewardTime.
		return m_GetItem(34)>0 && m_returnRewardTime!=0 && c_Util.m_UTCTime()-m_returnRewardTime>=m_GetItem(34) && m_GetUnlockedLevel()>=m_GetItem(49) && m_GetReturnRewardAmount()>0;
	}
	public static int m_GetReturnRewardAmount(){
		return m_GetItem(35);
	}
	public static int m_ResetReturnRewardTime(){
		m_returnRewardTime=c_Util.m_UTCTime();
		m_RequestSave(false);
		return 0;
	}
	/**
	 * Invites accepted and not yet rewarded.
	 */
	public static int m_GetInviteRewardCount(){
		return m_invitesAccepted-m_invitesRewarded;
	}
	public static int m_GetInviteRewardCoins(){
		// Example: 3 pending invites with item 71 at 50 give 150 coins.
		return m_GetInviteRewardCount()*m_GetItem(71);
	}
	public static boolean m_GetInviteRewardReady(){
		return m_GetInviteRewardCount()>0 && m_GetInviteRewardCoins()>0;
	}
	public static int m_AdjustInviteRewarded(int t_count){
		m_invitesRewarded+=t_count;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * The news waits for SetNewsOnLoad. Its data is the image, the action and the action's data,
	 * separated by commas.
	 */
	public static int m_SetNews(int t_number,String t_data){
		m_pendingNewsNumber=t_number;
		m_pendingNewsData=t_data;
		return 0;
	}
	public static int m_SetNewsOnLoad(){
		m_newsNumber=m_pendingNewsNumber;
		m_newsData=m_pendingNewsData;
		return 0;
	}
	static String m_NewsPart(int t_index){
		String[] t_parts=bb_std_lang.split(m_newsData,",");
		// Only the first two fields stand alone; index 2 joins the rest, so "img,open,a,b" gives
		// data "a,b".
		if(t_index>=bb_std_lang.length(t_parts)){
			return "";
		}
		if(t_index==2){
			return bb_std_lang.join(",",(String[])bb_std_lang.sliceArray(t_parts,2));
		}
		return t_parts[t_index].trim();
	}
	public static boolean m_ShowNews(){
		// Needs a number above the last shown one and an image.
		return m_newsNumber>m_newsShown && m_GetNewsImage().length()!=0;
	}
	public static int m_NewsShown(){
		// Marks the loaded number as seen, so it stays hidden until a higher number is loaded.
		m_newsShown=m_newsNumber;
		m_RequestSave(false);
		return 0;
	}
	public static String m_GetNewsImage(){
		return m_NewsPart(0);
	}
	public static String m_GetNewsAction(){
		return m_NewsPart(1);
	}
	public static String m_GetNewsData(){
		return m_NewsPart(2);
	}
	/**
	 * Asked after the first set, then again three days after each prompt.
	 */
	public static boolean m_CheckShowRating(){
		return m_player.p_GetSetUnlocked()>=1 && c_Util.m_UTCTime()>=m_ratingRemindTime;
	}
	public static int m_SetRemindRating(){
		// 259200 seconds is 3 days.
		m_ratingRemindTime=c_Util.m_UTCTime()+259200;
		m_RequestSave(false);
		return 0;
	}
	public static boolean m_GetNoAds(){
		return m_GetItem(1)!=0;
	}
	/**
	 * Banners need item 77 and the ads' own permission, which opens after the level in item 74.
	 */
	public static boolean m_GetBannerAds(){
		return !m_GetNoAds() && m_GetItem(77)!=0 && c_AppAds.m_GetAllowBannerAds();
	}
	/**
	 * 1 is the top of the screen, 0 the bottom.
	 */
	public static int m_GetBannerPlacement(){
		return m_bannerPlacement;
	}
	public static int m_SetBannerAdPlacement(String t_placement){
		// Anything other than "top", in any case, means bottom.
		m_bannerPlacement=t_placement.toLowerCase().compareTo("top")==0 ? 1 : 0;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * Item 60 turns the video button on; it shows once the store has been closed.
	 */
	public static boolean m_GetShowVideoButton(){
		return m_allowVideoButton && m_GetItem(60)!=0;
	}
	public static int m_SetAllowVideoButton(boolean t_allow){
		if(t_allow!=m_allowVideoButton){
			m_allowVideoButton=t_allow;
			m_RequestSave(false);
		}
		return 0;
	}
	public static boolean m_GetShowEarnedCoinOffersButton(){
		return m_allowEarnedCoinOffersButton && m_GetItem(60)!=0;
	}
	public static int m_SetAllowEarnedCoinOffersButton(boolean t_allow){
		if(t_allow!=m_allowEarnedCoinOffersButton){
			m_allowEarnedCoinOffersButton=t_allow;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * A bought special product goes on its cooldown, which also holds back its group.
	 */
	public static int m_AddProductToPurchases(c_AppStoreProduct t_product){
		m_purchases.p_Push389((new c_Purchase()).m_Purchase_new2(t_product));
		if(t_product.m_Special){
			m_StartCooldown(t_product);
		}
		m_RequestSave(false);
		return 0;
	}
	static int m_StartCooldown(c_AppStoreProduct t_product){
		// An existing cooldown is updated in place, so there is one per SKU.
		c_OfferCooldown t_cooldown=m_offerCooldowns.p_Get7(t_product.m_Sku);
		if(t_cooldown!=null){
			t_cooldown.p_Update4(t_product);
		}else{
			m_offerCooldowns.p_Set47(t_product.m_Sku,(new c_OfferCooldown()).m_OfferCooldown_new2(t_product));
		}
		return 0;
	}
	public static c_Offer m_GetOffer(String t_productId){
		return m_offers.p_Get7(t_productId);
	}
	/**
	 * A cooldown with no end holds back only its own SKU; a running one also holds back the
	 * group, unless the product ignores the group once its unlock level is reached.
	 */
	static boolean m_OnCooldown(c_AppStoreProduct t_product){
		c_OfferCooldown t_cooldown=m_offerCooldowns.p_Get7(t_product.m_Sku);
		if(t_cooldown!=null && (t_cooldown.p_Indefinite() || !t_cooldown.p_Expired())){
			return true;
		}
		// Example: with m_IgnoreGroupWhenUnlocked and unlock level 30, item 50 at 30 or more
		// checks only the product's own SKU.
		if(t_product.m_Group!=0 && !(t_product.m_IgnoreGroupWhenUnlocked && t_product.p_UnlockLevel()!=0 && m_GetItem(50)>=t_product.p_UnlockLevel())){
			c_EnMapNode11 t_node=m_offerCooldowns.p_FirstNode();
			while(t_node!=null){
				if(t_node.m_value.m_Group==t_product.m_Group && !t_node.m_value.p_Indefinite() && !t_node.m_value.p_Expired()){
					return true;
				}
				t_node=t_node.p_NextNode();
			}
		}
		return false;
	}
	static int m_PurchaseCount(String t_sku){
		int t_count=0;
		for(int t_i=0;t_i<m_purchases.p_Length();t_i=t_i+1){
			if(m_purchases.m_data[t_i].m_Sku.compareTo(t_sku)==0){
				t_count+=1;
			}
		}
		return t_count;
	}
	/**
	 * The special product on offer now. An offer with a duration ends when it runs out and its
	 * product goes on cooldown; then the first special product that is active, linked to the
	 * store, passes its rules, is off cooldown and under its purchase limit gets a new offer.
	 * Products that announce get an offer not yet announced. Empty when nothing is on offer.
	 */
	public static String m_GetOfferProductID(){
		if(m_offerId.length()!=0){
			c_Offer t_offer=m_offers.p_Get7(m_offerId);
			// An expiration of 0 or less never runs out.
			if(t_offer!=null && (t_offer.m_Expiration<=0 || !t_offer.p_Expired())){
				return m_offerId;
			}
			// The ended offer is removed and its product put on cooldown before the next choice,
			// so m_OnCooldown can hold it back.
			m_offers.p_Remove3(m_offerId);
			c_AppStoreProduct t_ended=c_AppStore.m_GetProduct2(m_offerId);
			if(t_ended!=null){
				m_StartCooldown(t_ended);
			}
			m_offerId="";
			m_RequestSave(false);
		}
		// Without a store nothing new is offered; an ended offer is still cleared above.
		if(c_AppStore.m_instance==null){
			return "";
		}
		for(int t_i=0;t_i<c_AppStore.m_products.p_Length();t_i=t_i+1){
			c_AppStoreProduct t_product=c_AppStore.m_products.p_Get8(t_i);
			// Products that remove ads are skipped once ads are already off.
			if(t_product.m_Type==1 && t_product.m_Active && t_product.m_Product!=null && t_product.m_Product.valid && !(t_product.m_RemovesAds && m_GetNoAds())){
				// A limit of 0 or less means no limit.
				if(t_product.p_EvaluateRules() && !m_OnCooldown(t_product) && (t_product.m_Limit<=0 || m_PurchaseCount(t_product.m_Sku)<t_product.m_Limit)){
					int t_expiration=0;
					// A duration of 0 or less leaves expiration 0, an offer without end.
					if(t_product.m_Duration>0){
						t_expiration=c_Util.m_UTCTime()+t_product.m_Duration;
					}
					// Products that do not announce start as already announced.
					m_offers.p_Set46(t_product.m_ID,(new c_Offer()).m_Offer_new2(t_product.m_ID,t_expiration,!t_product.m_Announce));
					// Only the first product in store order that passes is chosen.
					m_offerId=t_product.m_ID;
					m_RequestSave(false);
					return m_offerId;
				}
			}
		}
		return "";
	}
	/**
	 * A bought offer is taken down.
	 */
	public static int m_SetOfferAccepted(String t_productId){
		if(m_offers.p_Get7(t_productId)!=null){
			m_offers.p_Remove3(t_productId);
			// Accepting a product that is not the current offer leaves m_offerId as it is.
			if(t_productId.compareTo(m_offerId)==0){
				m_offerId="";
			}
			m_RequestSave(false);
		}
		return 0;
	}
	public static int m_SetOfferAnnounced(String t_productId,boolean t_announced){
		c_Offer t_offer=m_offers.p_Get7(t_productId);
		if(t_offer!=null && t_offer.m_Announced!=t_announced){
			t_offer.m_Announced=t_announced;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * True while the special offer removes ads, which hides the regular remove-ads product.
	 */
	public static boolean m_GetRemoveAdsOfferEnabled(){
		// Goes through m_GetOfferProductID, which can end an offer, start a new one and request a
		// save.
		c_AppStoreProduct t_product=c_AppStore.m_GetProduct2(m_GetOfferProductID());
		return t_product!=null && t_product.m_RemovesAds;
	}
	public static String m_GetStoreVariantId(){
		return m_storeVariantId;
	}
	/**
	 * A new variant rebuilds the store's products.
	 */
	public static int m_SetStoreVariantId(String t_variantId){
		if(t_variantId.compareTo(m_storeVariantId)!=0){
			m_storeVariantId=t_variantId;
			m_RequestSave(false);
			// Products are reset after the id changes, so they rebuild with the new variant.
			c_AppStore.m_ResetProducts();
		}
		return 0;
	}
	/**
	 * Variants fetched from the server are kept, and added back to c_StoreVariants on load.
	 */
	public static int m_SetLocalStoreVariant(c_EnJsonObject t_json){
		if(t_json==null){
			return 0;
		}
		if(m_localStoreVariants==null){
			m_localStoreVariants=(new c_EnJsonObject()).m_EnJsonObject_new();
		}
		// Keys are merged into the kept object; entries that are not objects are skipped.
		c_KeyEnumerator2 t_keys=t_json.p_Keys().p_ObjectEnumerator();
		while(t_keys.p_HasNext()){
			String t_key=t_keys.p_NextObject();
			c_EnJsonObject t_variant=t_json.p_GetObject(t_key);
			if(t_variant!=null){
				m_localStoreVariants.p_Set(t_key,t_variant);
			}
		}
		// A save is requested even when nothing was added.
		m_RequestSave(false);
		return 0;
	}
	public static boolean m_GetWcInstalled(){
		return m_wcInstalled;
	}
	public static int m_SetWcInstalled(boolean t_installed){
		if(t_installed!=m_wcInstalled){
			m_wcInstalled=t_installed;
			m_RequestSave(false);
		}
		return 0;
	}
	public static int m_SetWcAdTapped(boolean t_tapped){
		m_wcAdTapped=t_tapped;
		if(t_tapped){
			// Clearing the tap keeps the old tap time, which m_GetWcShow then ignores.
			m_wcTapTime=c_Util.m_UTCTime();
		}
		m_RequestSave(false);
		return 0;
	}
	/**
	 * The cross-promo icon shows while item 101 is on and the game is not installed; after a tap
	 * it waits item 103 seconds.
	 */
	public static boolean m_GetWcShow(){
		// Example: item 103 at 86400 shows the icon again one day after a tap.
		return !m_wcInstalled && m_GetItem(101)!=0 && (!m_wcAdTapped || c_Util.m_UTCTime()-m_wcTapTime>=m_GetItem(103));
	}
}
