/*
 * Sends hashed POST requests to a configured server and caches folder and data results in static
 * maps keyed by path. m_Create must run first: it stores the base URL, the query parameters and
 * the hash parameter name, and builds the instance that gets completions when no handler is given.
 * m_Post builds the URL through m_GetUrl and sends the value as text. On completion,
 * p_OnHttpRequestComplete matches the request against the all-data request, then the folder
 * requests, then the data requests. It records values and statuses and calls the stored handler.
 */
package com.solvelix.wordvistas;

// Status values: 1 = loading, 2 = updating, 3 = ok, 4 = error.
class c_GoogleAppEngine implements c_IOnHttpRequestComplete{
	static String m_serverUrl;
	static String m_serverParams;
	static String m_hashParamName;
	static int m_allStatus;
	static c_GoogleAppEngineRequest m_allReq;
	static c_StringMap23 m_folderReqs;
	static c_StringMap23 m_dataReqs;
	static c_StringMap17 m_folderStatus;
	static c_StringMap17 m_dataStatus;
	static c_StringMap14 m_dataVals;
	static c_GoogleAppEngine m_instance;
	public c_GoogleAppEngine(){
	}
	public static int m_Create(String t_url,String t_params,String t_hashParam){
		c_GoogleAppEngine.m_serverUrl=t_url;
		// Only a non-empty parameter string is stored, and it is stored with a leading '?'.
		if(t_params.length()!=0){
			c_GoogleAppEngine.m_serverParams=String.valueOf('?')+t_params;
		}
		c_GoogleAppEngine.m_hashParamName=t_hashParam;
		c_GoogleAppEngine.m_instance=new c_GoogleAppEngine().m_GoogleAppEngine_new();
		return 0;
	}
	/**
	 * With an empty query no hash is added and the URL ends with the name. Otherwise the hash
	 * covers the parameters without '?', the name, the value (only for POST) and the query.
	 * Example: "?a=1", name "n" and query "q" without POST hash "a=1nq". The query itself never
	 * appears in the URL.
	 */
	public static String m_GetUrl(String t_folder,String t_name,String t_value,String t_query,boolean t_usePost){
		String t_params=t_name;
		String t_hash="";
		if(t_query.length()!=0){
			if(t_usePost){
				t_hash=c_Util.m_Hash(bb_std_lang.slice(c_GoogleAppEngine.m_serverParams,1)+t_name+t_value+t_query);
			}else{
				t_hash=c_Util.m_Hash(bb_std_lang.slice(c_GoogleAppEngine.m_serverParams,1)+t_name+t_query);
			}
			t_params=t_name+String.valueOf('&')+c_GoogleAppEngine.m_hashParamName+String.valueOf('=')+t_hash;
		}
		return c_GoogleAppEngine.m_serverUrl+t_folder+c_GoogleAppEngine.m_serverParams+t_params;
	}
	/**
	 * An empty folder yields just the name, so "" and "x" give "x", while "f" and "x" give "f/x".
	 */
	public static String m_Path(String t_folder,String t_name){
		if(t_folder.length()!=0){
			return t_folder+String.valueOf('/')+t_name;
		}
		return t_name;
	}
	/**
	 * An empty value is replaced by "x" before hashing and sending. The request is returned so
	 * callers can store it and it can be matched when it completes.
	 */
	public static c_HttpRequest m_Post(String t_folder,String t_name,String t_value,String t_query,c_IOnHttpRequestComplete t_handler,boolean t_usePost){
		String t_url="";
		c_IOnHttpRequestComplete t_hand=null;
		c_HttpRequest t_req=null;
		if(t_value.length()==0){
			t_value="x";
		}
		t_url=c_GoogleAppEngine.m_GetUrl(t_folder,t_name,t_value,t_query,t_usePost);
		t_hand=t_handler;
		if(t_hand==null){
			t_hand=c_GoogleAppEngine.m_instance;
		}
		t_req=(new c_HttpRequest()).m_HttpRequest_new2("POST",t_url,t_hand);
		if(t_value.length()!=0){
			t_req.p_Send2(t_value,"text/plain;charset=UTF-8","utf8");
		}else{
			t_req.p_Send();
		}
		return t_req;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_request){
		c_KeyEnumerator8 t_Enumerator=null;
		String t_key="";
		boolean t_error=false;
		String[] t_parts=null;
		int t_PartsLen=0;
		int t_I=0;
		String t_dir="";
		String t_name="";
		String t_data="";
		String t_path="";
		String t_resp="";
		// Requests that are not the all-data request are searched for in the folder map first,
		// then in the data map.
		if(c_GoogleAppEngine.m_allReq==null || t_request!=c_GoogleAppEngine.m_allReq.m_req){
			t_Enumerator=c_GoogleAppEngine.m_folderReqs.p_Keys().p_ObjectEnumerator();
			while(t_Enumerator.p_HasNext()){
				t_key=t_Enumerator.p_NextObject();
				c_GoogleAppEngineRequest t_folderReq=c_GoogleAppEngine.m_folderReqs.p_Get7(t_key);
				if(t_folderReq.m_req==t_request){
					// The entry is removed and the method returns right after, so the enumerator
					// is never advanced after the map changes.
					c_GoogleAppEngine.m_folderReqs.p_Remove3(t_key);
					t_error=false;
					// Status -1 or the exact body "error" counts as a failure.
					if(t_request.p_Status()==-1 || (t_request.p_ResponseText().compareTo("error")==0)){
						t_error=true;
					}
					if(!t_error){
						// The body is a list of dir|name|data triples. Example: "a|b|c|d" stores
						// "c" under "a/b", and the incomplete tail "d" is skipped.
						t_parts=bb_std_lang.split(t_request.p_ResponseText(),"|");
						t_PartsLen=bb_std_lang.length(t_parts);
						t_I=0;
						while(t_I<t_PartsLen){
							if(t_I+2<t_PartsLen){
								t_dir=t_parts[t_I];
								t_name=t_parts[t_I+1];
								t_data=t_parts[t_I+2];
								t_path=c_GoogleAppEngine.m_Path(t_dir,t_name);
								c_GoogleAppEngine.m_dataVals.p_Set2(t_path,t_data);
								c_GoogleAppEngine.m_dataStatus.p_Set5(t_path,3);
							}
							t_I+=3;
						}
						c_GoogleAppEngine.m_folderStatus.p_Set5(t_key,3);
					}else{
						c_GoogleAppEngine.m_folderStatus.p_Set5(t_key,4);
					}
					if(t_folderReq.m_handler!=null){
						t_folderReq.m_handler.p_OnGoogleAppEngineRequestComplete(t_folderReq,!t_error,t_key,"");
					}
					return;
				}
			}
			t_Enumerator=c_GoogleAppEngine.m_dataReqs.p_Keys().p_ObjectEnumerator();
			while(t_Enumerator.p_HasNext()){
				t_key=t_Enumerator.p_NextObject();
				c_GoogleAppEngineRequest t_fileReq=c_GoogleAppEngine.m_dataReqs.p_Get7(t_key);
				if(t_fileReq.m_req==t_request){
					c_GoogleAppEngine.m_dataReqs.p_Remove3(t_key);
					// The stored status picks how the reply is read. A load (1) takes the body as
					// the value, and an update (2) succeeds only on the exact body "ok". With any
					// other status the entry is dropped without a handler call.
					int t_status=c_GoogleAppEngine.m_dataStatus.p_Get7(t_key);
					if(t_status==1){
						boolean t_error2=false;
						if(t_request.p_Status()==-1 || (t_request.p_ResponseText().compareTo("error")==0)){
							t_error2=true;
						}
						if(!t_error2){
							t_resp=t_request.p_ResponseText();
							c_GoogleAppEngine.m_dataVals.p_Set2(t_key,t_resp);
							c_GoogleAppEngine.m_dataStatus.p_Set5(t_key,3);
							if(t_fileReq.m_handler!=null){
								t_fileReq.m_handler.p_OnGoogleAppEngineRequestComplete(t_fileReq,true,t_key,t_resp);
							}
						}else{
							c_GoogleAppEngine.m_dataStatus.p_Set5(t_key,4);
							if(t_fileReq.m_handler!=null){
								t_fileReq.m_handler.p_OnGoogleAppEngineRequestComplete(t_fileReq,false,t_key,"");
							}
						}
					}else if(t_status==2){
						t_error=false;
						// Unlike loads, any body other than "ok" fails here.
						if(t_request.p_Status()==-1 || (t_request.p_ResponseText().compareTo("ok")!=0)){
							t_error=true;
						}
						if(!t_error){
							c_GoogleAppEngine.m_dataStatus.p_Set5(t_key,3);
						}else{
							c_GoogleAppEngine.m_dataStatus.p_Set5(t_key,4);
						}
						if(t_fileReq.m_handler!=null){
							t_fileReq.m_handler.p_OnGoogleAppEngineRequestComplete(t_fileReq,!t_error,t_key,"");
						}
					}
					return;
				}
			}
		}else{
			c_GoogleAppEngineRequest t_allReq2=c_GoogleAppEngine.m_allReq;
			// Cleared before parsing, so the slot is already empty when the handler runs.
			c_GoogleAppEngine.m_allReq=null;
			t_error=false;
			if(t_request.p_Status()==-1 || (t_request.p_ResponseText().compareTo("error")==0)){
				t_error=true;
			}
			if(!t_error){
				t_parts=bb_std_lang.split(t_request.p_ResponseText(),"|");
				t_PartsLen=bb_std_lang.length(t_parts);
				t_I=0;
				while(t_I<t_PartsLen){
					if(t_I+2<t_PartsLen){
						t_dir=t_parts[t_I];
						t_name=t_parts[t_I+1];
						t_data=t_parts[t_I+2];
						t_path=c_GoogleAppEngine.m_Path(t_dir,t_name);
						c_GoogleAppEngine.m_dataVals.p_Set2(t_path,t_data);
						c_GoogleAppEngine.m_dataStatus.p_Set5(t_path,3);
					}
					t_I+=3;
				}
				c_GoogleAppEngine.m_allStatus=3;
			}else{
				c_GoogleAppEngine.m_allStatus=4;
			}
			if(t_allReq2.m_handler!=null){
				t_allReq2.m_handler.p_OnGoogleAppEngineRequestComplete(t_allReq2,!t_error,"","");
			}
		}
	}
	public final c_GoogleAppEngine m_GoogleAppEngine_new(){
		return this;
	}
}
