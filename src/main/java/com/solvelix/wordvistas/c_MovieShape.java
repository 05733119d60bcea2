/*
 * One movie shape, made of an image index, a size and an offset, all of which stay 0 unless JSON
 * sets them.
 */
package com.solvelix.wordvistas;

class c_MovieShape{
	int m_image=0;
	int m_width=0;
	int m_height=0;
	int m_offsetX=0;
	int m_offsetY=0;
	public c_MovieShape() {
	}
	public final c_MovieShape m_MovieShape_new(){
		return this;
	}
}
