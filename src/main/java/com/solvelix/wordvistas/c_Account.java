/*
 * Keeps the signed-in account's state in static fields and syncs it with local storage and a
 * server. m_Update is called each frame: it polls the providers, starts the state load for the
 * social-platform variant, sends client updates when the remote data is dirty or a periodic
 * deadline passes, and counts down the local-save, state-save and consent-retry timers. Changes
 * mark things dirty through m_SetLocalDirty and m_SetRemoteDirty. m_LocalSave and m_LocalLoad
 * write and read a JSON snapshot. Server replies come back through the one shared instance's
 * p_OnHttpRequestComplete, which matches each reply to the request field it belongs to.
 */
package com.solvelix.wordvistas;

class c_Account implements c_IOnHttpRequestComplete
{
	static boolean m_facebookApp;
	static c_IAccountApp m_app;
	static boolean m_noLogin;
	/**
	 * Joined after the user id to form the key passed to every server post.
	 */
	static String m_secret;
	/**
	 * Item prototypes indexed by item id. Each prototype's type decides whether m_SetItem or
	 * m_AdjustItem may change that item.
	 */
	static c_Stack36 m_protoItems;
	static String m_userId;
	static String m_oldUserId;
	static String m_referrer;
	/**
	 * The Dirty/Sent pairs work as a handshake. A setter marks the value Dirty, m_UpdateClient
	 * marks it Sent when it goes out, and a reply that succeeds clears Dirty only if Sent is still
	 * set.
	 */
	static boolean m_referrerDirty;
	static boolean m_referrerSent;
	static boolean m_allowReferrerRewards;
	static String m_deviceId;
	static boolean m_deviceIdDirty;
	static boolean m_deviceIdSent;
	static String m_analyticsId;
	static boolean m_analyticsIdDirty;
	static boolean m_analyticsIdSent;
	static String m_country;
	static boolean m_gdprEnabled;
	static String m_lastPurchase;
	static boolean m_refillDeclined;
	/**
	 * Stamp echoed to the server as "sp" on stamped posts and replaced with the server's value in
	 * m_RemoteLoad.
	 */
	static int m_stamp;
	static int m_loadedVersion;
	static int m_buildLevels;
	static int m_buildDailyLevels;
	static int m_buildMultiplayerLevels;
	static boolean m_readyForPlay;
	static boolean m_stateLoaded;
	static boolean m_clientUpdated;
	static boolean m_localDirtyNow;
	static boolean m_localDirtyQuick;
	/**
	 * Seconds left until m_app.p_Save runs. Zero means no save is pending.
	 */
	static float m_localDirtyTimer;
	static boolean m_stateDirtyQuick;
	static float m_stateDirtyTimer;
	static boolean m_remoteDirty;
	static boolean m_remoteDirtyNow;
	static boolean m_remoteDirtyQuick;
	/**
	 * Seconds left before a dirty remote state may trigger m_UpdateClient. Zero or less means it
	 * may go now.
	 */
	static float m_remoteDirtyTimer;
	static c_AccountPlayer m_player;
	static int m_pendingLeagueMonth;
	static c_Stack37 m_providers;
	static c_HttpRequest m_loadStateReq;
	static c_HttpRequest m_updateClientReq;
	static c_HttpRequest m_gdprReq;
	static float m_gdprRetryTimer;
	static c_HttpRequest m_addFriendsReq;
	static boolean m_needUpdateClient;
	static boolean m_pauseClientUpdate;
	static int m_updateRate;
	/**
	 * UTC second at which the next periodic client update falls due. Zero turns the schedule off.
	 */
	static int m_nextClientUpdateTime;
	/**
	 * Server time minus local UTC time, in seconds, as used by m_GetServerTime.
	 */
	static int m_timeOffset;
	static int m_requiredVersion;
	static int m_updateVersion;
	/**
	 * Single instance, used only as the completion handler for the requests this class starts.
	 */
	static c_Account m_instance;
	static int m_mServerEpochOffset;
	
