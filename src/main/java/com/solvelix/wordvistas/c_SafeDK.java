/*
 * Exposes one static user-ID getter, which returns an empty string.
 */
package com.solvelix.wordvistas;

class c_SafeDK {
	public static String m_GetUserID(){
		return "";
	}
}
