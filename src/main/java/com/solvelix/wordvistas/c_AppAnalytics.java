/*
 * Collects gameplay, purchase, ad, onboarding and consent activity and reports it as events to the
 * main analytics service (c_Analytics), and for many actions to Firebase as well, while writing
 * remotely served configuration back into c_AppData. A single instance is built through m_Create.
 * Its constructor sets up the service, sends either a newPlayer event or the m_Startup events, and
 * registers with an event watcher so that game events reach p_HandleEvent. All state lives in
 * static fields shared by the static entry points the game calls as things happen. m_Update is
 * polled to send deferred startup, consent and id updates, and m_Suspend and m_Resume start a new
 * session after a long pause. m_RequestDatas asks the service for data sets whose replies arrive
 * in p_OnAnalyticsData, and m_GetReady reports when the four gating replies are in or a timeout
 * has passed.
 */
package com.solvelix.wordvistas;

/**
 * Implements the listener interfaces so that the one instance can be handed to the analytics
 * service as data receiver and to c_EventWatcher as event handler.
 */
class c_AppAnalytics implements c_EventParser,c_IAdjustHandler,c_IAppsFlyerHandler,c_IOnAnalyticsData
{
	/**
	 * Set at the very start of the constructor; static entry points that check it for null do
	 * nothing before construction.
	 */
	static c_AppAnalytics m_instance;
	// Events;
	static c_EventWatcher m_eventWatcher;
	// Flags;
	static boolean m_requestingLevels;
	/**
	 * Together with m_requestingLevels, these flags are raised by m_RequestDatas and cleared by
	 * p_OnAnalyticsData when the matching reply arrives; m_GetReady waits on all four.
	 */
	static boolean m_requestingNews;
	static boolean m_requestingEconomy;
	static boolean m_requestingGame;
	/**
	 * Millisecond stamp from bb_app.g_Millisecs taken in m_RequestDatas; it stays 0 until the
	 * first request, which disables the timeout in m_GetReady.
	 */
	static int m_startTime;
	/**
	 * True from a first-run construction until m_Update, at least 1000 ms later, sends the
	 * deferred m_Startup; while it is true, m_Update does nothing else.
	 */
	static boolean m_trackingNewPlayer;
	static int m_newPlayerTime;
	/**
	 * Stamp from c_Util.m_UTCTime stored by m_Suspend; 0 means no suspend has been recorded, so
	 * m_Resume keeps the session.
	 */
	static int m_suspendTime;
	/**
	 * Read by m_CreateJson and replaced or cleared by m_LoadJson.
	 */
	static c_EnJsonObject m_attributionData;
	// Facebook;
	static boolean m_facebookConnect;
	/**
	 * Set true by event 10051 only while m_facebookConnect is set and the account is connected;
	 * m_Update consumes it once account syncing is idle.
	 */
	static boolean m_facebookConnect2;
	// Ids;
	static boolean m_needGameUserId;
	/**
	 * When set, m_Update sends the matching id in an updateUser event once it becomes available
	 * and then clears the flag; m_Startup clears the game user and advertising flags itself when
	 * it already has those ids.
	 */
	static boolean m_needAdvertisingId;
	static boolean m_needDeviceId;
	static boolean m_needAnalyticsUserId;
	/**
	 * Cached analytics user id; p_HandleEvent compares it with the account's current id to detect
	 * an orphaned user.
	 */
	static String m_analyticsUserId;
	static int m_ddnaUploadEventsTime;
	// Flags;
	static boolean m_userConsentStatusChanged;
	/**
	 * Copied from c_AppData flag 2 at construction; passed to Firebase as consent, and to the
	 * analytics service only when false.
	 */
	static boolean m_allowAdTracking;
	// Special Offer;
	static String m_offerSku;
	/**
	 * 0 means no step recorded for m_offerSku, 1 displayed, 2 opened; m_OnSpecialOffer uses it to
	 * report each step at most once per product, and m_Resume resets it with a new session.
	 */
	static int m_offerState;
	
