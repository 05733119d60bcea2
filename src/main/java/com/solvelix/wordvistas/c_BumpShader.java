/*
 * Shader that gives new materials a white color texture, a black specular texture, a flat normal
 * texture, full white ambient and roughness 1. On loading, it fills a material from up to three
 * texture files, found by trying suffix variants of the path. Loading returns null when no texture
 * is found, and otherwise returns the same material it was given.
 */
package com.solvelix.wordvistas;

class c_BumpShader extends c_Shader
{
	@Override public final void p_OnInitMaterial(c_Material t_material){
		t_material.p_SetTexture("ColorTexture",c_Texture.m_White());
		t_material.p_SetTexture("SpecularTexture",c_Texture.m_Black());
		t_material.p_SetTexture("NormalTexture",c_Texture.m_Flat());
		t_material.p_SetVector("AmbientColor",new float[]{1.0f,1.0f,1.0f,1.0f});
		t_material.p_SetScalar("Roughness",1.0f);
	}
	@Override public final c_Material p_OnLoadMaterial(c_Material t_material,String t_path,int t_flags){
		// For "rock.jpg" the color search tries rock.jpg, rock_d.jpg, rock_diff.jpg and
		// rock_diffuse.jpg; a path with no extension uses "png" and keeps the whole path as the
		// base.
		String t_ext=bb_filepath.g_ExtractExt(t_path);
		if(t_ext.length()!=0){
			t_path=bb_filepath.g_StripExt(t_path);
		}else{
			t_ext="png";
		}
		c_Texture t_colorTexture=c_Texture.m_Load(t_path+"."+t_ext,4,t_flags);
		if(t_colorTexture==null){
			t_colorTexture=c_Texture.m_Load(t_path+"_d."+t_ext,4,t_flags);
		}
		if(t_colorTexture==null){
			t_colorTexture=c_Texture.m_Load(t_path+"_diff."+t_ext,4,t_flags);
		}
		if(t_colorTexture==null){
			t_colorTexture=c_Texture.m_Load(t_path+"_diffuse."+t_ext,4,t_flags);
		}
		c_Texture t_specularTexture=c_Texture.m_Load(t_path+"_s."+t_ext,4,t_flags);
		if(t_specularTexture==null){
			t_specularTexture=c_Texture.m_Load(t_path+"_spec."+t_ext,4,t_flags);
		}
		if(t_specularTexture==null){
			t_specularTexture=c_Texture.m_Load(t_path+"_specular."+t_ext,4,t_flags);
		}
		if(t_specularTexture==null){
			t_specularTexture=c_Texture.m_Load(t_path+"_SPECULAR."+t_ext,4,t_flags);
		}
		c_Texture t_normalTexture=c_Texture.m_Load(t_path+"_n."+t_ext,4,t_flags);
		if(t_normalTexture==null){
			t_normalTexture=c_Texture.m_Load(t_path+"_norm."+t_ext,4,t_flags);
		}
		if(t_normalTexture==null){
			t_normalTexture=c_Texture.m_Load(t_path+"_normal."+t_ext,4,t_flags);
		}
		if(t_normalTexture==null){
			t_normalTexture=c_Texture.m_Load(t_path+"_NORMALS."+t_ext,4,t_flags);
		}
		// The material is left unchanged when none of the twelve names loads.
		if(t_colorTexture==null && t_specularTexture==null && t_normalTexture==null){
			return null;
		}
		t_material.p_SetTexture("ColorTexture",t_colorTexture);
		t_material.p_SetTexture("SpecularTexture",t_specularTexture);
		t_material.p_SetTexture("NormalTexture",t_normalTexture);
		// With only a color texture, ambient and roughness keep whatever values the material
		// already holds.
		if(t_specularTexture!=null || t_normalTexture!=null){
			t_material.p_SetVector("AmbientColor",new float[]{0.0f,0.0f,0.0f,1.0f});
			t_material.p_SetScalar("Roughness",0.5f);
		}
		// Release runs on each loaded texture after it has been set, skipping any that were not
		// found.
		if(t_colorTexture!=null){
			t_colorTexture.p_Release();
		}
		if(t_specularTexture!=null){
			t_specularTexture.p_Release();
		}
		if(t_normalTexture!=null){
			t_normalTexture.p_Release();
		}
		return t_material;
	}
	public final c_BumpShader m_BumpShader_new(String t_id){
		super.m_Shader_new(t_id);
		return this;
	}
	public final c_BumpShader m_BumpShader_new2(){
		super.m_Shader_new2();
		return this;
	}
}
