/*
 * Holds a JSON string item as its unescaped value, plus its quoted raw text.
 */
package com.solvelix.wordvistas;

class c_JSONString extends c_JSONDataItem{
	String m_value="";
	String m_jsonReady="";
	public c_JSONString(){
	}
	final public c_JSONString m_JSONString_new(String t_value,boolean t_isJson){
		super.m_JSONDataItem_new();
		m_dataType=5;
		// With t_isJson false, the input is escaped text: the value is unescaped, and m_jsonReady
		// keeps the original in quotes. With true, the input is stored as it is and m_jsonReady
		// stays empty.
		if(!t_isJson){
			m_value=c_JSONData.m_UnEscapeJSON(t_value);
			m_jsonReady="\""+t_value+"\"";
		}else{
			m_value=t_value;
		}
		return this;
	}
	final public c_JSONString m_JSONString_new2(){
		super.m_JSONDataItem_new();
		return this;
	}
	final public String p_ToString(){
		return m_value;
	}
}
