/*
 * Mirrors engine scene nodes as native platform widgets through NativeNodeManager, which returns
 * an integer id for each widget it creates. p_CreateNativeNode picks the widget kind from p_PoolId
 * (24 button, 25 clip, 26 html, 27 image, 28 label, 29 input), stores the id and records the node
 * in the static map m_nativeNodes so that events can be routed back to it. p_OnRender compares
 * cached geometry, opacity and device offsets with the current values and pushes an update only
 * when one of them differs; the visibility setters and panel layout also push updates.
 * m_UpdateManager drains queued JSON event strings and dispatches each one to the overridable
 * p_OnNativeNode hooks, and p_OnDestroy unregisters the node and frees its widget.
 */
package com.solvelix.wordvistas;

class c_NativeNode extends c_BaseNode{
	public final c_NativeNode m_NativeNode_new(int t_maxChildren){
		super.m_BaseNode_new(t_maxChildren);
		return this;
	}
	public final c_NativeNode m_NativeNode_new2(){
		super.m_BaseNode_new(0);
		return this;
	}
	/**
	 * Static map from native id to node, shared by every instance; p_CreateNativeNode fills it,
	 * m_GetNativeNode reads it and p_OnDestroy removes entries, so it must hold a map before any
	 * node is created.
	 */
	static c_IntMap7 m_nativeNodes;

	/**
	 * Native widget id; 0 means no widget exists, and p_UpdateNativeNode and p_OnDestroy make no
	 * native call while it is 0.
	 */
	int m_nodeId;
	/**
	 * Set by the first p_OnRender and ANDed into every visibility flag sent to the manager, so a
	 * widget stays hidden until its node has rendered once.
	 */
	boolean m_rendered;

