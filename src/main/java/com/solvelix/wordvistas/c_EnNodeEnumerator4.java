/*
 * Pooled forward cursor over c_EnMapNode25 nodes: m_Create binds a start node, p_HasNext reports
 * whether one remains, p_NextObject returns it and steps on, and p_Destroy clears the cursor and
 * returns it to the static pool.
 */
package com.solvelix.wordvistas;

class c_EnNodeEnumerator4 extends c_EnEnumerator{
    c_EnMapNode25 m_node=null;
    public c_EnNodeEnumerator4(){
    }
    public final c_EnNodeEnumerator4 m_EnNodeEnumerator_new(){
        super.m_EnEnumerator_new();
        return this;
    }
    static public c_EnNodeEnumerator4 m_Create(c_EnMapNode25 t_node){
        c_EnNodeEnumerator4 t_e=c_EnNodeEnumerator4.m_GetEnum();
        t_e.m_node=t_node;
        t_e.p_Active();
        return t_e;
    }
    static c_EnStack134 m_pool;
    static public c_EnNodeEnumerator4 m_GetEnum(){
        if(m_pool.p_IsEmpty()){
            return (new c_EnNodeEnumerator4()).m_EnNodeEnumerator_new();
        }
        return m_pool.p_Pop();
    }
    @Override
    public final int p_Destroy(){
        m_node=null;
        m_pool.p_Push1062(this);
        return 0;
    }
    /**
     * Call only while p_HasNext is true, since a null m_node throws here; iteration ends once
     * p_NextNode yields null.
     */
    public final c_EnMapNode25 p_NextObject(){
        c_EnMapNode25 t_t=m_node;
        m_node=m_node.p_NextNode();
        return t_t;
    }
    public final boolean p_HasNext(){
        return m_node!=null;
    }
}
