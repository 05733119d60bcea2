/*
 * Represents one remotely hosted file and its download lifecycle. Status values in this code are 1
 * while downloading, 3 on success, 4 after retries run out, and 5 when disk space is short.
 * p_AsyncDownload either reports an existing local copy at once or queues the callback and starts
 * an HTTP GET into internal storage. The request's completion goes through p_OnDataRequestComplete
 * to p_HandleDataRequestComplete, which notifies and clears every queued callback on HTTP 200, or
 * otherwise retries.
 */
package com.solvelix.wordvistas;

class c_CDNFile implements c_IOnDataRequestComplete {
    public final String p_GetBackupPath() {
        return this.m_backupPath;
    }

    /**
     * Returns null unless the download succeeded. For a file that was found locally rather than
     * downloaded, the buffer is loaded from internal storage on first call and cached.
     */
    public final c_DataBuffer p_GetBuffer() {
        if (!p_IsSuccessful()) {
            return null;
        }
        if (this.m_buffer == null && this.m_internalStoragePath.length() != 0) {
            this.m_buffer = c_DataBuffer.m_Load(this.m_internalStoragePath);
        }
        return this.m_buffer;
    }

    public final String p_GetId() {
        return this.m_id;
    }

    int m_status = 0;
    String m_internalStoragePath = "";
    String m_backupPath = "";
    c_DataRequest m_req = null;
    float m_delay = 0.0f;
    int m_endTime = 0;

    public final int p_HandleDataRequestComplete() {
        if (this.m_req != null) {
            // Any status other than 200 is treated as a failed attempt and goes through the retry
            // limit.
            if (this.m_req.p_Status() == 200) {
                this.m_endTime = c_Util.m_Millisecs();
                this.m_status = 3;
                this.m_downloaded = true;
                this.m_buffer = this.m_req.p_ResponseData();
                if (bb_cdnmanager.g_CDNManager.m_enableScreenLogs) {
                    bb_engineapp.g_ScreenLog(this.m_id + " Success Downloading in " + String.valueOf(p_Duration()) + " ms", 5);
                }
                c_EnStackEnumerator11 t_callbacks = this.m_callbacks.p_ObjectEnumerator();
                while (t_callbacks.p_HasNext()) {
                    c_IOnCDNDownloadComplete t_cb = t_callbacks.p_NextObject();
                    t_cb.p_OnCDNDownloadComplete(this, this.m_status);
                }
                // Callbacks are cleared after notification so a later p_AsyncDownload does not
                // notify them again.
                this.m_callbacks.p_Clear();
                this.m_req = null;
            } else {
                p_Retry();
            }
        }
        return 0;
    }

    /**
     * True only when the data came from the network; a local hit in p_AsyncDownload sets it false.
     */
    boolean m_downloaded = false;
    c_DataBuffer m_buffer = null;
    String m_id = "";
    int m_startTime = 0;

    public final boolean p_IsCompressed() {
        return this.m_isCompressed;
    }

    c_EnStack73 m_callbacks = new c_EnStack73().m_EnStack_new();
    int m_retryCounter = 0;
    int m_size = 0;

    public final boolean p_IsDownloading() {
        return this.m_status == 1;
    }

    public final boolean p_IsSuccessful() {
        return this.m_status == 3;
    }

    c_CDNAssetManager m_cdnManager = null;

    @Override
    public final void p_OnDataRequestComplete(c_DataRequest p_req) {
        this.m_req = p_req;
        if (bb_cdnmanager.g_CDNManager.p_DebugDelay() != 0.0f) {
            this.m_delay = bb_cdnmanager.g_CDNManager.p_DebugDelay();
            bb_cdnmanager.g_CDNManager.p_DelayFileRequestComplete(this);
        } else {
            p_HandleDataRequestComplete();
        }
    }

    String m_serverPath = "";

    /**
     * Builds a file from an explicit server path, as used for the catalogue itself.
     */
    public final c_CDNFile m_CDNFile_new(String p_id, String p_path, c_CDNAssetManager p_cdnManager) {
        this.m_id = p_id;
        this.m_serverPath = p_path;
        this.m_cdnManager = p_cdnManager;
        return this;
    }

    boolean m_isCompressed = false;

