/*
 * Callback that receives a loaded sound, its path and the async source that loaded it.
 */
package com.solvelix.wordvistas;

interface c_IOnLoadSoundComplete{
	void p_OnLoadSoundComplete(c_Sound t_sound,String t_path,c_IAsyncEventSource t_source);
}
