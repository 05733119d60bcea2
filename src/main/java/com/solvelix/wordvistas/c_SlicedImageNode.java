package com.solvelix.wordvistas;

/**
 * Nine-slice image node. The image is cut at one point per axis (m_sliceX, m_sliceY as fractions
 * of its size): the parts before and after the cut are corners and edges drawn at the image's own
 * size times the corner scale, and the one-pixel line at the cut is stretched to fill the rest of
 * the node. Instances are pooled under pool id 15.
 */
class c_SlicedImageNode extends c_BaseNode
{
	String m_imageName="";
	c_EnImage m_image=null;
	int m_flags=0;
	float m_sliceX=.5f;
	float m_sliceY=.5f;
	float m_cornerScaleX=1.0f;
	float m_cornerScaleY=1.0f;
	public static c_SlicedImageNode m_CreateSlicedImageNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,String t_image,int t_flags,float t_sliceX,float t_sliceY,float t_scaleX,float t_scaleY,int t_color){
		// Reuses a pooled node when one is free. p_OnDestroy has already reset its fields to the
		// defaults declared above.
		c_SlicedImageNode t_node=bb_std_lang.as(c_SlicedImageNode.class,c_SlicedImageNode.m_GetFromPool());
		t_node.p_OnCreateSlicedImageNode(t_parent,t_tag,t_x,t_y,t_width,t_height,t_image,t_flags,t_sliceX,t_sliceY,t_scaleX,t_scaleY,t_color);
		return t_node;
	}
	public static c_SlicedImageNode m_CreateSlicedImageNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_image,int t_flags,float t_sliceX,float t_sliceY,float t_scaleX,float t_scaleY,int t_color){
		c_SlicedImageNode t_node=bb_std_lang.as(c_SlicedImageNode.class,c_SlicedImageNode.m_GetFromPool());
		t_node.p_OnCreateSlicedImageNode2(t_parent,t_tag,t_panel,t_image,t_flags,t_sliceX,t_sliceY,t_scaleX,t_scaleY,t_color);
		return t_node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(15);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SlicedImageNode().m_SlicedImageNode_new(15);
	}
	public final c_SlicedImageNode m_SlicedImageNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public final int p_OnCreateSlicedImageNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,String t_image,int t_flags,float t_sliceX,float t_sliceY,float t_scaleX,float t_scaleY,int t_color){
		// The base create runs before p_ImageName2 so the image sees the given size. A 0 by 0 size
		// then becomes the image size.
		super.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_flags=t_flags;
		p_SetImageSlicing(t_sliceX,t_sliceY,t_scaleX,t_scaleY);
		// Slicing is set before the image. Changing the image never touches the slice points or
		// scales.
		p_ImageName2(t_image);
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnCreateSlicedImageNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_image,int t_flags,float t_sliceX,float t_sliceY,float t_scaleX,float t_scaleY,int t_color){
		// As in p_OnCreateSlicedImageNode, the size comes from the panel before the image is set,
		// so an unsized panel takes the image size.
		super.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_flags=t_flags;
		p_SetImageSlicing(t_sliceX,t_sliceY,t_scaleX,t_scaleY);
		p_ImageName2(t_image);
		p_Color2(t_color);
		return 0;
	}
	public final c_EnImage p_Image(){
		return m_image;
	}
	/**
	 * Swaps the image use counts: the old image is released before the new one is taken. Setting
	 * the same name again does nothing, and an empty name leaves the node without an image.
	 */
	public final int p_ImageName2(String t_name){
		if(m_imageName.compareTo(t_name)==0){
			return 0;
		}
		m_imageName=t_name;
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		if(m_imageName.length()!=0){
			m_image=c_ImageManager.m_GetEnImage(m_imageName,false,true);
			// The node holds exactly one use on its current image. That use is dropped on the next
			// name change or in p_OnDestroy.
			m_image.p_PushUse();
		}
		// A node with no size takes the image size.
		if(p_Width()==0.0f && p_Height()==0.0f && m_image!=null){
			p_SetSize((float)(m_image.p_Width()),(float)(m_image.p_Height()));
		}
		return 0;
	}
	/**
	 * Slice points are fractions from 0 to 1; the scales size the corners, e.g. 0.5 draws a 20 px
	 * corner 10 px wide.
	 */
	public final int p_SetImageSlicing(float t_sliceX,float t_sliceY,float t_scaleX,float t_scaleY){
		m_sliceX=t_sliceX;
		m_sliceY=t_sliceY;
		p_SetCornerScales(t_scaleX,t_scaleY);
		return 0;
	}
	public final int p_SetCornerScales(float t_scaleX,float t_scaleY){
		m_cornerScaleX=t_scaleX;
		m_cornerScaleY=t_scaleY;
		return 0;
	}
	/**
	 * A managed panel's size change gives the corners its new size delta scale.
	 */
	@Override
	public final int p_HandleResize(){
		super.p_HandleResize();
		if(p_ManagedPanel2()!=null){
			p_SetCornerScales(p_ManagedPanel2().p_GetSizeDeltaScaleX(),p_ManagedPanel2().p_GetSizeDeltaScaleY());
		}
		return 0;
	}
	/**
	 * Releases the use count on the image and returns the node to its default state before it goes
	 * back to the pool.
	 */
	@Override
	public final int p_OnDestroy(){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_imageName="";
		m_flags=0;
		m_sliceX=.5f;
		m_sliceY=.5f;
		m_cornerScaleX=1.0f;
		m_cornerScaleY=1.0f;
		super.p_OnDestroy();
		return 0;
	}
	/**
	 * Draws nothing while the image is missing, loading or failed. Source columns are [0, cut),
	 * the cut pixel and (cut, width); a 100 px wide image cut at 0.5 gives 50, 1 and 49. When the
	 * scaled corners are wider than the node they shrink to fit and the stretched middle is left
	 * out. Flag 1 leaves the centre piece out.
	 */
	@Override
	public final int p_OnRender(){
		if(m_image==null || m_image.p_Loading() || m_image.p_Failed()){
			return 0;
		}
		int t_imgW=m_image.p_Width();
		int t_imgH=m_image.p_Height();
		// A zero size would make p_SplitAxis clamp the cut to -1, giving negative spans.
		if(t_imgW<=0 || t_imgH<=0){
			return 0;
		}
		int[] t_srcX=new int[3];
		int[] t_srcW=new int[3];
		int[] t_srcY=new int[3];
		int[] t_srcH=new int[3];
		float[] t_dstX=new float[3];
		float[] t_dstW=new float[3];
		float[] t_dstY=new float[3];
		float[] t_dstH=new float[3];
		// Index 0 is the span before the cut, 1 the cut line and 2 the span after it. The same
		// holds on both axes.
		p_SplitAxis(t_imgW,m_sliceX,m_cornerScaleX,p_Width(),t_srcX,t_srcW,t_dstX,t_dstW);
		p_SplitAxis(t_imgH,m_sliceY,m_cornerScaleY,p_Height(),t_srcY,t_srcH,t_dstY,t_dstH);
		boolean t_skipCentre=(m_flags&1)==1;
		for(int t_row=0;t_row<3;t_row=t_row+1){
			// Skips empty spans, such as a cut at 0 or corners that fill the node. This also keeps
			// the scale on the draw line from dividing by a zero source size.
			if(t_srcH[t_row]<=0 || t_dstH[t_row]<=0.0f){
				continue;
			}
			for(int t_col=0;t_col<3;t_col=t_col+1){
				if(t_srcW[t_col]<=0 || t_dstW[t_col]<=0.0f){
					continue;
				}
				if(t_skipCentre && t_row==1 && t_col==1){
					continue;
				}
				// The scale is the drawn size over the source size. A 1 px cut line drawn 80 px
				// wide gets scale 80.
				m_image.p_DrawRect6(t_dstX[t_col],t_dstY[t_row],t_srcX[t_col],t_srcY[t_row],t_srcW[t_col],t_srcH[t_row],0.0f,t_dstW[t_col]/(float)(t_srcW[t_col]),t_dstH[t_row]/(float)(t_srcH[t_row]));
			}
		}
		return 0;
	}
	/**
	 * Fills the three source spans and the three drawn spans of one axis.
	 */
	public final int p_SplitAxis(int t_imgSize,float t_slice,float t_cornerScale,float t_nodeSize,int[] t_src,int[] t_srcSize,float[] t_dst,float[] t_dstSize){
		// Truncates toward zero, so 0.5 of a 15 px image cuts at 7.
		int t_cut=(int)((float)(t_imgSize)*t_slice);
		if(t_cut<0){
			t_cut=0;
		}
		// Keeps the cut pixel inside the image. A slice of 1.0 on 100 px gives cut 99 and an empty
		// end span.
		if(t_cut>t_imgSize-1){
			t_cut=t_imgSize-1;
		}
		t_src[0]=0;
		t_srcSize[0]=t_cut;
		t_src[1]=t_cut;
		t_srcSize[1]=1;
		t_src[2]=t_cut+1;
		t_srcSize[2]=t_imgSize-t_cut-1;
		float t_first=(float)(t_srcSize[0])*t_cornerScale;
		float t_last=(float)(t_srcSize[2])*t_cornerScale;
		// The middle takes whatever the corners leave. A 200 px node with corners of 50 and 49 px
		// at scale 1 gives a 101 px middle.
		float t_middle=t_nodeSize-t_first-t_last;
		if(t_middle<0.0f){
			// Corners 30 + 30 in a 40 px node become 20 + 20 with no middle.
			float t_fit=0.0f;
			// With both corners empty there is nothing to shrink, so t_fit stays 0 rather than
			// dividing by zero.
			if(t_first+t_last>0.0f){
				t_fit=t_nodeSize/(t_first+t_last);
			}
			t_first*=t_fit;
			t_last*=t_fit;
			t_middle=0.0f;
		}
		t_dst[0]=0.0f;
		t_dstSize[0]=t_first;
		t_dst[1]=t_first;
		t_dstSize[1]=t_middle;
		t_dst[2]=t_first+t_middle;
		t_dstSize[2]=t_last;
		return 0;
	}
}
