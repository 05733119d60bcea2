/*
 * Iterates a stack of c_GameLevelGroup from the top down and recycles itself: m_Create takes an
 * enumerator from m_reversePool or builds one, p_NextObject walks m_index toward zero, and
 * p_Destroy drops the stack and pools the object.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator32 extends c_EnStackEnumerator32 {
    static c_EnStack169 m_reversePool;

    public static c_EnStackReverseEnumerator32 m_Create(c_EnStack167 r_stack) {
        c_EnStackReverseEnumerator32 obj = m_GetEnum();
        obj.m_stack = r_stack;
        // Length 3 yields data[2], data[1], data[0]; length 0 makes p_HasNext false at once.
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator32 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator32()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator32 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        m_reversePool.p_Push1279(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator32
    public final c_GameLevelGroup p_NextObject() {
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
