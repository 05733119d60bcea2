/*
 * Pooled view over a c_EnMap10's values: m_Create takes an instance from the static m_pool and
 * binds the map, p_ObjectEnumerator starts a value enumerator at the map's first node, and
 * p_Destroy unbinds the map and pushes the instance back for reuse.
 */
package com.solvelix.wordvistas;

class c_EnMapValues9 extends c_EnEnumerator{
    c_EnMap10 m_map=null;
    public c_EnMapValues9(){
    }
    static public c_EnMapValues9 m_Create(c_EnMap10 t_map){
        c_EnMapValues9 t_=c_EnMapValues9.m_GetFromPool();
        t_.m_map=t_map;
        t_.p_Active();
        return t_;
    }
    static c_EnStack110 m_pool;
    /**
     * m_pool is read without a null check, so it must be assigned before the first call.
     */
    static public c_EnMapValues9 m_GetFromPool(){
        if(m_pool.p_IsEmpty()){
            return (new c_EnMapValues9()).m_EnMapValues_new();
        }
        return m_pool.p_Pop();
    }
    public final c_EnMapValues9 m_EnMapValues_new(){
        super.m_EnEnumerator_new();
        return this;
    }
    @Override
    public final int p_Destroy(){
        m_map=null;
        m_pool.p_Push911(this);
        return 0;
    }
    public final c_EnValueEnumerator9 p_ObjectEnumerator(){
        return c_EnValueEnumerator9.m_Create(m_map.p_FirstNode());
    }
}
