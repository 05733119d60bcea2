// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAttachment: the base of what a slot
// can show; only its name is common.
package com.solvelix.wordvistas;

class c_SpineAttachment{
	String m_Name="";
	public final c_SpineAttachment m_SpineAttachment_new(String t_name){
		m_Name=t_name;
		return this;
	}
}
