/*
 * Holds one deferred sound callback with its file and sound, which c_AssetManager.m_Update fires
 * through p_DoOnComplete.
 */
package com.solvelix.wordvistas;

class c_AssetSoundComplete {
    c_AssetFile2 m_file = null;
    c_EnSound m_sound = null;
    c_IOnEnLoadSoundComplete m_onComplete = null;

    public final c_AssetSoundComplete m_AssetSoundComplete_new(c_AssetFile2 t_file, c_EnSound t_sound, c_IOnEnLoadSoundComplete t_onComplete) {
        this.m_file = t_file;
        this.m_sound = t_sound;
        this.m_onComplete = t_onComplete;
        return this;
    }

    public final c_AssetSoundComplete m_AssetSoundComplete_new2() {
        return this;
    }

    /**
     * The callback gets the file's logical path, not a resolved storage path.
     */
    public final int p_DoOnComplete() {
        this.m_onComplete.p_OnEnLoadSoundComplete(this.m_sound, this.m_file.m_path);
        return 0;
    }
}
