/*
 * Wraps a native BBHttpRequest and reports its end through the async event sources. p_Open3
 * creates a fresh native request and stores the callback. p_Send or p_Send2 registers this object
 * under "HttpRequest" and starts the request. p_UpdateAsyncEvents does nothing while the request
 * runs; once it stops, it unregisters and then calls the callback.
 */
package com.solvelix.wordvistas;

class c_HttpRequest implements c_IAsyncEventSource{
	BBHttpRequest m__req;
	c_IOnHttpRequestComplete m__onComplete;
	public c_HttpRequest(){
		m__req=null;
		m__onComplete=null;
	}
	public final c_HttpRequest m_HttpRequest_new(){
		return this;
	}
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_oncomplete){
		// Uses a timeout of 1000, with no redirects and no cache.
		p_Open3(t_method,t_url,t_oncomplete,1000,false,false);
		return this;
	}
	public final void p_Open3(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete,int t_timeout,boolean t_followRedirects,boolean t_useCache){
		// Reopening while a request is still running is reported as an error.
		if(m__req!=null && m__req.IsRunning()){
			bb_std_lang.error("HttpRequest in progress");
		}
		m__req=new BBHttpRequest();
		m__onComplete=t_onComplete;
		m__req.Open(t_method,t_url,t_timeout,t_followRedirects,t_useCache);
	}
	public final String p_ResponseText(){
		if(m__req==null){
			bb_std_lang.error("HttpRequest not open");
		}
		return m__req.ResponseText();
	}
	public final void p_Send(){
		if(m__req==null){
			bb_std_lang.error("HttpRequest not open");
		}
		if(m__req.IsRunning()){
			bb_std_lang.error("HttpRequest in progress");
		}
		// Registration comes before sending, so that p_UpdateAsyncEvents can see the request
		// finish.
		bb_asyncevent.g_AddAsyncEventSource((c_IAsyncEventSource)(this),"HttpRequest");
		m__req.Send();
	}
	public final void p_Send2(String t_text,String t_contentType,String t_charset){
		if(m__req==null){
			bb_std_lang.error("HttpRequest not open");
		}
		if(m__req.IsRunning()){
			bb_std_lang.error("HttpRequest in progress");
		}
		// The header is set only for a non-empty content type.
		if(t_contentType.length()!=0){
			m__req.SetHeader("Content-Type",t_contentType);
		}
		bb_asyncevent.g_AddAsyncEventSource((c_IAsyncEventSource)(this),"HttpRequest");
		m__req.SendText(t_text,t_charset);
	}
	public final int p_Status(){
		if(m__req==null){
			bb_std_lang.error("HttpRequest not open");
		}
		return m__req.Status();
	}
	@Override
	public final void p_UpdateAsyncEvents(){
		if(m__req.IsRunning()){
			return;
		}
		// Unregistering before the callback means the callback is made only once for each send.
		bb_asyncevent.g_RemoveAsyncEventSource((c_IAsyncEventSource)(this),"HttpRequest");
		m__onComplete.p_OnHttpRequestComplete(this);
	}
}
