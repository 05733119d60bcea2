/*
 * Returns c_CDNAssetManager entries from the top of a stack to the bottom, pooling enumerator
 * objects in m_reversePool so repeated iterations reuse them instead of allocating.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator6 extends c_EnStackEnumerator6 {
    static c_EnStack29 m_reversePool;

    public static c_EnStackReverseEnumerator6 m_Create(c_EnStack27 r_stack) {
        c_EnStackReverseEnumerator6 obj = m_GetEnum();
        obj.m_stack = r_stack;
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator6 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator6()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator6 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        m_reversePool.p_Push229(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator6
    public final c_CDNAssetManager p_NextObject() {
        // Pre-decrement keeps the index in range: a stack of two yields data[1] then data[0], and
        // index 0 ends the loop.
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
