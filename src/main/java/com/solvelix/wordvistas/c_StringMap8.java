/*
 * Specializes c_Map14; its initializer only runs the base map setup and returns itself.
 */
package com.solvelix.wordvistas;

class c_StringMap8 extends c_Map14{
	public final c_StringMap8 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
}
