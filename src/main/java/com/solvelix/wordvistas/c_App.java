/*
 * Application base object: constructing it registers the one global app instance, creates the game
 * delegate and hands it to the game host. Lifecycle hooks are no-ops that return 0 for subclasses
 * to override, except close, which ends the app, and back, which routes to close.
 */
package com.solvelix.wordvistas;

class c_App {

    c_App() {
    }

    public final c_App m_App_new() {
        // Only one app may exist; building a second raises an error.
        if (bb_app.g__app != null) {
            bb_std_lang.error("App has already been created");
        }
        bb_app.g__app = this;
        bb_app.g__delegate = (new c_GameDelegate().m_GameDelegate_new());
        bb_app.g__game.SetDelegate(bb_app.g__delegate);
        return this;
    }

    public int p_OnCreate() {
        return 0;
    }

    public int p_OnSuspend() {
        return 0;
    }

    public int p_OnResume() {
        return 0;
    }

    public int p_OnUpdate() {
        return 0;
    }

    public final int p_OnLoading() {
        return 0;
    }

    public int p_OnRender() {
        return 0;
    }

    public int p_OnClose() {
        bb_app.g_EndApp();
        return 0;
    }

    public int p_OnBack() {
        p_OnClose();
        return 0;
    }

    public int p_OnResize() {
        return 0;
    }

    public final int p_OnFileDrop(String t_path) {
        return 0;
    }
}
