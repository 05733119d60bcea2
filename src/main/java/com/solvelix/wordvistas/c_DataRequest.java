/*
 * Runs one request through NativeDataRequest and reports its end through the async event loop.
 * Open or Open2 must come first; each creates a fresh native request, stores the callback, and
 * refuses while an earlier request is still running. Send or Send2 registers this object as a
 * "DataRequest" async event source before starting, and p_UpdateAsyncEvents, polled by that loop,
 * unregisters it and calls the callback once the native request stops running.
 */
package com.solvelix.wordvistas;

class c_DataRequest implements c_IAsyncEventSource
{
	NativeDataRequest m__req=null;
	c_IOnDataRequestComplete m__onComplete=null;
	public static int m_Init()
	{
		bb_datarequest.g_DataRequestDataBufferNew(-1);
		bb_datarequest.g_DataRequestDataBufferPokeByte(null,0,0);
		return 0;
	}
	public static void m_SetExternal(boolean t_external,boolean t_immediate)
	{
		NativeDataRequest.SetExternal(t_external,t_immediate);
	}
	public final c_DataRequest m_DataRequest_new2(String t_method,String t_url,c_IOnDataRequestComplete t_onComplete)
	{
		p_Open(t_method,t_url,t_onComplete);
		return this;
	}
	public final c_DataRequest m_DataRequest_new3(String t_method,String t_url,String t_reqData,boolean t_binary,c_IOnDataRequestComplete t_onComplete)
	{
		p_Open2(t_method,t_url,t_reqData,t_binary,t_onComplete);
		return this;
	}
	public final c_DataRequest m_DataRequest_new( )
	{
		return this;
	}
	public final boolean p_External()
	{
		if(m__req==null)
		{
			bb_std_lang.error("DataRequest not open");
		}
		return m__req.External();
	}
	public final void p_Open(String t_method,String t_url,c_IOnDataRequestComplete t_onComplete)
	{
		if(m__req!=null && m__req.IsRunning())
		{
			bb_std_lang.error("DataRequest in progress");
		}
		bb_datarequest.g_DataRequestDataBufferNew(-1);
		bb_datarequest.g_DataRequestDataBufferPokeByte(null,0,0);
		m__req=new NativeDataRequest();
		m__onComplete=t_onComplete;
		// This form sends no request data and marks it as not binary.
		m__req.Open(t_method,t_url,"",false);
	}
	public final void p_Open2(String t_method,String t_url,String t_reqData,boolean t_binary,c_IOnDataRequestComplete t_onComplete)
	{
		if(m__req!=null && m__req.IsRunning())
		{
			bb_std_lang.error("DataRequest in progress");
		}
		m__req=new NativeDataRequest();
		m__onComplete=t_onComplete;
		m__req.Open(t_method,t_url,t_reqData,t_binary);
	}
	public final c_DataBuffer p_ResponseData()
	{
		if(m__req==null)
		{
			bb_std_lang.error("DataRequest not open");
		}
		return m__req.ResponseData();
	}
	public final void p_Send()
	{
		if(m__req==null)
		{
			bb_std_lang.error("DataRequest not open");
		}
		if(m__req.IsRunning())
		{
			bb_std_lang.error("DataRequest in progress");
		}
		// Registering before sending means completion is picked up by polling, not by anything
		// returned here.
		bb_asyncevent.g_AddAsyncEventSource(this,"DataRequest");
		m__req.Send();
	}
	public final void p_Send2(String t_data,String t_contentType,String t_encoding)
	{
		if(m__req==null)
		{
			bb_std_lang.error("DataRequest not open");
		}
		if(m__req.IsRunning())
		{
			bb_std_lang.error("DataRequest in progress");
		}
		// An empty content type leaves the header unset.
		if(t_contentType.length()!=0)
		{
			m__req.SetHeader("Content-Type",t_contentType);
		}
		bb_asyncevent.g_AddAsyncEventSource(this,"DataRequest");
		m__req.SendText(t_data,t_encoding);
	}
	public final int p_Status()
	{
		if(m__req==null)
		{
			bb_std_lang.error("DataRequest not open");
		}
		return m__req.Status();
	}
	public final void p_UpdateAsyncEvents()
	{
		// Relies on an Open call having set both the request and the callback; while the request
		// runs, nothing happens and it stays registered.
		if(m__req.IsRunning())
		{
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this,"DataRequest");
		m__onComplete.p_OnDataRequestComplete(this);
	}
}
