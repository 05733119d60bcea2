// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineSlotData: a slot's bone and the
// attachment it shows in the setup pose.
package com.solvelix.wordvistas;

class c_SpineSlotData{
	String m_Name="";
	c_SpineBoneData m_BoneData=null;
	String m_AttachmentName="";
	boolean m_AdditiveBlending=false;
	public final c_SpineSlotData m_SpineSlotData_new(String t_name,c_SpineBoneData t_boneData){
		m_Name=t_name;
		m_BoneData=t_boneData;
		return this;
	}
}
