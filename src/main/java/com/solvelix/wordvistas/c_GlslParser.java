/*
 * A parser whose type parsing reads a type as a plain identifier.
 */
package com.solvelix.wordvistas;

class c_GlslParser extends c_Parser{
	public final c_GlslParser m_GlslParser_new(String t_source){
		super.m_Parser_new(t_source);
		return this;
	}
	public final c_GlslParser m_GlslParser_new2(){
		super.m_Parser_new2();
		return this;
	}
	public final String p_ParseType(){
		return p_ParseIdent();
	}
}
