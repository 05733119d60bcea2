// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineBoneData: a bone's setup pose as the
// skeleton reader fills it (position, scale, rotation in degrees, length, inheritance flags).
package com.solvelix.wordvistas;

class c_SpineBoneData{
	String m_Name="";
	c_SpineBoneData m_Parent=null;
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	float m_Rotation=0.0f;
	float m_Length=0.0f;
	boolean m_InheritScale=true;
	boolean m_InheritRotation=true;
	public final c_SpineBoneData m_SpineBoneData_new(String t_name,c_SpineBoneData t_parent){
		m_Name=t_name;
		m_Parent=t_parent;
		return this;
	}
}
