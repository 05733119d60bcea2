/*
 * Static analytics entry point: m_Init starts the native layer, and m_Log returns a new
 * c_FirebaseEvent for the caller to fill with params and then send with p_Track.
 */
package com.solvelix.wordvistas;

class c_FirebaseAnalytics{
	public static int m_Init(){
		NativeFirebaseAnalytics.Init();
		return 0;
	}
	public static int m_SetUserConsent(boolean p_allowAnalyticsCollection){
		return 0;
	}
	public static c_FirebaseEvent m_Log(String p_eventName){
		return (new c_FirebaseEvent()).m_FirebaseEvent_new(p_eventName);
	}
	public c_FirebaseAnalytics() {
	}
}
