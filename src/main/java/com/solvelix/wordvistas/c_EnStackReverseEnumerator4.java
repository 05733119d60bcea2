/*
 * Enumerates c_LayoutGridLine items of a stack in reverse, with instances recycled through the
 * static m_reversePool, which m_GetEnum reads and so must be assigned before the first m_Create.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator4 extends c_EnStackEnumerator4 {
    static c_EnStack22 m_reversePool;

    public static c_EnStackReverseEnumerator4 m_Create(c_EnStack18 r_stack) {
        c_EnStackReverseEnumerator4 obj = m_GetEnum();
        obj.m_stack = r_stack;
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator4 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator4()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator4 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        m_reversePool.p_Push176(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator4
    public final c_LayoutGridLine p_NextObject() {
        // With m_index at 4 the calls return data[3], data[2], data[1], data[0], and then
        // p_HasNext turns false.
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
