// Stand-in for the Cerberus X mojo2 class Material (mojo2/graphics.cxs): a shader plus named
// textures, vectors and scalars. The parameter names are fixed by the shader's OnInitMaterial
// hook, which runs in the constructor; after that only those names can be set. The size is the
// size of the "ColorTexture".
package com.solvelix.wordvistas;

import java.util.HashMap;

class c_Material extends c_RefCounted{
	c_Shader m__shader=null;
	c_Texture m__colorTexture=null;
	HashMap<String,Float> m__scalars=new HashMap<String,Float>();
	HashMap<String,float[]> m__vectors=new HashMap<String,float[]>();
	HashMap<String,c_Texture> m__textures=new HashMap<String,c_Texture>();
	boolean m__inited=false;
	/**
	 * A null shader means the current default shader (g_defaultShader).
	 */
	public final c_Material m_Material_new(c_Shader t_shader){
		super.m_RefCounted_new();
		bb_graphics2.g_InitMojo2();
		if(t_shader==null){
			t_shader=bb_graphics2.g_defaultShader;
		}
		m__shader=t_shader;
		m__shader.p_OnInitMaterial(this);
		m__inited=true;
		return this;
	}
	/**
	 * The shader's OnLoadMaterial hook loads the textures; null when it fails (no texture found).
	 */
	public static c_Material m_Load(String t_path,int t_texFlags,c_Shader t_shader){
		c_Material t_material=new c_Material().m_Material_new(t_shader);
		return t_material.m__shader.p_OnLoadMaterial(t_material,t_path,t_texFlags);
	}
	@Override public final void p_Destroy(){
		for(c_Texture t_tex : m__textures.values()){
			t_tex.p_Release();
		}
		m__textures.clear();
	}
	public final c_Texture p_ColorTexture(){
		return m__colorTexture;
	}
	/**
	 * 0 without a colour texture.
	 */
	public final int p_Width(){
		if(m__colorTexture!=null){
			return m__colorTexture.p_Width();
		}
		return 0;
	}
	public final int p_Height(){
		if(m__colorTexture!=null){
			return m__colorTexture.p_Height();
		}
		return 0;
	}
	public final void p_SetScalar(String t_param,float t_scalar){
		if(m__inited && !m__scalars.containsKey(t_param)){
			return;
		}
		m__scalars.put(t_param,t_scalar);
	}
	public final void p_SetVector(String t_param,float[] t_vector){
		if(m__inited && !m__vectors.containsKey(t_param)){
			return;
		}
		m__vectors.put(t_param,t_vector);
	}
	/**
	 * The material keeps its own reference to the texture and drops the one it replaces. A null
	 * texture changes nothing, so the slot keeps the texture it had.
	 */
	public final void p_SetTexture(String t_param,c_Texture t_texture){
		if(t_texture==null){
			return;
		}
		if(m__inited && !m__textures.containsKey(t_param)){
			return;
		}
		c_Texture t_old=m__textures.get(t_param);
		t_texture.p_Retain();
		m__textures.put(t_param,t_texture);
		if(t_old!=null){
			t_old.p_Release();
		}
		if(t_param.equals("ColorTexture")){
			m__colorTexture=t_texture;
		}
	}
}
