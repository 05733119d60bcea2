/*
 * Callback that receives a loaded image, its path and the async source that loaded it.
 */
package com.solvelix.wordvistas;

interface c_IOnLoadImageComplete{
	void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
