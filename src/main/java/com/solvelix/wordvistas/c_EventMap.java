/*
 * Orders events by ascending id; for ids 3 and 7, p_Compare3 returns -4.
 */
package com.solvelix.wordvistas;

class c_EventMap extends c_EnMap
{
	public c_EventMap()
	{
	}
	public final c_EventMap m_EventMap_new(){
		super.m_EnMap_new();
		return this;
	}
	@Override
	public final int p_Compare3(c_Event t_lhs,c_Event t_rhs){
		return t_lhs.m_id-t_rhs.m_id;
	}
}
