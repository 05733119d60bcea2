/*
 * A token pairs a type code from the tokeniser constants with a boxed value. The static
 * CreateToken variants allocate no token: they overwrite and return the one shared
 * m_reusableToken, so a caller must read each token's type and value before asking for the next.
 */
package com.solvelix.wordvistas;

class c_JSONToken{
	int m_tokenType=0;
	Object m_value=null;
	/**
	 * Shared by every CreateToken call, and each call replaces both fields of this one instance.
	 */
	static c_JSONToken m_reusableToken;
	public static c_JSONToken m_CreateToken(int t_type,float t_value){
		m_reusableToken.m_tokenType=t_type;
		m_reusableToken.m_value=(new c_FloatObject().m_FloatObject_new2(t_value));
		return m_reusableToken;
	}
	public static c_JSONToken m_CreateToken2(int t_type,int t_value){
		m_reusableToken.m_tokenType=t_type;
		m_reusableToken.m_value=(new c_IntObject().m_IntObject_new(t_value));
		return m_reusableToken;
	}
	public static c_JSONToken m_CreateToken3(int t_type,String t_value){
		m_reusableToken.m_tokenType=t_type;
		m_reusableToken.m_value=new c_StringObject().m_StringObject_new3(t_value);
		return m_reusableToken;
	}
	public static c_JSONToken m_CreateToken4(int t_type,Object t_value){
		m_reusableToken.m_tokenType=t_type;
		m_reusableToken.m_value=t_value;
		return m_reusableToken;
	}
	public c_JSONToken(){
	}
	final public c_JSONToken m_JSONToken_new(int t_type,Object t_value){
		m_tokenType=t_type;
		m_value=t_value;
		return this;
	}
	final public c_JSONToken m_JSONToken_new2(){
		return this;
	}
	/**
	 * Float and int tokens print their boxed number and null tokens print NULL. Other tokens with
	 * a value are read as a StringObject, and a token with no value, such as the -1 error token,
	 * prints Null value.
	 */
	final public String p_GetValueString(){
		if(m_tokenType==c_JSONTokeniser.JSON_TOKEN_FLOAT){
			return ""+bb_std_lang.as(c_FloatObject.class,m_value).p_ToString();
		}else if(m_tokenType==c_JSONTokeniser.JSON_TOKEN_INT){
			return ""+bb_std_lang.as(c_IntObject.class,m_value).p_ToString();
		}else if(m_tokenType==c_JSONTokeniser.JSON_TOKEN_NULL){
			return "NULL";
		}else if(m_value!=null){
			return bb_std_lang.as(c_StringObject.class,m_value).p_ToString();
		}
		return "Null value";
	}
	final public String p_ToString(){
		return "JSONToken - type: "+String.valueOf(m_tokenType)+", value: "+p_GetValueString();
	}
}
