/*
 * Holds one deferred image callback with its file and image, which c_AssetManager.m_Update fires
 * through p_DoOnComplete.
 */
package com.solvelix.wordvistas;

class c_AssetImageComplete {
    c_AssetFile2 m_file = null;
    c_Image m_image = null;
    c_IOnLoadImageComplete m_onComplete = null;

    public final c_AssetImageComplete m_AssetImageComplete_new(c_AssetFile2 t_file, c_Image t_image, c_IOnLoadImageComplete t_onComplete) {
        this.m_file = t_file;
        this.m_image = t_image;
        this.m_onComplete = t_onComplete;
        return this;
    }

    public final c_AssetImageComplete m_AssetImageComplete_new2() {
        return this;
    }

    /**
     * Passes the file's logical path and a null event source.
     */
    public final int p_DoOnComplete() {
        this.m_onComplete.p_OnLoadImageComplete(this.m_image, this.m_file.m_path, null);
        return 0;
    }
}
