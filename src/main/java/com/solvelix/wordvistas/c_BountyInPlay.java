package com.solvelix.wordvistas;

/**
 * A bounty placed on one letter of a word in the level being played; c_GameInPlay saves it as
 * "bw" (word) and "bl" (letter index).
 */
class c_BountyInPlay extends Object{
	String m_word="";
	/**
	 * Letter position within m_word; nothing here checks it against the word length.
	 */
	int m_letter=0;
	public final c_BountyInPlay m_BountyInPlay_new(String t_word,int t_letter){
		m_word=t_word;
		m_letter=t_letter;
		return this;
	}
}
