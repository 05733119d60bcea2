// Stand-in for the Cerberus X mojo2 module glutil (mojo2/glutil.cxs): saves and restores the
// bound 2D texture and framebuffer around temporary binds, and compiles and links GL shaders
// through android.opengl.GLES20.
package com.solvelix.wordvistas;

import android.opengl.GLES20;

class bb_glutil{
	static int[] g_tmpi=new int[16];
	static int[] g_texStack=new int[16];
	static int g_texSp;
	static int[] g_fbufStack=new int[16];
	static int g_fbufSp;
	/**
	 * Remembers the texture bound now (GL_TEXTURE_BINDING_2D) and binds t_tex;
	 * g_glPopTexture2d binds the remembered one again.
	 */
	public static void g_glPushTexture2d(int t_tex){
		GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D,g_tmpi,0);
		if(g_texSp==g_texStack.length){
			g_texStack=java.util.Arrays.copyOf(g_texStack,g_texSp*2);
		}
		g_texStack[g_texSp]=g_tmpi[0];
		g_texSp+=1;
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,t_tex);
	}
	public static void g_glPopTexture2d(){
		g_texSp-=1;
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,g_texStack[g_texSp]);
	}
	/**
	 * Same as g_glPushTexture2d for the framebuffer (GL_FRAMEBUFFER_BINDING).
	 */
	public static void g_glPushFramebuffer(int t_framebuf){
		GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING,g_tmpi,0);
		if(g_fbufSp==g_fbufStack.length){
			g_fbufStack=java.util.Arrays.copyOf(g_fbufStack,g_fbufSp*2);
		}
		g_fbufStack[g_fbufSp]=g_tmpi[0];
		g_fbufSp+=1;
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,t_framebuf);
	}
	public static void g_glPopFramebuffer(){
		g_fbufSp-=1;
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,g_fbufStack[g_fbufSp]);
	}
	/**
	 * Compiles t_source as a shader of type t_type (35633 vertex, 35632 fragment) with GLES's
	 * default float precision put in front. A failed compile prints the log and the numbered
	 * source, then raises an error.
	 */
	public static int g_glCompile(int t_type,String t_source){
		t_source="precision mediump float;\n"+t_source;
		int t_shader=GLES20.glCreateShader(t_type);
		GLES20.glShaderSource(t_shader,t_source);
		GLES20.glCompileShader(t_shader);
		GLES20.glGetShaderiv(t_shader,GLES20.GL_COMPILE_STATUS,g_tmpi,0);
		if(g_tmpi[0]==0){
			bb_std_lang.print("Failed to compile fragment shader:"+GLES20.glGetShaderInfoLog(t_shader));
			String[] t_lines=bb_std_lang.split(t_source,"\n");
			for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
				bb_std_lang.print(String.valueOf(t_i+1)+":\t"+t_lines[t_i]);
			}
			bb_std_lang.error("Compile fragment shader failed");
		}
		return t_shader;
	}
	/**
	 * Links t_program; a failed link (GL_LINK_STATUS false) raises an error with the log.
	 */
	public static void g_glLink(int t_program){
		GLES20.glLinkProgram(t_program);
		GLES20.glGetProgramiv(t_program,GLES20.GL_LINK_STATUS,g_tmpi,0);
		if(g_tmpi[0]==0){
			bb_std_lang.error("Failed to link program:"+GLES20.glGetProgramInfoLog(t_program));
		}
	}
}
