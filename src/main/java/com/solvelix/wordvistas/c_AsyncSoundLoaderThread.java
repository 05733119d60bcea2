/*
 * Worker thread that loads one sample. Start creates the gxtkSample before starting the thread so
 * that Run__UNSAFE__ has a target. Run__UNSAFE__ then fills it from m__path through m__device and
 * stores success in m__result.
 */
package com.solvelix.wordvistas;

class c_AsyncSoundLoaderThread extends c_Thread{
    gxtkAudio m__device=null;
    String m__path="";
    gxtkSample m__sample=null;
    boolean m__result=false;
    public final c_AsyncSoundLoaderThread m_AsyncSoundLoaderThread_new(){
        super.m_Thread_new();
        return this;
    }
    public final void Run__UNSAFE__(){
        this.m__result=this.m__device.LoadSample__UNSAFE__(this.m__sample,c_Thread.m_Strdup(this.m__path));
    }
    public void Start(){
        this.m__sample=new gxtkSample();
        super.Start();
    }
}
