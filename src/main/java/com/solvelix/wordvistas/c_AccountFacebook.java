/*
 * Wraps the c_Facebook service as an account provider, keeping all state in static fields reached
 * through m_instance, which m_Create must set and register with c_Account before other calls.
 * p_Update2, polled repeatedly, initializes the service once loaded, tries a cached or UI login,
 * settles a pending connect within 30 seconds, polls and deletes app requests and tracks friend
 * requests, raising event 10051 when something changed. p_OnConnected copies id, name, email and
 * first name, and p_Save and p_Load2 persist them as versioned JSON.
 */
package com.solvelix.wordvistas;

class c_AccountFacebook implements c_IAccountProvider{
	static boolean m_inited;
	static boolean m_allowLoginUI;
	static boolean m_loaded;
	static boolean m_required;
	static boolean m_requestingFriends;
	static String m_id;
	static String m_name;
	static String m_email;
	static String m_publicName;
	static boolean m_readyForClientUpdate;
	static boolean m_checkedCache;
	static boolean m_needLogin;
	static boolean m_ignoreCache;
	static boolean m_connecting;
	static int m_connectTime;
	static boolean m_connectFailed;
	static boolean m_resetFacebookLogin;
	static boolean m_useFriends;
	static int m_minLoadVersion;
	static boolean m_needToProcessFriends;
	static boolean m_needToProcessMessages;
	static c_AccountFacebook m_instance;
	static boolean m_requestingMessages;
	static int m_messagesTime;
	static int m_messagesPriority;
	static int m_friendsTime;
	public c_AccountFacebook(){
	}
	public final c_AccountFacebook m_AccountFacebook_new(){
		return this;
	}
	/**
	 * Required also becomes true when c_Account reports a Facebook app; a required provider
	 * refuses Disconnect and makes ReadyForPlay wait for a connection.
	 */
	public static int m_Create(boolean useFriends,boolean bRequired,int minLoadVersion){
		m_instance=(new c_AccountFacebook()).m_AccountFacebook_new();
		c_AccountFacebook.m_useFriends=useFriends;
		c_AccountFacebook.m_required=bRequired || c_Account.m_GetFacebookApp();
		c_AccountFacebook.m_minLoadVersion=minLoadVersion;
		c_Account.m_AddProvider(c_AccountFacebook.m_instance);
		return 0;
	}
	/**
	 * Only flags a login for the next update, or runs that update at once with bForce; a call made
	 * while connecting is ignored, including its bAllowUI.
	 */
	public static int m_Connect(boolean bAllowUI,boolean bForce){
		if(!m_connecting ){
			m_connecting=true;
			c_AccountFacebook.m_needLogin=true;
			c_AccountFacebook.m_allowLoginUI=bAllowUI;
			if(bForce ){
				m_instance.p_Update2();
			}
		}
		return 0;
	}
	public static boolean m_GetConnected(){
		return !m_connecting && m_id.length()!=0 && c_Facebook.m_GetConnected();
	}
	public static boolean m_GetConnecting(){
		return m_connecting;
	}
	/**
	 * Does nothing for a required provider or while a connection is pending; otherwise logs out
	 * and clears the stored details.
	 */
	public static int m_Disconnect(){
		if(!m_required && !m_connecting ){
			c_Facebook.m_Logout();
			m_instance.p_OnDisconnected();
		}
		return 0;
	}
	/**
	 * Keeps at most one friends request outstanding; p_Update2 clears the flag when the service
	 * finishes.
	 */
	public static int m_RequestFriends(){
		if(!m_requestingFriends && c_Facebook.m_GetConnected() ){
			m_requestingFriends=true;
			m_friendsTime=c_Util.m_UTCTime();
			c_Facebook.m_RequestFriends(500);
		}
		return 0;
	}
	/**
	 * Priority 0 or below requests at once, priority 2 waits 180 seconds since the last request
	 * and other priorities wait 15. For example, priority 1 at 10 seconds is deferred and lowers
	 * m_messagesPriority from 2 to 1, so the next update retries with the 15-second wait. Sending
	 * resets the pending priority to 2.
	 */
	public static int m_RequestMessages(int nPriority){
		if(!m_requestingMessages && c_Facebook.m_GetConnected() && c_Account.m_GetReadyForPlay() ){
			if(nPriority>0 ){
				int nDuration=15;
				if(nPriority==2 ){
					nDuration=180;
				}
				// Too soon since the last request: remember the lowest pending priority and wait
				if(c_Util.m_UTCTime()-m_messagesTime<nDuration ){
					if(nPriority<m_messagesPriority ){
						m_messagesPriority=nPriority;
					}
					return 0;
				}
			}
			m_requestingMessages=true;
			m_messagesTime=c_Util.m_UTCTime();
			m_messagesPriority=2;
			c_Facebook.m_RequestRequests();
		}
		return 0;
	}
	public final int p_ProcessMessages(){
		m_needToProcessMessages=false;
		for(int i=c_Facebook.m_GetNumRequests()-1;i>=0;i=i+-1){
			c_Facebook.m_DeleteRequest(c_Facebook.m_GetRequest(i).p_RequestId());
		}
		return 0;
	}
	public final int p_Update2(){
		boolean bChanged=false;
		if(!c_AccountFacebook.m_loaded && c_Facebook.m_Loaded() ){
			c_AccountFacebook.m_loaded=true;
			c_Facebook.m_Init();
			bChanged=true;
		}
		if(!c_AccountFacebook.m_inited && c_Facebook.m_Inited() ){
			c_AccountFacebook.m_inited=true;
			bChanged=true;
		}
		// Runs once after init to check the cached login, and again whenever m_Connect asks for
		// one. A non-required provider with no UI login and no usable cache disconnects; otherwise
		// a login starts, showing UI only if m_Connect allowed it.
		if((!c_AccountFacebook.m_checkedCache || c_AccountFacebook.m_needLogin) && c_AccountFacebook.m_inited ){
			boolean bUI=c_AccountFacebook.m_needLogin && c_AccountFacebook.m_allowLoginUI;
			c_AccountFacebook.m_checkedCache=true;
			c_AccountFacebook.m_needLogin=false;
			c_AccountFacebook.m_allowLoginUI=false;
			if(!bUI && (c_AccountFacebook.m_ignoreCache || !c_Facebook.m_Cached()) && !c_AccountFacebook.m_required ){
				c_AccountFacebook.m_Disconnect();
			}else{
				c_AccountFacebook.m_connecting=true;
				c_AccountFacebook.m_connectTime=c_Util.m_UTCTime();
				c_Facebook.m_Login(bUI);
			}
		}
		if(c_AccountFacebook.m_connecting ){
			// Ends a pending connect when the service stops connecting or after 30 seconds. A
			// failure sets m_connectFailed, which the else-if below turns into a connect if the
			// service connects later.
			if(!c_Facebook.m_GetConnecting() || c_Util.m_UTCTime()-c_AccountFacebook.m_connectTime>30 ){
				c_AccountFacebook.m_connecting=false;
				if(c_Facebook.m_GetConnected() ){
					p_OnConnected();
				}else{
					c_AccountFacebook.m_connectFailed=true;
				}
				bChanged=true;
			}
		}else if(c_AccountFacebook.m_connectFailed && c_Facebook.m_GetConnected() ){
			p_OnConnected();
			bChanged=true;
		}
		// A requested login reset disconnects and opens the login dialog only when connected and
		// idle; Disconnect still does nothing if the provider is required.
		if(c_AccountFacebook.m_resetFacebookLogin && c_AccountFacebook.m_GetConnected() && !c_AccountFacebook.m_GetConnecting() ){
			c_AccountFacebook.m_resetFacebookLogin=false;
			c_AccountFacebook.m_Disconnect();
			(new c_SceneLoginDialog()).m_SceneLoginDialog_new();
		}
		// A finished request is processed in this same update, and a new request is tried only
		// once nothing is left to process.
		if(c_AccountFacebook.m_requestingMessages ){
			if(!c_Facebook.m_GetRequestingRequests() ){
				c_AccountFacebook.m_requestingMessages=false;
				c_AccountFacebook.m_needToProcessMessages=true;
			}
		}else if(!c_AccountFacebook.m_needToProcessMessages ){
			c_AccountFacebook.m_RequestMessages(c_AccountFacebook.m_messagesPriority);
		}
		if(c_AccountFacebook.m_needToProcessMessages ){
			p_ProcessMessages();
		}
		if(c_AccountFacebook.m_requestingFriends && !c_Facebook.m_GetRequestingFriends() ){
			c_AccountFacebook.m_requestingFriends=false;
			c_AccountFacebook.m_needToProcessFriends=true;
		}
		if(bChanged ){
			c_EventManager.m_CallEvent( 10051,null,null,null );
		}
		return 0;
	}
	/**
	 * Only changed fields mark the account dirty, but c_Account is told the id, friends are
	 * requested and event 10051 is raised on every connect.
	 */
	public final int p_OnConnected(){
		boolean bUpdated=false;
		c_AccountFacebook.m_connectFailed=false;
		if(c_Facebook.m_GetUserId().compareTo( c_AccountFacebook.m_id )!=0 ){
			c_AccountFacebook.m_id=c_Facebook.m_GetUserId();
			bUpdated=true;
		}
		if(c_Facebook.m_GetField( "name" ).compareTo( c_AccountFacebook.m_name )!=0 ){
			c_AccountFacebook.m_name=c_Facebook.m_GetField( "name" );
			bUpdated=true;
		}
		if(c_Facebook.m_GetField( "email" ).compareTo( c_AccountFacebook.m_email )!=0 ){
			c_AccountFacebook.m_email=c_Facebook.m_GetField( "email" );
			bUpdated=true;
		}
		if(c_Facebook.m_GetField( "first_name" ).compareTo( c_AccountFacebook.m_publicName )!=0 ){
			c_AccountFacebook.m_publicName=c_Facebook.m_GetField( "first_name" );
			bUpdated=true;
		}
		c_Account.m_OnFacebookConnected( c_AccountFacebook.m_id );
		if(c_AccountFacebook.m_useFriends ){
			c_AccountFacebook.m_RequestFriends();
		}
		c_AccountFacebook.m_readyForClientUpdate=true;
		if(bUpdated ){
			c_Account.m_SetLocalDirty( true,true );
			c_Account.m_SetRemoteDirty( true,true );
		}
		c_EventManager.m_CallEvent( 10051,null,null,null );
		return 0;
	}
	/**
	 * Acts only when an id is known, so repeated disconnects raise event 10051 once; it also
	 * clears the player's Facebook id.
	 */
	public final int p_OnDisconnected(){
		if(c_AccountFacebook.m_id.length()!=0 ){
			c_AccountFacebook.m_id="";
			c_AccountFacebook.m_name="";
			c_AccountFacebook.m_email="";
			c_AccountFacebook.m_publicName="";
			c_AccountPlayer pPlayer=c_Account.m_GetPlayer();
			if(pPlayer!=null ){
				pPlayer.m_FacebookId="";
			}
			c_Account.m_SetRemoteDirty( false,false );
			c_Account.m_SetLocalDirty( false,false );
			c_EventManager.m_CallEvent( 10051,null,null,null );
		}
		return 0;
	}
	/**
	 * Version 3 layout, with name, email and public name passed through c_Util.m_EncodeString,
	 * which p_Load2 reverses.
	 */
	public final c_EnJsonObject p_Save(){
		if( c_AccountFacebook.m_id.length()!=0 ){
			c_EnJsonObject js=(new c_EnJsonObject()).m_EnJsonObject_new();
			js.p_Set5( "v",3 );
			js.p_Set2( "id",c_AccountFacebook.m_id );
			js.p_Set2( "nm",c_Util.m_EncodeString( c_AccountFacebook.m_name ) );
			js.p_Set2( "em",c_Util.m_EncodeString( c_AccountFacebook.m_email ) );
			js.p_Set2( "pn",c_Util.m_EncodeString( c_AccountFacebook.m_publicName ) );
			return js;
		}else{
			return null;
		}
	}
	/**
	 * Data below m_minLoadVersion is skipped, and that or an empty id sets m_ignoreCache, so the
	 * next update skips the cached login unless the provider is required or a UI login is asked
	 * for.
	 */
	public final int p_Load2( c_EnJsonObject js ){
		int iVersion=0;
		if(js!=null ){
			iVersion=js.p_Get5( "v",0 );
			if(iVersion>=c_AccountFacebook.m_minLoadVersion ){
				c_AccountFacebook.m_id=js.p_Get2( "id","" );
				c_AccountFacebook.m_name=c_Util.m_DecodeString( js.p_Get2( "nm","" ) );
				c_AccountFacebook.m_email=c_Util.m_DecodeString( js.p_Get2( "em","" ) );
				c_AccountFacebook.m_publicName=c_Util.m_DecodeString( js.p_Get2( "pn","" ) );
			}
		}
		c_AccountFacebook.m_ignoreCache=iVersion<c_AccountFacebook.m_minLoadVersion || c_AccountFacebook.m_id.length()==0;
		if(c_AccountFacebook.m_id.length()!=0 ){
			c_Account.m_OnFacebookConnected( c_AccountFacebook.m_id );
		}
		return 0;
	}
	public final String p_Tag(){
		return "fb";
	}
	public final boolean p_ReadyForStateLoad(){
		return c_AccountFacebook.m_GetConnected();
	}
	/**
	 * A required provider is ready only when connected and, for a Facebook app, once c_Account has
	 * loaded state.
	 */
	public final boolean p_ReadyForPlay(){
		if(!c_AccountFacebook.m_required ){
			return true;
		}else{
			if(c_AccountFacebook.m_GetConnected() && (!c_Account.m_GetFacebookApp() || c_Account.m_GetStateLoaded()) ){
				return true;
			}
			return false;
		}
	}
	public final boolean p_ReadyForClientUpdate(){
		return c_AccountFacebook.m_readyForClientUpdate || !c_AccountFacebook.m_required;
	}
	public final boolean p_RequestingFriends(){
		return c_AccountFacebook.m_requestingFriends;
	}
	public final String p_Id(){
		return c_AccountFacebook.m_id;
	}
	public final String p_Auth(){
		return "";
	}
}
