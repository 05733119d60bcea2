/*
 * Forwards game analytics to a native DeltaDNA layer and routes engagement results back to
 * callers. The first constructor stores the settings and publishes itself as the static instance.
 * It then resolves the user ID and, unless disabled, registers as an async event source and
 * creates the native session. p_Track2 adds shared fields to each event before recording it
 * natively. p_RequestData stores each callback under a new numeric request ID and sends the
 * engagement, and p_UpdateAsyncEvents later takes one native result per call and hands it to the
 * stored callback.
 */
package com.solvelix.wordvistas;

class c_AnalyticsServiceDeltaDNA extends c_AnalyticsService implements c_IAsyncEventSource
{
	boolean m_disabled = false;
	boolean m_created = false;
	String m_environmentKey = "";
	String m_collectUrl = "";
	String m_engageUrl = "";
	String m_clientVersion = "";
	c_DDNAEventImageCallback m_imageCallback = null;
	c_DDNAEventParameterCallback m_parameterCallback = null;
	boolean m_stopped = false;
	c_IntMap10 m_engagementHandlers = new c_IntMap10().m_IntMap_new();
	int m_nextEngagementRequestId = 0;
	boolean m_consent = true;
	static c_AnalyticsServiceDeltaDNA m_instance;
	public c_AnalyticsServiceDeltaDNA m_AnalyticsServiceDeltaDNA_new(String t_environmentKey,String t_collectUrl,String t_engageUrl,String t_platform,String t_userID,String t_clientVersion,boolean t_disableOS,c_IOnAnalyticsData t_dataCallback,c_IOnDeltaDNAImageEvent t_imageCallback){
		super.m_AnalyticsService_new();
		// Set first so static helpers such as m_Transaction can read the user ID from this
		// instance.
		c_AnalyticsServiceDeltaDNA.m_instance = this;
		m_environmentKey = t_environmentKey;
		m_collectUrl = t_collectUrl;
		m_engageUrl = t_engageUrl;
		m_clientVersion = t_clientVersion;
		m_disabled = t_disableOS;
		// An empty platform is stored as ANDROID.
		if(t_platform.length() != 0){
			p_Platform2(t_platform);
		}else{
			p_Platform2("ANDROID");
		}
		// A pending reset request replaces the user ID with a fresh one
		boolean t_bResetPlayer=c_Util.m_GetPref("ddnaResetUser").compareTo("1")==0;
		String t_userIDToUse=t_userID;
		if(t_bResetPlayer){
			// The flag is cleared right away so the reset applies once; the reset state is also
			// passed to the native create call.
			c_Util.m_SetPref("ddnaResetUser","0");
			t_userIDToUse=c_Util.m_GenerateUUID().toUpperCase();
		}
		// Runs while m_created is still false, so p_UserID2 only stores the ID in the base class;
		// the native side gets it through Create instead.
		if(t_userIDToUse.length() != 0){
			p_UserID2(t_userIDToUse);
		}
		m_imageCallback = new c_DDNAEventImageCallback().m_DDNAEventImageCallback_new(t_imageCallback);
		m_parameterCallback = new c_DDNAEventParameterCallback().m_DDNAEventParameterCallback_new(t_dataCallback);
		// Set only after both callbacks exist; p_UserID, p_UserID2, tracking and requests all
		// check this flag.
		m_created = true;
		if(!m_disabled){
			bb_asyncevent.g_AddAsyncEventSource(m_instance,"AnalyticsServiceDeltaDNA");
			NativeDDNA.Create(m_environmentKey,m_collectUrl,m_engageUrl,t_platform,t_userIDToUse,m_clientVersion,t_bResetPlayer,m_parameterCallback,m_imageCallback);
		}
		return this;
	}
	public c_AnalyticsServiceDeltaDNA m_AnalyticsServiceDeltaDNA_new2(){
		super.m_AnalyticsService_new();
		return this;
	}
	public int p_RequestData(String t_engagementName,c_EnJsonObject t_parameters,c_IOnAnalyticsData t_dataCallback){
		// While unavailable, a given callback is answered at once with the engagement name and an
		// empty object, with no native round trip.
		if(m_disabled || m_stopped || !m_created){
			if(t_dataCallback!=null){
				t_dataCallback.p_OnAnalyticsData(t_engagementName,new c_EnJsonObject().m_EnJsonObject_new());
			}
			return 0;
		}
		// The request parameters go into a new object built from the caller's, and build and
		// platform are added when the base class asks for them.
		c_EnJsonObject t_useParms=new c_EnJsonObject().m_EnJsonObject_new3(t_parameters);
		if(p_UseRequestBuildParm()){
			t_useParms.p_Set5("build",c_AnalyticsServiceDeltaDNA.m_instance.p_Build());
		}
		if(p_UseRequestPlatformParm()){
			t_useParms.p_Set2("platform",c_AnalyticsServiceDeltaDNA.m_instance.p_Platform());
		}
		// The handler is looked up by this ID when the engagement result arrives
		int t_requestID=m_nextEngagementRequestId;
		m_nextEngagementRequestId+=1;
		m_engagementHandlers.p_Set78(t_requestID,t_dataCallback);
		NativeDDNA.RequestEngagement(t_engagementName,t_useParms.p_ToJson(),t_requestID);
		return 0;
	}
	public int p_SetUserConsent(boolean t_userConsent){
		m_consent=t_userConsent;
		return 0;
	}
	public int p_Track2(c_AnalyticsEvent t_event){
		if(m_disabled || m_stopped || !m_created){
			return 0;
		}
		// Shared fields are written into the event's parameter object before it is serialised to
		// JSON.
		c_EnJsonObject t_useParms=t_event.p_Parameters();
		if(p_UseEventDeviceIDParm()){
			t_useParms.p_Set2("deviceID",p_DeviceID());
		}
		if(p_UseEventDeviceNameParm()){
			t_useParms.p_Set2("deviceName",c_Util.m_GetDevice());
		}
		// An empty player ID key leaves the user ID out; otherwise the configured key names the
		// field.
		if(p_PlayerIDParm().length() != 0){
			t_useParms.p_Set2(p_PlayerIDParm(),p_UserID());
		}
		if(p_UseEventDevParm()){
			t_useParms.p_Set6("dev",false);
		}
		if(p_UseEventBuildParm()){
			t_useParms.p_Set5("build",p_Build());
		}
		// Client version is attached only to gameStarted, and only when one was supplied.
		if(m_clientVersion.length() != 0 && t_event.p_Name().compareTo("gameStarted")==0){
			t_useParms.p_Set2("clientVersion",m_clientVersion);
		}
		NativeDDNA.RecordEvent(t_event.p_Name(),t_useParms.p_ToJson());
		return 0;
	}
	public void p_UpdateAsyncEvents(){
		if(m_disabled || m_stopped){
			return;
		}
		// At most one engagement result is handled per call; any others wait for later updates.
		if(NativeDDNA.HasEngagement()){
			String t_current=NativeDDNA.NextEngagement();
			if(t_current.length()!=0){
				// The result JSON carries the request ID in i, the engagement name in n and the
				// payload in d; a missing payload becomes an empty object.
				c_EnJsonObject t_engagementRoot=new c_EnJsonObject().m_EnJsonObject_new4(t_current);
				int t_i=t_engagementRoot.p_Get5("i",0);
				String t_name=t_engagementRoot.p_Get2("n","");
				c_EnJsonObject t_data=t_engagementRoot.p_GetObject("d");
				if(t_data==null){
					t_data=new c_EnJsonObject().m_EnJsonObject_new();
				}
				c_IOnAnalyticsData t_handlerFn=m_engagementHandlers.p_Get8(t_i);
				// A handler is removed after it runs, so each request ID fires once; a result
				// whose ID has no handler is dropped.
				if(t_handlerFn!=null){
					bb_std_lang.print("   calling handler");
					t_handlerFn.p_OnAnalyticsData(t_name,t_data);
					m_engagementHandlers.p_Remove(t_i);
				}
			}
		}
	}
	public String p_UserID(){
		String t_id=super.p_UserID();
		// Uses the native user ID only when none was set locally and the native session exists.
		if(!m_disabled && m_created){
			if(t_id.length()==0){
				t_id=NativeDDNA.GetUserID();
			}
		}
		return t_id;
	}
	public int p_UserID2(String t_userID){
		super.p_UserID2(t_userID);
		// Before creation, or while disabled, the ID is kept only in the base class.
		if(!m_disabled && m_created){
			NativeDDNA.SetUserID(t_userID);
		}
		return 0;
	}
	/**
	 * Builds a PURCHASE transaction event with spent and received product blocks, without
	 * recording it.
	 */
	public static c_AnalyticsEvent m_Transaction(String t_transactionName,String t_currencyOrItemName,String t_currencyOrItemType,int t_quantity,boolean t_isVirtual,String t_itemSpentName,String t_itemSpentType,int t_itemSpentQuantity,boolean t_isVirtualSpent,float t_realCurrencyUSDPerUnit){
		c_AnalyticsEvent t_evt=new c_AnalyticsEvent().m_AnalyticsEvent_new("transaction");
		// transactorID is added only when a service instance exists.
		if(c_AnalyticsServiceDeltaDNA.m_instance!=null){
			t_evt.p_Parameter3("transactorID",c_AnalyticsServiceDeltaDNA.m_instance.p_UserID());
		}
		c_EnJsonObject t_productsSpent=new c_EnJsonObject().m_EnJsonObject_new();
		// Virtual spending is wrapped as virtualCurrencies[{virtualCurrency:{...}}]; real spending
		// is a single realCurrency object.
		if(t_isVirtualSpent){
			c_EnJsonArray t_arr=new c_EnJsonArray().m_EnJsonArray_new();
			c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
			t_obj.p_Set2("virtualCurrencyName",t_itemSpentName);
			t_obj.p_Set5("virtualCurrencyAmount",t_itemSpentQuantity);
			t_obj.p_Set2("virtualCurrencyType",t_itemSpentType);
			c_EnJsonObject t_obj2=new c_EnJsonObject().m_EnJsonObject_new();
			t_obj2.p_Set("virtualCurrency",t_obj);
			t_arr.p_Add(t_obj2);
			t_productsSpent.p_Set("virtualCurrencies",t_arr);
		}else{
			c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
			// The real amount is quantity times the per-unit price, e.g. 3 units at 0.99 gives
			// 2.97.
			t_obj.p_Set3("realCurrencyAmount",(float)(t_itemSpentQuantity)*t_realCurrencyUSDPerUnit);
			t_obj.p_Set2("realCurrencyType",t_itemSpentType);
			t_productsSpent.p_Set("realCurrency",t_obj);
		}
		c_EnJsonObject t_productsReceived=new c_EnJsonObject().m_EnJsonObject_new();
		// Received goods are either a virtual currency entry or an item entry, each wrapped in a
		// one-element array.
		if(t_isVirtual){
			c_EnJsonArray t_arr2=new c_EnJsonArray().m_EnJsonArray_new();
			c_EnJsonObject t_obj2=new c_EnJsonObject().m_EnJsonObject_new();
			t_obj2.p_Set2("virtualCurrencyName",t_currencyOrItemName);
			t_obj2.p_Set5("virtualCurrencyAmount",t_quantity);
			t_obj2.p_Set2("virtualCurrencyType",t_currencyOrItemType);
			c_EnJsonObject t_obj3=new c_EnJsonObject().m_EnJsonObject_new();
			t_obj3.p_Set("virtualCurrency",t_obj2);
			t_arr2.p_Add(t_obj3);
			t_productsReceived.p_Set("virtualCurrencies",t_arr2);
		}else{
			c_EnJsonArray t_arr3=new c_EnJsonArray().m_EnJsonArray_new();
			c_EnJsonObject t_obj4=new c_EnJsonObject().m_EnJsonObject_new();
			t_obj4.p_Set5("itemAmount",t_quantity);
			t_obj4.p_Set2("itemType",t_currencyOrItemType);
			t_obj4.p_Set2("itemName",t_currencyOrItemName);
			c_EnJsonObject t_obj5=new c_EnJsonObject().m_EnJsonObject_new();
			t_obj5.p_Set("item",t_obj4);
			t_arr3.p_Add(t_obj5);
			t_productsReceived.p_Set("items",t_arr3);
		}
		t_evt.p_Parameter4("productsSpent",t_productsSpent);
		t_evt.p_Parameter4("productsReceived",t_productsReceived);
		t_evt.p_Parameter3("transactionType","PURCHASE");
		t_evt.p_Parameter3("transactionName",t_transactionName);
		return t_evt;
	}
}
