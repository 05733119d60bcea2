/*
 * Wraps a c_EnStack of JSON values as a JSON array. It can be built from source text, a copy, a
 * size or an existing stack, then filled with Add/Set and read back through index getters. Reads
 * go through p_Get8, which turns out-of-range indexes and null slots into the JSON null instance,
 * and the typed getters build on it. p_PushJson writes the elements into a c_StringStack as
 * bracketed, comma-separated JSON.
 */
package com.solvelix.wordvistas;

class c_EnJsonArray extends c_EnJsonValue
{
	/**
	 * The backing stack. Every constructor and p_FromString assigns it, so the other methods
	 * assume it is set.
	 */
	c_EnStack m__data=null;
	public final c_EnJsonArray m_EnJsonArray_new(){
		super.m_EnJsonValue_new();
		this.m__data=(new c_EnStack().m_EnStack_new());
		return this;
	}
	public final c_EnJsonArray m_EnJsonArray_new2(String t_src){
		super.m_EnJsonValue_new();
		// Empty source text gives an empty array instead of going to the parser.
		if(t_src.length()!=0){
			this.m__data=new c_EnJsonParser().m_EnJsonParser_new(t_src).p_ParseArray();
		}else{
			this.m__data=(new c_EnStack().m_EnStack_new());
		}
		return this;
	}
	public final c_EnJsonArray m_EnJsonArray_new3(c_EnJsonArray t_other){
		super.m_EnJsonValue_new();
		if(t_other!=null){
			// Copies by turning other into JSON text and parsing it back through p_FromString, so
			// the copy gets a freshly parsed stack rather than sharing other's.
			p_FromString(t_other.p_ToJson());
		}else{
			this.m__data=(new c_EnStack().m_EnStack_new());
		}
		return this;
	}
	public final c_EnJsonArray m_EnJsonArray_new4(int t_size){
		super.m_EnJsonValue_new();
		this.m__data=(new c_EnStack().m_EnStack_new());
		// For t_size 3 this sets slot 2 to null. Null slots read back through p_Get8 as the JSON
		// null instance, and p_PushJson writes them as null.
		if(t_size!=0){
			this.m__data.p_Set7(t_size-1,null);
		}
		return this;
	}
	public final c_EnJsonArray m_EnJsonArray_new5(c_EnStack t_data){
		super.m_EnJsonValue_new();
		// Stores the caller's stack itself, so later changes through either reference show in
		// both.
		this.m__data=t_data;
		return this;
	}
	public final int p_Length(){
		return this.m__data.p_Length();
	}
	/**
	 * Each Add wraps its argument in a new JSON value where needed and pushes it at the end; the
	 * int result is always 0.
	 */
	public final int p_Add(c_EnJsonValue t_v){
		this.m__data.p_Push4(t_v);
		return 0;
	}
	public final int p_Add2(boolean t_v){
		this.m__data.p_Push4((new c_EnJsonBool().m_EnJsonBool_new(t_v)));
		return 0;
	}
	public final int p_Add3(int t_v){
		this.m__data.p_Push4((new c_EnJsonNumber().m_EnJsonNumber_new3(t_v)));
		return 0;
	}
	public final int p_Add4(c_Long t_v){
		this.m__data.p_Push4((new c_EnJsonNumber().m_EnJsonNumber_new2(t_v)));
		return 0;
	}
	public final int p_Add5(float t_v){
		this.m__data.p_Push4((new c_EnJsonNumber().m_EnJsonNumber_new4(t_v)));
		return 0;
	}
	public final int p_Add6(String t_v){
		this.m__data.p_Push4((new c_EnJsonString().m_EnJsonString_new(t_v)));
		return 0;
	}
	public final c_EnJsonValue p_Get8(int t_pos){
		// An index of -1, or any index at or past the length, gives the JSON null instance instead
		// of an exception. A slot holding Java null does the same below.
		if(t_pos<0 || t_pos>=this.m__data.p_Length()){
			return c_EnJsonNull.m_Instance();
		}
		c_EnJsonValue t_v=this.m__data.p_Get8(t_pos);
		if(t_v!=null){
			return t_v;
		}
		return c_EnJsonNull.m_Instance();
	}
	/**
	 * The typed getters give the default for a JSON null and otherwise convert through the value's
	 * own BoolValue/IntValue/etc. rather than checking its type.
	 */
	public final boolean p_Get13(int t_pos,boolean t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_BoolValue();
		}
		return t_default;
	}
	/**
	 * Same conversion as p_GetInt2.
	 */
	public final int p_Get12(int t_pos,int t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_IntValue();
		}
		return t_default;
	}
	public final int p_GetInt2(int t_pos,int t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_IntValue();
		}
		return t_default;
	}
	public final float p_Get10(int t_pos,float t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_FloatValue();
		}
		return t_default;
	}
	public final c_Long p_Get11(int t_pos,c_Long t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_LongValue();
		}
		return t_default;
	}
	public final String p_Get9(int t_pos,String t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_StringValue();
		}
		return t_default;
	}
	public final String p_GetString2(int t_pos,String t_default){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(!(t_v instanceof c_EnJsonNull)){
			return t_v.p_StringValue();
		}
		return t_default;
	}
	/**
	 * Delegates to the element's p_ObjectValue, so an out-of-range index asks the JSON null
	 * instance.
	 */
	public final c_EnJsonObject p_GetObject2(int t_pos){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(t_v!=null){
			return t_v.p_ObjectValue();
		}
		return null;
	}
	public final c_EnJsonArray p_GetArray2(int t_pos){
		c_EnJsonValue t_v=p_Get8(t_pos);
		if(t_v!=null){
			return t_v.p_ArrayValue();
		}
		return null;
	}
	/**
	 * Writes through to the stack at t_pos with no range check here. The typed overloads below
	 * first wrap the value in a new JSON value.
	 */
	public final void p_Set7(int t_pos,c_EnJsonValue t_v){
		this.m__data.p_Set7(t_pos,t_v);
	}
	public final void p_Set8(int t_pos,boolean t_v){
		this.m__data.p_Set7(t_pos,(new c_EnJsonBool().m_EnJsonBool_new(t_v)));
	}
	public final void p_Set9(int t_pos,int t_v){
		this.m__data.p_Set7(t_pos,(new c_EnJsonNumber().m_EnJsonNumber_new3(t_v)));
	}
	public final void p_Set10(int t_pos,c_Long t_v){
		this.m__data.p_Set7(t_pos,(new c_EnJsonNumber().m_EnJsonNumber_new2(t_v)));
	}
	public final void p_Set11(int t_pos,float t_v){
		this.m__data.p_Set7(t_pos,(new c_EnJsonNumber().m_EnJsonNumber_new4(t_v)));
	}
	public final void p_Set12(int t_pos,String t_v){
		this.m__data.p_Set7(t_pos,(new c_EnJsonString().m_EnJsonString_new(t_v)));
	}
	/**
	 * Replaces the whole backing stack, dropping the old elements; empty text gives an empty
	 * array.
	 */
	public final int p_FromString(String t_src){
		if(t_src.length()!=0){
			this.m__data=new c_EnJsonParser().m_EnJsonParser_new(t_src).p_ParseArray();
		}else{
			this.m__data=(new c_EnStack().m_EnStack_new());
		}
		return 0;
	}
	public final void p_PushJson(c_StringStack t_sb){
		t_sb.p_Push("[");
		int t_len=this.m__data.p_Length();
		boolean t_comma=false;
		// The comma flag turns true after the first element, so separators sit only between
		// elements: true, a null slot and 3 yield [true,null,3].
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			c_EnJsonValue t_v=this.m__data.p_Get8(t_i);
			if(t_comma){
				t_sb.p_Push(",");
			}
			if(t_v!=null){
				t_v.p_PushJson(t_sb);
			}else{
				t_sb.p_Push("null");
			}
			t_comma=true;
		}
		t_sb.p_Push("]");
	}
	public final c_EnJsonArray p_ArrayValue(){
		return this;
	}
}
