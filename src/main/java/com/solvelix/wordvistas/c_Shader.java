/*
 * Builds GLSL programs for a shader source fragment by merging it into bb_graphics2.g_mainShader,
 * and compiles one program for each light count from 0 to 4. p_Build scans the source for uniform
 * declarations and gl_/b3d_ identifiers, and turns those identifiers into #define lines. It then
 * splits the main shader at //@vertex and //@fragment and inserts the source at ${SHADER}.
 * p_GLProgram rebuilds whenever gxtkGraphics.seq changes and returns the program for the current
 * light count. p_Bind makes a program current only when it differs from the cached one.
 */
package com.solvelix.wordvistas;

import android.opengl.GLES20;

class c_Shader
{
	String m__source;//field
	String m__vsource;//field
	String m__fsource;//field
	c_StringSet m__uniforms;//field
	/**
	 * Indexed by light count 0 to 4.
	 */
	c_GLProgram[] m__glPrograms;//field
	c_Material m__defaultMaterial;//field
	/**
	 * Graphics sequence number the programs were last built for.
	 */
	int m__seq;//field
	public static c_Shader m_FastShader() {
		return bb_graphics2.g_fastShader;
	}
	/**
	 * Passing null restores the bump shader as the default.
	 */
	public static void m_SetDefaultShader(c_Shader t_shader) {
		if(t_shader==null) {
			t_shader=bb_graphics2.g_bumpShader;
		}
		bb_graphics2.g_defaultShader=t_shader;
	}
	public final c_Shader m_Shader_new(String t_source) {
		p_Build3(t_source);
		return this;
	}
	public c_Shader() {
		m__source="";
		m__vsource="";
		m__fsource="";
		m__uniforms=new c_StringSet().m_StringSet_new();
		m__glPrograms=new c_GLProgram[5];
		m__defaultMaterial=null;
		m__seq=0;
	}
	public final c_Shader m_Shader_new2() {
		return this;
	}
	public final c_GLProgram p_GLProgram() {
		// Rebuild the programs when the graphics context has changed
		if(m__seq!=gxtkGraphics.seq) {
			m__seq=gxtkGraphics.seq;
			// Clearing the cached current program makes the next p_Bind bind the rebuilt program.
			bb_graphics2.g_rs_program=null;
			p_Build();
		}
		return m__glPrograms[bb_graphics2.g_rs_numLights];
	}
	public final void p_Build3(String t_source) {
		m__source=t_source;
		p_Build();
	}
	public final void p_Build() {
		bb_graphics2.g_InitMojo2();
		c_GlslParser t_psr = new c_GlslParser().m_GlslParser_new(m__source);
		c_Set t_defs = new c_StringSet().m_StringSet_new();
		while(t_psr.p_Toke().length()!=0){
			// Uniform names are recorded so that p_Build2 keeps only these uniforms.
			if(t_psr.p_CParse("uniform")) {
				t_psr.p_ParseType();
				String t_ident = t_psr.p_ParseIdent();
				t_psr.p_Parse(";");
				m__uniforms.p_Insert4(t_ident);
			} else {
				String t_ident2 = t_psr.p_CParseIdent();
				if(t_ident2.length()!=0) {
					// For example, gl_FragColor becomes B3D_GL_FRAGCOLOR and b3d_Diffuse becomes
					// B3D_DIFFUSE.
					if(t_ident2.startsWith("gl_")) {
						t_defs.p_Insert4("B3D_"+t_ident2.toUpperCase());
					} else {
						if(t_ident2.startsWith("b3d_")) {
							t_defs.p_Insert4(t_ident2.toUpperCase());
						}
					}
				} else {
					// Any other token is skipped.
					t_psr.p_Bump();
				}
			}
		}
		c_KeyEnumerator t_=t_defs.p_ObjectEnumerator();
		String t_defs_str = "";
		while(t_.p_HasNext()){
			t_defs_str=t_defs_str+("#define "+t_.p_NextObject()+" 1\n");
		}
		int t_i = bb_graphics2.g_mainShader.indexOf("//@vertex",0);
		if(t_i==-1) {
			bb_std_lang.error("Can't find //@vertex chunk");
		}
		int t_i2 = bb_graphics2.g_mainShader.indexOf("//@fragment",0);
		if(t_i2==-1) {
			bb_std_lang.error("Can't find //@fragment chunk");
		}
		// The defines and the header before //@vertex are shared by both stages.
		String t_extra_vs = t_defs_str+bb_std_lang.slice(bb_graphics2.g_mainShader,0,t_i);
		m__vsource=t_extra_vs+bb_std_lang.slice(bb_graphics2.g_mainShader,t_i,t_i2);
		// The fragment stage runs from //@fragment to the end of the main shader.
		m__fsource=t_extra_vs+bb_std_lang.replace(bb_std_lang.slice(bb_graphics2.g_mainShader,t_i2),"${SHADER}",m__source);
		int t_2 = 0;
		while(t_2<=4){
			int t_j = t_2;
			t_2=t_2+1;
			m__glPrograms[t_j]=p_Build2(t_j);
			// Shaders without lighting reuse the unlit program for every light count
			if(t_j==0 && !t_defs.p_Contains("B3D_DIFFUSE") && !t_defs.p_Contains("B3D_SPECULAR")) {
				int t_3 = 1;
				while(t_3<=4){
					int t_k = t_3;
					t_3=t_3+1;
					m__glPrograms[t_k]=m__glPrograms[0];
				}
				break;
			}
		}
	}
	public final c_GLProgram p_Build2(int t_numLights) {
		// For example, 2 prefixes "#define NUM_LIGHTS 2" to both stage sources.
		String t_defs="#define NUM_LIGHTS "+String.valueOf(t_numLights)+"\n";
		int t_vs = bb_glutil.g_glCompile(35633,t_defs+m__vsource);
		int t_fs = bb_glutil.g_glCompile(35632,t_defs+m__fsource);
		int t_program = GLES20.glCreateProgram();
		GLES20.glAttachShader(t_program,t_vs);
		GLES20.glAttachShader(t_program,t_fs);
		// Shader objects deleted while attached are freed by GL only together with the program.
		GLES20.glDeleteShader(t_vs);
		GLES20.glDeleteShader(t_fs);
		// Attribute slots 0 to 3 are bound before linking, since bindings take effect at link
		// time.
		GLES20.glBindAttribLocation(t_program,0,"Position");
		GLES20.glBindAttribLocation(t_program,1,"Texcoord0");
		GLES20.glBindAttribLocation(t_program,2,"Tangent");
		GLES20.glBindAttribLocation(t_program,3,"Color");
		bb_glutil.g_glLink(t_program);
		c_Stack3 t_uniforms = new c_Stack3().m_Stack_new();
		int[] t_size=new int[1];
		int[] t_type=new int[1];
		String[] t_name=bb_std_lang.stringArray(1);
		bb_opengl_gles20._glGetProgramiv(t_program,35718,bb_graphics2.g_tmpi);
		// Only active uniforms that are declared in the source and have a valid location become
		// c_GLUniform entries.
		for(int t_i=0;t_i<bb_graphics2.g_tmpi[0];t_i=t_i+1){
			bb_opengl_gles20._glGetActiveUniform(t_program,t_i,t_size,t_type,t_name);
			if(m__uniforms.p_Contains(t_name[0])) {
				int t_location = GLES20.glGetUniformLocation(t_program,t_name[0]);
				if(t_location!=-1) {
					t_uniforms.p_Push28(new c_GLUniform().m_GLUniform_new(t_name[0],t_location,t_size[0],t_type[0]));
				}
			}
		}
		return new c_GLProgram().m_GLProgram_new(t_program,t_uniforms.p_ToArray());
	}
	public final void p_Bind() {
		c_GLProgram t_program = p_GLProgram();
		if(t_program==bb_graphics2.g_rs_program) {
			return;
		}
		bb_graphics2.g_rs_program=t_program;
		// Switching programs clears the cached material so it is applied again.
		bb_graphics2.g_rs_material=null;
		t_program.p_Bind();
	}
	/**
	 * Returns null when the texture fails to load; otherwise it sets ColorTexture and calls
	 * p_Release on the loaded texture.
	 */
	public c_Material p_OnLoadMaterial(c_Material t_material,String t_path,int t_flags) {
		c_Texture t_colorTex = c_Texture.m_Load(t_path,4,t_flags);
		if(t_colorTex==null) {
			return null;
		}
		t_material.p_SetTexture("ColorTexture",t_colorTex);
		t_colorTex.p_Release();
		return t_material;
	}
	public void p_OnInitMaterial(c_Material t_material) {
		t_material.p_SetTexture("ColorTexture",c_Texture.m_White());
	}
	/**
	 * Created on first use and reused afterwards.
	 */
	public final c_Material p_DefaultMaterial() {
		if(m__defaultMaterial==null) {
			m__defaultMaterial=new c_Material().m_Material_new(this);
		}
		return m__defaultMaterial;
	}
}