    /**
     * Builds a file from a catalogue entry; an entry with a "files" key is treated as compressed.
     */
    public final c_CDNFile m_CDNFile_new2(String p_id, c_EnJsonObject p_fileData, c_CDNAssetManager p_cdnManager) {
        this.m_id = p_id;
        this.m_cdnManager = p_cdnManager;
        if (p_fileData != null) {
            this.m_serverPath = p_fileData.p_GetString("server_path", "");
            this.m_internalStoragePath = p_fileData.p_GetString("local_path", "");
            this.m_size = p_fileData.p_GetInt("size", 0);
            this.m_isCompressed = p_fileData.p_Contains("files");
        }
        return this;
    }

    public final int p_AsyncDownload(c_IOnCDNDownloadComplete p_cb, String p_assetPath, boolean p_force) {
        // An empty asset path keeps the storage path already taken from the catalogue.
        if (p_assetPath.length() != 0) {
            this.m_internalStoragePath = p_assetPath;
        }
        // A second request during a download only adds its callback, so one request serves all
        // callers.
        if (p_IsDownloading()) {
            this.m_callbacks.p_Push646(p_cb);
            return 0;
        }
        // A local copy counts as success unless p_force is set; only this caller is notified, and
        // queued callbacks are left alone.
        if (this.m_internalStoragePath.length() != 0 && c_Util.m_FileExists(c_AssetManager.m_InternalPath(this.m_internalStoragePath)) && !p_force) {
            if (bb_cdnmanager.g_CDNManager.m_enableScreenLogs) {
                bb_engineapp.g_ScreenLog(this.m_id + " found internally.", 5);
            }
            this.m_status = 3;
            this.m_downloaded = false;
            p_cb.p_OnCDNDownloadComplete(this, 3);
        } else {
            this.m_callbacks.p_Push646(p_cb);
            p_Download();
            this.m_startTime = c_Util.m_Millisecs();
        }
        return 0;
    }

    public final int p_Download() {
        // Fails with status 5 before any request is sent when p_HasDiskSpace rejects the catalogue
        // size.
        if (!this.m_cdnManager.p_HasDiskSpace(this.m_size)) {
            p_OnFailed(5);
            return 0;
        }
        String t_url = this.m_cdnManager.m_hostUrl + "/" + this.m_serverPath;
        if (bb_cdnmanager.g_CDNManager.m_enableScreenLogs) {
            bb_engineapp.g_ScreenLog(this.m_id + " Downloading", 5);
        }
        // The storage path is passed to the request, so the response is written where p_GetBuffer
        // and p_GetCDNPath look for it.
        new c_DataRequest().m_DataRequest_new3("GET", t_url, this.m_internalStoragePath, false, this).p_Send();
        this.m_status = 1;
        return 0;
    }

    public final int p_Duration() {
        return this.m_endTime - this.m_startTime;
    }

    /**
     * Records the failure status, then notifies and clears every queued callback, just as the
     * success path does.
     */
    public final int p_OnFailed(int p_status) {
        this.m_endTime = c_Util.m_Millisecs();
        if (bb_cdnmanager.g_CDNManager.m_enableScreenLogs) {
            bb_engineapp.g_ScreenLog(this.m_id + " Failed Downloading in " + String.valueOf(p_Duration()) + " ms", 5);
        }
        this.m_status = p_status;
        c_EnStackEnumerator11 t_callbacks = this.m_callbacks.p_ObjectEnumerator();
        while (t_callbacks.p_HasNext()) {
            c_IOnCDNDownloadComplete t_cb = t_callbacks.p_NextObject();
            t_cb.p_OnCDNDownloadComplete(this, p_status);
        }
        this.m_callbacks.p_Clear();
        return 0;
    }

    public final int p_Retry() {
        // The counter starts at 0 and allows two retries: the first and second failures re-send
        // the request, and the third calls p_OnFailed with status 4.
        if (this.m_retryCounter < 2) {
            p_Download();
            this.m_retryCounter += 1;
            if (bb_cdnmanager.g_CDNManager.m_enableScreenLogs) {
                bb_engineapp.g_ScreenLog(this.m_id + " Retry Downloading", 5);
            }
        } else {
            p_OnFailed(4);
        }
        return 0;
    }

    public final c_CDNFile m_CDNFile_new3() {
        return this;
    }
}
