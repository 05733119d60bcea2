/*
 * Node of the doubly linked list that c_Firebase walks each update, carrying the query, event
 * type, tag, data and cancel callbacks, a once flag and a stack of snapshots. p_GetSnapshot reads
 * that stack during an onData callback, and c_Firebase clears it right after the callback.
 */
package com.solvelix.wordvistas;

class c_FirebaseListener{
	c_IFirebaseQueryOnCancel m_onCancel=null;
	c_FirebaseQuery m_query=null;
	int m_tag=0;
	String m_eventType="";
	c_FirebaseListener m_nextLink=null;
	c_FirebaseListener m_prevLink=null;
	c_IFirebaseQueryOnData m_onData=null;
	c_EnStack124 m_snapshots=new c_EnStack124().m_EnStack_new();
	boolean m_once=false;
	public final boolean p_IsDone(){
		return true;
	}
	public final boolean p_IsError(){
		return true;
	}
	/**
	 * Unlinks first if already linked, then splices in before p_next, taking over p_next's
	 * previous neighbour; with a null p_next the node ends up with both links null.
	 */
	public final int p_LinkBefore(c_FirebaseListener p_next){
		if(m_prevLink!=null || m_nextLink!=null){
			p_UnLink();
		}
		if((p_next)!=null){
			if((p_next.m_prevLink)!=null){
				p_next.m_prevLink.m_nextLink=this;
				m_prevLink=p_next.m_prevLink;
			}
			p_next.m_prevLink=this;
		}
		m_nextLink=p_next;
		return 0;
	}
	/**
	 * Joins the two neighbours to each other, then clears both links so the node can be linked
	 * again later.
	 */
	public final int p_UnLink(){
		if((m_nextLink)!=null){
			m_nextLink.m_prevLink=m_prevLink;
		}
		if((m_prevLink)!=null){
			m_prevLink.m_nextLink=m_nextLink;
		}
		m_prevLink=null;
		m_nextLink=null;
		return 0;
	}
	/**
	 * One-shot listeners are skipped; the others leave both the global list and their query's
	 * stack.
	 */
	public final int p_Off2(){
		if(!m_once){
			c_Firebase.m_RemoveListener(this);
			m_query.p_RemoveListener(this);
		}
		return 0;
	}
	public final int p_InitSnapshots(){
		return 0;
	}
	public final int p_ClearSnapshots(){
		m_snapshots.p_Clear();
		return 0;
	}
	public final int p_NumSnapshots(){
		return m_snapshots.p_Length();
	}
	// An index of -1 returns the last snapshot
	public final c_FirebaseSnapshot p_GetSnapshot(int p_index){
		// Out-of-range indexes, and -1 on an empty stack, give null.
		int t_size=m_snapshots.p_Length();
		if(p_index==-1){
			if(t_size!=0){
				return m_snapshots.p_Get8(t_size-1);
			}
		}else{
			if(p_index>=0 && p_index<t_size){
				return m_snapshots.p_Get8(p_index);
			}
		}
		return null;
	}
	public c_FirebaseListener() {
	}
}
