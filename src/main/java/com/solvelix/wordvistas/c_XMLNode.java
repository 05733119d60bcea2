package com.solvelix.wordvistas;

/**
 * One element of a parsed XML document: its tag name, its text value and its child elements in
 * document order (m_children stays null when there are none).
 */
class c_XMLNode
{
	String m_name="";
	String m_value="";
	/**
	 * Null, not an empty list, means no children; check it before iterating.
	 */
	c_List m_children=null;
	public final String p_name(){
		return m_name;
	}
	public final String p_value(){
		return m_value;
	}
}
