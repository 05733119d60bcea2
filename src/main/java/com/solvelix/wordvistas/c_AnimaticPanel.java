/*
 * Holds one animatic panel: its transform, look and flags, a list of actions, and nested child
 * panels, which together form a tree. A panel is built in one of three ways: with defaults for a
 * new shape, from a JSON object with short keys that reads child panels recursively, or as a deep
 * copy of another panel that copies actions and children recursively.
 */
package com.solvelix.wordvistas;

class c_AnimaticPanel{
	float m_x=.0f;
	float m_y=.0f;
	int m_shape=0;
	float m_width=.0f;
	float m_height=.0f;
	String m_image="";
	int m_color=0;
	float m_anchorX=.0f;
	float m_anchorY=.0f;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	float m_rotation=.0f;
	float m_alpha=.0f;
	boolean m_visible=false;
	boolean m_clip=false;
	c_Stack74 m_actions=(new c_Stack74()).m_Stack_new();
	c_Stack73 m_panels=(new c_Stack73()).m_Stack_new();
	boolean m_selected=false;
	boolean m_openForEdit=false;
	boolean m_pin=false;
	String m_name="";
	/**
	 * Shape 1 gets a placeholder image name, and its width and height stay zero; other shapes take
	 * the given size. The position is centred either way, so a 200 by 100 request gives x 100 and
	 * y 50 with anchors at 0.5.
	 */
	public final c_AnimaticPanel m_AnimaticPanel_new(int t_shape,float t_width,float t_height){
		m_shape=t_shape;
		if(m_shape==1){
			m_image="No image";
		}else{
			m_width=t_width;
			m_height=t_height;
		}
		m_visible=true;
		m_alpha=1.0f;
		m_scaleX=1.0f;
		m_scaleY=1.0f;
		m_x=t_width/2.0f;
		m_y=t_height/2.0f;
		m_anchorX=0.5f;
		m_anchorY=0.5f;
		m_pin=false;
		m_color=16777215;
		return this;
	}
	public final c_AnimaticPanel m_AnimaticPanel_new2(){
		return this;
	}
	/**
	 * Each missing key falls back to its default. Boolean flags are read as integers where only 1
	 * means true. The selected and open-for-edit flags are not read here, so they stay false.
	 */
	public final c_AnimaticPanel m_AnimaticPanel_new3(c_EnJsonObject t_jsonPanel){
		m_name=t_jsonPanel.p_Get2("n","");
		m_shape=t_jsonPanel.p_Get5("s",0);
		m_image=t_jsonPanel.p_Get2("i","");
		m_color=t_jsonPanel.p_Get5("c",16777215);
		m_anchorX=t_jsonPanel.p_Get3("ax",0.0f);
		m_anchorY=t_jsonPanel.p_Get3("ay",0.0f);
		m_x=t_jsonPanel.p_Get3("x",0.0f);
		m_y=t_jsonPanel.p_Get3("y",0.0f);
		m_width=t_jsonPanel.p_Get3("w",0.0f);
		m_height=t_jsonPanel.p_Get3("h",0.0f);
		m_scaleX=t_jsonPanel.p_Get3("sx",1.0f);
		m_scaleY=t_jsonPanel.p_Get3("sy",1.0f);
		m_rotation=t_jsonPanel.p_Get3("r",0.0f);
		m_alpha=t_jsonPanel.p_Get3("a",1.0f);
		m_visible=t_jsonPanel.p_Get5("v",1)==1;
		m_clip=t_jsonPanel.p_Get5("ac",0)==1;
		m_pin=t_jsonPanel.p_Get5("pi",0)==1;
		// A missing "t" or "p" array leaves the action or child-panel list empty.
		c_EnJsonArray t_jsonActions=t_jsonPanel.p_GetArray("t");
		if(t_jsonActions!=null){
			int t_actionCount=t_jsonActions.p_Length();
			for(int t_actionIndex=0;t_actionIndex<t_actionCount;t_actionIndex=t_actionIndex+1){
				c_EnJsonObject t_jsonAction=t_jsonActions.p_GetObject2(t_actionIndex);
				c_AnimaticAction t_action=(new c_AnimaticAction()).m_AnimaticAction_new3(t_jsonAction);
				m_actions.p_Push522(t_action);
			}
		}
		c_EnJsonArray t_jsonPanels=t_jsonPanel.p_GetArray("p");
		if(t_jsonPanels!=null){
			int t_panelCount=t_jsonPanels.p_Length();
			for(int t_panelIndex=0;t_panelIndex<t_panelCount;t_panelIndex=t_panelIndex+1){
				c_EnJsonObject t_jsonPanel2=t_jsonPanels.p_GetObject2(t_panelIndex);
				// Recursion depth follows the nesting of "p" arrays in the JSON.
				c_AnimaticPanel t_panel=(new c_AnimaticPanel()).m_AnimaticPanel_new3(t_jsonPanel2);
				m_panels.p_Push519(t_panel);
			}
		}
		return this;
	}
	/**
	 * Unlike the JSON constructor, this copies the editor flags selected and open-for-edit as
	 * well.
	 */
	public final c_AnimaticPanel m_AnimaticPanel_new4(c_AnimaticPanel t_panel){
		m_name=t_panel.m_name;
		m_shape=t_panel.m_shape;
		m_image=t_panel.m_image;
		m_color=t_panel.m_color;
		m_anchorX=t_panel.m_anchorX;
		m_anchorY=t_panel.m_anchorY;
		m_x=t_panel.m_x;
		m_y=t_panel.m_y;
		m_width=t_panel.m_width;
		m_height=t_panel.m_height;
		m_scaleX=t_panel.m_scaleX;
		m_scaleY=t_panel.m_scaleY;
		m_rotation=t_panel.m_rotation;
		m_alpha=t_panel.m_alpha;
		m_visible=t_panel.m_visible;
		m_clip=t_panel.m_clip;
		m_pin=t_panel.m_pin;
		m_openForEdit=t_panel.m_openForEdit;
		m_selected=t_panel.m_selected;
		c_Enumerator20 t_2=t_panel.m_actions.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_AnimaticAction t_action=t_2.p_NextObject();
			// Each source action gets a newly constructed action, and each child panel is copied
			// recursively below, so the copy does not share action or panel objects with the
			// source.
			m_actions.p_Push522((new c_AnimaticAction()).m_AnimaticAction_new2(t_action));
		}
		c_Enumerator18 t_4=t_panel.m_panels.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_AnimaticPanel t_panel2=t_4.p_NextObject();
			m_panels.p_Push519((new c_AnimaticPanel()).m_AnimaticPanel_new4(t_panel2));
		}
		return this;
	}
}
