/*
 * Reverse enumerator over a stack of c_CDNDownloadGroup: m_Create sets m_index to the stack
 * length, each p_NextObject steps it down one and reads that slot, and p_HasNext stops at zero.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator34 extends c_EnStackEnumerator34 {
    static c_EnStack176 m_reversePool;

    public static c_EnStackReverseEnumerator34 m_Create(c_EnStack174 r_stack) {
        c_EnStackReverseEnumerator34 obj = m_GetEnum();
        obj.m_stack = r_stack;
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator34 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator34()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator34 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        // Clearing it stops a pooled enumerator from holding the stack; the next m_Create may
        // reuse this object, so callers must drop it.
        m_stack = null;
        m_reversePool.p_Push1321(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator34
    public final c_CDNDownloadGroup p_NextObject() {
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
