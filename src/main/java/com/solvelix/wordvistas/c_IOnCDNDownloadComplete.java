/*
 * Callback run when a CDN file download ends, with an integer result.
 */
package com.solvelix.wordvistas;

interface c_IOnCDNDownloadComplete{
	void p_OnCDNDownloadComplete(c_CDNFile t_file,int t_result);
}
