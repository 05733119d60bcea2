/*
 * Assertion hook with an empty body, so calls to it have no effect.
 */
package com.solvelix.wordvistas;

//***** assert ******

class bb_assert
{
	public static void g_EnAssert(String t_message){
	}
}
