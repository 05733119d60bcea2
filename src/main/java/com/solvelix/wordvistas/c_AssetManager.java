/*
 * Static registry and scheduler for assets: it maps paths to c_AssetFile2 records and names to
 * groups, resolves internal, external and CDN paths, and drives downloads. m_Create must run
 * before any loading, since it sets the host URL and the external and cache options that path
 * resolution and downloads read. Each m_Update first fires deferred data, image, sound and bank
 * callbacks, then starts pending downloads and runs the retry timer for failed ones. Loads of
 * unregistered paths skip the file records and go straight to the loaders with a CDN-corrected
 * path.
 */
package com.solvelix.wordvistas;

class c_AssetManager {
    static c_StringMap12 m_files;
    static c_StringMap15 m_groups;
    static boolean m_allowExternal;
    static boolean m_preferExternal;
    static boolean m_useCache;
    static String m_hostUrl;
    static c_Stack31 m_completedImages;
    static c_Stack25 m_completedSounds;
    static c_Stack79 m_completedBanks;
    static c_Stack78 m_completedDatas;
    /**
     * Files with a request sent; failed files stay here with m_retry set until they are retried or
     * complete.
     */
    static c_Stack35 m_activeFiles;
    static c_Stack35 m_pendingFiles;
    /**
     * Counts failed replies since the last retry round; any nonzero value turns on the retry logic
     * in m_Update.
     */
    static int m_retryFileCount;
    /**
     * Seconds left before the next retry round; zero means no countdown is running.
     */
    static float m_retryTimer;
    /**
     * Number of back-off waits started in a row; it picks the wait length and is reset on any
     * successful download.
     */
    static int m_retryTimerCount;
    static c_EnStack27 m_cdns;

    public static int m_Init() {
        c_DataRequest.m_Init();
        return 0;
    }

    public static int m_Create(String t_hostUrl, boolean t_allowExternal, boolean t_useCache) {
        m_hostUrl = t_hostUrl;
        m_allowExternal = t_allowExternal;
        m_useCache = t_useCache;
        // External storage is preferred only when it is allowed and c_Util.m_ExternalInstall
        // reports true.
        m_preferExternal = t_allowExternal && c_Util.m_ExternalInstall();
        c_DataRequest.m_SetExternal(t_allowExternal, t_useCache);
        return 0;
    }

    public static c_AssetGroup m_AddGroup(String t_name) {
        // Returns the existing group for a name, so repeat calls share one instance.
        c_AssetGroup t_g = m_groups.p_Get7(t_name);
        if (t_g == null) {
            t_g = new c_AssetGroup().m_AssetGroup_new(t_name);
            m_groups.p_Set43(t_name, t_g);
        }
        return t_g;
    }

    public static int m_AddPackagedFile(String t_path, c_AssetGroup t_g) {
        // Marks the path done and packaged whether or not it is already registered, so loads use
        // the bare path and no download is queued for it.
        c_AssetFile2 t_file = m_files.p_Get7(t_path);
        if (t_file == null) {
            t_file = new c_AssetFile2().m_AssetFile2_new(t_path);
            t_file.m_packaged = true;
            t_file.m_done = true;
            m_files.p_Set39(t_path, t_file);
        } else {
            t_file.m_done = true;
            t_file.m_packaged = true;
        }
        return 0;
    }

    public static c_AssetGroup m_GetGroup(String t_name) {
        return m_groups.p_Get7(t_name);
    }

    public static int m_ActivateGroup(String t_name) {
        c_AssetGroup t_g = m_groups.p_Get7(t_name);
        if (t_g != null) {
            t_g.p_Activate();
        }
        return 0;
    }

    public static String m_ExternalPath(String t_path) {
        // The cache option swaps the external root, so m_ExternalPath and downloads both depend on
        // m_Create.
        if (m_useCache) {
            return "monkey://cache/" + t_path;
        } else {
            return "monkey://external/" + t_path;
        }
    }

    public static String m_InternalPath(String t_path) {
        return "monkey://internal/" + t_path;
    }

