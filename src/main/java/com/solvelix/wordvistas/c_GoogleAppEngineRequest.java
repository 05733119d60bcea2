/*
 * Pairs an HTTP request with the handler to notify when it completes.
 */
package com.solvelix.wordvistas;

class c_GoogleAppEngineRequest{
	c_HttpRequest m_req;
	c_IOnGoogleAppEngineRequestComplete m_handler;
	public c_GoogleAppEngineRequest(){
		m_req=null;
		m_handler=null;
	}
}
