/*
 * Describes an animatic as a canvas size that defaults to 960 by 640, a total duration and an
 * ordered stack of panels. It is built from a size, copied from another animatic, or loaded from
 * the .anim file named by the argument.
 */
package com.solvelix.wordvistas;

class c_AnimaticData
{
	int m_width = 960;
	int m_height = 640;
	c_Stack73 m_panels = new c_Stack73().m_Stack_new();
	float m_duration = 0.0f;
	public c_AnimaticData m_AnimaticData_new(int t_width,int t_height){
		m_width = t_width;
		m_height = t_height;
		return this;
	}
	public c_AnimaticData m_AnimaticData_new2(c_AnimaticData t_orig){
		m_width = t_orig.m_width;
		m_height = t_orig.m_height;
		m_duration = t_orig.m_duration;
		// Each panel goes through the panel copy constructor, so the copy holds new panel objects.
		c_Enumerator18 t_panelEnumerator=t_orig.m_panels.p_ObjectEnumerator();
		while(t_panelEnumerator.p_HasNext()){
			c_AnimaticPanel t_panel=t_panelEnumerator.p_NextObject();
			m_panels.p_Push519(new c_AnimaticPanel().m_AnimaticPanel_new4(t_panel));
		}
		return this;
	}
	public c_AnimaticData m_AnimaticData_new3(String t_flname){
		// Keys are w and h for size, d for duration and p for the panel array; missing size keys
		// keep 960 by 640, and a missing panel array leaves no panels.
		c_EnJsonObject t_json=new c_EnJsonObject().m_EnJsonObject_new4(bb_app.g_LoadString(t_flname+".anim"));
		if(t_json==null){
			return this;
		}
		m_width = t_json.p_Get5("w",960);
		m_height = t_json.p_Get5("h",640);
		m_duration = t_json.p_Get3("d",0.0f);
		c_EnJsonArray t_panels=t_json.p_GetArray("p");
		if(t_panels!=null){
			int t_count=t_panels.p_Length();
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				c_EnJsonObject t_panelData=t_panels.p_GetObject2(t_i);
				c_AnimaticPanel t_newPanel=new c_AnimaticPanel().m_AnimaticPanel_new3(t_panelData);
				m_panels.p_Push519(t_newPanel);
			}
		}
		return this;
	}
	public c_AnimaticData m_AnimaticData_new4(){
		return this;
	}
}
