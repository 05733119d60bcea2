/*
 * Tracks one asset path from finding or downloading the file through loading it as an image,
 * sound, bank or text, and passes each load result to queued callbacks. p_Download first looks for
 * a local copy, and otherwise sends an HTTP GET whose reply returns through
 * p_OnDataRequestComplete. A successful reply leads to p_OnDone, and a failed one sets m_retry so
 * the manager's retry timer can try again. p_OnDone notifies owning groups, sets m_done and starts
 * any load requested while the file was still pending or downloading. The flags m_pending,
 * m_downloading and m_done decide whether a load request runs now, waits, or goes to
 * c_AssetManager.
 */
package com.solvelix.wordvistas;

class c_AssetFile2 implements c_IOnDataRequestComplete, c_IOnLoadDataComplete2, c_IOnLoadImageComplete, c_IOnEnLoadSoundComplete, c_IOnEnLoadBankComplete {
    /**
     * Set once the file exists locally or has been downloaded; synchronous loads return something
     * only while this is true, and p_Download returns false at once when it is set.
     */
    boolean m_done = false;
    /**
     * Packaged files load from m_path as it stands, with no internal or external prefix added.
     */
    boolean m_packaged = false;
    String m_path = "";
    /**
     * Makes p_LoadPath use the external or cache root; it is set when the file was found there or
     * when the download reports it.
     */
    boolean m_external = false;
    boolean m_pending = false;
    boolean m_downloading = false;
    c_Stack26 m_soundOnCompletes = null;
    boolean m_loadSoundOnDone = false;
    c_Stack32 m_imageOnCompletes = null;
    boolean m_loadImageOnDone = false;
    /**
     * Frames and flags kept for the image load that p_OnDone starts; a later request made before
     * the file is done overwrites them.
     */
    int m_loadImageFrames = 0;
    int m_loadImageFlags = 0;
    /**
     * Set when the last reply was not status 200; the file then stays in the manager's active list
     * until the retry timer calls p_Download again.
     */
    boolean m_retry = false;
    c_Stack80 m_groups = null;
    boolean m_loadDataOnDone = false;
    c_Stack81 m_dataOnCompletes = null;
    boolean m_loadBankOnDone = false;
    c_DataRequest m_req = null;
    c_Stack82 m_bankOnCompletes = null;

    public final c_AssetFile2 m_AssetFile2_new(String t_path) {
        this.m_path = t_path;
        return this;
    }

    public final c_AssetFile2 m_AssetFile2_new2() {
        return this;
    }

    /**
     * Returns true only when an HTTP request was sent, which tells c_AssetManager.m_Update to add
     * the file to its active list; a local copy completes the file at once and returns false.
     */
    public final boolean p_Download() {
        if (m_downloading || m_done) {
            return false;
        }
        this.m_retry = false;
        this.m_pending = false;
        // When external storage is preferred, an external copy wins over the internal one;
        // otherwise the internal copy is checked first.
        if (c_AssetManager.m_allowExternal && c_AssetManager.m_preferExternal) {
            if (c_Util.m_FileExists(c_AssetManager.m_ExternalPath(this.m_path))) {
                this.m_external = true;
                p_OnDone();
                return false;
            }
            if (c_Util.m_FileExists(c_AssetManager.m_InternalPath(this.m_path))) {
                p_OnDone();
                return false;
            }
        } else {
            if (c_Util.m_FileExists(c_AssetManager.m_InternalPath(this.m_path))) {
                p_OnDone();
                return false;
            }
            if (c_AssetManager.m_allowExternal && c_Util.m_FileExists(c_AssetManager.m_ExternalPath(this.m_path))) {
                // Finding an external copy here turns on the global preference, so later files
                // check external storage first.
                c_AssetManager.m_preferExternal = true;
                this.m_external = true;
                p_OnDone();
                return false;
            }
        }
        this.m_downloading = true;
        String t_url2 = c_AssetManager.m_hostUrl + this.m_path;
        // The reply arrives in p_OnDataRequestComplete on this object; the URL is the host prefix
        // with the asset path appended.
        this.m_req = new c_DataRequest().m_DataRequest_new3("GET", t_url2, this.m_path, c_AssetManager.m_preferExternal, this);
        this.m_req.p_Send();
        return true;
    }

