/*
 * Passes a user id on to the Apple sign-in class and returns 0.
 */
package com.solvelix.wordvistas;

//***** applesignin ******

class bb_applesignin
{
	public static int g_AppleSignInSetUserId(String t_in_user_id){
		c_AppleSignIn.m_SetUserId(t_in_user_id);
		return 0;
	}
}
