/*
 * Pooled values view over a c_EnMap5: m_Create reuses or builds an object, binds the map and
 * activates it. p_ObjectEnumerator walks values from the first node, and p_Destroy clears the map
 * and repools the object.
 */
package com.solvelix.wordvistas;

class c_EnMapValues12 extends c_EnEnumerator {
    c_EnMap5 m_map = null;
    static c_EnStack177 m_pool;

    c_EnMapValues12() {
    }

    public static c_EnMapValues12 m_Create(c_EnMap5 t_map) {
        c_EnMapValues12 t_e = m_GetFromPool();
        t_e.m_map = t_map;
        t_e.p_Active();
        return t_e;
    }

    /**
     * The static pool must exist before this runs, since it is read without a null check.
     */
    public static c_EnMapValues12 m_GetFromPool() {
        if (m_pool.p_IsEmpty()) {
            return (new c_EnMapValues12()).m_EnMapValues_new();
        }
        return m_pool.p_Pop();
    }

    public final c_EnMapValues12 m_EnMapValues_new() {
        super.m_EnEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        this.m_map = null;
        m_pool.p_Push1328(this);
        return 0;
    }

    public final c_EnValueEnumerator12 p_ObjectEnumerator() {
        return c_EnValueEnumerator12.m_Create(this.m_map.p_FirstNode());
    }
}
