/*
 * Holds a graphics context's matrix stack pointer, starting at zero.
 */
package com.solvelix.wordvistas;

class c_GraphicsContext{
	int m_matrixSp;
	public c_GraphicsContext(){
		m_matrixSp=0;
	}
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
}
