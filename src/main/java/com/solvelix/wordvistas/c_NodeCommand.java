/*
 * Plain holder of a command type with parent and child node references.
 */
package com.solvelix.wordvistas;

class c_NodeCommand extends Object{
	int m_commandType = 0;
	c_BaseNode m_parentNode = null;
	c_BaseNode m_childNode = null;
	
	public final c_NodeCommand m_NodeCommand_new(){
		return this;
	}
}
