/*
 * Registers itself as the shared c_EnAppModule.m_appData when constructed; subclasses supply how
 * the app data is saved.
 */
package com.solvelix.wordvistas;

abstract class c_EnAppData{
    public c_EnAppData(){
    }
    public final c_EnAppData m_EnAppData_new(){
        c_EnAppModule.m_appData=this;
        return this;
    }
    public abstract int p_SetAppDataSave(boolean force,boolean saveAppData);
}
