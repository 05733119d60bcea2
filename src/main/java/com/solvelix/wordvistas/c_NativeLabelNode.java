/*
 * Holds the settings of a pooled native text label and recomputes its scaled font size whenever
 * the font size, layout, setup or absolute scale changes. Instances come from the pool keyed by 28
 * through the static creators. The creators copy the settings, compute the scaled size and then
 * create the native node. Alignment, background image and word-wrap setters push a native update
 * only on change. The font, shadow and text setters always push one. p_OnDestroy resets the fields
 * and discards any held image before the object returns to reuse.
 */
package com.solvelix.wordvistas;

class c_NativeLabelNode extends c_NativeNode{
	String m_text="";
	String m_fontName="";
	float m_scaledFontSize=.0f;
	int m_fontColor=0;
	int m_shadow=0;
	int m_align=0;
	boolean m_wordwrap=false;
	String m_backgroundImage="";
	float m_fontSize=.0f;
	/**
	 * True by default and consulted only when there is no managed panel. No method in this class
	 * changes it, and p_OnDestroy leaves it as it is.
	 */
	boolean m_scaleWithScreen=true;
	/**
	 * p_OnDestroy discards this image, sets it to null and clears m_cachedImageKey.
	 */
	c_Image m_image=null;
	String m_cachedImageKey="";
	public c_NativeLabelNode() {
	}
	public static c_NativeLabelNode m_CreateNativeLabelNode(c_BaseNode t_parent,int t_order,float t_x,float t_y,
			float t_w,float t_h,String t_text,String t_font,float t_textSize,int t_textColor,int t_shadow,
			int t_align,boolean t_wrap,String t_backgroundImage){
		c_NativeLabelNode t_node=bb_std_lang.as(c_NativeLabelNode.class,c_NativeLabelNode.m_GetFromPool());
		t_node.p_OnCreateNativeLabelNode(t_parent,t_order,t_x,t_y,t_w,t_h,t_text,t_font,t_textSize,
			t_textColor,t_shadow,t_align,t_wrap,t_backgroundImage);
		return t_node;
	}
	public static c_NativeLabelNode m_CreateNativeLabelNode2(c_BaseNode t_parent,int t_order,c_Panel t_layout,
			String t_text,String t_fontName,float t_textSize,int t_textColor,int t_shadow,int t_align,
			boolean t_wordWrap,String t_backgroundImage){
		c_NativeLabelNode t_node=bb_std_lang.as(c_NativeLabelNode.class,c_NativeLabelNode.m_GetFromPool());
		t_node.p_OnCreateNativeLabelNode2(t_parent,t_order,t_layout,t_text,t_fontName,t_textSize,
			t_textColor,t_shadow,t_align,t_wordWrap,t_backgroundImage);
		return t_node;
	}
	/**
	 * Reuses a released instance when the pool for 28 is non-empty; otherwise it creates one
	 * tagged with that type id.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(28);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NativeLabelNode().m_NativeLabelNode_new(28);
	}
	public final c_NativeLabelNode m_NativeLabelNode_new(int t_typeId){
		super.m_NativeNode_new(t_typeId);
		return this;
	}
	public final int p_Align(){
		return m_align;
	}
	public final int p_Align2(int t_alignment){
		if(t_alignment!=m_align){
			m_align=t_alignment;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	public final int p_ApplyMPanel(c_Panel t_mod,float t_width,float t_height){
		super.p_ApplyMPanel(t_mod,t_width,t_height);
		// A value above zero overrides the font size. The recalculation afterwards runs in every
		// case so layout scaling applies.
		float t_scale=t_mod.p_GetMod3(10,.0f);
		if(t_scale>.0f){
			p_FontSize2(t_scale);
		}
		p_CalcScaledFontSize();
		return 0;
	}
	public final String p_BackgroundImage(){
		return m_backgroundImage;
	}
	public final int p_BackgroundImage2(String t_bgImage){
		if(t_bgImage.compareTo(m_backgroundImage)!=0){
			m_backgroundImage=t_bgImage;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
	// Base scale comes from the managed panel, else the screen text scale; then the smaller absolute scale applies.
	public final int p_CalcScaledFontSize(){
		float t_s=1.0f;
		if(p_ManagedPanel2()!=null){
			if(p_ManagedPanel2().p_GetSizeDeltaScaleY()<=p_ManagedPanel2().p_GetSizeDeltaScaleX()){
				t_s=p_ManagedPanel2().p_GetSizeDeltaScaleY();
			}else{
				t_s=p_ManagedPanel2().p_GetSizeDeltaScaleX();
			}
		}else{
			if(m_scaleWithScreen){
				t_s=c_EngineApp.m_GetTextScale();
			}
		}
		// Example: no panel, text scale 1.25, absolute X 2.0 and Y 1.6. Then t_c is 1.6, t_s
		// becomes 2.0, and a font size of 10 yields 20.
		float t_c=1.0f;
		if(p_AbsoluteScaleX()<=p_AbsoluteScaleY()){
			t_c=p_AbsoluteScaleX();
		}else{
			t_c=p_AbsoluteScaleY();
		}
		t_s*=t_c;
		m_scaledFontSize=m_fontSize*t_s;
		return 0;
	}
	public final int p_FontColor(){
		return m_fontColor;
	}
	public final int p_FontColor2(int t_color){
		// Unlike the change-checked setters, this always requests a native update.
		m_fontColor=t_color;
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final String p_FontName(){
		return m_fontName;
	}
	public final int p_FontName2(String t_fontName){
		m_fontName=t_fontName;
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final float p_FontSize(){
		return m_fontSize;
	}
	public final int p_FontSize2(float t_size){
		m_fontSize=t_size;
		// The scaled size is recalculated before the native update so the update carries it.
		p_CalcScaledFontSize();
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final int p_OnCreateNativeLabelNode(c_BaseNode t_parent,int t_order,float t_x,float t_y,
			float t_w,float t_h,String t_text,String t_font,float t_textSize,int t_textColor,
			int t_shadow,int t_align,boolean t_wrap,String t_backgroundImage){
		super.p_OnCreateNativeNode(t_parent,t_order,t_x,t_y,t_w,t_h);
		m_fontColor=t_textColor;
		m_align=t_align;
		m_shadow=t_shadow;
		m_fontName=t_font;
		m_fontSize=t_textSize;
		m_wordwrap=t_wrap;
		m_text=t_text;
		m_backgroundImage=t_backgroundImage;
		// The scaled size must be known before the native node is created from these fields.
		p_CalcScaledFontSize();
		super.p_CreateNativeNode();
		return 0;
	}
	public final int p_OnCreateNativeLabelNode2(c_BaseNode t_parent,int t_order,c_Panel t_layout,
			String t_text,String t_fontName,float t_textSize,int t_textColor,int t_shadow,int t_align,
			boolean t_wordWrap,String t_backgroundImage){
		super.p_OnCreateNativeNode2(t_parent,t_order,t_layout);
		m_fontName=t_fontName;
		m_fontSize=t_textSize;
		m_fontColor=t_textColor;
		m_shadow=t_shadow;
		m_align=t_align;
		m_wordwrap=t_wordWrap;
		m_text=t_text;
		m_backgroundImage=t_backgroundImage;
		p_CalcScaledFontSize();
		super.p_CreateNativeNode();
		return 0;
	}
	public final int p_OnDestroy(){
		// Calls the base teardown first, then restores defaults.
		super.p_OnDestroy();
		m_fontName="";
		m_fontSize=.0f;
		m_scaledFontSize=.0f;
		m_fontColor=0;
		m_shadow=0;
		m_align=0;
		m_wordwrap=false;
		m_text="";
		m_backgroundImage="";
		if(m_image!=null){
			m_image.p_Discard();
			m_image=null;
		}
		m_cachedImageKey="";
		return 0;
	}
	public final int p_OnRender(){
		super.p_OnRender();
		return 0;
	}
	public final int p_OnResize(){
		p_CalcScaledFontSize();
		return 0;
	}
	public final float p_ScaledFontSize(){
		return m_scaledFontSize;
	}
	public final int p_SetupMNode(c_Panel t_root,c_BaseNode t_parent,c_Scene t_scene){
		super.p_SetupMNode(t_root,t_parent,t_scene);
		p_OnResize();
		return 0;
	}
	public final int p_Shadow(){
		return m_shadow;
	}
	public final int p_Shadow2(int t_color){
		m_shadow=t_color;
		super.p_UpdateNativeNode(false);
		return 0;
	}
	public final String p_Text(){
		return m_text;
	}
	public final int p_Text2(String t_text){
		// t_text must not be null for compareTo. The native update is requested whether or not the
		// text changed.
		if(t_text.compareTo(p_Text())!=0){
			m_text=t_text;
		}
		super.p_UpdateNativeNode(false);
		return 0;
	}
	/**
	 * Both absolute-scale overrides recalculate afterwards, because the smaller absolute scale
	 * multiplies the font scale.
	 */
	public final int p_UpdateAbsoluteScaleX(){
		super.p_UpdateAbsoluteScaleX();
		p_CalcScaledFontSize();
		return 0;
	}
	public final int p_UpdateAbsoluteScaleY(){
		super.p_UpdateAbsoluteScaleY();
		p_CalcScaledFontSize();
		return 0;
	}
	public final boolean p_Wordwrap(){
		return m_wordwrap;
	}
	public final int p_Wordwrap2(boolean t_wordwrap){
		// Only a changed value triggers a native update.
		if(t_wordwrap!=m_wordwrap){
			m_wordwrap=t_wordwrap;
			super.p_UpdateNativeNode(false);
		}
		return 0;
	}
}
