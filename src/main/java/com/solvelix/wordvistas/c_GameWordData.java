/*
 * Holds one word and whether it counts as a bonus word.
 */
package com.solvelix.wordvistas;

class c_GameWordData{
	String m_word = "";
	boolean m_bonus = false;

	public final c_GameWordData m_GameWordData_new(String word,boolean bonus){
		this.m_word = word;
		this.m_bonus = bonus;
		return this;
	}
	
	public final c_GameWordData m_GameWordData_new2(){
		return this;
	}
}
