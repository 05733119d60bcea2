/*
 * Collects asset files so they can be queued for download together and checked for completion.
 */
package com.solvelix.wordvistas;

class c_AssetGroup {
    String m_name = "";
    boolean m_activated = false;
    c_Stack35 m_files = new c_Stack35().m_Stack_new();
    int m_numberPendingFiles = 0;

    public final c_AssetGroup m_AssetGroup_new(String t_name) {
        this.m_name = t_name;
        return this;
    }

    public final c_AssetGroup m_AssetGroup_new2() {
        return this;
    }

    /**
     * Runs only once per group; each file not yet done is put on the manager's pending list for
     * m_Update to download.
     */
    public final int p_Activate() {
        int t_i = 0;
        c_AssetFile2 t_f = null;
        if (!this.m_activated) {
            this.m_activated = true;
            int t_count = this.m_files.p_Length();
            for (t_i = 0; t_i < t_count; t_i = t_i + 1) {
                t_f = this.m_files.p_Get8(t_i);
                if (!t_f.m_done) {
                    c_AssetManager.m_AddPendingFile(t_f);
                }
            }
        }
        return 0;
    }

    /**
     * Called from c_AssetFile2.p_OnDone as each file finishes.
     */
    public final int p_OnFileDone(c_AssetFile2 t_file) {
        this.m_numberPendingFiles -= 1;
        return 0;
    }

    /**
     * Without failed files, only the pending counter is checked. With them, each file must be done
     * or waiting to retry: three files with two done and one retrying give 2 + 1, which is not
     * below 3, so the result is true. An empty group is also true.
     */
    public final boolean p_Done2(boolean t_includeFailedFiles) {
        int t_i = 0;
        c_AssetFile2 t_f = null;
        int t_completeCount = 0;
        int t_failedCount = 0;
        if (!t_includeFailedFiles) {
            if (this.m_numberPendingFiles > 0) {
                return false;
            }
            return true;
        }
        int t_count = this.m_files.p_Length();
        for (t_i = 0; t_i < t_count; t_i = t_i + 1) {
            t_f = this.m_files.p_Get8(t_i);
            if (t_f.m_done) {
                t_completeCount += 1;
            }
            if (t_f.m_retry) {
                t_failedCount += 1;
            }
        }
        if (t_completeCount + t_failedCount < t_count) {
            return false;
        }
        return true;
    }
}