	// Functions;
	public final c_AppAnalytics m_AppAnalytics_new(){
		// Assigned first because the service creation below passes m_instance as its listener and
		// m_WatchEvent builds the watcher from it.
		m_instance=this;
		m_ddnaUploadEventsTime=c_Util.m_UTCTime();
		m_allowAdTracking=c_AppData.m_GetFlag(2);
		m_analyticsUserId=c_Account.m_GetAnalyticsId(true);
		// A stored non-empty analytics id means m_Update need not adopt one from the service.
		if(m_analyticsUserId.length()!=0){
			m_needAnalyticsUserId=false;
		}
		// Creates the main analytics service with the stored analytics id, build 272 and this
		// instance as receiver of requested data.
		c_Analytics.m_Create(new c_AnalyticsServiceDeltaDNA().m_AnalyticsServiceDeltaDNA_new("YOUR_DELTADNA_ENVIRONMENT_KEY","https://collect12348wrdvs.deltadna.net/collect/api","https://engage12348wrdvs.deltadna.net","ANDROID",c_Account.m_GetAnalyticsId(true),String.valueOf(272),false,m_instance,null));
		String t_deviceId=c_AppData.m_GetDeviceId();
		// Consent is pushed explicitly to this service only when ad tracking is not allowed.
		if(m_allowAdTracking){
		}else{
			c_Analytics.m_SetUserConsent(m_allowAdTracking);
		}
		c_Analytics.m_SetUseEventBuildParm(true);
		c_Analytics.m_SetUseRequestBuildParm(true);
		c_Analytics.m_SetUseRequestPlatformParm(true);
		c_Analytics.m_SetDeviceID(t_deviceId);
		c_Analytics.m_SetBuild(272);
		// Each construction starts a fresh session id.
		m_SetSessionId();
		// On first run only a newPlayer event is sent now, and m_Update sends the m_Startup events
		// at least 1000 ms later; otherwise the startup events go out immediately.
		if(c_AppData.m_GetFirstRun()){
			m_newPlayerTime=bb_app.g_Millisecs();
			m_trackingNewPlayer=true;
			// Checks whether the given package is installed; the result is sent as 1 or 0.
			boolean t_wordChumsPlayer=c_Util.m_AppExists("com.solvelix.wordchums");
			c_AnalyticsEvent t_evt=c_Analytics.m_Event("newPlayer");
			t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
			t_evt.p_Parameter("wordChumsPlayer",(t_wordChumsPlayer)?1:0);
			// The same item 0 value is sent as both virtualCurrencyAmount and coinBalance.
			t_evt.p_Parameter("virtualCurrencyAmount",c_AppData.m_GetItem(0));
			t_evt.p_Parameter("coinBalance",c_AppData.m_GetItem(0));
			if(c_Account.m_GetCountry().length()!=0){
				t_evt.p_Parameter3("userCountry",c_Account.m_GetCountry());
			}
			t_evt.p_Track();
		}else{
			m_Startup();
		}
		// The consent flow event is sent once here: m_TrackGDPRFlow sets flag 5, which blocks this
		// branch on later launches.
		if(c_Account.m_IsGDPREnabled() && !c_AppData.m_GetFlag(5)){
			m_TrackGDPRFlow();
		}
		p_InitAdjust();
		p_InitAppsFlyer();
		p_InitFirebase();
		p_InitSoomla();
		m_TrackRetention();
		// Lets p_HandleEvent see event 10064, which m_Update raises when a new analytics id is
		// stored.
		m_WatchEvent(10064);
		return this;
	}
	/**
	 * Singleton entry point: a second call does nothing because the constructor has set
	 * m_instance.
	 */
	public static int m_Create(){
		if(m_instance==null){
			(new c_AppAnalytics()).m_AppAnalytics_new();
		}
		return 0;
	}
	/**
	 * Arms or disarms the Facebook connect report and cancels any report already pending, so only
	 * a connection seen through event 10051 after this call is reported.
	 */
	public static int m_SetFacebookConnect(boolean t_value){
		m_facebookConnect=t_value;
		m_facebookConnect2=false;
		return 0;
	}
	public static int m_OnRatingPrompt(String t_action,int t_rating){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("ratingPrompt");
		t_evt.p_Parameter3("action",t_action);
		t_evt.p_Parameter("ratingScore",t_rating);
		t_evt.p_Track();
		// Mirrored to Firebase with the score only.
		c_FirebaseAnalytics.m_Log("rating").p_AddParam2("score",t_rating).p_Track();
		return 0;
	}
	/**
	 * Besides the socialConnect event, marks finished tutorials as skipped and recounts levels
	 * played; m_Update calls it once the connection is confirmed.
	 */
	public static int m_OnFacebookConnected(){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("socialConnect");
		t_evt.p_Parameter3("socialPlatform","FACEBOOK");
		t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_evt.p_Track();
		c_AppData.m_SkipFinishedTutorials();
		c_AppData.m_RecalcLevelsPlayed();
		return 0;
	}
	public static int m_OnCrossPromo(String t_action,int t_creative,String t_creativeName,String t_context){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("crossPromo");
		t_evt.p_Parameter3("action",t_action);
		t_evt.p_Parameter("creative",t_creative);
		// creativeName and context are added only when non-empty.
		if(t_creativeName.length()!=0 && t_creativeName.compareTo("")!=0){
			t_evt.p_Parameter3("creativeName",t_creativeName);
		}
		if(t_context.length()!=0 && t_context.compareTo("")!=0){
			t_evt.p_Parameter3("context",t_context);
		}
		t_evt.p_Track();
		c_FirebaseAnalytics.m_Log("cross_promo").p_AddParam("action",t_action).p_AddParam2("creative",t_creative).p_Track();
		return 0;
	}
	/**
	 * Every field is optional: empty strings and zero coins are left out of the event.
	 */
	public static int m_OnPiggyBank(String t_action,int t_coins,String t_context){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("piggyBank");
		if(t_action.length()!=0 && t_action.compareTo("")!=0){
			t_evt.p_Parameter3("action",t_action);
		}
		if(t_context.length()!=0 && t_context.compareTo("")!=0){
			t_evt.p_Parameter3("context",t_context);
		}
		if(t_coins!=0){
			t_evt.p_Parameter("piggyBankCoins",t_coins);
		}
		t_evt.p_Track();
		return 0;
	}
	public static int m_OnUIInteraction(String t_location,String t_type,String t_name,String t_uiAction){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("uiInteraction");
		t_evt.p_Parameter3("UILocation",t_location);
		t_evt.p_Parameter3("UIType",t_type);
		t_evt.p_Parameter3("UIName",t_name);
		t_evt.p_Parameter3("UIAction",t_uiAction);
		t_evt.p_Track();
		return 0;
	}
	/**
	 * The game id is read as comma-separated fields: puzzle number, mission id, mission name,
	 * puzzle id and level id, so it must have at least five fields. For example "1,m1,Intro,p1,L1"
	 * gives puzzleNumber 1, levelID L1 and isTutorial true.
	 */
	public static int m_OnGameStarted(c_Game t_game){
		c_AnalyticsEvent t_evt=null;
		// Daily puzzles and regular puzzles use different event names but the same fields.
		if(t_game.m_DailyPuzzle){
			t_evt=c_Analytics.m_Event("dailyMissionStarted");
		}else{
			t_evt=c_Analytics.m_Event("missionStarted");
		}
		String[] t_parts=bb_std_lang.split(t_game.p_Id(),",");
		t_evt.p_Parameter("puzzleNumber",c_Util.m_StrToInt(t_parts[0]));
		t_evt.p_Parameter3("missionID",t_parts[1]);
		t_evt.p_Parameter3("missionName",t_parts[2]);
		t_evt.p_Parameter3("puzzleID",t_parts[3]);
		t_evt.p_Parameter3("levelID",t_parts[4]);
		t_evt.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
		// Tutorial means the first field is exactly "1"; "01" would not count.
		t_evt.p_Parameter2("isTutorial",t_parts[0].compareTo("1")==0);
		t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_evt.p_Track();
		c_FirebaseAnalytics.m_Log("level_start").p_AddParam("level",t_parts[4]).p_Track();
		return 0;
	}
	/**
	 * Builds the completion event with the same id fields as m_OnGameStarted plus play statistics
	 * and inventory, lets app modules add to it, and mirrors level_end to Firebase.
	 */
	public static int m_OnGameFinished(c_Game t_game){
		c_AnalyticsEvent t_evt=null;
		if(t_game.m_DailyPuzzle){
			t_evt=c_Analytics.m_Event("dailyMissionCompleted");
		}else{
			// Firebase level_up is logged only for regular puzzles, not daily ones.
			c_FirebaseEvent t_levelUp=c_FirebaseAnalytics.m_Log("level_up");
			t_levelUp.p_AddParam2("level",c_AppData.m_GetItem(50));
			t_levelUp.p_AddParam("character","player");
			t_levelUp.p_Track();
			t_evt=c_Analytics.m_Event("missionCompleted");
		}
		String[] t_parts=bb_std_lang.split(t_game.p_Id(),",");
		t_evt.p_Parameter("puzzleNumber",c_Util.m_StrToInt(t_parts[0]));
		t_evt.p_Parameter3("missionID",t_parts[1]);
		t_evt.p_Parameter3("missionName",t_parts[2]);
		t_evt.p_Parameter3("puzzleID",t_parts[3]);
		t_evt.p_Parameter3("levelID",t_parts[4]);
		t_evt.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
		t_evt.p_Parameter2("isTutorial",t_parts[0].compareTo("1")==0);
		t_evt.p_Parameter("time",t_game.p_PlayTime());
		t_evt.p_Parameter("hintsUsed",t_game.p_HintsUsed());
		t_evt.p_Parameter("hintTime",t_game.p_HintTime());
		t_evt.p_Parameter("shuffles",t_game.p_Shuffles());
		t_evt.p_Parameter("puzzleWords",t_game.p_WordsFound());
		t_evt.p_Parameter("duplicateWords",t_game.p_DuplicateWords());
		t_evt.p_Parameter("extraWords",t_game.p_ExtraWords());
		t_evt.p_Parameter("invalidWords",t_game.p_InvalidWords());
		t_evt.p_Parameter("invalid3s",t_game.p_Invalid3s());
		t_evt.p_Parameter("unrankedWords",t_game.p_UnrankedWords());
		t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_evt.p_Parameter("puzzleCount",1);
		if(t_game.m_DailyPuzzle){
			// Stars are the highest of 3, 2 and 1 whose requirement the item 65 value meets. With
			// requirements 10, 20 and 30 for one, two and three stars and 25 butterflies, 3 fails
			// and 2 succeeds, so stars is 2; below every requirement it stays 0.
			int t_butterflies=c_AppData.m_GetItem(65);
			int t_stars=0;
			for(int t_i=3;t_i>=1;t_i+=-1){
				if(t_butterflies>=c_AppData.m_GetDailyStarRequirement(t_i,0)){
					t_stars=t_i;
					break;
				}
			}
			t_evt.p_Parameter("butterflies",t_butterflies);
			t_evt.p_Parameter("stars",t_stars);
		}
		// Only categories 1 and 2 get an extra time field, named from the id, for example
		// category2Time.
		int t_categoryId=t_game.p_Level().m_Set.m_Group.m_GameId;
		if(t_categoryId==1 || t_categoryId==2){
			t_evt.p_Parameter("category"+String.valueOf(t_categoryId)+"Time",t_game.p_PlayTime());
		}
		// 1 when hints were used on a level listed as easy, -1 when no hints were used on a level
		// listed as hard, otherwise 0; the lists come from the easyPuzzles and hardPuzzles remote
		// parameters.
		int t_playerIQ=0;
		if(t_game.p_HintsUsed()!=0 && c_AppData.m_IsEasyLevel(t_game.p_Level().m_TrackingId)){
			t_playerIQ=1;
		}else{
			if(t_game.p_HintsUsed()==0 && c_AppData.m_IsHardLevel(t_game.p_Level().m_TrackingId)){
				t_playerIQ=-1;
			}
		}
		t_evt.p_Parameter("playerIQ",t_playerIQ);
		t_evt.p_Parameter("clientCoins",c_AppData.m_GetItem(0));
		t_evt.p_Parameter("clientHints",c_AppData.m_GetItem(91));
		t_evt.p_Parameter("clientDirectedHints",c_AppData.m_GetItem(93));
		t_evt.p_Parameter("clientMultiHints",c_AppData.m_GetItem(92));
		t_evt.p_Parameter("clientBees",c_AppData.m_GetItem(97));
		// App modules may add fields here, so this call must stay ahead of p_Track.
		c_EnAppModule.m_HandleAppModulesAnalyticsForGameFinished(t_game.p_Level().m_GameId,false,t_evt);
		t_evt.p_Track();
		c_FirebaseAnalytics.m_Log("level_end").p_AddParam("level",t_parts[4]).p_AddParam2("play_time",t_game.p_PlayTime()).p_Track();
		// Two extra Firebase milestones fire only for regular puzzles: on a level with game id 25,
		// and on level 0 of a set with game id 9.
		if(!t_game.m_DailyPuzzle && t_game.p_Level().m_GameId==25){
			c_FirebaseAnalytics.m_Log("engaged_user").p_Track();
		}
		if(!t_game.m_DailyPuzzle && t_game.p_Level().m_Set.m_GameId==9 && t_game.p_Level().m_Id==0){
			c_FirebaseAnalytics.m_Log("lot_of_levels").p_Track();
		}
		return 0;
	}
	/**
	 * A different product id resets the state. displayed is reported only from state 0, opened
	 * from state 0 or 1, and accepted always, after which the sku is cleared; other actions send
	 * nothing. For example displayed, displayed, opened for the same sku sends two events, not
	 * three.
	 */
	public static int m_OnSpecialOffer(String t_action,String t_productId){
		if(t_productId.compareTo(m_offerSku)!=0){
			m_offerSku=t_productId;
			m_offerState=0;
		}
		if(t_action.compareTo("displayed")==0){
			if(m_offerState==0){
				m_offerState=1;
				c_AnalyticsEvent t_evt=c_Analytics.m_Event("specialOffer");
				t_evt.p_Parameter3("action",t_action);
				t_evt.p_Parameter3("productID",t_productId);
				t_evt.p_Track();
			}
		}else{
			if(t_action.compareTo("opened")==0){
				if(m_offerState==0 || m_offerState==1){
					m_offerState=2;
					c_AnalyticsEvent t_evt2=c_Analytics.m_Event("specialOffer");
					t_evt2.p_Parameter3("action",t_action);
					t_evt2.p_Parameter3("productID",t_productId);
					t_evt2.p_Track();
				}
			}else{
				if(t_action.compareTo("accepted")==0){
					m_offerSku="";
					m_offerState=0;
					c_AnalyticsEvent t_evt3=c_Analytics.m_Event("specialOffer");
					t_evt3.p_Parameter3("action",t_action);
					t_evt3.p_Parameter3("productID",t_productId);
					t_evt3.p_Track();
				}
			}
		}
		return 0;
	}
	/**
	 * Sends a transaction event to the analytics service and then Firebase events. Ids containing
	 * removeads count as one PREMIUM item, and all others as t_amount coins.
	 */
	public static int m_OnPurchase(String t_productId,int t_amount,int t_price,String t_transactionId,String t_receipt,int t_walletBalance){
		c_AnalyticsEvent t_evt=null;
		// Revenue sent to Firebase is the price times 0.007, so 199 gives about 1.393.
		float t_dollars=(float)(t_price)*0.007f;
		if(t_productId.indexOf("removeads")!=-1){
			t_evt=c_AnalyticsServiceDeltaDNA.m_Transaction("removeads","removeads","PREMIUM",1,false,"currency","USD",t_price,false,0.7f);
		}else{
			t_evt=c_AnalyticsServiceDeltaDNA.m_Transaction("coins","coins","PREMIUM_GRIND",t_amount,true,"currency","USD",t_price,false,0.7f);
		}
		t_evt.p_Parameter3("productID",t_productId);
		// Ids containing bank report the wallet balance passed in; others report the purchased
		// amount, or nothing when it is 0.
		if(t_productId.indexOf("bank")!=-1){
			t_evt.p_Parameter("coinBalance",t_walletBalance);
		}else{
			if(t_amount!=0){
				t_evt.p_Parameter("coinBalance",t_amount);
			}
		}
		if(t_receipt.length()!=0){
			// The receipt holds length-prefixed fields; collect them in order
			c_EnStack45 t_receipts=(new c_EnStringStack()).m_EnStringStack_new3();
			// Parsing starts at index 2. Each field is a decimal length read from the position
			// after the current one up to the next colon, followed by that many characters. For
			// "xx 3:abc 2:de" the first pass reads 3, pushes abc and moves to 8, then reads 2 and
			// pushes de; no colon remains after 13, so the loop ends. Non-numeric text before a
			// colon makes parseInt throw.
			int t_worksface=2;
			while(true){
				int t_n=t_receipt.indexOf(":",t_worksface);
				if(t_n==-1){
					break;
				}
				int t_splits=Integer.parseInt(bb_std_lang.slice(t_receipt,t_worksface+1,t_n).trim());
				t_receipts.p_Push(bb_std_lang.slice(t_receipt,t_n+1,t_n+1+t_splits));
				t_worksface=t_n+1+t_splits;
			}
			// The receipt is attached only when at least two fields were read: the first as
			// signature, the second as receipt.
			if(t_receipts.p_Length()>=2){
				t_evt.p_Parameter3("transactionServer","GOOGLE");
				t_evt.p_Parameter3("transactionReceiptSignature",t_receipts.p_Get8(0));
				t_evt.p_Parameter3("transactionReceipt",t_receipts.p_Get8(1));
			}
		}
		t_evt.p_Track();
		// Both milestone checks run after every purchase.
		m_Track1KCoinsIn3Days();
		m_Track3PurchasesIn3Days();
		String t_contentType="coins";
		if(t_productId.indexOf("removeads")!=-1){
			t_contentType="removeads";
		}
		c_FirebaseEvent t_firebaseEvent=c_FirebaseAnalytics.m_Log("af_purchase");
		t_firebaseEvent.p_AddParam3("af_revenue",t_dollars);
		t_firebaseEvent.p_AddParam("af_currency","USD");
		t_firebaseEvent.p_AddParam("af_content_id",t_productId);
		t_firebaseEvent.p_AddParam("af_content_type",t_contentType);
		t_firebaseEvent.p_Track();
		// An unknown product id returns null here and skips the four earn_virtual_currency events.
		c_AppStoreProduct t_product=c_AppStore.m_GetProduct2(t_productId);
		if(t_product!=null){
			c_FirebaseAnalytics.m_Log("earn_virtual_currency").p_AddParam("virtual_currency_name","coins").p_AddParam2("value",t_product.m_Coins).p_Track();
			c_FirebaseAnalytics.m_Log("earn_virtual_currency").p_AddParam("virtual_currency_name","hint").p_AddParam2("value",t_product.m_Hints).p_Track();
			c_FirebaseAnalytics.m_Log("earn_virtual_currency").p_AddParam("virtual_currency_name","multiHint").p_AddParam2("value",t_product.m_MultiHints).p_Track();
			c_FirebaseAnalytics.m_Log("earn_virtual_currency").p_AddParam("virtual_currency_name","directedHint").p_AddParam2("value",t_product.m_DirectedHints).p_Track();
		}
		if(t_productId.indexOf("removeads")!=-1){
		}
		return 0;
	}
	public static int m_OnPushToken(String t_token){
		return 0;
	}
	/**
	 * Ignored until the instance exists.
	 */
	public static int m_OnPushTokenChanged(String t_token){
		if(m_instance==null){
			return 0;
		}
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("notificationServices");
		t_evt.p_Parameter3("androidRegistrationID",t_token);
		t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_evt.p_Track();
		return 0;
	}
	/**
	 * Every close or click counts as a watched ad in Firebase; clicks also log ad_clicked.
	 */
	public static int m_OnInterstitialAd(boolean t_click){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("adImpression");
		t_evt.p_Parameter3("action",bb_enif.g_EnIf(t_click,"clicked","closed"));
		t_evt.p_Track();
		c_FirebaseAnalytics.m_Log("ad_watched").p_Track();
		if(t_click){
			c_FirebaseAnalytics.m_Log("ad_clicked").p_Track();
		}
		return 0;
	}
	public static int m_OnBannerAdClicked(){
		c_FirebaseAnalytics.m_Log("banner_clicked").p_Track();
		return 0;
	}
	public static int m_OnRewardedAdWatched(boolean t_click){
		c_FirebaseAnalytics.m_Log("rewarded_watched").p_Track();
		if(t_click){
			c_FirebaseAnalytics.m_Log("rewarded_clicked").p_Track();
		}
		return 0;
	}
	/**
	 * Turns the watched event ids into analytics events; any other id falls through and returns 0.
	 * What t_sender, t_data and t_context hold depends on the id.
	 */
	public final int p_HandleEvent(int t_eventId,c_EventData t_sender,c_EventData t_data,c_EventData t_context){
		if(t_eventId==10005){
			// Only step 6 is reported. Its status 1 to 14 picks an onboarding step name, and other
			// statuses send nothing; statuses 6, 7 and 8 share the hintPrompt name and differ only
			// in action.
			int t_step=t_sender.p_GetInt3();
			if(t_step==6){
				int t_status=t_data.p_GetInt3();
				if(t_status==1){
					c_Analytics.m_Event("onboarding").p_Parameter3("stepName","notification").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
				}else{
					if(t_status==2){
						c_Analytics.m_Event("onboarding").p_Parameter3("stepName","puzzle1Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
					}else{
						if(t_status==3){
							c_Analytics.m_Event("onboarding").p_Parameter3("stepName","next1").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
						}else{
							if(t_status==4){
								c_Analytics.m_Event("onboarding").p_Parameter3("stepName","puzzle2Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
							}else{
								if(t_status==5){
									c_Analytics.m_Event("onboarding").p_Parameter3("stepName","next2").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
								}else{
									if(t_status==6){
										c_Analytics.m_Event("onboarding").p_Parameter3("stepName","hintPrompt").p_Parameter3("action","hint").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
									}else{
										if(t_status==7){
											c_Analytics.m_Event("onboarding").p_Parameter3("stepName","hintPrompt").p_Parameter3("action","shuffle").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
										}else{
											if(t_status==8){
												c_Analytics.m_Event("onboarding").p_Parameter3("stepName","hintPrompt").p_Parameter3("action","gotit").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
											}else{
												if(t_status==9){
													c_Analytics.m_Event("onboarding").p_Parameter3("stepName","puzzle3Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
												}else{
													if(t_status==10){
														c_Analytics.m_Event("onboarding").p_Parameter3("stepName","puzzle4Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
													}else{
														if(t_status==11){
															c_Analytics.m_Event("onboarding").p_Parameter3("stepName","tappedLevel1").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
														}else{
															if(t_status==12){
																c_Analytics.m_Event("onboarding").p_Parameter3("stepName","tappedSet1").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
															}else{
																if(t_status==13){
																	c_Analytics.m_Event("onboarding").p_Parameter3("stepName","tappedLevel2").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
																}else{
																	if(t_status==14){
																		c_Analytics.m_Event("onboarding").p_Parameter3("stepName","tappedSet2").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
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
						}
					}
				}
			}
		}else{
			// Coin award: the sender holds the comma-separated level id, whose fields are used
			// only when there are at least five. The data holds the award type, and the context
			// holds the amount, which is sent as both amount and balance.
			if(t_eventId==10013){
				c_AnalyticsEvent t_evt=c_Analytics.m_Event("coinAward");
				String[] t_levelParts=bb_std_lang.split(t_sender.p_GetString3(),",");
				if(bb_std_lang.length(t_levelParts)>=5){
					t_evt.p_Parameter3("missionID",t_levelParts[1]);
					t_evt.p_Parameter3("missionName",t_levelParts[2]);
					t_evt.p_Parameter3("puzzleID",t_levelParts[3]);
					t_evt.p_Parameter3("levelID",t_levelParts[4]);
				}
				t_evt.p_Parameter3("awardType",t_data.p_GetString3());
				t_evt.p_Parameter("virtualCurrencyAmount",t_context.p_GetInt3());
				t_evt.p_Parameter("coinBalance",t_context.p_GetInt3());
				t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
				t_evt.p_Parameter("clientCoins",c_AppData.m_GetItem(0));
				t_evt.p_Track();
				c_FirebaseAnalytics.m_Log("earn_virtual_currency").p_AddParam("virtual_currency_name","coins").p_AddParam2("value",t_context.p_GetInt3()).p_Track();
			}else{
				// Single hint: uses the same id layout, but reads it without a length check, so
				// the id must have five fields. The price from the context is sent negated, and a
				// true value in the data marks a half-price sale.
				if(t_eventId==10008){
					c_AnalyticsEvent t_evt2=c_Analytics.m_Event("hintUsed");
					String[] t_levelParts2=bb_std_lang.split(t_sender.p_GetString3(),",");
					t_evt2.p_Parameter3("missionID",t_levelParts2[1]);
					t_evt2.p_Parameter3("missionName",t_levelParts2[2]);
					t_evt2.p_Parameter3("puzzleID",t_levelParts2[3]);
					t_evt2.p_Parameter3("levelID",t_levelParts2[4]);
					t_evt2.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
					int t_price=t_context.p_GetInt3();
					t_evt2.p_Parameter("virtualCurrencyAmount",-t_price);
					t_evt2.p_Parameter("coinBalance",-t_price);
					t_evt2.p_Parameter("userLevel",c_AppData.m_GetItem(50));
					if(t_data.p_GetBool2()){
						t_evt2.p_Parameter3("hintSale","Half Price");
					}
					t_evt2.p_Track();
					// Adds the price to the running total in item 107, which m_Track1KCoinsIn3Days
					// tests against 1000; the multi and directed hint branches do not add to it.
					c_AppData.m_AdjustItem(107,t_price);
					m_Track1KCoinsIn3Days();
					// A price of 0 is reported as spending one hint rather than coins.
					if(t_price==0){
						c_FirebaseAnalytics.m_Log("spend_virtual_currency").p_AddParam("virtual_currency_name","hint").p_AddParam("item_name","hint").p_AddParam2("value",1).p_Track();
					}else{
						c_FirebaseAnalytics.m_Log("spend_virtual_currency").p_AddParam("virtual_currency_name","coins").p_AddParam("item_name","hint").p_AddParam2("value",t_price).p_Track();
					}
				}else{
					// Multi hint: same as the single-hint branch except for the event and item
					// names and the missing item 107 update.
					if(t_eventId==10033){
						c_AnalyticsEvent t_evt3=c_Analytics.m_Event("hintUsedMulti");
						String[] t_levelParts3=bb_std_lang.split(t_sender.p_GetString3(),",");
						t_evt3.p_Parameter3("missionID",t_levelParts3[1]);
						t_evt3.p_Parameter3("missionName",t_levelParts3[2]);
						t_evt3.p_Parameter3("puzzleID",t_levelParts3[3]);
						t_evt3.p_Parameter3("levelID",t_levelParts3[4]);
						t_evt3.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
						int t_price2=t_context.p_GetInt3();
						t_evt3.p_Parameter("virtualCurrencyAmount",-t_price2);
						t_evt3.p_Parameter("coinBalance",-t_price2);
						t_evt3.p_Parameter("userLevel",c_AppData.m_GetItem(50));
						if(t_data.p_GetBool2()){
							t_evt3.p_Parameter3("hintSale","Half Price");
						}
						t_evt3.p_Track();
						m_Track1KCoinsIn3Days();
						if(t_price2==0){
							c_FirebaseAnalytics.m_Log("spend_virtual_currency").p_AddParam("virtual_currency_name","multiHint").p_AddParam("item_name","multiHint").p_AddParam2("value",1).p_Track();
						}else{
							c_FirebaseAnalytics.m_Log("spend_virtual_currency").p_AddParam("virtual_currency_name","coins").p_AddParam("item_name","multiHint").p_AddParam2("value",t_price2).p_Track();
						}
					}else{
						// Directed hint: like the multi-hint branch, but t_data may be null, in
						// which case no sale field is sent.
						if(t_eventId==10034){
							c_AnalyticsEvent t_evt4=c_Analytics.m_Event("hintUsedDirected");
							String[] t_levelParts4=bb_std_lang.split(t_sender.p_GetString3(),",");
							t_evt4.p_Parameter3("missionID",t_levelParts4[1]);
							t_evt4.p_Parameter3("missionName",t_levelParts4[2]);
							t_evt4.p_Parameter3("puzzleID",t_levelParts4[3]);
							t_evt4.p_Parameter3("levelID",t_levelParts4[4]);
							t_evt4.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
							int t_price3=t_context.p_GetInt3();
							t_evt4.p_Parameter("virtualCurrencyAmount",-t_price3);
							t_evt4.p_Parameter("coinBalance",-t_price3);
							t_evt4.p_Parameter("userLevel",c_AppData.m_GetItem(50));
							if(t_data!=null){
								if(t_data.p_GetBool2()){
									t_evt4.p_Parameter3("hintSale","Half Price");
								}
							}
							t_evt4.p_Track();
							m_Track1KCoinsIn3Days();
							if(t_price3==0){
								c_FirebaseAnalytics.m_Log("spend_virtual_currency").p_AddParam("virtual_currency_name","directedHint").p_AddParam("item_name","directedHint").p_AddParam2("value",1).p_Track();
							}else{
								c_FirebaseAnalytics.m_Log("spend_virtual_currency").p_AddParam("virtual_currency_name","coins").p_AddParam("item_name","directedHint").p_AddParam2("value",t_price3).p_Track();
							}
						}else{
							// The video offer action comes from the sender's string.
							if(t_eventId==10020){
								c_AnalyticsEvent t_evt5=c_Analytics.m_Event("videoOffer");
								t_evt5.p_Parameter3("action",t_sender.p_GetString3());
								t_evt5.p_Parameter("userLevel",c_AppData.m_GetItem(50));
								t_evt5.p_Track();
							}else{
								// Only marks the Facebook report as pending; m_Update sends it
								// once c_Account reports neither client updating nor remote dirty.
								if(t_eventId==10051){
									if(m_facebookConnect){
										if(c_AccountFacebook.m_GetConnected()){
											m_facebookConnect2=true;
										}
									}
								}else{
									// Raised by m_Update after a new analytics id is stored. If
									// the account's id is non-empty and differs from the cached
									// one, the user is reported orphaned with the game user id,
									// the cached id is replaced and the service is given the new
									// id.
									if(t_eventId==10064){
										if(c_Account.m_GetAnalyticsId(true).length()!=0 && c_Account.m_GetAnalyticsId(true).compareTo(m_analyticsUserId)!=0){
											c_AnalyticsEvent t_evt6=c_Analytics.m_Event("userOrphaned");
											t_evt6.p_Parameter("orphaned",1);
											t_evt6.p_Parameter3("gameUserID",c_Account.m_GetUserId());
											t_evt6.p_Track();
											m_analyticsUserId=c_Account.m_GetAnalyticsId(true);
											m_SetDDNAUserId();
										}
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
	 * The reply arrives in p_OnAnalyticsData on m_instance, so the instance must already exist.
	 */
	public static int m_RequestData(String t_requestId){
		c_Analytics.m_RequestData(t_requestId,null,m_instance);
		return 0;
	}
	/**
	 * Applies the parameters object of a reply to c_AppData, then clears the waiting flag of the
	 * request. The flag is cleared even when the reply is null or has no parameters, so a failed
	 * request still lets m_GetReady turn true.
	 */
	public final int p_OnAnalyticsData(String t_requestId,c_EnJsonObject t_json){
		c_EnJsonObject t_eventParameters=null;
		if(t_json!=null){
			t_eventParameters=t_json.p_GetObject("parameters");
		}
		if(t_eventParameters!=null && t_eventParameters.p_Length()!=0){
			// App modules see the parameters before the keys handled below.
			c_EnAppModule.m_HandleAppModulesAnalyticsData(t_eventParameters);
			if(t_eventParameters.p_Contains("collectionId")){
				String t_collectionId=t_eventParameters.p_GetString("collectionId","");
				if(t_collectionId.length()!=0){
					// An uppercase first letter selects one bit: A gives 1<<1 = 2, and C gives
					// 1<<3 = 8. Any other first character is ignored.
					int t_x=(int)t_collectionId.charAt(0);
					if(t_x>=65 && t_x<=90){
						int t_newMask=1<<(t_x-65+1);
						int t_mask=c_AppData.m_GetItem(23);
						// Only a changed mask is stored; item 24 is reset, the level test flags
						// are updated and unlocks are checked again at once.
						if(t_newMask!=t_mask){
							c_AppData.m_SetItem(23,t_newMask);
							c_AppData.m_SetItem(24,0);
							c_GameLevels.m_SetTestFlags(t_newMask);
							c_AppData.m_Player2().p_VerifyUnlocksNow();
						}
					}
				}
			}
			if(t_eventParameters.p_Contains("collectionName")){
				String t_collectionName=t_eventParameters.p_GetString("collectionName","");
				if(t_collectionName.length()!=0){
					if(t_collectionName.compareTo(c_AppData.m_GetLevelCollection())!=0){
						c_AppData.m_SetLevelCollection(t_collectionName);
					}
				}
			}
			if(t_eventParameters.p_Contains("easyPuzzles")){
				c_AppData.m_SetEasyLevels(t_eventParameters.p_GetString("easyPuzzles",""));
			}
			if(t_eventParameters.p_Contains("hardPuzzles")){
				c_AppData.m_SetHardLevels(t_eventParameters.p_GetString("hardPuzzles",""));
			}
			// Each plain numeric parameter maps to one c_AppData item slot and is written only
			// when present and different.
			p_UpdateItemFromParameter(t_eventParameters,"setCoins",18);
			p_UpdateItemFromParameter(t_eventParameters,"extraWordCoins",19);
			p_UpdateItemFromParameter(t_eventParameters,"bonusLetterCoins",20);
			p_UpdateItemFromParameter(t_eventParameters,"bonusLetterCount",21);
			p_UpdateItemFromParameter(t_eventParameters,"hintCost",25);
			p_UpdateItemFromParameter(t_eventParameters,"hintTimer",44);
			p_UpdateItemFromParameter(t_eventParameters,"hintMethod",47);
			p_UpdateItemFromParameter(t_eventParameters,"returnAmount",35);
			p_UpdateItemFromParameter(t_eventParameters,"returnMinimum",49);
			p_UpdateItemFromParameter(t_eventParameters,"reverseStore",58);
			p_UpdateItemFromParameter(t_eventParameters,"removeAdsTop",59);
			p_UpdateItemFromParameter(t_eventParameters,"removeAdsOnBuyCoins",62);
			// Multiplied by 60*60 before storing, so 24 becomes 86400.
			if(t_eventParameters.p_Contains("returnThreshold")){
				c_AppData.m_SetItem(34,t_eventParameters.p_GetInt("returnThreshold",0)*60*60);
			}
			// Needs exactly seven comma-separated values, stored in order in items 36 to 42; any
			// other count leaves them unchanged.
			if(t_eventParameters.p_Contains("dailyRewards")){
				String[] t_parts=bb_std_lang.split(t_eventParameters.p_GetString("dailyRewards",""),",");
				if(bb_std_lang.length(t_parts)==7){
					for(int t_i=0;t_i<=6;t_i=t_i+1){
						c_AppData.m_SetItem(t_i+36,c_Util.m_StrToInt(t_parts[t_i]));
					}
				}
			}
			p_UpdateItemFromParameter(t_eventParameters,"adsStartLevel",15);
			p_UpdateItemFromParameter(t_eventParameters,"adsLevels",16);
			p_UpdateItemFromParameter(t_eventParameters,"adsTime",17);
			p_UpdateItemFromParameter(t_eventParameters,"adsOnResume",31);
			p_UpdateItemFromParameter(t_eventParameters,"adsFetchTimer",46);
			p_UpdateItemFromParameter(t_eventParameters,"bannerAds",77);
			p_UpdateItemFromParameter(t_eventParameters,"bannerTime",73);
			p_UpdateItemFromParameter(t_eventParameters,"bannerLevel",74);
			p_UpdateItemFromParameter(t_eventParameters,"maxNextSkips",83);
			p_UpdateItemFromParameter(t_eventParameters,"videoCoins",22);
			p_UpdateItemFromParameter(t_eventParameters,"videoSettinsButton",29);
			p_UpdateItemFromParameter(t_eventParameters,"videoOnCancel",30);
			p_UpdateItemFromParameter(t_eventParameters,"videoFetchTimer",48);
			p_UpdateItemFromParameter(t_eventParameters,"videoButton",60);
			p_UpdateItemFromParameter(t_eventParameters,"unrankedBonusWords",64);
			p_UpdateItemFromParameter(t_eventParameters,"dailyPuzzle",70);
			p_UpdateItemFromParameter(t_eventParameters,"dailyPuzzleMode",78);
			p_UpdateItemFromParameter(t_eventParameters,"butterflyMode",76);
			p_UpdateItemFromParameter(t_eventParameters,"butterflyStyle",79);
			p_UpdateItemFromParameter(t_eventParameters,"inviteCoins",71);
			p_UpdateItemFromParameter(t_eventParameters,"levelHintMulti",89);
			p_UpdateItemFromParameter(t_eventParameters,"levelHintDirected",90);
			p_UpdateItemFromParameter(t_eventParameters,"setRewardDirectedHints",94);
			p_UpdateItemFromParameter(t_eventParameters,"setRewardMultiHints",95);
			p_UpdateItemFromParameter(t_eventParameters,"setRewardBees",96);
			p_UpdateItemFromParameter(t_eventParameters,"levelBee",99);
			p_UpdateItemFromParameter(t_eventParameters,"crossPromoButtonRefresh",103);
			p_UpdateItemFromParameter(t_eventParameters,"crossPromoButtonEnabled",101);
			p_UpdateItemFromParameter(t_eventParameters,"showCoinRefill",105);
			// Flag parameters go through p_UpdateFlagFromParameter and use a flag slot instead of
			// an item slot.
			p_UpdateFlagFromParameter(t_eventParameters,"piggyBank_Enabled",12);
			p_UpdateItemFromParameter(t_eventParameters,"piggyBank_shutdown_days_purchaser",115);
			p_UpdateItemFromParameter(t_eventParameters,"piggyBank_shutdown_days_nonpurchaser",116);
			p_UpdateFlagFromParameter(t_eventParameters,"freeGift_Enabled",17);
			p_UpdateItemFromParameter(t_eventParameters,"freeGift_Level",118);
			p_UpdateItemFromParameter(t_eventParameters,"freeGift_Coins",119);
			// A changed non-zero level enables bees through c_AppData.m_EnableBees, and a change
			// to 0 zeroes items 98 and 100 directly; an unchanged value does nothing.
			if(t_eventParameters.p_Contains("spellingBee")){
				int t_level=c_AppData.m_GetItem(98);
				int t_newLevel=t_eventParameters.p_Get5("spellingBee",0);
				if(t_newLevel!=t_level){
					if(t_newLevel!=0){
						c_AppData.m_EnableBees();
					}else{
						c_AppData.m_SetItem(98,t_newLevel);
						c_AppData.m_SetItem(100,0);
					}
				}
			}
			// variant1 is passed to p_Get2 as the default.
			if(t_eventParameters.p_Contains("storeVariantId")){
				c_AppData.m_SetStoreVariantId(t_eventParameters.p_Get2("storeVariantId","variant1"));
			}
			// newsData is read together with newsNumber, with empty text as default, and is
			// applied only when newsNumber is present.
			if(t_eventParameters.p_Contains("newsNumber")){
				c_AppData.m_SetNews(t_eventParameters.p_Get5("newsNumber",0),t_eventParameters.p_Get2("newsData",""));
			}
			if(t_eventParameters.p_Contains("dailyRewardInfo")){
				c_AppData.m_SetDailyRewardInfo(t_eventParameters.p_Get2("dailyRewardInfo",""));
			}
			if(t_eventParameters.p_Contains("dailyPuzzleData")){
				c_AppData.m_SetDailyPuzzleData(t_eventParameters.p_Get2("dailyPuzzleData",""));
			}
			if(t_eventParameters.p_Contains("dailyPuzzleStars")){
				c_AppData.m_SetDailyPuzzleStars(t_eventParameters.p_Get2("dailyPuzzleStars",""));
			}
			if(t_eventParameters.p_Contains("bannerAdPlacement")){
				c_AppData.m_SetBannerAdPlacement(t_eventParameters.p_Get2("bannerAdPlacement",""));
			}
		}
		// Only these four ids gate m_GetReady; replies to the other requests clear nothing.
		if(t_requestId.compareTo("news")==0){
			m_requestingNews=false;
		}else{
			if(t_requestId.compareTo("levels")==0){
				m_requestingLevels=false;
			}else{
				if(t_requestId.compareTo("economy")==0){
					m_requestingEconomy=false;
				}else{
					if(t_requestId.compareTo("game")==0){
						m_requestingGame=false;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns the stored attribution object itself, not a copy.
	 */
	public static c_EnJsonObject m_CreateJson(){
		return m_attributionData;
	}
	/**
	 * A null source clears the existing object in place rather than replacing it, which needs
	 * m_attributionData to be non-null already.
	 */
	public static int m_LoadJson(c_EnJsonObject t_source){
		if(t_source!=null){
			m_attributionData=t_source;
		}else{
			m_attributionData.p_Clear();
		}
		return 0;
	}
	/**
	 * Firebase consent follows m_allowAdTracking in both states, whereas the main service is told
	 * only when it is false.
	 */
	public final int p_InitFirebase(){
		c_FirebaseAnalytics.m_Init();
		c_FirebaseAnalytics.m_SetUserConsent(m_allowAdTracking);
		return 0;
	}
	public final int p_InitAdjust(){
		return 0;
	}
	public final int p_InitAppsFlyer(){
		return 0;
	}
	public final int p_InitSoomla(){
		return 0;
	}
	/**
	 * Sends gameStarted and clientDevice, then requests remote data and registers the seven game
	 * event ids handled by p_HandleEvent. It runs from the constructor on a normal launch, or from
	 * m_Update after the first-run delay.
	 */
	public static int m_Startup(){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("gameStarted");
		t_evt.p_Parameter2("firstRun",c_AppData.m_GetFirstRun());
		// When the advertising id differs from the all-zero id, m_Update no longer needs to send
		// it; the value is sent here either way.
		if(c_AppMain.m_GetAdvertisingID().compareTo("00000000-0000-0000-0000-000000000000")!=0){
			m_needAdvertisingId=false;
		}
		t_evt.p_Parameter3("advertisingID",c_AppMain.m_GetAdvertisingID());
		t_evt.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		if(c_Account.m_GetCountry().length()!=0){
			t_evt.p_Parameter3("userCountry",c_Account.m_GetCountry());
		}
		// push is 1 for any non-zero item 4.
		if(c_AppData.m_GetItem(4)!=0){
			t_evt.p_Parameter("push",1);
		}else{
			t_evt.p_Parameter("push",0);
		}
		t_evt.p_Parameter3("androidRegistrationID",c_AppData.m_GetPushToken());
		// A known game user id is sent here and is not sent again by m_Update.
		if(c_Account.m_GetUserId().length()!=0){
			t_evt.p_Parameter3("gameUserID",c_Account.m_GetUserId());
			m_needGameUserId=false;
		}
		t_evt.p_Parameter("clientCoins",c_AppData.m_GetItem(0));
		t_evt.p_Parameter("clientHints",c_AppData.m_GetItem(91));
		t_evt.p_Parameter("clientDirectedHints",c_AppData.m_GetItem(93));
		t_evt.p_Parameter("clientMultiHints",c_AppData.m_GetItem(92));
		t_evt.p_Parameter("clientBees",c_AppData.m_GetItem(97));
		t_evt.p_Track();
		c_AnalyticsEvent t_evt2=c_Analytics.m_Event("clientDevice");
		t_evt2.p_Parameter3("deviceName",c_Util.m_GetDevice());
		t_evt2.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_evt2.p_Parameter3("safeDKUserID",c_SafeDK.m_GetUserID());
		t_evt2.p_Parameter3("operatingSystemVersion",c_Util.m_GetOSVersion());
		t_evt2.p_Track();
		m_RequestDatas();
		m_WatchEvent(10005);
		m_WatchEvent(10013);
		m_WatchEvent(10008);
		m_WatchEvent(10020);
		m_WatchEvent(10051);
		m_WatchEvent(10033);
		m_WatchEvent(10034);
		c_AppData.m_SetItem(105,1);
		return 0;
	}
	public static int m_SetUserConsentStatusChanged(boolean t_value){
		m_userConsentStatusChanged=t_value;
		return 0;
	}
	/**
	 * Pushes the account's current analytics id to the service; as in the constructor, consent is
	 * resent only when tracking is not allowed.
	 */
	public static int m_SetDDNAUserId(){
		c_Analytics.m_SetUserID(c_Account.m_GetAnalyticsId(true));
		if(m_allowAdTracking){
		}else{
			c_Analytics.m_SetUserConsent(m_allowAdTracking);
		}
		return 0;
	}
	/**
	 * Hashes the device id joined with the current UTC time, so each call yields a new session id
	 * for the same device.
	 */
	public static int m_SetSessionId(){
		c_Analytics.m_SetSessionID(c_Util.m_Hash(c_AppData.m_GetDeviceId()+String.valueOf(c_Util.m_UTCTime())));
		return 0;
	}
	/**
	 * Returns true when a new session starts: the instance exists, a suspend was recorded and at
	 * least 1800 of c_Util.m_UTCTime have passed since it. The new session clears the offer state
	 * and the first-run flag, zeroes item 28, asks the account for a client update and requests
	 * remote data again.
	 */
	public static boolean m_Resume(){
		if(m_instance==null){
			return false;
		}
		boolean t_sessionChanged=false;
		if(m_suspendTime!=0 && c_Util.m_UTCTime()-m_suspendTime>=1800){
			m_SetSessionId();
			m_offerState=0;
			t_sessionChanged=true;
			c_AppData.m_SetFirstRun(false);
			c_AppData.m_SetItem(28,0);
			c_Account.m_RequestClientUpdate();
			m_RequestDatas();
		}
		return t_sessionChanged;
	}
	public static int m_Suspend(){
		// Recorded even before the instance exists.
		m_suspendTime=c_Util.m_UTCTime();
		if(m_instance==null){
		}
		return 0;
	}
	/**
	 * Each retention event fires once, guarded by flags 0 and 1, and only inside its window: 86400
	 * up to 172799, or 604800 up to 691199, by m_GetSecondsSinceStartTime. Launches outside both
	 * windows log nothing.
	 */
	public static int m_TrackRetention(){
		int t_secSinceRegister=c_AppData.m_GetSecondsSinceStartTime();
		if(t_secSinceRegister>=86400 && t_secSinceRegister<172800){
			if(!c_AppData.m_GetFlag(0)){
				c_AppData.m_SetFlag(0,true);
				c_FirebaseAnalytics.m_Log("d1_retention").p_Track();
			}
		}else{
			if(t_secSinceRegister>=604800 && t_secSinceRegister<691200){
				if(!c_AppData.m_GetFlag(1)){
					c_AppData.m_SetFlag(1,true);
					c_FirebaseAnalytics.m_Log("d7_retention").p_Track();
				}
			}
		}
		return 0;
	}
	/**
	 * True once new-player tracking has finished and all four gating requests have replied, or
	 * regardless of those once 6000 ms have passed since m_RequestDatas. Before the first
	 * m_RequestDatas, m_startTime is 0 and only the first test can succeed.
	 */
	public static boolean m_GetReady(){
		if((!m_trackingNewPlayer && !m_requestingLevels && !m_requestingNews && !m_requestingEconomy && !m_requestingGame) || (m_startTime!=0 && bb_app.g_Millisecs()-m_startTime>=6000)){
			return true;
		}
		return false;
	}
	/**
	 * Logs 1kCoinsUsedIn3Days once, guarded by flag 11, when item 52 is at least 1, item 107 has
	 * reached 1000 and at most 259200 have passed since start.
	 */
	public static int m_Track1KCoinsIn3Days(){
		if(c_AppData.m_GetItem(52)>=1 && c_AppData.m_GetItem(107)>=1000){
			if(c_AppData.m_GetSecondsSinceStartTime()<=259200){
				if(!c_AppData.m_GetFlag(11)){
					c_FirebaseAnalytics.m_Log("1kCoinsUsedIn3Days").p_Track();
					c_AppData.m_SetFlag(11,true);
				}
			}
		}
		return 0;
	}
	/**
	 * No flag guards this: it logs on each call where item 52 is exactly 3 and at most 259200 have
	 * passed since start.
	 */
	public static int m_Track3PurchasesIn3Days(){
		if(c_AppData.m_GetItem(52)==3){
			if(c_AppData.m_GetSecondsSinceStartTime()<=259200){
				c_FirebaseAnalytics.m_Log("3PurchasesIn3Days").p_Track();
			}
		}
		return 0;
	}
	/**
	 * Sends the consent choice and context, then sets flag 5 so the constructor does not send it
	 * again; m_Update can still resend it when consent changes.
	 */
	public static int m_TrackGDPRFlow(){
		c_AnalyticsEvent t_evt=c_Analytics.m_Event("gdprFlow");
		t_evt.p_Parameter2("consent",c_AppData.m_GetFlag(2));
		t_evt.p_Parameter3("version",c_AppData.m_GetGDPRVersion());
		t_evt.p_Parameter2("firstRun",c_AppData.m_GetFirstRun());
		t_evt.p_Parameter("numCancels",c_AppData.m_GetItem(87));
		if(c_Account.m_GetCountry().length()!=0){
			t_evt.p_Parameter3("userCountry",c_Account.m_GetCountry());
		}
		t_evt.p_Track();
		c_AppData.m_SetFlag(5,true);
		return 0;
	}
	/**
	 * Polled by the game. During the new-player delay it only waits 1000 ms and then starts up;
	 * afterwards it sends a consent event on change, adopts ids that have become available and
	 * sends a pending Facebook report.
	 */
	public static int m_Update(){
		if(m_instance==null){
			return 0;
		}
		if(m_trackingNewPlayer){
			if(bb_app.g_Millisecs()-m_newPlayerTime>=1000){
				m_trackingNewPlayer=false;
				m_Startup();
			}
			return 0;
		}
		if(m_userConsentStatusChanged){
			m_TrackGDPRFlow();
			m_userConsentStatusChanged=false;
		}
		c_AnalyticsEvent t_evt=null;
		// Adopts the service's user id once it is non-empty. Event 10064 is raised only if the
		// account accepts the id, but the flag is cleared either way.
		if(m_needAnalyticsUserId && c_Analytics.m_GetUserID().length()!=0){
			m_analyticsUserId=c_Analytics.m_GetUserID();
			if(c_Account.m_SetAnalyticsId(m_analyticsUserId)){
				c_EventManager.m_CallEvent(10064,c_EventData.m_Create4(m_analyticsUserId),null,null);
			}
			m_needAnalyticsUserId=false;
		}
		// A game user id and an advertising id found in the same call go into a single updateUser
		// event, tracked once below.
		if(m_needGameUserId && c_Account.m_GetUserId().length()!=0){
			t_evt=c_Analytics.m_Event("updateUser");
			t_evt.p_Parameter3("gameUserID",c_Account.m_GetUserId());
			m_needGameUserId=false;
		}
		if(m_needAdvertisingId && c_AppMain.m_GetAdvertisingID().compareTo("00000000-0000-0000-0000-000000000000")!=0){
			if(t_evt==null){
				t_evt=c_Analytics.m_Event("updateUser");
			}
			t_evt.p_Parameter3("advertisingID",c_AppMain.m_GetAdvertisingID());
			m_needAdvertisingId=false;
		}
		if(m_needDeviceId){
		}
		if(t_evt!=null){
			t_evt.p_Track();
		}
		// Waits until the account is neither updating nor dirty, then clears the pending flag and
		// checks the connection again before reporting.
		if(m_facebookConnect2 && !c_Account.m_GetClientUpdating() && !c_Account.m_GetRemoteDirty()){
			m_facebookConnect2=false;
			if(c_AccountFacebook.m_GetConnected()){
				m_OnFacebookConnected();
			}
		}
		return 0;
	}
	/**
	 * Appends a referrer token from the account to the invite link.
	 */
	public static String m_GetInviteUrl(){
		return "http://invite.example/?i="+c_Account.m_GenReferrerToken(0);
	}
	public static String m_GetInviteMessage(){
		return "Come play Wordscapes Uncrossed! It's a fun word search game!";
	}
	public static int m_OnInviteSent(){
		c_FirebaseAnalytics.m_Log("share").p_Track();
		c_FirebaseAnalytics.m_Log("invite").p_Track();
		return 0;
	}
	/**
	 * Raises the four gating flags and the timer before any request goes out, then requests twelve
	 * data sets; replies clear only the flags for levels, news, economy and game.
	 */
	public static int m_RequestDatas(){
		m_startTime=bb_app.g_Millisecs();
		m_requestingLevels=true;
		m_requestingNews=true;
		m_requestingEconomy=true;
		m_requestingGame=true;
		m_RequestData("levels");
		m_RequestData("news");
		m_RequestData("economy");
		m_RequestData("game");
		m_RequestData("ads");
		m_RequestData("videos");
		m_RequestData("offer");
		m_RequestData("storeVariants");
		m_RequestData("spellingBee");
		m_RequestData("newHints");
		m_RequestData("piggyBank");
		m_RequestData("freeGift");
		c_EnAppModule.m_HandleAppModulesAnalyticsRequestData();
		c_Analytics.m_Event("requestData").p_Track();
		return 0;
	}
	/**
	 * The watcher is created from m_instance on first use and shared by all later calls, so the
	 * instance must already be set.
	 */
	public static int m_WatchEvent(int t_id){
		if(m_eventWatcher==null){
			m_eventWatcher=c_EventWatcher.m_Create(m_instance);
		}
		m_eventWatcher.p_WatchEvent(t_id);
		return 0;
	}
	/**
	 * Passes the stored value as the default and writes only on change, so a missing key or an
	 * equal value leaves the slot untouched.
	 */
	public final int p_UpdateItemFromParameter(c_EnJsonObject t_json,String t_key,int t_slot){
		if(t_json.p_Contains(t_key)){
			int t_old=c_AppData.m_GetItem(t_slot);
			int t_new=t_json.p_GetInt(t_key,t_old);
			if(t_new!=t_old){
				c_AppData.m_SetItem(t_slot,t_new);
			}
		}
		return 0;
	}
	/**
	 * Boolean counterpart for flag slots, with the same write-only-on-change rule.
	 */
	public final int p_UpdateFlagFromParameter(c_EnJsonObject t_json,String t_key,int t_slot){
		if(t_json.p_Contains(t_key)){
			boolean t_old=c_AppData.m_GetFlag(t_slot);
			boolean t_new=t_json.p_GetBool(t_key,t_old);
			if(t_new!=t_old){
				c_AppData.m_SetFlag(t_slot,t_new);
			}
		}
		return 0;
	}
}