	public c_NativeNode(){
		m_nodeId=0;
		m_rendered=false;
		m_lastAbsoluteX=.0f;
		m_lastAbsoluteY=.0f;
		m_lastAbsoluteWidth=.0f;
		m_lastAbsoluteHeight=.0f;
		m_lastOpacity=.0f;
		m_lastAlpha=.0f;
		m_lastTopOffset=0;
		m_lastLeftOffset=0;
	}
	/**
	 * Creates the platform-side manager; it must run before any node creates a widget.
	 */
	public static int m_CreateManager(){
		NativeNodeManager.Create();
		c_Util.m_EncodeString("");
		bb_nativenode.g_NativeNodeOnClick(0,false);
		return 0;
	}
	public final int p_SetNativeNodeFocus(){
		NativeNodeManager.SetFocus(m_nodeId);
		return 0;
	}
	public final int p_ReleaseNativeNodeFocus(){
		NativeNodeManager.ReleaseFocus(m_nodeId);
		return 0;
	}
	public final int p_NodeId(){
		return m_nodeId;
	}
	/**
	 * Sends the current state of an existing widget. Screen position is the absolute position plus
	 * the device offset: AbsoluteX 100 with DeviceLeftOffset 20 sends x=120. Visibility is own
	 * visible AND parent visible AND m_rendered, and opacity is absolute opacity times alpha.
	 * Unlike creation, updates send absolute width and height. Pool ids outside 24..29 do nothing.
	 */
	public final int p_UpdateNativeNode(boolean t_forceUpdate){
		if( m_nodeId!=0 ){
			if( p_PoolId()==24 ){
				c_NativeButtonNode t_node=bb_std_lang.as(c_NativeButtonNode.class,this);
				NativeNodeManager.UpdateNativeButtonNode(m_nodeId,p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_AbsoluteWidth(),p_AbsoluteHeight(),t_node.p_Visible2() && t_node.p_ParentVisible() && m_rendered,t_node.p_Touchable(),p_ClipNodeId());
			}else{
				if( p_PoolId()==25 ){
					c_NativeClipNode t_node2=bb_std_lang.as(c_NativeClipNode.class,this);
					NativeNodeManager.UpdateNativeClipNode(m_nodeId,p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_AbsoluteWidth(),p_AbsoluteHeight());
				}else{
					if( p_PoolId()==26 ){
						c_NativeHtmlNode t_node3=bb_std_lang.as(c_NativeHtmlNode.class,this);
						// Html is the only kind that passes t_forceUpdate on to the manager.
						NativeNodeManager.UpdateNativeHtmlNode(m_nodeId,p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_AbsoluteWidth(),p_AbsoluteHeight(),t_node3.p_Source2(),t_node3.p_Content2(),t_node3.p_ContentWidth(),t_node3.p_Visible2() && t_node3.p_ParentVisible() && m_rendered,t_node3.p_AbsoluteOpacity()*t_node3.p_Alpha(),p_ClipNodeId(),t_forceUpdate);
					}else{
						if( p_PoolId()==27 ){
							c_NativeImageNode t_node4=bb_std_lang.as(c_NativeImageNode.class,this);
							NativeNodeManager.UpdateNativeImageNode(m_nodeId,p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_AbsoluteWidth(),p_AbsoluteHeight(),t_node4.p_ImagePath(),t_node4.p_Visible2() && t_node4.p_ParentVisible() && m_rendered,t_node4.p_AbsoluteOpacity()*t_node4.p_Alpha(),p_ClipNodeId());
						}else{
							if( p_PoolId()==28 ){
								c_NativeLabelNode t_node5=bb_std_lang.as(c_NativeLabelNode.class,this);
								NativeNodeManager.UpdateNativeLabelNode(m_nodeId,p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_AbsoluteWidth(),p_AbsoluteHeight(),t_node5.p_Text(),t_node5.p_FontName(),t_node5.p_ScaledFontSize(),t_node5.p_FontColor(),t_node5.p_Shadow(),t_node5.p_Align(),t_node5.p_Wordwrap(),t_node5.p_Visible2() && t_node5.p_ParentVisible() && m_rendered,t_node5.p_AbsoluteOpacity()*t_node5.p_Alpha(),p_ClipNodeId(),t_node5.p_BackgroundImage());
							}else{
								if( p_PoolId()==29 ){
									c_NativeInputNode t_node6=bb_std_lang.as(c_NativeInputNode.class,this);
									// Input updates also carry p_SetText2, the maximum length and
									// done-on-enter, none of which creation sends.
									NativeNodeManager.UpdateNativeInputNode(m_nodeId,p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_AbsoluteWidth(),p_AbsoluteHeight(),t_node6.p_Text(),t_node6.p_FontName(),t_node6.p_ScaledFontSize(),t_node6.p_FontColor(),t_node6.p_Shadow(),t_node6.p_Chat(),t_node6.p_NoBackground(),t_node6.p_ReadOnly(),t_node6.p_Visible2() && t_node6.p_ParentVisible() && m_rendered,t_node6.p_AbsoluteOpacity()*t_node6.p_Alpha(),t_node6.p_SetText2(),p_ClipNodeId(),t_node6.p_MaxLength(),t_node6.p_DoneOnEnter());
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Creates the widget that matches the pool id, sizing it with p_Width/p_Height rather than
	 * absolute sizes. Pool ids outside 24..29 leave m_nodeId unchanged and register nothing.
	 */
	public final int p_CreateNativeNode(){
		int t_1=p_PoolId();
		if( t_1==24 ){
			c_NativeButtonNode t_node=bb_std_lang.as(c_NativeButtonNode.class,this);
			m_nodeId=NativeNodeManager.CreateNativeButtonNode(p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_Width(),p_Height(),t_node.p_Visible2() && t_node.p_ParentVisible() && m_rendered,t_node.p_Touchable(),p_ClipNodeId());
			// Registering under the returned id lets m_OnClick and m_UpdateManager find this node
			// again from a native event.
			m_nativeNodes.p_Set38(m_nodeId,t_node);
		}else{
			if( t_1==25 ){
				c_NativeClipNode t_node2=bb_std_lang.as(c_NativeClipNode.class,this);
				m_nodeId=NativeNodeManager.CreateNativeClipNode(p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_Width(),p_Height());
				m_nativeNodes.p_Set38(m_nodeId,t_node2);
			}else{
				if( t_1==26 ){
					c_NativeHtmlNode t_node3=bb_std_lang.as(c_NativeHtmlNode.class,this);
					m_nodeId=NativeNodeManager.CreateNativeHtmlNode(p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_Width(),p_Height(),t_node3.p_Source2(),t_node3.p_Content2(),t_node3.p_ContentWidth(),t_node3.p_Visible2() && t_node3.p_ParentVisible() && m_rendered,t_node3.p_AbsoluteOpacity()*t_node3.p_Alpha(),p_ClipNodeId());
					m_nativeNodes.p_Set38(m_nodeId,t_node3);
				}else{
					if( t_1==27 ){
						c_NativeImageNode t_node4=bb_std_lang.as(c_NativeImageNode.class,this);
						m_nodeId=NativeNodeManager.CreateNativeImageNode(p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_Width(),p_Height(),t_node4.p_ImagePath(),t_node4.p_Visible2() && t_node4.p_ParentVisible() && m_rendered,t_node4.p_AbsoluteOpacity()*t_node4.p_Alpha(),p_ClipNodeId());
						m_nativeNodes.p_Set38(m_nodeId,t_node4);
					}else{
						if( t_1==28 ){
							c_NativeLabelNode t_node5=bb_std_lang.as(c_NativeLabelNode.class,this);
							// Label creation passes a trailing true that the label update call
							// does not send.
							m_nodeId=NativeNodeManager.CreateNativeLabelNode(p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_Width(),p_Height(),t_node5.p_Text(),t_node5.p_FontName(),t_node5.p_ScaledFontSize(),t_node5.p_FontColor(),t_node5.p_Shadow(),t_node5.p_Align(),t_node5.p_Wordwrap(),t_node5.p_Visible2() && t_node5.p_ParentVisible() && m_rendered,t_node5.p_AbsoluteOpacity()*t_node5.p_Alpha(),p_ClipNodeId(),t_node5.p_BackgroundImage(),true);
							m_nativeNodes.p_Set38(m_nodeId,t_node5);
						}else{
							if( t_1==29 ){
								c_NativeInputNode t_node6=bb_std_lang.as(c_NativeInputNode.class,this);
								m_nodeId=NativeNodeManager.CreateNativeInputNode(p_AbsoluteX()+(float)c_EngineApp.m_DeviceLeftOffset,p_AbsoluteY()+(float)c_EngineApp.m_DeviceTopOffset,p_Width(),p_Height(),t_node6.p_Text(),t_node6.p_FontName(),t_node6.p_ScaledFontSize(),t_node6.p_FontColor(),t_node6.p_Shadow(),t_node6.p_Chat(),t_node6.p_NoBackground(),t_node6.p_ReadOnly(),t_node6.p_Visible2() && t_node6.p_ParentVisible() && m_rendered,t_node6.p_AbsoluteOpacity()*t_node6.p_Alpha(),p_ClipNodeId());
								m_nativeNodes.p_Set38(m_nodeId,t_node6);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Refreshes direct children with pool ids 26 to 29 and recurses into them. Buttons (24) and
	 * nested clips (25) fall outside that range, so neither they nor their subtrees are refreshed
	 * here. p_ApplyMPanel calls this when a clip node is laid out.
	 */
	public final int p_UpdateNativeChildren(){
		int t_count=p_GetNumberChildren();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_ObjectPool t_child=p_GetChild(t_i);
			if( t_child.p_PoolId()>=26 && t_child.p_PoolId()<=29 ){
				c_NativeNode t_node=bb_std_lang.as(c_NativeNode.class,t_child);
				t_node.p_UpdateNativeNode(false);
				t_node.p_UpdateNativeChildren();
			}
		}
		return 0;
	}
	/**
	 * Returns the native id of the nearest ancestor clip (pool 25), or 0 when there is none or
	 * this node is itself a clip. An ancestor clip whose widget was not created yet also yields 0,
	 * because its m_nodeId is still 0.
	 */
	public final int p_ClipNodeId(){
		if( p_PoolId()==25 ){
			return 0;
		}
		c_BaseNode t_parent=p_Parent();
		while(t_parent!=null){
			if( t_parent.p_PoolId()==25 ){
				c_NativeClipNode t_clipNode=bb_std_lang.as(c_NativeClipNode.class,t_parent);
				return t_clipNode.p_NodeId();
			}
			t_parent=t_parent.p_Parent();
		}
		return 0;
	}
	public static c_NativeNode m_GetNativeNode(int t_id){
		return c_NativeNode.m_nativeNodes.p_Get8(t_id);
	}
	/**
	 * Only the press (t_down true) is dispatched; releases and ids with no registered node are
	 * ignored.
	 */
	public static int m_OnClick(int t_id,boolean t_down){
		if( t_down ){
			c_NativeNode t_node=c_NativeNode.m_GetNativeNode(t_id);
			if( t_node!=null ){
				t_node.p_OnNativeNodeClick();
			}
		}
		return 0;
	}
	public static int m_SetUseDevicePixelRatio(boolean t_usePixelRatio){

		return 0;
	}
	/**
	 * When Update() returns true the app is resized. Each event is JSON with "n" as the node id,
	 * "e" as the type and "t" as text decoded by c_Util.m_DecodeString, defaulting to 0 and ""
	 * when a key is absent. Events whose id has no node, or whose type is outside 1..5, are
	 * dropped.
	 */
	public static int m_UpdateManager(){
		if( NativeNodeManager.Update() ){
			c_EngineApp.m_instance.p_OnResize();
		}
		for(;;){
			String t_str=NativeNodeManager.GetNextEvent();
			// An empty string from GetNextEvent ends the drain loop.
			if(t_str.length()==0){
				break;
			}
			c_EnJsonObject t_json=new c_EnJsonObject().m_EnJsonObject_new4(t_str);
			int t_id=t_json.p_Get5("n",0);
			int t_type=t_json.p_Get5("e",0);
			String t_text=c_Util.m_DecodeString(t_json.p_Get2("t",""));
			c_NativeNode t_node=c_NativeNode.m_GetNativeNode(t_id);
			if( t_node!=null ){
				// event types: 1 focus, 2 changed, 3 done, 4 escape, 5 release focus
				if( t_type==1 ){
					t_node.p_OnNativeNodeSetFocus();
				}else{
					if( t_type==2 ){
						t_node.p_OnNativeNodeChanged(t_text);
					}else{
						if( t_type==3 ){
							t_node.p_OnNativeNodeDone();
						}else{
							if( t_type==4 ){
								t_node.p_OnNativeNodeEscape();
							}else{
								if( t_type==5 ){
									t_node.p_OnNativeNodeReleaseFocus();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * These hooks do nothing here; subclasses override the ones they need, and m_OnClick and
	 * m_UpdateManager call them.
	 */
	public int p_OnNativeNodeClick(){

		return 0;
	}
	public int p_OnNativeNodeSetFocus(){

		return 0;
	}
	public int p_OnNativeNodeChanged(String t_text){

		return 0;
	}
	public int p_OnNativeNodeDone(){

		return 0;
	}
	public int p_OnNativeNodeEscape(){

		return 0;
	}
	public int p_OnNativeNodeReleaseFocus(){

		return 0;
	}
	/**
	 * Snapshot of the values last pushed by p_OnRender, kept to detect changes.
	 */
	float m_lastAbsoluteX;
	float m_lastAbsoluteY;
	float m_lastAbsoluteWidth;
	float m_lastAbsoluteHeight;
	float m_lastOpacity;
	float m_lastAlpha;
	int m_lastTopOffset;
	int m_lastLeftOffset;
	/**
	 * Forwards to base creation and fills the remaining base parameters with fixed constants;
	 * p_OnCreateNativeNode2 does the same for panel-based creation.
	 */
	public final int p_OnCreateNativeNode(c_BaseNode t_source,int t_sourceId,float t_absoluteX,float t_absoluteY,float t_absoluteWidth,float t_absoluteHeight){
		super.p_OnCreate2(t_source,t_sourceId,t_absoluteX,t_absoluteY,t_absoluteWidth,t_absoluteHeight,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_OnCreateNativeNode2(c_BaseNode t_source,int t_sourceId,c_Panel t_mPanel){
		super.p_OnCreate3(t_source,t_sourceId,t_mPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	/**
	 * Pushes an update only when something differs or the node has never rendered. If only
	 * DeviceTopOffset changes from 0 to 24, the condition holds, the snapshot is refreshed and one
	 * update is sent. The first render always passes because m_rendered is false.
	 */
	public int p_OnRender(){
		super.p_OnRender();
		if( p_AbsoluteX()!=m_lastAbsoluteX || p_AbsoluteY()!=m_lastAbsoluteY || p_AbsoluteWidth()!=m_lastAbsoluteWidth || p_AbsoluteHeight()!=m_lastAbsoluteHeight || p_AbsoluteOpacity()!=m_lastOpacity || p_Alpha()!=m_lastAlpha || !m_rendered || c_EngineApp.m_DeviceTopOffset!=m_lastTopOffset || c_EngineApp.m_DeviceLeftOffset!=m_lastLeftOffset ){
			// Set before p_UpdateNativeNode so that this same update already reports the widget as
			// visible.
			m_rendered=true;
			m_lastAbsoluteX=p_AbsoluteX();
			m_lastAbsoluteY=p_AbsoluteY();
			m_lastAbsoluteWidth=p_AbsoluteWidth();
			m_lastAbsoluteHeight=p_AbsoluteHeight();
			m_lastOpacity=p_AbsoluteOpacity();
			m_lastAlpha=p_Alpha();
			m_lastTopOffset=c_EngineApp.m_DeviceTopOffset;
			m_lastLeftOffset=c_EngineApp.m_DeviceLeftOffset;
			p_UpdateNativeNode(false);
		}
		return 0;
	}
	/**
	 * Unregisters the id and then destroys the widget. The opacity and alpha snapshots are not
	 * reset, but clearing m_rendered is enough to make the next render push full state.
	 */
	public int p_OnDestroy(){
		if( m_nodeId!=0 ){
			c_NativeNode.m_nativeNodes.p_Remove(m_nodeId);
		}
		if( m_nodeId!=0 ){
			NativeNodeManager.DestroyNativeNode(m_nodeId);
			m_nodeId=0;
		}
		m_lastAbsoluteX=.0f;
		m_lastAbsoluteY=.0f;
		m_lastAbsoluteWidth=.0f;
		m_lastAbsoluteHeight=.0f;
		m_lastTopOffset=0;
		m_lastLeftOffset=0;
		m_rendered=false;
		return 0;
	}
	public final boolean p_ParentVisible(){
		return super.p_ParentVisible();
	}
	/**
	 * Stores the value and pushes an update only on an actual change, so repeating the same value
	 * makes no native call.
	 */
	public final int p_ParentVisible2(boolean t_parentVisible){
		if( t_parentVisible!=super.p_ParentVisible() ){
			super.p_ParentVisible2(t_parentVisible);
			p_UpdateNativeNode(false);
		}
		return 0;
	}
	/**
	 * As with parent visibility, the base state is updated and pushed only when the flag really
	 * changes.
	 */
	public final int p_Visible(boolean t_visible){
		if( t_visible!=super.p_Visible2() ){
			super.p_Visible(t_visible);
			p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final boolean p_Visible2(){
		return super.p_Visible2();
	}
	/**
	 * Pushes this node's new layout after the base applies it; a clip also refreshes its
	 * descendants so they follow the moved clip.
	 */
	public int p_ApplyMPanel(c_Panel t_mPanel,float t_invParentScaleX,float t_invParentScaleY){
		super.p_ApplyMPanel(t_mPanel,t_invParentScaleX,t_invParentScaleY);
		p_UpdateNativeNode(false);
		if( p_PoolId()==25 ){
			p_UpdateNativeChildren();
		}
		return 0;
	}
}
