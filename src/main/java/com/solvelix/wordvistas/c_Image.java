/*
 * Represents a rectangle of a material's colour texture, with vertex extents around a handle and
 * texture coordinates into the material. Every constructor ends with `p_SetHandle`, which derives
 * both from the rectangle. Static helpers slice a texture into frame images and convert pixel
 * bytes from B,G,R,A order to R,G,B,A, optionally premultiplying by alpha.
 */
package com.solvelix.wordvistas;

class c_Image
{
	static int m_DefaultFlags;
	c_Material m__material=null;
	int m__width=0;
	int m__height=0;
	/**
	 * `m__x0` to `m__y1` are the quad's corners relative to the handle, and `m__s0` to `m__t1` are
	 * the matching texture coordinates; `p_SetHandle` recomputes all of them.
	 */
	float m__x0=-1.0f;
	float m__x1=1.0f;
	float m__y0=-1.0f;
	float m__y1=1.0f;
	int m__x=0;
	float m__s0=0.0f;
	int m__y=0;
	float m__t0=0.0f;
	float m__s1=1.0f;
	float m__t1=1.0f;
	c_ShadowCaster m__caster=null;
	/**
	 * `t_pitch` counts pixels per source row and defaults to the width, while destination rows are
	 * packed at width times 4 bytes.
	 */
	public static void m_ConvertPixelBufToMojo2(c_DataBuffer t_src,c_DataBuffer t_dest,int t_width,int t_height,boolean t_premultiply,int t_pitch,int t_srcOffset,int t_destOffset){
		if(t_pitch<=0){
			t_pitch=t_width;
		}
		for(int t_y=0;t_y<t_height;t_y=t_y+1){
			int t_destIndex=t_destOffset+t_y*t_width*4;
			int t_srcIndex=t_srcOffset+t_y*t_pitch*4;
			for(int t_x=0;t_x<t_width;t_x=t_x+1){
				int t_a=t_src.PeekByte(t_srcIndex+3)&255;
				int t_r=t_src.PeekByte(t_srcIndex+2)&255;
				int t_g=t_src.PeekByte(t_srcIndex+1)&255;
				int t_b=t_src.PeekByte(t_srcIndex+0)&255;
				// Premultiplying truncates toward zero, so alpha 51 scales a red of 200 to 40;
				// alpha 255 leaves colours unchanged.
				if(t_premultiply){
					float t_ratio=(float)(t_a)/255.0f;
					t_r=(int)((float)(t_r)*t_ratio);
					t_g=(int)((float)(t_g)*t_ratio);
					t_b=(int)((float)(t_b)*t_ratio);
				}
				t_dest.PokeByte(t_destIndex+0,t_r);
				t_dest.PokeByte(t_destIndex+1,t_g);
				t_dest.PokeByte(t_destIndex+2,t_b);
				t_dest.PokeByte(t_destIndex+3,t_a);
				t_srcIndex+=4;
				t_destIndex+=4;
			}
		}
	}
	public static c_Image[] m_GrabImage(c_Material t_texture,int t_x,int t_y,int t_width,int t_height,int t_frameCount,int t_padding,float t_anchorX,float t_anchorY,boolean t_padToCenter){
		int t_textureWidth=t_texture.p_Width();
		int t_textureHeight=t_texture.p_Height();
		// The frame count is capped by how many whole frames fit, so a 256 by 128 texture with 64
		// by 64 frames allows at most 8.
		int t_frameX=t_textureWidth/t_width;
		int t_frameY=t_textureHeight/t_height;
		t_frameCount=bb_math.g_Min(t_frameX*t_frameY,t_frameCount);
		c_Image[] t_frames=new c_Image[t_frameCount];
		t_textureWidth=t_textureWidth-t_x;
		for(int t_i=0;t_i<t_frameCount;t_i=t_i+1){
			int t_frameOffset=t_i*t_width;
			// Frames are laid out as one strip that wraps at the texture width minus `t_x`. With
			// `t_x` of 0, frame 5 of 64-wide frames has offset 320, which gives row 1 and column
			// 64.
			t_frameY=t_frameOffset/t_textureWidth;
			t_frameX=t_frameOffset%t_textureWidth;
			// The x origin is added only on the first row unless `t_padToCenter` is set.
			if(t_padToCenter || t_frameY==0){
				t_frameX=t_frameX+t_x;
			}
			t_frames[t_i]=(new c_Image()).m_Image_new4(t_texture,t_frameX,t_frameY*t_height+t_y,t_width,t_height,t_anchorX,t_anchorY);
		}
		return t_frames;
	}
	public static c_Image[] m_GrabImage2(c_Image t_texture,int t_x,int t_y,int t_width,int t_height,int t_frameCount,int t_padding,float t_anchorX,float t_anchorY,boolean t_padToCenter){
		return c_Image.m_GrabImage(t_texture.p_Material(),t_x,t_y,t_width,t_height,t_frameCount,t_padding,t_anchorX,t_anchorY,t_padToCenter);
	}
	public static c_Image m_Load(String t_path,float t_anchorX,float t_anchorY,int t_textureFlags,c_Shader t_shader){
		// Only bits in `m__flagsMask` are kept from the caller's flags before the fixed bits are
		// added, and a failed material load yields null.
		c_Material t_material=c_Material.m_Load(t_path,t_textureFlags&c_Image.m__flagsMask|12,t_shader);
		if(t_material==null){
			return null;
		}
		return (new c_Image()).m_Image_new3(t_material,t_anchorX,t_anchorY);
	}
	public final c_Image m_Image_new(int t_width,int t_height,float t_anchorX,float t_anchorY,int t_textureFlags){
		// The new texture is attached to a fresh material, then this method's own reference to it
		// is released.
		c_Texture t_texture=(new c_Texture()).m_Texture_new(t_width,t_height,4,t_textureFlags&c_Image.m__flagsMask|12|16);
		this.m__material=(new c_Material()).m_Material_new(bb_graphics2.g_fastShader);
		this.m__material.p_SetTexture("ColorTexture",t_texture);
		t_texture.p_Release();
		this.m__width=t_width;
		this.m__height=t_height;
		this.p_SetHandle(t_anchorX,t_anchorY,true);
		return this;
	}
	public final c_Image m_Image_new2(c_Image t_parent,int t_x,int t_y,int t_width,int t_height,float t_anchorX,float t_anchorY){
		// A sub-image shares its parent's material, and its origin is offset from the parent's
		// origin.
		this.m__material=t_parent.m__material;
		this.m__x=t_parent.m__x+t_x;
		this.m__y=t_parent.m__y+t_y;
		this.m__width=t_width;
		this.m__height=t_height;
		this.p_SetHandle(t_anchorX,t_anchorY,true);
		return this;
	}
	public final c_Image m_Image_new3(c_Material t_material,float t_anchorX,float t_anchorY){
		if(t_material.p_ColorTexture()==null){
			bb_std_lang.error("Material has no ColorTexture");
		}
		this.m__material=t_material;
		this.m__width=this.m__material.p_Width();
		this.m__height=this.m__material.p_Height();
		this.p_SetHandle(t_anchorX,t_anchorY,true);
		return this;
	}
	public final c_Image m_Image_new4(c_Material t_material,int t_x,int t_y,int t_width,int t_height,float t_anchorX,float t_anchorY){
		if(t_material.p_ColorTexture()==null){
			bb_std_lang.error("Material has no ColorTexture");
		}
		this.m__material=t_material;
		this.m__x=t_x;
		this.m__y=t_y;
		this.m__width=t_width;
		this.m__height=t_height;
		this.p_SetHandle(t_anchorX,t_anchorY,true);
		return this;
	}
	/**
	 * Clearing the field makes a second call do nothing.
	 */
	public final void p_Discard(){
		if(this.m__material!=null){
			this.m__material.p_Release();
		}
		this.m__material=null;
	}
	/**
	 * Only the first frame, centred on its handle, is returned.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frameCount,int t_padding){
		c_Image[] t_frames=c_Image.m_GrabImage2(this,t_x,t_y,t_width,t_height,t_frameCount,t_padding,0.5f,0.5f,true);
		return t_frames[0];
	}
	public final int p_Height(){
		return this.m__height;
	}
	public final c_Material p_Material(){
		return this.m__material;
	}
	public final float p_S0(){
		return this.m__s0;
	}
	/**
	 * With `t_inPixels` true the handle is a fraction of the size. Example for a 64-wide image at
	 * x 64 in a 256-wide material with handle 0.5: x0 is -32, x1 is 32, s0 is 0.25 and s1 is 0.5.
	 */
	public final void p_SetHandle(float t_x,float t_y,boolean t_inPixels){
		if(!t_inPixels){
			t_x/=(float)(this.p_Width());
			t_y/=(float)(this.p_Height());
		}
		this.m__x0=(float)(this.m__width)*-t_x;
		this.m__x1=(float)(this.m__width)*(1.0f-t_x);
		this.m__y0=(float)(this.m__height)*-t_y;
		this.m__y1=(float)(this.m__height)*(1.0f-t_y);
		this.m__s0=(float)(this.m__x)/(float)(this.m__material.p_Width());
		this.m__t0=(float)(this.m__y)/(float)(this.m__material.p_Height());
		this.m__s1=(float)(this.m__x+this.m__width)/(float)(this.m__material.p_Width());
		this.m__t1=(float)(this.m__y+this.m__height)/(float)(this.m__material.p_Height());
	}
	public final float p_T0(){
		return this.m__t0;
	}
	public final int p_Width(){
		return this.m__width;
	}
	public final void p_WritePixels(int t_x,int t_y,int t_width,int t_height,c_DataBuffer t_data,int t_offset,int t_pitch){
		// Coordinates are relative to this image and are shifted by its origin inside the shared
		// texture.
		this.m__material.p_ColorTexture().p_WritePixels(t_x+this.m__x,t_y+this.m__y,t_width,t_height,t_data,t_offset,t_pitch);
	}
	public final void p_WritePixels2(int[] t_pixels,int t_x,int t_y,int t_width,int t_height,int t_offset,int t_pitch){
		// The int pixels are packed into bytes row by row, with `t_pitch` counted in ints. The
		// conversion runs in place, which works because each pixel's four bytes are read before
		// they are written. The buffer is discarded after upload.
		int t_size=t_width*t_height;
		c_DataBuffer t_buf=(new c_DataBuffer()).m_DataBuffer_new(t_size*4,false);
		if(t_pitch<=0){
			t_pitch=t_width;
		}
		for(int t_row=0;t_row<t_height;t_row=t_row+1){
			t_buf.p_PokeInts(t_row*t_width*4,t_pixels,t_offset+t_row*t_pitch,t_width);
		}
		c_Image.m_ConvertPixelBufToMojo2(t_buf,t_buf,t_width,t_height,false,0,0,0);
		p_WritePixels(t_x,t_y,t_width,t_height,t_buf,0,0);
		t_buf.Discard();
	}
	public final c_Image m_Image_new5(){
		return this;
	}
	static int m__flagsMask;
}
