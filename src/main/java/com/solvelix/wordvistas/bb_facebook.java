/*
 * Forwards values into the matching static setters of c_Facebook, one call per function, with
 * every argument passed through unchanged. Every function returns 0, so its result carries no
 * status; any outcome has to be read from c_Facebook's state afterwards. Each function except
 * g_FacebookSetPermissionStatus also hands on a t_readCurrentValue flag, whose effect is decided
 * inside c_Facebook.
 */
package com.solvelix.wordvistas;

class bb_facebook{
public static int g_FacebookSetUserId( String t_userId,boolean t_readCurrentValue ){
	c_Facebook.m_SetUserId( t_userId,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetAccessToken( String t_accessToken,boolean t_readCurrentValue ){
	c_Facebook.m_SetAccessToken( t_accessToken,t_readCurrentValue );
	return 0;
}
/**
 * The error code, subcode, request code and message go through together in one call, so the setter
 * receives them as a single report.
 */
public static int g_FacebookSetLoginError( int t_errorCode,int t_subcode,int t_requestCode,String t_error,boolean t_readCurrentValue ){
	c_Facebook.m_SetLoginError( t_errorCode,t_subcode,t_requestCode,t_error,t_readCurrentValue );
	return 0;
}
/**
 * This is the only function here without a t_readCurrentValue flag; it passes the bare status int.
 */
public static int g_FacebookSetPermissionStatus( int t_status ){
	c_Facebook.m_SetPermissionStatus( t_status );
	return 0;
}
public static int g_FacebookSetPermission( String t_permission,boolean t_readCurrentValue ){
	c_Facebook.m_SetPermission( t_permission,t_readCurrentValue );
	return 0;
}
/**
 * The JSON arrives as raw text and is handed on unparsed; no parsing or validation happens at this
 * level, here or in the other JSON setters.
 */
public static int g_FacebookSetPermissionStatusList( String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetPermissionStatusList( t_json,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetPermissionResponse( String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetPermissionResponse( t_json,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetRequests( String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetRequests( t_json,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetField( String t_field,String t_fieldValue,boolean t_readCurrentValue ){
	c_Facebook.m_SetField( t_field,t_fieldValue,t_readCurrentValue );
	return 0;
}
/**
 * t_count travels alongside t_ids as given; it is not derived from t_ids.length here.
 */
public static int g_FacebookSetSendResponse( String t_dialogType,String[] t_ids,int t_count,String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetSendResponse( t_dialogType,t_ids,t_count,t_json,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetInvitableFriends( String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetInvitableFriends( t_json,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetFriends( String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetFriends( t_json,t_readCurrentValue );
	return 0;
}
public static int g_FacebookSetScores( String t_json,boolean t_readCurrentValue ){
	c_Facebook.m_SetScores( t_json,t_readCurrentValue );
	return 0;
}
}
