// Stand-in for the Cerberus X opengl module's GLES 2.0 glue (opengl/gles20, native Android part):
// the _gl* wrappers whose Monkey signatures differ from android.opengl.GLES20 (ids returned
// instead of filled arrays, data buffers instead of java.nio buffers, String[] out-parameters).
// Each one calls GLES20; the one exception is the Bitmap upload (_glTexImage2D2), which sends
// nothing.
package com.solvelix.wordvistas;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

class bb_opengl_gles20{
	static int[] g_tmp=new int[1];
	public static int _glCreateTexture(){
		GLES20.glGenTextures(1,g_tmp,0);
		return g_tmp[0];
	}
	public static int _glCreateFramebuffer(){
		GLES20.glGenFramebuffers(1,g_tmp,0);
		return g_tmp[0];
	}
	public static void _glDeleteTexture(int t_texture){
		g_tmp[0]=t_texture;
		GLES20.glDeleteTextures(1,g_tmp,0);
	}
	public static void _glDeleteFramebuffer(int t_framebuffer){
		g_tmp[0]=t_framebuffer;
		GLES20.glDeleteFramebuffers(1,g_tmp,0);
	}
	/**
	 * A null t_pixels only allocates the texture storage.
	 */
	public static void _glTexImage2D(int t_target,int t_level,int t_internalformat,int t_width,int t_height,int t_border,int t_format,int t_type,BBDataBuffer t_pixels){
		GLES20.glTexImage2D(t_target,t_level,t_internalformat,t_width,t_height,t_border,t_format,t_type,t_pixels!=null ? t_pixels.GetByteBuffer() : null);
	}
	/**
	 * Uploads image data returned by bb_gles20.g_LoadStaticTexImage (a Bitmap, which carries its
	 * own size). The stand-in sends nothing: the renderer draws nothing, so the pixels are never
	 * needed.
	 */
	public static void _glTexImage2D2(int t_target,int t_level,int t_internalformat,int t_format,int t_type,Object t_data){
	}
	/**
	 * t_dataOffset is the byte offset of the first pixel in t_data.
	 */
	public static void _glTexSubImage2D(int t_target,int t_level,int t_xoffset,int t_yoffset,int t_width,int t_height,int t_format,int t_type,BBDataBuffer t_data,int t_dataOffset){
		ByteBuffer t_buf=t_data.GetByteBuffer().duplicate();
		t_buf.position(t_dataOffset);
		GLES20.glTexSubImage2D(t_target,t_level,t_xoffset,t_yoffset,t_width,t_height,t_format,t_type,t_buf);
	}
	public static void _glGetProgramiv(int t_program,int t_pname,int[] t_params){
		GLES20.glGetProgramiv(t_program,t_pname,t_params,0);
	}
	/**
	 * Fills element 0 of t_size, t_type and t_name for active uniform t_index of t_program.
	 */
	public static void _glGetActiveUniform(int t_program,int t_index,int[] t_size,int[] t_type,String[] t_name){
		t_name[0]=GLES20.glGetActiveUniform(t_program,t_index,t_size,0,t_type,0);
	}
	public static void _glUniform4fv(int t_location,int t_count,float[] t_value){
		GLES20.glUniform4fv(t_location,t_count,t_value,0);
	}
	public static void _glUniformMatrix4fv(int t_location,int t_count,boolean t_transpose,float[] t_value){
		GLES20.glUniformMatrix4fv(t_location,t_count,t_transpose,t_value,0);
	}
}
