/*
 * Keeps a JSON number in up to three forms (text, int and float) and fills in a missing form on
 * first request from one already held. m__state records which forms are stale, and each getter
 * clears its bit after computing. The m_Instance variants reuse one shared zero and build new
 * objects for any other value.
 */
package com.solvelix.wordvistas;

class c_EnJsonNumber extends c_EnJsonValue
{
	static c_EnJsonNumber m__zero;
	String m__value="";
	/**
	 * Bit 1 marks the int form stale, bit 2 the float and bit 4 the text. 3 means only the text is
	 * valid, 6 only the int, 5 only the float.
	 */
	int m__state=0;
	int m__intValue=0;
	float m__floatValue=.0f;
	public final c_EnJsonNumber m_EnJsonNumber_new(String t_v){
		super.m_EnJsonValue_new();
		this.m__value=t_v;
		this.m__state=3;
		return this;
	}
	public final c_EnJsonNumber m_EnJsonNumber_new2(c_Long t_v){
		super.m_EnJsonValue_new();
		this.m__value=t_v.ToString();
		this.m__state=3;
		return this;
	}
	public final c_EnJsonNumber m_EnJsonNumber_new3(int t_v){
		super.m_EnJsonValue_new();
		this.m__intValue=t_v;
		this.m__state=6;
		return this;
	}
	public final c_EnJsonNumber m_EnJsonNumber_new4(float t_v){
		super.m_EnJsonValue_new();
		this.m__floatValue=t_v;
		this.m__state=5;
		return this;
	}
	public final c_EnJsonNumber m_EnJsonNumber_new5(){
		super.m_EnJsonValue_new();
		return this;
	}
	public final boolean p_BoolValue(){
		if((this.m__state&4)!=0){
			if((this.m__state&2)!=0){
				this.m__value=String.valueOf(this.m__intValue);
			}else{
				this.m__value=String.valueOf(this.m__floatValue);
			}
			this.m__state=this.m__state^4;
		}
		// Text counts as true when c_Util.m_StrToInt gives nonzero or it reads true in any letter
		// case; empty text is false.
		return this.m__value.length()!=0 && (c_Util.m_StrToInt(this.m__value)!=0 || (this.m__value.toLowerCase()).compareTo("true")==0);
	}
	public final int p_IntValue(){
		// When the float is also stale, the int comes from the text; otherwise the float is
		// truncated, so state 5 holding 2.9f gives 2.
		if((this.m__state&1)!=0){
			if((this.m__state&2)!=0){
				this.m__intValue=c_Util.m_StrToInt(this.m__value);
			}else{
				this.m__intValue=(int)(this.m__floatValue);
			}
			this.m__state=this.m__state^1;
		}
		return this.m__intValue;
	}
	public final float p_FloatValue(){
		if((this.m__state&2)!=0){
			// In state 6 (int only) the float is the widened int; otherwise the trimmed text is
			// parsed.
			if((this.m__state&4)!=0){
				this.m__floatValue=(float)(m__intValue);
			}else{
				this.m__floatValue=Float.parseFloat((this.m__value).trim());
			}
			this.m__state=this.m__state^2;
		}
		return this.m__floatValue;
	}
	public final c_Long p_LongValue(){
		if((this.m__state&4)!=0){
			if((this.m__state&2)!=0){
				this.m__value=String.valueOf(this.m__intValue);
			}else{
				this.m__value=String.valueOf(this.m__floatValue);
			}
			this.m__state=this.m__state^4;
		}
		return new c_Long().m_Long_new4(this.m__value);
	}
	public final String p_StringValue(){
		if((this.m__state&4)!=0){
			// Once the float is known, the text comes from it: new3(7) followed by p_FloatValue
			// clears bit 2, so this then yields "7.0" rather than "7".
			if((this.m__state&2)!=0){
				this.m__value=String.valueOf(this.m__intValue);
			}else{
				this.m__value=String.valueOf(this.m__floatValue);
			}
			this.m__state=this.m__state^4;
		}
		return this.m__value;
	}
	public final String p_ToJson(){
		if((this.m__state&4)!=0){
			if((this.m__state&2)!=0){
				this.m__value=String.valueOf(this.m__intValue);
			}else{
				this.m__value=String.valueOf(this.m__floatValue);
			}
			this.m__state=this.m__state^4;
		}
		return this.m__value;
	}
	/**
	 * Only the exact text "0" maps to the shared zero; "0.0" or "-0" get a new object.
	 */
	public static c_EnJsonNumber m_Instance(String t_flag){
		if(t_flag.compareTo("0")!=0){
			return new c_EnJsonNumber().m_EnJsonNumber_new(t_flag);
		}
		if(c_EnJsonNumber.m__zero==null){
			c_EnJsonNumber.m__zero=(new c_EnJsonNumber().m_EnJsonNumber_new3(0));
		}
		return c_EnJsonNumber.m__zero;
	}
	public static c_EnJsonNumber m_Instance2(int t_flag){
		if(t_flag!=0){
			return new c_EnJsonNumber().m_EnJsonNumber_new3(t_flag);
		}
		if(c_EnJsonNumber.m__zero==null){
			c_EnJsonNumber.m__zero=(new c_EnJsonNumber().m_EnJsonNumber_new3(0));
		}
		return c_EnJsonNumber.m__zero;
	}
	public static c_EnJsonNumber m_Instance3(float t_flag){
		if(t_flag!=0.0f){
			return new c_EnJsonNumber().m_EnJsonNumber_new4(t_flag);
		}
		if(c_EnJsonNumber.m__zero==null){
			c_EnJsonNumber.m__zero=(new c_EnJsonNumber().m_EnJsonNumber_new3(0));
		}
		return c_EnJsonNumber.m__zero;
	}
}
