/*
 * Loads a file into a data buffer on a worker thread and reports the result through an async event
 * source that the event loop polls.
 */
package com.solvelix.wordvistas;

class c_AsyncDataLoader extends c_Thread implements c_IAsyncEventSource {
    c_DataBuffer m__data = null;
    String m__path = "";
    c_IOnLoadDataComplete m__onComplete = null;

    public final c_AsyncDataLoader m_AsyncDataLoader_new(c_DataBuffer t_data, String t_path, c_IOnLoadDataComplete t_onComplete) {
        super.m_Thread_new();
        this.m__data = t_data;
        this.m__path = t_path;
        this.m__onComplete = t_onComplete;
        return this;
    }

    public final c_AsyncDataLoader m_AsyncDataLoader_new2() {
        super.m_Thread_new();
        return this;
    }

    @Override
    public final void p_UpdateAsyncEvents() {
        // Nothing happens while the worker runs; once it stops, the loader unregisters itself and
        // the callback runs on the polling thread with the thread's result as a data buffer.
        if (IsRunning()) {
            return;
        }
        bb_asyncevent.g_RemoveAsyncEventSource(this, "AsyncDataLoader");
        c_DataBuffer t_result = bb_std_lang.as(c_DataBuffer.class, Result());
        this.m__onComplete.p_OnLoadDataComplete(t_result, this.m__path);
    }

    @Override
    public final void Start() {
        // Registration comes before the thread starts, so polling sees the loader for its whole
        // run.
        bb_asyncevent.g_AddAsyncEventSource(this, "AsyncDataLoader");
        super.Start();
    }

    @Override
    public final void Run__UNSAFE__() {
        // Fills the given buffer on the worker thread, passing the path through c_Thread.m_Strdup.
        this.m__data._LoadAsync(c_Thread.m_Strdup(this.m__path), this);
    }
}
