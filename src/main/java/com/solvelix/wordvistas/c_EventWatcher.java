/*
 * Keeps one reference count for each event a parser watches. The parser is registered with an
 * event on its first watch and unregistered when that count falls back to zero. Instances come
 * from a static pool: m_Create reuses one if the pool has any, and p_Destroy unregisters the
 * parser from every remaining event and pushes the watcher back.
 */
package com.solvelix.wordvistas;

//bbdoc: Event Watcher
//about: Pooled watcher that registers an event parser with the events it watches.
class c_EventWatcher extends Object{
	c_EventParser m_parser=null;
	c_EventMap m_eventsWatched=new c_EventMap().m_EventMap_new();
	public c_EventWatcher(){
	}
	public static c_EventWatcher m_Create(c_EventParser t_parser){
		c_EventWatcher t_watcher=null;
		if(c_EventWatcher.m_pool.p_IsEmpty()){
			t_watcher=new c_EventWatcher().m_EventWatcher_new();
		}else{
			t_watcher=c_EventWatcher.m_pool.p_Pop();
		}
		t_watcher.m_parser=t_parser;
		return t_watcher;
	}
	public final int p_Destroy(){
		// A watcher whose parser is already null has been destroyed, so it returns early and is
		// not pushed onto the pool a second time.
		if(m_parser==null){
			return 0;
		}
		while(!m_eventsWatched.p_IsEmpty()){
			c_EnMapNode t_n=m_eventsWatched.p_FirstNode();
			t_n.p_Key().p_RemoveWatcher(m_parser);
			m_eventsWatched.p_RemoveNode3(t_n);
		}
		m_parser=null;
		m_eventsWatched.p_Clear();
		c_EventWatcher.m_pool.p_Push117(this);
		return 0;
	}
	//bbdoc: Start watching an event 
	public final int p_WatchEvent(int t_eventId_){
		c_Event t_event=c_EventManager.m_GetEvent(t_eventId_,true);
		c_EnMapNode t_n=m_eventsWatched.p_FindNode3(t_event);
		if((t_n)!=null){
			// Watching an event that is already watched only raises its count. After two watches,
			// two stops are needed before the parser is unregistered.
			t_n.p_Value2(t_n.p_Value()+1);
		}else{
			m_eventsWatched.p_Add9(t_event,1);
			t_event.p_AddWatcher(m_parser);
		}
		return 0;
	}
	public final int p_WatchEvent2(String t_name){
		p_WatchEvent(c_EventManager.m_GetEventId(t_name));
		return 0;
	}
	//bbdoc: Stop watching an event
	public final int p_WatchEventStop(int t_eventId_){
		c_Event t_event=c_EventManager.m_GetEvent(t_eventId_,false);
		if((t_event)!=null){
			c_EnMapNode t_n=m_eventsWatched.p_FindNode3(t_event);
			if((t_n)!=null){
				t_n.p_Value2(t_n.p_Value()-1);
				// The parser is removed from the event only when the last matching stop brings the
				// count to zero.
				if(t_n.p_Value()==0){
					t_n.p_Key().p_RemoveWatcher(m_parser);
					m_eventsWatched.p_RemoveNode3(t_n);
				}
			}
		}
		return 0;
	}
	public final int p_WatchEventStop2(String t_name){
		p_WatchEventStop(c_EventManager.m_GetEventId(t_name));
		return 0;
	}
	public final c_EventWatcher m_EventWatcher_new(){
		return this;
	}
	static c_EnStack14 m_pool;
}