	c_Account()
	{
	}
	public final c_Account m_Account_new()
	{
		return this;
	}
	/**
	 * For a social-platform app, m_stateLoaded stays false until the state load completes.
	 * Otherwise the state counts as loaded at once. The prototype calls must run in id order from
	 * 0 to 43, because m_AddProtoItem rejects any id that is not the next index.
	 */
	public static int m_Create(c_IAccountApp p_app,boolean p_facebookApp,boolean p_noLogin,String p_secret,int p_updateRate)
	{
		m_app=p_app;
		if(p_facebookApp){
			m_facebookApp=true;
		}else{
			m_stateLoaded=true;
		}
		m_noLogin=p_noLogin;
		m_secret=p_secret;
		m_updateRate=p_updateRate;
		m_instance=(new c_Account()).m_Account_new();
		m_AddProtoItem(0,1);
		m_AddProtoItem(1,1);
		m_AddProtoItem(2,1);
		m_AddProtoItem(3,2);
		m_AddProtoItem(4,2);
		m_AddProtoItem(5,3);
		m_AddProtoItem(6,1);
		m_AddProtoItem(7,3);
		m_AddProtoItem(8,3);
		m_AddProtoItem(9,2);
		m_AddProtoItem(10,1);
		m_AddProtoItem(11,1);
		m_AddProtoItem(12,1);
		m_AddProtoItem(13,1);
		m_AddProtoItem(14,2);
		m_AddProtoItem(15,2);
		m_AddProtoItem(16,1);
		m_AddProtoItem(17,2);
		m_AddProtoItem(18,1);
		m_AddProtoItem(19,2);
		m_AddProtoItem(20,1);
		m_AddProtoItem(21,1);
		m_AddProtoItem(22,1);
		m_AddProtoItem(23,1);
		m_AddProtoItem(24,2);
		m_AddProtoItem(25,2);
		m_AddProtoItem(26,2);
		m_AddProtoItem(27,2);
		m_AddProtoItem(28,2);
		m_AddProtoItem(29,2);
		m_AddProtoItem(30,2);
		m_AddProtoItem(31,2);
		m_AddProtoItem(32,2);
		m_AddProtoItem(33,2);
		m_AddProtoItem(34,2);
		m_AddProtoItem(35,2);
		m_AddProtoItem(36,2);
		m_AddProtoItem(37,2);
		m_AddProtoItem(38,2);
		m_AddProtoItem(39,3);
		m_AddProtoItem(40,3);
		m_AddProtoItem(41,3);
		m_AddProtoItem(42,3);
		m_AddProtoItem(43,2);
		return 0;
	}
	public static int m_AddProvider(c_IAccountProvider p_provider)
	{
		m_providers.p_Push340(p_provider);
		return 0;
	}
	/**
	 * Ids must come strictly in sequence: the new id must equal the current count, so that the
	 * stack index equals the id. With 3 items stored, only id 3 is accepted.
	 */
	public static int m_AddProtoItem(int p_id,int p_type)
	{
		if(p_id!=m_protoItems.p_Length()){
			bb_std_lang.error("Account.AddProtoItem id sequence error");
		}
		c_AccountProtoItem t_item=(new c_AccountProtoItem()).m_AccountProtoItem_new();
		t_item.m_Id=p_id;
		t_item.m_Type=p_type;
		m_protoItems.p_Push337(t_item);
		return 0;
	}
	/**
	 * Returns "" when there is no user id. Otherwise it returns "_", the version, and the user id
	 * in base 62; version 2 gives "_2" followed by that text.
	 */
	public static String m_GenReferrerToken(int p_tokenVersion)
	{
		String t_tok="";
		if(m_userId.length()!=0){
			t_tok="_"+String.valueOf(p_tokenVersion)+c_Util.m_ToStr62(m_userId);
		}
		return t_tok;
	}
	/**
	 * Every provider is polled each frame before anything else. Any single provider can request
	 * the state load, and any single provider can block client updates.
	 */
	public static int m_Update(float p_delta)
	{
		if(m_instance==null){
			return 0;
		}
		int t_mustLoadState=0;
		boolean t_canUpdate=true;
		int t_c=m_providers.p_Length();
		for(int t_i=0;t_i<t_c;t_i=t_i+1){
			c_IAccountProvider t_provider=m_providers.p_Get8(t_i);
			t_provider.p_Update2();
			if(t_provider.p_ReadyForStateLoad()){
				t_mustLoadState=1;
			}
			if(!t_provider.p_ReadyForClientUpdate()){
				t_canUpdate=false;
			}
			t_provider.p_RequestingFriends();
		}
		// For the social-platform variant, nothing below runs until the remote state has loaded.
		// The load is only started when no load request is already in flight.
		if(m_facebookApp && !m_stateLoaded){
			if(t_mustLoadState!=0 && m_loadStateReq==null){
				m_LoadState();
			}
			return 0;
		}
		if(m_remoteDirtyTimer>0.0f){
			m_remoteDirtyTimer=m_remoteDirtyTimer-p_delta;
		}
		if(!m_needUpdateClient){
			if(m_nextClientUpdateTime!=0){
				if(c_Util.m_UTCTime()>=m_nextClientUpdateTime){
					m_needUpdateClient=true;
				}
			}
		}
		// A client update needs a reason: the periodic deadline, or dirty remote data whose delay
		// has run out. It also needs no update or friends request in flight, a network connection,
		// and the app's consent.
		if((m_needUpdateClient || (m_remoteDirty && m_remoteDirtyTimer<=0.0f)) && t_canUpdate && !m_pauseClientUpdate && m_updateClientReq==null && m_addFriendsReq==null && c_Reachability.m_IsOnline() && m_app.p_IsClientUpdateOkay()){
			m_UpdateClient();
		}
		if(m_localDirtyTimer>0.0f){
			m_localDirtyTimer=m_localDirtyTimer-p_delta;
			if(m_localDirtyTimer<=0.0f){
				m_localDirtyTimer=0.0f;
				m_localDirtyNow=false;
				m_localDirtyQuick=false;
				m_app.p_Save();
			}
		}
		if(m_facebookApp){
			// The state-save countdown pauses while a client update is in flight, so the two posts
			// never overlap.
			if(m_stateDirtyTimer>0.0f && m_updateClientReq==null){
				m_stateDirtyTimer=m_stateDirtyTimer-p_delta;
				if(m_stateDirtyTimer<=0.0f){
					m_stateDirtyTimer=0.0f;
					m_stateDirtyQuick=false;
					m_SaveState();
				}
			}
		}
		// Flag 4 is false until a consent post has succeeded. While it stays false, the consent is
		// re-sent every 90 seconds once the timer has been started.
		if(!c_AppData.m_GetFlag(4)){
			if(m_gdprRetryTimer>0.0f){
				m_gdprRetryTimer=m_gdprRetryTimer-p_delta;
				if(m_gdprRetryTimer<=0.0f){
					m_SaveGDPRConsentToServer();
					m_gdprRetryTimer=90.0f;
				}
			}
		}
		return 0;
	}
	/**
	 * Returns true only when a player exists and the id actually changed. In that case a local
	 * save is also scheduled.
	 */
	public static boolean m_OnFacebookConnected(String p_faceBookId){
		if(m_player!=null && m_player.m_FacebookId.compareTo(p_faceBookId)!=0){
			m_player.m_FacebookId=p_faceBookId;
			m_SetLocalDirty(true,false);
			return true;
		}
		return false;
	}
	/**
	 * Applies a client-update reply. Each field that differs from the stored value is copied and
	 * schedules a local save.
	 */
	public static int m_RemoteLoad(c_EnJsonObject p_data)
	{
		if(p_data!=null){
			int t_offset=p_data.p_Get5("tm",0);
			if(t_offset!=0){
				// The server's "tm" time becomes an offset from local UTC. Any difference under 15
				// seconds counts as zero. For example, a server time 10 s ahead gives 0, and 100 s
				// ahead gives 100. A missing "tm" also gives 0.
				t_offset=t_offset-c_Util.m_UTCTime();
				// ignore small clock differences
				if(t_offset>-15 && t_offset<15){
					t_offset=0;
				}
			}
			if(t_offset!=m_timeOffset){
				m_timeOffset=t_offset;
				m_SetLocalDirty(false,false);
			}
			m_requiredVersion=p_data.p_Get5("rv",0);
			m_updateVersion=p_data.p_Get5("uv",0);
			// The build-level counts are only taken from the server before the first update reply
			// has been handled.
			if(!m_clientUpdated){
				int t_val=p_data.p_Get5("bl",m_buildLevels);
				if(t_val!=m_buildLevels){
					m_buildLevels=t_val;
					m_SetLocalDirty(false,false);
				}
				t_val=p_data.p_Get5("bdl",m_buildDailyLevels);
				if(t_val!=m_buildDailyLevels){
					m_buildDailyLevels=t_val;
					m_SetLocalDirty(false,false);
				}
				t_val=p_data.p_Get5("bml",m_buildMultiplayerLevels);
				if(t_val!=m_buildMultiplayerLevels){
					m_buildMultiplayerLevels=t_val;
					m_SetLocalDirty(false,false);
				}
			}
			int t_month=p_data.p_Get5("lm",0);
			if(t_month!=m_pendingLeagueMonth){
				m_pendingLeagueMonth=t_month;
				m_SetLocalDirty(false,false);
			}
			if(p_data.p_Contains("cny")){
				String t_country=p_data.p_Get2("cny","");
				if(t_country.compareTo(m_country)!=0){
					m_country=t_country;
					m_SetLocalDirty(false,false);
				}
			}
			if(p_data.p_Contains("gdpr")){
				boolean t_gdpr=p_data.p_Get6("gdpr",false);
				if(t_gdpr!=m_gdprEnabled){
					m_gdprEnabled=t_gdpr;
					m_SetLocalDirty(false,false);
				}
			}
			if(p_data.p_Contains("pur")){
				String t_purchase=p_data.p_Get2("pur","");
				if(t_purchase.compareTo(m_lastPurchase)!=0){
					m_lastPurchase=t_purchase;
					m_SetLocalDirty(false,false);
				}
			}
			if(p_data.p_Contains("ani")){
				String t_analyticsId=p_data.p_Get2("ani","");
				// An empty or unchanged server analytics id is ignored. A new one replaces the
				// local id and drops its pending upload.
				if(t_analyticsId.length()!=0 && t_analyticsId.compareTo(m_analyticsId)!=0){
					m_analyticsId=t_analyticsId;
					m_analyticsIdDirty=false;
					m_SetLocalDirty(false,false);
					c_EventManager.m_CallEvent(10064,c_EventData.m_Create4(m_analyticsId),null,null);
				}
			}
			int t_stamp=p_data.p_Get5("sp",m_stamp);
			if(t_stamp!=m_stamp){
				m_stamp=t_stamp;
				m_SetLocalDirty(false,false);
			}
			// A "cu" value of 1 forces the player and module loaders to take the server copy.
			boolean t_forceClientLoad=p_data.p_Get5("cu",0)==1;
			c_EnJsonArray t_players=p_data.p_GetArray("pl");
			if(t_players!=null){
				c_AccountPlayer.m_RemoteLoad(t_players,t_forceClientLoad);
			}
			c_EnJsonObject t_modules=p_data.p_GetObject("md");
			if(t_modules!=null){
				c_EnAppModule.m_HandleAppModulesRemoteLoad(t_modules,t_forceClientLoad);
			}
			// The reply confirms the referrer that was sent. If a setter cleared Sent meanwhile,
			// Dirty stays set and the new value goes out on the next update.
			if(m_referrerSent){
				m_referrerSent=false;
				if(m_referrerDirty){
					m_referrerDirty=false;
					m_SetLocalDirty(false,false);
				}
			}
			if(m_deviceIdSent){
				m_deviceIdSent=false;
				if(m_deviceIdDirty){
					m_deviceIdDirty=false;
					m_SetLocalDirty(false,false);
				}
			}
			if(m_analyticsIdSent){
				m_analyticsIdSent=false;
				if(m_analyticsIdDirty){
					m_analyticsIdDirty=false;
					m_SetLocalDirty(false,false);
				}
			}
			c_EventManager.m_CallEvent(10062,c_EventData.m_Create(true),null,null);
			if(!m_clientUpdated){
				c_EventManager.m_CallEvent(10063,null,null,null);
			}
		}
		return 0;
	}
	/**
	 * Returns null unless the remote data is dirty, and clears the dirty flag as it builds the
	 * payload. A caller that drops the result loses that change set.
	 */
	public static c_EnJsonObject m_RemoteSave()
	{
		if(!m_remoteDirty){
			return null;
		}
		m_remoteDirty=false;
		c_EnJsonObject t_p=(new c_EnJsonObject()).m_EnJsonObject_new();
		c_EnJsonObject t_plist=c_AccountPlayer.m_RemoteSave();
		if(t_plist!=null){
			t_p.p_Set("pl",t_plist);
		}
		c_EnJsonObject t_mlist=(new c_EnJsonObject()).m_EnJsonObject_new();
		c_EnAppModule.m_HandleAppModulesRemoteSave(t_mlist);
		if(!t_mlist.p_IsEmpty()){
			t_p.p_Set("md",t_mlist);
		}
		return t_p;
	}
	public static int m_LoadState(){
		// The request is kept so that p_OnHttpRequestComplete can recognise the reply and so that
		// m_Update does not start a second load.
		m_loadStateReq=m_ServerPost("ldst","","",m_instance,false,true);
		return 0;
	}
	public static int m_SaveState()
	{
		// The app state is compressed to base 64 before posting. The request is not stored, so its
		// reply matches none of the handler's branches.
		String t_saved=m_app.p_SaveToState(false);
		String t_plist=c_Util.m_CompressToBase64(t_saved);
		m_ServerPost("svst","",t_plist,m_instance,false,true);
		return 0;
	}
	public static int m_UpdateClient()
	{
		// Only one update may be in flight. The periodic deadline is pushed forward from now, and
		// every remote-dirty flag and timer is reset before the payload is built.
		if(m_updateClientReq==null){
			m_needUpdateClient=false;
			if(m_updateRate!=0){
				m_nextClientUpdateTime=c_Util.m_UTCTime()+m_updateRate;
			}
			m_remoteDirtyNow=false;
			m_remoteDirtyQuick=false;
			m_remoteDirtyTimer=0.0f;
			c_EnJsonObject t_p=m_RemoteSave();
			String t_content="";
			if(t_p!=null && t_p.p_Length()!=0){
				t_content=t_p.p_ToJson();
			}
			String t_post="";
			// The referrer is held back until referrer rewards are allowed, even though it is
			// already dirty.
			if(m_referrerDirty && m_allowReferrerRewards){
				t_post="&ref="+m_referrer;
				m_referrerSent=true;
			}
			if(m_deviceIdDirty){
				t_post=t_post+"&dei="+m_deviceId;
				m_deviceIdSent=true;
			}
			if(m_analyticsIdDirty){
				t_post=t_post+"&ani="+m_analyticsId;
				m_analyticsIdSent=true;
			}
			m_updateClientReq=m_ServerPost("upcl",t_post,t_content,m_instance,true,true);
		}
		return 0;
	}
	public static int m_Resume()
	{
		c_Facebook.m_Resume();
		return 0;
	}
	public static int m_Suspend()
	{
		c_Facebook.m_Suspend();
		return 0;
	}
	/**
	 * A null snapshot still makes sure a local player exists and that each provider gets a null
	 * load.
	 */
	public static int m_LocalLoad(c_EnJsonObject p_data)
	{
		if(p_data!=null){
			m_loadedVersion=p_data.p_Get5("v",1);
			m_stamp=p_data.p_Get5("sp",-1);
			m_timeOffset=p_data.p_Get5("tm",0);
			m_userId=p_data.p_Get2("us","");
			m_oldUserId=p_data.p_Get2("ou","");
			// Build-level counts only ever grow here. A stored value smaller than the current one
			// is ignored.
			int t_val=p_data.p_Get5("bl",m_buildLevels);
			if(t_val>m_buildLevels){
				m_buildLevels=t_val;
			}
			t_val=p_data.p_Get5("bdl",m_buildDailyLevels);
			if(t_val>m_buildDailyLevels){
				m_buildDailyLevels=t_val;
			}
			t_val=p_data.p_Get5("bml",m_buildMultiplayerLevels);
			if(t_val>m_buildMultiplayerLevels){
				m_buildMultiplayerLevels=t_val;
			}
			// A referrer, device id or analytics id that was set before this load and is still
			// unsent is kept instead of being overwritten by the stored copy.
			if(!m_referrerDirty){
				m_referrer=p_data.p_Get2("ref","");
				m_referrerDirty=p_data.p_Get6("rfd",false);
			}
			m_pendingLeagueMonth=p_data.p_Get5("plm",0);
			if(!m_deviceIdDirty){
				m_deviceId=p_data.p_Get2("dei","");
				m_deviceIdDirty=p_data.p_Get6("deid",false);
			}
			if(!m_analyticsIdDirty){
				m_analyticsId=p_data.p_Get2("ani","");
				m_analyticsIdDirty=p_data.p_Get6("anid",false);
			}
			// A country already known, for example from a server reply, takes precedence over the
			// stored one.
			if(m_country.length()==0){
				m_country=p_data.p_Get2("cny","");
			}
			m_gdprEnabled=p_data.p_Get6("gdpr",false);
			m_lastPurchase=p_data.p_Get2("pur","");
			m_refillDeclined=p_data.p_Get6("rede",false);
			c_EnJsonObject t_plist=p_data.p_GetObject("pl");
			if(t_plist!=null){
				c_AccountPlayer.m_LocalLoad(t_plist);
			}
			m_player=c_AccountPlayer.m_GetLocalPlayer();
			if(m_player==null){
				m_player=(new c_AccountPlayer()).m_AccountPlayer_new();
				c_AccountPlayer.m_AddPlayer(m_player);
			}
			// Each provider reads the sub-object stored under its tag. When the snapshot has no
			// "pr" section, every provider gets null.
			int t_c=m_providers.p_Length();
			if(t_c!=0){
				c_EnJsonObject t_pdata=p_data.p_GetObject("pr");
				if(t_pdata!=null){
					for(int t_i=0;t_i<t_c;t_i=t_i+1){
						c_IAccountProvider t_provider=m_providers.p_Get8(t_i);
						c_EnJsonObject t_o=t_pdata.p_GetObject(t_provider.p_Tag());
						t_provider.p_Load2(t_o);
					}
				}else{
					for(int t_i2=0;t_i2<t_c;t_i2=t_i2+1){
						m_providers.p_Get8(t_i2).p_Load2(null);
					}
				}
			}
		}
		m_player=c_AccountPlayer.m_GetLocalPlayer();
		if(m_player==null){
			m_player=(new c_AccountPlayer()).m_AccountPlayer_new();
			c_AccountPlayer.m_AddPlayer(m_player);
		}
		if(p_data==null){
			int t_c2=m_providers.p_Length();
			if(t_c2!=0){
				for(int t_i3=0;t_i3<t_c2;t_i3=t_i3+1){
					m_providers.p_Get8(t_i3).p_Load2(null);
				}
			}
		}
		// Announces the restored user id so that listeners see it as if it had just been set.
		if(m_userId.length()!=0){
			c_EventManager.m_CallEvent(10050,c_EventData.m_Create4(m_userId),null,null);
		}
		return 0;
	}
	/**
	 * Writes format version 7. m_LocalLoad reads it back under the same keys and assumes version 1
	 * when "v" is missing.
	 */
	public static c_EnJsonObject m_LocalSave()
	{
		c_EnJsonObject t_p=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_p.p_Set5("v",7);
		t_p.p_Set5("sp",m_stamp);
		t_p.p_Set5("tm",m_timeOffset);
		t_p.p_Set2("us",m_userId);
		t_p.p_Set2("ou",m_oldUserId);
		t_p.p_Set5("bl",m_buildLevels);
		t_p.p_Set5("bdl",m_buildDailyLevels);
		t_p.p_Set5("bml",m_buildMultiplayerLevels);
		t_p.p_Set2("ref",m_referrer);
		t_p.p_Set6("rfd",m_referrerDirty);
		t_p.p_Set5("plm",m_pendingLeagueMonth);
		t_p.p_Set2("dei",m_deviceId);
		t_p.p_Set6("deid",m_deviceIdDirty);
		t_p.p_Set2("ani",m_analyticsId);
		t_p.p_Set6("anid",m_analyticsIdDirty);
		t_p.p_Set2("cny",m_country);
		t_p.p_Set6("gdpr",m_gdprEnabled);
		t_p.p_Set2("pur",m_lastPurchase);
		t_p.p_Set6("rede",m_refillDeclined);
		c_EnJsonObject t_plist=c_AccountPlayer.m_LocalSave();
		if(t_plist!=null){
			t_p.p_Set("pl",t_plist);
		}
		int t_c=m_providers.p_Length();
		if(t_c!=0){
			c_EnJsonObject t_pdata=(new c_EnJsonObject()).m_EnJsonObject_new();
			for(int t_i=0;t_i<t_c;t_i=t_i+1){
				c_IAccountProvider t_provider=m_providers.p_Get8(t_i);
				c_EnJsonObject t_data=t_provider.p_Save();
				if(t_data!=null){
					t_pdata.p_Set(t_provider.p_Tag(),t_data);
				}
			}
			t_p.p_Set("pr",t_pdata);
		}
		return t_p;
	}
	public static boolean m_GetFacebookApp()
	{
		return m_facebookApp;
	}
	public static String m_GetFacebookId()
	{
		if(m_player!=null){
			return m_player.m_FacebookId;
		}
		return "";
	}
	public static boolean m_GetStateLoaded()
	{
		return m_stateLoaded;
	}
	public static c_AccountPlayer m_GetPlayer()
	{
		return m_player;
	}
	public static boolean m_IsFacebookPlayer()
	{
		if(m_player!=null && m_player.m_FacebookId.length()!=0){
			return true;
		}
		return false;
	}
	/**
	 * Type 1 items accept any value. Type 2 items only go up unless the change is forced: for
	 * example, with a stored 5, a value of 3 is dropped and 7 is kept. Type 3 items change only
	 * when the change is forced. An unchanged value returns early, with no event and no save.
	 */
	public static int m_SetItem(int p_id,int p_value,boolean p_forceTrack,boolean p_forceChange)
	{
		if(m_player!=null){
			if(p_id>=0 && p_id<m_player.m_Items.p_Length()){
				int t_type=m_protoItems.p_Get8(p_id).m_Type;
				if(p_forceChange || t_type==1 || t_type==2){
					if(m_player.m_Items.p_Get8(p_id)==p_value){
						return 0;
					}
					if(p_forceChange || t_type!=2 || p_value>=m_player.m_Items.p_Get8(p_id)){
						m_player.m_Items.p_Set9(p_id,p_value);
					}else{
						return 0;
					}
				}else{
					return 0;
				}
				// A tracked set records the absolute value as the delta and flags it as an
				// assignment, so the server takes the value rather than adding it.
				if(p_forceTrack){
					m_player.m_Deltas.p_Set9(p_id,p_value);
					m_player.m_Assigns.p_Set9(p_id,1);
					m_TrackDailyDate(p_id);
					m_SetRemoteDirty(false,false);
				}
				m_SetLocalDirty(false,false);
				c_EventManager.m_CallEvent(10054,c_EventData.m_Create2(p_id),c_EventData.m_Create2(m_player.m_Items.p_Get8(p_id)),null);
			}
		}
		return 0;
	}
	/**
	 * Adds to type 0 items only, and a zero amount does nothing. A tracked change adds the amount
	 * to the item's pending delta. For example, a delta of 2 followed by +3 gives a pending delta
	 * of 5.
	 */
	public static int m_AdjustItem(int p_id,int p_amount,boolean p_forceTrack)
	{
		if(p_amount==0){
			return 0;
		}
		if(m_player!=null){
			if(p_id>=0 && p_id<m_player.m_Items.p_Length()){
				int t_type=m_protoItems.p_Get8(p_id).m_Type;
				if(t_type==0){
					m_player.m_Items.p_Set9(p_id,m_player.m_Items.p_Get8(p_id)+p_amount);
				}else{
					return 0;
				}
				if(p_forceTrack){
					m_player.m_Deltas.p_Set9(p_id,m_player.m_Deltas.p_Get8(p_id)+p_amount);
					m_TrackDailyDate(p_id);
					m_SetRemoteDirty(false,false);
				}
				m_SetLocalDirty(false,false);
				c_EventManager.m_CallEvent(10054,c_EventData.m_Create2(p_id),c_EventData.m_Create2(m_player.m_Items.p_Get8(p_id)),null);
			}
		}
		return 0;
	}
	/**
	 * Items 13, 16 and 18 also send the current values of items 10 to 12 as assignments. This
	 * needs a non-null player, which is checked by its callers.
	 */
	public static int m_TrackDailyDate(int p_id)
	{
		if(p_id==13 || p_id==16 || p_id==18){
			m_player.m_Deltas.p_Set9(10,m_player.m_Items.p_Get8(10));
			m_player.m_Deltas.p_Set9(11,m_player.m_Items.p_Get8(11));
			m_player.m_Deltas.p_Set9(12,m_player.m_Items.p_Get8(12));
			m_player.m_Assigns.p_Set9(10,1);
			m_player.m_Assigns.p_Set9(11,1);
			m_player.m_Assigns.p_Set9(12,1);
		}
		return 0;
	}
	/**
	 * Changes the value without touching the deltas or the remote-dirty state, so the change is
	 * not sent back to the server.
	 */
	public static int m_SetItemFromServer(int p_id,int p_value)
	{
		if(m_player!=null){
			if(p_id>=0 && p_id<m_player.m_Items.p_Length()){
				if(m_player.m_Items.p_Get8(p_id)==p_value){
					return 0;
				}
				m_player.m_Items.p_Set9(p_id,p_value);
				c_EventManager.m_CallEvent(10054,c_EventData.m_Create2(p_id),c_EventData.m_Create2(p_value),null);
				m_SetLocalDirty(false,false);
			}
		}
		return 0;
	}
	public static int m_GetItem(int p_id)
	{
		if(m_player!=null){
			if(p_id>=0 && p_id<m_player.m_Items.p_Length()){
				return m_player.m_Items.p_Get8(p_id);
			}
		}
		return 0;
	}
	/**
	 * Writes the pending month into item 20 as a tracked change, then clears it so it is applied
	 * only once.
	 */
	public static int m_ApplyPendingLeagueMonth()
	{
		if(m_pendingLeagueMonth!=0){
			m_SetItem(20,m_pendingLeagueMonth,true,false);
			m_pendingLeagueMonth=0;
			m_SetLocalDirty(false,false);
		}
		return 0;
	}
	public static int m_GetPendingLeagueMonth()
	{
		return m_pendingLeagueMonth;
	}
	/**
	 * Returns null without posting in no-login mode, so callers that store the result keep a null
	 * request. Each provider with an id or auth token adds "&<tag>i=" and "&<tag>a=" parameters.
	 */
	public static c_HttpRequest m_ServerPost(String p_action,String p_data,String p_content,c_IOnHttpRequestComplete p_handler,boolean p_addStamp,boolean p_withId)
	{
		if(m_noLogin){
			return null;
		}
		String t_post=p_data;
		if(m_userId.length()!=0){
			t_post=t_post+("&us="+m_userId);
		}
		int t_c=m_providers.p_Length();
		for(int t_i=0;t_i<t_c;t_i=t_i+1){
			c_IAccountProvider t_provider=m_providers.p_Get8(t_i);
			if(t_provider.p_Id().length()!=0){
				t_post=t_post+("&"+t_provider.p_Tag()+"i="+t_provider.p_Id());
			}
			if(t_provider.p_Auth().length()!=0){
				t_post=t_post+("&"+t_provider.p_Tag()+"a="+t_provider.p_Auth());
			}
		}
		if(p_addStamp){
			t_post=t_post+("&sp="+String.valueOf(m_stamp));
		}
		return c_GoogleAppEngine.m_Post(p_action,t_post,p_content,m_userId+m_secret,p_handler,p_withId);
	}
	public static boolean m_GetClientUpdating()
	{
		return m_updateClientReq!=null;
	}
	public static boolean m_GetRemoteDirty()
	{
		return m_remoteDirty;
	}
	/**
	 * An immediate request sets the timer to zero, which lets m_Update send on its next frame. A
	 * quick request uses 1 s. Any other request starts a 3 s delay or adds 1 s to a running one,
	 * capped at 3 s. For example, 2.5 s plus 1 s gives 3 s. The Now and Quick modes stick until
	 * m_UpdateClient resets them.
	 */
	public static int m_SetRemoteDirty(boolean p_quick,boolean p_immediate)
	{
		m_remoteDirty=true;
		if(p_immediate || m_remoteDirtyNow){
			m_remoteDirtyNow=true;
			m_remoteDirtyTimer=0.0f;
		}else{
			if(p_quick || m_remoteDirtyQuick){
				m_remoteDirtyQuick=true;
				m_remoteDirtyTimer=1.0f;
			}else{
				if(m_remoteDirtyTimer>0.0f){
					m_remoteDirtyTimer=m_remoteDirtyTimer+1.0f;
					if(m_remoteDirtyTimer>3.0f){
						m_remoteDirtyTimer=3.0f;
					}
				}else{
					m_remoteDirtyTimer=3.0f;
				}
			}
		}
		return 0;
	}
	public static String m_GetUserId()
	{
		return m_userId;
	}
	/**
	 * Keeps the previous non-empty id as the old id, announces the new one and schedules a local
	 * save. The returned string is always empty.
	 */
	public static String m_SetUserId(String p_value)
	{
		if(p_value.compareTo(m_userId)!=0){
			if(m_userId.length()!=0){
				m_oldUserId=m_userId;
			}
			m_userId=p_value;
			c_EventManager.m_CallEvent(10050,c_EventData.m_Create4(m_userId),null,null);
			m_SetLocalDirty(false,false);
		}
		return "";
	}
	public static int m_GetServerTime()
	{
		return c_Util.m_UTCTime()+m_timeOffset;
	}
	public static int m_SetDeviceId(String p_value)
	{
		if(p_value.compareTo(m_deviceId)!=0){
			m_deviceId=p_value;
			m_deviceIdDirty=true;
			m_deviceIdSent=false;
			m_SetLocalDirty(false,false);
			m_SetRemoteDirty(false,false);
		}
		return 0;
	}
	/**
	 * Returns "" when flag 2 is off, unless the caller forces the read.
	 */
	public static String m_GetAnalyticsId(boolean p_force)
	{
		if(!p_force && !c_AppData.m_GetFlag(2)){
			return "";
		}
		return m_analyticsId;
	}
	public static boolean m_SetAnalyticsId(String p_value)
	{
		if(p_value.compareTo(m_analyticsId)!=0){
			m_analyticsId=p_value;
			m_analyticsIdDirty=true;
			m_analyticsIdSent=false;
			m_SetLocalDirty(false,false);
			m_SetRemoteDirty(false,false);
			return true;
		}
		return false;
	}
	public static String m_GetCountry()
	{
		return m_country;
	}
	/**
	 * Reports false whenever ATT is enabled, whatever the server said.
	 */
	public static boolean m_IsGDPREnabled()
	{
		if(c_AppData.m_IsATTEnabled()){
			return false;
		}
		return m_gdprEnabled;
	}
	/**
	 * Flag 4 is cleared before the reply arrives. The handler sets it again on success, or
	 * restarts the 90 second retry timer on failure.
	 */
	public static int m_SaveGDPRConsentToServer()
	{
		String t_post="&track="+String.valueOf((c_AppData.m_GetFlag(2)?1:0));
		t_post=t_post+("&gdpr="+c_AppData.m_GetGDPRVersion());
		m_gdprReq=m_ServerPost("gdpr",t_post,"",m_instance,true,true);
		c_AppData.m_SetFlag(4,false);
		return 0;
	}
	/**
	 * Turning the rewards on while a referrer is pending marks the remote data dirty, so the
	 * held-back referrer goes out.
	 */
	public static int m_SetAllowReferrerRewards(boolean p_allow)
	{
		if(p_allow!=m_allowReferrerRewards){
			m_allowReferrerRewards=p_allow;
			if(m_referrerDirty){
				m_SetRemoteDirty(false,false);
			}
		}
		return 0;
	}
	public static int m_SetLastPurchase(String p_value)
	{
		m_lastPurchase=p_value;
		return 0;
	}
	public static String m_GetLastPurchase()
	{
		return m_lastPurchase;
	}
	public static int m_SetRefillDeclined(boolean p_value)
	{
		m_refillDeclined=p_value;
		return 0;
	}
	public static boolean m_GetRefillDeclined()
	{
		return m_refillDeclined;
	}
	/**
	 * Uses the same timer rules as m_SetRemoteDirty, except that an immediate save uses 0.001 s so
	 * it still passes m_Update's positive-timer check. For a social-platform app with a user id,
	 * it also schedules the remote state save, which has no immediate mode.
	 */
	public static int m_SetLocalDirty(boolean p_quick,boolean p_immediate)
	{
		if(p_immediate || m_localDirtyNow){
			m_localDirtyNow=true;
			m_localDirtyTimer=0.001f;
		}else{
			if(p_quick || m_localDirtyQuick){
				m_localDirtyQuick=true;
				m_localDirtyTimer=1.0f;
			}else{
				if(m_localDirtyTimer>0.0f){
					m_localDirtyTimer=m_localDirtyTimer+1.0f;
					if(m_localDirtyTimer>3.0f){
						m_localDirtyTimer=3.0f;
					}
				}else{
					m_localDirtyTimer=3.0f;
				}
			}
		}
		if(m_facebookApp && m_userId.length()!=0){
			if(p_quick || m_stateDirtyQuick){
				m_stateDirtyQuick=true;
				m_stateDirtyTimer=1.0f;
			}else{
				if(m_stateDirtyTimer>0.0f){
					m_stateDirtyTimer=m_stateDirtyTimer+1.0f;
					if(m_stateDirtyTimer>3.0f){
						m_stateDirtyTimer=3.0f;
					}
				}else{
					m_stateDirtyTimer=3.0f;
				}
			}
		}
		return 0;
	}
	/**
	 * Once every provider has been ready, the result is cached as true for good. With no providers
	 * it is true straight away.
	 */
	public static boolean m_GetReadyForPlay()
	{
		if(m_readyForPlay){
			return true;
		}
		int t_c=m_providers.p_Length();
		for(int t_i=0;t_i<t_c;t_i=t_i+1){
			c_IAccountProvider t_provider=m_providers.p_Get8(t_i);
			if(!t_provider.p_ReadyForPlay()){
				return false;
			}
		}
		m_readyForPlay=true;
		return true;
	}
	public static boolean m_GetClientUpdated()
	{
		return m_clientUpdated;
	}
	public static boolean m_GetNeedUpdateClient()
	{
		return m_needUpdateClient;
	}
	public static int m_RequestClientUpdate()
	{
		m_needUpdateClient=true;
		return 0;
	}
	public static int m_GetRequiredVersion()
	{
		return m_requiredVersion;
	}
	public static int m_GetUpdateVersion()
	{
		return m_updateVersion;
	}
	public static int m_GetBuildLevels()
	{
		return m_buildLevels;
	}
	public static c_EnHttpRequest m_newHashHttpRequest(int p_method,String p_url,int p_timeout,boolean p_shouldRetry)
	{
		// The fourth constructor argument is fixed text followed by the current epoch offset and
		// an underscore.
		return (new c_EnHttpRequest()).m_EnHttpRequest_new(p_method,p_url,p_timeout,"_HASH_SECRET_PLACEHOLDER"+String.valueOf(m_mServerEpochOffset)+"_",p_shouldRetry);
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest p_req){
		// Clears any pending local save. A failed or "error" reply skips m_app.p_LoadFromState,
		// but the state is still marked loaded so that m_Update can move on. An empty reply loads
		// "".
		if(p_req==m_loadStateReq){
			m_loadStateReq=null;
			m_localDirtyTimer=0.0f;
			m_localDirtyQuick=false;
			if(p_req.p_Status()!=-1 && p_req.p_ResponseText().compareTo("error")!=0){
				String t_data="";
				if(p_req.p_ResponseText().length()!=0){
					t_data=c_Util.m_DecompressFromBase64(p_req.p_ResponseText());
				}
				m_app.p_LoadFromState(t_data);
			}
			m_stateLoaded=true;
		}else{
			if(p_req==m_updateClientReq){
				m_updateClientReq=null;
				boolean t_success=false;
				// A reply only counts as good when it starts with "{". The client counts as
				// updated even after a failure, and the failure is reported with a false event.
				if(p_req.p_Status()!=-1 && p_req.p_ResponseText().length()!=0 && p_req.p_ResponseText().compareTo("error")!=0 && bb_std_lang.slice(p_req.p_ResponseText(),0,1).compareTo("{")==0){
					t_success=true;
				}
				if(t_success){
					c_EnJsonObject t_p=(new c_EnJsonObject()).m_EnJsonObject_new4(p_req.p_ResponseText());
					m_RemoteLoad(t_p);
				}else{
					c_EventManager.m_CallEvent(10062,c_EventData.m_Create(false),null,null);
				}
				m_clientUpdated=true;
			}else{
				if(p_req==m_addFriendsReq){
					m_addFriendsReq=null;
					boolean t_success2=false;
					// A friends reply must start with "[" to be parsed as a player array.
					if(p_req.p_Status()!=-1 && p_req.p_ResponseText().length()!=0 && p_req.p_ResponseText().compareTo("error")!=0 && bb_std_lang.slice(p_req.p_ResponseText(),0,1).compareTo("[")==0){
						t_success2=true;
					}
					if(t_success2){
						c_EnJsonArray t_plist=(new c_EnJsonArray()).m_EnJsonArray_new2(p_req.p_ResponseText());
						if(t_plist!=null){
							c_AccountPlayer.m_RemoteLoad(t_plist,false);
							c_EventManager.m_CallEvent(10053,null,null,null);
						}
					}
				}else{
					if(p_req==m_gdprReq){
						m_gdprReq=null;
						boolean t_success3=true;
						// A consent reply counts as good unless it is a network failure, empty, or
						// "error".
						if(p_req.p_Status()==-1 || p_req.p_ResponseText().length()==0 || p_req.p_ResponseText().compareTo("error")==0){
							t_success3=false;
						}
						if(t_success3){
							c_AppData.m_SetFlag(4,true);
						}else{
							m_gdprRetryTimer=90.0f;
						}
					}
				}
			}
		}
	}
}
