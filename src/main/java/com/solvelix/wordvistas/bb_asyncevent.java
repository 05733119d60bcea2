/*
 * Keeps parallel stacks of async event sources and their names, and polls each source once per
 * update. The two stacks share indexes, so adds and removals touch both at the same position.
 */
package com.solvelix.wordvistas;

//***** asyncevent ******

class bb_asyncevent
{
	static c_StringStack g__names;
	static c_Stack20 g__sources;
	public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source,String t_name){
		// Adding a source that is already present is an error, so each source has only one entry.
		if(bb_asyncevent.g__sources.p_Contains4(t_source)){
			bb_std_lang.error("Async event source is already active");
		}
		bb_asyncevent.g__sources.p_Push219(t_source);
		bb_asyncevent.g__names.p_Push(t_name);
	}
	static c_IAsyncEventSource g__currentSource;
	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source,String t_name){
		// Removing the source that is being polled clears it, which tells the update loop not to
		// advance, because later entries have shifted down into index t_i.
		if(t_source==bb_asyncevent.g__currentSource){
			bb_asyncevent.g__currentSource=null;
			bb_asyncevent.g__currentName="";
		}
		while(bb_asyncevent.g__sources.p_Contains4(t_source)){
			int t_i=bb_asyncevent.g__sources.p_Find2(t_source,0);
			bb_asyncevent.g__sources.p_Remove(t_i);
			bb_asyncevent.g__names.p_Remove(t_i);
		}
	}
	public static int g_UpdateAsyncEvents(){
		// A source that is still set means an update is already running, so a nested call returns
		// at once.
		if(bb_asyncevent.g__currentSource!=null){
			return 0;
		}
		for(int t_i=0;t_i<bb_asyncevent.g__sources.p_Length();){
			bb_asyncevent.g__currentSource=bb_asyncevent.g__sources.p_Get8(t_i);
			bb_asyncevent.g__currentName=bb_asyncevent.g__names.p_Get8(t_i);
			bb_asyncevent.g__currentSource.p_UpdateAsyncEvents();
			if(bb_asyncevent.g__currentSource!=null){
				t_i+=1;
			}
		}
		bb_asyncevent.g__currentSource=null;
		return 0;
	}
	static String g__currentName;
}
