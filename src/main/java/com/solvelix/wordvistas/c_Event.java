/*
 * Holds the watchers of one event id and dispatches to them in list order. p_CallEvent counts
 * nested dispatches in m_callEventCount; while that is above zero, p_AddWatcher and
 * p_RemoveWatcher queue parsers in pending stacks taken from a static pool shared by all events.
 * When the outermost dispatch ends, removals and then additions are applied, and an event left
 * without watchers is dropped through c_EventManager, which destroys it into the static event
 * pool.
 */
package com.solvelix.wordvistas;

class c_Event
{
	static c_EnStack12 m_parserStackPool;
	c_EnStack11 m_eventParsers=new c_EnStack11().m_EnStack_new();
	int m_callEventCount=0;
	c_EnStack11 m_parsersToRemove=null;
	int m_id=0;
	c_EnStack11 m_parsersToAdd=null;
	static c_EnStack13 m_pool;
	public c_Event()
	{
	}
	/**
	 * Reuses a pooled event when one is available, setting only its id.
	 */
	public static c_Event m_Create(int t_id){
		c_Event t_ev=null;
		if(m_pool.p_IsEmpty()){
			t_ev=new c_Event().m_Event_new2();
		}else{
			t_ev=m_pool.p_Pop();
		}
		t_ev.m_id=t_id;
		return t_ev;
	}
	public final c_Event m_Event_new(int t_id){
		this.m_id=t_id;
		return this;
	}
	public final int p_AddWatcher(c_EventParser t_parser){
		// During a dispatch the parser is queued so the running loop's list is not changed under
		// it.
		if(m_callEventCount>0){
			if(m_parsersToAdd==null){
				m_parsersToAdd=p_GetParserStack();
			}
			m_parsersToAdd.p_Push94(t_parser);
		}else{
			m_eventParsers.p_Push94(t_parser);
		}
		return 0;
	}
	public final int p_CallEvent(c_EventData t_eventData,c_EventData t_t,c_EventData t_dataC){
		m_callEventCount+=1;
		int t_len=m_eventParsers.p_Length();
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			m_eventParsers.p_Get8(t_i).p_HandleEvent(m_id,t_eventData,t_t,t_dataC);
		}
		m_callEventCount-=1;
		// Nested dispatches return here, so only the outermost one applies the queued changes.
		if(m_callEventCount>0){
			return 0;
		}
		boolean t_removed=false;
		if(m_parsersToRemove!=null){
			t_len=m_parsersToRemove.p_Length();
			for(int t_i2=0;t_i2<t_len;t_i2=t_i2+1){
				m_eventParsers.p_RemoveEach3(m_parsersToRemove.p_Get8(t_i2));
			}
			p_ReturnParserStack(m_parsersToRemove);
			m_parsersToRemove=null;
			t_removed=true;
		}
		if(m_parsersToAdd!=null){
			t_len=m_parsersToAdd.p_Length();
			for(int t_i3=0;t_i3<t_len;t_i3=t_i3+1){
				// m_callEventCount is zero by now, so this call pushes straight onto
				// m_eventParsers.
				p_AddWatcher(m_parsersToAdd.p_Get8(t_i3));
			}
			p_ReturnParserStack(m_parsersToAdd);
			m_parsersToAdd=null;
		}
		// Only a dispatch that removed watchers unregisters the event, and only if the queued
		// additions did not refill it.
		if(t_removed && m_eventParsers.p_IsEmpty()){
			c_EventManager.m_RemoveEvent(m_id);
		}
		return 0;
	}
	public final int p_Destroy(){
		if(m_parsersToRemove!=null){
			p_ReturnParserStack(m_parsersToRemove);
			m_parsersToRemove=null;
		}
		if(m_parsersToAdd!=null){
			p_ReturnParserStack(m_parsersToAdd);
			m_parsersToAdd=null;
		}
		m_id=0;
		m_pool.p_Push110(this);
		return 0;
	}
	public final c_EnStack11 p_GetParserStack(){
		if(m_parserStackPool.p_IsEmpty()){
			return new c_EnStack11().m_EnStack_new();
		}
		return m_parserStackPool.p_Pop();
	}
	public final int p_RemoveWatcher(c_EventParser t_parser){
		if(m_eventParsers.p_IsEmpty()){
			return 0;
		}
		if(m_callEventCount>0){
			if(m_parsersToRemove==null){
				m_parsersToRemove=p_GetParserStack();
			}
			m_parsersToRemove.p_Push94(t_parser);
		}else{
			m_eventParsers.p_RemoveEach3(t_parser);
			// Outside a dispatch, an event left without watchers is unregistered at once.
			if(m_eventParsers.p_IsEmpty()){
				c_EventManager.m_RemoveEvent(m_id);
			}
		}
		return 0;
	}
	public final void p_ReturnParserStack(c_EnStack11 t_stack){
		if(t_stack==null){
			return;
		}
		// Cleared so the next p_GetParserStack caller receives an empty stack.
		t_stack.p_Clear();
		m_parserStackPool.p_Push100(t_stack);
	}
	public final c_Event m_Event_new2(){
		return this;
	}
}
