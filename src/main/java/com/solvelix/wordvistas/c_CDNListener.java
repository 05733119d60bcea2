/*
 * Receives catalogue-update file lists and whole-group completions from download groups.
 */
package com.solvelix.wordvistas;

interface c_CDNListener {
    public int p_OnCDNCatalogueUpdated(c_EnStack72 p_files);

    public int p_OnCDNDownloadCompleted(c_CDNDownloadGroup p_downloadGroup, int p_status);
}
