/*
 * Walks a stack of c_Scene backward from its last element; m_Create fills a pooled or new
 * enumerator, and p_Destroy returns it to m_reversePool after dropping the stack.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator5 extends c_EnStackEnumerator5 {
    static c_EnStack25 m_reversePool;

    public static c_EnStackReverseEnumerator5 m_Create(c_EnStack23 r_stack) {
        c_EnStackReverseEnumerator5 obj = m_GetEnum();
        obj.m_stack = r_stack;
        // The index is a snapshot of the length, so the first p_NextObject reads the top element;
        // a length of 0 yields nothing.
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator5 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator5()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator5 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        m_reversePool.p_Push193(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator5
    public final c_Scene p_NextObject() {
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
