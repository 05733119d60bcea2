/*
 * Draws an image as a pie-shaped wipe that shows part of the picture swept around its centre. The
 * factory methods take an instance from pool 34, or construct one with five vertex buffers, then
 * run a create method that sets flags, async mode, image name and colour in that order. Setting
 * the image acquires it from the image manager and either builds the mesh at once or marks it as
 * loading, so the per-frame update builds it later. Size, flag and image changes all rebuild the
 * mesh, which render draws with the image, and destroy releases the image use and resets the
 * fields.
 */
package com.solvelix.wordvistas;

class c_CircleSliceNode extends c_BaseNode{
	/**
	 * Five buffers, one per slice segment, each holding three vertices of x, y, u and v (12
	 * floats) once the constructor sizes them.
	 */
	float[][] m_drawCoords=new float[0][];
	int m_flags=0;
	boolean m_rotate=false;
	boolean m_flip=true;
	c_EnImage m_image=null;
	/**
	 * Signed fraction of the circle shown: its magnitude picks how many segments are built, and
	 * its sign, together with m_flip, decides whether the node is mirrored horizontally.
	 */
	float m_slicePercent=.0f;
	/**
	 * How many leading m_drawCoords buffers OnRender draws, from 0 to 5.
	 */
	int m_activeQuads=0;
	boolean m_async=false;
	String m_imageName="";
	/**
	 * Set while an asynchronously requested image is still loading; OnUpdate2 clears it and builds
	 * the mesh when loading ends.
	 */
	boolean m_loading=false;
	public static c_CircleSliceNode m_CreateCircleSliceNode(c_BaseNode t_pParent,int t_iPriority,float t_iX,float t_iY,float t_iW,float t_iH,String t_sImage,int t_iImageFlags,int t_iColor,boolean t_sInBackground){
		c_CircleSliceNode t_pRValue=null;
		t_pRValue=bb_std_lang.as(c_CircleSliceNode.class,m_GetFromPool());
		t_pRValue.p_OnCreateCircleSliceNode(t_pParent,t_iPriority,t_iX,t_iY,t_iW,t_iH,t_sImage,t_iImageFlags,t_iColor,t_sInBackground);
		return t_pRValue;
	}
	public static c_CircleSliceNode m_CreateCircleSliceNode2(c_BaseNode t_pParent,int t_iPriority,c_Panel t_pPanel,String t_sImage,int t_iImageFlags,int t_iColor,boolean t_sInBackground){
		c_CircleSliceNode t_pRValue=null;
		t_pRValue=bb_std_lang.as(c_CircleSliceNode.class,m_GetFromPool());
		t_pRValue.p_OnCreateCircleSliceNode2(t_pParent,t_iPriority,t_pPanel,t_sImage,t_iImageFlags,t_iColor,t_sInBackground);
		return t_pRValue;
	}
	/**
	 * Callers still have to run an OnCreate method on the returned instance.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pPool=c_ObjectPool.m_GetPool(34);
		if(t_pPool.p_Length()>0){
			return t_pPool.p_Pop();
		}
		return new c_CircleSliceNode().m_CircleSliceNode_new(34);
	}
	public final c_CircleSliceNode m_CircleSliceNode_new(int t_iTypeId){
		super.m_BaseNode_new(t_iTypeId);
		m_drawCoords=(float[][])bb_std_lang.resize(m_drawCoords,5,float[].class);
		for(int t_idx=0;t_idx<5;t_idx=t_idx+1){
			m_drawCoords[t_idx]=(float[])bb_std_lang.resize(m_drawCoords[t_idx],12,float.class);
		}
		return this;
	}
	public final boolean p_Async(){
		return m_async;
	}
	public final int p_Async2(boolean t_sValue){
		m_async=t_sValue;
		return 0;
	}
	public final int p_Flags(){
		return m_flags;
	}
	/**
	 * Bit 2 turns on rotation of vertices by the sweep angle, and bit 1 is combined with m_rotate
	 * through bb_enif.g_EnIf4 to give m_flip; the mesh is rebuilt only when the flags change.
	 */
	public final int p_Flags2(int t_iFlags){
		if(m_flags!=t_iFlags){
			m_flags=t_iFlags;
			m_rotate=((m_flags&2)==2);
			m_flip=bb_enif.g_EnIf4((m_flags&1)==1,m_rotate,!m_rotate);
			p_UpdateMesh();
		}
		return 0;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	public final int p_ImageName2(String t_sImageName){
		// An unchanged name keeps the current image and its use count as they are.
		if(m_imageName.compareTo(t_sImageName)==0){
			return 0;
		}
		m_imageName=t_sImageName;
		p_UpdateImage2();
		return 0;
	}
	public final boolean p_Loaded(){
		if(m_image!=null){
			return m_image.p_Loaded();
		}
		// A node with no image counts as loaded.
		return true;
	}
	public final int p_OnCreateCircleSliceNode(c_BaseNode t_pParent,int t_iPriority,float t_iX,float t_iY,float t_iW,float t_iH,String t_sImage,int t_iImageFlags,int t_iColor,boolean t_sInBackground){
		super.p_OnCreate2(t_pParent,t_iPriority,t_iX,t_iY,t_iW,t_iH,.0f,0.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		p_Flags2(t_iImageFlags);
		p_Async2(t_sInBackground);
		// Flags and async mode must be set before the name, because setting the name requests the
		// image using m_async and may build the mesh at once.
		p_ImageName2(t_sImage);
		p_Color2(t_iColor);
		return 0;
	}
	public final int p_OnCreateCircleSliceNode2(c_BaseNode t_pParent,int t_iPriority,c_Panel t_pPanel,String t_sImage,int t_iImageFlags,int t_iColor,boolean t_sInBackground){
		super.p_OnCreate3(t_pParent,t_iPriority,t_pPanel,.0f,0.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		p_Flags2(t_iImageFlags);
		p_Async2(t_sInBackground);
		p_ImageName2(t_sImage);
		p_Color2(t_iColor);
		return 0;
	}
	public final int p_OnDestroy(){
		if(m_image!=null){
			// Releases the use taken in UpdateImage2.
			m_image.p_PopUse();
		}
		m_async=false;
		m_image=null;
		m_imageName="";
		m_loading=false;
		m_activeQuads=0;
		m_slicePercent=.0f;
		m_flags=0;
		m_rotate=false;
		m_flip=true;
		return 0;
	}
	public final int p_OnRender(){
		if(m_image!=null && m_image.p_Image()!=null){
			for(int t_idx=0;t_idx<m_activeQuads;t_idx=t_idx+1){
				bb_graphics_wrappedmojo2.g_DrawPoly2(m_drawCoords[t_idx],m_image.p_Image(),0);
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_UpdateMesh();
		return 0;
	}
	public final int p_OnUpdate2(float t_iDt){
		// Finishes the deferred mesh build once an asynchronous load completes.
		if(m_image!=null && m_loading && !m_image.p_Loading()){
			m_loading=false;
			p_UpdateMesh();
		}
		super.p_OnUpdate2(t_iDt);
		return 0;
	}
	public final int p_SetSize(float t_iWidth,float t_iHeight){
		super.p_SetSize(t_iWidth,t_iHeight);
		p_UpdateMesh();
		return 0;
	}
	public final int p_SetVertex(float[] t_Coords,int t_iIndex,float t_iX,float t_iY,float t_iU,float t_iV,float t_iAngle,float t_iCx,float t_iCy){
		// Rotates the point about (cx, cy) by the given degrees, converted to radians by D2R.
		if(m_rotate && t_iAngle!=0.0f){
			float t_x=t_iX-t_iCx;
			float t_y=t_iY-t_iCy;
			t_iX=t_iCx+(float)Math.cos((bb_std_lang.D2R*t_iAngle))*t_x-(float)Math.sin((bb_std_lang.D2R*t_iAngle))*t_y;
			t_iY=t_iCy+(float)Math.cos((bb_std_lang.D2R*t_iAngle))*t_y;
			t_iY+=(float)Math.sin((t_iAngle*bb_std_lang.D2R))*t_x;
		}
		// Each vertex takes four consecutive floats, so vertex 2 starts at offset 8.
		t_iIndex*=4;
		t_Coords[t_iIndex]=t_iX;
		t_Coords[t_iIndex+1]=t_iY;
		t_Coords[t_iIndex+2]=t_iU;
		t_Coords[t_iIndex+3]=t_iV;
		return 0;
	}
	public final int p_UpdateImage2(){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_loading=false;
		// An empty name leaves the node with no image, and UpdateMesh then does nothing.
		if(m_imageName.length()!=0){
			m_image=c_ImageManager.m_GetEnImage(m_imageName,m_async,true);
			m_image.p_PushUse();
			if(m_image.p_Loading()){
				m_loading=true;
			}else{
				p_UpdateMesh();
			}
		}
		return 0;
	}
	public final int p_UpdateMesh(){
		if(m_image==null){
			return 0;
		}
		// A positive fraction with flip, or a negative one without it, mirrors the node by scaling
		// x by -1 and shifting it by its width.
		if((m_flip && m_slicePercent>.0f) || (!m_flip && m_slicePercent<.0f)){
			p_ExtraScaleX2(-1.0f);
			p_ExtraOffsetX2(p_Width());
		}else{
			p_ExtraScaleX2(1.0f);
			p_ExtraOffsetX2(0.0f);
		}
		float t_w=(float)(m_image.p_Width());
		float t_h=(float)(m_image.p_Height());
		float t_imgCx=t_w/2.0f;
		float t_imgCy=t_h/2.0f;
		float t_puiW=p_Width();
		float t_puiH=p_Height();
		float t_uiCx=t_puiW/2.0f;
		float t_uiCy=t_puiH/2.0f;
		float t_sliceP=bb_math.g_Abs2(m_slicePercent);
		// The rotation angle shrinks as more of the circle shows; a fraction of 0.25 gives 270
		// degrees.
		float t_angle=(1.0f-t_sliceP)*360.0f;
		m_activeQuads=0;
		if(t_sliceP>.0f){
			m_activeQuads=1;
			p_SetVertex(m_drawCoords[0],0,t_uiCx,t_uiCy,t_imgCx,t_imgCy,t_angle,t_uiCx,t_uiCy);
			p_SetVertex(m_drawCoords[0],1,t_uiCx,t_puiH,t_imgCx,t_h,t_angle,t_uiCx,t_uiCy);
			// The first segment sweeps from bottom centre towards the bottom-left corner; for a
			// fraction of 0.1 with width 100, tan 36° is about 0.7265, so the edge vertex sits at
			// x ≈ 50 - 36.3 = 13.7.
			if(t_sliceP<0.125f){
				float t_a=t_sliceP*360.0f;
				float t_s=(float)Math.sin((bb_std_lang.D2R*t_a))/(float)Math.cos(t_a*bb_std_lang.D2R);
				p_SetVertex(m_drawCoords[0],2,t_uiCx-t_uiCx*t_s,t_puiH,t_imgCx-t_s*t_imgCx,t_h,t_angle,t_uiCx,t_uiCy);
			}else{
				p_SetVertex(m_drawCoords[0],2,0.0f,t_puiH,0.0f,t_h,t_angle,t_uiCx,t_uiCy);
			}
		}
		// Each later segment starts where the previous one ended at a corner, and its edge vertex
		// moves along the next side by the tangent of the angle past that side's midpoint.
		if(t_sliceP>0.125f){
			m_activeQuads=2;
			p_SetVertex(m_drawCoords[1],0,t_uiCx,t_uiCy,t_imgCx,t_imgCy,t_angle,t_uiCx,t_uiCy);
			p_SetVertex(m_drawCoords[1],1,0.0f,t_puiH,0.0f,t_h,t_angle,t_uiCx,t_uiCy);
			if(t_sliceP<0.375f){
				float t_a2=(t_sliceP-0.25f)*360.0f;
				float t_s2=(float)Math.sin((bb_std_lang.D2R*t_a2))/(float)Math.cos(t_a2*bb_std_lang.D2R);
				p_SetVertex(m_drawCoords[1],2,0.0f,t_uiCy-t_uiCy*t_s2,0.0f,t_imgCy-t_s2*t_imgCy,t_angle,t_uiCx,t_uiCy);
			}else{
				p_SetVertex(m_drawCoords[1],2,0.0f,0.0f,0.0f,0.0f,t_angle,t_uiCx,t_uiCy);
			}
		}
		if(t_sliceP>0.375f){
			m_activeQuads=3;
			p_SetVertex(m_drawCoords[2],0,t_uiCx,t_uiCy,t_imgCx,t_imgCy,t_angle,t_uiCx,t_uiCy);
			p_SetVertex(m_drawCoords[2],1,0.0f,0.0f,0.0f,0.0f,t_angle,t_uiCx,t_uiCy);
			// At a fraction of 0.5, t_a3 is 0, so this edge vertex lands exactly at top centre and
			// three segments are active.
			if(t_sliceP<0.625f){
				float t_a3=(t_sliceP-0.5f)*360.0f;
				float t_s3=(float)Math.sin((bb_std_lang.D2R*t_a3))/(float)Math.cos(t_a3*bb_std_lang.D2R);
				p_SetVertex(m_drawCoords[2],2,t_uiCx+t_uiCx*t_s3,0.0f,t_imgCx+t_s3*t_imgCx,0.0f,t_angle,t_uiCx,t_uiCy);
			}else{
				p_SetVertex(m_drawCoords[2],2,t_puiW,0.0f,t_w,0.0f,t_angle,t_uiCx,t_uiCy);
			}
		}
		if(t_sliceP>0.625f){
			m_activeQuads=4;
			p_SetVertex(m_drawCoords[3],0,t_uiCx,t_uiCy,t_imgCx,t_imgCy,t_angle,t_uiCx,t_uiCy);
			p_SetVertex(m_drawCoords[3],1,t_puiW,0.0f,t_w,0.0f,t_angle,t_uiCx,t_uiCy);
			if(t_sliceP<0.875f){
				float t_a4=(t_sliceP-0.75f)*360.0f;
				float t_s4=(float)Math.sin((bb_std_lang.D2R*t_a4))/(float)Math.cos(t_a4*bb_std_lang.D2R);
				p_SetVertex(m_drawCoords[3],2,t_puiW,t_uiCy+t_uiCy*t_s4,t_w,t_imgCy+t_s4*t_imgCy,t_angle,t_uiCx,t_uiCy);
			}else{
				p_SetVertex(m_drawCoords[3],2,t_puiW,t_puiH,t_w,t_h,t_angle,t_uiCx,t_uiCy);
			}
		}
		// The last segment runs from the bottom-right corner back towards bottom centre; tan of
		// angles just under 360° is negative, so x stays right of centre until a full circle
		// closes at bottom centre.
		if(t_sliceP>0.875f){
			m_activeQuads=5;
			p_SetVertex(m_drawCoords[4],0,t_uiCx,t_uiCy,t_imgCx,t_imgCy,t_angle,t_uiCx,t_uiCy);
			p_SetVertex(m_drawCoords[4],1,t_puiW,t_puiH,t_w,t_h,t_angle,t_uiCx,t_uiCy);
			if(t_sliceP<1.0f){
				float t_a5=t_sliceP*360.0f;
				float t_s5=(float)Math.sin((bb_std_lang.D2R*t_a5))/(float)Math.cos(bb_std_lang.D2R*t_a5);
				p_SetVertex(m_drawCoords[4],2,t_uiCx-t_uiCx*t_s5,t_puiH,t_imgCx-t_imgCx*t_s5,t_h,t_angle,t_uiCx,t_uiCy);
			}else{
				p_SetVertex(m_drawCoords[4],2,t_uiCx,t_puiH,t_imgCx,t_h,t_angle,t_uiCx,t_uiCy);
			}
		}
		return 0;
	}
}
