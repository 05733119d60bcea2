/*
 * Wraps a c_StringMap from keys to JSON values as a JSON object. It can be built empty, from a
 * map, by copying another object or by parsing text. Lookups go through p_Get, which returns a
 * caller default for absent keys, and the typed getters convert through the found value's own
 * converters. p_PushJson writes the entries in the map enumerator's order as braced key:value
 * JSON.
 */
package com.solvelix.wordvistas;

class c_EnJsonObject extends c_EnJsonValue
{
	c_StringMap m__data=null;
	public final c_EnJsonObject m_EnJsonObject_new(){
		super.m_EnJsonValue_new();
		this.m__data=new c_StringMap().m_StringMap_new();
		return this;
	}
	public final c_EnJsonObject m_EnJsonObject_new2(c_StringMap t_data){
		super.m_EnJsonValue_new();
		// Shares the caller's map, so edits through either reference affect both.
		this.m__data=t_data;
		return this;
	}
	public final c_EnJsonObject m_EnJsonObject_new3(c_EnJsonObject t_other){
		super.m_EnJsonValue_new();
		if(t_other!=null){
			// Copies by a JSON text round trip, so the new object gets a freshly parsed map.
			p_FromString(t_other.p_ToJson());
		}else{
			this.m__data=new c_StringMap().m_StringMap_new();
		}
		return this;
	}
	public final c_EnJsonObject m_EnJsonObject_new4(String t_src){
		super.m_EnJsonValue_new();
		if(t_src.length()!=0){
			this.m__data=new c_EnJsonParser().m_EnJsonParser_new(t_src).p_ParseObject();
		}else{
			this.m__data=new c_StringMap().m_StringMap_new();
		}
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__data.p_Count()<=0;
	}
	public final boolean p_IsNotEmpty(){
		return this.m__data.p_Count()>0;
	}
	public final int p_Length(){
		return this.m__data.p_Count();
	}
	/**
	 * Returns the live map, so changes to it change this object. After p_FromString it is no
	 * longer this object's map.
	 */
	public final c_StringMap p_Nodes(){
		return this.m__data;
	}
	public final c_MapKeys2 p_Keys(){
		return this.m__data.p_Keys();
	}
	public final boolean p_Contains(String t_key){
		return this.m__data.p_Contains(t_key);
	}
	/**
	 * A key missing from the map, or mapped to Java null, yields t_default.
	 */
	public final c_EnJsonValue p_Get(String t_key,c_EnJsonValue t_default){
		c_EnJsonValue t_v=this.m__data.p_Get7(t_key);
		if(t_v!=null){
			return t_v;
		}
		return t_default;
	}
	public final boolean p_GetBool(String t_key,boolean t_default){
		// Unlike the array getters, these do not swap a JSON null value for the default. A key
		// holding one is converted by that value's own p_BoolValue, p_IntValue and so on.
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_BoolValue();
		}
		return t_default;
	}
	public final boolean p_Get6(String t_key,boolean t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_BoolValue();
		}
		return t_default;
	}
	public final int p_GetInt(String t_key,int t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_IntValue();
		}
		return t_default;
	}
	public final int p_Get5(String t_key,int t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_IntValue();
		}
		return t_default;
	}
	public final float p_GetFloat(String t_key,float t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_FloatValue();
		}
		return t_default;
	}
	public final float p_Get3(String t_key,float t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_FloatValue();
		}
		return t_default;
	}
	public final c_Long p_Get4(String t_key,c_Long t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_LongValue();
		}
		return t_default;
	}
	public final String p_Get2(String t_key,String t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_StringValue();
		}
		return t_default;
	}
	public final String p_GetString(String t_key,String t_default){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_StringValue();
		}
		return t_default;
	}
	public final c_EnJsonObject p_GetObject(String t_key){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_ObjectValue();
		}
		return null;
	}
	public final c_EnJsonArray p_GetArray(String t_key){
		c_EnJsonValue t_v=p_Get(t_key,null);
		if(t_v!=null){
			return t_v.p_ArrayValue();
		}
		return null;
	}
	/**
	 * Stores t_node under t_key in the map. The typed overloads below first wrap their argument in
	 * a new JSON value.
	 */
	public final void p_Set(String t_key,c_EnJsonValue t_node){
		this.m__data.p_Set(t_key,t_node);
	}
	public final void p_Set2(String t_key,String t_value){
		p_Set(t_key,(new c_EnJsonString().m_EnJsonString_new(t_value)));
	}
	public final void p_Set3(String t_key,float t_value){
		p_Set(t_key,(new c_EnJsonNumber().m_EnJsonNumber_new4(t_value)));
	}
	public final void p_Set4(String t_key,c_Long t_value){
		p_Set(t_key,(new c_EnJsonNumber().m_EnJsonNumber_new2(t_value)));
	}
	public final void p_Set5(String t_key,int t_value){
		p_Set(t_key,(new c_EnJsonNumber().m_EnJsonNumber_new3(t_value)));
	}
	public final void p_Set6(String t_key,boolean t_value){
		p_Set(t_key,(new c_EnJsonBool().m_EnJsonBool_new(t_value)));
	}
	/**
	 * Empties the existing map in place, so a map obtained earlier from p_Nodes sees it too.
	 */
	public final int p_Clear(){
		this.m__data.p_Clear();
		return 0;
	}
	/**
	 * Installs a new map rather than clearing the old one; empty text gives an empty object.
	 */
	public final int p_FromString(String t_src){
		if(t_src.length()!=0){
			this.m__data=new c_EnJsonParser().m_EnJsonParser_new(t_src).p_ParseObject();
		}else{
			this.m__data=new c_StringMap().m_StringMap_new();
		}
		return 0;
	}
	public final void p_PushJson(c_StringStack t_sb){
		t_sb.p_Push("{");
		boolean t_comma=false;
		c_NodeEnumerator t_enum=this.m__data.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_Node t_node=t_enum.p_NextObject();
			if(t_comma){
				t_sb.p_Push(",");
			}
			// Only double quotes in keys are escaped, so key a"b is written as "a\"b":. Values are
			// escaped, if at all, by their own p_PushJson.
			t_sb.p_Push("\""+bb_std_lang.replace(t_node.p_Key(),"\"","\\\"")+"\":");
			if(t_node.p_Value()!=null){
				t_node.p_Value().p_PushJson(t_sb);
			}else{
				// A Java null value is written as null so every key still gets a value.
				t_sb.p_Push("null");
			}
			t_comma=true;
		}
		t_sb.p_Push("}");
	}
	public final c_EnJsonObject p_ObjectValue(){
		return this;
	}
}
