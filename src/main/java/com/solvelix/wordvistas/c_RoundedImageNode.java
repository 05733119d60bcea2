/*
 * Draws an image clipped to a rounded rectangle for a scene node, building a polygon of position
 * and texture coordinates whose corners are quarter-ellipse arcs. Image changes, size changes,
 * roundness and flips mark the polygon dirty, and p_OnRender rebuilds it through
 * p_GenerateDrawPoly only when needed, using static scratch fields shared by every instance.
 * Images come from c_ImageManager with a use count pushed on load and popped on replacement or
 * destroy, and asynchronous loads are finished in p_OnUpdate2. With auto shape preservation on,
 * size and position changes refit the node to the image's aspect ratio inside its box. Instances
 * are recycled through object pool 38, so p_OnDestroy restores field defaults.
 */
package com.solvelix.wordvistas;

class c_RoundedImageNode extends c_BaseNode{
	boolean m_async=false;
	float m_roundnessX=1.0f;
	float m_roundnessY=1.0f;
	String m_imageName="";
	/**
	 * Image in use; it holds one use count pushed in p_UpdateImage and popped when the image is
	 * replaced or the node is destroyed.
	 */
	c_EnImage m_image=null;
	/**
	 * True while an asynchronous load is pending, so p_OnUpdate2 can finish sizing and shape
	 * fitting once it completes.
	 */
	boolean m_loading=false;
	boolean m_polyDirty=true;
	boolean m_autoPreserveImageShape=false;
	boolean m_flipY=false;
	boolean m_flipX=false;
	/**
	 * Flat vertex list for p_DrawImagePoly with four floats per vertex: node-space x and y, then
	 * image-pixel u and v.
	 */
	float[] m_drawCoords=bb_std_lang.emptyFloatArray;
	public static c_RoundedImageNode m_CreateRoundedImageNode(c_BaseNode t_ppar,String t_imageName,boolean t_async){
		// With width and height passed as zero, loading the image in p_UpdateImage later sizes the
		// node to the image's pixel size.
		c_RoundedImageNode t_node=bb_std_lang.as(c_RoundedImageNode.class,c_RoundedImageNode.m_GetFromPool());
		t_node.p_OnCreateRoundedImageNode(t_ppar,0,0.0f,0.0f,0.0f,0.0f,t_imageName,16777215,1.0f,0.0f,0.0f,1.0f,1.0f,t_async);
		return t_node;
	}
	public static c_RoundedImageNode m_CreateRoundedImageNode2(c_BaseNode t_ppar,int t_layer,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_roundness,float t_pivotX,float t_pivotY,float t_scaleX,float t_scaleY,boolean t_async){
		c_RoundedImageNode t_node=bb_std_lang.as(c_RoundedImageNode.class,c_RoundedImageNode.m_GetFromPool());
		t_node.p_OnCreateRoundedImageNode(t_ppar,t_layer,t_x,t_y,t_width,t_height,t_imageName,t_color,t_roundness,t_pivotX,t_pivotY,t_scaleX,t_scaleY,t_async);
		return t_node;
	}
	public static c_RoundedImageNode m_CreateRoundedImageNode3(c_BaseNode t_ppar,int t_layer,c_Panel t_p,String t_imageName,int t_color,float t_roundness,float t_expandWidth,float t_expandHeight,float t_paddingWidth,float t_paddingHeight,boolean t_async){
		c_RoundedImageNode t_node=bb_std_lang.as(c_RoundedImageNode.class,c_RoundedImageNode.m_GetFromPool());
		t_node.p_OnCreateRoundedImageNode2(t_ppar,t_layer,t_p,t_imageName,t_color,t_roundness,t_expandWidth,t_expandHeight,t_paddingWidth,t_paddingHeight,t_async);
		return t_node;
	}
	/**
	 * Pops a recycled node from pool 38 when one is available, otherwise constructs a new one
	 * tagged with that pool id.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(38);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_RoundedImageNode().m_RoundedImageNode_new(38);
	}
	public final c_RoundedImageNode m_RoundedImageNode_new(int t_pt){
		super.m_BaseNode_new(t_pt);
		return this;
	}
	/**
	 * Static scratch values set at the start of p_GenerateDrawPoly and read by p_AddWorkVertex;
	 * they are shared across all instances.
	 */
	static float m_workCoordW;
	@Override
	public final float p_Width(){
		return super.p_Width();
	}
	static float m_workCoordIW;
	@Override
	public final int p_Width2(float t_w){
		super.p_Width2(t_w);
		this.m_polyDirty=true;
		return 0;
	}
	static float m_workCoordH;
	@Override
	public final float p_Height(){
		return super.p_Height();
	}
	static float m_workCoordIH;
	@Override
	public final int p_Height2(float t_h){
		super.p_Height2(t_h);
		this.m_polyDirty=true;
		return 0;
	}
	static c_FloatEnStack m_workCoords;
	/**
	 * Appends segments+1 points of a quarter arc by rotating the unit vector (startX, startY) from
	 * 0 to 90 degrees, scaling by the radii and offsetting by the center, all in unit-square
	 * coordinates. For the first corner, center (1-rw, rh) and start (0, -1) give (1-rw, 0) on the
	 * top edge at 0 degrees and (1, rh) on the right edge at 90.
	 */
	public final int p_AddArcVertices(float t_centerX,float t_centerY,float t_startX,float t_startY,float t_radiusX,float t_radiusY,int t_segments){
		float t_z=0.0f;
		float t_dA=90.0f/(float)t_segments;
		for(int t_i=0;t_i<=t_segments;t_i=t_i+1){
			float t_sx=(float)Math.sin(bb_std_lang.D2R*t_z);
			float t_sy=(float)Math.cos(bb_std_lang.D2R*t_z);
			p_AddWorkVertex(t_centerX+(t_startX*t_sy-t_startY*t_sx)*t_radiusX,t_centerY+(t_startX*t_sx+t_startY*t_sy)*t_radiusY);
			t_z+=t_dA;
		}
		return 0;
	}
	/**
	 * Maps a unit-square point to node size for the position and to image pixels for the texture
	 * coordinates, so (1, 1) reaches the node's far corner and the image's full width and height.
	 */
	public final int p_AddWorkVertex(float t_x,float t_y){
		m_workCoords.p_Push37(m_workCoordW*t_x);
		m_workCoords.p_Push37(m_workCoordH*t_y);
		m_workCoords.p_Push37(t_x*m_workCoordIW);
		m_workCoords.p_Push37(t_y*m_workCoordIH);
		return 0;
	}
	/**
	 * Requires a non-null m_image; p_OnRender checks this before calling.
	 */
	public final int p_GenerateDrawPoly(){
		if(m_workCoords==null){
			m_workCoords=new c_FloatEnStack().m_FloatEnStack_new3();
		}
		m_workCoordW=p_Width();
		m_workCoordH=p_Height();
		m_workCoordIW=this.m_image.p_Width();
		m_workCoordIH=this.m_image.p_Height();
		// Roundness is the corner radius as a fraction of the full side, so halving it gives the
		// radius in unit-square terms; zero on either axis falls back to a plain quad.
		if(this.m_roundnessX!=0.0f && this.m_roundnessY!=0.0f){
			float t_rw=this.m_roundnessX*0.5f;
			float t_rh=this.m_roundnessY*0.5f;
			float t_size=m_workCoordW*t_rw+m_workCoordH*t_rh;
			float t_xOffset=1.0f-t_rw;
			float t_yoff=1.0f-t_rh;
			// more arc segments for larger corners
			int t_segCount=3;
			// For a 200x200 node with roundness 1, size is 200*0.5 + 200*0.5 = 200, which picks 8
			// segments: 4 arcs of 9 points, 36 vertices and 144 floats. A size of 32 or less keeps
			// 3 segments.
			if(t_size>1024.0f){
				t_segCount=32;
			}else{
				if(t_size>512.0f){
					t_segCount=24;
				}else{
					if(t_size>256.0f){
						t_segCount=12;
					}else{
						if(t_size>128.0f){
							t_segCount=8;
						}else{
							if(t_size>64.0f){
								t_segCount=6;
							}else{
								if(t_size>32.0f){
									t_segCount=4;
								}
							}
						}
					}
				}
			}
			// Corners run top-right, bottom-right, bottom-left, top-left, clockwise in y-down
			// space, so each arc's last point and the next arc's first point span one straight
			// edge.
			p_AddArcVertices(t_xOffset,t_rh,0.0f,-1.0f,t_rw,t_rh,t_segCount);
			p_AddArcVertices(t_xOffset,t_yoff,1.0f,0.0f,t_rw,t_rh,t_segCount);
			p_AddArcVertices(t_rw,t_yoff,0.0f,1.0f,t_rw,t_rh,t_segCount);
			p_AddArcVertices(t_rw,t_rh,-1.0f,0.0f,t_rw,t_rh,t_segCount);
		}else{
			p_AddWorkVertex(0.0f,0.0f);
			p_AddWorkVertex(1.0f,0.0f);
			p_AddWorkVertex(1.0f,1.0f);
			p_AddWorkVertex(0.0f,1.0f);
		}
		int t_l=m_workCoords.p_Length();
		// Reuses the existing array when the float count is unchanged, avoiding an allocation on
		// each rebuild.
		if(bb_std_lang.length(this.m_drawCoords)==t_l){
			for(int t_i=0;t_i<t_l;t_i=t_i+1){
				this.m_drawCoords[t_i]=m_workCoords.p_Get8(t_i);
			}
		}else{
			this.m_drawCoords=m_workCoords.p_ToArray2(0);
		}
		// The shared scratch stack must be emptied so the next rebuild, for this or any node,
		// starts from zero.
		m_workCoords.p_Clear();
		this.m_polyDirty=false;
		return 0;
	}
	public final String p_ImageName(){
		return this.m_imageName;
	}
	public final int p_ImageName2(String t_n){
		// An unchanged name returns early, so the image is not reloaded and its use count is
		// untouched.
		if(this.m_imageName.compareTo(t_n)==0){
			return 0;
		}
		this.m_imageName=t_n;
		p_UpdateImage(true);
		return 0;
	}
	/**
	 * With reload false it only reapplies sizing and shape fitting and marks the polygon dirty, as
	 * used after flips and when an async load completes.
	 */
	public final int p_UpdateImage(boolean t_reload){
		if(t_reload){
			if(this.m_image!=null){
				this.m_image.p_PopUse();
			}
			this.m_image=null;
			this.m_loading=false;
			if(this.m_imageName.length()!=0){
				this.m_image=c_ImageManager.m_GetEnImage(this.m_imageName,this.m_async,true);
				this.m_image.p_PushUse();
				if(this.m_image!=null && this.m_image.p_Loading()){
					this.m_loading=true;
				}
			}
		}
		// A node still at 0x0 adopts the image's pixel size; p_OnUpdate2 reruns this check once an
		// async load finishes.
		if(p_Width()==0.0f && p_Height()==0.0f && this.m_image!=null){
			p_SetSize((float)this.m_image.p_Width(),(float)this.m_image.p_Height());
		}
		if(this.m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		this.m_polyDirty=true;
		return 0;
	}
	public final int p_OnCreateRoundedImageNode(c_BaseNode t_parent,int t_layer,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_roundness,float t_pivotX,float t_pivotY,float t_scaleX,float t_scaleY,boolean t_async){
		super.p_OnCreate2(t_parent,t_layer,t_x,t_y,t_width,t_height,t_pivotX,t_pivotY,t_scaleX,t_scaleY,0.0f,0,1.0f,16777215);
		this.m_async=t_async;
		// A negative y roundness makes both axes use the given value.
		p_SetRoundness(t_roundness,-1.0f);
		p_ImageName2(t_imageName);
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnCreateRoundedImageNode2(c_BaseNode t_parent,int t_layer,c_Panel t_p,String t_imageName,int t_color,float t_roundness,float t_expandWidth,float t_expandHeight,float t_paddingWidth,float t_paddingHeight,boolean t_async){
		super.p_OnCreate3(t_parent,t_layer,t_p,t_expandWidth,t_expandHeight,t_paddingWidth,t_paddingHeight,0.0f,0,1.0f,16777215);
		this.m_async=t_async;
		p_SetRoundness(t_roundness,-1.0f);
		p_ImageName2(t_imageName);
		p_Color2(t_color);
		return 0;
	}
	@Override
	public final int p_SetSize(float t_w,float t_h){
		super.p_SetSize(t_w,t_h);
		if(this.m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		return 0;
	}
	public final boolean p_AutoPreserveImageShape(){
		return this.m_autoPreserveImageShape;
	}
	/**
	 * Turning it off restores the managed panel's size when there is one and clears the centering
	 * offsets that p_KeepImageShape added.
	 */
	public final int p_AutoPreserveImageShape2(boolean t_a){
		if(this.m_autoPreserveImageShape!=t_a){
			this.m_autoPreserveImageShape=t_a;
			if(t_a){
				p_KeepImageShape();
			}else{
				if(p_ManagedPanel2()!=null){
					p_SetSize(p_ManagedPanel2().p_Width(),p_ManagedPanel2().p_Height());
				}
				p_ExtraOffsetX2(0.0f);
				p_ExtraOffsetY2(0.0f);
			}
		}
		return 0;
	}
	/**
	 * Fits the image's aspect ratio inside the managed panel, or the current size without one,
	 * shrinking one axis and centering with an extra offset. A 200x100 image in a 100x100 box
	 * gives e = 2/1 = 2, so height becomes 50 with a y offset of 25; a 100x200 image gives e =
	 * 0.5, width 50 and an x offset of 25.
	 */
	public final int p_KeepImageShape(){
		if(this.m_image!=null && this.m_image.p_Width()>0 && this.m_image.p_Height()>0){
			float t_iw=(float)this.m_image.p_Width();
			float t_ih=(float)this.m_image.p_Height();
			float t_iradio=t_iw/t_ih;
			float t_pw;
			float t_ph;
			c_Panel t_p2=p_ManagedPanel2();
			if(t_p2!=null){
				t_pw=t_p2.p_Width();
				t_ph=t_p2.p_Height();
			}else{
				t_pw=p_Width();
				t_ph=p_Height();
			}
			// Resets to the full box first so the shrink below starts from it and not from an
			// earlier result.
			p_Width2(t_pw);
			p_Height2(t_ph);
			float t_pradio=t_pw/t_ph;
			float t_e=t_iradio/t_pradio;
			if(t_e<1.0f){
				float t_newW=t_e*t_pw;
				p_Width2(t_newW);
				float t_xOff=(t_pw-t_newW)/2.0f;
				p_ExtraOffsetX2(t_xOff);
			}else{
				float t_newH=t_ph/t_e;
				p_Height2(t_newH);
				float t_yOff=(t_ph-t_newH)/2.0f;
				p_ExtraOffsetY2(t_yOff);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		if(this.m_image!=null){
			this.m_image.p_PopUse();
		}
		this.m_image=null;
		this.m_imageName="";
		this.m_loading=false;
		this.m_autoPreserveImageShape=false;
		this.m_flipX=false;
		this.m_flipY=false;
		this.m_roundnessX=1.0f;
		this.m_roundnessY=1.0f;
		this.m_polyDirty=true;
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(this.m_image!=null){
			if(this.m_polyDirty){
				p_GenerateDrawPoly();
			}
			this.m_image.p_DrawImagePoly(this.m_drawCoords);
		}
		return 0;
	}
	@Override
	public final boolean p_Loaded(){
		if(this.m_image!=null){
			return this.m_image.p_Loaded();
		}
		return true;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// Sizing to the image and shape fitting run once, on the first update after the image
		// stops loading.
		if(this.m_image!=null && this.m_loading && !this.m_image.p_Loading()){
			this.m_loading=false;
			p_UpdateImage(false);
		}
		super.p_OnUpdate2(t_dt);
		return 0;
	}
	public final int p_FlipX(boolean t_fx){
		this.m_flipX=t_fx;
		p_UpdateImage(false);
		return 0;
	}
	public final int p_FlipY(boolean t_fy){
		this.m_flipY=t_fy;
		p_UpdateImage(false);
		return 0;
	}
	/**
	 * Clamps x to 0..1; a negative y copies the clamped x, otherwise y is clamped too. For example
	 * (1.5, -1) sets both axes to 1.
	 */
	public final int p_SetRoundness(float t_xRadius,float t_yRadius){
		if(t_xRadius<0.0f){
			t_xRadius=0.0f;
		}
		if(t_xRadius>1.0f){
			t_xRadius=1.0f;
		}
		if(t_yRadius<0.0f){
			t_yRadius=t_xRadius;
		}else{
			if(t_yRadius<0.0f){
				t_yRadius=0.0f;
			}
			if(t_yRadius>1.0f){
				t_yRadius=1.0f;
			}
		}
		this.m_roundnessX=t_xRadius;
		this.m_roundnessY=t_yRadius;
		this.m_polyDirty=true;
		return 0;
	}
	@Override
	public final int p_SetPosition(float t_x,float t_y){
		super.p_SetPosition(t_x,t_y);
		if(this.m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		if(this.m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		return 0;
	}
}
