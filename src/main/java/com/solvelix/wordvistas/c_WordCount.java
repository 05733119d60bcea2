/*
 * Pairs a word with a count and a stack of level names; only the word is set on construction.
 */
package com.solvelix.wordvistas;

class c_WordCount
{
	String m_word = "";
	int m_count = 0;
	c_EnStringStack m_levels = (new c_EnStringStack()).m_EnStringStack_new3();
	public final c_WordCount m_WordCount_new(String t_word){
		this.m_word=t_word;
		return this;
	}
	public final c_WordCount m_WordCount_new2(){
		return this;
	}
}
