/*
 * Bundles a loaded bank with its file and callback so that p_DoOnComplete can deliver the bank and
 * file path later; m_file and m_onComplete must both be set first.
 */
package com.solvelix.wordvistas;

class c_AssetBankComplete{
	c_EnBank m_bank;
	c_AssetFile2 m_file;
	c_IOnEnLoadBankComplete m_onComplete;
	public c_AssetBankComplete() {
		m_bank=null;
		m_file=null;
		m_onComplete=null;
	}
	public final int p_DoOnComplete(){
		m_onComplete.p_OnEnLoadBankComplete(m_bank,m_file.m_path);
		return 0;
	}
}
