/*
 * Reverse enumerator for a stack of c_Icon, drawn from and returned to the static m_reversePool;
 * m_index counts down from the stack length as elements are read.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator8 extends c_EnStackEnumerator8 {
    static c_EnStack61 m_reversePool;

    public static c_EnStackReverseEnumerator8 m_Create(c_EnStack59 r_stack) {
        c_EnStackReverseEnumerator8 obj = m_GetEnum();
        obj.m_stack = r_stack;
        // The length is read once here, which fixes the range at creation; length 5 gives reads of
        // indices 4 down to 0.
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator8 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator8()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator8 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        m_reversePool.p_Push559(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator8
    public final c_Icon p_NextObject() {
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
