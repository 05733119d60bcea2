// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineSkin: attachments keyed by slot
// index and attachment name.
package com.solvelix.wordvistas;

import java.util.HashMap;

class c_SpineSkin{
	String m_Name="";
	HashMap<String,c_SpineAttachment> m_attachments=new HashMap<String,c_SpineAttachment>();
	public final c_SpineSkin m_SpineSkin_new(String t_name){
		m_Name=t_name;
		return this;
	}
	public final void p_AddAttachment2(int t_slotIndex,String t_name,c_SpineAttachment t_attachment){
		m_attachments.put(String.valueOf(t_slotIndex)+":"+t_name,t_attachment);
	}
	// null when this skin has no attachment of that name for the slot.
	public final c_SpineAttachment p_GetAttachment(int t_slotIndex,String t_name){
		return m_attachments.get(String.valueOf(t_slotIndex)+":"+t_name);
	}
}
