package com.solvelix.wordvistas;

class c_AnimaticManager
{
	static c_StringEnMap2 m_animatics;
	/**
	 * Must be called before m_GetAnimatic, because m_animatics is null until this runs.
	 */
	public static int m_Create(){
		m_animatics=new c_StringEnMap2().m_StringEnMap_new();
		return 0;
	}
	// Loads an animatic on first request and caches it by file name
	public static c_AnimaticData m_GetAnimatic(String t_flname){
		c_AnimaticData t_animatic=m_animatics.p_Get7(t_flname);
		if(t_animatic!=null){
			return t_animatic;
		}
		c_AnimaticData t_newAnimatic=new c_AnimaticData().m_AnimaticData_new3(t_flname);
		m_animatics.p_Add16(t_flname,t_newAnimatic);
		return t_newAnimatic;
	}
}
