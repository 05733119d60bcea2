package com.solvelix.wordvistas;

/**
 * Stack of strings, seeded from an array or started empty, that can render its contents as one
 * joined string.
 */
class c_StringStack extends c_Stack{
	public final c_StringStack m_StringStack_new(String[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_StringStack m_StringStack_new2(){
		super.m_Stack_new();
		return this;
	}
	/**
	 * Joins the array snapshot from p_ToArray, so the separator appears only between elements.
	 */
	public final String p_Join(String t_separator){
		return bb_std_lang.join(t_separator,p_ToArray());
	}
}
