/*
 * Static registry that maps event ids to c_Event objects and event names to ids, and routes calls
 * to them. The typed call overloads wrap one value in pooled c_EventData and pass null for the
 * other two arguments; the name-taking overloads first resolve the name through m_GetEventId. An
 * event exists only once m_GetEvent is asked to create it, and calling an id without one does
 * nothing.
 */
package com.solvelix.wordvistas;

class c_EventManager
{
	static c_IntEnMap m_events;
	static int m_nextAutoEventId;
	static c_StringEnMap m_eventIds;
	public c_EventManager()
	{
	}
	public static int m_CallEvent(int t_eventId,c_EventData t_eventData,c_EventData t_t,c_EventData t_dataC){
		c_Event t_event=m_events.p_Get8(t_eventId);
		if(t_event!=null){
			t_event.p_CallEvent(t_eventData,t_t,t_dataC);
		}
		return 0;
	}
	public static int m_CallEvent10(String t_eventName,int t_eventInt){
		m_CallEvent3(m_GetEventId(t_eventName),t_eventInt);
		return 0;
	}
	public static int m_CallEvent11(String t_eventName,boolean t_eventBool){
		m_CallEvent2(m_GetEventId(t_eventName),t_eventBool);
		return 0;
	}
	public static int m_CallEvent12(String t_eventName,c_EventData t_eventData,c_EventData t_t,c_EventData t_dataC){
		m_CallEvent(m_GetEventId(t_eventName),t_eventData,t_t,t_dataC);
		return 0;
	}
	public static int m_CallEvent2(int t_eventId,boolean t_eventBool){
		c_Event t_event=m_events.p_Get8(t_eventId);
		if(t_event!=null){
			t_event.p_CallEvent(c_EventData.m_Create(t_eventBool),null,null);
		}
		return 0;
	}
	public static int m_CallEvent3(int t_eventId,int t_eventInt){
		c_Event t_event=m_events.p_Get8(t_eventId);
		if(t_event!=null){
			t_event.p_CallEvent(c_EventData.m_Create2(t_eventInt),null,null);
		}
		return 0;
	}
	public static int m_CallEvent4(int t_eventId,float t_eventFloat){
		c_Event t_event=m_events.p_Get8(t_eventId);
		if(t_event!=null){
			t_event.p_CallEvent(c_EventData.m_Create3(t_eventFloat),null,null);
		}
		return 0;
	}
	public static int m_CallEvent5(int t_eventId,String t_eventString){
		c_Event t_event=m_events.p_Get8(t_eventId);
		if(t_event!=null){
			t_event.p_CallEvent(c_EventData.m_Create4(t_eventString),null,null);
		}
		return 0;
	}
	public static int m_CallEvent6(int t_eventId,c_Vector t_vec){
		c_Event t_event=m_events.p_Get8(t_eventId);
		if(t_event!=null){
			t_event.p_CallEvent(c_EventData.m_Create5(t_vec),null,null);
		}
		return 0;
	}
	public static int m_CallEvent7(String t_eventName,c_Vector t_vec){
		m_CallEvent6(m_GetEventId(t_eventName),t_vec);
		return 0;
	}
	public static int m_CallEvent8(String t_eventName,String t_eventString){
		m_CallEvent5(m_GetEventId(t_eventName),t_eventString);
		return 0;
	}
	public static int m_CallEvent9(String t_eventName,float t_eventFloat){
		m_CallEvent4(m_GetEventId(t_eventName),t_eventFloat);
		return 0;
	}
	public static c_Event m_GetEvent(int t_eventId,boolean t_autocreateEvent){
		c_Event t_event=m_events.p_Get8(t_eventId);
		// Creates and registers the event only when asked to and none is stored for the id.
		if(t_autocreateEvent==true&&t_event==null){
			t_event=c_Event.m_Create(t_eventId);
			m_events.p_Add10(t_eventId,t_event);
		}
		return t_event;
	}
	/**
	 * Looking a name up also registers it: if the counter is 10, the first call for a new name
	 * stores and returns 10, later calls for that name return 10, and the next new name gets 11.
	 */
	public static int m_GetEventId(String t_name){
		int t_id=0;
		c_EnMapNode3 t_no=m_eventIds.p_FindNode(t_name);
		if(t_no!=null){
			t_id=t_no.p_Value();
		}else{
			t_id=m_nextAutoEventId;
			m_eventIds.p_Set5(t_name,t_id);
			c_EventManager.m_nextAutoEventId+=1;
		}
		return t_id;
	}
	public static int m_RemoveEvent(int t_eventId){
		// Destroying returns the event to c_Event's pool once it has left the map.
		c_Event t_event=m_events.p_Remove(t_eventId);
		if(t_event!=null){
			t_event.p_Destroy();
		}
		return 0;
	}
	public static int m_Update(float t_delta){
		// Releases all event data created since the last update back to its pool, so watchers must
		// not keep it past this call.
		c_EventData.m_Update(t_delta);
		return 0;
	}
}
