/*
 * Stores a JSON object's members in a string-keyed map of data items and renders them back as
 * compact JSON text. The typed getters look a key up and convert the found item through its own
 * ToString, ToInt, ToFloat or ToBool. They return the caller's default only when the key is
 * absent.
 */
package com.solvelix.wordvistas;

class c_JSONObject extends c_JSONDataItem{
	c_StringMap21 m_values=new c_StringMap21().m_StringMap_new();
	public c_JSONObject(){
	}
	final public c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		// Type code 1 marks an object item, set after the base constructor runs; JSONString sets 5
		// the same way.
		m_dataType=1;
		return this;
	}
	final public void p_AddItem(String t_key,c_JSONDataItem t_item){
		m_values.p_Set57(t_key,t_item);
	}
	final public c_JSONDataItem p_GetItem2(String t_key){
		return m_values.p_Get7(t_key);
	}
	final public String p_GetItem3(String t_key,String t_default){
		c_JSONDataItem t_item=m_values.p_Get7(t_key);
		if(t_item!=null){
			return t_item.p_ToString();
		}
		return t_default;
	}
	final public int p_GetItem4(String t_key,int t_default){
		c_JSONDataItem t_item=m_values.p_Get7(t_key);
		if(t_item!=null){
			return t_item.p_ToInt();
		}
		return t_default;
	}
	final public float p_GetItem5(String t_key,float t_default){
		c_JSONDataItem t_item=m_values.p_Get7(t_key);
		if(t_item!=null){
			return t_item.p_ToFloat();
		}
		return t_default;
	}
	final public boolean p_GetItem6(String t_key,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get7(t_key);
		if(t_item!=null){
			return t_item.p_ToBool();
		}
		return t_default;
	}
	final public c_MapKeys3 p_Names(){
		return m_values.p_Keys();
	}
	final public String p_ToString(){
		// The starting capacity is a rough guess of five characters per entry plus five, so 3
		// entries reserve 20.
		c_StringBuilder t_s=new c_StringBuilder().m_StringBuilder_new(m_values.p_Count()*5+5);
		t_s.p_AddString("{");
		boolean t_isFirst=true;
		c_NodeEnumerator8 t_iterator=m_values.p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_Node30 t_n=t_iterator.p_NextObject();
			// The comma goes before every entry except the first, so two entries give
			// {"a":1,"b":2} with no trailing comma.
			if(t_isFirst){
				t_isFirst=false;
			}else{
				t_s.p_AddString(",");
			}
			t_s.p_AddString("\"");
			t_s.p_AddString(t_n.p_Key());
			t_s.p_AddString("\":");
			t_s.p_AddString(t_n.p_Value().p_ToString());
		}
		t_s.p_AddString("}");
		return t_s.p_ToString();
	}
}
