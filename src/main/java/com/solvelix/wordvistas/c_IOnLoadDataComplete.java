/*
 * Callback that receives a loaded data buffer and the path it came from.
 */
package com.solvelix.wordvistas;

interface c_IOnLoadDataComplete{
	void p_OnLoadDataComplete(c_DataBuffer t_data,String t_path);
}
