/*
 * Starts background loads of sounds and images: each wrapper builds a loader with the path and a
 * completion callback, then starts it at once.
 */
package com.solvelix.wordvistas;

//***** asyncloaders ******

class bb_asyncloaders
{
	public static void g_LoadSoundAsync(String t_path,c_IOnLoadSoundComplete t_onComplete){
		c_AsyncSoundLoader t_newLoader=(new c_AsyncSoundLoader()).m_AsyncSoundLoader_new(t_path,t_onComplete);
		t_newLoader.Start();
	}
	public static void g_LoadImageAsync(String t_path,int t_flags,int t_transparency,c_IOnLoadImageComplete t_onComplete){
		c_AsyncImageLoader t_newLoader=(new c_AsyncImageLoader()).m_AsyncImageLoader_new(t_path,t_flags,t_transparency,t_onComplete);
		t_newLoader.p_Start();
	}
}
