/*
 * Iterates a c_EnStack91 of c_IconZone top-down, reusing inherited m_stack and m_index fields
 * while recycling instances through this class's own static m_reversePool.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator13 extends c_EnStackEnumerator13{
    public c_EnStackReverseEnumerator13(){
    }
    public static c_EnStackReverseEnumerator13 m_Create(c_EnStack91 t_s){
        c_EnStackReverseEnumerator13 t_t=null;
        t_t=c_EnStackReverseEnumerator13.m_GetEnum();
        t_t.m_stack=t_s;
        t_t.m_index=t_s.m_length;
        t_t.p_Active();
        return t_t;
    }
    static c_EnStack93 m_reversePool;
    public static c_EnStackReverseEnumerator13 m_GetEnum(){
        if(c_EnStackReverseEnumerator13.m_reversePool.p_IsEmpty()){
            // The pool is refilled only by p_Destroy, so a fresh instance is built here until some
            // have been returned.
            return (new c_EnStackReverseEnumerator13()).m_EnStackReverseEnumerator_new();
        }
        return c_EnStackReverseEnumerator13.m_reversePool.p_Pop();
    }
    public final c_EnStackReverseEnumerator13 m_EnStackReverseEnumerator_new(){
        super.m_EnStackEnumerator_new();
        return this;
    }
    public final int p_Destroy(){
        m_stack=null;
        c_EnStackReverseEnumerator13.m_reversePool.p_Push786(this);
        return 0;
    }
    public final boolean p_HasNext(){
        return m_index>0;
    }
    public final c_IconZone p_NextObject(){
        // With length 2 the first call lowers m_index to 1 and returns data[1]; the second returns
        // data[0], after which p_HasNext sees 0 and stops.
        m_index-=1;
        return m_stack.m_data[m_index];
    }
}
