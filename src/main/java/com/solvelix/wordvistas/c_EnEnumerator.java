/*
 * Keeps a shared stack of enumerators: p_Active pushes this one onto m_recycle, and m_Recycle2
 * pops every stacked entry and calls its p_Destroy.
 */
package com.solvelix.wordvistas;

class c_EnEnumerator {
    static c_EnStack6 m_recycle;

    public static int m_Recycle2() {
        while (!m_recycle.p_IsEmpty()) {
            m_recycle.p_Pop().p_Destroy();
        }
        return 0;
    }

    public final c_EnEnumerator m_EnEnumerator_new() {
        return this;
    }

    public int p_Destroy() {
        return 0;
    }

    public final int p_Active() {
        m_recycle.p_Push57(this);
        return 0;
    }
}
