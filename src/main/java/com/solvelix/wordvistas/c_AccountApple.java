/*
 * Tracks a sign-in account through c_AppleSignIn, keeping its state in static fields shared by
 * every instance. m_Connect starts a sign-in and stamps the time, and p_Update2, polled
 * repeatedly, settles it as connected, signed out or failed. A connect that brings a new user id
 * marks the account dirty locally and remotely, and a disconnect clears the id and both flags.
 * p_Save and p_Load2 persist the id as JSON, and loading a non-empty id starts a connection.
 */
package com.solvelix.wordvistas;

class c_AccountApple implements c_IAccountProvider,c_EventParser{
	static String m_id;
	static boolean m_connecting;
	static int m_connectTime;
	static boolean m_connectFailed;
	static c_AccountApple m_instance;
	public c_AccountApple(){
	}
	public static int m_Connect(){
		c_AppleSignIn.m_Connect(m_id);
		m_connecting=true;
		m_connectTime=c_Util.m_UTCTime();
		return 0;
	}
	public static int m_DebugPrint(String msg){
		return 0;
	}
	/**
	 * Connected only when no sign-in is pending, an id is known and the sign-in service reports a
	 * connection.
	 */
	public static boolean m_GetConnected(){
		return !m_connecting && m_id.length()!=0 && c_AppleSignIn.m_Connected();
	}
	public static boolean m_GetConnecting(){
		return m_connecting;
	}
	public static int m_Disconnect(){
		// Ignored while a sign-in is pending, which is why p_HandleEvent clears m_connecting
		// before calling it.
		if( !m_connecting ){
			m_DebugPrint(".Disconnect");
			c_AppleSignIn.m_Disconnect();
			// Goes through the static instance, so m_instance must be set before Disconnect is
			// called.
			m_instance.p_OnDisconnected();
		}
		return 0;
	}
	public final int p_HandleEvent( int iEvent,c_EventData pData,c_EventData pContext,c_EventData pDispatchContext ){
		if(iEvent==521 ){
			m_connecting=false;
			m_Disconnect();
		}
		return 0;
	}
	public final int p_OnConnected(){
		m_DebugPrint(".OnConnected");
		m_connecting=false;
		m_connectFailed=false;
		if(c_AppleSignIn.m_GetUserId().compareTo( m_id )!=0 ){
			m_id=c_AppleSignIn.m_GetUserId();
			c_Account.m_SetLocalDirty( true,true );
			c_Account.m_SetRemoteDirty( true,true );
			m_DebugPrint(".OnConnected id="+m_id);
		}
		return 0;
	}
	public final int p_OnDisconnected(){
		m_DebugPrint(".OnDisconnected");
		if(m_id.length()!=0 ){
			m_id="";
			c_Account.m_SetRemoteDirty( false,false );
			c_Account.m_SetLocalDirty( false,false );
		}
		return 0;
	}
	public final c_EnJsonObject p_Save(){
		// Returns null when there is no id, so a signed-out account stores nothing.
		if( m_id.length()!=0 ){
			c_EnJsonObject js=(new c_EnJsonObject()).m_EnJsonObject_new();
			js.p_Set5("v",1);
			js.p_Set2("id",m_id);
			m_DebugPrint(".Save "+js.p_ToJson());
			return js;
		}else{
			return null;
		}
	}
	public final int p_Load2( c_EnJsonObject js ){
		m_DebugPrint(".Load");
		if(js!=null ){
			m_DebugPrint(".Load "+js.p_ToJson());
			js.p_Get5("v",0);
			m_id=js.p_Get2("id","");
		}
		if(m_id.length()!=0 ){
			c_AccountApple.m_Connect();
		}
		return 0;
	}
	public final int p_Update2(){
		if(c_AccountApple.m_connecting ){
			// Still waiting for sign-in, up to 30 seconds
			if(c_AppleSignIn.m_Connecting2() && c_Util.m_UTCTime()-c_AccountApple.m_connectTime<=30 ){
			}else{
				c_AccountApple.m_connecting=false;
				if(!c_AppleSignIn.m_Connected() ){
					// After the wait ends or 30 seconds pass, no connection and an empty user id
					// count as signed out. An id without a connection counts as a failure that the
					// else-if below turns into a connect if the service connects later.
					if(c_AppleSignIn.m_GetUserId().compareTo( "" )==0 ){
						p_OnDisconnected();
					}else{
						c_AccountApple.m_connectFailed=true;
					}
				}else{
					p_OnConnected();
				}
			}
		}else if(c_AccountApple.m_connectFailed && c_AppleSignIn.m_Connected() ){
			p_OnConnected();
		}
		return 0;
	}
	public final String p_Tag(){
		return "ap";
	}
	public final boolean p_ReadyForStateLoad(){
		return c_AccountApple.m_GetConnected();
	}
	public final boolean p_ReadyForClientUpdate(){
		return true;
	}
	public final boolean p_ReadyForPlay(){
		return true;
	}
	public final boolean p_RequestingFriends(){
		return false;
	}
	public final String p_Id(){
		return m_id;
	}
	public final String p_Auth(){
		return "";
	}
}
