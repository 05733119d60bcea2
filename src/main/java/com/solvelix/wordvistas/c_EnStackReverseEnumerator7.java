/*
 * Enumerates c_EnAppModule items of a stack in reverse order; m_GetEnum pops a spare enumerator
 * from m_reversePool or makes a new one, and m_Create binds it to the stack.
 */
package com.solvelix.wordvistas;

class c_EnStackReverseEnumerator7 extends c_EnStackEnumerator7 {
    static c_EnStack43 m_reversePool;

    public static c_EnStackReverseEnumerator7 m_Create(c_EnStack41 r_stack) {
        c_EnStackReverseEnumerator7 obj = m_GetEnum();
        obj.m_stack = r_stack;
        obj.m_index = r_stack.m_length;
        obj.p_Active();
        return obj;
    }

    public static c_EnStackReverseEnumerator7 m_GetEnum() {
        return (m_reversePool.p_IsEmpty() ? (new c_EnStackReverseEnumerator7()).m_EnStackReverseEnumerator_new() : m_reversePool.p_Pop());
    }

    public final c_EnStackReverseEnumerator7 m_EnStackReverseEnumerator_new() {
        super.m_EnStackEnumerator_new();
        return this;
    }

    @Override
    public final int p_Destroy() {
        m_stack = null;
        // Returning the object to the pool means any later m_Create can hand it out again, so the
        // caller must stop using it after p_Destroy.
        m_reversePool.p_Push350(this);
        return 0;
    }

    @Override
    public final boolean p_HasNext() {
        return m_index > 0;
    }

    @Override // c_EnStackEnumerator7
    public final c_EnAppModule p_NextObject() {
        m_index -= 1;
        return m_stack.m_data[m_index];
    }
}