    public final c_Image p_LoadImage(int t_frameCount, int t_flags) {
        if (this.m_done) {
            String t_path = p_LoadPath();
            return bb_graphics_wrappedmojo2.g_LoadImage(t_path, t_frameCount, t_flags);
        }
        return null;
    }

    public final String p_LoadPath() {
        if (this.m_packaged) {
            return this.m_path;
        } else if (this.m_external) {
            return c_AssetManager.m_ExternalPath(this.m_path);
        } else {
            return c_AssetManager.m_InternalPath(this.m_path);
        }
    }

    public final int p_LoadImageAsync(int t_frameCount, int t_flags, c_IOnLoadImageComplete t_onComplete) {
        // A file that is not done, pending or downloading hands the callback to the manager, whose
        // next m_Update calls it with a null image.
        if (!this.m_done && !this.m_pending && !this.m_downloading) {
            c_AssetManager.m_AddDelayedOnLoadImageComplete(this, null, t_onComplete);
            return 0;
        }
        if (this.m_imageOnCompletes == null) {
            this.m_imageOnCompletes = new c_Stack32().m_Stack_new();
        }
        this.m_imageOnCompletes.p_Push311(t_onComplete);
        // A done file starts its load now; otherwise the request is remembered and p_OnDone starts
        // it after the download.
        if (this.m_done) {
            String t_path = p_LoadPath();
            bb_asyncloaders.g_LoadImageAsync(t_path, t_frameCount, t_flags, this);
        } else {
            this.m_loadImageOnDone = true;
            this.m_loadImageFrames = t_frameCount;
            this.m_loadImageFlags = t_flags;
        }
        return 0;
    }

    public final int p_OnDone() {
        // Each owning group is told once and the group list is dropped before m_done is set and
        // any deferred load starts.
        c_AssetGroup t_g = null;
        if (this.m_groups != null) {
            int t_i=0;
            int t_count=this.m_groups.p_Length();
            for (t_i=0;t_i<t_count;t_i=t_i+1) {
                t_g = this.m_groups.p_Get8(t_i);
                t_g.p_OnFileDone(this);
            }
            this.m_groups = null;
        }
        this.m_done = true;
        // At most one deferred load starts here, checked in the order data, image, sound, bank;
        // its flag is cleared before the load begins.
        if (this.m_loadDataOnDone) {
            this.m_loadDataOnDone = false;
            String t_path = p_LoadPath();
            // Text is read synchronously and passed straight to the data callbacks.
            String t_data = bb_app.g_LoadString(t_path);
            p_OnLoadDataComplete2(t_data, p_LoadPath());
        } else if (this.m_loadImageOnDone) {
            this.m_loadImageOnDone = false;
            String t_path2 = p_LoadPath();
            bb_asyncloaders.g_LoadImageAsync(t_path2, this.m_loadImageFrames, this.m_loadImageFlags, this);
        } else if (this.m_loadSoundOnDone) {
            this.m_loadSoundOnDone = false;
            String t_path3 = p_LoadPath();
            bb_soundmojo.g_EnLoadSoundAsync(t_path3, this);
        } else if (this.m_loadBankOnDone) {
            this.m_loadBankOnDone = false;
            String t_path4 = p_LoadPath();
            bb_soundmojo.g_EnLoadBankAsync(t_path4, this);
        }
        return 0;
    }

    @Override
    public final void p_OnDataRequestComplete(c_DataRequest t_req) {
        // Only status 200 counts as success; any other status leaves the file in the active list
        // with m_retry set and raises the manager's retry count.
        this.m_req = null;
        this.m_downloading = false;
        if (t_req.p_Status() == 200) {
            // The request reports where it stored the data, and p_LoadPath follows that from now
            // on.
            this.m_external = t_req.p_External();
            c_AssetManager.m_RemoveActiveFile(this);
            p_OnDone();
        } else {
            c_AssetManager.m_AddRetryFile(this);
            this.m_retry = true;
        }
    }

