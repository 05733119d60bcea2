/*
 * Holds an id and its bounding rectangle, which are empty until set.
 */
package com.solvelix.wordvistas;

class c_Hypertext{
	c_Rectangle m_boundingBox;
	String m_id;
	public c_Hypertext(){
		m_boundingBox=null;
		m_id="";
	}
	public final c_Hypertext m_Hypertext_new(){
		return this;
	}
}
