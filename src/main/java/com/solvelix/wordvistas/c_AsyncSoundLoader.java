/*
 * Loads a sound on the worker thread it inherits and reports a c_Sound, or null, to a callback.
 * Start registers the object as an async event source before starting the thread. While the thread
 * runs, p_UpdateAsyncEvents returns at once. After the thread finishes, it unregisters the source
 * and turns m__result and m__sample into the callback call.
 */
package com.solvelix.wordvistas;

class c_AsyncSoundLoader extends c_AsyncSoundLoaderThread implements c_IAsyncEventSource{
    String m__mpath="";
    c_IOnLoadSoundComplete m__onComplete=null;
    public final void Start(){
        bb_asyncevent.g_AddAsyncEventSource(this,"AsyncSoundLoader");
        super.Start();
    }
    public final c_AsyncSoundLoader m_AsyncSoundLoader_new(String t_path,c_IOnLoadSoundComplete t_onComplete){
        super.m_AsyncSoundLoaderThread_new();
        // The audio device is captured here, on the constructing thread, for the worker's
        // Run__UNSAFE__ to use.
        this.m__device=bb_audio.g_GetAudioDevice();
        this.m__mpath=t_path;
        this.m__path=bb_data.g_FixDataPath(t_path);
        this.m__onComplete=t_onComplete;
        return this;
    }
    public final c_AsyncSoundLoader m_AsyncSoundLoader_new2(){
        super.m_AsyncSoundLoaderThread_new();
        return this;
    }
    public final void p_UpdateAsyncEvents(){
        if(IsRunning()){
            return;
        }
        bb_asyncevent.g_RemoveAsyncEventSource(this,"AsyncSoundLoader");
        if(this.m__result){
            c_Sound t_sound=new c_Sound().m_Sound_new(this.m__sample);
            this.m__onComplete.p_OnLoadSoundComplete(t_sound,this.m__mpath,(this));
        }else{
            this.m__onComplete.p_OnLoadSoundComplete(null,this.m__mpath,(this));
        }
    }
}
