/*
 * A c_EnStack56 subclass whose constructor only runs the base stack setup.
 */
package com.solvelix.wordvistas;

class c_BoolEnStack extends c_EnStack56 {
	public final c_BoolEnStack m_BoolEnStack_new3() {
		super.m_EnStack_new();
		return this;
	}
}
