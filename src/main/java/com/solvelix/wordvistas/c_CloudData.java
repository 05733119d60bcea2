/*
 * Offers a cloud data update hook that only returns 0.
 */
package com.solvelix.wordvistas;

class c_CloudData{
	public static int m_Update(){
		return 0;
	}
}
