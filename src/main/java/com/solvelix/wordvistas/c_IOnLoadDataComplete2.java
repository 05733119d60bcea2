/*
 * Callback that receives a path and the data loaded from it as a string.
 */
package com.solvelix.wordvistas;

interface c_IOnLoadDataComplete2{
	void p_OnLoadDataComplete2(String t_path,String t_data);
}
