/*
 * Shows a named animatic inside a scene node. It loads the animation data, builds one child
 * container at the data's native size, and wraps each top-level panel in a panel node. The
 * container is then scaled to fit this node's own width and height. Instances come from an object
 * pool through three factory methods, and each factory runs one of the OnCreate initializers;
 * OnDestroy resets most fields so a reused instance starts from defaults. During play, every
 * update advances an accumulated time and passes it to each panel node, while edit mode stops
 * playback, turns off clipping and builds a flat list of panels to edit.
 */
package com.solvelix.wordvistas;

class c_AnimaticNode extends c_BaseNode{
	String m_imageFolder="";
	boolean m_editMode=false;
	String m_name="";
	boolean m_autoSize=false;
	c_AnimaticData m_animaticData=null;
	c_BaseNode m_animaticNode=null;
	c_Stack75 m_panelNodes=(new c_Stack75()).m_Stack_new();
	boolean m_play=true;
	c_AnimaticPanelNode m_selectedNode=null;
	c_Stack75 m_panelEditList=null;
	boolean m_durationModified=false;
	float m_animaticScaleX=1.0f;
	float m_animaticScaleY=1.0f;
	float m_time=.0f;
	boolean m_selectModePre=false;
	c_AnimaticPanelNode m_preTouchNode=null;
	c_AnimaticPanelNode m_postTouchNode=null;
	boolean m_editingStartingStats=false;
	/**
	 * Builds the node from a data object that is already loaded; its initializer always turns on
	 * edit mode and auto-size.
	 */
	public static c_AnimaticNode m_CreateAnimaticNode(c_BaseNode t_parent,int t_depth,c_AnimaticData t_data,String t_name,String t_imageFolder){
		c_AnimaticNode t_node=bb_std_lang.as(c_AnimaticNode.class,m_GetFromPool());
		t_node.p_OnCreateAnimaticNode(t_parent,t_depth,t_data,t_name,t_imageFolder);
		return t_node;
	}
	public static c_AnimaticNode m_CreateAnimaticNode2(c_BaseNode t_parent,int t_depth,float t_x,float t_y,float t_width,float t_height,String t_name,String t_imageFolder,boolean t_editMode){
		c_AnimaticNode t_node=bb_std_lang.as(c_AnimaticNode.class,m_GetFromPool());
		t_node.p_OnCreateAnimaticNode2(t_parent,t_depth,t_x,t_y,t_width,t_height,t_name,t_imageFolder,t_editMode);
		return t_node;
	}
	public static c_AnimaticNode m_CreateAnimaticNode3(c_BaseNode t_parent,int t_depth,c_Panel t_panel,String t_name,String t_imageFolder,boolean t_editMode2){
		c_AnimaticNode t_node=bb_std_lang.as(c_AnimaticNode.class,m_GetFromPool());
		t_node.p_OnCreateAnimaticNode3(t_parent,t_depth,t_panel,t_name,t_imageFolder,t_editMode2);
		return t_node;
	}
	/**
	 * Pops a pooled instance when the pool has one; otherwise it constructs a new instance tagged
	 * with the same pool ID, so the instance can later be returned to that pool.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(19);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_AnimaticNode()).m_AnimaticNode_new(19);
	}
	public final c_AnimaticNode m_AnimaticNode_new(int t_poolID){
		super.m_BaseNode_new(t_poolID);
		return this;
	}
	public final int p_AutoSize(boolean t_state){
		m_autoSize=t_state;
		return 0;
	}
	/**
	 * Each selected axis is scaled by node size over data size, so a data width of 480 in a node
	 * 960 wide gives scaleX 2.0. When the data is missing or its size on that axis is zero, the
	 * scale is 1. Without a container, nothing changes.
	 */
	public final int p_CalcAnimaticScale(boolean t_scaleX,boolean t_scaleY){
		if(m_animaticNode!=null){
			if(t_scaleX){
				if(m_animaticData!=null && m_animaticData.m_width>0){
					float t_width=(float)(m_animaticData.m_width);
					if(t_width==p_Width()){
						m_animaticNode.p_ScaleX2(1.0f);
					}else{
						m_animaticNode.p_ScaleX2(p_Width()/t_width);
					}
				}else{
					m_animaticNode.p_ScaleX2(1.0f);
				}
			}
			if(t_scaleY){
				if(m_animaticData!=null && m_animaticData.m_height>0){
					float t_height=(float)(m_animaticData.m_height);
					if(t_height!=p_Height()){
						m_animaticNode.p_ScaleY2(p_Height()/t_height);
					}else{
						m_animaticNode.p_ScaleY2(1.0f);
					}
				}else{
					m_animaticNode.p_ScaleY2(1.0f);
				}
			}
		}
		return 0;
	}
	/**
	 * Returns the longest duration among the panel nodes and needs m_animaticData to be set. It
	 * marks the duration as modified even when the stored duration did not change.
	 */
	public final float p_CalcDuration(){
		float t_maxDuration=.0f;
		c_Enumerator19 t_=m_panelNodes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AnimaticPanelNode t_pn=t_.p_NextObject();
			float t_dur=t_pn.p_GetDuration();
			if(t_dur>t_maxDuration){
				t_maxDuration=t_dur;
			}
		}
		// The stored duration can only grow: with panels of 3.5 and 5 and a stored 4, it becomes
		// 5; with a stored 6 it stays 6, yet the method still returns 5.
		if(t_maxDuration>m_animaticData.m_duration){
			m_animaticData.m_duration=t_maxDuration;
		}
		m_durationModified=true;
		return t_maxDuration;
	}
	/**
	 * Returns the first selected panel found, asking each top-level panel node in order to search
	 * its own subtree.
	 */
	public final c_AnimaticPanelNode p_FindSelected(){
		c_Enumerator19 t_=m_panelNodes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AnimaticPanelNode t_pn=t_.p_NextObject();
			c_AnimaticPanelNode t_spn=t_pn.p_FindSelected();
			if(t_spn!=null){
				return t_spn;
			}
		}
		return null;
	}
	@Override
	public final float p_Height(){
		return super.p_Height();
	}
	@Override
	public final int p_Height2(float t_value){
		super.p_Height2(t_value);
		p_CalcAnimaticScale(false,true);
		return 0;
	}
	public final String p_Name(){
		return m_name;
	}
	/**
	 * Reloads only when the name differs, so setting the same name again does nothing. An empty
	 * name clears the panels and data without loading anything.
	 */
	public final int p_Name2(String t_value){
		if(m_name.compareTo(t_value)!=0){
			m_name=t_value;
			if(m_animaticNode!=null){
				// Detaches the old container first, so a reload never leaves two containers under
				// this node.
				p_RemoveChild(m_animaticNode);
			}
			m_panelNodes.p_Clear();
			m_animaticData=null;
			if(m_name.compareTo("")!=0){
				// In edit mode, a new AnimaticData is built from the manager's object instead of
				// the manager's object being used directly.
				m_animaticData=m_editMode?(new c_AnimaticData()).m_AnimaticData_new2(c_AnimaticManager.m_GetAnimatic(m_name)):c_AnimaticManager.m_GetAnimatic(m_name);
				float t_width=(float)(m_animaticData.m_width);
				float t_height=(float)(m_animaticData.m_height);
				m_animaticNode=c_BaseNode.m_CreateBaseNode(this,0,.0f,.0f,t_width,t_height,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
				if(m_animaticData!=null){
					m_animaticNode.p_SetAutoClip(true,true);
					c_Enumerator18 t_3=m_animaticData.m_panels.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						c_AnimaticPanel t_panel=t_3.p_NextObject();
						m_panelNodes.p_Push525((new c_AnimaticPanelNode()).m_AnimaticPanelNode_new2(m_animaticNode,this,t_panel));
					}
				}
			}
			// Auto-size adopts the data's size, or 960 by 640 when the name is empty and no data
			// was loaded.
			if(m_autoSize){
				if(m_animaticData!=null){
					p_SetSize((float)(m_animaticData.m_width),(float)(m_animaticData.m_height));
				}else{
					p_SetSize(960.0f,640.0f);
				}
			}
			p_CalcAnimaticScale(true,true);
		}
		return 0;
	}
	/**
	 * The steps run in a set order. The size is set before scaling so the scale comes out as 1:1.
	 * Edit mode is set up before the selection is restored, because SetupEditMode clears the
	 * selection.
	 */
	public final int p_OnCreateAnimaticNode(c_BaseNode t_parent,int t_depth,c_AnimaticData t_data,String t_name,String t_imageFolder){
		super.p_OnCreate2(t_parent,t_depth,.0f,.0f,.0f,.0f,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		m_imageFolder=t_imageFolder;
		m_editMode=true;
		m_name=t_name;
		p_AutoSize(true);
		m_animaticData=t_data;
		float t_width=(float)(m_animaticData.m_width);
		float t_height=(float)(m_animaticData.m_height);
		m_animaticNode=c_BaseNode.m_CreateBaseNode(this,0,.0f,.0f,t_width,t_height,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		c_Enumerator18 t_2=m_animaticData.m_panels.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_AnimaticPanel t_panel=t_2.p_NextObject();
			m_panelNodes.p_Push525((new c_AnimaticPanelNode()).m_AnimaticPanelNode_new2(m_animaticNode,this,t_panel));
		}
		p_SetSize((float)(m_animaticData.m_width),(float)(m_animaticData.m_height));
		p_CalcAnimaticScale(true,true);
		p_SetupEditMode();
		// Brings back the panel whose data was flagged as selected, since SetupEditMode cleared
		// the selection just before.
		p_SelectedNode(p_FindSelected());
		p_CalcDuration();
		return 0;
	}
	public final int p_OnCreateAnimaticNode2(c_BaseNode t_parent,int t_depth,float t_x,float t_y,float t_width,float t_height,String t_name,String t_imageFolder,boolean t_editMode2){
		super.p_OnCreate2(t_parent,t_depth,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		// Only a size of zero on both axes turns on auto-size; one zero dimension on its own keeps
		// the given size.
		if(t_width==0.0f && t_height==0.0f){
			p_AutoSize(true);
		}else{
			p_AutoSize(false);
		}
		m_editMode=t_editMode2;
		p_PlayAnimatic(t_name,t_imageFolder);
		if(t_editMode2){
			p_SetupEditMode();
		}
		return 0;
	}
	public final int p_OnCreateAnimaticNode3(c_BaseNode t_parent,int t_depth,c_Panel t_panel,String t_name,String t_imageFolder,boolean t_editMode2){
		super.p_OnCreate3(t_parent,t_depth,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_AutoSize(false);
		m_editMode=t_editMode2;
		p_PlayAnimatic(t_name,t_imageFolder);
		if(t_editMode2){
			p_SetupEditMode();
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		m_name="";
		m_animaticData=null;
		m_animaticNode=null;
		m_animaticScaleX=1.0f;
		m_animaticScaleY=1.0f;
		m_time=.0f;
		m_panelNodes.p_Clear();
		m_editMode=false;
		m_play=true;
		m_selectedNode=null;
		m_panelEditList=null;
		m_selectModePre=false;
		m_preTouchNode=null;
		m_postTouchNode=null;
		m_editingStartingStats=false;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_speed){
		if(m_play){
			m_time+=t_speed*1.0f;
			c_Enumerator19 t_=m_panelNodes.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_AnimaticPanelNode t_pn=t_.p_NextObject();
				t_pn.p_Update(m_time);
			}
		}
		return 0;
	}
	/**
	 * Sets the image folder before loading by name. When data or the container is still null after
	 * Name2, this falls back to empty data sized to this node's current size, and to a container
	 * of that size.
	 */
	public final int p_PlayAnimatic(String t_name,String t_imageFolder){
		m_imageFolder=t_imageFolder;
		p_Name2(t_name);
		if(t_name.compareTo("")!=0){
			if(m_animaticData==null){
				m_animaticData=(new c_AnimaticData()).m_AnimaticData_new((int)(p_Width()),(int)(p_Height()));
			}
			if(m_animaticNode==null){
				m_animaticNode=c_BaseNode.m_CreateBaseNode(this,0,.0f,.0f,(float)(m_animaticData.m_width),(float)(m_animaticData.m_height),.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
			}
			p_CalcAnimaticScale(true,true);
			p_CalcDuration();
		}
		return 0;
	}
	/**
	 * Clears the flag on the previous selection before flagging the new node; passing null only
	 * deselects.
	 */
	public final int p_SelectedNode(c_AnimaticPanelNode t_node){
		if(m_selectedNode!=null){
			m_selectedNode.p_Selected(false);
		}
		m_selectedNode=t_node;
		if(m_selectedNode!=null){
			m_selectedNode.p_Selected(true);
		}
		return 0;
	}
	public final c_AnimaticPanelNode p_SelectedNode2(){
		return m_selectedNode;
	}
	/**
	 * Needs the container to exist, because it turns off clipping on it so panels outside the
	 * frame stay visible while editing.
	 */
	public final int p_SetupEditMode(){
		m_play=false;
		p_SelectedNode(null);
		m_animaticNode.p_SetAutoClip(false,false);
		// The edit list is created once and then cleared and refilled on later calls.
		if(m_panelEditList==null){
			m_panelEditList=(new c_Stack75()).m_Stack_new();
		}
		p_SetupPanelEditList();
		return 0;
	}
	/**
	 * Each top-level panel node adds itself and its descendants, starting at depth 0.
	 */
	public final int p_SetupPanelEditList(){
		m_panelEditList.p_Clear();
		c_Enumerator19 t_=m_panelNodes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_AnimaticPanelNode t_pn=t_.p_NextObject();
			t_pn.p_AddToPanelEditList(m_panelEditList,0);
		}
		return 0;
	}
	@Override
	public final float p_Width(){
		return super.p_Width();
	}
	/**
	 * Resizing rescales only the changed axis, and Height2 does the same for the other axis.
	 */
	@Override
	public final int p_Width2(float t_value){
		super.p_Width2(t_value);
		p_CalcAnimaticScale(true,false);
		return 0;
	}
}
