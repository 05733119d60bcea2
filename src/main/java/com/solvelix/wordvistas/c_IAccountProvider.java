/*
 * Contract for an account provider: its id, tag and auth strings, JSON load and save, an update
 * step and readiness checks.
 */
package com.solvelix.wordvistas;

interface c_IAccountProvider{
	String p_Id();
	String p_Tag();
	String p_Auth();
	int p_Load2(c_EnJsonObject t_in);
	c_EnJsonObject p_Save();
	int p_Update2();
	boolean p_ReadyForPlay();
	boolean p_ReadyForStateLoad();
	boolean p_RequestingFriends();
	boolean p_ReadyForClientUpdate();
}
