/*
 * One formatting run for a label, from m_index to m_endIndex, with colour, underline and hypertext
 * settings. A value of -1 marks a colour or size as unset.
 */
package com.solvelix.wordvistas;

class c_LabelNodeFormatCommand{
	int m_index=0;
	int m_endIndex=0;
	int m_color=-1;
	boolean m_underlined=false;
	String m_hypertext="";
	int m_hypertextColor=-1;
	int m_hypertextSize=-1;
	public c_LabelNodeFormatCommand(){
	}
	/**
	 * Restores exactly the field initial values, so a cleared command matches a freshly built one.
	 * Like Copy2, it returns 0.
	 */
	final public int p_Clear(){
		m_index=0;
		m_endIndex=0;
		m_color=-1;
		m_underlined=false;
		m_hypertext="";
		m_hypertextColor=-1;
		m_hypertextSize=-1;
		return 0;
	}
	final public int p_Copy2(c_LabelNodeFormatCommand t_other){
		m_index=t_other.m_index;
		m_endIndex=t_other.m_endIndex;
		m_color=t_other.m_color;
		m_underlined=t_other.m_underlined;
		m_hypertext=t_other.m_hypertext;
		m_hypertextColor=t_other.m_hypertextColor;
		m_hypertextSize=t_other.m_hypertextSize;
		return 0;
	}
	final public c_LabelNodeFormatCommand m_LabelNodeFormatCommand_new(){
		return this;
	}
}
