/*
 * Holds one movie frame's commands, in the order of its JSON array.
 */
package com.solvelix.wordvistas;

class c_MovieFrame{
	c_MovieCommand[] m_commands=new c_MovieCommand[0];
	public c_MovieFrame() {
	}
	public final c_MovieFrame m_MovieFrame_new(){
		return this;
	}
}
