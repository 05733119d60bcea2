package com.solvelix.wordvistas;

/**
 * Set of strings whose storage is a freshly built c_StringMap2 handed to the base set.
 */
class c_StringSet extends c_Set{
	public final c_StringSet m_StringSet_new(){
		super.m_Set_new(new c_StringMap2().m_StringMap_new());
		return this;
	}
}
