/*
 * Holds the static Firebase state and pumps it once per update. p_UpdateAsyncEvents first reports
 * each finished database action to its onComplete callback, then walks the linked list of query
 * listeners, firing onData or onCancel and dropping listeners that failed or were one-shot. Adds
 * and removes requested while that walk runs are queued in two stacks and applied after it, so the
 * list is never relinked mid-walk. The shared m_instance also serves as the onData handler for the
 * server time offset query, recording the offset together with a local start time.
 */
package com.solvelix.wordvistas;

class c_Firebase implements c_IAsyncEventSource,c_IFirebaseQueryOnData{
	static boolean m_staticDataMode;
	static c_FirebaseDatabase m_database;
	static c_FirebaseStorage m_storage;
	static boolean m_updateServerTimeOffset;
	static boolean m_haveServerTimeOffset;
	static c_Long m_startServerTime;
	static int m_serverTimeOffset;
	static int m_startLocalTime;
	static c_EnStack122 m_actions;
	static int m_updateCounter;
	static c_FirebaseListener m_listeners;
	static boolean m_updatingListeners;
	static c_EnStack123 m_listenersToAdd;
	static c_EnStack123 m_listenersToRemove;
	static c_Firebase m_instance;
	static boolean m_databasePathPrefixEnabled;
	public c_Firebase() {
	}
	public static boolean m_Loaded(){
		return false;
	}
	public static c_FirebaseDatabase m_Database2(){
		return m_database;
	}
	/**
	 * New listeners go to the head of the list, so the newest listener is visited first on the
	 * next walk.
	 */
	public static int m_AddListener(c_FirebaseListener p_query){
		if(m_updatingListeners){
			m_listenersToAdd.p_Push992(p_query);
		}else{
			p_query.p_LinkBefore(m_listeners);
			m_listeners=p_query;
		}
		return 0;
	}
	/**
	 * When the head is removed, m_listeners moves to its successor before unlinking, because
	 * p_UnLink clears m_nextLink.
	 */
	public static int m_RemoveListener(c_FirebaseListener p_listener){
		if(m_updatingListeners){
			m_listenersToRemove.p_Push992(p_listener);
		}else{
			if(m_listeners==p_listener){
				m_listeners=p_listener.m_nextLink;
			}
			p_listener.p_UnLink();
		}
		return 0;
	}
	@Override
	public final int p_FirebaseQueryOnData(c_FirebaseQuery p_query,int p_tag,String p_eventType,c_FirebaseListener p_listener){
		// Reads the offset from the last snapshot, sets m_startServerTime through SetTime and then
		// adds the offset, and records local milliseconds at the same moment so elapsed time can
		// later be added to the server start.
		m_haveServerTimeOffset=true;
		m_serverTimeOffset=p_listener.p_GetSnapshot(-1).p_ValInt();
		m_startServerTime.SetTime();
		m_startLocalTime=bb_app.g_Millisecs();
		m_startServerTime.p_Increment(m_serverTimeOffset);
		return 0;
	}
	@Override
	public final void p_UpdateAsyncEvents(){
		m_updateCounter+=1;
		if(m_Loaded()){
			if((m_database)==null){
				m_database=(new c_FirebaseDatabase()).m_FirebaseDatabase_new();
				m_database.p_FromDatabase();
			}
			if((m_storage)==null){
				m_storage=(new c_FirebaseStorage()).m_FirebaseStorage_new();
				m_storage.p_FromStorage();
			}
			if(m_updateServerTimeOffset){
				m_updateServerTimeOffset=false;
				m_database.p_Child(".info/serverTimeOffset").p_Query().p_On("value",m_instance,null,0);
			}
		}
		int t_length=m_actions.p_Length();
		if(t_length!=0){
			// Walks backwards so that removing index t_i does not shift the actions not yet
			// visited.
			for(int t_i=t_length-1;t_i>=0;t_i=t_i+-1){
				c_FirebaseAction t_action=m_actions.p_Get8(t_i);
				if(t_action.p_IsDone()){
					t_action.m_onComplete.p_FirebaseDatabaseOnComplete(t_action.m_database,t_action.m_tag,t_action.p_IsError());
					m_actions.p_Remove(t_i);
				}
			}
		}
		c_FirebaseListener t_listener=m_listeners;
		if(t_listener!=null){
			// While this flag is set, m_AddListener and m_RemoveListener only queue their
			// argument.
			m_updatingListeners=true;
			while(t_listener!=null){
				if(t_listener.p_IsDone()){
					if(t_listener.p_IsError()){
						if((t_listener.m_onCancel)!=null){
							t_listener.m_onCancel.p_FirebaseQueryOnCancel(t_listener.m_query,t_listener.m_tag,t_listener.m_eventType,t_listener);
						}
					}else{
						t_listener.p_InitSnapshots();
						t_listener.m_onData.p_FirebaseQueryOnData(t_listener.m_query,t_listener.m_tag,t_listener.m_eventType,t_listener);
						t_listener.p_ClearSnapshots();
						// A persistent listener that delivered data stays linked; failed listeners
						// and one-shot listeners fall through to removal.
						if(!t_listener.m_once){
							t_listener=t_listener.m_nextLink;
							continue;
						}
					}
					// The successor is read before removal; the removal itself is only queued here
					// because m_updatingListeners is true.
					c_FirebaseListener t_next=t_listener.m_nextLink;
					m_RemoveListener(t_listener);
					t_listener=t_next;
				}else{
					t_listener=t_listener.m_nextLink;
				}
			}
			// The flag is cleared first so the queued calls below relink the list directly instead
			// of queuing again.
			m_updatingListeners=false;
			while(!m_listenersToAdd.p_IsEmpty()){
				m_AddListener(m_listenersToAdd.p_Pop());
			}
			while(!m_listenersToRemove.p_IsEmpty()){
				m_RemoveListener(m_listenersToRemove.p_Pop());
			}
		}
	}
}
