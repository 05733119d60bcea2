/*
 * Bundles loaded text with its file and callback so that p_DoOnComplete can deliver the data and
 * file path later; m_file and m_onComplete must both be set first.
 */
package com.solvelix.wordvistas;

class c_AssetDataComplete{
	String m_data;
	c_AssetFile2 m_file;
	c_IOnLoadDataComplete2 m_onComplete;
	public c_AssetDataComplete() {
		m_data="";
		m_file=null;
		m_onComplete=null;
	}
	public final int p_DoOnComplete(){
		m_onComplete.p_OnLoadDataComplete2(m_data,m_file.m_path);
		return 0;
	}
}
