/*
 * Keeps the signed-in user id in static state and reports it as connected when that id is
 * non-empty. Changes to the id fire event 520 on sign-in and 521 on sign-out. m_userId must be
 * non-null before any method reads it.
 */
package com.solvelix.wordvistas;

class c_AppleSignIn{
	static String m_userId;
	static boolean m_connecting;
	public static boolean m_Connected(){
		return m_userId.compareTo("")!=0;
	}
	public static boolean m_Connecting2(){
		return m_connecting;
	}
	public static boolean m_Connect(String state){
		m_Connected();
		return false;
	}
	public static int m_Disconnect(){
		// The event fires only when there was an id to clear.
		if(m_userId.length()!=0){
			m_userId="";
			c_EventManager.m_CallEvent(521,null,null,null);
		}
		return 0;
	}
	public static String m_GetUserId(){
		return m_userId;
	}
	public static int m_SetUserId(String id){
		// The event fires only when the id changes, but m_connecting is cleared on every call.
		if(id.compareTo(m_userId)!=0){
			m_userId=id;
			c_EventManager.m_CallEvent(id.length()!=0?520:521,null,null,null);
		}
		m_connecting=false;
		return 0;
	}
}
