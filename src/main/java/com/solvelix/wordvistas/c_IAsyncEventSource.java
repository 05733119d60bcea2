/*
 * Implemented by objects registered with g_AddAsyncEventSource, such as c_HttpRequest, which check
 * their work in p_UpdateAsyncEvents.
 */
package com.solvelix.wordvistas;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
