/*
 * Pooled index-based iterator over the String entries of a c_EnStack45. m_Create binds the stack
 * with index 0 and calls p_Active, and p_Destroy hands the instance back to the static m_pool for
 * reuse.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator12 extends c_EnEnumerator {
    public final c_EnStackEnumerator12 m_EnStackEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    c_EnStack45 m_stack = null;
    int m_index = 0;

    public static c_EnStackEnumerator12 m_Create(c_EnStack45 t_stack) {
        c_EnStackEnumerator12 t_e = m_GetEnum();
        t_e.m_stack = t_stack;
        t_e.m_index = 0;
        t_e.p_Active();
        return t_e;
    }

    static c_EnStack86 m_pool;

    public static c_EnStackEnumerator12 m_GetEnum() {
        if (m_pool.p_IsEmpty()) {
            return new c_EnStackEnumerator12().m_EnStackEnumerator_new();
        } else {
            return m_pool.p_Pop();
        }
    }

    @Override
    public int p_Destroy() {
        m_stack = null;
        m_pool.p_Push737(this);
        return 0;
    }

    public boolean p_HasNext() {
        return m_index < m_stack.p_Length();
    }

    public String p_NextObject() {
        // Post-increment: the first call returns element 0 and leaves m_index at 1, and no bounds
        // check is made.
        int t_i = m_index;
        m_index += 1;
        return m_stack.m_data[t_i];
    }
}
