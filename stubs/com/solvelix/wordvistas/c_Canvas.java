// Stand-in for the Cerberus X mojo2 class Canvas (with its base DrawList, mojo2/graphics.cxs),
// in the Cerberus X variant that also takes ARGB ints and mojo.color Colors. The stand-in draws
// nothing: draw, clear, flush and read-back calls do no GL work. The drawing state that code reads
// back keeps what was set: colour and alpha, blend mode, the 2D matrix and its stack, scissor,
// viewport and projection.
package com.solvelix.wordvistas;

class c_Canvas{
	// Red, green, blue and alpha, 0..1; alpha is also kept in m__alpha.
	float[] m__color=new float[]{1.0f,1.0f,1.0f,1.0f};
	float m__alpha=1.0f;
	int m__blend=1;
	// 2D affine matrix: x axis (ix,iy), y axis (jx,jy), translation (tx,ty).
	float m__ix=1.0f;
	float m__iy=0.0f;
	float m__jx=0.0f;
	float m__jy=1.0f;
	float m__tx=0.0f;
	float m__ty=0.0f;
	// Six floats per pushed matrix.
	float[] m__matStack=new float[64*6];
	int m__matSp=0;
	int m__width=0;
	int m__height=0;
	int[] m__scissor=new int[]{0,0,100000,100000};
	int[] m__viewport=new int[]{0,0,640,480};
	// Column-major 4x4 projection matrix.
	float[] m__projMatrix=new float[16];
	/**
	 * The target is what the canvas renders to: null for the app window (device size), a c_Image
	 * or a c_Texture. Viewport and projection start out covering the whole target.
	 */
	public final c_Canvas m_Canvas_new(Object t_target){
		if(t_target==null){
			m__width=bb_app.g_DeviceWidth();
			m__height=bb_app.g_DeviceHeight();
		}else if(t_target instanceof c_Image){
			m__width=((c_Image)t_target).p_Width();
			m__height=((c_Image)t_target).p_Height();
		}else if(t_target instanceof c_Texture){
			m__width=((c_Texture)t_target).p_Width();
			m__height=((c_Texture)t_target).p_Height();
		}else{
			bb_std_lang.error("RenderTarget object must an Image, a Texture or Null");
		}
		p_SetViewport(0,0,m__width,m__height);
		p_SetProjection2d(0.0f,(float)m__width,0.0f,(float)m__height,-1.0f,1.0f);
		return this;
	}
	public final void p_Clear2(float t_r,float t_g,float t_b,float t_a){
	}
	public final void p_Clear4(int t_argb){
	}
	public final void p_Clear3(c_Color t_color){
	}
	public final void p_Flush(){
	}
	public final void p_DrawImage(c_Image t_image){
	}
	public final void p_DrawImage4(c_Image t_image,float t_tx,float t_ty){
	}
	public final void p_DrawImage3(c_Image t_image,float t_tx,float t_ty,float t_rz){
	}
	public final void p_DrawImage2(c_Image t_image,float t_tx,float t_ty,float t_rz,float t_sx,float t_sy){
	}
	public final void p_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rz,float t_sx,float t_sy){
	}
	public final void p_DrawLine(float t_x0,float t_y0,float t_x1,float t_y1,c_Material t_material,float t_s0,float t_t0,float t_s1,float t_t1){
	}
	public final void p_DrawOval(float t_x,float t_y,float t_width,float t_height,c_Material t_material){
	}
	public final void p_DrawPoint(float t_x,float t_y,c_Material t_material,float t_s0,float t_t0){
	}
	public final void p_DrawPoly(float[] t_vertices,c_Material t_material){
	}
	public final void p_DrawPrimitives(int t_order,int t_count,float[] t_vertices,c_Material t_material){
	}
	public final void p_DrawPrimitives2(int t_order,int t_count,float[] t_vertices,float[] t_texcoords,c_Material t_material){
	}
	public final void p_DrawPrimitives3(int t_order,int t_count,float[] t_vertices,float[] t_texcoords,int[] t_vertcols,c_Material t_material){
	}
	public final void p_DrawRect(float t_x,float t_y,float t_width,float t_height,c_Material t_material,float t_s0,float t_t0,float t_s1,float t_t1){
	}
	public final void p_DrawRect2(float t_x,float t_y,float t_width,float t_height,c_Image t_image,int t_sourceX,int t_sourceY,int t_sourceWidth,int t_sourceHeight){
	}
	public final void p_DrawRect3(float t_x,float t_y,c_Image t_image,int t_sourceX,int t_sourceY,int t_sourceWidth,int t_sourceHeight){
	}
	public final void p_DrawRect4(float t_x,float t_y,float t_width,float t_height,c_Image t_image){
	}
	public final void p_DrawTriangleMesh(float[] t_vertices,c_Image t_image,int[] t_colors,float[] t_texcoords){
	}
	/**
	 * Nothing is rendered, so t_data is left as it is.
	 */
	public final void p_ReadPixels(int t_x,int t_y,int t_width,int t_height,c_DataBuffer t_data,int t_dataOffset,int t_dataPitch){
	}
	public final float p_Alpha(){
		return m__alpha;
	}
	public final int p_BlendMode(){
		return m__blend;
	}
	public final void p_SetBlendMode(int t_blend){
		m__blend=t_blend;
	}
	/**
	 * A new array with red, green, blue and alpha.
	 */
	public final float[] p_Color(){
		return new float[]{m__color[0],m__color[1],m__color[2],m__color[3]};
	}
	/**
	 * Fills red, green and blue, and alpha too when t_color has room for it.
	 */
	public final void p_GetColor(float[] t_color){
		for(int t_i=0;t_i<4 && t_i<t_color.length;t_i=t_i+1){
			t_color[t_i]=m__color[t_i];
		}
	}
	/**
	 * Keeps the alpha.
	 */
	public final void p_SetColor(float t_r,float t_g,float t_b){
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
	}
	public final void p_SetColor2(float t_r,float t_g,float t_b,float t_a){
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		m__color[3]=t_a;
		m__alpha=t_a;
	}
	/**
	 * 0xAARRGGBB, each byte scaled to 0..1; 0x80FF0000 is red at alpha 128/255.
	 */
	public final void p_SetColor3(int t_argb){
		p_SetColor2((float)((t_argb>>16)&255)/255.0f,(float)((t_argb>>8)&255)/255.0f,(float)(t_argb&255)/255.0f,(float)((t_argb>>24)&255)/255.0f);
	}
	/**
	 * The colour's 0-255 channels scaled to 0..1; the alpha is kept.
	 */
	public final void p_SetColor4(c_Color t_color){
		p_SetColor((float)(t_color.m_r)/255.0f,(float)(t_color.m_g)/255.0f,(float)(t_color.m_b)/255.0f);
	}
	public final void p_SetAlpha(float t_a){
		m__color[3]=t_a;
		m__alpha=t_a;
	}
	/**
	 * Fills ix, iy, jx, jy, tx, ty.
	 */
	public final void p_GetMatrix(float[] t_matrix){
		t_matrix[0]=m__ix;
		t_matrix[1]=m__iy;
		t_matrix[2]=m__jx;
		t_matrix[3]=m__jy;
		t_matrix[4]=m__tx;
		t_matrix[5]=m__ty;
	}
	public final void p_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		m__ix=t_ix;
		m__iy=t_iy;
		m__jx=t_jx;
		m__jy=t_jy;
		m__tx=t_tx;
		m__ty=t_ty;
	}
	/**
	 * Multiplies the current matrix by the given one, which so applies first: after
	 * Translate(10,0) then Scale(2,2), the point (1,0) maps to (12,0).
	 */
	public final void p_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		float t_ix2=t_ix*m__ix+t_iy*m__jx;
		float t_iy2=t_ix*m__iy+t_iy*m__jy;
		float t_jx2=t_jx*m__ix+t_jy*m__jx;
		float t_jy2=t_jx*m__iy+t_jy*m__jy;
		float t_tx2=t_tx*m__ix+t_ty*m__jx+m__tx;
		float t_ty2=t_tx*m__iy+t_ty*m__jy+m__ty;
		p_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
	}
	public final void p_Translate(float t_tx,float t_ty){
		p_Transform(1.0f,0.0f,0.0f,1.0f,t_tx,t_ty);
	}
	/**
	 * t_rz in degrees.
	 */
	public final void p_Rotate(float t_rz){
		float t_c=(float)Math.cos((double)t_rz*bb_std_lang.D2R);
		float t_s=(float)Math.sin((double)t_rz*bb_std_lang.D2R);
		p_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public final void p_Scale(float t_sx,float t_sy){
		p_Transform(t_sx,0.0f,0.0f,t_sy,0.0f,0.0f);
	}
	/**
	 * The stack grows as needed; a pop without a matching push fails on the array bounds.
	 */
	public final void p_PushMatrix(){
		if(m__matSp==m__matStack.length){
			m__matStack=java.util.Arrays.copyOf(m__matStack,m__matSp*2);
		}
		m__matStack[m__matSp+0]=m__ix;
		m__matStack[m__matSp+1]=m__iy;
		m__matStack[m__matSp+2]=m__jx;
		m__matStack[m__matSp+3]=m__jy;
		m__matStack[m__matSp+4]=m__tx;
		m__matStack[m__matSp+5]=m__ty;
		m__matSp+=6;
	}
	public final void p_PopMatrix(){
		m__matSp-=6;
		p_SetMatrix(m__matStack[m__matSp+0],m__matStack[m__matSp+1],m__matStack[m__matSp+2],m__matStack[m__matSp+3],m__matStack[m__matSp+4],m__matStack[m__matSp+5]);
	}
	/**
	 * A new array with x, y, width and height.
	 */
	public final int[] p_Scissor(){
		return new int[]{m__scissor[0],m__scissor[1],m__scissor[2],m__scissor[3]};
	}
	public final void p_SetScissor(int t_x,int t_y,int t_width,int t_height){
		m__scissor[0]=t_x;
		m__scissor[1]=t_y;
		m__scissor[2]=t_width;
		m__scissor[3]=t_height;
	}
	public final void p_SetViewport(int t_x,int t_y,int t_width,int t_height){
		m__viewport[0]=t_x;
		m__viewport[1]=t_y;
		m__viewport[2]=t_width;
		m__viewport[3]=t_height;
	}
	/**
	 * Orthographic projection mapping x t_left..t_right and y t_top..t_bottom to -1..1, and depth
	 * t_znear..t_zfar to -1..1 (as glOrtho with bottom t_top and top t_bottom).
	 */
	public final void p_SetProjection2d(float t_left,float t_right,float t_top,float t_bottom,float t_znear,float t_zfar){
		float[] t_m=m__projMatrix;
		java.util.Arrays.fill(t_m,0.0f);
		t_m[0]=2.0f/(t_right-t_left);
		t_m[5]=2.0f/(t_bottom-t_top);
		t_m[10]=-2.0f/(t_zfar-t_znear);
		t_m[12]=-(t_right+t_left)/(t_right-t_left);
		t_m[13]=-(t_bottom+t_top)/(t_bottom-t_top);
		t_m[14]=-(t_zfar+t_znear)/(t_zfar-t_znear);
		t_m[15]=1.0f;
	}
}
