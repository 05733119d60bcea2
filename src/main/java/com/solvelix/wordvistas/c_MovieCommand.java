/*
 * One drawing command of a movie frame, read from JSON; type stores the file's "t" plus 1, and the
 * two flags record whether the position keys or the alpha key were present.
 */
package com.solvelix.wordvistas;

class c_MovieCommand{
	int m_type=0;
	int m_layer=0;
	int m_shape=0;
	float m_x=.0f;
	float m_y=.0f;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	float m_angle=.0f;
	boolean m_hasPosition=false;
	float m_alpha=.0f;
	boolean m_hasAlpha=false;
	public c_MovieCommand() {
	}
	public final c_MovieCommand m_MovieCommand_new(){
		return this;
	}
}
