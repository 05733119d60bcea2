// Stand-in for the Cerberus X runtime's BBHttpRequest (brl.httprequest): a real request through
// java.net.HttpURLConnection on its own thread. Status is -1 until a response arrives (and when
// the request fails); ResponseText is the body, or the error body for an error status.
package com.solvelix.wordvistas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class BBHttpRequest extends BBThread{
	HttpURLConnection _con;
	String _sendText;
	String _encoding;
	String _response="";
	int _status=-1;

	// The timeout is in milliseconds, for connecting and for each read.
	void Open(String method,String url,int timeout,boolean followRedirects,boolean useCache){
		_response="";
		_status=-1;
		try{
			_con=(HttpURLConnection)new URL(url).openConnection();
			_con.setRequestMethod(method);
			_con.setConnectTimeout(timeout);
			_con.setReadTimeout(timeout);
			_con.setInstanceFollowRedirects(followRedirects);
			_con.setUseCaches(useCache);
		}catch(IOException ex){
			_con=null;
		}
	}
	void SetHeader(String name,String value){
		if(_con!=null) _con.setRequestProperty(name,value);
	}
	void Send(){
		_sendText=null;
		Start();
	}
	void SendText(String data,String encoding){
		_sendText=data;
		_encoding=encoding;
		Start();
	}
	String ResponseText(){
		return _response;
	}
	int Status(){
		return _status;
	}
	public void Run__UNSAFE__(){
		if(_con==null) return;
		try{
			if(_sendText!=null){
				byte[] bytes=_sendText.getBytes(_encoding.equals("ascii") ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8);
				_con.setDoOutput(true);
				_con.setFixedLengthStreamingMode(bytes.length);
				OutputStream out=_con.getOutputStream();
				out.write(bytes);
				out.close();
			}
			int status=_con.getResponseCode();
			InputStream in=status>=400 ? _con.getErrorStream() : _con.getInputStream();
			ByteArrayOutputStream body=new ByteArrayOutputStream();
			if(in!=null){
				byte[] buf=new byte[4096];
				int n;
				while((n=in.read(buf))>=0){
					body.write(buf,0,n);
				}
				in.close();
			}
			_response=new String(body.toByteArray(),StandardCharsets.UTF_8);
			_status=status;
		}catch(IOException ex){
		}
		_con.disconnect();
	}
}
