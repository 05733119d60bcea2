/*
 * Reusable forward iterator over the c_Panel entries of a c_EnStack4. m_Create takes an instance
 * from the static m_pool or builds one, binds the stack and resets the index, and p_Destroy
 * unbinds it and returns it to the pool.
 */
package com.solvelix.wordvistas;

class c_EnStackEnumerator extends c_EnEnumerator {
    public final c_EnStackEnumerator m_EnStackEnumerator_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    c_EnStack4 m_stack = null;
    int m_index = 0;

    public static c_EnStackEnumerator m_Create(c_EnStack4 t_stack) {
        c_EnStackEnumerator t_e = m_GetEnum();
        t_e.m_stack = t_stack;
        t_e.m_index = 0;
        t_e.p_Active();
        return t_e;
    }

    static c_EnStack5 m_pool;

    public static c_EnStackEnumerator m_GetEnum() {
        if (m_pool.p_IsEmpty()) {
            return new c_EnStackEnumerator().m_EnStackEnumerator_new();
        } else {
            return m_pool.p_Pop();
        }
    }

    @Override
    public int p_Destroy() {
        m_stack = null;
        m_pool.p_Push50(this);
        return 0;
    }

    public boolean p_HasNext() {
        return m_index < m_stack.p_Length();
    }

    public c_Panel p_NextObject() {
        int t_i = m_index;
        m_index += 1;
        // This read is unchecked, so call it only after p_HasNext returns true.
        return m_stack.m_data[t_i];
    }
}
