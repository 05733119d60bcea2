package com.solvelix.wordvistas;

/**
 * Tracks a set of files as one download: the pending count drops per completion, and the listener
 * is notified once it reaches zero.
 */
class c_CDNDownloadGroup implements c_IOnCDNDownloadComplete {
    c_EnStringMap8 m_fileMap = new c_EnStringMap8().m_EnStringMap_new();
    c_CDNListener m_cdnListener = null;
    int m_numberPendingFiles = 0;
    c_EnStack72 m_successFiles = new c_EnStack72().m_EnStack_new();
    c_EnStack72 m_failedFiles = new c_EnStack72().m_EnStack_new();
    c_CDNAssetManager m_cdnManager = null;
    int m_size = 0;

    public final int p_GetSize() {
        return this.m_size;
    }

    int m_endTime = 0;
    int m_status = 0;

    @Override
    public final void p_OnCDNDownloadComplete(c_CDNFile p_file, int p_status) {
        // Decremented for every completion, successful or not, so the group finishes even when
        // files fail.
        this.m_numberPendingFiles -= 1;
        if (p_file.p_IsSuccessful()) {
            // Successful compressed files are not recorded as successes here.
            if (!p_file.p_IsCompressed()) {
                this.m_successFiles.p_Push639(p_file);
            }
        } else {
            this.m_failedFiles.p_Push639(p_file);
        }
        this.m_cdnManager.p_FinishDownload(this);
        // With no listener attached, the end time and status are never set.
        if (this.m_numberPendingFiles == 0 && this.m_cdnListener != null) {
            this.m_endTime = c_Util.m_Millisecs();
            this.m_status = 2;
            this.m_cdnListener.p_OnCDNDownloadCompleted(this, 2);
        }
    }

    /**
     * Collects this group's files whose ids appear in the staged catalogue data and hands them to
     * the listener, even when the list is empty.
     */
    public final int p_OnCatalogueUpdated(c_EnMap23 p_stagedFiles) {
        c_EnStack72 t_updatedFiles = new c_EnStack72().m_EnStack_new();
        c_EnValueEnumerator12 t_files = this.m_fileMap.p_Values().p_ObjectEnumerator();
        while (t_files.p_HasNext()) {
            c_CDNFile t_file = t_files.p_NextObject();
            if (p_stagedFiles.p_Contains(t_file.m_id)) {
                t_updatedFiles.p_Push639(t_file);
            }
        }
        if (this.m_cdnListener != null) {
            this.m_cdnListener.p_OnCDNCatalogueUpdated(t_updatedFiles);
        }
        return 0;
    }
}
