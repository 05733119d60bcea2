/*
 * Iterates a c_EnStack59 of c_Icon from first to last with enumerators recycled through the static
 * m_pool: m_Create, a p_HasNext/p_NextObject loop, then p_Destroy.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator8 extends c_EnEnumerator{
    c_EnStack59 m_stack=null;
    int m_index=0;
    public c_EnStackEnumerator8(){
    }
    public static c_EnStackEnumerator8 m_Create(c_EnStack59 t_s){
        c_EnStackEnumerator8 t_t=null;
        t_t=c_EnStackEnumerator8.m_GetEnum();
        t_t.m_stack=t_s;
        t_t.m_index=0;
        t_t.p_Active();
        return t_t;
    }
    static c_EnStack60 m_pool;
    public static c_EnStackEnumerator8 m_GetEnum(){
        if(c_EnStackEnumerator8.m_pool.p_IsEmpty()){
            return (new c_EnStackEnumerator8()).m_EnStackEnumerator_new();
        }
        return c_EnStackEnumerator8.m_pool.p_Pop();
    }
    public final c_EnStackEnumerator8 m_EnStackEnumerator_new(){
        super.m_EnEnumerator_new();
        return this;
    }
    public int p_Destroy(){
        // Clearing the stack first means a pooled instance holds no stack until m_Create sets one
        // again.
        m_stack=null;
        c_EnStackEnumerator8.m_pool.p_Push552(this);
        return 0;
    }
    public boolean p_HasNext(){
        return m_index<m_stack.p_Length();
    }
    public c_Icon p_NextObject(){
        // For a stack of length 3 the calls return data[0], data[1], data[2], after which m_index
        // is 3.
        m_index+=1;
        return m_stack.m_data[m_index-1];
    }
}
