/*
 * Boxes a single string that defaults to empty and can be set from an int, a float or a string.
 * Each initializer returns the same object so it chains after construction, and
 * m_StringObject_new4 leaves the value as it was.
 */
package com.solvelix.wordvistas;

class c_StringObject{
	String m_value;
	public c_StringObject(){
		m_value="";
	}
	public final c_StringObject m_StringObject_new(int t_value){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new2(float t_value){
		m_value=String.valueOf(t_value);
		return this;
	}
	public final c_StringObject m_StringObject_new3(String t_value){
		m_value=t_value;
		return this;
	}
	public final c_StringObject m_StringObject_new4(){
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
}
