/*
 * Manages files fetched from a remote host and listed in a JSON catalogue. The catalogue is loaded
 * from a downloaded copy in internal storage if present, otherwise from the bundled asset. A small
 * "catalogueHash" file is compared with the loaded hash, and a mismatch forces a fresh catalogue
 * download that reloads the catalogue when it completes. Entries for files already in
 * m_activeFiles are staged rather than replaced, and every download group is told about them.
 * p_GetCDNPath resolves a file id to its local copy, its backup path, or the id itself.
 */
package com.solvelix.wordvistas;

class c_CDNAssetManager implements c_IOnCDNDownloadComplete {
    /**
     * Queues a file whose request completion is being held back by the debug delay; the stack is
     * created on first use, and a null file is ignored.
     */
    public final int p_DelayFileRequestComplete(c_CDNFile p_file) {
        if (p_file != null) {
            if (this.m_delayedFiles == null) {
                this.m_delayedFiles = new c_EnStack72().m_EnStack_new();
            }
            this.m_delayedFiles.p_Push639(p_file);
        }
        return 0;
    }

    /**
     * Catalogue entries keyed by file id, excluding ids that were already active when the
     * catalogue loaded.
     */
    c_EnJsonObject m_catalogueFiles = new c_EnJsonObject().m_EnJsonObject_new();
    c_StringEnMap3 m_activeFiles = new c_StringEnMap3().m_StringEnMap_new();
    /**
     * Lazily created by p_DelayFileRequestComplete.
     */
    c_EnStack72 m_delayedFiles = null;
    boolean m_enableScreenLogs = false;
    boolean m_debugDiskFull = false;
    /**
     * Clamped at zero by p_FinishDownload and subtracted from free space in p_HasDiskSpace.
     */
    int m_pendingDownloadSize = 0;

    public final int p_FinishDownload(c_CDNDownloadGroup p_group) {
        // Subtracts the whole group's size and floors the result at zero, so 300 pending minus a
        // 500 group gives 0, not -200.
        this.m_pendingDownloadSize = bb_math.g_Max(0, this.m_pendingDownloadSize - p_group.p_GetSize());
        return 0;
    }

    public final float p_DebugDelay() {
        return 0.0f;
    }

    public final int p_DebugDelay2(float p_delay) {
        return 0;
    }

    public final String p_GetCDNPath(String p_fileId) {
        // Falls back to the id itself when the file is not active or has neither a local copy nor
        // a backup.
        String t_path = p_fileId;
        c_CDNFile t_file = this.m_activeFiles.p_Get7(p_fileId);
        if (t_file != null) {
            if (t_file.p_IsSuccessful()) {
                t_path = c_AssetManager.m_InternalPath(t_file.m_internalStoragePath);
            } else if (t_file.p_GetBackupPath().length() != 0) {
                t_path = t_file.p_GetBackupPath();
            }
        }
        return t_path;
    }

    public final boolean p_HasDiskSpace(int p_size) {
        // Free space minus pending downloads and a margin of 10, compared against the size in KB
        return (!this.m_debugDiskFull ? c_Util.m_GetRemainingDiskSpace() : 0) - this.m_pendingDownloadSize - 10 > p_size / 1024.0f;
    }

    String m_hostUrl = "";

    public final boolean p_IsCDNFile(String p_fileId) {
        return this.m_catalogueFiles.p_GetObject(p_fileId) != null;
    }

    public final int p_LoadCatalogue() {
        String t_catStr;
        // A downloaded catalogue in internal storage takes precedence over the one bundled with
        // the app.
        boolean t_catExists = c_Util.m_FileExists(c_AssetManager.m_InternalPath("data/cdn/main_catalogue.json"));
        if (t_catExists) {
            t_catStr = bb_app.g_LoadString(c_AssetManager.m_InternalPath("data/cdn/main_catalogue.json"));
        } else {
            t_catStr = bb_app.g_LoadString("data/cdn/main_catalogue.json");
        }
        // An unreadable or missing catalogue leaves the existing catalogue state untouched and
        // reports 0.
        if (t_catStr.length() == 0) {
            return 0;
        }
        this.m_catalogue = new c_EnJsonObject().m_EnJsonObject_new4(t_catStr);
        this.m_catalogueHash = this.m_catalogue.p_GetString("hash", "");
        c_NodeEnumerator t_entries = this.m_catalogue.p_GetObject("files").p_Nodes().p_ObjectEnumerator();
        while (t_entries.p_HasNext()) {
            c_Node t_entry = t_entries.p_NextObject();
            // Files already in use get their new data staged instead of overwriting their
            // catalogue entry, so groups can decide what to refresh.
            if (this.m_activeFiles.p_Contains(t_entry.p_Key())) {
                this.m_stagedFileData.p_Set62(t_entry.p_Key(), t_entry.p_Value().p_ObjectValue());
            } else {
                this.m_catalogueFiles.p_Set(t_entry.p_Key(), t_entry.p_Value().p_ObjectValue());
            }
        }
        // Every group receives the full staged map and filters it against its own files.
        c_EnStackEnumerator34 t_groups = this.m_downloadGroups.p_ObjectEnumerator();
        while (t_groups.p_HasNext()) {
            t_groups.p_NextObject().p_OnCatalogueUpdated(m_stagedFileData);
        }
        return 1;
    }

    c_EnStack174 m_downloadGroups = new c_EnStack174().m_EnStack_new();
    c_EnJsonObject m_catalogue = new c_EnJsonObject().m_EnJsonObject_new();
    String m_catalogueHash = "";
    c_StringEnMap11 m_stagedFileData = new c_StringEnMap11().m_StringEnMap_new();
    String m_serverPathToCatalogue = "";

    @Override
    public final void p_OnCDNDownloadComplete(c_CDNFile p_file, int p_status) {
        if (p_file.p_IsSuccessful()) {
            if (p_file.p_GetId().compareTo("catalogueHash") == 0) {
                c_DataBuffer t_buff = p_file.p_GetBuffer();
                if (t_buff != null) {
                    // Reads the whole buffer as UTF-8 text so it can be compared directly with the
                    // "hash" field of the loaded catalogue.
                    String t_downloadedStrHash = t_buff.p_PeekString(0, t_buff.Length(), "utf8");
                    if (this.m_catalogueHash.compareTo(t_downloadedStrHash) != 0) {
                        // Forces the download even if a catalogue file already exists, writing it
                        // to the internal path that p_LoadCatalogue checks first.
                        new c_CDNFile().m_CDNFile_new("catalogue", this.m_serverPathToCatalogue, this).p_AsyncDownload(this, "data/cdn/main_catalogue.json", true);
                    }
                }
            } else if (p_file.p_GetId().compareTo("catalogue") == 0) {
                p_LoadCatalogue();
            }
        }
    }
}
