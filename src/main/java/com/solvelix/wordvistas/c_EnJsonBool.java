/*
 * Holds one boolean as a JSON value and converts it to the other value kinds. True becomes 1,
 * 1.0f, a c_Long of 1 and "true"; false becomes the zero forms and "false".
 */
package com.solvelix.wordvistas;

class c_EnJsonBool extends c_EnJsonValue
{
	static c_EnJsonBool m__true;
	static c_EnJsonBool m__false;
	boolean m__value=false;
	public final c_EnJsonBool m_EnJsonBool_new(boolean t_v){
		super.m_EnJsonValue_new();
		this.m__value=t_v;
		return this;
	}
	public final c_EnJsonBool m_EnJsonBool_new2(){
		super.m_EnJsonValue_new();
		return this;
	}
	public final boolean p_BoolValue(){
		return this.m__value;
	}
	public final int p_IntValue(){
		boolean t_value=this.m__value;
		return (t_value?1:0);
	}
	public final float p_FloatValue(){
		boolean t_value=this.m__value;
		return (float)(t_value?1:0);
	}
	public final c_Long p_LongValue(){
		boolean t_value=this.m__value;
		return new c_Long().m_Long_new3((t_value?1:0));
	}
	public final String p_StringValue(){
		if(this.m__value){
			return "true";
		}
		return "false";
	}
	public final String p_ToJson(){
		if(this.m__value){
			return "true";
		}
		return "false";
	}
	/**
	 * Hands out the shared static instances for true and false instead of allocating a new value.
	 */
	public static c_EnJsonBool m_Instance(boolean t_flag){
		if(t_flag){
			return c_EnJsonBool.m__true;
		}
		return c_EnJsonBool.m__false;
	}
}
