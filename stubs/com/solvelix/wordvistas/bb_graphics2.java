// Stand-in for the Cerberus X mojo2 module graphics (mojo2/graphics.cxs): the shared render state
// (rs_*), the shaders created by InitMojo2 and the small path/size helpers. mojo2 reads its main
// program and shader sources from data files that are not in this tree, so they are kept here as
// strings; GL work goes through android.opengl.GLES20 as in mojo2.
package com.solvelix.wordvistas;

class bb_graphics2{
	static boolean g_inited;
	/**
	 * The program every shader is spliced into. Text before //@vertex is shared by both stages,
	 * //@vertex starts the vertex stage, //@fragment the fragment stage, and ${SHADER} is replaced
	 * by the shader's own source, which defines shader(). A shader that writes gl_FragColor gets
	 * B3D_GL_FRAGCOLOR; one that writes b3d_Diffuse/b3d_Specular is lit by NUM_LIGHTS lights.
	 */
	static String g_mainShader;
	static c_Shader g_fastShader;
	static c_Shader g_bumpShader;
	static c_Shader g_defaultShader;
	static c_GLProgram g_rs_program;
	static c_Material g_rs_material;
	static int g_rs_numLights;
	static c_Texture g_rs_shadowTexture;
	static int[] g_tmpi=new int[16];
	static float[] g_rs_modelViewMatrix=new float[16];
	static float[] g_rs_modelViewProjMatrix=new float[16];
	// Four vec4 values each, one per light.
	static float[] g_rs_lightColors=new float[16];
	static float[] g_rs_lightVectors=new float[16];
	static float[] g_rs_clipPosScale=new float[4];
	static float[] g_rs_globalColor=new float[4];
	static float[] g_rs_fogColor=new float[4];
	static float[] g_rs_ambientLight=new float[4];
	/**
	 * Runs once; later calls return at once. The flag is set first, because building the shaders
	 * below calls back into this function.
	 */
	public static void g_InitMojo2(){
		if(g_inited){
			return;
		}
		g_inited=true;
		g_mainShader=
			"uniform mat4 ModelViewProjectionMatrix;\n"+
			"uniform mat4 ModelViewMatrix;\n"+
			"uniform vec4 ClipPosScale;\n"+
			"uniform vec4 GlobalColor;\n"+
			"uniform vec4 AmbientLight;\n"+
			"uniform vec4 FogColor;\n"+
			"varying vec2 b3d_Texcoord0;\n"+
			"varying vec4 b3d_Color;\n"+
			"#if NUM_LIGHTS>0\n"+
			"uniform vec4 LightColors[NUM_LIGHTS];\n"+
			"uniform vec4 LightVectors[NUM_LIGHTS];\n"+
			"uniform sampler2D ShadowTexture;\n"+
			"varying vec3 b3d_ViewPos;\n"+
			"varying vec2 b3d_Tangent;\n"+
			"varying vec2 b3d_ShadowCoord;\n"+
			"#endif\n"+
			"//@vertex\n"+
			"attribute vec4 Position;\n"+
			"attribute vec2 Texcoord0;\n"+
			"attribute vec2 Tangent;\n"+
			"attribute vec4 Color;\n"+
			"void main(){\n"+
			"\tb3d_Texcoord0=Texcoord0;\n"+
			"\tb3d_Color=Color;\n"+
			"\tgl_Position=ModelViewProjectionMatrix*Position;\n"+
			"#if NUM_LIGHTS>0\n"+
			"\tb3d_ViewPos=(ModelViewMatrix*Position).xyz;\n"+
			"\tb3d_Tangent=Tangent;\n"+
			"\tb3d_ShadowCoord=gl_Position.xy/gl_Position.w*ClipPosScale.xy+ClipPosScale.zw;\n"+
			"#endif\n"+
			"}\n"+
			"//@fragment\n"+
			"#if defined(B3D_DIFFUSE)\n"+
			"vec4 b3d_Diffuse;\n"+
			"#endif\n"+
			"#if defined(B3D_SPECULAR)\n"+
			"vec4 b3d_Specular;\n"+
			"#endif\n"+
			"#if defined(B3D_NORMAL)\n"+
			"vec3 b3d_Normal;\n"+
			"#endif\n"+
			"#if defined(B3D_AMBIENT)\n"+
			"vec4 b3d_Ambient;\n"+
			"#endif\n"+
			"#if defined(B3D_ROUGHNESS) || defined(B3D_SPECULAR)\n"+
			"float b3d_Roughness;\n"+
			"#endif\n"+
			"${SHADER}\n"+
			"void main(){\n"+
			"#if defined(B3D_NORMAL)\n"+
			"\tb3d_Normal=vec3(0.0,0.0,1.0);\n"+
			"#endif\n"+
			"#if defined(B3D_ROUGHNESS) || defined(B3D_SPECULAR)\n"+
			"\tb3d_Roughness=1.0;\n"+
			"#endif\n"+
			"\tshader();\n"+
			"#if defined(B3D_GL_FRAGCOLOR)\n"+
			"\tgl_FragColor*=GlobalColor;\n"+
			"#else\n"+
			"\tvec4 color=vec4(0.0);\n"+
			"#if defined(B3D_AMBIENT)\n"+
			"\tcolor+=b3d_Ambient*AmbientLight;\n"+
			"#endif\n"+
			"#if NUM_LIGHTS>0 && defined(B3D_DIFFUSE)\n"+
			"\tvec3 normal=vec3(0.0,0.0,1.0);\n"+
			"#if defined(B3D_NORMAL)\n"+
			"\tnormal=normalize(b3d_Normal);\n"+
			"\tnormal.xy=vec2(normal.x*b3d_Tangent.x-normal.y*b3d_Tangent.y,normal.x*b3d_Tangent.y+normal.y*b3d_Tangent.x);\n"+
			"#endif\n"+
			"\tfloat shadow=1.0-texture2D(ShadowTexture,b3d_ShadowCoord).a;\n"+
			"\tfor(int i=0;i<NUM_LIGHTS;++i){\n"+
			"\t\tvec3 v=LightVectors[i].xyz-b3d_ViewPos;\n"+
			"\t\tfloat falloff=max(1.0-length(v)/LightVectors[i].w,0.0);\n"+
			"\t\tvec3 l=normalize(v);\n"+
			"\t\tfloat ndotl=max(dot(normal,l),0.0);\n"+
			"\t\tvec4 light=LightColors[i]*falloff*shadow;\n"+
			"\t\tcolor+=b3d_Diffuse*light*ndotl;\n"+
			"#if defined(B3D_SPECULAR)\n"+
			"\t\tvec3 h=normalize(l+vec3(0.0,0.0,1.0));\n"+
			"\t\tfloat power=2.0/max(b3d_Roughness*b3d_Roughness,0.0001)-2.0;\n"+
			"\t\tcolor+=b3d_Specular*light*pow(max(dot(normal,h),0.0),power);\n"+
			"#endif\n"+
			"\t}\n"+
			"#elif defined(B3D_DIFFUSE)\n"+
			"\tcolor+=b3d_Diffuse;\n"+
			"#endif\n"+
			"\tcolor.rgb=mix(color.rgb,FogColor.rgb*color.a,FogColor.a);\n"+
			"\tgl_FragColor=color*b3d_Color*GlobalColor;\n"+
			"#endif\n"+
			"}\n";
		// Unlit: the colour texture times the vertex colour.
		g_fastShader=new c_Shader().m_Shader_new(
			"uniform sampler2D ColorTexture;\n"+
			"void shader(){\n"+
			"\tgl_FragColor=texture2D(ColorTexture,b3d_Texcoord0)*b3d_Color;\n"+
			"}\n");
		// Lit: colour, specular and normal maps, with the material's ambient colour and roughness.
		g_bumpShader=new c_BumpShader().m_BumpShader_new(
			"uniform sampler2D ColorTexture;\n"+
			"uniform sampler2D SpecularTexture;\n"+
			"uniform sampler2D NormalTexture;\n"+
			"uniform vec4 AmbientColor;\n"+
			"uniform float Roughness;\n"+
			"void shader(){\n"+
			"\tvec4 color=texture2D(ColorTexture,b3d_Texcoord0);\n"+
			"\tb3d_Ambient=color*AmbientColor;\n"+
			"\tb3d_Diffuse=color;\n"+
			"\tb3d_Specular=texture2D(SpecularTexture,b3d_Texcoord0)*color.a;\n"+
			"\tb3d_Normal=texture2D(NormalTexture,b3d_Texcoord0).xyz*2.0-1.0;\n"+
			"\tb3d_Roughness=Roughness;\n"+
			"}\n");
		// mojo2's own InitMojo2 also creates the matte, shadow and light-map shaders and the
		// default font; this stub sets up only the fast and bump shaders.
		g_defaultShader=g_bumpShader;
	}
	/**
	 * True for powers of two (1, 2, 4, ...); 0 and negative sizes are not.
	 */
	public static boolean g_IsPow2(int t_sz){
		return t_sz>0 && (t_sz&(t_sz-1))==0;
	}
	/**
	 * Leaves paths starting with "." or "/" and paths with a scheme ("monkey://...") alone; any
	 * other path is taken as relative to the app's data, e.g. "a/b.png" gives
	 * "monkey://data/a/b.png".
	 */
	public static String g_KludgePath(String t_path){
		if(t_path.startsWith(".") || t_path.startsWith("/")){
			return t_path;
		}
		int t_i=t_path.indexOf(":/",0);
		if(t_i!=-1 && t_path.indexOf("/",0)==t_i+1){
			return t_path;
		}
		return "monkey://data/"+t_path;
	}
}
