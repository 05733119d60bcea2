/*
 * Caches movie data and animation data by name, so that each file is parsed once. m_Create must
 * run before either getter, because both maps are null until it does.
 */
package com.solvelix.wordvistas;

class c_MovieManager{
	static c_StringMap10 m_movies;
	static c_StringMap11 m_anims;
	public c_MovieManager() {
	}
	public static int m_Create(){
		c_MovieManager.m_movies=(new c_StringMap10()).m_StringMap_new();
		c_MovieManager.m_anims=(new c_StringMap11()).m_StringMap_new();
		return 0;
	}
	public static c_MovieData m_GetMovie(String t_movieName){
		c_MovieData t_movie=c_MovieManager.m_movies.p_Get7(t_movieName);
		if(t_movie!=null){
			return t_movie;
		}
		t_movie=(new c_MovieData()).m_MovieData_new(t_movieName);
		c_MovieManager.m_movies.p_Add14(t_movieName,t_movie);
		return t_movie;
	}
	public static c_AnimData m_GetAnim(String t_animName,String t_ext){
		c_AnimData t_anim=c_MovieManager.m_anims.p_Get7(t_animName+t_ext);
		if(t_anim!=null){
			return t_anim;
		}
		// The file loaded is always "<name>.anim", but the cache key appends ext, so ("hero","_a")
		// is cached under "hero_a" while loading "hero.anim".
		String t_json=bb_app.g_LoadString(t_animName+".anim");
		c_EnJsonObject t_o=(new c_EnJsonObject()).m_EnJsonObject_new4(t_json);
		t_anim=new c_AnimData().m_AnimData_new(t_animName+t_ext,t_o);
		c_MovieManager.m_anims.p_Add15(t_animName+t_ext,t_anim);
		return t_anim;
	}
}