    public static String m_CDNCorrectedPath(String t_path) {
        c_CDNAssetManager t_cdnFile = null;
        // The first CDN manager that claims the path rewrites it; when none claims it, the path is
        // returned unchanged.
        c_EnStackEnumerator6 t_enumerator=m_cdns.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            t_cdnFile=t_enumerator.p_NextObject();
            if (t_cdnFile.p_IsCDNFile(t_path)) {
                return t_cdnFile.p_GetCDNPath(t_path);
            }
        }
        return t_path;
    }

    public static int m_AddPendingFile(c_AssetFile2 t_file) {
        m_pendingFiles.p_Push334(t_file);
        t_file.m_pending = true;
        return 0;
    }

    public static int m_RemoveActiveFile(c_AssetFile2 t_file) {
        // A successful download resets the back-off, so the next failed round waits only one
        // second again.
        m_retryTimerCount = 0;
        int t_count = m_activeFiles.p_Length();
        for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
            if (m_activeFiles.p_Get8(t_i) == t_file) {
                m_activeFiles.p_Remove(t_i);
                return 0;
            }
        }
        return 0;
    }

    public static int m_GetPendingFileCount() {
        return m_pendingFiles.p_Length();
    }

    public static int m_GetActiveFileCount() {
        return m_activeFiles.p_Length();
    }

    public static int m_AddRetryFile(c_AssetFile2 t_file) {
        // Only the count is kept; the failed files are found later by scanning the active list for
        // m_retry.
        m_retryFileCount += 1;
        return 0;
    }

    public static c_Image m_LoadImage(String t_path, int t_frameCount, int t_flags) {
        // Records the last requested path as a crash-report key.
        c_Crashlytics.m_SetString("Last Loaded Image", t_path);
        c_AssetFile2 t_f = m_files.p_Get7(t_path);
        // A registered file returns null until it is done; an unregistered path loads from its
        // CDN-corrected form.
        if (t_f != null) {
            return t_f.p_LoadImage(t_frameCount, t_flags);
        }
        String t_url = m_CDNCorrectedPath(t_path);
        return bb_graphics_wrappedmojo2.g_LoadImage(t_url, t_frameCount, t_flags);
    }

    public static int m_LoadImageAsync(String t_path, int t_frameCount, int t_flags, c_IOnLoadImageComplete t_onComplete) {
        c_Crashlytics.m_SetString("Last Loaded Image", t_path);
        c_AssetFile2 t_f = m_files.p_Get7(t_path);
        if (t_f != null) {
            t_f.p_LoadImageAsync(t_frameCount, t_flags, t_onComplete);
            return 0;
        }
        String t_url = m_CDNCorrectedPath(t_path);
        bb_asyncloaders.g_LoadImageAsync(t_url, t_frameCount, t_flags, t_onComplete);
        return 0;
    }

    public static int m_AddDelayedOnLoadImageComplete(c_AssetFile2 t_file, c_Image t_image, c_IOnLoadImageComplete t_onComplete) {
        m_completedImages.p_Push308(new c_AssetImageComplete().m_AssetImageComplete_new(t_file, t_image, t_onComplete));
        return 0;
    }

    public static c_EnSound m_LoadSound(String t_path) {
        c_Crashlytics.m_SetString("Last Loaded Sound", t_path);
        c_AssetFile2 t_f = m_files.p_Get7(t_path);
        if (t_f != null) {
            return t_f.p_LoadSound();
        }
        return bb_soundmojo.g_EnLoadSound(m_CDNCorrectedPath(t_path));
    }

    public static int m_LoadSoundAsync(String t_path, c_IOnEnLoadSoundComplete t_onComplete) {
        c_Crashlytics.m_SetString("Last Loaded Sound", t_path);
        c_AssetFile2 t_f = m_files.p_Get7(t_path);
        if (t_f != null) {
            t_f.p_LoadSoundAsync(t_onComplete);
            return 0;
        }
        bb_soundmojo.g_EnLoadSoundAsync(m_CDNCorrectedPath(t_path), t_onComplete);
        return 0;
    }

    public static int m_AddDelayedOnLoadSoundComplete(c_AssetFile2 t_file, c_EnSound t_sound, c_IOnEnLoadSoundComplete t_onComplete) {
        m_completedSounds.p_Push245(new c_AssetSoundComplete().m_AssetSoundComplete_new(t_file, t_sound, t_onComplete));
        return 0;
    }

    public static int m_Update() {
        int t_i = 0;
        int t_i2 = 0;
        int t_activeFileCount = 0;
        // Deferred callbacks run first, in the order data, image, sound, bank, and each stack is
        // fully run and then cleared.
        int t_pendingFileCount = m_completedDatas.p_Length();
        if (t_pendingFileCount > 0) {
            for (t_i = 0; t_i < t_pendingFileCount; t_i = t_i + 1) {
                m_completedDatas.p_Get8(t_i).p_DoOnComplete();
            }
            m_completedDatas.p_Clear();
        }
        int t_completedImagesCount = m_completedImages.p_Length();
        if (t_completedImagesCount > 0) {
            for (t_i2 = 0; t_i2 < t_completedImagesCount; t_i2 = t_i2 + 1) {
                m_completedImages.p_Get8(t_i2).p_DoOnComplete();
            }
            m_completedImages.p_Clear();
        }
        int t_completedSoundsCount = m_completedSounds.p_Length();
        if (t_completedSoundsCount > 0) {
            for (int t_i3 = 0; t_i3 < t_completedSoundsCount; t_i3 = t_i3 + 1) {
                m_completedSounds.p_Get8(t_i3).p_DoOnComplete();
            }
            m_completedSounds.p_Clear();
        }
        int t_completedBanksCount = m_completedBanks.p_Length();
        if (t_completedBanksCount > 0) {
            for (int t_i4 = 0; t_i4 < t_completedBanksCount; t_i4 = t_i4 + 1) {
                m_completedBanks.p_Get8(t_i4).p_DoOnComplete();
            }
            m_completedBanks.p_Clear();
        }
        // Start pending downloads, keeping at most 10 active at a time.
        int t_pendingFileCount2 = m_pendingFiles.p_Length();
        int t_activeFileCount2 = m_activeFiles.p_Length();
        while (t_pendingFileCount2 > 0 && t_activeFileCount2 < 10) {
            c_AssetFile2 t_f = m_pendingFiles.p_Pop();
            t_pendingFileCount2 -= 1;
            // A file that turns out to be done, already downloading or found locally is just
            // dropped from the pending list; only files that sent a request count toward the limit
            // of ten.
            if (t_f.p_Download()) {
                m_activeFiles.p_Push334(t_f);
                t_activeFileCount2 += 1;
            }
        }
        // Retries need failed replies. With no countdown running, a wait starts only when every
        // active file is failing; when the countdown reaches zero, each failing active file
        // downloads again and the failure count is cleared.
        if (m_retryFileCount != 0) {
            if (m_retryTimer > 0.0f) {
                m_retryTimer -= c_EngineApp.m_GetElapsed();
                if (m_retryTimer <= 0.0f) {
                    m_retryTimer = 0.0f;
                    m_retryFileCount = 0;
                    t_activeFileCount = m_activeFiles.p_Length();
                    for (int t_i5 = 0; t_i5 < t_activeFileCount; t_i5 = t_i5 + 1) {
                        c_AssetFile2 t_f2 = m_activeFiles.p_Get8(t_i5);
                        if (t_f2.m_retry) {
                            t_f2.p_Download();
                        }
                    }
                }
            } else {
                int t_failCount = 0;
                t_activeFileCount = m_activeFiles.p_Length();
                for (int t_i6 = 0; t_i6 < t_activeFileCount; t_i6 = t_i6 + 1) {
                    if (m_activeFiles.p_Get8(t_i6).m_retry) {
                        t_failCount += 1;
                    }
                }
                // Once every active download has failed, wait longer before each further retry round.
                if (t_failCount == t_activeFileCount) {
                    m_retryTimerCount += 1;
                    // Waits grow 1, 5, 10, 30 and then 60 seconds; for example, the third round in
                    // a row without a success waits 10 seconds. With no active files, both counts
                    // are zero, so a wait also starts.
                    if (m_retryTimerCount == 1) {
                        m_retryTimer = 1.0f;
                    } else if (m_retryTimerCount == 2) {
                        m_retryTimer = 5.0f;
                    } else if (m_retryTimerCount == 3) {
                        m_retryTimer = 10.0f;
                    } else if (m_retryTimerCount == 4) {
                        m_retryTimer = 30.0f;
                    } else {
                        m_retryTimer = 60.0f;
                    }
                }
            }
        }
        return 0;
    }

    public static int m_Resume() {
        // On resume, any wait longer than half a second is cut to half a second, and the back-off
        // restarts so the next wait is one second.
        if (m_retryTimer > 1.0f / 2.0f) {
            m_retryTimer = 1.0f / 2.0f;
            m_retryTimerCount = 0;
        }
        return 0;
    }

    public static String m_ImagePath(String t_basePath) {
        // Prefers a registered .png, then a registered .jpg, then a .jpg that exists on disk, and
        // otherwise falls back to .png; for "bg" with only "bg.jpg" registered, the result is
        // "bg.jpg".
        String t_testPath = t_basePath + ".png";
        c_AssetFile2 t_f = m_files.p_Get7(t_testPath);
        if (t_f != null) {
            return t_testPath;
        }
        String t_testPath2 = t_basePath + ".jpg";
        c_AssetFile2 t_f2 = m_files.p_Get7(t_testPath2);
        if (t_f2 != null) {
            return t_testPath2;
        }
        if (c_Util.m_FileExists(t_testPath2)) {
            return t_testPath2;
        }
        return t_testPath;
    }
}
