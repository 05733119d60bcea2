/*
 * Callback handed a c_DataRequest once that request completes.
 */
package com.solvelix.wordvistas;

interface c_IOnDataRequestComplete{
	void p_OnDataRequestComplete(c_DataRequest t_request);
}
