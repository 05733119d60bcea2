/*
 * Forward iterator over a c_EnStack73 yielding c_IOnCDNDownloadComplete entries, with instances
 * recycled. p_Destroy clears the stack reference and pushes the object into the static m_pool, and
 * m_GetEnum pops from there before allocating.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator11 extends c_EnEnumerator {
    public final c_EnStackEnumerator11 m_EnStackEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    c_EnStack73 m_stack = null;
    int m_index = 0;

    public static c_EnStackEnumerator11 m_Create(c_EnStack73 t_stack) {
        c_EnStackEnumerator11 t_e = m_GetEnum();
        t_e.m_stack = t_stack;
        t_e.m_index = 0;
        t_e.p_Active();
        return t_e;
    }

    static c_EnStack74 m_pool;

    public static c_EnStackEnumerator11 m_GetEnum() {
        if (m_pool.p_IsEmpty()) {
            return new c_EnStackEnumerator11().m_EnStackEnumerator_new();
        } else {
            return m_pool.p_Pop();
        }
    }

    @Override
    public int p_Destroy() {
        m_stack = null;
        // After this the same object may come back from a later m_Create, so the caller must stop
        // using it.
        m_pool.p_Push653(this);
        return 0;
    }

    public boolean p_HasNext() {
        return m_index < m_stack.p_Length();
    }

    public c_IOnCDNDownloadComplete p_NextObject() {
        int t_i = m_index;
        m_index += 1;
        return m_stack.m_data[t_i];
    }
}
