/*
 * Base for app modules that keep per-module state: item, flag, tutorial and remote-item int stacks
 * plus a JSON object. It saves that state into a shared JSON document under "md_" plus the module
 * name, and loads it back the same way. It also merges a separate remote copy entry by entry, with
 * a merge rule per index. Static dispatchers walk the registered module stack in order and pass
 * lifecycle, load/save, UI, purchase and analytics calls to each module, and the update pass also
 * destroys queued modules. The hooks here return zero, false or 0.0f. Save requests go through the
 * shared static app data object.
 */
package com.solvelix.wordvistas;

/**
 * Events reach OnEvent through HandleEvent, and both CDN callbacks return 0 without doing
 * anything.
 */
class c_EnAppModule implements c_EventParser,c_CDNListener{
	/**
	 * Set from the "v" of the saved module entry, and 0 when that entry or the whole document is
	 * missing; passed to OnLoadFinished.
	 */
	int m_loadedVersion=0;
	/**
	 * Builds the local save key "md_"+name and the remote key (the bare name), and is the payload
	 * of the tutorial-reset event, so it must be unique among registered modules.
	 */
	String m_name="";
	c_IntEnStack m_items=(new c_IntEnStack()).m_IntEnStack_new3();
	c_IntEnStack m_flags=(new c_IntEnStack()).m_IntEnStack_new3();
	/**
	 * Index i pairs with m_remoteTypes at index i; loading trims this stack to the length of
	 * m_remoteTypes.
	 */
	c_IntEnStack m_remoteItems=(new c_IntEnStack()).m_IntEnStack_new3();
	c_EnJsonObject m_jsonData=(new c_EnJsonObject()).m_EnJsonObject_new();
	c_IntEnStack m_tutorials=(new c_IntEnStack()).m_IntEnStack_new3();
	/**
	 * Holds the merge rule for each remote item index and is never saved, loaded or cleared here.
	 * Fill it before loading, because DoLoadData trims remote items to its length and
	 * RemoteLoadData ignores indices past it.
	 */
	c_IntEnStack m_remoteTypes=(new c_IntEnStack()).m_IntEnStack_new3();
	/**
	 * RemoteSaveData writes only while this is true; RemoteLoadData clears it once a sent payload
	 * comes back without a conflict.
	 */
	boolean m_remoteDirty=false;
	/**
	 * Every static dispatcher dereferences this without a null check, so it must be assigned
	 * before any of them run.
	 */
	static c_EnStack41 m_registeredModules=null;
	/**
	 * Does nothing while the shared app data is null; otherwise passes both flags on unchanged.
	 */
	public final int p_QueueAppDataSave(boolean t_immediate,boolean t_remote){
		if(c_EnAppModule.m_appData!=null){
			c_EnAppModule.m_appData.p_SetAppDataSave(t_immediate,t_remote);
		}
		return 0;
	}
	/**
	 * Leaves m_remoteTypes alone, so merge rules survive a reset. LoadData2 passes false so that
	 * loading never queues a save.
	 */
	public final int p_ClearData(boolean t_queueSave,boolean t_immediate,boolean t_remote){
		m_items.p_Clear();
		m_flags.p_Clear();
		m_remoteItems.p_Clear();
		m_jsonData.p_Clear();
		m_tutorials.p_Clear();
		if(t_queueSave==true){
			p_QueueAppDataSave(t_immediate,t_remote);
		}
		return 0;
	}
	public final int p_OnPreLoad(){
		return 0;
	}
	/**
	 * PushJsonArray appends, so the stacks must be empty first; LoadData2 clears them before
	 * calling this.
	 */
	public final int p_DoLoadData(c_EnJsonObject t_jsonModuleData){
		m_items.p_PushJsonArray(t_jsonModuleData.p_GetArray("it"));
		m_flags.p_PushJsonArray(t_jsonModuleData.p_GetArray("fl"));
		m_tutorials.p_PushJsonArray(t_jsonModuleData.p_GetArray("tut"));
		// Without a "jd" object, the current object is emptied rather than replaced, so stale data
		// cannot survive a reload.
		c_EnJsonObject t_tempJsonObj=t_jsonModuleData.p_GetObject("jd");
		if(t_tempJsonObj!=null){
			m_jsonData=t_tempJsonObj;
		}else{
			m_jsonData.p_Clear();
		}
		m_remoteItems.p_PushJsonArray(t_jsonModuleData.p_GetArray("rit"));
		// Drops saved remote entries that have no merge rule. For example, with 3 types and 5
		// saved "rit" values, two pops leave 3.
		do{
			if(m_remoteItems.p_Length()>m_remoteTypes.p_Length()){
				m_remoteItems.p_Pop();
			}else{
				break;
			}
		}while(!(false));
		// Non-zero "t1"/"t2" values override tutorial slots 0 and 1. They run after "tut" is
		// pushed, so they win over it.
		int t_tempInt=t_jsonModuleData.p_Get5("t1",0);
		int t_tempInt2=t_jsonModuleData.p_Get5("t2",0);
		if(t_tempInt!=0){
			m_tutorials.p_Set9(0,t_tempInt);
		}
		if(t_tempInt2!=0){
			m_tutorials.p_Set9(1,t_tempInt2);
		}
		// Subclass data lives in the nested "mdo" object that DoSaveData writes. When that object
		// is absent, the hook gets the whole module entry instead.
		c_EnJsonObject t_moduleJsonObj=t_jsonModuleData.p_GetObject("mdo");
		if(t_moduleJsonObj!=null){
			p_OnLoadData(t_moduleJsonObj);
		}else{
			p_OnLoadData(t_jsonModuleData);
		}
		return 0;
	}
	public final int p_OnMigrateData(c_EnJsonObject t_jsonData){
		return 0;
	}
	public final int p_OnLoadData(c_EnJsonObject t_jsonModuleData){
		return 0;
	}
	public final int p_OnLoadFinished(int t_version){
		return 0;
	}
	/**
	 * With a null document nothing is cleared or loaded, but OnLoadFinished still runs with
	 * version 0.
	 */
	public final int p_LoadData2(c_EnJsonObject t_jsonData){
		m_loadedVersion=0;
		if(t_jsonData!=null){
			c_EnJsonObject t_jsonModuleData=t_jsonData.p_GetObject("md_"+m_name);
			// Clearing must come before DoLoadData, because its pushes append to whatever is
			// already in the stacks.
			p_ClearData(false,false,false);
			if(t_jsonModuleData!=null){
				m_loadedVersion=t_jsonModuleData.p_Get5("v",0);
				p_DoLoadData(t_jsonModuleData);
			}else{
				// No saved entry for this module means first run: set up defaults, then let the
				// module migrate from the full document.
				p_OnFirstTimeSetup();
				p_OnMigrateData(t_jsonData);
			}
		}
		p_OnLoadFinished(m_loadedVersion);
		return 0;
	}
	public final int p_OnPostLoad(){
		return 0;
	}
	/**
	 * Empty stacks and an empty JSON object are left out, and loading then finds nothing under
	 * those keys. "mdo" is always written, and the hook fills the object attached here.
	 */
	public final int p_DoSaveData(c_EnJsonObject t_jsonModuleData){
		if(m_items.p_IsNotEmpty()){
			t_jsonModuleData.p_Set("it",m_items.p_ToJsonArray());
		}
		if(m_flags.p_IsNotEmpty()){
			t_jsonModuleData.p_Set("fl",m_flags.p_ToJsonArray());
		}
		if(m_jsonData.p_IsNotEmpty()){
			t_jsonModuleData.p_Set("jd",m_jsonData);
		}
		if(m_remoteItems.p_IsNotEmpty()){
			t_jsonModuleData.p_Set("rit",m_remoteItems.p_ToJsonArray());
		}
		if(m_tutorials.p_IsNotEmpty()){
			t_jsonModuleData.p_Set("tut",m_tutorials.p_ToJsonArray());
		}
		c_EnJsonObject t_moduleJsonObj=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_jsonModuleData.p_Set("mdo",t_moduleJsonObj);
		p_OnSaveData(t_moduleJsonObj);
		return 0;
	}
	public final int p_OnSaveData(c_EnJsonObject t_jsonModuleData){
		return 0;
	}
	/**
	 * A null document is ignored. The version written is m_currentDataVersion, not the version
	 * that was loaded, so the next load sees the current version.
	 */
	public final int p_SaveData(c_EnJsonObject t_jsonData){
		if(t_jsonData==null){
			return 0;
		}
		c_EnJsonObject t_jsonModuleData=(new c_EnJsonObject()).m_EnJsonObject_new();
		p_DoSaveData(t_jsonModuleData);
		t_jsonModuleData.p_Set5("v",m_currentDataVersion);
		t_jsonData.p_Set("md_"+m_name,t_jsonModuleData);
		return 0;
	}
	/**
	 * Written as "v" in both local and remote saves.
	 */
	int m_currentDataVersion=0;
	/**
	 * Clearing m_remoteSent stops the check at the end of RemoteLoadData from treating this change
	 * as settled, so the dirty flag stays set until the next remote save.
	 */
	public final int p_KeepRemoteDirty(){
		m_remoteSent=false;
		m_remoteDirty=true;
		return 0;
	}
	/**
	 * Merges the server copy found under this module's name into m_remoteItems. An equal value is
	 * skipped; a different value is resolved by its index's type before the change hook is called.
	 */
	public final int p_RemoteLoadData(c_EnJsonObject t_remoteData,boolean t_remoteRequested){
		m_remoteLoadedVersion=0;
		if(t_remoteData!=null){
			c_EnJsonObject t_remoteJsonData=t_remoteData.p_GetObject(m_name);
			if(t_remoteJsonData!=null){
				m_remoteLoadedVersion=t_remoteJsonData.p_Get5("v",0);
				c_EnJsonArray t_tempJsonArray=t_remoteJsonData.p_GetArray("it");
				if(t_tempJsonArray!=null){
					int t_i=0;
					while(t_i<t_tempJsonArray.p_Length()){
						// Server values at indices without a merge rule are ignored.
						if(t_i<m_remoteTypes.p_Length()){
							int t_serverVal=t_tempJsonArray.p_GetInt2(t_i,0);
							int t_localVal=m_remoteItems.p_Get8(t_i);
							if(t_serverVal!=t_localVal){
								int t_newVal=0;
								int t_remoteType=m_remoteTypes.p_Get8(t_i);
								// Type 2 keeps the higher value, type 5 merges bits
								if(t_remoteType==2){
									// Example: server 7, local 9, so the local value is kept and
									// marked dirty to be sent back. Nothing is stored and
									// OnRemoteItemChanged does not fire.
									if(t_serverVal>=t_localVal){
										t_newVal=t_serverVal;
									}else{
										p_KeepRemoteDirty();
										t_i=t_i+1;
										continue;
									}
								}else{
									if(t_remoteType==5){
										// Example: server 5 (0101), local 3 (0011), giving 7
										// (0111). Because 7 differs from the server value, the
										// local side holds bits the server lacks, so the item is
										// marked dirty.
										t_newVal=t_serverVal|t_localVal;
										if(t_newVal!=t_serverVal){
											t_serverVal=t_newVal;
											p_KeepRemoteDirty();
										}
									}else{
										// Any other type takes the server value as is.
										t_newVal=t_serverVal;
									}
								}
								m_remoteItems.p_Set9(t_i,t_newVal);
								// The change passed is the new value minus the old local one. For
								// the type 5 example, 7 minus 3 gives 4.
								p_OnRemoteItemChanged(t_i,t_newVal,t_newVal-t_localVal);
							}
						}
						t_i=t_i+1;
					}
				}
				p_OnRemoteLoadData(t_remoteJsonData,t_remoteRequested);
				// Only a payload that was sent and came back with no merge conflict reaches here.
				// In that case the dirty flag is settled and an immediate remote save is queued.
				if(m_remoteSent==true){
					m_remoteSent=false;
					if(m_remoteDirty==true){
						m_remoteDirty=false;
						p_QueueAppDataSave(true,true);
					}
				}
			}
		}
		// Runs even when the remote data or this module's entry is missing, then with version 0.
		p_OnRemoteLoadFinished(m_remoteLoadedVersion);
		return 0;
	}
	public final int p_OnRemoteLoadData(c_EnJsonObject t_remoteData,boolean t_remoteRequested){
		return 0;
	}
	boolean m_remoteSent=false;
	public final int p_OnRemoteLoadFinished(int t_version){
		return 0;
	}
	public final int p_OnRemoteItemChanged(int t_itemAddress,int t_itemValue,int t_valueChange){
		return 0;
	}
	/**
	 * Writes only while dirty. The entry is attached only if it ended up non-empty, yet
	 * m_remoteSent is set either way, and the dirty flag is not cleared here.
	 */
	public final int p_RemoteSaveData(c_EnJsonObject t_remoteData){
		if(m_remoteDirty==true&&t_remoteData!=null){
			c_EnJsonObject t_tempJsonObj=(new c_EnJsonObject()).m_EnJsonObject_new();
			if(m_remoteItems.p_IsNotEmpty()){
				t_tempJsonObj.p_Set("it",m_remoteItems.p_ToJsonArray());
			}
			p_OnRemoteSaveData(t_tempJsonObj);
			if(t_tempJsonObj.p_IsNotEmpty()){
				t_tempJsonObj.p_Set5("v",m_currentDataVersion);
				t_remoteData.p_Set(m_name,t_tempJsonObj);
			}
			m_remoteSent=true;
		}
		return 0;
	}
	public final int p_OnRemoteSaveData(c_EnJsonObject t_remoteData){
		return 0;
	}
	/**
	 * The per-frame entry point called by the update dispatcher.
	 */
	public final int p_Update(float t_delta){
		p_OnUpdate2(t_delta);
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		return 0;
	}
	public final int p_OnDestroy(){
		return 0;
	}
	public final int p_OnFirstTimeSetup(){
		return 0;
	}
	/**
	 * The shared target of every save request; while it is null, QueueAppDataSave does nothing.
	 */
	static c_EnAppData m_appData=null;
	public final int p_OnAppLoaded(){
		return 0;
	}
	public final int p_OnLoggedIn(){
		return 0;
	}
	public final int p_OnLevelsLoaded(){
		return 0;
	}
	public final int p_OnResume(){
		return 0;
	}
	public final int p_OnSuspend(){
		return 0;
	}
	public final int p_OnLevelChanged(int t_newLevel){
		return 0;
	}
	public final int p_OnGameStarted(int t_level,boolean t_replay,boolean t_practice){
		return 0;
	}
	public final int p_OnScoreChanged(int t_newScore,int t_changeAmount,boolean t_endOfLine){
		return 0;
	}
	public final boolean p_OnIsShowingTutorial(){
		return false;
	}
	public final boolean p_OnShowTutorial(String t_tutorialName,c_Scene t_scene,boolean t_force){
		return false;
	}
	/**
	 * Popup state is read by the popup dispatchers, and nothing here sets it.
	 */
	public final boolean p_GetShowingPopup(){
		return m_showingPopup;
	}
	public final boolean p_GetPopupReady(){
		return m_popupReady;
	}
	public final boolean p_OnPopupOkay(){
		return false;
	}
	public final int p_OnResetPlayer(boolean t_fullReset){
		return 0;
	}
	public final int p_OnPurchaseValidated2(String t_productId,String t_receiptID,int t_materialValue,int t_price,c_IntStack t_requestedLevels,c_IntStack t_storeValues,c_IntStack t_bonusValues,String t_payload){
		return 0;
	}
	public final int p_OnPurchaseValidated(String t_productId,String t_payload){
		return 0;
	}
	public final float p_OnWinState(String t_packName,boolean t_infinitePack,int t_levelIdx){
		return 0.0f;
	}
	@Override
	public final int p_OnCDNDownloadCompleted(c_CDNDownloadGroup t_downloadGroup,int t_numberOfRequests){
		return 0;
	}
	@Override
	public final int p_OnCDNCatalogueUpdated(c_EnStack72 t_addedItems){
		return 0;
	}
	public final int p_OnCreateIcons(c_IconScene t_scene){
		return 0;
	}
	public final int p_OnShowIcons(String t_group){
		return 0;
	}
	public final int p_OnEvent(int t_eventType,c_EventData t_eventData,c_EventData t_evCursor,c_EventData t_evPos){
		return 0;
	}
	/**
	 * Always returns 0, whatever OnEvent returns.
	 */
	@Override
	public final int p_HandleEvent(int t_eventType,c_EventData t_eventData,c_EventData t_evCursor,c_EventData t_evPos){
		p_OnEvent(t_eventType,t_eventData,t_evCursor,t_evPos);
		return 0;
	}
	boolean m_popupReady=false;
	boolean m_showingPopup=false;
	/**
	 * Clears only the tutorial stack, queues an immediate remote save, then raises event 433 with
	 * the module name as its data.
	 */
	public final int p_ResetTutorials(){
		m_tutorials.p_Clear();
		p_QueueAppDataSave(true,true);
		c_EventManager.m_CallEvent(433,c_EventData.m_Create4(m_name),null,null);
		return 0;
	}
	public final int p_OnAnalyticsData(String t_eventName,c_EnJsonObject t_jsonObj){
		return 0;
	}
	public final int p_OnAnalyticsData2(c_EnJsonObject t_jsonObj){
		return 0;
	}
	public final int p_OnAnalyticsRequestData(){
		return 0;
	}
	public final int p_OnAnalyticsForGameFinished(int t_advance,boolean t_tileClicked,c_AnalyticsEvent t_analyticsEv){
		return 0;
	}
	int m_remoteLoadedVersion=0;
	/**
	 * Each dispatcher below walks m_registeredModules in stack order and calls one hook on every
	 * module, unless it stops early as noted.
	 */
	public static int m_HandleAppModulesAppLoaded(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnAppLoaded();
		}
		return 0;
	}
	/**
	 * The update dispatcher drains this queue; it starts unassigned, so it must be set before the
	 * first update.
	 */
	static c_EnStack41 m_destroyModules;
	public static int m_HandleAppModulesFirstTimeSetup(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnFirstTimeSetup();
		}
		return 0;
	}
	public static int m_HandleAppModulesIcons(c_IconScene t_scene){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnCreateIcons(t_scene);
		}
		return 0;
	}
	public static int m_HandleAppModulesAnalyticsData(c_EnJsonObject t_jsonObj){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnAnalyticsData2(t_jsonObj);
		}
		return 0;
	}
	/**
	 * Every module reads its own "md_" entry from the same document; SaveData writes those entries
	 * back.
	 */
	public static int m_HandleAppModulesLoad(c_EnJsonObject t_jsonData){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_LoadData2(t_jsonData);
		}
		return 0;
	}
	public static int m_HandleAppModulesLoggedIn(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnLoggedIn();
		}
		return 0;
	}
	public static int m_HandleAppModulesLevelsLoaded(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnLevelsLoaded();
		}
		return 0;
	}
	public static int m_HandleAppModulesPostLoad(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnPostLoad();
		}
		return 0;
	}
	public static int m_HandleAppModulesPreLoad(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnPreLoad();
		}
		return 0;
	}
	/**
	 * The same remote document is passed to each module, and each one reads only the entry under
	 * its own name.
	 */
	public static int m_HandleAppModulesRemoteLoad(c_EnJsonObject t_remoteData,boolean t_remoteRequested){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_RemoteLoadData(t_remoteData,t_remoteRequested);
		}
		return 0;
	}
	public static int m_HandleAppModulesRemoteSave(c_EnJsonObject t_remoteData){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_RemoteSaveData(t_remoteData);
		}
		return 0;
	}
	public static int m_HandleAppModulesSave(c_EnJsonObject t_jsonData){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_SaveData(t_jsonData);
		}
		return 0;
	}
	public static int m_HandleAppModulesShowIcons(String t_group){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnShowIcons(t_group);
		}
		return 0;
	}
	public static int m_HandleAppModulesSuspend(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnSuspend();
		}
		return 0;
	}
	public static int m_HandleAppModulesResume(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnResume();
		}
		return 0;
	}
	public static int m_HandleAppModulesUpdate(float t_delta){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_Update(t_delta);
		}
		// Modules queued for destruction are removed after the update pass
		if(c_EnAppModule.m_destroyModules.p_Length()!=0){
			c_EnStackEnumerator7 t_destroyEnumerator=c_EnAppModule.m_destroyModules.p_ObjectEnumerator();
			while(t_destroyEnumerator.p_HasNext()){
				c_EnAppModule t_destroyMod=t_destroyEnumerator.p_NextObject();
				t_destroyMod.p_OnDestroy();
				// Destroying after the update loop keeps the registry from changing while it is
				// being enumerated. RemoveFirst drops only the first match, so a module queued
				// twice gets OnDestroy twice.
				c_EnAppModule.m_registeredModules.p_RemoveFirst(t_destroyMod);
			}
			// Emptying the queue keeps modules from being destroyed again on the next update.
			c_EnAppModule.m_destroyModules.p_Clear();
		}
		return 0;
	}
	public static int m_HandleAppModulesLevelChanged(int t_newLevel){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnLevelChanged(t_newLevel);
		}
		return 0;
	}
	public static int m_HandleAppModulesScoreChanged(int t_newScore,int t_changeAmount,boolean t_endOfLine){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnScoreChanged(t_newScore,t_changeAmount,t_endOfLine);
		}
		return 0;
	}
	public static int m_HandleAppModulesGameStarted(int t_level,boolean t_replay,boolean t_practice){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnGameStarted(t_level,t_replay,t_practice);
		}
		return 0;
	}
	public static int m_HandleAppModulesPurchaseValidated(String t_productId,String t_payload){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnPurchaseValidated(t_productId,t_payload);
		}
		return 0;
	}
	/**
	 * The first positive result wins and later modules are not asked. For example, results of 0,
	 * 1.5 and 2.0 give 1.5; zero or negative results count as no answer.
	 */
	public static float m_HandleAppModulesWinState(String t_packName,boolean t_infinitePack,int t_levelIdx){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			float t_modified=t_mod.p_OnWinState(t_packName,t_infinitePack,t_levelIdx);
			if(t_modified>0.0f){
				return t_modified;
			}
		}
		return 0.0f;
	}
	/**
	 * Stops at the first module that shows the tutorial, so modules after it are never asked.
	 */
	public static boolean m_HandleAppModulesShowTutorial(String t_tutorialName,c_Scene t_scene,boolean t_force){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			if(t_mod.p_OnShowTutorial(t_tutorialName,t_scene,t_force)){
				return true;
			}
		}
		return false;
	}
	public static boolean m_HandleAppModulesIsShowingTutorial(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			if(t_mod.p_OnIsShowingTutorial()){
				return true;
			}
		}
		return false;
	}
	public static boolean m_HandleAppModulesIsShowingPopup(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			if(t_mod.p_GetShowingPopup()){
				return true;
			}
		}
		return false;
	}
	public static boolean m_HandleAppModulesPopupReady(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			if(t_mod.p_GetPopupReady()){
				return true;
			}
		}
		return false;
	}
	public static int m_HandleAppModulesPopupOkay(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			// OnPopupOkay runs before the popup check, so modules that show no popup still get it.
			// The loop ends at the first module where both are true.
			if(t_mod.p_OnPopupOkay()&&t_mod.p_GetShowingPopup()){
				break;
			}
		}
		return 0;
	}
	public static int m_HandleAppModulesResetTutorials(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			// Every module queues its own immediate save and raises its own reset event.
			t_mod.p_ResetTutorials();
		}
		return 0;
	}
	public static int m_HandleAppModulesResetPlayer(boolean t_fullReset){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnResetPlayer(t_fullReset);
		}
		return 0;
	}
	public static int m_HandleAppModulesAnalyticsForGameFinished(int t_advance,boolean t_tileClicked,c_AnalyticsEvent t_analyticsEv){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnAnalyticsForGameFinished(t_advance,t_tileClicked,t_analyticsEv);
		}
		return 0;
	}
	public static int m_HandleAppModulesAnalyticsRequestData(){
		c_EnStackEnumerator7 t_enumerator=c_EnAppModule.m_registeredModules.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EnAppModule t_mod=t_enumerator.p_NextObject();
			t_mod.p_OnAnalyticsRequestData();
		}
		return 0;
	}
}
