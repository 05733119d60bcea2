/*
 * Query over a database reference that keeps a stack of the listeners attached to it. p_Off
 * detaches persistent listeners selected by event type and handler, and each detach removes the
 * listener from both this stack and the global c_Firebase list.
 */
package com.solvelix.wordvistas;

class c_FirebaseQuery{
	c_FirebaseDatabase m_ref=null;
	c_EnStack123 m_listeners=new c_EnStack123().m_EnStack_new();
	public final c_FirebaseQuery m_FirebaseQuery_new(c_FirebaseDatabase p_ref){
		m_ref=p_ref;
		return this;
	}
	public final c_FirebaseQuery m_FirebaseQuery_new2(){
		return this;
	}
	public final c_FirebaseListener p_On(String p_eventType,c_IFirebaseQueryOnData p_onData,c_IFirebaseQueryOnCancel p_onCancel,int p_cancelTag){
		// In static data mode a subscription is turned into a single read through p_Once.
		if(c_Firebase.m_staticDataMode){
			p_Once(p_eventType,p_onData,p_onCancel,p_cancelTag);
		}
		return null;
	}
	public final c_FirebaseListener p_Once(String p_eventType,c_IFirebaseQueryOnData p_onData,c_IFirebaseQueryOnCancel p_onCancel,int p_cancelTag){
		return null;
	}
	public final int p_Off(String p_eventType,c_IFirebaseQueryOnData p_onData){
		// Scans from the top down, so entries that p_Off2 removes from m_listeners do not shift
		// the entries still to be visited.
		int t_i=m_listeners.p_Length()-1;
		// An empty event type matches every persistent listener.
		if(p_eventType.compareTo("")==0){
			while(t_i>=0){
				c_FirebaseListener t_listener=m_listeners.p_Get8(t_i);
				if(!t_listener.m_once){
					t_listener.p_Off2();
				}
				t_i+=-1;
			}
		}else{
			// A null handler matches any handler registered for that event type.
			if((p_onData)==null){
				while(t_i>=0){
					c_FirebaseListener t_listener2=m_listeners.p_Get8(t_i);
					if(!t_listener2.m_once && t_listener2.m_eventType.compareTo(p_eventType)==0){
						t_listener2.p_Off2();
					}
					t_i+=-1;
				}
			}else{
				while(t_i>=0){
					c_FirebaseListener t_listener3=m_listeners.p_Get8(t_i);
					// Both the event type and the exact handler object must match.
					if(!t_listener3.m_once && t_listener3.m_eventType.compareTo(p_eventType)==0 && t_listener3.m_onData==p_onData){
						t_listener3.p_Off2();
					}
					t_i+=-1;
				}
			}
		}
		return 0;
	}
	public final int p_RemoveListener(c_FirebaseListener p_listener){
		m_listeners.p_RemoveLast(p_listener);
		return 0;
	}
	public c_FirebaseQuery() {
	}
}
