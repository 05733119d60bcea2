/*
 * Passes engine callbacks on to static members of c_EngineApp, covering alert completion, screen
 * orientation and push-notification tokens. Every function except g_EngineAppScreenOrientation
 * returns 0.
 */
package com.solvelix.wordvistas;

class bb_engineapp{
public static int g_ScreenLog( String t_what,int t_level ){
	return 0;
}
public static int g_EngineAppOnSystemAlertDone( int t_id ){
	c_EngineApp.m_OnSystemAlertDone( t_id );
	return 0;
}
public static int g_EngineAppOnLowMemory( boolean t_b ){
	// A false flag leaves m_handleLowMemory as it was, so this call can set the flag but never
	// clear it.
	if(t_b){
		c_EngineApp.m_handleLowMemory=true;
	}
	return 0;
}
public static int g_EngineAppScreenOrientation(){
	return c_EngineApp.m_ScreenOrientation2();
}
public static int g_EngineAppOnPushNotificationDeviceToken( String t_token ){
	c_EngineApp.m_PushNotificationDeviceToken( t_token );
	return 0;
}
public static int g_EngineAppOnPushNotificationDeviceTokenAndService( String t_service,String t_token ){
	c_EngineApp.m_PushNotificationDeviceToken2( t_service,t_token );
	return 0;
}
}
