/*
 * Callback that c_HttpRequest calls with itself once its native request stops running.
 */
package com.solvelix.wordvistas;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_request);
}
