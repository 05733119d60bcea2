/*
 * Wraps an OpenGL ES 2.0 RGBA texture, and optionally a framebuffer that renders into it, so it
 * survives loss of the GL context. p_Init2 checks the format and size, then p_Init creates the GL
 * objects and stamps them with the current gxtkGraphics.seq. Any later use through p_GLTexture or
 * p_GLFramebuffer calls p_Validate, which rebuilds the objects and re-uploads m__data when the
 * sequence has moved on. Solid colours are shared 1x1 textures cached by ARGB value.
 */
package com.solvelix.wordvistas;

import android.opengl.GLES20;

class c_Texture extends c_RefCounted{
	int m__flags;
	int m__width;
	int m__height;
	int m__format;
	int m__seq;
	int m__glTexture;
	int m__glFramebuffer;
	Object m__data;
	public c_Texture(){
		m__flags=0;
		m__width=0;
		m__height=0;
		m__format=0;
		m__seq=0;
		m__glTexture=0;
		m__glFramebuffer=0;
		m__data=null;
	}
	/**
	 * Cache of 1x1 colour textures keyed by their ARGB int, filled by m_Color.
	 */
	static c_IntMap2 m__colors;
	public final boolean p_Loading(){
		return false;
	}
	static c_Texture m__white;
	public static c_Texture m_White(){
		if(m__white==null){
			// -1 is 0xFFFFFFFF, so alpha and every colour channel are at full value.
			m__white=m_Color(-1);
		}
		return m__white;
	}
	static c_Texture m__black;
	public static c_Texture m_Black(){
		if(m__black==null){
			// -16777216 is 0xFF000000: fully opaque with zero colour channels.
			m__black=m_Color(-16777216);
		}
		return m__black;
	}
	static c_Texture m__flat;
	public static c_Texture m_Flat(){
		if(m__flat==null){
			m__flat=m_Color(-7829368);
		}
		return m__flat;
	}
	/**
	 * Returns null when the image can't be loaded; otherwise the loader writes width and height
	 * into t_size for the new texture.
	 */
	public static c_Texture m_Load(String t_path,int t_format,int t_flags){
		int[] t_size=new int[2];
		Object t_data=bb_gles20.g_LoadStaticTexImage(bb_graphics2.g_KludgePath(t_path),t_size);
		if((t_data)==null){
			return null;
		}
		return (new c_Texture().m_Texture_new2(t_size[0],t_size[1],t_format,t_flags,t_data));
	}
	/**
	 * With flag 256 a CPU-side copy of the pixels is kept in m__data, with each 4-byte pixel
	 * filled with the same int, so p_WritePixels can mirror updates and p_Validate can restore
	 * them.
	 */
	public final c_Texture m_Texture_new(int t_width,int t_height,int t_format,int t_flags){
		super.m_RefCounted_new();
		p_Init2(t_width,t_height,t_format,t_flags);
		if((m__flags&256)!=0){
			BBDataBuffer t_data=(new c_DataBuffer().m_DataBuffer_new(t_width*t_height*4,false));
			for(int t_i=0;t_i<t_width*t_height*4;t_i=t_i+4){
				t_data.PokeInt(t_i,-65281);
			}
			m__data=t_data;
		}
		return this;
	}
	public final c_Texture m_Texture_new2(int t_width,int t_height,int t_format,int t_flags,Object t_data){
		super.m_RefCounted_new();
		p_Init2(t_width,t_height,t_format,t_flags);
		p_LoadData(t_data);
		// Keeping the source data lets p_Validate re-upload it after the GL context is recreated.
		m__data=t_data;
		return this;
	}
	/**
	 * Flags 12 set bits 4 and 8, so the cached 1x1 texture clamps on both axes and uses nearest
	 * filtering with no mipmaps.
	 */
	public static c_Texture m_Color(int t_argb){
		c_Texture t_t=m__colors.p_Get8(t_argb);
		if((t_t)!=null){
			return t_t;
		}
		BBDataBuffer t_data=(new c_DataBuffer().m_DataBuffer_new(4,false));
		t_data.PokeInt(0,t_argb);
		t_t=(new c_Texture().m_Texture_new2(1,1,4,12,t_data));
		m__colors.p_Set17(t_argb,t_t);
		return t_t;
	}
	public final c_Texture m_Texture_new3(){
		super.m_RefCounted_new();
		return this;
	}
	public final int p_Width(){
		return m__width;
	}
	public final int p_Height(){
		return m__height;
	}
	public final int p_Flags(){
		return m__flags;
	}
	/**
	 * Flag bits map to GL state: 1 selects LINEAR over NEAREST filtering, 2 adds mipmapped
	 * minification, 4 and 8 clamp S and T to the edge, and 16 attaches the texture as
	 * COLOR_ATTACHMENT0 of a new framebuffer. Storage is allocated empty as RGBA unsigned bytes;
	 * an incomplete framebuffer raises an error.
	 */
	public final void p_Init(){
		m__seq=gxtkGraphics.seq;
		m__glTexture=bb_opengl_gles20._glCreateTexture();
		bb_glutil.g_glPushTexture2d(m__glTexture);
		if((m__flags&1)!=0){
			GLES20.glTexParameteri(3553,10240,9729);
		}else{
			GLES20.glTexParameteri(3553,10240,9728);
		}
		if((m__flags&2)!=0){
			if((m__flags&1)!=0){
				GLES20.glTexParameteri(3553,10241,9987);
			}else{
				GLES20.glTexParameteri(3553,10241,9984);
			}
		}else{
			if((m__flags&1)!=0){
				GLES20.glTexParameteri(3553,10241,9729);
			}else{
				GLES20.glTexParameteri(3553,10241,9728);
			}
		}
		if((m__flags&4)!=0){
			GLES20.glTexParameteri(3553,10242,33071);
		}
		if((m__flags&8)!=0){
			GLES20.glTexParameteri(3553,10243,33071);
		}
		bb_opengl_gles20._glTexImage2D(3553,0,6408,m__width,m__height,0,6408,5121,null);
		bb_glutil.g_glPopTexture2d();
		if((m__flags&16)!=0){
			m__glFramebuffer=bb_opengl_gles20._glCreateFramebuffer();
			bb_glutil.g_glPushFramebuffer(m__glFramebuffer);
			GLES20.glBindFramebuffer(36160,m__glFramebuffer);
			GLES20.glFramebufferTexture2D(36160,36064,3553,m__glTexture,0);
			if(GLES20.glCheckFramebufferStatus(36160)!=36053){
				bb_std_lang.error("Incomplete framebuffer");
			}
			bb_glutil.g_glPopFramebuffer();
		}
	}
	/**
	 * Only format 4 is accepted. Mipmaps need power-of-two sizes, so AND with -3 clears bit 2
	 * otherwise: a 100x64 texture asked for flags 3 ends with flags 1.
	 */
	public final void p_Init2(int t_width,int t_height,int t_format,int t_flags){
		bb_graphics2.g_InitMojo2();
		if(t_format!=4){
			bb_std_lang.error("Invalid texture format: "+String.valueOf(t_format));
		}
		if(!(bb_graphics2.g_IsPow2(t_width) && bb_graphics2.g_IsPow2(t_height))){
			t_flags=t_flags&-3;
		}
		m__width=t_width;
		m__height=t_height;
		m__format=t_format;
		m__flags=t_flags;
		p_Init();
	}
	/**
	 * A c_DataBuffer is uploaded with the stored width and height; any other object goes through
	 * the overload that takes no size. Mipmaps are regenerated after each upload.
	 */
	public final void p_LoadData(Object t_data){
		bb_glutil.g_glPushTexture2d(p_GLTexture());
		if((bb_std_lang.as(c_DataBuffer.class,t_data))!=null){
			bb_opengl_gles20._glTexImage2D(3553,0,6408,m__width,m__height,0,6408,5121,bb_std_lang.as(c_DataBuffer.class,t_data));
		}else{
			bb_opengl_gles20._glTexImage2D2(3553,0,6408,6408,5121,t_data);
		}
		bb_glutil.g_glPopTexture2d();
		p_UpdateMipmaps();
	}
	public final int p_GLTexture(){
		p_Validate();
		return m__glTexture;
	}
	/**
	 * A sequence mismatch means the GL names belong to an older context, so they are recreated and
	 * any kept pixel data is uploaded again.
	 */
	public final void p_Validate(){
		if(m__seq==gxtkGraphics.seq){
			return;
		}
		p_Init();
		if((m__data)!=null){
			p_LoadData(m__data);
		}
	}
	public final void p_UpdateMipmaps(){
		if((m__flags&2)==0){
			return;
		}
		// Leaving when the sequence is stale stops the p_GLTexture call below from starting a
		// rebuild here.
		if(m__seq!=gxtkGraphics.seq){
			return;
		}
		bb_glutil.g_glPushTexture2d(p_GLTexture());
		GLES20.glGenerateMipmap(3553);
		bb_glutil.g_glPopTexture2d();
	}
	public final int p_GLFramebuffer(){
		p_Validate();
		return m__glFramebuffer;
	}
	/**
	 * GL names are deleted only when they come from the current context; stale names are just
	 * zeroed, since their context is gone.
	 */
	public final void p_Destroy(){
		if(m__seq==gxtkGraphics.seq){
			if(m__glTexture!=0){
				bb_opengl_gles20._glDeleteTexture(m__glTexture);
			}
			if(m__glFramebuffer!=0){
				bb_opengl_gles20._glDeleteFramebuffer(m__glFramebuffer);
			}
		}
		m__glTexture=0;
		m__glFramebuffer=0;
	}
	/**
	 * A pitch of 0 means rows are packed at width*4 bytes. Other pitches upload one row at a time:
	 * width 10 with pitch 48 sends each row from t_offset+i*48. With flag 256 the same rows are
	 * copied into m__data at (t_y+i)*m__width*4+t_x*4.
	 */
	public final void p_WritePixels(int t_x,int t_y,int t_width,int t_height,c_DataBuffer t_data,int t_offset,int t_pitch){
		bb_glutil.g_glPushTexture2d(p_GLTexture());
		if(t_pitch!=0 && t_pitch!=t_width*4){
			for(int t_i=0;t_i<t_height;t_i=t_i+1){
				bb_opengl_gles20._glTexSubImage2D(3553,0,t_x,t_y+t_i,t_width,1,6408,5121,t_data,t_offset+t_i*t_pitch);
			}
		}else{
			bb_opengl_gles20._glTexSubImage2D(3553,0,t_x,t_y,t_width,t_height,6408,5121,t_data,t_offset);
		}
		bb_glutil.g_glPopTexture2d();
		if((m__flags&256)!=0){
			int t_dstPitch=m__width*4;
			if(t_pitch==0){
				t_pitch=t_width*4;
			}
			for(int t_i2=0;t_i2<t_height;t_i2=t_i2+1){
				t_data.p_CopyBytes(t_offset+t_i2*t_pitch,bb_std_lang.as(c_DataBuffer.class,m__data),(t_y+t_i2)*t_dstPitch+t_x*4,t_width*4);
			}
		}
	}
}
