/*
 * A flyer type whose p_Update does no work and returns 0.
 */
package com.solvelix.wordvistas;

class c_NodeGameWordsFlyer
{
	public final c_NodeGameWordsFlyer m_NodeGameWordsFlyer_new(){
		return this;
	}
	public int p_Update(float t_dt){
		return 0;
	}
}
