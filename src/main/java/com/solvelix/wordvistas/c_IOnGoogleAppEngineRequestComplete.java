/*
 * Callback for a finished c_GoogleAppEngine request, with a success flag, the folder or data key,
 * and the data.
 */
package com.solvelix.wordvistas;

interface c_IOnGoogleAppEngineRequestComplete{
	int p_OnGoogleAppEngineRequestComplete(c_GoogleAppEngineRequest t_request,boolean t_result,String t_folder,String t_data);
}
