package com.solvelix.wordvistas;

/**
 * Carries, from its constructor only, a map of animations to check, a character sound name and a
 * non-discardable flag.
 */
class c_PreLoadInfo{
	c_StringMap19 m_animationsToCheck = null;
	String m_charSound = "";
	boolean m_nonDiscardable = false;
	public c_PreLoadInfo m_PreLoadInfo_new(c_StringMap19 t_animationsToCheck,String t_charSound,boolean t_nonDiscardable){
		m_animationsToCheck = t_animationsToCheck;
		m_charSound = t_charSound;
		m_nonDiscardable = t_nonDiscardable;
		return this;
	}
}
