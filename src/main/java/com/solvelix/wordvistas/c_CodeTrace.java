/*
 * Offers trace plotting entry points that ignore their arguments and return 0.
 */
package com.solvelix.wordvistas;

class c_CodeTrace{
	public static int m_Plot(String t_sCommand){
		return 0;
	}
	public static int m_LocPlot(String t_sCommand,boolean t_sPushPop){
		return 0;
	}
}
