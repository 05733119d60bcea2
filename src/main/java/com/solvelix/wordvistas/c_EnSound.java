/*
 * Wraps a c_Sound that is loaded either at once through bb_audio.g_LoadSound or in the background
 * through bb_asyncloaders.g_LoadSoundAsync, which reports back to p_OnLoadSoundComplete with this
 * object as listener; p_Play plays it on a channel once it is present.
 */
package com.solvelix.wordvistas;

class c_EnSound implements c_IOnLoadSoundComplete{
    c_IOnEnLoadSoundComplete m_onComplete=null;
    c_Sound m_sound=null;
    public final c_EnSound m_EnSound_new(String t_path){
        m_sound=bb_audio.g_LoadSound(t_path);
        return this;
    }
    public c_EnSound(){
    }
    public final c_EnSound m_EnSound_new2(String t_path,c_IOnEnLoadSoundComplete t_onComplete){
        m_onComplete=t_onComplete;
        bb_asyncloaders.g_LoadSoundAsync(t_path,this);
        return this;
    }
    /**
     * m_sound is set before the callback runs, so the listener can already play it, and
     * m_onComplete is cleared first so this object holds no listener afterwards.
     */
    @Override
    public final void p_OnLoadSoundComplete(c_Sound t_sound,String t_path,c_IAsyncEventSource t_source){
        m_sound=t_sound;
        c_IOnEnLoadSoundComplete t_callback=m_onComplete;
        m_onComplete=null;
        t_callback.p_OnEnLoadSoundComplete(this,t_path);
    }
    public final c_EnSound m_EnSound_new3(c_EnBank t_bank,String t_path){
        return this;
    }
    /**
     * Returns 0 without playing while no sound is loaded, for example before an async load
     * completes.
     */
    public final int p_Play(int t_flags,int t_channel){
        if(m_sound==null){
            return 0;
        }
        return bb_audio.g_PlaySound(m_sound,t_channel,t_flags);
    }
    public final c_EnSound m_EnSound_new4(){
        return this;
    }
    public final int p_Discard(){
        return 0;
    }
}
