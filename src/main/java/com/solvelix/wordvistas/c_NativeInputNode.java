/*
 * Holds the settings of a pooled native text-entry control and keeps the native side in step with
 * them. The static creators take an instance from a per-type pool and run an OnCreate method. That
 * method copies the settings, computes the scaled font size, registers the handler for an event id
 * built from the node's unique id, and only then creates the native node. Native callbacks store
 * typed text, raise done or escape events to the handler, and mirror focus between engine and
 * native side. p_OnDestroy stops watching and resets the fields so the pooled object can be
 * reused.
 */
package com.solvelix.wordvistas;

class c_NativeInputNode extends c_NativeNode{
	String m_text="";
	boolean m_setText=false;
	String m_fontName="";
	float m_scaledFontSize=.0f;
	int m_fontColor=0;
	int m_shadow=0;
	boolean m_chat=false;
	boolean m_noBackground=false;
	boolean m_readOnly=false;
	/**
	 * Starts at -1, and p_OnDestroy restores it to -1.
	 */
	int m_maxLength=-1;
	boolean m_doneOnEnter=true;
	c_EventWatcher m_handler=null;
	float m_fontSize=.0f;
	/**
	 * Set by p_OnReleaseFocus just before the native focus is dropped, so the native release
	 * callback that follows is consumed once instead of releasing engine focus a second time.
	 */
	boolean m_releasingNativeFocus=false;
	/**
	 * m_canceled and m_enter record how the last edit ended: done sets m_enter, escape sets
	 * m_canceled, and gaining focus clears both.
	 */
	boolean m_canceled=false;
	boolean m_enter=false;
	public c_NativeInputNode() {
	}
	public static c_NativeInputNode m_CreateNativeInputNode(c_BaseNode t_parent,int t_order,float t_x,float t_y,
			float t_w,float t_h,String t_text,String t_font,float t_textSize,int t_textColor,
			int t_shadow,boolean t_chat,boolean t_removeBackground,boolean t_readOnly,c_EventWatcher t_handler){
		// The pooled object may be a recycled instance whose fields p_OnDestroy has reset; the
		// OnCreate call overwrites them.
		c_NativeInputNode t_node=bb_std_lang.as(c_NativeInputNode.class,c_NativeInputNode.m_GetFromPool());
		t_node.p_OnCreateNativeInputNode(t_parent,t_order,t_x,t_y,t_w,t_h,t_text,t_font,t_textSize,t_textColor,
			t_shadow,t_chat,t_removeBackground,t_readOnly,t_handler);
		return t_node;
	}
	public static c_NativeInputNode m_CreateNativeInputNode2(c_BaseNode t_parent,int t_order,c_Panel t_layout,String t_text,
			String t_fontName,float t_textSize,int t_textColor,int t_shadow,boolean t_chat,boolean t_removeBackground,
			boolean t_readOnly,c_EventWatcher t_handler){
		c_NativeInputNode t_node=bb_std_lang.as(c_NativeInputNode.class,c_NativeInputNode.m_GetFromPool());
		t_node.p_OnCreateNativeInputNode2(t_parent,t_order,t_layout,t_text,t_fontName,t_textSize,
			t_textColor,t_shadow,t_chat,t_removeBackground,t_readOnly,t_handler);
		return t_node;
	}
	/**
	 * Pops a released instance from the pool keyed by 29, or builds a new one tagged with that
	 * same type id.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(29);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NativeInputNode().m_NativeInputNode_new(29);
	}
	public final c_NativeInputNode m_NativeInputNode_new(int t_typeId){
		super.m_NativeNode_new(t_typeId);
		return this;
	}
	/**
	 * A mod value above zero replaces the font size through p_FontSize2. The recalculation that
	 * follows runs even without an override, so a change of panel scale still applies.
	 */
	public final int p_ApplyMPanel(c_Panel t_mod,float t_width,float t_height){
		super.p_ApplyMPanel(t_mod,t_width,t_height);
		float t_val=t_mod.p_GetMod3(10,.0f);
		if(t_val>.0f){
			p_FontSize2(t_val);
		}
		p_CalcScaledFontSize();
		return 0;
	}
	// Scales the font by the smaller of the managed panel's size-delta scales, if any.
	public final int p_CalcScaledFontSize(){
		float t_s=1.0f;
		if(p_ManagedPanel2()!=null){
			if(p_ManagedPanel2().p_GetSizeDeltaScaleY()<=p_ManagedPanel2().p_GetSizeDeltaScaleX()){
				t_s=p_ManagedPanel2().p_GetSizeDeltaScaleY();
			}else{
				t_s=p_ManagedPanel2().p_GetSizeDeltaScaleX();
			}
		}
		// Example: font size 20, scale X 1.5 and scale Y 0.8 give t_s 0.8 and a scaled size of 16.
		// With no managed panel, t_s stays 1.
		m_scaledFontSize=m_fontSize*t_s;
		return 0;
	}
	public final boolean p_Chat(){
		return m_chat;
	}
	/**
	 * Like the other setters here, this pushes p_UpdateNativeNode(false) only when the value
	 * changes, so repeating the same value never touches the native side.
	 */
	public final int p_Chat2(boolean t_chat){
		if(t_chat!=m_chat){
			m_chat=t_chat;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final boolean p_DoneOnEnter(){
		return m_doneOnEnter;
	}
	public final int p_DoneOnEnter2(boolean t_b){
		if(t_b!=m_doneOnEnter){
			m_doneOnEnter=t_b;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final int p_FontColor(){
		return m_fontColor;
	}
	public final int p_FontColor2(int t_fontColor){
		if(t_fontColor!=m_fontColor){
			m_fontColor=t_fontColor;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final String p_FontName(){
		return m_fontName;
	}
	public final int p_FontName2(String t_font){
		// t_font must not be null, because String.compareTo throws on a null argument.
		if(t_font.compareTo(m_fontName)!=0){
			m_fontName=t_font;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final float p_FontSize(){
		return m_fontSize;
	}
	public final int p_FontSize2(float t_fontSize){
		if(t_fontSize!=m_fontSize){
			m_fontSize=t_fontSize;
			// The scaled size is recomputed before the native update so the native side receives
			// the new value.
			p_CalcScaledFontSize();
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final int p_MaxLength(){
		return m_maxLength;
	}
	public final int p_MaxLength2(int t_v){
		if(t_v!=m_maxLength){
			m_maxLength=t_v;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final boolean p_NoBackground(){
		return m_noBackground;
	}
	public final int p_NoBackground2(boolean t_b){
		if(t_b!=m_noBackground){
			m_noBackground=t_b;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final int p_OnCreateNativeInputNode(c_BaseNode t_parent,int t_order,float t_x,float t_y,
			float t_w,float t_h,String t_text,String t_font,float t_textSize,int t_textColor,
			int t_shadow,boolean t_chat,boolean t_removeBackground,boolean t_readOnly,c_EventWatcher t_handler){
		super.p_OnCreateNativeNode(t_parent,t_order,t_x,t_y,t_w,t_h);
		m_handler=t_handler;
		m_text=t_text;
		m_fontName=t_font;
		m_fontSize=t_textSize;
		m_fontColor=t_textColor;
		m_shadow=t_shadow;
		m_chat=t_chat;
		// In this creator a chat field stops finishing on Enter.
		if(t_chat){
			m_doneOnEnter=false;
		}
		m_noBackground=t_removeBackground;
		m_readOnly=t_readOnly;
		p_CalcScaledFontSize();
		if(m_handler!=null){
			// The same event id is used when raising events and in p_WatchEventStop, so all of
			// them must build it identically.
			m_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		// Runs last so the native node is created from fully set fields.
		super.p_CreateNativeNode();
		return 0;
	}
	public final int p_OnCreateNativeInputNode2(c_BaseNode t_parent,int t_order,c_Panel t_layout,String t_text,
			String t_fontName,float t_textSize,int t_textColor,int t_shadow,boolean t_chat,boolean t_removeBackground,
			boolean t_readOnly,c_EventWatcher t_handler){
		super.p_OnCreateNativeNode2(t_parent,t_order,t_layout);
		m_handler=t_handler;
		m_text=t_text;
		m_fontName=t_fontName;
		m_fontSize=t_textSize;
		m_fontColor=t_textColor;
		m_shadow=t_shadow;
		m_chat=t_chat;
		m_noBackground=t_removeBackground;
		m_readOnly=t_readOnly;
		p_CalcScaledFontSize();
		if(m_handler!=null){
			m_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		super.p_CreateNativeNode();
		return 0;
	}
	public final int p_OnDestroy(){
		super.p_OnDestroy();
		if(m_handler!=null){
			m_handler.p_WatchEventStop(bb_uiid.g_UIId(100,p_UniqueId()));
			m_handler=null;
		}
		// Resets the fields to their defaults so a later reuse from the pool starts from them.
		m_text="";
		m_fontName="";
		m_fontSize=.0f;
		m_fontColor=0;
		m_shadow=-1;
		m_chat=false;
		m_noBackground=false;
		m_readOnly=false;
		m_maxLength=-1;
		m_doneOnEnter=true;
		m_setText=false;
		m_releasingNativeFocus=false;
		return 0;
	}
	/**
	 * Text coming from the native side is stored without setting m_setText or pushing an update,
	 * since the native field already shows it.
	 */
	public final int p_OnNativeNodeChanged(String t_text){
		m_text=t_text;
		return 0;
	}
	public final int p_OnNativeNodeDone(){
		// Engine focus is released before the event fires. The event carries the tag and the
		// current text.
		if(p_HaveFocus()){
			c_BaseNode.m_ReleaseFocus(false);
		}
		if(m_handler!=null){
			m_enter=true;
			m_canceled=false;
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,p_UniqueId()),c_EventData.m_Create2(p_Tag()),
				c_EventData.m_Create4(p_Text()),p_UserEventData());
		}
		return 0;
	}
	/**
	 * Unlike done, escape leaves focus alone and sends 0 where done sends the text.
	 */
	public final int p_OnNativeNodeEscape(){
		if(m_handler!=null){
			m_enter=false;
			m_canceled=true;
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,p_UniqueId()),c_EventData.m_Create2(p_Tag()),
				c_EventData.m_Create2(0),p_UserEventData());
		}
		return 0;
	}
	public final int p_OnNativeNodeReleaseFocus(){
		// A set flag means the engine started this release, so the flag is only cleared. Otherwise
		// the user left the native field, and engine focus is released to match.
		if(m_releasingNativeFocus){
			m_releasingNativeFocus=false;
		}else{
			if(p_HaveFocus()){
				c_BaseNode.m_ReleaseFocus(false);
			}
		}
		return 0;
	}
	public final int p_OnNativeNodeSetFocus(){
		// Takes engine focus only if it is not already held, so the native callback does not
		// repeat a focus change.
		if(!p_HaveFocus()){
			p_SetFocus();
		}
		return 0;
	}
	public final int p_OnReleaseFocus(boolean t_forced){
		// The flag must be set before the native call so the resulting callback is recognised.
		m_releasingNativeFocus=true;
		p_ReleaseNativeNodeFocus();
		return 0;
	}
	public final int p_OnResize(){
		p_CalcScaledFontSize();
		return 0;
	}
	public final int p_OnSetFocus(){
		m_canceled=false;
		m_enter=false;
		p_SetNativeNodeFocus();
		return 0;
	}
	public final boolean p_ReadOnly(){
		return m_readOnly;
	}
	public final int p_ReadOnly2(boolean t_b){
		if(t_b!=m_readOnly){
			m_readOnly=t_b;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final float p_ScaledFontSize(){
		return m_scaledFontSize;
	}
	/**
	 * Read-and-clear: after p_Text2 changes the text, the first call returns true and later calls
	 * return false until the next change.
	 */
	public final boolean p_SetText2(){
		boolean t_v=m_setText;
		m_setText=false;
		return t_v;
	}
	public final int p_SetupMNode(c_Panel t_root,c_BaseNode t_parent,c_Scene t_scene){
		super.p_SetupMNode(t_root,t_parent,t_scene);
		p_OnResize();
		return 0;
	}
	public final int p_Shadow(){
		return m_shadow;
	}
	public final int p_Shadow2(int t_s){
		if(t_s!=m_shadow){
			m_shadow=t_s;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final String p_Text(){
		return m_text;
	}
	/**
	 * m_setText marks text set from code, which p_SetText2 reports once.
	 */
	public final int p_Text2(String t_text){
		if(t_text.compareTo(m_text)!=0){
			m_text=t_text;
			m_setText=true;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
}
