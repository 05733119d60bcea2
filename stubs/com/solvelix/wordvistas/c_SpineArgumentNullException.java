// Stand-in for the Spine runtime (skn3 monkeyspine style) glue exception for a null argument.
package com.solvelix.wordvistas;

class c_SpineArgumentNullException extends ThrowableObject{
	String m_message="";
	public final c_SpineArgumentNullException m_SpineArgumentNullException_new(String t_message){
		m_message=t_message;
		return this;
	}
}