    @Override
    public final void p_OnLoadImageComplete(c_Image t_image, String t_path, c_IAsyncEventSource t_source) {
        // Every queued callback gets the same image and the file's own m_path, not the resolved
        // load path; the queue is then dropped, so the next request starts a new one.
        int t_i=0;
        c_IOnLoadImageComplete t_onComplete=null;
        if (this.m_imageOnCompletes != null) {
            int t_count=this.m_imageOnCompletes.p_Length();
            for (t_i=0;t_i<t_count;t_i=t_i+1) {
                t_onComplete=this.m_imageOnCompletes.p_Get8(t_i);
                if (t_onComplete != null) {
                    t_onComplete.p_OnLoadImageComplete(t_image, this.m_path, null);
                }
            }
            this.m_imageOnCompletes=null;
        }
    }

    public final c_EnSound p_LoadSound() {
        // Synchronous load that returns null until the file is done.
        if (this.m_done) {
            String t_path = p_LoadPath();
            return bb_soundmojo.g_EnLoadSound(t_path);
        }
        return null;
    }

    public final int p_LoadSoundAsync(c_IOnEnLoadSoundComplete t_onComplete) {
        // Same scheme as p_LoadImageAsync: a file that is not queued in any way hands the callback
        // to the manager, which calls it with a null sound.
        if (!this.m_done && !this.m_pending && !this.m_downloading) {
            c_AssetManager.m_AddDelayedOnLoadSoundComplete(this, null, t_onComplete);
            return 0;
        }
        if (this.m_soundOnCompletes == null) {
            this.m_soundOnCompletes = new c_Stack26().m_Stack_new();
        }
        this.m_soundOnCompletes.p_Push248(t_onComplete);
        if (this.m_done) {
            String t_path = p_LoadPath();
            bb_soundmojo.g_EnLoadSoundAsync(t_path, this);
        } else {
            this.m_loadSoundOnDone = true;
        }
        return 0;
    }

    @Override
    public final void p_OnEnLoadSoundComplete(c_EnSound t_sound, String t_path) {
        // Sound callbacks are notified like the image ones, with the logical path, and then
        // cleared.
        int t_i=0;
        c_IOnEnLoadSoundComplete t_onComplete=null;
        if (this.m_soundOnCompletes != null) {
            int t_count=this.m_soundOnCompletes.p_Length();
            for (t_i=0;t_i<t_count;t_i=t_i+1) {
                t_onComplete=this.m_soundOnCompletes.p_Get8(t_i);
                if (t_onComplete != null) {
                    t_onComplete.p_OnEnLoadSoundComplete(t_sound, this.m_path);
                }
            }
            this.m_soundOnCompletes=null;
        }
    }

    @Override
    public final void p_OnEnLoadBankComplete(c_EnBank t_bank, String t_path) {
        // Bank callbacks follow the same pattern; nothing shown here fills m_bankOnCompletes.
        int t_i=0;
        c_IOnEnLoadBankComplete t_onComplete=null;
        if (this.m_bankOnCompletes != null) {
            int t_count=this.m_bankOnCompletes.p_Length();
            for (t_i=0;t_i<t_count;t_i=t_i+1) {
                t_onComplete=this.m_bankOnCompletes.p_Get8(t_i);
                if (t_onComplete != null) {
                    t_onComplete.p_OnEnLoadBankComplete(t_bank, this.m_path);
                }
            }
            this.m_bankOnCompletes=null;
        }
    }

    @Override
    public final void p_OnLoadDataComplete2(String t_data, String t_path) {
        // Data callbacks receive the text loaded in p_OnDone, together with the logical path.
        int t_i=0;
        c_IOnLoadDataComplete2 t_onComplete=null;
        if (this.m_dataOnCompletes != null) {
            int t_count=this.m_dataOnCompletes.p_Length();
            for (t_i=0;t_i<t_count;t_i=t_i+1) {
                t_onComplete=this.m_dataOnCompletes.p_Get8(t_i);
                if (t_onComplete != null) {
                    t_onComplete.p_OnLoadDataComplete2(t_data, this.m_path);
                }
            }
            this.m_dataOnCompletes=null;
        }
    }
}
