/*
 * Pooled forward iterator yielding c_Purchase entries from a c_EnStack46, recycled through the
 * static m_pool between an m_Create and a matching p_Destroy.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator10 extends c_EnEnumerator {
    public final c_EnStackEnumerator10 m_EnStackEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    c_EnStack46 m_stack = null;
    int m_index = 0;

    public static c_EnStackEnumerator10 m_Create(c_EnStack46 t_stack) {
        c_EnStackEnumerator10 t_e = m_GetEnum();
        t_e.m_stack = t_stack;
        t_e.m_index = 0;
        t_e.p_Active();
        return t_e;
    }

    /**
     * It has no initializer here, so it must be assigned before the first m_GetEnum call.
     */
    static c_EnStack70 m_pool;

    public static c_EnStackEnumerator10 m_GetEnum() {
        if (m_pool.p_IsEmpty()) {
            return new c_EnStackEnumerator10().m_EnStackEnumerator_new();
        } else {
            return m_pool.p_Pop();
        }
    }

    @Override
    public int p_Destroy() {
        m_stack = null;
        m_pool.p_Push625(this);
        return 0;
    }

    public boolean p_HasNext() {
        // The stack's current length is read on every call, so items pushed mid-iteration are also
        // visited.
        return m_index < m_stack.p_Length();
    }

    public c_Purchase p_NextObject() {
        int t_i = m_index;
        m_index += 1;
        return m_stack.m_data[t_i];
    }
}
