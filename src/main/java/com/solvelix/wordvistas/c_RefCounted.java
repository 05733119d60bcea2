/*
 * Counts references from one: Retain adds, Release subtracts, and reaching zero sets the count to
 * -1 and calls Destroy; any call after that raises an internal error.
 */
package com.solvelix.wordvistas;

abstract class c_RefCounted
{
	int m__refs = 1;
	public final void p_Release()
	{
		if(m__refs<=0){
			bb_std_lang.error("Internal error");
		}
		m__refs-=1;
		if(m__refs!=0){
			return;
		}
		m__refs=-1;
		p_Destroy();
	}
	public final void p_Retain()
	{
		if(m__refs<=0){
			bb_std_lang.error("Internal error");
		}
		m__refs+=1;
	}
	public final c_RefCounted m_RefCounted_new()
	{
		return this;
	}
	public abstract void p_Destroy();
}
