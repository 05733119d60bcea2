/*
 * Read-only access to one point's type, anchor coordinates and optional replacement image name.
 * The fields are package-visible and have no setters here.
 */
package com.solvelix.wordvistas;

//Class - c_PartPoint
class c_PartPoint{
	boolean m_hasReplacementImage=false;
	int m_type=0;
	String m_replacementImage="";
	int m_anchorX=0;
	int m_anchorY=0;
	public c_PartPoint(){
	}
	public final String p_GetReplacementImage(){
		return m_replacementImage;
	}
	public final int p_GetType(){
		return m_type;
	}
	public final boolean p_HasReplacementImage(){
		return m_hasReplacementImage;
	}
	public final int p_GetAnchorX(){
		return m_anchorX;
	}
	public final int p_GetAnchorY(){
		return m_anchorY;
	}
}
