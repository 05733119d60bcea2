/*
 * Holds other-product banner and app lists, and a hook that runs AppMain pre-initialisation and
 * returns 0.
 */
package com.solvelix.wordvistas;

//***** app_main ******

class bb_app_main
{
	static String[] g_SOLVELIX_OTHER_PRODUCT_BANNERS;
	static int[] g_SOLVELIX_OTHER_PRODUCT_APPS;
	public static int g_AppMainPreInit(){
		c_AppMain.m_PreInit();
		return 0;
	}
}
