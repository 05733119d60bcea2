/*
 * Stores support settings in static fields and forwards setup, section display and conversation
 * display to NativeHelpshift. m_Create passes the key, domain and app id to the native side. The
 * support email is only kept in a field.
 */
package com.solvelix.wordvistas;

class c_Helpshift{
	static String m_apiKey;
	static String m_domainName;
	static String m_appId;
	static String m_supportEmail;
	public c_Helpshift(){
	}
	public static int m_Create(String t_apiKey,String t_domainName,String t_appId,String t_supportEmail){
		c_Helpshift.m_apiKey=t_apiKey;
		c_Helpshift.m_domainName=t_domainName;
		c_Helpshift.m_appId=t_appId;
		c_Helpshift.m_supportEmail=t_supportEmail;
		NativeHelpshift.Create(t_apiKey,t_domainName,t_appId);
		return 0;
	}
	public static int m_Show(String t_sectionName){
		NativeHelpshift.Show(t_sectionName);
		return 0;
	}
	public static int m_ShowConversation(String t_htmlString){
		NativeHelpshift.ShowConversation(t_htmlString);
		return 0;
	}
}
