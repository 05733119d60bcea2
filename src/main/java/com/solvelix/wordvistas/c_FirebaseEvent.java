/*
 * Builds one analytics event. The constructor sanitizes the name and creates three JSON objects
 * for string, int and float params; the p_AddParam overloads fill them and return this so calls
 * can be chained; p_Track sends the name together with one JSON object that nests the three groups
 * under "strings", "ints" and "floats".
 */
package com.solvelix.wordvistas;

class c_FirebaseEvent{
	String m_eventName="";
	c_EnJsonObject m_stringVals=null;
	c_EnJsonObject m_intVals=null;
	c_EnJsonObject m_floatVals=null;
	public final c_FirebaseEvent m_FirebaseEvent_new(String p_eventName){
		m_eventName=p_SanitizeEventName(p_eventName);
		m_stringVals=(new c_EnJsonObject()).m_EnJsonObject_new();
		m_intVals=(new c_EnJsonObject()).m_EnJsonObject_new();
		m_floatVals=(new c_EnJsonObject()).m_EnJsonObject_new();
		return this;
	}
	public final c_FirebaseEvent m_FirebaseEvent_new2(){
		return this;
	}
	// Event names starting with a digit get a "pf_" prefix
	public final String p_SanitizeEventName(String p_eventName){
		// An empty name is returned as is, which also keeps charAt(0) from being called on an
		// empty string.
		if(p_eventName.compareTo("")==0){
			return "";
		}
		// The character ':' follows '9', so this range is exactly the digits; for example "3stars"
		// becomes "pf_3stars".
		if(('0'<=p_eventName.charAt(0) && p_eventName.charAt(0)<':')){
			return "pf_"+p_eventName;
		}
		return p_eventName;
	}
	public final c_FirebaseEvent p_AddParam(String p_paramName,String p_value){
		m_stringVals.p_Set2(p_paramName,p_value);
		return this;
	}
	public final c_FirebaseEvent p_AddParam2(String p_paramName,int p_value){
		m_intVals.p_Set5(p_paramName,p_value);
		return this;
	}
	public final c_FirebaseEvent p_AddParam3(String p_paramName,float p_value){
		m_floatVals.p_Set3(p_paramName,p_value);
		return this;
	}
	public final int p_Track(){
		// Params are kept by type, so the same name given as a string and as an int ends up in two
		// separate groups.
		c_EnJsonObject t_params=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_params.p_Set("strings",m_stringVals);
		t_params.p_Set("ints",m_intVals);
		t_params.p_Set("floats",m_floatVals);
		NativeFirebaseAnalytics.Log(m_eventName,t_params.p_ToJson());
		return 0;
	}
}
